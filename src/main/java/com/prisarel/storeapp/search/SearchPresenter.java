/*
 * Gives the shared search presenter a SearchInteractor built for the requested load type, such as
 * 1 or 2 from SearchFragment.
 */
package com.prisarel.storeapp.search;

import com.prisarel.appui.search.AbstractSearchPresenter;
import com.prisarel.storeapp.search.business.SearchInteractor;

public class SearchPresenter extends AbstractSearchPresenter<SearchInteractor> {

    @Override
    protected void createInteractor(Integer fromType) {
        interactor=new SearchInteractor(fromType);
    }

}
