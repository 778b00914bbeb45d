/*
 * Shared presenter logic for the store list screens. It takes the interactor's list of store view
 * objects, fills a recycler adapter with them and dispatches VIEW_OBJECTS_READY_EVENT, so
 * listeners such as the activity can react once the rows are set. Failures are split by error
 * type. Type 2, which the interactor raises when no stores come back, hides progress and goes to
 * the empty-result hook. Any other type shows the error and cancels the interactor.
 */
package com.prisarel.appui.storepickup;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.storepickup.belowandroidl.BaseStorePickupView;
import com.prisarel.appui.storepickup.transform.StoreVOTransform;
import com.prisarel.appui.storepickup.view.StoreBottomSpaceItemDecoration;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.logging.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class AbstractStorePickupPresenter<I extends AbstractStorePickUpInteractor, V extends BaseStorePickupView>
    extends InteractorPresenter<V, List<StoreVOTransform>, StorePickUpArguments, I> {

  /**
   * Dispatched through the core dispatcher after each adapter load. StorePickupActivity listens
   * for it to fill the search field.
   */
  public static final String VIEW_OBJECTS_READY_EVENT = "VIEW_OBJECTS_READY_EVENT";
  /**
   * These codes serve both as argument modes and as adapter row view types. StorePickUpArguments
   * writes the same numbers as literals (12, 13, 14), so the two must stay in step.
   */
  public static final int STORE_PICKUP = 12;
  public static final int SHOP_A_STORE = 13;
  public static final int VIEW_STORES = 14;

  /**
   * Created on the first load and reused afterwards, so the item decoration is added only once.
   */
  StoreAdapter adapter;

  @Override
  protected void onFail(int errType, String message) {
    // With no view attached the failure is dropped: there is no error display and no cancel.
    if (didViewAttached()) {
      // error type 2 means no stores were found
      if (errType != 2) {
        getView().showError(message, errType);
        this.interactor.cancel();
      } else {
        getView().hideProgress();
        onEmptyResult();
      }
    }
  }

  @Override
  protected void onComplete() {
    updateView();
  }

  protected void updateView() {
    if (getView() != null) {
      getView().hideProgress();
      loadAdapter(this.interactor.getResult());
      CoreEvent event = new CoreEvent(VIEW_OBJECTS_READY_EVENT, null);
      CoreLib.getmDispatcher().dispatchEvent(event);
    }
  }

  /**
   * On the first call it builds the adapter from the content view's context, sets the data,
   * attaches the adapter and adds a bottom spacing decoration of 40. Later calls only swap the
   * data. They scroll back to the top only when the new list has at least one row.
   */
  protected void loadAdapter(List<StoreVOTransform> storeVOList) {
    AppLogger.debug("StorePickup", "load adapter");
    if (this.adapter == null) {
      this.adapter = new StoreAdapter(getView().getContentView().getContext());
      this.adapter.setDataprovider(storeVOList);
      getView().recyclerView.setAdapter(this.adapter);
      getView().recyclerView.addItemDecoration(new StoreBottomSpaceItemDecoration(40));
    } else {
      this.adapter.setDataprovider(storeVOList);
      if (storeVOList.size() > 0) {
        getView().recyclerView.scrollToPosition(0);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared only after super.onDestroy() has run, so the superclass teardown still sees the
    // interactor.
    this.interactor = null;
  }

  @Override
  protected void retry() {

  }

  /**
   * Hook for subclasses. StorePickUpPresenter overrides it to reset the view to a store count of
   * zero.
   */
  protected void onEmptyResult() {

  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface ViewTypes {
  }
}
