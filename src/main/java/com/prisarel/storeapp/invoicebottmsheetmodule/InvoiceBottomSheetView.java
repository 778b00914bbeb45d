/*
 * Drives the invoice bottom sheet, which offers open, print, print on device, email to the store
 * address and send to the customer. Clicks are not handled here; each one becomes an event sent
 * through the CoreLib dispatcher. updateViews must run before any open, print or customer-email
 * click, because those branches read the arguments it stores. The two email paths reuse one
 * CoreEvent and overwrite its Bundle on every click. The open and print paths instead set the
 * action on the stored arguments and dispatch them as a parcelable.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.EmailView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class InvoiceBottomSheetView extends ProgressView<View, CommonEmptyView> implements View.OnClickListener, RegExView.ValidCallBack {
    /**
     * Shared by both email branches. Each of those branches writes both the recipient and the
     * boolean flag before dispatching, so the extras always reflect the latest click.
     */
    private final CoreEvent coreEvent = new CoreEvent("DONE_EVENT", new Bundle());
    private AppCompatTextView title;
    private EmailView emailView;
    /**
     * Set only by updateViews and null until then. The open, print and customer-email branches of
     * onClick depend on it.
     */
    private InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments;
    private ImageView btnEmailDone;
    private AppCompatTextView customerEmail;
    private RelativeLayout customerEmailLayout;
    private AppCompatTextView customerEmailView;

    @Override
    public View getContentView() {
        return view;
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.empty_view));
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
    }

    @Override
    protected void init() {
        super.init();
        title = this.view.findViewById(R.id.title);
        emailView = new EmailView(this.view.findViewById(R.id.email_container));
        RelativeLayout printLayout = this.view.findViewById(R.id.print_layout);
        RelativeLayout openLayout = this.view.findViewById(R.id.open_layout);
        // The on-device print row is made visible and given a click listener only when the device
        // manufacturer string matches, ignoring case.
        if (Build.MANUFACTURER.equalsIgnoreCase("PAX")) {
            View printOnDeviceLayout = view.findViewById(R.id.print_on_device_layout);
            printOnDeviceLayout.setVisibility(View.VISIBLE);
            printOnDeviceLayout.setOnClickListener(this);
        }
        btnEmailDone = this.view.findViewById(R.id.search_go_button);
        customerEmailLayout = this.view.findViewById(R.id.customer_email_invoice_layout);
        customerEmailView = this.view.findViewById(R.id.customer_email);
        customerEmail = this.view.findViewById(R.id.customer_email_desc);

        printLayout.setOnClickListener(this);
        openLayout.setOnClickListener(this);
        btnEmailDone.setOnClickListener(this);
        customerEmailLayout.setOnClickListener(this);
        // Clicks that reach the sheet's root view, rather than one of the option rows, close the
        // sheet.
        this.view.findViewById(R.id.invoice_bottom_sheet).setOnClickListener(this);
        emailView.getSearchField().setHint(R.string.enter_store_email);
    }

    @Override
    protected int getLayout() {
        return R.layout.invoice_bottom_sheet_layout;
    }

    @Override
    public void onClick(View view) {
        // 51: open/preview, 52: print directly, 53: print on device
        int actionId = InvoiceBottomSheetModuleArguments.OPEN;
        // The close and email branches return early. Only the print, open and on-device print
        // branches fall through to set the action and dispatch the arguments. An unrecognised id
        // also falls through, using the default OPEN action.
        switch (view.getId()) {

            case R.id.invoice_bottom_sheet:
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_SHEET_EVENT", null));
                return;
            case R.id.search_go_button:
                // The entered text is copied into the extras even when it is invalid.
                // validateAndShowError only shows the error, and dispatch happens only when
                // validate() passes.
                String userStoreEmail = emailView.getSearchField().getText().toString();
                setEmailView(emailView);
                getEmailView().validateAndShowError();
                coreEvent.getmExtra().putString("EVENT_ARGUMENTS", userStoreEmail);
                // true marks the store-entered address; the customer branch writes false for the
                // same key.
                coreEvent.getmExtra().putBoolean("print__semail", true);
                if (getEmailView().validate()) {
                    CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                }
                return;
            case R.id.customer_email_invoice_layout:
                String customerEmailAddress = invoiceBottomSheetModuleArguments.getCustomerEmail();
                // Falls back to the signed-in account's entered email when the arguments carry
                // none. If both are null, null goes into the extras and the event is still
                // dispatched.
                if (customerEmailAddress == null && UserManager.getInstance().getAccountData() != null) {
                    customerEmailAddress = UserManager.getInstance().getAccountData().getUserEnteredEmail();
                }
                coreEvent.getmExtra().putString("EVENT_ARGUMENTS", customerEmailAddress);
                coreEvent.getmExtra().putBoolean("print__semail", false);
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                return;

            case R.id.print_layout:
                actionId = InvoiceBottomSheetModuleArguments.PRINT;
                NowAnalytics.nowAnalyticsClickEvents("print__directly");
                break;

            case R.id.open_layout:
                actionId = InvoiceBottomSheetModuleArguments.OPEN;
                NowAnalytics.nowAnalyticsClickEvents("print__open");
                break;
            case R.id.print_on_device_layout:
                actionId = InvoiceBottomSheetModuleArguments.PRINT_ON_DEVICE;
        }
        // This changes the stored arguments object itself, so the chosen action stays on it for
        // later dispatches.
        invoiceBottomSheetModuleArguments.setAction(actionId);
        emailAndPrintEvent();
    }

    public EmailView getEmailView() {
        return emailView;
    }

    public void setEmailView(EmailView emailView) {
        this.emailView = emailView;
    }

    @Override
    public void onValidInput(String value) {

    }

    // Method to show print and email view
    private void emailAndPrintEvent() {
        // Wraps the stored arguments, including the action just set, under the component-arguments
        // key for whichever listener handles PRINT_OR_OPEN_HERE.
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
        CoreEvent event = new CoreEvent("PRINT_OR_OPEN_HERE", bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    // Update print and email view
    protected void updateViews(final InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments) {
        hideProgress();
        this.invoiceBottomSheetModuleArguments = invoiceBottomSheetModuleArguments;
        String email = null;
        if (UserManager.getInstance().getAccountData() != null) {
            email = UserManager.getInstance().getAccountData().getUserEnteredEmail();
        }
        // The combined row needs a phone plus either the customer email or the account email, and
        // the customer email takes priority. Example: customer email null, account email a@x,
        // phone 123 gives the email-and-SMS text filled with a@x and 123.
        if ((invoiceBottomSheetModuleArguments.getCustomerEmail() != null || email != null) && invoiceBottomSheetModuleArguments.getPhone() != null) {
            if (invoiceBottomSheetModuleArguments.getCustomerEmail() != null) {
                email = invoiceBottomSheetModuleArguments.getCustomerEmail();
            }
            customerEmailView.setText(getView().getResources().getString(R.string.email_and_sms, email, invoiceBottomSheetModuleArguments.getPhone()));
            customerEmailLayout.setVisibility(View.VISIBLE);
        } else if (invoiceBottomSheetModuleArguments.getPhone() != null) {
            customerEmail.setText(getView().getResources().getString(R.string.sms_to_consumer));
            customerEmailView.setText(invoiceBottomSheetModuleArguments.getPhone());
            customerEmailLayout.setVisibility(View.VISIBLE);
        }
        // Prefills the store email field from the arguments; onClick later reads the field's
        // current text, not this value.
        emailView.getSearchField().setText(invoiceBottomSheetModuleArguments.getEmail());
        title.setText(invoiceBottomSheetModuleArguments.getTitle());
    }

    @Override
    public void showProgress() {
        super.showProgress();
    }
}
