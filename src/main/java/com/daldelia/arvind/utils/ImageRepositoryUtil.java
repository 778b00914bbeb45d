/*
 * Static helpers that build fresh Glide RequestOptions on each call and start a load into an
 * ImageView, a notification's RemoteViews, or only the cache, with no state shared between calls.
 * Models are URLs, resource ids, a byte array or a color string, and the options combine
 * placeholders, error images, size overrides, crops, priority and disk-cache strategy. Several URL
 * variants start the load only when viewTAG is non-empty, while the rest ignore it. Some requests
 * are bound to the caller's Context, others to the application context from CoreLib. Most methods
 * log the model through AppLogger first, and one overload reports the outcome through Callback.
 */
package com.daldelia.arvind.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.Target;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  Glide repository, helps to cache and maintain the images.
 */

public final class ImageRepositoryUtil {

    /**
     * Requests the image at overrideWidth pixels wide while keeping the source height, with
     * placeHolder shown until it arrives.
     */
    public static final void loadImage(Context context, String imageUrl, int overrideWidth, int placeHolder, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);

        // A null or empty viewTAG skips the request entirely, so the ImageView keeps whatever it
        // showed before.
        if (viewTAG != null && !viewTAG.isEmpty()) {
            RequestOptions options = new RequestOptions().override(overrideWidth, Target.SIZE_ORIGINAL).placeholder(placeHolder);
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * Keeps the source width and sizes the height by the value passed as newWidth, with
     * placeHolder shown meanwhile.
     */
    public static final void loadImageFitHeight(Context context, String imageUrl, int newWidth, int placeHolder, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);

        // Options are built before the viewTAG check here, so they are created even when no load
        // follows.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, newWidth).placeholder(placeHolder);

        if (viewTAG != null && !viewTAG.isEmpty()) {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * Same as the six-argument variant, plus errorImage shown when the load fails.
     */
    public static final void loadImageFitHeight(Context context, String imageUrl, int newWidth, int placeHolder, ImageView imageView, String viewTAG, int errorImage) {

        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, newWidth).error(errorImage).placeholder(placeHolder);

        if (viewTAG != null && !viewTAG.isEmpty()) {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * Loads with no size override, showing errorImage on failure; the request starts only for a
     * non-empty viewTAG.
     */
    public static final void loadSameStoreImage(Context context, String imageUrl, int newWidth, ImageView imageView, String viewTAG, int errorImage) {

        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().error(errorImage).placeholder(newWidth);

        if (viewTAG != null && !viewTAG.isEmpty()) {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * centerInside scales the image down to fit within the target without cropping, and the height
     * is capped by the given value.
     */
    public static final void loadFitGuideImage(Context context, String imageUrl, int newWidth, int placeHolder, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);

        RequestOptions options = new RequestOptions().centerInside().override(Target.SIZE_ORIGINAL, newWidth).placeholder(placeHolder);

        if (viewTAG != null && !viewTAG.isEmpty()) {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * Unlike the override variants above, this one ignores viewTAG and always starts the load,
     * cropping to fill the view.
     */
    public static final void loadImage(Context context, String imageUrl, int fallbackResId, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(fallbackResId);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * Always loads regardless of viewTAG, with dontTransform set on the options after centerCrop.
     */
    public static final void loadImageDoNotTransform(Context context, String imageUrl, int fallbackResId, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().centerCrop().dontTransform().placeholder(fallbackResId);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    /**
     * Loads a drawable resource id rather than a URL, cropping to fill the view; the log line
     * prints the numeric id.
     */
    public static final void loadImage(Context context, int resource, int fallbackResId, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", resource + " Resource");
        RequestOptions options = new RequestOptions().centerCrop().placeholder(fallbackResId);
        Glide.with(context).load(resource).apply(options).into(imageView);
    }

    public static final void loadImage(Context context, int resource, ImageView imageView, String viewTAG, boolean crossfade) {
        AppLogger.debug("Glide", resource + " Resource");
        RequestOptions options = new RequestOptions().centerCrop();

        // When the flag is true the load applies centerCrop; when false it goes out with Glide's
        // default options.
        if (crossfade)
            Glide.with(context).load(resource).apply(options).into(imageView);
        else
            Glide.with(context).load(resource).into(imageView);

    }

    /**
     * Resource-id counterpart of the URL overrideWidth variant, but it loads regardless of
     * viewTAG.
     */
    public static final void loadImage(Context context, int resource, int placeholderResId, int overrideWidth, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", resource + " Resource");
        RequestOptions options = new RequestOptions().override(overrideWidth, Target.SIZE_ORIGINAL).placeholder(placeholderResId);
        Glide.with(context).load(resource).apply(options).into(imageView);
    }

    /**
     * Only a placeholder is set, so the image keeps its own scaling with no crop or size override.
     */
    public static final void loadImageNoFit(Context context, String imageUrl, int fallbackResId, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().placeholder(fallbackResId);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }

    public static final void loadImageImediateToFit(Context context, String imageUrl, int fallbackResId, ImageView imageView) {
        AppLogger.debug("Glide", imageUrl);
        // IMMEDIATE is Glide's highest request priority, so this load is scheduled ahead of HIGH
        // and NORMAL requests.
        RequestOptions options = new RequestOptions().priority(Priority.IMMEDIATE).placeholder(fallbackResId);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * Loads the image and reports the result to the given callback.
     */

    public static final void loadImage(Context context, String imageUrl, int fallbackResId, ImageView imageView, String viewTAG, final Callback callback) {
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().placeholder(fallbackResId).centerCrop();
        // Both listener methods return false so Glide still places the loaded image or the error
        // state on the ImageView after the callback runs; callback must be non-null, since it is
        // invoked without a check.
        Glide.with(context).load(imageUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onError();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess();
                return false;
            }
        }).into(imageView);
    }

    /**
     * Loads with the placeholder only; no crop is applied here.
     */
    public static final void loadImage(Context context, String imageUrl, int fallbackResId, ImageView imageView, String viewTAG, final Callback callback, boolean b) {
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().placeholder(fallbackResId);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * The caller's Transformation is applied to the decoded image, with fallbackResId as
     * placeholder.
     */
    public static final void loadImageNoFitTransform(Context context, String imageUrl, int fallbackResId, Transformation transform, ImageView imageView, String viewTAG) {
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().placeholder(fallbackResId).transform(transform);
        Glide.with(context).load(imageUrl).apply(options).into(imageView);
    }


    /**
     * Preloads the image with high priority, caching all versions on disk.
     */
    public static final void fetchGlobalImage(String imageUrl) {

        // submit() starts the load with no view, only warming the cache, and the returned future
        // is not kept; DiskCacheStrategy.ALL stores both the original data and the decoded
        // resource, so a later load of the same URL, even at another size, can be served from
        // disk.
        AppLogger.debug("Glide", imageUrl);
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The application context keeps this request independent of any activity or fragment
        // lifecycle.
        Glide.with(CoreLib.getAppContext()).load(imageUrl).apply(options).submit();
    }

    public static final void loadGlobalImage(String imageUrl, ImageView view) {

        AppLogger.debug("Glide", imageUrl);
        // RESOURCE caches only the decoded, resized result, so a later request needs the same size
        // and options to hit the disk cache.
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(CoreLib.getAppContext()).load(imageUrl).apply(options).into(view);
    }


    /**
     * Loads a resource id with Glide's default options through the application context, with no
     * logging.
     */
    public static final void loadGlobalImage(int resourceId, ImageView view) {
        Glide.with(CoreLib.getAppContext()).load(resourceId).into(view);
    }

    /**
     * Default options on the application context; nothing is logged.
     */
    public static final void loadImage(String imageUrl, ImageView view) {
        Glide.with(CoreLib.getAppContext()).load(imageUrl).into(view);
    }

    public static final void loadNotification(Context context, int notificationTargetId, RemoteViews contentView, Notification notification, int imageId, String url) {
        // NotificationTarget puts the bitmap into the imageId view of contentView and re-posts the
        // notification under notificationTargetId; asBitmap is needed because RemoteViews take a
        // Bitmap, not a Drawable.
        NotificationTarget notificationTarget = new NotificationTarget(context, notificationTargetId, contentView, notification, imageId);

        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .into(notificationTarget);
    }

    public static final void loadImageForAppUpdate(Context context, int resId, int overrideWidth, ImageView imageView) {
        AppLogger.debug("Glide", resId + " Resource");
        // No placeholder here, so the view stays blank until the resource is decoded.
        RequestOptions options = new RequestOptions().override(overrideWidth, Target.SIZE_ORIGINAL);
        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    public static final void loadCircularColorImage(Context context, int resrc, String color, ImageView view) {
        // resrc is used as both width and height, e.g. 48 gives a 48x48 request that circleCrop
        // then clips to a circle; the color string itself is handed to Glide as the model, and
        // autoClone makes later changes to these options work on a copy.
        RequestOptions options = new RequestOptions().override(resrc, resrc).circleCrop().autoClone();
        Glide.with(context).load(color).apply(options).into(view);
    }

    public static final void loadCircularImage(Context context, int fallbackId, String url, ImageView view) {
        // circleCrop clips the image to a circle inscribed in its bounds, with fallbackId shown
        // until it loads.
        RequestOptions options = new RequestOptions().circleCrop().autoClone().placeholder(fallbackId);
        Glide.with(context).load(url).apply(options).into(view);
    }


    public static final void loadBitmapImage(String url, int fallbackId, ImageView target, String viewTAG, int corner) {

        // corner is the rounded-corner radius in pixels, and the request runs on the application
        // context regardless of the caller's screen.
        RequestOptions options = new RequestOptions()
                .placeholder(fallbackId)
                .centerCrop()
                .transform(new RoundedCorners(corner));
        Glide
                .with(CoreLib.getAppContext())
                .load(url)
                .apply(options)
                .into(target);
    }

    public static final void loadImage(Context context, byte[] resource, ImageView imageView) {
        // Concatenating the array prints its identity, not its bytes; asBitmap decodes the array
        // as a Bitmap.
        AppLogger.debug("Glide", resource + " Resource");
        Glide.with(context).asBitmap().load(resource).into(imageView);
    }

    /**
     * Receives calls from the callback loadImage overload: onSuccess when a resource is ready,
     * onError when the load fails.
     */
    public interface Callback {
        void onSuccess();

        void onError();
    }

    /**
     * SOURCE retention means the annotation is discarded at compile time and only guides tools and
     * readers.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LifeCycleType {
    }

    /**
     * Plain int codes with distinct values, declared beside LifeCycleType.
     */
    public static final int PAUSE = 1;
    public static final int RESUME = 2;
    public static final int DESTROY = 3;

    /**
     * Private constructor keeps the class uninstantiable; every member is static.
     */
    private ImageRepositoryUtil() {
    }
}
