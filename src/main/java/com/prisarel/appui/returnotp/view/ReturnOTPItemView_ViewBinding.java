/*
 * Wires ReturnOTPItemView's fields to views looked up by id under the given root. Clicks on the
 * cta_otp view go to the view's onClick through a debouncing listener. unbind undoes this once by
 * nulling the fields and dropping the click listener, and a second call throws
 * IllegalStateException.
 */
package com.prisarel.appui.returnotp.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ReturnOTPItemView_ViewBinding implements Unbinder {
    private ReturnOTPItemView target;

    private View ctaOtpView;

    public ReturnOTPItemView_ViewBinding(ReturnOTPItemView target, View source) {
        this.target = target;

        target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", AppCompatTextView.class);
        target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", AppCompatTextView.class);
        target.lastModifiedDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'lastModifiedDate'", AppCompatTextView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", AppCompatTextView.class);
        View view;
        // Looked up untyped first, so the same View can fill ctaOTP and also be kept in ctaOtpView
        // for detaching the listener in unbind.
        view = Utils.findRequiredView(source, R.id.cta_otp, "field 'ctaOTP' and method 'onClick'");
        target.ctaOTP = Utils.castView(view, R.id.cta_otp, "field 'ctaOTP'", AppCompatTextView.class);
        ctaOtpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ReturnOTPItemView target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.source = null;
        target.otp = null;
        target.lastModifiedDate = null;
        target.error = null;
        target.ctaOTP = null;

        // Clearing the listener stops the view from calling back into a target whose fields are
        // now null.
        ctaOtpView.setOnClickListener(null);
        ctaOtpView = null;
    }
}
