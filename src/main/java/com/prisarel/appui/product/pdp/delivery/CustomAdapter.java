/*
 * Shows saved addresses as selectable tiles. Each tile shows the name with its pin code, a default
 * label, the address text and whether a precise location is stored. A tap on a tile or on its
 * radio button goes through handleSelection. That method flips the tapped address's selected flag,
 * clears the previously tracked address, records the new position in selected and redraws the
 * whole list. Each change is broadcast through the CoreLib dispatcher as ADDRESS_SELECTION_EVENT,
 * carrying the pin code and whether an address is now selected.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    /**
     * Backing addresses are kept by reference, not copied, and the adapter changes their selected
     * flags in place, so whoever holds these objects sees the selection too.
     */
    List<MyAddressVO> list;
    /**
     * Position of the tracked selected address, or -1 when none is tracked. It starts at 0, so the
     * first tap on another row clears item 0's flag.
     */
    private int selected = 0;

    public CustomAdapter(List<MyAddressVO> list) {
        this.list = list;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.user_address_tile_pdp, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final MyAddressVO data = list.get(position);
        String pinCode = "";
        // The pin code is appended only when present. For example, name "Home" with pin "123456"
        // shows "Home, 123456", while a null or empty pin shows just "Home".
        if (data.getPincode() != null && !data.getPincode().isEmpty()) {
            pinCode = ", " + data.getPincode();
        }
        viewHolder.name.setText(data.getName() + pinCode);
        viewHolder.name.setTag(data.getAddressId());
        viewHolder.defaultText.setText(data.getDefaultString());
        viewHolder.descriptionText.setText(data.getAddressString());
        // Both the radio button and the tile background follow the address's own selected flag,
        // not the selected field.
        viewHolder.chooseAddressButton.setChecked(data.isSelected());
        viewHolder.root.setBackgroundResource(data.isSelected() ? R.drawable.background_rounded_corner_filled : R.drawable.background_rounded_corner_outline);
        // A latitude of exactly 0 is treated as no precise location; any other value shows the
        // green "available" badge.
        if (data.getLatitude() != 0) {
            viewHolder.preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_available));
            viewHolder.preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.green_precise_location));
            viewHolder.preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_avail);
            Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_green);
            viewHolder.preciseLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            viewHolder.preciseLocation.setText(CoreLib.getAppContext().getString(R.string.precise_location_not_available));
            viewHolder.preciseLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(), R.color.red_precise_location));
            viewHolder.preciseLocation.setBackgroundResource(R.drawable.background_rounded_corner_precise_location_not_avail);
            Drawable drawable = ContextCompat.getDrawable(CoreLib.getAppContext(), R.drawable.ic_location_red);
            viewHolder.preciseLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Both listeners capture the position at bind time; the full redraw after every selection
        // rebinds them with current positions.
        viewHolder.itemView.setOnClickListener(v -> handleSelection(data, position));
        viewHolder.chooseAddressButton.setOnClickListener(v -> handleSelection(data, position));
    }

    /**
     * Example: with selected at 0, tapping position 2 marks it selected, clears item 0 and sets
     * selected to 2. Tapping position 2 again unselects it and sets selected to -1, with no other
     * item touched.
     */
    void handleSelection(MyAddressVO data, int position) {
        data.setSelected(!data.isSelected());
        // Skipped when the tapped item is the tracked one, since its flag was just toggled above,
        // and when nothing is tracked.
        if (position != getSelected() && getSelected() != -1) {
            list.get(getSelected()).setSelected(false);
        }
        // Passes the toggled flag, so a deselection clears the tracked position instead of keeping
        // it.
        updateSelection(position, data.isSelected());
        Bundle bundle = new Bundle();
        bundle.putString("PIN_CODE", data.getPincode());
        bundle.putBoolean("IS_ADDRESS_SELECTED", data.isSelected());
        // Sent after the flags are updated. DeliveryDetailsFragment listens for this while resumed
        // and hands the pin code and flag to its presenter.
        CoreEvent event = new CoreEvent("ADDRESS_SELECTION_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView name;
        AppCompatTextView defaultText;
        AppCompatTextView descriptionText;
        AppCompatRadioButton chooseAddressButton;
        AppCompatTextView preciseLocation;
        RelativeLayout root;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name_text);
            defaultText = v.findViewById(R.id.default_text);
            descriptionText = v.findViewById(R.id.address_description);
            chooseAddressButton = v.findViewById(R.id.choose_address_button);
            preciseLocation = v.findViewById(R.id.precise_location);
            root = v.findViewById(R.id.root);
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Stores the position only when selected is true, otherwise -1, then rebinds every row because
     * up to two tiles change look.
     */
    public void updateSelection(int selectedItemPosition, boolean selected) {
        if (selected) {
            this.selected = selectedItemPosition;
        } else {
            this.selected = -1;
        }
        notifyDataSetChanged();
    }
}
