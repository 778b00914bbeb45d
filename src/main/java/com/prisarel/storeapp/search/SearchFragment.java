/*
 * Drives the search screen. It listens to dispatcher events for category taps, recent-search taps,
 * filter selections and search-box actions. It folds every choice into one shared
 * StoreStyleRequest and finally opens PlpActivity with it. In filter mode a search with text is
 * also saved as a recent search whose JSON holds the full request, and replaying that entry
 * restores the request. With the showFilter flag off, presenter loading and saving are skipped,
 * and the screen uses a different label and analytics name. SEARCH_VIEW_EVENT is heard while the
 * view is bound; the other events only between onResume and onPause.
 */
package com.prisarel.storeapp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.Utils;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.product.plp.business.model.FilterItem;
import com.prisarel.appui.search.RecentSearchQuery;
import com.prisarel.appui.search.SearchView;
import com.prisarel.appui.search.SearchViewState;
import com.prisarel.appui.search.business.transform.SearchVO;
import com.prisarel.appui.search.datastore.RecentSearchDb;
import com.prisarel.appui.search.filter.FilterSelectionArgument;
import com.prisarel.appui.search.filter.SearchFilterListDialog;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.plp.PlpActivity;
import com.prisarel.storeapp.product.plp.PlpActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.business.StoreFilters;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.product.plp.business.client.StoreFiltersParser;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchFragment extends MViewstatePFragment<SearchViewState, SearchView, SearchPresenter,
        SearchComponentArgument, SearchNavigator> {

    /**
     * Shared, mutable request state: filter toggles change its filters, a typed search sets its
     * free text, and replaying a recent search replaces it entirely. It is built when the fragment
     * is constructed, so AgentManager's account and store data must already be available then.
     */
    StoreStyleRequest storeStyleRequest=new StoreStyleRequest("globalSearch",
            AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),"", Utils.getCatalogList());

    /**
     * Holds the last filter dialog opened, so pushBottomSheet can tell whether one is still
     * visible.
     */
    SearchFilterListDialog dialog;

    private static final String IS_DIALOG_SHOWING = "IS_DIALOG_SHOWING";
    protected int params;

    @Override
    public Class<SearchView> getViewClass() {
        return SearchView.class;
    }

    @Override
    public Class<SearchPresenter> getPresenterClass() {
        return SearchPresenter.class;
    }

    @Override
    protected void pageRefresh() {

    }

    @Override
    protected void onBindView() {
        // This listener follows the bind/unbind lifecycle and is removed in onUnbindView, unlike
        // the five listeners managed in onResume/onPause.
        CoreLib.getmDispatcher().addEventListener("SEARCH_VIEW_EVENT", this);
        super.onBindView();
        // Loads recent searches or categories when the view binds, depending on whether the search
        // box already holds text.
        loadPresenter();
        String title= String.format(getResources().getString(R.string.style_is),AgentManager.getInstance().getAccountData().getBrandConfig().getStyleLabel());
        // Upper-cases only the first character, so "abc" becomes "Abc".
        title=title.substring(0,1).toUpperCase()+title.substring(1);
        // Only style search mode replaces the prompt text with this label.
        if(!getComponentArgument().isShowFilter()) {
            getview().iWantText.setText(title);
        }
    }

    @Override
    protected void onUnbindView() {
        CoreLib.getmDispatcher().removeEventListener("SEARCH_VIEW_EVENT", this);
        super.onUnbindView();
    }

    @Override
    protected SearchNavigator getNavigator() {
        return new SearchNavigator(getAtomicActivity(), getComponentArgument());
    }

    @Override
    public void onPause() {
        super.onPause();
        // These removals mirror the registrations in onResume, so the events are ignored while the
        // fragment is paused.
        CoreLib.getmDispatcher().removeEventListener("CATEGORY_CLICK", this);
        CoreLib.getmDispatcher().removeEventListener("RECENT_CLICK", this);
        CoreLib.getmDispatcher().removeEventListener("SEARCH_CATEGORY_SELECTION",this);
        CoreLib.getmDispatcher().removeEventListener("DRAWER_OPENED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("DISMISS_DIALOG_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();

        CoreLib.getmDispatcher().addEventListener("CATEGORY_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("RECENT_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("SEARCH_CATEGORY_SELECTION",this);
        CoreLib.getmDispatcher().addEventListener("DRAWER_OPENED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("DISMISS_DIALOG_EVENT", this);

        // Each resume puts focus on the search box and raises the keyboard.
        this.getview().searchEditText.requestFocus();
        showKeyboard();
        // The logged screen name depends on the mode: "search" with filters, "search_style"
        // without.
        NowAnalytics.getInstance().logScreenView(getComponentArgument().isShowFilter()? "search":"search_style", null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(IS_DIALOG_SHOWING, false) && dialog != null)
                dialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is stored only when the dialog is currently visible.
        if (dialog != null && dialog.isVisible())
            outState.putBoolean(IS_DIALOG_SHOWING, true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        // Assumes every event delivered here is a CoreEvent carrying a type string and an extras
        // Bundle.
        CoreEvent coreEvent = (CoreEvent) event;

        switch (coreEvent.getType()) {
            case "CATEGORY_CLICK":
                SearchVO searchVO = coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
                pushBottomSheet(searchVO);
                break;
            case "SEARCH_VIEW_EVENT":
                String eventType = coreEvent.getmExtra().getString("SEARCH_EVENT_TYPE");
                // Subtypes other than the three below are ignored.
                switch (eventType){
                    case "SEARCH_CLEAR_TEXT_EVENT":
                        // After the text is cleared, Go stays enabled only if some filter row is
                        // still selected.
                        getview().updateGoButton(isAnyFilterSelected());
                        break;
                    case "SEARCH_QUERY_EVENT":
                        loadPresenter();

                        break;
                    case "SEARCH_GO_CLICK_EVENT":
                       performSearch();
                        break;
                }

                break;

            case "RECENT_CLICK":
                SearchVO searchRecent = coreEvent.getmExtra().getParcelable("ARGUMENTS");
                performSearch(searchRecent);
                break;

            case "SEARCH_CATEGORY_SELECTION":
                FilterSelectionArgument arg= coreEvent.getmExtra().getParcelable("EVENT_ARGUMENTS");
                // First refreshes the row whose filter type matches the changed filter, then
                // applies the selection to the request.
                presenter.getAdapter().notifyItemChanged(getPosition(presenter.getResult(),arg.getSearchVO()));
                updateStyleRequest(arg.getSearchVO(),arg.getFilterItem());
                break;
            case "DISMISS_DIALOG_EVENT":
            // Both events only hide the keyboard.
            case "DRAWER_OPENED_EVENT":
                getview().dismissKeyboard();
                break;

        }

    }


    /**
     * Returns false for a null or empty result list; otherwise returns true at the first selected
     * entry.
     */
    private boolean isAnyFilterSelected() {
        if (this.presenter.getResult() == null || this.presenter.getResult().isEmpty())
            return false;
        List<SearchVO> list = this.presenter.getResult();
        for (SearchVO filter : list) {
            if (filter.isSelected())
                return true;
        }
        return false;
    }

    /**
     * Copies the typed text into the request as free text. An empty query, or style mode, opens
     * the listing page right away without saving a recent search.
     */
    private void performSearch() {
        String query = this.getview().searchEditText.getText().toString();
        storeStyleRequest.setFreeText(query);
        if (query.isEmpty() || !getComponentArgument().isShowFilter()) {
            launchListingPage(query);
            return;
        }

        try{
            // Serializes the whole request (free text plus current filters), so replaying the
            // entry later restores the filters too.
            Gson GSON = new Gson();
            String json = GSON.toJson(storeStyleRequest);
            RecentSearchQuery recentSearchQuery = new RecentSearchQuery(Utils.getCamelCased(query),json);
            RecentSearchDb.getInstance().add(recentSearchQuery);
        } catch (Exception e) {}

        launchListingPage(query);

    }

    /**
     * Sets the catalog status from the component argument just before launch, which also overrides
     * any value carried in a replayed request. The request is then wrapped in PlpActivityArguments
     * under the "COMPONENT_ARGUMENTS" extra.
     */
    private void launchListingPage(String query){
        getview().dismissKeyboard();
        Intent intent=new Intent(getContext(),PlpActivity.class);
        storeStyleRequest.setCatalogStatus(getComponentArgument().getCatalogList());
        PlpFragmentArguments args=new PlpFragmentArguments(storeStyleRequest,true);
        intent.putExtra("COMPONENT_ARGUMENTS",new PlpActivityArguments(args,query));
        startActivity(intent);
    }

    /**
     * Replays a recent or suggested search. With no stored request, the display name becomes the
     * current request's free text and that request is serialized for saving. Otherwise the stored
     * JSON replaces the whole request; StoreFiltersParser is registered so the StoreFilters field
     * can be deserialized. The entry is saved again only when its display name is not empty.
     */
    private void performSearch(SearchVO searchVO) {
        String query = searchVO.getDisplayName();
        String json= searchVO.getRecentRequest();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(StoreFilters.class, new StoreFiltersParser())
                .create();
        if(searchVO.getRecentRequest() == null) {
            storeStyleRequest.setFreeText(query);
            json = gson.toJson(storeStyleRequest);
        }else{
            storeStyleRequest = gson.fromJson(searchVO.getRecentRequest(), StoreStyleRequest.class);
        }
        if (!query.isEmpty()) {
            try {
                 RecentSearchQuery recentSearchQuery = new RecentSearchQuery(Utils.getCamelCased(query), json);
                 RecentSearchDb.getInstance().add(recentSearchQuery);
            } catch (Exception e) {}
        }
        launchListingPage(query);
    }

    /**
     * Applies one filter toggle to the request. "radio" sets the single availability value and
     * "list" edits the article-type list. Any other type edits a map of value lists keyed by
     * filter type. For example, selecting "Red" and then "Blue" under type "color" gives color →
     * [Red, Blue], and deselecting Red leaves [Blue]. Afterwards Go is enabled when any row is
     * selected or the trimmed search text is not empty.
     */
    private void updateStyleRequest(SearchVO searchVO, FilterItem item){
        String displayType=searchVO.getDisplayType();
        switch (displayType) {
            case "radio":
                updateStoreAvailability(item);
                break;
            case "list":
                updateArticleType(item);
                break;
            default:
                HashMap<String, List> hashMap;
                // Creates the filter map on the first multi-value selection and attaches it to the
                // request so later toggles reuse it.
                if (storeStyleRequest.getFilters().getFilterBy() == null) {
                    hashMap = new HashMap<>();
                    storeStyleRequest.getFilters().setFilterBy(hashMap);
                } else {
                    hashMap=storeStyleRequest.getFilters().getFilterBy();
                }
                List<String> list = hashMap.get(searchVO.getFilterType());
                if(list == null){
                    list = new ArrayList<>();
                }
                if(item.isSelected()){
                    list.add(item.getValue());
                }else{
                    list.remove(item.getValue());
                }
                hashMap.put(searchVO.getFilterType(), list);
                break;

        }
        boolean isAnyFilterSelected=isAnyFilterSelected();
        boolean isProductSearched =this.getview().searchEditText.getText().toString().trim().length() > 0;
        getview().updateGoButton(isAnyFilterSelected || isProductSearched);
    }

    /**
     * Creates the article-type list on first use, then adds or removes the toggled value.
     */
    private void updateArticleType(FilterItem item) {
        if (storeStyleRequest.getFilters().getArticleType() == null) {
            storeStyleRequest.getFilters().setArticleType(new ArrayList<>());
        }
        List<String> articleTypes=storeStyleRequest.getFilters().getArticleType();
        if (item.isSelected()) {
            articleTypes.add(item.getValue());
        } else {
            articleTypes.remove(item.getValue());
        }
        storeStyleRequest.getFilters().setArticleType(articleTypes);
    }

    /**
     * Availability holds one value; deselecting stores an empty string.
     */
    private void updateStoreAvailability(FilterItem item) {
        if(item.isSelected()){
            storeStyleRequest.getFilters().setAvailability(item.getValue());
        }else{
            storeStyleRequest.getFilters().setAvailability("");
        }
    }

    /**
     * Returns the index of the first entry whose filter type equals the given one, falling back to
     * 0 when none matches.
     */
    private int getPosition(List<SearchVO> list, SearchVO searchVO){
        for(int i=0;i<list.size();i++){
            if((list.get(i).getFilterType()!=null)&&(list.get(i).getFilterType().equals(searchVO.getFilterType())))
                return i;
        }
        return 0;
    }

    /**
     * Does nothing in style mode.
     */
    private void loadPresenter() {
        if(getComponentArgument().isShowFilter()) {

            // 1 loads categories for the typed query, 2 loads recent searches
            if (getview() != null && getview().searchEditText != null && !getview().searchEditText.getText().toString().trim().isEmpty()) {
                presenter.loadDataIfRequired(1);
            } else {
                presenter.loadDataIfRequired(2);
            }

        }
    }

    /**
     * A new dialog opens only when none is visible, so repeated taps do not stack dialogs. The
     * tapped entry is passed under "ARGUMENTS", and its filter type is the fragment tag.
     */
    void pushBottomSheet(SearchVO searchVO) {
        if (dialog == null || !dialog.isVisible()) {
            dialog = new SearchFilterListDialog();
            Bundle args = new Bundle();
            args.putParcelable("ARGUMENTS", searchVO);
            dialog.setArguments(args);
            this.dialog.show(this.getAtomicActivity().getSupportFragmentManager(), searchVO.getFilterType());
        }
    }

    /**
     * Asks the input method service to show the keyboard implicitly for this view's window.
     */
    void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getAtomicActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.toggleSoftInputFromWindow(getView().getApplicationWindowToken(),
                InputMethodManager.SHOW_IMPLICIT, 0);
    }

}
