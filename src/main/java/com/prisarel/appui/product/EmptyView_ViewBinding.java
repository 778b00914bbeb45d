/*
 * Wires an EmptyView to its inflated layout. It looks up the scan button and error text in the
 * source view, stores them in the view's fields, and attaches debounced click listeners that call
 * onClick and onScanClick. unbind reverses this, clearing the fields and the listeners so the view
 * and its layout can be released.
 */
package com.prisarel.appui.product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prisarel.appui.R;

public class EmptyView_ViewBinding implements Unbinder {
    private EmptyView target;

    private View buttonScanCtaView;
    private View textErrorView;

    @UiThread
    public EmptyView_ViewBinding(final EmptyView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field, when the id is absent from the layout, so the
        // layout must contain both ids.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.button_scan_cta, "field 'cta'");
        target.cta = view;
        buttonScanCtaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.text_error, "field 'errorText' and method 'onScanClick'");
        target.errorText = butterknife.internal.Utils.castView(view, R.id.text_error, "field 'errorText'", TextView.class);

        textErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyView target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cta = null;
        target.errorText = null;

        buttonScanCtaView.setOnClickListener((View.OnClickListener) null);
        buttonScanCtaView = null;
        textErrorView.setOnClickListener((View.OnClickListener) null);
        textErrorView = null;

    }
}
