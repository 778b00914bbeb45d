/*
 * Looks up the card type for a BIN through CardApiClient's getCardType call, runs it with the
 * inherited execute, and returns the CardType unwrapped from the response body.
 */
package com.prisarel.appui.payment.cards.business;

import com.prisarel.appui.payment.CardApiClient;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import retrofit2.Call;
import retrofit2.Response;

public class CardTypeResolveInteractor extends AbstractHTTPInteractor<CardType, String> {

    public CardTypeResolveInteractor(String binNumber) {
        super(binNumber);
    }

    @Override
    protected CardType process(String binNumber) throws InteractionException {
        Call<CardTypeResponse> call = CardApiClient.getInstance().getCardType(binNumber);
        Response<CardTypeResponse> response = execute(call);
        // body() is dereferenced without a check, so this relies on execute yielding a response
        // that has a body.
        return response.body().getData();
    }
}
