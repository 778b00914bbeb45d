/*
 * Shows a searchable list of country codes in a dialog and dismisses it once a code is selected.
 * While resumed, it listens on the shared dispatcher for selection, search query and match events.
 * Typed text arrives as SEARCH_QUERY and runs through the adapter's filter; the filter's
 * ITEM_FOUND or NO_ITEM_FOUND event then makes the dialog swap in the filtered rows and show or
 * hide the error line. Listeners are added in onResume and removed in onPause, so a paused dialog
 * ignores these events.
 */
package com.prisarel.appui.i18n.country;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.dialog.MVPDialog;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.List;

public class CountryCodeSelectionDialog extends MVPDialog<CountryCodeDialogView, CountryCodePresenter, CountryCodeDialogArgument, Navigator> {


    @Override
    public Class<CountryCodePresenter> getPresenterClass() {
        return CountryCodePresenter.class;
    }

    @Override
    public Class<CountryCodeDialogView> getViewClass() {
        return CountryCodeDialogView.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().getSearchView().getSearchField().setHint(R.string.search_country_code);


        // The dark theme uses an eggPlant background and white title, search text and selected
        // color; otherwise the search text and selected color are black. SearchView tints its done
        // button with the selected color once text is entered.
        if (getComponentArgument().isDarkTheme()){
            int whiteColor = obtainColor(R.color.white);
            getView().setBackgroundColor(obtainColor(R.color.eggPlant));
            getview().closableTitleView.getTitle().setTextColor(whiteColor);
            getview().getSearchView().setSelectedColor(whiteColor);
            getview().getSearchView().getSearchField().setTextColor(whiteColor);
            getview().getSearchView().getSearchField().setTextColor(whiteColor);
        }else{
            int blackColor = obtainColor(R.color.black);
            getview().getSearchView().getSearchField().setTextColor(blackColor);
            getview().getSearchView().setSelectedColor(blackColor);
        }


        // Loads only when no result exists yet, so a repeated onBindView reuses data already
        // fetched.
        if (presenter.getResult() == null) {
            presenter.start(getComponentArgument());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // These four names must match the ones added in onResume, or a listener would stay
        // registered after the pause.
        CoreLib.getmDispatcher().removeEventListener(CountryCodeEvent.COUNTRY_SELECTION_EVENT, this);
        CoreLib.getmDispatcher().removeEventListener("SEARCH_QUERY", this);
        CoreLib.getmDispatcher().removeEventListener(SearchView.NO_ITEM_FOUND, this);
        CoreLib.getmDispatcher().removeEventListener(SearchView.ITEM_FOUND, this);

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(CountryCodeEvent.COUNTRY_SELECTION_EVENT, this);
        CoreLib.getmDispatcher().addEventListener("SEARCH_QUERY", this);
        CoreLib.getmDispatcher().addEventListener(SearchView.NO_ITEM_FOUND, this);
        CoreLib.getmDispatcher().addEventListener(SearchView.ITEM_FOUND, this);
        // Logs a screen view on every resume.
        NowAnalytics.getInstance().logScreenView("ccode", null);
    }

    @Override
    public void onEvent(Event event) {

        if (event.getType().equals(CountryCodeEvent.COUNTRY_SELECTION_EVENT)) {
            // A selection only dismisses the dialog; the chosen code is not read here.
            dismiss();
        } else if (event.getType().equals("SEARCH_QUERY")) {
            // The query is read from the event's bundle under EVENT_ARGUMENTS, where SearchView
            // puts it; filtering ends in publishResults, which dispatches one of the two match
            // events handled below.
            presenter.getAdapter().getFilter()
                    .filter(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS"));
        } else if (event.getType().equals(SearchView.NO_ITEM_FOUND)) {
            view.getSearchView().showError();
            // Even with no match, the rows are replaced with the filter result, which may be an
            // empty list or null.
            updateDataProvider(presenter.getAdapter().filter.getFilterResult());
        } else if (event.getType().equals(SearchView.ITEM_FOUND)) {
            view.getSearchView().hideError();
            updateDataProvider(presenter.getAdapter().filter.getFilterResult());
        } else {
            // Any other event type goes to the base dialog's handling.
            super.onEvent(event);
        }

    }

    private int obtainColor(int color) {
        // Resolves a color resource id to its int color value.
        return getResources().getColor(color);
    }


    private void updateDataProvider(List dataProvider) {
        presenter.getAdapter().setDataprovider(dataProvider);
    }
}
