/*
 * Holds the POS invoice dialog's widgets. It turns taps on the done button, the keyboard's done
 * action and the camera icon into CoreLib dispatcher events with no payload, and the listening
 * dialog makes all the decisions. A text watcher keeps the done button's label in step with the
 * input and its error state.
 */
package com.prisarel.storeapp.orderconfirm.posinvoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.google.android.material.textfield.TextInputLayout;

public class PosInvoiceView extends BaseView {


    /**
     * Type of the event raised for both the done button and the keyboard done action. The dialog
     * reads the field itself when the event arrives.
     */
    public static final String POS_DONE_EVENT = "POS_DONE_EVENT";

    TextView doneButton;
    TextView customerDetails;
    RecyclerView listView;
    TextInputLayout posInput;
    AppCompatImageView camera;

    @Override
    protected int getLayout() {
        return R.layout.pos_invoice_dialog_layout;
    }

    @Override
    protected void init() {
        super.init();
        doneButton = view.findViewById(R.id.text_done);
        customerDetails = view.findViewById(R.id.text_user_details);
        listView = view.findViewById(R.id.recyclerView);
        posInput = view.findViewById(R.id.text_input_pos_numbe);
        camera = view.findViewById(R.id.camera_scan);
        camera.setOnClickListener(v ->
                dispatCameraClickEvent()
        );
        doneButton.setOnClickListener(v -> {
            dispatchDoneEvent();
        });

        posInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text makes the button read Done. An emptied field shows Skip only once a
                // done tap on an empty field has set an error; otherwise the label stays as it
                // was.
                if (s.length() != 0) {
                    PosInvoiceView.this.doneButton.setText(R.string.done_text);
                } else if (posInput.isErrorEnabled()) {
                    PosInvoiceView.this.doneButton.setText(R.string.skip);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        posInput.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dispatchDoneEvent();
                // Returning true consumes the done action, so the keyboard's default handling does
                // not run. Other actions return false and keep their default behaviour.
                return true;
            }
            return false;
        });
    }

    private void dispatchDoneEvent() {
        CoreEvent coreEvent = new CoreEvent(PosInvoiceView.POS_DONE_EVENT, null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    private void dispatCameraClickEvent() {
        CoreEvent coreEvent = new CoreEvent("CAMERA_CLICK_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
