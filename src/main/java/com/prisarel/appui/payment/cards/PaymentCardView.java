/*
 * Adds a CVV field and show/hide toggling to the card row. update fills the row from a
 * CardTransform and stores that card in one reusable event's extras. A tap on the CVV view or its
 * holder sends that event through CoreLib's dispatcher, so update must run before a tap if the
 * event is to carry the card.
 */
package com.prisarel.appui.payment.cards;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R2;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class PaymentCardView extends DebitCardView implements IToggleVisibility {

    public static final String CVV_CLICK_EVENT = "CVV_CLICK_EVENT";
    /**
     * One event and bundle are reused for every tap: each update overwrites "DATA", and each tap
     * puts "REQUEST_ACTION" 2 again before dispatching.
     */
    private CoreEvent coreEvent = new CoreEvent(CVV_CLICK_EVENT, new Bundle());
    @BindView(R2.id.cvv)
    AppCompatTextView cvv;

    public PaymentCardView(View view) {
        super(view);
    }

    /**
     * Marked optional because either view may be absent; the binding attaches listeners only to
     * the views it finds.
     */
    @Optional
    @OnClick({R2.id.cvv, R2.id.cvv_holder})
    void onCVVClick() {
        coreEvent.getmExtra().putInt("REQUEST_ACTION", 2);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    /**
     * Toggles the whole row's root view; GONE also takes it out of layout, unlike INVISIBLE.
     */
    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    public void update(CardTransform cardTransform) {
        coreEvent.getmExtra().putParcelable("DATA", cardTransform);
        setCardHolderName(cardTransform.getCardHoldersName());
        setCardImage(cardTransform.getBankTypeResourceId());
        setCardNumber(cardTransform.getCardNumberMorphed());
        setValidThru(cardTransform.getExpiryText());
    }

    /**
     * The cvv field is assigned from findViewById without a required check, so a layout lacking
     * that view leaves it unset.
     */
    public void updateCVV(String cvvText) {
        cvv.setText(cvvText);
    }
}
