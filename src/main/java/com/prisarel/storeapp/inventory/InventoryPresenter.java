/*
 * Drives the inventory screen's save flow. While the screen is resumed it listens for DONE_EVENT;
 * on that event it shows the progress bar and starts the interactor with the view's params. When
 * the update completes it hides the progress bar and shows a saved toast. It then copies the
 * returned quantity, pick-fail and reserve counts into the shared transform's InventoryData and
 * asks the view to refresh. A failure only hides the progress bar.
 */
package com.prisarel.storeapp.inventory;

import android.view.View;
import android.widget.Toast;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.inventory.business.model.InventoryParams;
import com.prisarel.storeapp.inventory.business.model.InventoryTransform;
import com.prisarel.storeapp.inventory.business.model.InventoryUpdateResponse;
import com.prisarel.storeapp.inventory.view.InventoryView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.Event;

public class InventoryPresenter extends InteractorPresenter<InventoryView, InventoryUpdateResponse, InventoryParams, InventoryInteractor> {

    /**
     * Must be set before a save completes, since onComplete writes the new counts into its
     * InventoryData.
     */
    public InventoryTransform transform;

    @Override
    protected void createInteractor(InventoryParams params) {
        interactor = new InventoryInteractor(params);
    }

    @Override
    protected void onFail(int errType, String errMsg) {
        getView().setProgressBarVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so DONE_EVENT starts a save only while the
        // screen is in the foreground.
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
    }

    @Override
    protected void onComplete() {
         // The reply can arrive after the view has detached; in that case nothing is shown or
         // updated.
         if(didViewAttached()){
             getView().setProgressBarVisibility(View.GONE);
             Toast.makeText(CoreLib.getAppContext(), getView().getToolbar().getContext().getString(R.string.inventory_changes_saved), Toast.LENGTH_LONG).show();
             transform.getInventoryData().setQuantity(getResult().getData().getQuantity());
             transform.getInventoryData().setPickFailQuantity(getResult().getData().getPickFailQty());
             transform.getInventoryData().setReserveQuantity(getResult().getData().getReserveQty());
             getView().updateInventoryView(getResult());
         }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()){
            case "DONE_EVENT":
                getView().setProgressBarVisibility(View.VISIBLE);
                load(getView().getParams());
                break;
            default:
                super.onEvent(event);
        }
    }
}
