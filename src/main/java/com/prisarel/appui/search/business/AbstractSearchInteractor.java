/*
 * Produces the list of SearchVO rows for the search screen from one of two sources, chosen by the
 * integer request. Request 1 runs the inherited HTTP flow: it fetches a SearchFilterResponse,
 * checks it with isEmpty and turns it into rows through the SearchFilterTransformer built in
 * initiateTransformer. Any other value reads the stored recent searches from RecentSearchDb and
 * maps them with RecentSearchMapper. Subclasses supply the rest of the HTTP interactor contract.
 */
package com.prisarel.appui.search.business;

import com.prisarel.appui.search.RecentSearchQuery;
import com.prisarel.appui.search.business.model.SearchFilterResponse;
import com.prisarel.appui.search.business.model.SearchFilterResponseBody;
import com.prisarel.appui.search.business.transform.RecentSearchMapper;
import com.prisarel.appui.search.business.transform.SearchFilterTransformer;
import com.prisarel.appui.search.business.transform.SearchVO;
import com.prisarel.appui.search.datastore.RecentSearchDb;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractorWithTransformer;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.List;

import retrofit2.Response;

public abstract class AbstractSearchInteractor extends
        AbstractHTTPInteractorWithTransformer<SearchFilterResponse,
                List<SearchVO>, Integer,
                SearchFilterTransformer> {

    protected List<SearchVO> searchFilterVoList;

    public AbstractSearchInteractor(Integer requestType) {
        super(requestType);
    }

    @Override
    protected void initiateTransformer() {
        transformer = new SearchFilterTransformer();
    }

    @Override
    protected List<SearchVO> transform(Response<SearchFilterResponse> response,
                                       Integer request) {
        // The request value is not used here, and null fills the transformer's Void extra
        // argument.
        return transformer.transform(response.body(), null);
    }

    @Override
    protected List<SearchVO> process(Integer request) throws
                                                      InteractionException {

        // 1 loads the filters from the server, anything else the stored recent searches
        if (request == 1) {
            return super.process(request);
        } else {
            List<RecentSearchQuery>
                    recentSearchQueryList =
                    RecentSearchDb.getInstance().getAll();
            // A missing or zero-length history is reported as an InteractionException with message
            // "Empty" and code 2, not as an empty list, so callers must treat having no history as
            // an error.
            if (recentSearchQueryList == null ||
                    recentSearchQueryList.isEmpty()) {
                throw new InteractionException("Empty",
                                               2);
            }

            return transform(recentSearchQueryList);
        }

    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(SearchFilterResponse
                                                                 response) {

        // Only a null at some level counts as empty, so a filter list that is present but has no
        // elements is reported as not empty.
        if (response != null && response.getData() != null &&
                response.getData().getSearchFilterList() != null) {
            return new AbstractHTTPInteractor.EmptyResult("empty", false);
        } else {
            return new AbstractHTTPInteractor.EmptyResult("Empty", true);
        }
    }

    private List<SearchVO> transform(List<RecentSearchQuery>
                                             recentSearchQueryList) {
        RecentSearchMapper mapper = new RecentSearchMapper();
        return mapper.map(recentSearchQueryList);
    }

}
