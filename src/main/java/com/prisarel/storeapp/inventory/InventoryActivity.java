package com.prisarel.storeapp.inventory;

import com.prisarel.storeapp.inventory.business.model.InventoryTransform;
import com.prisarel.storeapp.inventory.view.InventoryView;
import com.daldelia.arvind.activity.MVPActivity;
import com.daldelia.arvind.events.navigators.Navigator;

/**
 * The stock of one scanned item at the agent's store. InventoryPresenter saves the counts typed
 * in; the shown item and its counts come in as the component arguments.
 */
public class InventoryActivity extends MVPActivity<InventoryView, InventoryPresenter, InventoryTransform, Navigator> {

    @Override
    public Class<InventoryPresenter> getPresenterClass() {
        return InventoryPresenter.class;
    }

    @Override
    public Class<InventoryView> getViewClass() {
        return InventoryView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        presenter.transform = getComponentArgument();
        getview().update(getComponentArgument());
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
