/*
 * Adds a typed data slot to BaseView: hasData reports whether data is set, and subclasses render
 * new data in update.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

public abstract class BaseModelView<T>
extends BaseView {
    
    protected T data;
    
    public BaseModelView(View view) {
        super(view);
    }

    /**
     * Leaves view null, so createView must run before anything that touches the view.
     */
    public BaseModelView() {

    }

    public T getData() {
        return data;
    }

    public boolean hasData() {
        return data!=null;
    }

    public abstract void update(T data);

}
