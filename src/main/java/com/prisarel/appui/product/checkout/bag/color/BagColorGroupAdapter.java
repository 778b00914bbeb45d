/*
 * Color group adapter for the bag that gives position 0 its own view type. It keeps the currently
 * selected color and pushes it into a GroupWithHeaderViewHolder on every bind. That holder titles
 * itself with the color name, and its done button dispatches COLOR_SELECTION_DONE_EVENT.
 */
package com.prisarel.appui.product.checkout.bag.color;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.color.ColorGroupAdapter;
import com.prisarel.appui.product.pdp.usecase.ColorGroupTransform;
import com.prisarel.appui.product.pdp.usecase.ColorTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

/**
 * Custom ColorGroupAdapter For Bag to show a custom header at the top of color list
 */
@Deprecated
public class BagColorGroupAdapter extends ColorGroupAdapter {
    public static final String COLOR_SELECTION_DONE_EVENT = "COLOR_SELECTION_DONE_EVENT";
    private static final int GROUP_WITH_HEADER = 1;
    private static final int GROUP = 2;
    private ColorTransform selectedColorGroup;

    public BagColorGroupAdapter(Context context, int resourceId, String picassoTag, ColorTransform selectedColorGroup) {
        super(context, resourceId, picassoTag);
        this.selectedColorGroup = selectedColorGroup;
    }

    @Override
    protected ColorGroupViewHolder createView(ViewGroup parent, int viewType) {
        // Delegates unchanged, so the parent adapter decides which holder class each view type
        // gets.
        return super.createView(parent, viewType);
    }

    @Override
    protected void updateView(ColorGroupViewHolder viewHolder, ColorGroupTransform colorGroupTransform, int position) {

        if (viewHolder instanceof GroupWithHeaderViewHolder)
            ((GroupWithHeaderViewHolder) viewHolder).selectedGroup = selectedColorGroup;
        super.updateView(viewHolder, colorGroupTransform, position);
    }

    public void setSelectedColorGroup(ColorTransform selectedColorGroup) {
        this.selectedColorGroup = selectedColorGroup;
        // Rebinds only the first row, which is where the header holder sits.
        notifyItemChanged(0);

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to 1 and every other position maps to 2.
        return position == 0 ? GROUP_WITH_HEADER : GROUP;

    }


    public final class GroupWithHeaderViewHolder extends ColorGroupViewHolder {

        private ColorTransform selectedGroup;
        /**
         * One event per holder, built with null extras and reused for every click.
         */
        private CoreEvent event = new CoreEvent(COLOR_SELECTION_DONE_EVENT, null);

        public GroupWithHeaderViewHolder(View itemView, String picassoTag) {
            super(itemView,picassoTag);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cta_done)
        void onDone() {
            CoreLib.getmDispatcher().dispatchEvent(event);
        }

        @Override
        public void update(ColorGroupTransform colorGroupTransform) {
            super.update(colorGroupTransform);
            // The title is overwritten only when a group is selected. For example, a color named
            // "Navy" gives "Colour: Navy"; otherwise the parent's title stays.
            if (selectedGroup != null) {
                colorGroupView.getTitleView().setText("Colour: " + selectedGroup.getColorName());
            }

        }
    }

 }
