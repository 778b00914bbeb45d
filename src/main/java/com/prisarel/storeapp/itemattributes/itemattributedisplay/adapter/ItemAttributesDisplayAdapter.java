/*
 * Shows a read-only list of item attributes, one attribute_value_layout row per
 * ItemAttributesTransform. The base RecyclerAdapter calls createView to inflate a row and
 * updateView to bind it, and updateView just hands the item to the view holder, which writes the
 * attribute name into the header and the stored value into the value text.
 */
package com.prisarel.storeapp.itemattributes.itemattributedisplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class ItemAttributesDisplayAdapter extends AILAdapter.RecyclerAdapter<ItemAttributesDisplayAdapter.ItemAttributesViewHolder, ItemAttributesTransform> {
    public ItemAttributesDisplayAdapter(Context mContext){
        super(mContext);
    }

    @Override
    protected ItemAttributesDisplayAdapter.ItemAttributesViewHolder createView(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        return new ItemAttributesViewHolder(getLayoutInflater().inflate(R.layout.attribute_value_layout,parent,false));
    }

    @Override
    protected void updateView(ItemAttributesDisplayAdapter.ItemAttributesViewHolder holder, ItemAttributesTransform item, int position) {
        holder.update(item);
    }

    public class ItemAttributesViewHolder extends AbstractViewHolder<ItemAttributesTransform> {
        AppCompatTextView header, value;
        public ItemAttributesViewHolder(View view) {
            super(view);
            this.header = (AppCompatTextView) view.findViewById(R.id.attribute_header);
            this.value = (AppCompatTextView) view.findViewById(R.id.attribute_value);
        }

        @Override
        public void update(ItemAttributesTransform item) {
            super.update(item);
            header.setText(item.getName());
            // Shows whatever value is stored on the item, such as one typed or scanned in the
            // editable list; no validation or error state is shown in this list.
            value.setText(item.getEditTextValue());
        }
    }
}
