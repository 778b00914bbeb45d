/*
 * Recycler row holder that builds its model view once at construction and forwards every update to
 * the base holder, then to that model view.
 */
package com.prisarel.appui.adapters;

import android.view.View;

import com.prisarel.appui.mvp.view.BaseModelView;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public abstract class AbstractViewModelViewHolder<T, V extends BaseModelView<T>> extends AbstractViewHolder<T> {

    protected V modelView;

    public AbstractViewModelViewHolder(View view) {
        this(view, null);
    }

    public AbstractViewModelViewHolder(View view, String eventReferenceTag) {
        super(view, eventReferenceTag);
        this.modelView = getModelView(eventReferenceTag, view);
    }

    @Override
    public void update(T data) {
        super.update(data);
        modelView.update(data);
    }


    /**
     * Runs inside the superclass constructor, before subclass fields are set, so implementations
     * should build the view only from its arguments.
     */
    protected abstract V getModelView(String referenceTag, View view);
}
