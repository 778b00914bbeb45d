/*
 * Unwraps the response's data payload and maps it with a fresh NavTreeMapper, so no state carries
 * over between calls.
 */
package com.prisarel.storeapp.lookbook.collection.transform;

import com.prisarel.storeapp.lookbook.collection.business.NavTreeResponse;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

public class NavTreeTransformer extends AbstractTransformer<NavTransform, NavTreeResponse, String> {
    @Override
    public NavTransform transform(NavTreeResponse navTreeResponse, String params) {
        return new NavTreeMapper().map(navTreeResponse.getData());
    }
}
