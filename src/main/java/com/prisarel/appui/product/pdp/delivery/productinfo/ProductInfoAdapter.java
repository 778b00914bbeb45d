/*
 * Recycler adapter that shows one tile per ProductInfoTransform, each tile a tappable title
 * header. The base adapter calls createView to inflate a pdp_info_tile and updateView to bind
 * data. Tapping a header dispatches PRODUCT_INFO_CLICK_EVENT through CoreLib's dispatcher,
 * carrying the tile's position in the event's extras. Because update writes that position, a
 * holder must be bound before its click sends anything meaningful.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.product.pdp.usecase.ProductInfoTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class ProductInfoAdapter extends AILAdapter.RecyclerAdapter<ProductInfoAdapter.ProductInfoHolder, ProductInfoTransform>
{
    /**
     * Name that listeners on the dispatcher match against to recognise a tile tap.
     */
    public static final String PRODUCT_INFO_CLICK_EVENT = "PRODUCT_INFO_CLICK_EVENT";

    public ProductInfoAdapter(Context context)
    {
        super(context);
    }

    @Override
    protected ProductInfoHolder createView(ViewGroup parent, int viewType)
    {
        return new ProductInfoHolder(getLayoutInflater().inflate(R.layout.pdp_info_tile,parent,false));
    }

    @Override
    protected void updateView(ProductInfoHolder holder, ProductInfoTransform data, int position)
    {
        holder.update(data);
    }

    final class ProductInfoHolder extends AbstractViewHolder<ProductInfoTransform>
    {
        @BindView(R2.id.header)
        AppCompatTextView header;

        /**
         * One event object per holder, reused on every click; its bundle is overwritten on each
         * bind, so a recycled holder reports its latest position.
         */
        private final CoreEvent event = new CoreEvent(PRODUCT_INFO_CLICK_EVENT,new Bundle());


        public ProductInfoHolder(View itemView)
        {
            super(itemView);
            // Also wires the header's click to onItemclick through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.header)
        void onItemclick()
        {
            CoreLib.getmDispatcher().dispatchEvent(event);
        }


        @Override
        public void update(ProductInfoTransform data)
        {
            super.update(data);
            // Written on every bind, so the next click sends this holder's current position under
            // "ADAPTER_POSITION" rather than one from an earlier binding.
            event.getmExtra().putInt("ADAPTER_POSITION",getCurrentPosition());
            header.setText(data.getTitle());

            itemView.invalidate();
        }
    }

}
