/*
 * Two-level list. The outer adapter shows one row per ProductSubInfoTransform, each row with a
 * title that may be hidden and a nested list of description lines. Each row holder owns a
 * DescriptionAdapter that shows every description string through
 * TitleAdapter.OfferHeaderViewHolder. The base adapter calls createView to inflate and updateView
 * to bind.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.product.TitleAdapter;
import com.prisarel.appui.product.pdp.usecase.ProductSubInfoTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class ProductInfoSubItemAdapter extends AILAdapter.RecyclerAdapter<ProductInfoSubItemAdapter.SubItemViewHolder, ProductSubInfoTransform> {
    public ProductInfoSubItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected SubItemViewHolder createView(ViewGroup parent, int viewType) {
        return new SubItemViewHolder(getLayoutInflater().inflate(R.layout.product_info_sub_item, parent, false));
    }

    @Override
    protected void updateView(SubItemViewHolder vh, ProductSubInfoTransform data, int position) {
        vh.update(data);
    }

    public static final class DescriptionAdapter extends AILAdapter.RecyclerAdapter<TitleAdapter.OfferHeaderViewHolder, String> {

        public DescriptionAdapter(Context context) {
            super(context);
        }

        @Override
        protected TitleAdapter.OfferHeaderViewHolder createView(ViewGroup parent, int viewType) {
            return new TitleAdapter.OfferHeaderViewHolder(getLayoutInflater().inflate(R.layout.product_sub_info_description, parent, false),"");
        }

        /**
         * The string reaches the holder through setTitle, and update is then called with null.
         */
        @Override
        protected void updateView(TitleAdapter.OfferHeaderViewHolder vh, String data, int position) {
            vh.setTitle(data);
            vh.update(null);
        }
    }

    public static final class SubItemViewHolder extends AbstractViewHolder<ProductSubInfoTransform> {
        /**
         * One description adapter per row, created before binding so it is ready when the
         * description list is set up.
         */
        DescriptionAdapter adapter;
        @BindView(R2.id.header)
        AppCompatTextView header;
        @BindView(R2.id.list_description)
        RecyclerView description;

        public SubItemViewHolder(View view) {
            super(view);
            adapter = new DescriptionAdapter(view.getContext());
            // Must come before the description setup below, which dereferences the bound field.
            ButterKnife.bind(this, view);
            description.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            description.setAdapter(adapter);
            // The nested list does not take part in nested scrolling, so scrolling is handled by
            // the enclosing sub_info_list.
            description.setNestedScrollingEnabled(false);
        }

        @Override
        public void update(ProductSubInfoTransform data) {
            super.update(data);
            header.setText(data.getTitle());
            // titleVisibility is passed straight to setVisibility, so it must be one of View's
            // visibility constants.
            header.setVisibility(data.titleVisibility);
            // Replaces the row's lines on every bind, so a recycled row never shows an earlier
            // row's descriptions.
            adapter.setDataprovider(data.getDescription());
        }
    }
}
