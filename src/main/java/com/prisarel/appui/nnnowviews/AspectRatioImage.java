/*
 * An ImageView whose size comes from a ViewAspectResolver reading XML attributes, and which holds
 * back Glide loads until it has been measured. loadImage either runs the request at once or parks
 * it in requestCreator. A later resolver-driven onMeasure records the new size through
 * updateSizeIfNeeded and runs the parked request. Each load is capped to the measured height. When
 * dispatchEvent is true, each load posts a LOADED_IMAGE_VIEW CoreEvent whether it succeeds or
 * fails. With no positive aspect ratio, measuring falls back to ImageView's own rules.
 */
package com.prisarel.appui.nnnowviews;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class AspectRatioImage extends AppCompatImageView implements ILoadImage {

    /**
     * Event name sent through the CoreLib dispatcher after every load attempt, successful or not.
     */
    public static final String LOADED_IMAGE_VIEW = "LOADED_IMAGE_VIEW";
    /**
     * Becomes true on the first resolver-driven measure and is never reset, so later loadImage
     * calls load immediately.
     */
    boolean doesViewBoundsUpdated;
    int imageHeight;
    int imageWidth;
    /**
     * Builder waiting for the first measured size; it is cleared once it has been run.
     */
    RequestBuilder requestCreator;
    /**
     * On by default; setDispatchEvent(false) silences the load events for this view only.
     */
    protected boolean dispatchEvent = true;

    public void setDispatchEvent(boolean dispatchEvent) {
        this.dispatchEvent = dispatchEvent;
    }

    final ViewAspectResolver resolver = new ViewAspectResolver();

    public AspectRatioImage(Context context) {
        this(context, null);
    }

    public AspectRatioImage(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AspectRatioImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            resolver.obtainAttributes(attrs, context);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The resolver returns null when no positive aspect ratio was set.
        Point measures = resolver.measure();
        if (measures == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(measures.x, measures.y);
            updateSizeIfNeeded(measures);
        }
    }

    private void updateSizeIfNeeded(Point measures) {
        // Only a change of size counts. For example, a second measure at the same 1080x540 does
        // nothing, while a change to 1080x600 updates the fields.
        if (measures.x != imageWidth || measures.y != imageHeight) {
            doesViewBoundsUpdated = true;
            imageHeight = measures.y;
            imageWidth = measures.x;
            if (requestCreator != null) {
                load(requestCreator);
                // Cleared so the same builder is not loaded again on a later size change.
                requestCreator = null;
            }
        }
    }

    @Override
    public void loadImage(RequestBuilder creator) {
        if (doesViewBoundsUpdated)
            load(creator);
        else
            this.requestCreator = creator;
    }

    private void load(RequestBuilder creator) {
        // Sizes the request from the measured height, so a 1080x540 view gives override(0, 540).
        // Both callbacks return false so that Glide still delivers the drawable or the error to
        // this view.
        creator.apply(new RequestOptions().dontAnimate().fitCenter().centerInside().override(0, imageHeight)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (dispatchEvent) {
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(LOADED_IMAGE_VIEW, null));
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (dispatchEvent) {
                    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(LOADED_IMAGE_VIEW, null));
                }
                return false;
            }
        }).into(this);
    }

    @Override
    public float getCrossMeasure() {
        // Returns the raw attribute value, which is -1 when the attribute is absent.
        return resolver.getAspectRatio();
    }
}
