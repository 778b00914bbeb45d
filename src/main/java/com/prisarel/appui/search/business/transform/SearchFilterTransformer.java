/*
 * Maps a SearchFilterResponse to SearchVO rows by handing its category list to SearchFilterMapper.
 */
package com.prisarel.appui.search.business.transform;

import com.prisarel.appui.search.business.model.SearchFilterResponse;
import com.prisarel.appui.search.business.model.SearchFilterResponseBody;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterTransformer extends
        AbstractTransformer<List<SearchVO>, SearchFilterResponse, Void> {
    @Override
    public List<SearchVO> transform(SearchFilterResponse
                                            input, Void extra) {
        // A null response, body or list gives a new empty list instead of null, and the Void extra
        // is ignored.
        if(input != null && input.getData() != null && input.getData()
                .getSearchFilterList() != null) {
            SearchFilterMapper mapper = new SearchFilterMapper();
            return mapper.map(input.getData().getSearchFilterList());
        } else {
            return new ArrayList<>();
        }
    }
}
