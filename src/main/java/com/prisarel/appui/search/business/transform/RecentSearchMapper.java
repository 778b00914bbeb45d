/*
 * Turns each stored RecentSearchQuery into a recent-type SearchVO; the list form of map that the
 * interactor calls is inherited from Mapper.
 */
package com.prisarel.appui.search.business.transform;

import com.prisarel.appui.search.RecentSearchQuery;
import com.daldelia.arvind.business.data.Mapper;

public class RecentSearchMapper extends
        Mapper<RecentSearchQuery, SearchVO> {

    @Override
    public SearchVO map(RecentSearchQuery searchFilterCategory) {
        return new SearchVO(searchFilterCategory);
    }

    @Override
    public RecentSearchQuery reverseMap(SearchVO item) {
        return null;
    }


}
