/*
 * Shows a store's phone numbers as removable chips, reusing the base chip adapter and only
 * swapping in its own view holder. Tapping a chip puts the chip's position and its displayed
 * number into the extras of the holder's event. It then dispatches that event through the CoreLib
 * dispatcher, so a listener elsewhere can act on the removal.
 */
package com.prisarel.storeapp.storeinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipAdapter;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class RemovePhoneNumberAdapter extends ChipAdapter{

    public RemovePhoneNumberAdapter(Context context, String varientType, int max) {
        super(context,varientType,max);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(getPdpSizeTileLayout(),parent,false);
        return new ChipViewHolder(itemView);
    }

    public static final class ChipViewHolder extends ChipAdapter.ChipViewHolder {

        public ChipViewHolder(View itemView) {
            super(itemView);
            // The remove icon is always shown, and the whole chip layout is made clickable so a
            // tap anywhere on it reports the chip.
            remove.setVisibility(View.VISIBLE);
            layout.setClickable(true);
            layout.setOnClickListener(v->{
                // The position is read when the click happens, not when the holder was built, so
                // it follows the current layout of the list.
                event.getmExtra().putInt("position",getAdapterPosition());
                event.getmExtra().putString("phoneNumber", getData().getDisplayText());
                CoreLib.getmDispatcher().dispatchEvent(event);
            });
        }

        /**
         * Adds nothing to the base binding of the chip.
         */
        @Override
        public void update(ChipTransform chipTransform) {
            super.update(chipTransform);
        }


    }
}
