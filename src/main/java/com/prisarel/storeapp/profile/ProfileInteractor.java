/*
 * Fetches the profile over HTTP through ApiClient using a ProfileParam and converts the response
 * into a PreferenceTransform with ProfileResponseMapper. It reports an empty result when the
 * response data is empty.
 */
package com.prisarel.storeapp.profile;

import com.prisarel.storeapp.orderconfirm.ApiClient;
import com.prisarel.storeapp.profile.business.ProfileParam;
import com.prisarel.storeapp.profile.business.ProfileResponse;
import com.prisarel.storeapp.profile.business.ProfileResponseMapper;
import com.prisarel.storeapp.profile.transforms.PreferenceTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import retrofit2.Call;

public class ProfileInteractor extends AbstractHttpInteractorWithMapper<ProfileResponse, PreferenceTransform, ProfileParam, ProfileResponseMapper> {
    public ProfileInteractor(ProfileParam aiPreferenceParam) {
        super(aiPreferenceParam);
    }

    @Override
    protected PreferenceTransform map(ProfileResponse profileResponse) {
        // Uses the mapper assigned in initiateMapper, which must have run before any mapping.
        return mapper.map(profileResponse);
    }


    @Override
    protected Call<ProfileResponse> fetch(ProfileParam profileParam) {
        return ApiClient.getInstance().getProfileResponse(profileParam);
    }

    @Override
    protected void initiateMapper() {

        mapper = new ProfileResponseMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ProfileResponse result) {
        // Flags the result as empty, with the label Error, when getData() holds nothing; getData()
        // is dereferenced, so a response without data throws here.
        return new AbstractHTTPInteractor.EmptyResult("Error", result.getData().isEmpty());
    }


}
