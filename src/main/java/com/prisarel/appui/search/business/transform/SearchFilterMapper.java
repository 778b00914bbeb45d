/*
 * Converts parsed SearchFilterCategory items into filter-type SearchVO rows for
 * SearchFilterTransformer.
 */
package com.prisarel.appui.search.business.transform;

import com.prisarel.appui.search.business.model.SearchFilterCategory;
import com.daldelia.arvind.business.data.Mapper;

public class SearchFilterMapper extends
        Mapper<SearchFilterCategory, SearchVO> {

    @Override
    public SearchVO map(SearchFilterCategory searchFilterCategory) {
        SearchVO filterVO = new SearchVO(searchFilterCategory);
        // The SearchVO constructor leaves imageUrl unset, so the icon is copied here, and a null
        // icon gives a null image URL.
        filterVO.setImageUrl(searchFilterCategory.getIcon());
        return filterVO;
    }

    @Override
    public SearchFilterCategory reverseMap(SearchVO item) {
        throw new UnsupportedOperationException("reverse map not implemented");
    }


}
