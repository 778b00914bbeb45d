/*
 * Presenter for the map-based store list. It holds back results until the map reports ready,
 * because loading the adapter also draws a marker for each store. Results and map readiness can
 * arrive in either order, and whichever comes second triggers updateView. It listens for
 * MAP_READY_EVENT only between onResume and onPause.
 */
package com.prisarel.appui.storepickup;

import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class StorePickUpPresenter extends AbstractStorePickupPresenter<StorePickUpInteractor, StorePickupView> {

  protected boolean mapReady = false;

  @Override
  protected void createInteractor(StorePickUpArguments storePickUpArguments) {
    this.interactor = new StorePickUpInteractor(storePickUpArguments);
  }

  @Override
  protected void loadAdapter(List<StoreVOTransform> storeVOList) {
    super.loadAdapter(storeVOList);
    // Runs after the base class has filled the list. It then sets the view's count-dependent
    // attributes and places one marker per store.
    getView().resetViewAttr(storeVOList.size());
    getView().drawMarkers(storeVOList);
  }

  @Override
  protected void onEmptyResult() {
    super.onEmptyResult();
    getView().resetViewAttr(0);
  }

  /**
   * If the map is not ready yet, the result waits in the interactor until the MAP_READY_EVENT
   * handler shows it.
   */
  @Override
  protected void onComplete() {
    if (mapReady) {
      updateView();
    }
  }


  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    if (event.getType().equals("MAP_READY_EVENT")) {
      this.mapReady = true;
      if (this.getResult() != null) {
        updateView();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    CoreLib.getmDispatcher().removeEventListener("MAP_READY_EVENT", this);
  }

  @Override
  public void onResume() {
    super.onResume();
    CoreLib.getmDispatcher().addEventListener("MAP_READY_EVENT", this);
  }
}
