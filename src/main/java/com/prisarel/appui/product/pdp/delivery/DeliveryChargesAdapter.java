/*
 * Renders delivery-charge entries as two kinds of rows, chosen by each DeliveryInfoTransform's
 * type. Header rows show the text plus a count; other rows show the text only. getItemViewType
 * feeds the item's type to createView, which inflates the matching layout, and updateView hands
 * the item to the holder's own update.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.delivery.charges.usecase.DeliveryInfoTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class DeliveryChargesAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, DeliveryInfoTransform> {

    public DeliveryChargesAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int type) {
        // Only HEADER gets the header layout; every other type value falls through to the plain
        // tile.
        if (type == DeliveryInfoTransform.HEADER) {
            return new DeliveryChargeHeader(getLayoutInflater().inflate(R.layout.delivery_charge_item_header_layout, parent, false));
        }
        return new DeliveryChargeTile(getLayoutInflater().inflate(R.layout.delivery_charge_description, parent, false));
    }

    @Override
    protected void updateView(AbstractViewHolder tile, DeliveryInfoTransform transform, int pos) {
        tile.update(transform);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's own type lets RecyclerView recycle header and plain holders
        // separately.
        return get(position).getType();
    }

    static class DeliveryChargeTile extends AbstractViewHolder<DeliveryInfoTransform> {
        @BindView(R.id.description)
        AppCompatTextView value;

        @Override
        public void update(DeliveryInfoTransform data) {
            value.setText(data.getText());
        }

        public DeliveryChargeTile(View view) {
            super(view);
            // ButterKnife picks the binding for the runtime class, so for a DeliveryChargeHeader
            // this one call also binds count.
            ButterKnife.bind(this, view);
        }
    }

    final static class DeliveryChargeHeader extends DeliveryChargeTile {
        @BindView(R.id.count_text)
        AppCompatTextView count;

        @Override
        public void update(DeliveryInfoTransform data) {
            // Sets the description text first, then the count line.
            super.update(data);
            count.setText(data.getCountText());
        }

        public DeliveryChargeHeader(View view) {
            super(view);
        }
    }
}
