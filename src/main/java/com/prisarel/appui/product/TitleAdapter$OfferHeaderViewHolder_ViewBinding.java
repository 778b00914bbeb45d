/*
 * Binds the header holder's titleView to the promotion_title view, cast to AppCompatTextView, and
 * clears it on unbind; unbinding twice throws IllegalStateException.
 */
package com.prisarel.appui.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.prisarel.appui.R;

public class TitleAdapter$OfferHeaderViewHolder_ViewBinding implements Unbinder {
    private TitleAdapter.OfferHeaderViewHolder target;

    @UiThread
    public TitleAdapter$OfferHeaderViewHolder_ViewBinding(TitleAdapter.OfferHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if promotion_title is missing from the header layout or is not an
        // AppCompatTextView.
        target.titleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.promotion_title, "field 'titleView'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleAdapter.OfferHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
    }
}
