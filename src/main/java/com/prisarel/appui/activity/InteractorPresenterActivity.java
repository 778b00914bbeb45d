/*
 * Activity base that narrows MVPActivity so its presenter is an InteractorPresenter over Object
 * data with an AbstractInteractor; it adds no behaviour of its own.
 */
package com.prisarel.appui.activity;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;

public abstract class InteractorPresenterActivity<V extends BaseView, P extends InteractorPresenter<V, Object, Object, AbstractInteractor>, A extends BaseComponentArguments, N extends Navigator>
        extends MVPActivity<V, P, A, N> {
}
