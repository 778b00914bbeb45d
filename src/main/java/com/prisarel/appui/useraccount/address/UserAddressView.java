/*
 * Supplies the layout resource for the address activity's view; nothing else is overridden.
 */
package com.prisarel.appui.useraccount.address;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class UserAddressView extends BaseView {

    @Override
    protected int getLayout() {
        return R.layout.user_address_activity_layout;
    }

}
