/*
 * Fetches terms-and-conditions texts for promotions that lack them and writes each text back onto
 * its promotion. process first builds a request from the promotions that have an id but no terms.
 * If none qualify, it returns null and makes no network call. Otherwise load sends the request
 * and, on success, walks the same list in the same order. It assigns the i-th returned text to the
 * i-th qualifying promotion and marks that promotion's terms visible.
 */
package com.prisarel.appui.product.promotion.business;

import android.view.View;

import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.List;

import retrofit2.Response;

public class TnCInteractor extends AbstractHTTPInteractor<Boolean, List<PromotionTransform>> {
    public TnCInteractor(final List<PromotionTransform> param) {
        super(param);
    }


    @Override
    protected Boolean process(List<PromotionTransform> param) throws InteractionException {
        final TnCRequestBody requestBody = getRequestBody();
        if (requestBody != null) {
            return load(requestBody);
        } else {
            return null;
        }
    }

    private Boolean load(final TnCRequestBody body) throws InteractionException {
        final Response<TnCResponse> response = execute(ApiClient.getInstance().getTnCForOffers(body));
        if (response.isSuccessful()) {
            // The response lists terms in the same order as the requested promotion ids
            int i = 0;
            for (final PromotionTransform item : param) {
                if (!item.hasTnC() && item.getId() != null) {
                    // This filter must match the one in getRequestBody, so that the counter i
                    // moves in step with the ids that were sent.
                    item.setTnc(response.body().getData().promotionsTnC.get(i++));
                    item.tncVisibility = View.VISIBLE;
                }
            }
        }
        return true;
    }

    private TnCRequestBody getRequestBody() {
        // Stays null until a qualifying promotion appears, so that process can tell when there is
        // nothing to request.
        TnCRequestBody body = null;
        for (final PromotionTransform item : param) {
            if (!item.hasTnC() && item.getId() != null) {
                if (body == null) {
                    body = new TnCRequestBody();
                }
                body.addPromotionsId(item.getId());
            }
        }
        return body;
    }


}
