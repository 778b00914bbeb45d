/*
 * Shows one source's OTP row and lets the user request a fresh OTP. update fills the row from a
 * ReturnOTPTransform. The button clears the error and dispatches FETCH_OTP with the source name.
 * The view listens for GET_OTP_EVENT from init until onDestroyView and redraws only when the
 * event's source matches its own. Both paths end in updateUI, which either shows the OTP or masks
 * it and shows the error.
 */
package com.prisarel.appui.returnotp.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.returnotp.business.transform.ReturnOTPTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;

public class ReturnOTPItemView extends BaseModelView<ReturnOTPTransform> implements EventListener {

    @BindView(R.id.source)
    AppCompatTextView source;

    @BindView(R.id.otp)
    AppCompatTextView otp;

    @BindView(R.id.date)
    AppCompatTextView lastModifiedDate;

    @BindView(R.id.error)
    AppCompatTextView error;

    @BindView(R.id.cta_otp)
    AppCompatTextView ctaOTP;

    public ReturnOTPItemView(View view) {
        super(view);
    }

    @OnClick(R.id.cta_otp)
    void onClick() {
        error.setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putString("source", data.getSourceName());
        CoreEvent event = new CoreEvent("FETCH_OTP", args);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in init; without it a destroyed row would keep receiving
        // GET_OTP_EVENT.
        CoreLib.getmDispatcher().removeEventListener("GET_OTP_EVENT", this);
        super.onDestroyView();
    }

    @Override
    public void update(ReturnOTPTransform _data) {
        this.data = _data;
        source.setText(this.data.getSourceName());

        updateUI(data.isOtpFound(), data.getOtp(), data.getLastModifiedDate(), data.getErrorMessage());
    }

    /**
     * Found shows the OTP in black with the refresh label; not found masks it as six gray
     * asterisks, shows the error with null turned into empty text, and uses the get label. A null
     * or empty date shows the today string, and any other date goes through DateUtils.
     */
    void updateUI(boolean _isOtpFound, String _otp, String _lastModifiedDate, String _error) {
        if (_isOtpFound) {
            error.setVisibility(View.GONE);
            otp.setText(_otp);
            ctaOTP.setText(CoreLib.getAppContext().getString(R.string.return_otp_refresh));
            otp.setTextColor(CoreLib.getAppContext().getResources().getColor(R.color.black));
        } else {
            otp.setText("******");
            otp.setTextColor(CoreLib.getAppContext().getResources().getColor(R.color.gray_color_cccccc));
            error.setVisibility(View.VISIBLE);
            _error = (_error == null) ? "" : _error;
            error.setText(_error);
            ctaOTP.setText(CoreLib.getAppContext().getString(R.string.return_otp_get));
        }

        if (_lastModifiedDate == null || _lastModifiedDate.isEmpty()) {
            lastModifiedDate.setText(CoreLib.getAppContext().getString(R.string.return_otp_today));
        } else {
            _lastModifiedDate = DateUtils.getFormattedDateStringWithText(_lastModifiedDate);
            lastModifiedDate.setText(_lastModifiedDate);
        }
    }

    @Override
    protected void init() {
        CoreLib.getmDispatcher().addEventListener("GET_OTP_EVENT", this);
        super.init();
    }

    @Override
    protected int getLayout() {
        return R.layout.return_otp_item;
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase("GET_OTP_EVENT")) {
            CoreEvent coreEvent = (CoreEvent) event;

            // A missing source key yields an empty string, which the next check rejects, so events
            // without a source are ignored.
            String source = (coreEvent.getmExtra().containsKey("source")) ? coreEvent.getmExtra().getString("source") : "";

            // Every live row hears the event, but only the row whose source name matches, ignoring
            // case, updates; data must already be set by update.
            if (!source.isEmpty() && data.getSourceName().equalsIgnoreCase(source)) {
                String otp = (coreEvent.getmExtra().containsKey("otpVal")) ? coreEvent.getmExtra().getString("otpVal") : "";
                String errorMessage = (coreEvent.getmExtra().containsKey("errorMessage")) ? coreEvent.getmExtra().getString("errorMessage") : "";
                String lastModifiedDate = (coreEvent.getmExtra().containsKey("lastModifiedDate")) ? coreEvent.getmExtra().getString("lastModifiedDate") : "";

                // Found comes from the payload itself: an otpVal that is missing or "" gives
                // false, so the row masks the OTP and shows errorMessage. The event's date follows
                // the same rule, where empty means today.
                boolean isOtpFound = otp != null && !otp.isEmpty();
                updateUI(isOtpFound, otp, lastModifiedDate, errorMessage);
            }
        }
    }
}
