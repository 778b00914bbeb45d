/*
 * Loads country codes through CountryCodeListInteractor and feeds them into a CountryCodeAdapter
 * built from the view's context. start passes the argument's dark-theme flag to load as the
 * presenter's Boolean parameter, and createInteractor hands a value of that type to the
 * interactor.
 */
package com.prisarel.appui.i18n.country;

import com.prisarel.appui.i18n.country.business.CountryCodeListInteractor;
import com.prisarel.appui.i18n.country.business.CountryCodeResponse;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.daldelia.arvind.business.i18n.geo.CountryCode;

import java.util.List;

public class CountryCodePresenter extends PresenterWithAdapter<CountryCode,
        CountryCodeAdapter, CountryCodeDialogView,
        CountryCodeResponse, Boolean, CountryCodeListInteractor> {

    @Override
    protected CountryCodeAdapter getAdapter() {
        // Created on first use, so the view must already be bound when this is first called.
        if (adapter == null) {
            adapter = new CountryCodeAdapter(getView().getView().getContext());
        }
        return adapter;
    }

    @Override
    protected List<CountryCode> getDataProvider() {
        // getResult must be non-null here; the rows are the data list of the response.
        return getResult().getData();
    }

    @Override
    protected void createInteractor(Boolean positioning) {
        interactor = new CountryCodeListInteractor(positioning);
    }

    public void start(CountryCodeDialogArgument argument) {
        load(argument.isDarkTheme());
    }
}
