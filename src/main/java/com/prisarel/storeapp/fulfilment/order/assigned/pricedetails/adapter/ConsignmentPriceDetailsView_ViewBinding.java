/*
 * Binds the title text of the consignment price details dialog on top of the list dialog bindings,
 * and clears it again on unbind.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.pricedetails.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.ListDialogView_ViewBinding;

public class ConsignmentPriceDetailsView_ViewBinding extends ListDialogView_ViewBinding {
    private ConsignmentPriceDetailsView target;

    public ConsignmentPriceDetailsView_ViewBinding(ConsignmentPriceDetailsView target, View source) {
        super(target, source);

        this.target = target;

        // Looks up the appui R.id.title as an AppCompatTextView; if the view is missing or has
        // another type, ButterKnife throws.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ConsignmentPriceDetailsView target = this.target;
        // A second unbind fails here, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;

        super.unbind();
    }
}
