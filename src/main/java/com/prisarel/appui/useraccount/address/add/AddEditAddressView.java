/*
 * Renders the add/edit address form, picking one of two layouts from the hyperlocal preference,
 * and checks the entered values before announcing a submit. A tap on the action button runs
 * validate(), which takes per-field regexes and error messages from the default geo's address
 * fields. It stops at the first failing check with a toast, and only a full pass dispatches
 * CTA_SUBMIT_EVENT through the core dispatcher for the hosting screen to handle. The back button
 * hides the keyboard and dispatches the event named by getEventName(). The same preference is read
 * in getLayout, createView and validate, which keeps the layout and the checks in step.
 */
package com.prisarel.appui.useraccount.address.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class AddEditAddressView extends ProgressView<View, CommonEmptyView> {

    @BindView(R2.id.label_address)
    AppCompatTextView title;
    @BindView(R2.id.name)
    AppCompatEditText inputName;
    @BindView(R2.id.phone)
    AppCompatEditText inputPhone;


    /**
     * Nullable because only one of the two layouts holds each of these address inputs; the binding
     * leaves a missing one null, and safeText turns null into an empty string.
     */
    @Nullable
    @BindView(R2.id.complete_address)
    AppCompatEditText completeAddress;
    @Nullable
    @BindView(R2.id.house_no)
    AppCompatEditText inputHouseNo;
    @Nullable
    @BindView(R2.id.street)
    AppCompatEditText inputStreet;
    @Nullable
    @BindView(R2.id.landmark)
    AppCompatEditText inputLandmark;
    @Nullable
    @BindView(R2.id.tower)
    AppCompatEditText inputTower;
    @Nullable
    @BindView(R2.id.pincode_input)
    AppCompatEditText inputPincode;
    @BindView(R2.id.cta_address_button)
    AppCompatTextView ctaAddressButton;
    /**
     * Event name the hosting fragment registers for; it is sent only after validate() passes.
     */
    public static final String CTA_SUBMIT_EVENT = "CTA_SUBMIT_EVENT";
    String strAddress = "";

    /**
     * Invalid input sends neither the analytics click nor the submit event, so the host sees a
     * submit only for a form that passed every check.
     */
    @OnClick(R2.id.cta_address_button)
    void onAddEditAddress() {
        if (validate()) {
            NowAnalytics.nowAnalyticsClickEvents("Adsch_svad__click");
            CoreEvent event = new CoreEvent(CTA_SUBMIT_EVENT, null);
            CoreLib.getmDispatcher().dispatchEvent(event);
        }
    }

    /**
     * Without hyperlocal, the toolbar title view is shown with the edit-address text and the
     * in-form label is hidden; with hyperlocal, both stay as the layout defines them. The progress
     * indicator is hidden at the end so the form is visible once built.
     */
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        if (!CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false)) {
            AppCompatTextView textTitle = view.findViewById(R.id.title_text);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(CoreLib.getAppContext().getString(R.string.txt_edit_address));
            title.setVisibility(View.GONE);
        }

        hideProgress();
    }

    /**
     * The keyboard is dismissed before the close event goes out, so it does not stay on screen
     * after the host reacts.
     */
    @OnClick(R2.id.tool_bar_back_button)
    public void onCloseClick() {
        dismissKeyBoard();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(getEventName(), null));

    }

    protected void dismissKeyBoard() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hide the keyboard when the back arrow is clicked irrespective of focus
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Protected hook: a subclass can override it to send a different close event from the back
     * button.
     */
    protected String getEventName() {
        return "CLOSE_EVENT";
    }

    /**
     * Must agree with the preference check in validate(): the hyperlocal layout supplies house
     * number, street and pincode inputs, and the other layout a single complete-address input.
     */
    @Override
    protected int getLayout() {
        if (CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false))
            return R.layout.fragment_add_edit_address;
        else return R.layout.fragment_add_edit_address_without_hyperlocal;

    }

    /**
     * The field name of each entry fills the name, address or pincode rule, while the mobile rule
     * is chosen by mapped field name, so one entry can set both. A later entry with the same name
     * overwrites an earlier one.
     */
    boolean validate() {

        String nameRegex = "";
        String nameErrorMessage = "";
        String mobileRegex = "";
        String mobileErrorMessage = "";
        String addressRegex = "";
        String addressErrorMessage = "";
        String pincodeRegex = "";
        String pincodeErrorMessage = "";

        List<InputFieldInfo> addressFields = CoreLib.getGlobalNavigator().getGeoManager().getDefaultGeo().getAddressFields();

        for (InputFieldInfo inputFieldInfo : addressFields) {

            switch (inputFieldInfo.getFieldName()) {
                case "name":
                    nameRegex = inputFieldInfo.getRegex();
                    nameErrorMessage = inputFieldInfo.getErrorMessage();
                    break;

                case "address":
                    addressRegex = inputFieldInfo.getRegex();
                    addressErrorMessage = inputFieldInfo.getErrorMessage();
                    break;

                case "pincode":
                    pincodeRegex = inputFieldInfo.getRegex();
                    pincodeErrorMessage = inputFieldInfo.getErrorMessage();

            }
            if ("mobileNumber".equals(inputFieldInfo.getMappedFieldName())) {
                mobileRegex = inputFieldInfo.getRegex();
                mobileErrorMessage = inputFieldInfo.getErrorMessage();
            }
        }

        boolean isHyperlocalEnabled = CoreLib.getAppPreferences().getBoolean("PREF_IS_HYPER_LOCAL_ENABLED", false);

        // safeText yields an empty string for an absent field, so the checks below never see null
        // from the inputs.
        String name = safeText(inputName);
        String phone = safeText(inputPhone);
        String houseNo = safeText(inputHouseNo);
        String street = safeText(inputStreet);
        String pincode = safeText(inputPincode);
        String completeAddressText = safeText(completeAddress);

        // The mobile regex is matched against the number with the +91 prefix, while the length
        // check uses the bare input. For example, 9876543210 passes the length check and is
        // matched as +919876543210, whereas 98765 stops at the length check.
        String fullMobile = "+91" + phone;

        String fullAddress;

        if (isHyperlocalEnabled) {
            fullAddress = houseNo + street;
        } else {
            fullAddress = completeAddressText;
        }

        // Checks run in the order name, phone, address and, only with hyperlocal, pincode; the
        // first failure toasts its message and returns false, so one tap shows at most one error.
        if (isEmpty(name)) return showError(R.string.error_name);
        if (!name.matches(nameRegex)) return showError(nameErrorMessage);

        if (isEmpty(phone)) return showError(R.string.error_phone);
        if (phone.length() < 10) return showError(R.string.enter_valid_number);
        if (!fullMobile.matches(mobileRegex)) return showError(mobileErrorMessage);

        if (isHyperlocalEnabled) {

            // A blank house number or street fails before the regex, and the regex then sees the
            // two values joined with no separator: 12 and Main Road become 12Main Road.
            if (isEmpty(houseNo) || isEmpty(street)) return showError(addressErrorMessage);
            if (!fullAddress.matches(addressRegex)) return showError(addressErrorMessage);
            if (!pincode.matches(pincodeRegex)) return showError(pincodeErrorMessage);

        } else {

            if (isEmpty(completeAddressText)) return showError(addressErrorMessage);
            if (!fullAddress.matches(addressRegex)) return showError(addressErrorMessage);
        }

        return true;
    }


    /**
     * Input of only spaces counts as empty, so it gets the required-field error rather than a
     * regex error.
     */
    private boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Both overloads return false, so a check can show its toast and end validate() in one return
     * statement.
     */
    private boolean showError(int resId) {
        showToast(CoreLib.getAppContext().getString(resId));
        return false;
    }

    private boolean showError(String message) {
        showToast(message);
        return false;
    }

    /**
     * Guards both an unbound optional field and a null Editable.
     */
    private String safeText(AppCompatEditText field) {
        return field != null && field.getText() != null
                ? field.getText().toString()
                : "";
    }

    @Override
    public View getContentView() {
        return view;
    }

    /**
     * Builds a new wrapper around the container_empty_view child on each call.
     */
    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }
}
