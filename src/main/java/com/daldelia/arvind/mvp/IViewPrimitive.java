/*
 * Interface for a component that exposes its view class and its view instance.
 */
package com.daldelia.arvind.mvp;

import com.daldelia.arvind.mvp.view.IView;

public interface IViewPrimitive<V extends IView> {
    Class<V> getViewClass();

    V getview();
}
