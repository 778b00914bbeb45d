/*
 * Interface for a component that reports which presenter class it uses.
 */
package com.daldelia.arvind.mvp;

import com.daldelia.arvind.mvp.presenter.IPresenter;
import com.daldelia.arvind.mvp.view.IView;

public interface IPresenterPrimitive<V extends IView, P extends IPresenter> {
    Class<P> getPresenterClass();
}
