/*
 * Fetches the FAQ response over HTTP through ApiClient and turns its data list into display rows
 * with FaqMainMapper.
 */
package com.prisarel.appui.faq.buisness;

import com.prisarel.appui.faq.IFaqBaseTransform;
import com.prisarel.appui.faq.buisness.mapper.FaqMainMapper;
import com.prisarel.appui.faq.buisness.model.FaqResponse;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import java.util.List;

import retrofit2.Call;

public class FaqInteractor extends AbstractHttpInteractorWithMapper<FaqResponse, List<IFaqBaseTransform>, Void, FaqMainMapper> {

    public FaqInteractor(Void aVoid) {
        super(aVoid);
    }

    @Override
    protected List<IFaqBaseTransform> map(FaqResponse data) {
        // Uses the mapper's list overload, which places the screen-title row before the mapped
        // sections.
        return mapper.map(data.getData());
    }

    @Override
    protected Call<FaqResponse> fetch(Void aVoid) {
        return ApiClient.getInstance().getFaqDetails();
    }

    @Override
    protected void initiateMapper() {
        mapper = new FaqMainMapper();
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(FaqResponse data) {
        // Emptiness is decided by FaqResponse.isEmpty() alone.
        return new AbstractHTTPInteractor.EmptyResult("", data.isEmpty());
    }
}
