/*
 * Hosts the two-tab ready-for-courier screen, with couriers and manifests in a ViewPager, and sets
 * up the toolbar when the view is bound. A page-change listener tells the newly selected tab
 * fragment to resume and the previous one to pause, through ViewPagerFragmentLifecycle. When the
 * component arguments ask for it, onResume shows a handover confirmation once; its negative button
 * pushes the fulfilled-orders list.
 */
package com.prisarel.storeapp.fulfilment.handover.readyforcouriers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.courierlist.CourierListNavigator;
import com.prisarel.storeapp.fulfilment.handover.courierlist.ReadyForCourierArguments;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentFragmentArguments;
import com.prisarel.storeapp.fulfilment.order.listing.ConsignmentListFragment;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.fragment.MVPFragment;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;
import com.daldelia.arvind.mvp.presenter.events.PresenterStatusEvent;

public class ReadyForCourierMasterFragment extends MVPFragment<ReadyForCourierMasterView,
        ReadyForCourierMasterPresenter, ReadyForCourierArguments, CourierListNavigator> {
    /**
     * Created on the first bind and kept afterwards, so rebinding the view reuses the same adapter
     * and its page fragments.
     */
    public ReadyForCourierPagerAdapter mPagerAdapter;

    @Override
    public Class<ReadyForCourierMasterPresenter> getPresenterClass() {
        return ReadyForCourierMasterPresenter.class;
    }

    @Override
    public Class<ReadyForCourierMasterView> getViewClass() {
        return ReadyForCourierMasterView.class;
    }


    @Override
    protected CourierListNavigator getNavigator() {
        return new CourierListNavigator(getAtomicActivity(), null);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The toolbar must become the support action bar first, so that the getSupportActionBar
        // calls below configure this toolbar.
        getAtomicActivity().setSupportActionBar(getview().getToolbarStandAlone().getToolbar());
        getAtomicActivity().setTitle(CoreLib.getAppContext().getResources().getString(R.string.ready_for_courier));
        getAtomicActivity().getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp);
        getAtomicActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setUpTabLayoutViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, home/up included, goes to the navigator and is reported as handled.
        navigator.onMenuSelected(item);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opened again after a handover (not from the menu): the handover is confirmed once.
        if (getComponentArgument() != null && getComponentArgument().isShowManifestDialog()) {
            showHandoverDoneAlert();
            // Cleared right away rather than on dismissal, so a later resume, such as coming back
            // from the fulfilled-orders screen, does not show the dialog again.
            getComponentArgument().setShowManifestDialog(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setUpTabLayoutViews() {
        if (mPagerAdapter == null) {
            mPagerAdapter = new ReadyForCourierPagerAdapter(getChildFragmentManager());
        }
        getview().mViewPager.setAdapter(mPagerAdapter);
        // With autoRefresh false, the tabs are built from the adapter's titles now and are not
        // rebuilt when the adapter's data set changes.
        getview().mTabLayout.setupWithViewPager(getview().mViewPager, false);
        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.COURIERS_PAGE__VIEW,null);
        getview().mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Starts at 0 to match the pager's first page; ViewPager does not call onPageSelected
            // for that initial page, so this listener never resumes tab 0 on first display.
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Both pages must implement ViewPagerFragmentLifecycle or the casts throw; on a swipe
            // from 0 to 1, page 1 resumes first and then page 0 pauses.
            @Override
            public void onPageSelected(int newPosition) {
                ((ViewPagerFragmentLifecycle) mPagerAdapter.getItem(newPosition)).onResumeFragment();
                ((ViewPagerFragmentLifecycle) mPagerAdapter.getItem(currentPosition)).onPauseFragment();
                currentPosition = newPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onPresenterLoadFinished(PresenterStatusEvent event) {
        super.onPresenterLoadFinished(event);
    }

    public void showHandoverDoneAlert() {
        // The consignment count picks the plural form and is also the first format argument, with
        // the courier name as the second; in English, one consignment selects the singular form
        // and three select the plural.
        String message = getView().getResources().getQuantityString(R.plurals.courier_handover_message_plural,
                getComponentArgument().getConsignments().size()
                , getComponentArgument().getConsignments().size(), getComponentArgument().getCourierName());
        // Both buttons share this listener, and either choice also clears the flag that onResume
        // checks.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    launchFulfilledOrders();
                    break;
            }
            getComponentArgument().setShowManifestDialog(false);
        };
        SkuListUtils.getAlertBuilder(getContext())
                .setTitle(getString(R.string.handed_over))
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), listener)
                .setNegativeButton(getString(R.string.go_to_fullfilled_orders), listener)
                .create()
                .show();
    }

    private void launchFulfilledOrders() {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = ConsignmentListFragment.class;
        Bundle bundle = new Bundle();
        // The same status key is passed as the list name and is also used to look up its type in
        // TYPES.
        bundle.putParcelable("COMPONENT_ARGUMENTS", new ConsignmentFragmentArguments("FULLFILLED_BY_ME",
                ConsignmentFragmentArguments.TYPES.get("FULLFILLED_BY_ME")));
        transaction.mParameters = bundle;
        transaction.mFrameId = R.id.content_frame;
        getAtomicActivity().getmFragmentManager().push(transaction);
    }

    @Override
    protected int getMenu() {
        return R.menu.common_menu;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
}
