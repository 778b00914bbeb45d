/*
 * Binds ChipSelectionDialogView's fields and click handlers on top of the bindings that
 * ListDialogView_ViewBinding sets up, and removes them again in unbind. The superclass constructor
 * runs first, so base fields exist before these lookups. unbind clears this class's fields and
 * listeners before calling super.unbind(), reversing construction order. The done button and the
 * change link both route their clicks to the same onDoneClick, which tells them apart by view id.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.ListDialogView_ViewBinding;

public class ChipSelectionDialogView_ViewBinding extends ListDialogView_ViewBinding {
    private ChipSelectionDialogView target;

    private View ctaChangeView;

    private View ctaDoneView;

    public ChipSelectionDialogView_ViewBinding(final ChipSelectionDialogView target, View source) {
        // Base bindings are made first. Any required view missing from the layout makes Utils
        // throw during construction.
        super(target, source);
        this.target = target;

        View view;
        target.headerText = Utils.findRequiredViewAsType(source, R.id.text_title, "field \'headerText\'", AppCompatTextView.class);
        // cta_done is looked up once for both the ctaText field and the click handler, and kept in
        // ctaDoneView so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.cta_done, "field \'ctaText\' and method \'onDoneClick\'");
        target.ctaText = Utils.castView(view, R.id.cta_done, "field \'ctaText\'", AppCompatTextView.class);
        ctaDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so onDoneClick can compare its id against
                // cta_done.
                target.onDoneClick(clicked);
            }
        });
        target.txtPackageId = Utils.findRequiredViewAsType(source, R.id.txt_package_id, "field \'txtPackageId\'", AppCompatTextView.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.size_select_error_message, "field \'errorMessage\'", AppCompatTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.container_scroller, "field \'scrollView\'", NestedScrollView.class);
        // Bound as a plain View, so no type cast is checked for this field.
        target.containerPackage = Utils.findRequiredView(source, R.id.container_package_info, "field \'containerPackage\'");
        target.rootInputLayout = Utils.findRequiredViewAsType(source, R.id.root_input, "field \'rootInputLayout\'", LinearLayout.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.et_enter_comments, "field \'comments\'", AppCompatEditText.class);
        // cta_txt_change has no field on the target. Its view is kept only so unbind can remove
        // this listener.
        view = Utils.findRequiredView(source, R.id.cta_txt_change, "method \'onDoneClick\'");
        ctaChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDoneClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChipSelectionDialogView target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.ctaText = null;
        target.txtPackageId = null;
        target.errorMessage = null;
        target.scrollView = null;
        target.containerPackage = null;
        target.rootInputLayout = null;
        target.comments = null;

        ctaDoneView.setOnClickListener(null);
        ctaDoneView = null;
        ctaChangeView.setOnClickListener(null);
        ctaChangeView = null;

        super.unbind();
    }
}
