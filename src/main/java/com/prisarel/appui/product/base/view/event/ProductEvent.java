/*
 * Carries one user action on a product through an event channel. The sender sets an action code
 * from the constants below and the product transform, and for image actions also the image
 * positions and the view; receivers read them back through getType, hasExtra and the getters.
 * Every instance reports the same type string, so the action code is what tells actions apart.
 */
package com.prisarel.appui.product.base.view.event;

import android.view.View;

import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.daldelia.arvind.events.Event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProductEvent<T extends BaseProductTransform> implements Event {
    public static final int ACTION_PDP = 1;
    public static final int ACTION_ADD_TO_BAG = 2;
    public static final int ACTION_SHOW_PROMOTIONS = 3;
    public static final int ACTION_IMAGE = 4;
    public static final int SIZE = 5;
    public static final int QUANTITY = 6;
    public static final int SHARE = 7;
    public static final int ACTION_STYLE = 8;
    public static final int PDP_LOADED_EVENT = 9;
    public static final int SHOW_BAG = 17;
    public static final int REMOVE = 16;
    public static final int COLOR = 18;
    public static final int ACTION_UPDATE_SKU = 19;
    public static final int ACTION_ADD_PRODUCT_NOTE = 20;
    public static final int ACTION_ADDED_PRODUCT_NOTE = 21;
    public static final int ACTION_EDIT_PRODUCT_NOTE = 22;

    /**
     * Kept only in source, so it marks setAction's argument for tools and has no effect at run
     * time; nothing here checks that the value is one of the constants.
     */
    @Retention (RetentionPolicy.SOURCE)
    public @interface ActionType {}

    private View imageView;

    protected T product;

    protected int action;

    private int selectedImagePosition;

    public static final String PRODUCT_EVENT = "PRODUCT_EVENT";

    private int imagePosition;

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }


    /**
     * Reports an extra only once setProduct has stored a non-null product, so receivers can test
     * this before calling getProduct.
     */
    @Override
    public boolean hasExtra() {
        return product != null;
    }

    /**
     * The source is not tracked: getSource always returns null and setSource discards its
     * argument.
     */
    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public void setSource(Object target) {

    }

    @Override
    public String getType() {
        return PRODUCT_EVENT;
    }

    public T getProduct() {
        return product;
    }

    public void setProduct(T product) {
        this.product = product;
    }

    public int getAction() {
        return action;
    }

    public void setAction(@ActionType int action) {
        this.action = action;
    }

    public void setSelectedImagePosition(int selectedImagePosition) {
        this.selectedImagePosition = selectedImagePosition;
    }

    public int getSelectedImagePosition() {
        return selectedImagePosition;
    }

    public void setImageView(View imageView) {
        this.imageView = imageView;
    }

    public View getImageView() {
        return imageView;
    }
}
