/*
 * Adapts a list of SameStoreProduct items to RecyclerView rows, inflating the same-store product
 * layout for each holder. Binding is handed to a SameStoreProductView that wraps the row. The
 * picasso tag given to the constructor is passed to every holder and on to each update call.
 */
package com.prisarel.storeapp.orderconfirm.posinvoice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.orderconfirm.SameStoreProduct;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class SameStoreProductAdapter extends
        AILAdapter.RecyclerAdapter<SameStoreProductAdapter.ViewHolder,
                SameStoreProduct> {


    String picassoTag;

    public SameStoreProductAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewtype) {
        View view = getLayoutInflater().inflate(R.layout.samestore_pos_dialog_product_layout, parent, false);
        return new ViewHolder(view, picassoTag);
    }

    @Override
    protected void updateView(ViewHolder viewHolder, SameStoreProduct dataItem, int pos) {
        viewHolder.update(dataItem);
    }

    public class ViewHolder extends AbstractViewHolder<SameStoreProduct> {

        SameStoreProductView sameStoreProductView;

        public ViewHolder(View itemView, String picTag) {
            super(itemView);
            sameStoreProductView = new SameStoreProductView(itemView);
            // ViewHolder is an inner class, so this writes the enclosing adapter's picassoTag
            // field. The value is the one createView read from that same field.
            picassoTag = picTag;

        }

        @Override
        public void update(SameStoreProduct sameStoreProduct) {
            super.update(sameStoreProduct);
            // The base update runs first. Then the wrapped view redraws every field for the new
            // item, because holders are reused across positions.
            sameStoreProductView.update(sameStoreProduct, picassoTag);
        }
    }


}
