/*
 * Adds a presenter to the view-and-navigator dialog. The presenter is created reflectively in
 * onCreate after the base has themed the dialog and read its arguments, then tagged with
 * getPicassoTag and handed to the onCreatePresenter hook. It is bound to the view on view creation
 * and unbound on view destruction, and its pause, resume and destroy calls follow the fragment's
 * own.
 */
package com.daldelia.arvind.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.IPresenterPrimitive;
import com.daldelia.arvind.mvp.presenter.BasePresenter;
import com.daldelia.arvind.mvp.view.IView;

public abstract class MVPDialog<V extends IView, P extends BasePresenter, A extends BaseComponentArguments, N extends Navigator>
    extends MVDialogFragment<V, A, N> implements IPresenterPrimitive<V, P> {
  protected P presenter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      initializePresenter();
    } catch (Exception e) {
      throw new Error(e.getMessage());
    }
  }

  /**
   * Called after the base has already cleared view.
   */
  @Override protected void onUnbindView() {
    presenter.unBindView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
    presenter = null;
  }

  @Override protected void onBindView() {
    presenter.bindView(view);
  }

  /**
   * The presenter class needs a no-argument constructor, and any failure surfaces as an Error from
   * onCreate.
   */
  protected final void initializePresenter() throws java.lang.InstantiationException, IllegalAccessException {
    //noinspection unchecked
    presenter = getPresenterClass().newInstance();
    presenter.setPicassoTag(getPicassoTag());

    onCreatePresenter();
  }

  protected void onCreatePresenter() {
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onResume();
  }
}
