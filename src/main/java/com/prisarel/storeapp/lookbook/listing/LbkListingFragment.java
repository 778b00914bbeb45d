/*
 * Runs a lookbook screen: a cover-flow ViewPager of product images, a horizontal indicator strip
 * with one row per product, and buttons for video, store filter, product info and add-to-bag. A
 * load is requested only before the first request exists or after the orientation changes. The
 * presenter reports success by dispatching LOAD_COMPLETE_EVENT through the CoreLib dispatcher, and
 * the fragment then rebuilds both adapters. UI events reach onEvent through listeners that exist
 * only between onResume and onPause. currentIndex ties the pager to the strip, since several pager
 * pages can belong to one product.
 */
package com.prisarel.storeapp.lookbook.listing;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.Utils;
import com.prisarel.appui.coverflow.CoverFlow;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.appui.product.base.gallery.GalleryDialogArguments;
import com.prisarel.appui.video.AppYoutubeActivity;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.lookbook.LbkImageUtil;
import com.prisarel.storeapp.lookbook.LookBookParam;
import com.prisarel.storeapp.lookbook.listing.business.LbkListingRequest;
import com.prisarel.storeapp.lookbook.listing.indicator.LbkListingIndicatorAdapter;
import com.prisarel.storeapp.lookbook.listing.pager.LbkListingPagerAdapter;
import com.prisarel.storeapp.lookbook.listing.pager.LbkPagerClickEvent;
import com.prisarel.storeapp.lookbook.listing.popup.LbkListingDialog;
import com.prisarel.storeapp.lookbook.listing.popup.LbkPopUpArguments;
import com.prisarel.storeapp.lookbook.listing.transform.LbkIndicatorItem;
import com.prisarel.storeapp.lookbook.listing.transform.LbkProductListTransform;
import com.prisarel.storeapp.lookbook.listing.transform.LbkProductTransform;
import com.prisarel.storeapp.lookbook.listing.zoom.LbkZoomDialogFragment;
import com.prisarel.storeapp.product.plp.view.PlpHeaderView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.logging.AppLogger;

public class LbkListingFragment extends MViewstatePFragment<LoadingViewState, LbkListingView, LbkListingPresenter, LookBookParam, LbkListingNavigator> implements ViewPager.OnPageChangeListener {

    /**
     * The comparison is <=, so API 21 itself also takes the plain page-margin path in
     * setPagerLayoutParams instead of the cover-flow transform.
     */
    final boolean isPreLollipop = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP;

    LbkListingPagerAdapter listingPagerAdapter;

    /**
     * An index into getIndicatorItemList(), meaning a product, and not a pager position;
     * onPageSelected converts pager positions into this index.
     */
    int currentIndex = 0;

    LbkListingIndicatorAdapter indicatorAdapter;

    LinearLayoutManager indicatorLayoutManager;

    @Override
    protected LbkListingNavigator getNavigator() {
        return new LbkListingNavigator(getAtomicActivity(),getComponentArgument());
    }

    @Override
    public Class<LbkListingPresenter> getPresenterClass() {
        return LbkListingPresenter.class;
    }

    @Override
    public Class<LbkListingView> getViewClass() {
        return LbkListingView.class;
    }

    /**
     * The last request sent to the presenter, or null before the first load; its landscape flag is
     * what loadPageIfRequired compares against the current orientation.
     */
    LbkListingRequest request;

    @Override
    protected void onBindView() {
        super.onBindView();
        // Both onBindView and onResume call this, and the second call does nothing while the
        // request exists and the orientation is unchanged.
        loadPageIfRequired();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listeners here means dispatcher events and page changes that arrive while
        // paused are not handled; onResume adds the same set back.
        removeEventListeners();
        getview().pagerContainer.getViewPager().removeOnPageChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        addEventListeners();
        getview().pagerContainer.getViewPager().addOnPageChangeListener(this);
        NowAnalytics.getInstance().logScreenView("lookbook_styl",null);
        loadPageIfRequired();
    }

