/*
 * Drives the profile list: each load gets a new ProfileInteractor for its parameter, and the view
 * types of the mapped result feed a PreferenceAdapter built with the view's context.
 */
package com.prisarel.storeapp.profile;

import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.storeapp.profile.adapters.PreferenceAdapter;
import com.prisarel.storeapp.profile.business.ProfileParam;
import com.prisarel.storeapp.profile.transforms.PreferenceTransform;
import com.prisarel.storeapp.profile.view.ProfileView;

import java.util.List;

public class ProfilePresenter extends PresenterWithAdapter<ProfileViewType, PreferenceAdapter, ProfileView, PreferenceTransform, ProfileParam, ProfileInteractor> {

    @Override
    protected void createInteractor(ProfileParam param) {
        interactor = new ProfileInteractor(param);
    }

    @Override
    protected PreferenceAdapter getAdapter() {
        return new PreferenceAdapter(getView().getContentView().getContext());
    }


    @Override
    protected List<ProfileViewType> getDataProvider() {
        // Returns null until a result is present, so the adapter has no rows before the first load
        // delivers one.
        return getResult() != null ? getResult().getViewTypes() : null;
    }

    @Override
    public void bindView(ProfileView view) {
        super.bindView(view);
    }
}
