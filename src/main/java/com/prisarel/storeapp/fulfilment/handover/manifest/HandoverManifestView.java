/*
 * Builds the handover form, with agent name, agent phone and a signature pad, and keeps one
 * validity flag per field; submit is enabled only while all three flags are true. Field listeners
 * update their own flag and call updateButton, while the dialog sets the signature flag when
 * signing starts. Submit clicks are not handled here but dispatched as
 * EVENT_CONFIRM_HANDOVER_CLICK, and getPartialParams gives the dialog the entered values to
 * complete.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.i18n.views.ContactUsPhoneView;
import com.prisarel.appui.mvp.view.AbstractInputView;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.business.HandoverManifestParams;
import com.prisarel.storeapp.signature.SignatureView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;

public class HandoverManifestView extends ProgressView<View, CommonEmptyView> {

    AppCompatButton submitButton;
    ClosableTitleView titleView;
    ContactUsPhoneView phoneView;
    /**
     * The three flags start false, so submit stays disabled until each field has been found valid.
     */
    boolean isPhoneValid;
    AbstractInputView agentName;
    boolean isNameValid;
    /**
     * Set true by the dialog on SIGNING_IN_PROGRESS_EVENT and set false when the signature is
     * cleared.
     */
    boolean isSignatureValid;
    SignatureView signatureView;
    AppCompatTextView signatureClear;
    AppCompatTextView signatureErrorView;
    AppCompatTextView selectedConsignmentCount;
    LinearLayout consignmentLayout;


    @Override
    protected int getLayout() {
        return R.layout.handover_to_courier_dialog;
    }

    @Override
    protected void init() {
        submitButton = view.findViewById(R.id.btn_submit);
        signatureView = view.findViewById(R.id.signature_view);
        signatureClear = view.findViewById(R.id.txt_clear_signature);
        signatureErrorView = view.findViewById(R.id.signature_text_input_error);
        selectedConsignmentCount = view.findViewById(R.id.txt_handover_consignment_count);
        consignmentLayout = view.findViewById(R.id.container_consignment_number);
        titleView = new ClosableTitleView(view.findViewById(R.id.container_closable_title_view));
        agentName = new AbstractInputView(view.findViewById(R.id.input_agent_name)) {
            @Override
            public boolean isValid() {
                return super.isValid();
            }

            // Empty input gets the enter-name prompt; any other invalid text gets the valid-name
            // message.
            @Override
            public String getErrorMessage(boolean isEmpty) {
                if (isEmpty)
                    return getResources().getString(R.string.enter_agent_name);

                return getResources().getString(R.string.valid_name);
            }

            @Override
            public void onTextChange(String text) {
                super.onTextChange(text);
                // Each text change revalidates the name and recomputes the button state.
                HandoverManifestView.this.isNameValid = isValid();
                HandoverManifestView.this.updateButton();
            }
        };
        // On each phone value change the number is revalidated and the button state recomputed.
        phoneView = new ContactUsPhoneView(getView().findViewById(R.id.input_agent_phone), value -> {
            isPhoneValid = phoneView.validate();
            updateButton();

        });
        phoneView.setHint(R.string.handover_phone_hint);
        phoneView.getPlaceHolderText().setTextColor(Color.BLACK);

        agentName.setLabel(getResources().getString(R.string.pickup_agent_name));
        agentName.setHint(getResources().getString(R.string.enter_name));
        agentName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

        // The click is only announced on the dispatcher; the dialog decides whether to submit and
        // checks again that the button is enabled.
        submitButton.setOnClickListener(view -> {
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("EVENT_CONFIRM_HANDOVER_CLICK", null));
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_SAVE_MAN__CLICK, null);
        });

        // Clearing the pad invalidates the signature, disables submit and shows the sign-here
        // error straight away.
        signatureClear.setOnClickListener(view -> {
            signatureView.clear();
            isSignatureValid = false;
            updateButton();
            showSignatureError(true);
        });

        super.init();

        // The name field takes focus and the keyboard is requested, so typing can start as soon as
        // the form opens.
        agentName.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        // Leaving the signature pad without a valid signature shows the sign-here error.
        signatureView.setOnFocusChangeListener((view, b) -> {
            if (!b && !isSignatureValid) {
                showSignatureError(true);
            }
        });
    }

    public void showSignatureError(boolean isRequired) {
        if (isRequired) {
            signatureErrorView.setText(R.string.please_have_agent_sign_here);
            signatureErrorView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the error line's space, so hiding it does not shift
            // the layout.
            signatureErrorView.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public View getContentView() {
        return submitButton;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    public void updateButton() {
        // Example: a valid name and phone but no signature gives false, so the button stays
        // disabled.
        submitButton.setEnabled(isNameValid && isPhoneValid && isSignatureValid);
    }

    /**
     * The consignment list is empty and the courier id is 0 here; the dialog fills both from its
     * arguments before the params are sent.
     */
    public HandoverManifestParams getPartialParams() {
        return new HandoverManifestParams(agentName.getText(),
                phoneView.getFormattedValue(),
                new ArrayList<>(),
                signatureView.getSignaturePoints(),
                0);
    }

    /**
     * Used when signing starts, so that neither text field keeps focus.
     */
    public void removeAllFocuses() {
        agentName.clearFocus();
        phoneView.getInputPhone().clearFocus();
    }
}
