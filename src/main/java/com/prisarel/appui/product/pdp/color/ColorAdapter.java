/*
 * Recycler adapter that shows color tiles: createView inflates the tile layout into a
 * ColorViewHolder with the adapter's current image tag, and updateView passes each ColorTransform
 * to that holder. The holder paints the tile's circle with the color code, scales the tile by the
 * item's status, and loads the swatch image. A tap on a status-4 item dispatches
 * COLOR_CLICKED_EVENT carrying the item, followed by a close event.
 */
package com.prisarel.appui.product.pdp.color;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.product.pdp.usecase.ColorTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class ColorAdapter extends AILAdapter.RecyclerAdapter<ColorAdapter.ColorViewHolder, ColorTransform> {

    public static final String COLOR_CLICKED_EVENT = "COLOR_CLICKED_EVENT";

    /**
     * Read only when a holder is created, so setPicassoTag must run before tiles are created for
     * them to get the tag.
     */
    protected String picassoTag;

    public ColorAdapter(Context context) {
        super(context);
    }

    @Override
    protected ColorViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ColorViewHolder(getLayoutInflater().inflate(R.layout.pdp_color_tile, parent, false), picassoTag);
    }

    @Override
    protected void updateView(ColorViewHolder viewHolder, ColorTransform item, int viewType) {
        viewHolder.update(item);
    }

    public void setPicassoTag(String picassoTag) {
        this.picassoTag = picassoTag;
    }

    public static final class ColorViewHolder extends AbstractViewHolder<ColorTransform> {

        /**
         * One event object per holder, reused for every click; each tap overwrites the item stored
         * in its extras.
         */
        final CoreEvent coreEvent = new CoreEvent(COLOR_CLICKED_EVENT, new Bundle());
        protected final String picassoTag;
        private int width;

        @BindView(R.id.color_item)
        AppCompatImageView colorItem;

        @BindView(R.id.swatch_image)
        AppCompatImageView swatchImage;

        public ColorViewHolder(View itemView, String picassoTag) {
            super(itemView);
            // The 48 size dimension in pixels, used as the target size when loading the swatch
            // image.
            width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.icon_size_48);
            this.picassoTag = picassoTag;
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.color_item, R.id.swatch_image})
        void onClick() {
            // Only items with status 4 respond; a tap on any other status does nothing.
            if (getData().getStatus() == 4) {
                coreEvent.getmExtra().putParcelable("EVENT_ARGUMENTS", getData());
                CoreLib.getmDispatcher().dispatchEvent(coreEvent);
                dispatchCloseEvent();
            }
        }

        @Override
        public void update(ColorTransform item) {
            super.update(item);

            // mutate() gives this tile its own drawable state, so recoloring it does not change
            // other tiles that share the same background.
            GradientDrawable bgShape = (GradientDrawable) colorItem.getBackground().mutate();
            bgShape.setColor(item.getColorCode());
            // A 1-pixel grey stroke at half opacity (alpha 0x80) outlines the circle.
            bgShape.setStroke(1, 0x80999999);

            // Statuses other than 3 return to the normal scale, so a recycled view does not
            // carry over the enlarged one.
            if (item.getStatus() == 4) {
                itemView.animate().scaleX(1).scaleY(1);
            } else if (item.getStatus() == 3) {
                // Status 3 grows the tile to 1.4 times its size, with an overshoot bounce.
                itemView.animate().setInterpolator(new OvershootInterpolator()).scaleX(1.4f).scaleY(1.4f);
            } else {
                itemView.animate().scaleX(1).scaleY(1);
            }

            swatchImage.setVisibility(item.swatchImageVisibility);
            // Loads the item's color image as a circle sized to the stored width.
            ImageRepositoryUtil.loadCircularColorImage(CoreLib.getAppContext(), width, item.getColorImage(), swatchImage);
        }
    }
}
