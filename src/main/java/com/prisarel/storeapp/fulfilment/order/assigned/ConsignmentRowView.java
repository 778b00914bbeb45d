/*
 * Lays out a consignment's attribute cells on a grid whose span count equals the usable screen
 * width in pixels, so each cell's span is a width in pixels.
 */
package com.prisarel.storeapp.fulfilment.order.assigned;

import android.os.Handler;
import android.view.View;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.view.ConsignmentAttributesView;
import com.daldelia.arvind.CoreLib;

public class ConsignmentRowView extends ConsignmentAttributesView {
    public ConsignmentRowView(View view, boolean showAttribute, Handler handler, int containerWidth) {
        super(view, showAttribute, handler, containerWidth);
    }

    @Override
    protected void init() {
        super.init();
        // Usable width is the screen width minus a medium margin on both sides; for example, 1080
        // px with a 16 px margin gives 1080 - 32 = 1048 spans.
        int availableWdth = CoreLib.getActualWidth() - getView().getResources().getDimensionPixelSize(R.dimen.vertical_margin_medium) * 2;
        layoutManager.setSpanCount(availableWdth);
    }

    @Override
    public void update(AttributeRowTransform data) {
        super.update(data);

    }


    @Override
    protected int getSpanCount(int position) {
        // Each cell's span comes from its own item, in the same pixel units as the span count set
        // in init.
        return adapter.get(position).getSpanCount();
    }
}