    private void loadPageIfRequired()
    {
        LbkListingRequest oldRequest = this.request;
        // Reloads on the first call or when the orientation differs from the one the stored
        // request was built for: a portrait request followed by a rotation to landscape gives
        // true.
        if(oldRequest == null || oldRequest.isLandscape() != (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE))
        {
            this.request = getLookBookRequest();
            getview().showProgress("");
            // The old strip is detached so stale product rows are not shown while the new load is
            // running.
            getview().indicatorRecycler.setAdapter(null);
            int imageSize = getview().coverFlowContainer.getHeight();
            // Before layout the container height can be 0, so an estimate is used: screen height
            // 1200 minus peek 200 minus margin 64 gives 936, and the cast drops any fraction.
            if(imageSize <=0)
            {
                imageSize = (int) (CoreLib.getActualHeight() - getResources().getDimension(R.dimen.lbk_peek_height) - getResources().getDimension(R.dimen.vertical_margin_xx_large));
            }
            LbkImageUtil.getInstance().init(this.request.isLandscape(),imageSize);
            presenter.load(this.request);
        }
    }

    private LbkListingRequest getLookBookRequest()
    {
        // The request carries the store's brand names, the component argument's id and the current
        // orientation flag; the deeplink URL and lookbook flag are set on it afterwards.
        LbkListingRequest request = new LbkListingRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(),"",new String[]{}, getComponentArgument().getId(),getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        request.setDeeplinkUrl(getComponentArgument().getUrl());
        request.setLookBook(true);
        return request;
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType())
        {
            case "INDICATOR_CLICK_EVENT":
                // The index from the indicator click is passed to onIndicatorClick, which uses it
                // directly as a pager position.
                onIndicatorClick(((CoreEvent) event).getmExtra().getInt("EVENT_ARGUMENTS"));
                break;
            case "LBK_LISTING_VIEW_EVENT":
                onLbkViewEvent ((LbkListingView.LbkListingEvent) event);
                break;
            case "LOOK_BOOK_IMAGE_CLICK":
                onLbkPagerImageClick((LbkPagerClickEvent) event);
                break;

            case "STYLE_IN_BAG_STATUS_CHANGE":
                updateInBagStatus(((CoreEvent) event).getmExtra().getBoolean("EVENT_ARGUMENTS"));
                break;
            case LbkListingPresenter.LOAD_COMPLETE_EVENT:
                onLoadComplete();
                break;
            default:
                super.onEvent(event);

        }
    }

    private void updateInBagStatus(boolean status)
    {
        // Only the in-bag flag of the product at currentIndex changes; nothing here refreshes a
        // view.
        LbkIndicatorItem item = getPresenterData().getIndicatorItemList().get(currentIndex);
        item.getProductTransform().isInBag = status;
    }


    private void onLbkPagerImageClick(LbkPagerClickEvent event)
    {
        // Taps on pages that do not belong to the current product, such as neighbouring cover-flow
        // pages, are ignored.
        if(event.getPagerItem().getIndex() != currentIndex )
        {
            return;
        }
        int startIndex = 0;
        int selectedPage = getview().pagerContainer.getViewPager().getCurrentItem();
        // Count the images of the earlier pages of this product so the gallery opens on the tapped image
        if(getview().pagerContainer.getViewPager().getCurrentItem() != getPresenterData().getIndicatorItemList().get(event.getPagerItem().getIndex()).getPagerStartIndex())
        {
            // If the product's pages start at pager position 4, page 6 is selected, and pages 4
            // and 5 hold 3 and 2 images, the sum is 5; with image position 1 the gallery opens at
            // 6.
            for(int i = getPresenterData().getIndicatorItemList().get(event.getPagerItem().getIndex()).getPagerStartIndex() ;i < selectedPage ; i ++)
            {
                startIndex  += getPresenterData().getPagerItem().get(i).getImage().size();
            }
        }
        startIndex += event.getImagePosition();

        // The gallery receives every image of the product, so the offset computed above counts
        // across all of that product's pages.
        GalleryDialogArguments arguments = new GalleryDialogArguments(startIndex, getPresenterData().getIndicatorItemList().get(event.getPagerItem().getIndex()).getProductTransform().getImages());

        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS",arguments);
        LbkZoomDialogFragment dialogFragment = new LbkZoomDialogFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        dialogFragment.show(getChildFragmentManager(),"GalleryDialog");
    }



    /** ViewPager Interface Methods **/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The pager position is turned into the index of its product.
        int newIndex = getPresenterData().getPagerItem().get(position).getIndex();
        // When the swipe stays inside the same product, the strip is not touched.
        if(currentIndex != newIndex)
        {
            // The old product row goes back to the normal view type and the new row gets the
            // selected type, and only these two rows are redrawn.
            getPresenterData().getIndicatorItemList().get(currentIndex).setViewType(LbkListingIndicatorAdapter.VIEW_TYPE_NORMAL);
            getPresenterData().getIndicatorItemList().get(newIndex).setViewType(LbkListingIndicatorAdapter.VIEW_TYPE_SELECTED);
            indicatorAdapter.notifyItemChanged(currentIndex);
            indicatorAdapter.notifyItemChanged(newIndex);
            currentIndex = newIndex;
        }
        // This runs even when the product is unchanged, so the video button and strip scroll are
        // updated on every page selection.
        updateCtaButtons(currentIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updateIndicatorScroll()
    {
        // The strip scrolls only when the product row is not strictly inside the fully visible
        // range.
        if(!isItemVisible(indicatorLayoutManager,currentIndex))
        {
            indicatorLayoutManager.scrollToPosition(currentIndex);
        }
    }

    private void updateCtaButtons(int pagerIndex)
    {
        // The indicator item's value is passed straight to setVisibility, so it must be one of the
        // View visibility constants.
        getview().videoButton.setVisibility(getPresenterData().getIndicatorItemList().get(pagerIndex).getVideoVisibility());
        updateIndicatorScroll();
    }

    final LbkProductListTransform getPresenterData()
    {
        // onLbkViewEvent checks this result for null before using it; the other callers here read
        // it directly.
        return presenter.getResult();
    }

    private boolean isItemVisible(LinearLayoutManager manager, int index)
    {
        // The comparisons are strict: with rows 2 to 5 fully visible, index 2 gives false, so
        // updateIndicatorScroll scrolls to row 2.
        return (manager.findFirstCompletelyVisibleItemPosition() < index && manager.findLastCompletelyVisibleItemPosition() > index);
    }





    private void onIndicatorClick(int index)
    {
        // A smooth scroll; when the position changes, onPageSelected then updates the strip and
        // currentIndex.
        getview().pagerContainer.getViewPager().setCurrentItem(index,true);
    }

    private void addEventListeners()
    {
        // The five event types here must match the five that removeEventListeners removes, or a
        // listener would outlive the pause.
        CoreLib.getmDispatcher().addEventListener(LbkListingPresenter.LOAD_COMPLETE_EVENT,this);
        CoreLib.getmDispatcher().addEventListener("INDICATOR_CLICK_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("LBK_LISTING_VIEW_EVENT",this);
        CoreLib.getmDispatcher().addEventListener("LOOK_BOOK_IMAGE_CLICK",this);
        CoreLib.getmDispatcher().addEventListener("STYLE_IN_BAG_STATUS_CHANGE",this);
    }

    private void removeEventListeners()
    {
        CoreLib.getmDispatcher().removeEventListener(LbkListingPresenter.LOAD_COMPLETE_EVENT,this);
        CoreLib.getmDispatcher().removeEventListener("INDICATOR_CLICK_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("LBK_LISTING_VIEW_EVENT",this);
        CoreLib.getmDispatcher().removeEventListener("LOOK_BOOK_IMAGE_CLICK",this);
        CoreLib.getmDispatcher().removeEventListener("STYLE_IN_BAG_STATUS_CHANGE",this);
    }

    void onLoadComplete()
    {
        ViewPager pager = getview().pagerContainer.getViewPager();
        // An earlier adapter that still has pages first moves the pager to position 0 and is
        // notified, and only then is it dropped and replaced.
        if(listingPagerAdapter != null && listingPagerAdapter.getCount() > 0)
        {
            pager.setCurrentItem(0);
            listingPagerAdapter.notifyDataSetChanged();
            listingPagerAdapter = null;
        }
        // Each completed load builds a new pager adapter from the presenter result, and also a new
        // strip adapter and layout manager.
        listingPagerAdapter = new LbkListingPagerAdapter(getChildFragmentManager(),presenter.getResult());
        indicatorAdapter = new LbkListingIndicatorAdapter(getContext(),getPicassoTag());
        indicatorLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        getview().indicatorRecycler.setLayoutManager(indicatorLayoutManager);
        getview().indicatorRecycler.setAdapter(indicatorAdapter);
        // Marks the first product as selected; the presenter dispatches LOAD_COMPLETE_EVENT only
        // when its product list is not empty.
        getPresenterData().getIndicatorItemList().get(0).setViewType(LbkListingIndicatorAdapter.VIEW_TYPE_SELECTED);
        indicatorAdapter.setDataprovider(getPresenterData().getIndicatorItemList());



        indicatorAdapter.notifyDataSetChanged();

        pager.setAdapter(listingPagerAdapter);
        // Keeps up to five pages on each side of the current page alive.
        pager.setOffscreenPageLimit(5);
        pager.setClipChildren(true);

        setPagerLayoutParams(pager,getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // The strip has just marked row 0 as selected, so a non-zero currentIndex is reset to 0
        // and the pager is moved back to the first page to match it.
        if(currentIndex != 0){
            pager.setCurrentItem(0);
            onIndicatorClick(0);
            currentIndex = 0;
        }
        updateIndicatorScroll();
        updateCtaButtons(currentIndex);

    }

    private void setPagerLayoutParams(final ViewPager pager,boolean isLandScape)
    {
        // LbkImageUtil is initialised again with the container's measured height, which replaces
        // the estimate made in loadPageIfRequired; the pager size and margin below come from it.
        LbkImageUtil.getInstance().init(isLandScape,getview().coverFlowContainer.getMeasuredHeight());
        int width = LbkImageUtil.getInstance().getPagerWidth();
        int height = LbkImageUtil.getInstance().getPagerHeight();
        float  margin = LbkImageUtil.getInstance().getPagerMargin();
        AppLogger.info("Lookbook", "height = " + height + " width = " + width);
        pager.getLayoutParams().height = height;
        pager.getLayoutParams().width = width;


        if(isPreLollipop){
            // setPageMargin takes pixels, so on these devices the pages are spaced by a fixed 14
            // px with no scale or fade.
            pager.setPageMargin(14);
        }
        else {
            // The margin is negated so that neighbouring pages overlap the current page, which is
            // scaled and faded by the builder settings.
            new CoverFlow.Builder()
                    .with(pager)
                    .scale(0.3f)
                    .fade(0.5f)
                    .pagerMargin(-margin)
                    .spaceSize(0f)
                    .build();
        }

        // Posted so that it runs after the new adapter has been set and laid out; the cast means
        // the adapter must return Fragment objects for its pages.
        pager.post(new Runnable() {
            @Override
            public void run() {
                PagerAdapter adapter = pager.getAdapter();
                Fragment fragment = (Fragment) adapter.instantiateItem(pager,pager.getCurrentItem());
                // Only the page current at that moment is raised; other pages keep their default
                // elevation.
                ViewCompat.setElevation(fragment.getView(),18.0f);
            }
        });

    }






    private void onLbkViewEvent(LbkListingView.LbkListingEvent event)
    {
        // Actions are ignored unless the view state is COMPLETE or IDLE.
        if(getview().getViewState().getState() == LoadingViewState.COMPLETE || getview().getViewState().getState() == LoadingViewState.IDLE)
        {

            if(presenter.getResult() == null)
            {
                return;
            }

            switch (event.getLbkAction())
            {
                case LbkListingView.LbkListingEvent.LBK_ACTION_SHEET_STATE_CHANGE:
                    getview().indicatorRecycler.smoothScrollToPosition(currentIndex);
                    break;
                case LbkListingView.LbkListingEvent.LBK_ACTION_VIDEO:
                    launchVideo(getPresenterData().getIndicatorItemList().get(currentIndex).getProductTransform().getVideoLink());
                    break;
                case LbkListingView.LbkListingEvent.LBK_ACTION_STORE_FILTER:
                    launchStoreAvailability();
                    break;
                default:
                    // Any other action opens the info popup for the current product; it is the
                    // details view for every action except add-to-bag.
                    showLbkInfoDialog(event,getPresenterData().getIndicatorItemList().get(currentIndex).getProductTransform(),event.getLbkAction() != LbkListingView.LbkListingEvent.LBK_ACTION_ADD_TO_BAG);
            }
        }
    }

    private void launchStoreAvailability()
    {
        PopupMenu popup = new PopupMenu(getContext(), getview().storeFilterButton);
        popup.getMenuInflater().inflate(R.menu.menu_store_availability, popup.getMenu());
        // Checks the menu entry that matches the availability filter already in the presenter's
        // request.
        popup.getMenu().findItem(getSletectedStoreIndex(presenter.getRequestParams().getFilters().getAvailability())).setChecked(true);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The choice goes out as STORE_FILTER_SELECTED_EVENT, and the presenter reloads
                // only if the value differs; returning false leaves normal menu handling in place.
                CoreEvent event = new CoreEvent("STORE_FILTER_SELECTED_EVENT",new Bundle());
                event.getmExtra().putString("ARGUMENTS",getMenuSelectionValue(item));
                CoreLib.getmDispatcher().dispatchEvent(event);
                return false;
            }

            private String getMenuSelectionValue(MenuItem item)
            {
                return PlpHeaderView.appliedFilter[getMenuItemIndex(item)] ;
            }
        });
        popup.show();
    }

    private int getMenuItemIndex(MenuItem item)
    {
        // Maps menu ids to PlpHeaderView.appliedFilter positions 0 and 1; any other id, including
        // the all-store entry, gives 2.
        if(item.getItemId() == R.id.menu_in_store)
        {
            return 0;
        }
        else if(item.getItemId() == R.id.menu_out_store)
        {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    private int getSletectedStoreIndex(String availability)
    {
        // The inverse of getMenuItemIndex: the comparison ignores case, and a value matching
        // neither of the first two filters selects the all-store entry.
        if(availability.equalsIgnoreCase(PlpHeaderView.appliedFilter[0]))
        {
            return R.id.menu_in_store;
        }
        else if(availability.equalsIgnoreCase(PlpHeaderView.appliedFilter[1]))
        {
            return R.id.menu_out_store;
        }
        else
        {
            return R.id.menu_all_store;
        }
    }

    private void launchVideo(String videoLink)
    {
        Intent mainIntent = new Intent(getContext(), AppYoutubeActivity.class);
        // AppYoutubeActivity receives only the id extracted from the link, under the "videoid"
        // key.
        mainIntent.putExtra("videoid", Utils.extractYoutubeVideoId(videoLink));
        startActivity(mainIntent);
    }


    private void showLbkInfoDialog(LbkListingView.LbkListingEvent event, LbkProductTransform transform,boolean isDetailsView)
    {
        View anchorView;
        // The popup is anchored to the add-to-bag button for that action and to the product-info
        // button for every other action.
        if(event.getLbkAction() == LbkListingView.LbkListingEvent.LBK_ACTION_ADD_TO_BAG)
        {
            anchorView  = getview().addToBag;
        }
        else
        {
            anchorView  = getview().productInfo;
        }
        LbkPopUpArguments arguments = new LbkPopUpArguments(anchorView,transform,isDetailsView);
        LbkListingDialog dialog = new LbkListingDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS",arguments);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME,R.style.AppTheme_Dialog_Transulent);
        dialog.setCancelable(true);
        // The fragment's class name is used as the dialog tag, and the dialog can be cancelled.
        dialog.show(getChildFragmentManager(), getClass().getName());
    }
}
