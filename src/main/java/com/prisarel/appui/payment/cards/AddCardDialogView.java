/*
 * Add-card form screen. It wires the form's fields to the shared event dispatcher. On every
 * card-number edit it dispatches the first six digits, or a reset event when fewer than six are
 * typed. On Done or the keyboard's done action it validates the form, copies the entered values
 * into a CardTransform and dispatches DONE_EDIT_EVENT. `update` preloads an existing transform,
 * and `onDoneClick` writes into that same object.
 */
package com.prisarel.appui.payment.cards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class AddCardDialogView extends ProgressView<View, CommonEmptyView> {

    /**
     * Number of leading digits sent for the card-type lookup and used by the dialog for the
     * presenter parameter.
     */
    public static final int PREFIX_COUNT = 6;

    public static final String DONE_EDIT_EVENT = "DONE_EDIT_EVENT";
    public static final String CARD_ADDED_EVENT = "CARD_ADDED_EVENT";
    public static final String CARD_NUMBER_CHANGED_EVENT = "CARD_NUMBER_CHANGED_EVENT";
    @BindView(R.id.form_holder)
    View cardHolder;
    @BindView(R.id.save_address_button)
    AppCompatButton saveButton;
    ClosableTitleView titleView;
    AddCardFormView addCardFormView;
    /**
     * Set by update or created on first Done; later Done clicks overwrite the same object.
     */
    CardTransform transform;

    @Override
    protected int getLayout() {
        return R.layout.payment_add_card_dialog_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        init();
    }

    @OnClick(R.id.save_address_button)
    void onDoneClick(){
        if (addCardFormView.validate()){
            if (transform ==  null)
                transform = new CardTransform();
            transform.setCvv(addCardFormView.cardCVV.getText().toString());
            String number = addCardFormView.cardNumber.getText().toString();
            String[] split = number.split("\\s+");
            // Example: "4111 1111 1111 1111" splits into four groups and becomes
            // "4111-xxxx-xxxx-1111". Text without spaces puts the whole number at both ends.
            String morphedNumber = split[0]+"-xxxx-xxxx-"+split[split.length - 1];
            transform.setCardNumberMorphed(morphedNumber);
            transform.setCardNumber(number.replace(" ",""));
            transform.setCardHoldersName(addCardFormView.cardHolderName.getText().toString());
            transform.setExpMonth(addCardFormView.cardMonth.getText().toString());
            transform.setExpYear(addCardFormView.cardYear.getText().toString());
            transform.setSaveForNextTransaction(addCardFormView.saveCartd.isChecked());
            transform.setCardType(addCardFormView.cardType);
            // The event carries no data; the entered values are held only in transform.
            CoreEvent coreEvent = new CoreEvent(DONE_EDIT_EVENT, null);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        }
    }

    @Override
    protected void init() {
        super.init();
        titleView = new ClosableTitleView(view);
        addCardFormView = new AddCardFormView(cardHolder);
        addCardFormView.cardCVV.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE)
                onDoneClick();
            // Returning false lets the default done-action handling run after the submit.
            return false;
        });
        // One event and bundle are reused for every edit; DATA is overwritten each time before
        // dispatch.
        CoreEvent coreEvent = new CoreEvent(CARD_NUMBER_CHANGED_EVENT, new Bundle());
        addCardFormView.cardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string =  addCardFormView.cardNumber.getText().toString().replace(" ","");
                // Spaces are removed first, so "4111 11" gives "411111" and dispatches it.
                // Anything shorter resets the lookup parameters and clears the card icon.
                if (string.length() >= PREFIX_COUNT) {
                    coreEvent.getmExtra().putString("DATA", string.substring(0,PREFIX_COUNT));
                    CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                } else {
                    CoreEvent event = new CoreEvent("RESET_BIN_PARAMS", null);
                    CoreLib.getmDispatcher().dispatchEvent(event);
                    addCardFormView.updateCardType("");
                }
            }
        });

        titleView.setTitle(getResources().getString(R.string.debit_credit_card));
        // A hidden save button moves the Done action into the title bar.
        if (saveButton.getVisibility() != View.VISIBLE)
            titleView.setDoneButton(getResources().getString(R.string.done_text_camel));
        else
            saveButton.setText(getResources().getString(R.string.done_text));
        addCardFormView.cardNumber.requestFocus();
    }

    public void update(CardTransform transform, boolean updateFields) {
        this.transform = transform;
        // Setting the card number here also fires the text watcher, which dispatches the prefix
        // event.
        if (updateFields) {
            addCardFormView.cardNumber.setText(this.transform.getCardNumber());
            addCardFormView.cardHolderName.setText(this.transform.getCardHoldersName());
            addCardFormView.cardMonth.setText(this.transform.getExpMonth());
            addCardFormView.cardYear.setText(this.transform.getExpYear());
            addCardFormView.saveCartd.setChecked(this.transform.isSaveForNextTransaction());
            addCardFormView.cardType = this.transform.getCardType();
            addCardFormView.updateCardType(this.transform.getCardType());
        }
    }

    @Override
    public View getContentView() {
        return view;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.empty_view));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleView.onDestroyView();
        addCardFormView.onDestroyView();
    }
}
