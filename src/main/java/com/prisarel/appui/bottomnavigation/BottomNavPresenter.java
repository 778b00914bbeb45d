/*
 * Presenter for the bottom-navigation screen. It builds a BottomNavInteractor from
 * NavigationInteractorParams and runs it on a new-thread scheduler, producing a list of
 * BottomNavItemTransform for BottomNavActivityView. When loading completes, it hides the progress
 * indicator and broadcasts BOTTOM_NAV_ON_RESULT, so other listeners can react to the finished
 * load.
 */
package com.prisarel.appui.bottomnavigation;

import android.os.Bundle;

import com.prisarel.appui.bottomnavigation.business.BottomNavInteractor;
import com.prisarel.appui.bottomnavigation.transform.BottomNavItemTransform;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.navigationdrawer.business.NavigationInteractorParams;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BottomNavPresenter
    extends InteractorPresenter<BottomNavActivityView, List<BottomNavItemTransform>, NavigationInteractorParams, BottomNavInteractor> {

  public static final String BOTTOM_ACTION_COUNT = "BOTTOM_ACTION_COUNT";
  public static final String BOTTOM_NAV_ON_RESULT = "BOTTOM_NAV_ON_RESULT";


  @Override protected void createInteractor(NavigationInteractorParams interactorParams) {
    // Each call replaces the current interactor with a new one that runs its work on a fresh
    // thread.
    interactor = new BottomNavInteractor(interactorParams, Schedulers.newThread());
  }

  @Override protected void onComplete() {
    getView().hideProgress();
    // The event carries an empty Bundle, so listeners get only its name and no result data.
    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(BOTTOM_NAV_ON_RESULT, new Bundle()));
  }

  @Override protected void onFail(int errorCode, String error) {
  }
}
