/*
 * Lists the store's delivery-by-store consignments. onBindView clears any earlier result and
 * adapter rows, then loads with page type "DELIVERY_BY_STORE". A SWIPE_TO_REFRESH event empties
 * the result and reloads with the presenter's request params. An UPDATE event rewrites the title
 * with the result's total item count. Both events are heard only between onResume and onPause.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSListFragmentParams;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragment.MVPFragment;

public class DBSListFragment extends MVPFragment<DBSListFragmentView, DBSListFragmentPresenter, BaseComponentArguments, Navigator> {

    @Override
    public Class<DBSListFragmentPresenter> getPresenterClass() {
        return DBSListFragmentPresenter.class;
    }

    @Override
    public Class<DBSListFragmentView> getViewClass() {
        return DBSListFragmentView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        DBSListFragmentParams param = new DBSListFragmentParams();
        // The page type tells the load which consignments to request.
        param.setPageType("DELIVERY_BY_STORE");
        // Clearing before the load stops rows from an earlier binding from showing alongside the
        // new results.
        clear();
        presenter.load(param);
    }

    /**
     * Both checks allow for a first bind, when there may be no result or adapter yet. The adapter
     * is cleared only when it has a data provider holding at least one row.
     */
    private void clear() {
        if (presenter.getResult() != null) {
            presenter.getResult().clear();
        }
        if(presenter.getAdapter()!=null && presenter.getAdapter().getDataprovider()!=null){
            if( presenter.getAdapter().size()>0){
                presenter.getAdapter().clear();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar lives in the view's toolbar view. The plain title set here is later replaced
        // with a counted one when UPDATE arrives.
        getAtomicActivity().setSupportActionBar(getview().getToolBarView().getToolbar());
        getAtomicActivity().setTitle(getString(R.string.delivery_by_store));
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("UPDATE", this);
        CoreLib.getmDispatcher().addEventListener("SWIPE_TO_REFRESH", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("UPDATE", this);
        CoreLib.getmDispatcher().removeEventListener("SWIPE_TO_REFRESH", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase("UPDATE")) {
            // Reads the result's total count, so an UPDATE must follow a load that has set the
            // result.
            getAtomicActivity().setTitle(getString(R.string.delivery_by_store_header, presenter.getResult().getTotalItems()));
        } else if (event.getType().equalsIgnoreCase("SWIPE_TO_REFRESH")) {
            // Empties the old result before reloading, so the reload starts from no rows.
            if (presenter.getResult() != null) {
                presenter.getResult().clear();
            }
            // Reloads with the presenter's current request params instead of building new ones.
            presenter.load(presenter.getRequestParams());
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back opens the home activity through the global navigator, as on the detail screen.
        if (item.getItemId() == R.id.menu_master_back) {
            launchBottomNav();
            return true;
        }
        if (item.getItemId() == R.id.menu_contact_us) {
            launchContactUs();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void launchContactUs() {
        startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(getAtomicActivity()));
    }

    private void launchBottomNav() {
        startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(getAtomicActivity()));
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }

    @Override
    protected int getMenu() {
        return R.menu.menu_master;
    }

    @Override
    protected Navigator getNavigator() {
        // No navigator is supplied; the screen navigates through activity intents and global
        // events.
        return null;
    }
}
