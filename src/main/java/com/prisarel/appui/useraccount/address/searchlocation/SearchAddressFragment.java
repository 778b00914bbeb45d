/*
 * Sets up the address search screen. On bind it logs the screen view, sets the title, hides the
 * progress overlay and watches the place field. Each edit to that field either starts a lookup or
 * clears the list through the presenter.
 */
package com.prisarel.appui.useraccount.address.searchlocation;

import android.text.Editable;
import android.text.TextWatcher;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

/**
 * First step of adding an address where hyperlocal delivery is on: the agent gives the pincode
 * and searches the place, then confirms it on the map (ConfirmLocationFragment).
 */
public class SearchAddressFragment extends MVPFragment<SearchAddressView, SearchAddressPresenter, BaseComponentArguments, Navigator> {

    /**
     * Fewer typed characters than this give no suggestions.
     */
    private static final int MIN_QUERY_LENGTH = 3;

    @Override
    public Class<SearchAddressView> getViewClass() {
        return SearchAddressView.class;
    }

    @Override
    public Class<SearchAddressPresenter> getPresenterClass() {
        return SearchAddressPresenter.class;
    }

    @Override
    protected Navigator getNavigator() {
        // There is no navigator; the view leaves this screen by dispatching events to the global
        // dispatcher.
        return null;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        NowAnalytics.getInstance().logScreenView("Adsch_page", null);
        getview().titleView.setText(R.string.add_address);
        // Hidden at start, so no spinner shows before any lookup has run.
        getview().hideProgress();
        getview().autoCompleteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so surrounding spaces don't count toward the minimum; for
                // example, " ab " gives length 2 and clears the list, while "abc" searches.
                String query = s.toString().trim();
                if (query.length() >= MIN_QUERY_LENGTH) {
                    // Each edit at or above the minimum starts a fresh lookup, and the presenter
                    // cancels the one still running.
                    presenter.search(query);
                } else {
                    // Dropping below the minimum also cancels a running lookup and empties the
                    // suggestions.
                    presenter.clear();
                }
            }
        });
    }
}
