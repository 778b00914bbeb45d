/*
 * Supplies search filters for the logged-in agent's store. fetch builds a request from the store's
 * fcId and brand names and hands it to the shared SearchRetrofitClient. process delegates to the
 * parent, but in data mode 1 it keeps the parent's result per store.
 */
package com.prisarel.storeapp.search.business;

import com.prisarel.appui.search.business.AbstractSearchInteractor;
import com.prisarel.appui.search.business.model.SearchFilterResponse;
import com.prisarel.appui.search.business.transform.SearchVO;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.agentlogin.login.business.StoreDetails;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.List;

import retrofit2.Call;

public class SearchInteractor extends AbstractSearchInteractor {
    /**
     * Store id that the cached searchFilterVoList was built for; null until the first mode-1 load.
     */
    private String fcId;

    public SearchInteractor(Integer dataMode) {
        super(dataMode);

    }

    @Override
    protected Call<SearchFilterResponse> fetch(Integer dataMode) {
        StoreDetails details = AgentManager.getInstance().getAccountData().getStoreDetails();
        return SearchRetrofitClient.getInstance().searchFilters(new SearchRequest(details.fcId, details.getBrandNames()));
    }

    @Override
    protected List<SearchVO> process(Integer dataMode) throws InteractionException {
        // Mode 1 reuses the cached list while the store stays the same
        if (dataMode.intValue() == 1) {
            String currentFcId = AgentManager.getInstance().getAccountData().getStoreDetails().fcId;
            // The null check comes first so equals is never called on null; a changed store or a
            // missing list forces a rebuild through the parent.
            if (fcId == null || !fcId.equals(currentFcId)
                    || searchFilterVoList == null) {
                searchFilterVoList = super.process(dataMode);
                fcId = currentFcId;
            }
            return searchFilterVoList;
        } else return super.process(dataMode);
    }
}
