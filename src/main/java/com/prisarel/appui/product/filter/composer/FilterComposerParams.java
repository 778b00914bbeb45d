/*
 * Request for FilterComposer: the filter transform to act on, plus an operation type, CLEAR or
 * COMPOSE.
 */
package com.prisarel.appui.product.filter.composer;

import androidx.annotation.IntDef;

import com.prisarel.appui.product.filter.transform.FilterTransform;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterComposerParams {
    public static final int CLEAR = 1;
    public static final int COMPOSE = 2;


    /**
     * Stays 0 until setType is called. That value matches neither constant, so FilterComposer then
     * leaves everything as it is.
     */
    @OperationType
    private int type;

    private final FilterTransform transform;

    public FilterComposerParams(FilterTransform transform) {
        this.transform = transform;
    }

    public void setType(@OperationType int type) {
        this.type = type;
    }

    public FilterTransform getTransform() {
        return transform;
    }

    @OperationType
    public int getType() {
        return type;
    }

    /**
     * With source retention the IntDef is checked only by lint, not at run time.
     */
    @IntDef({CLEAR,COMPOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationType{}
}
