/*
 * Turns master screen click events from the CoreLib dispatcher into navigation: redirection
 * dialogs, YouTube playback, category menus, product listing pages and a share chooser. onEvent
 * switches on the event type string and unpacks a Parcelable from the event's extras, then a
 * private helper builds an Intent or dialog and starts it from the AtomicActivity held as
 * navigator. Every listing request is scoped to the store's brand names from AgentManager.
 * addEventListeners and removeEventListeners are meant to be paired, and both also forward to the
 * embedded PlpNavigator.
 */
package com.prisarel.storeapp.master;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.Utils;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.BlogStoryTransform;
import com.prisarel.appui.master.MasterArguments;
import com.prisarel.appui.master.business.votransform.NavTreeItemTransform;
import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.redirection.AbstractRedirectionNavigator;
import com.prisarel.appui.redirection.RedirectionArguments;
import com.prisarel.appui.video.AppYoutubeActivity;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.categorymenu.CategoryMenuActivity;
import com.prisarel.storeapp.master.transform.MasterNewArrivalTransform;
import com.prisarel.storeapp.product.plp.PlpActivity;
import com.prisarel.storeapp.product.plp.PlpActivityArguments;
import com.prisarel.storeapp.product.plp.PlpFragmentArguments;
import com.prisarel.storeapp.product.plp.PlpNavigator;
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest;
import com.prisarel.storeapp.redirection.RedirectionDialog;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MasterNavigator extends Navigator<AtomicActivity, MasterArguments> {

    /**
     * Product-listing navigator tagged "cat_master"; its listeners and lifetime follow this
     * navigator's add, remove and destroy calls.
     */
    PlpNavigator productNavigator;

    public MasterNavigator(AtomicActivity navigator, MasterArguments componentArgument) {
        super(navigator, componentArgument);
        productNavigator = new PlpNavigator(navigator, new ProductNavigator.ProductNavigatorParams("cat_master"));
    }

    @Override
    public void onEvent(Event event) {
        // Every branch assumes the event is a CoreEvent whose extras carry the transform type
        // matching that event.
        if (event.getType().equals("MASTER_CLICK_EVENT")) {
            handldeRediction((RedirectionType) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));

        } else if (event.getType().equals("VIEW_ALL_BUTTON_CLICK_EVENT")) {

            MasterNewArrivalTransform transform = (MasterNewArrivalTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS");


            // New arrival is checked before on sale, so a transform flagged as both opens the
            // new-arrival listing.
            if (transform.isNewArrival()) {
                launchNewArrival(true, transform.getTitle().getText());
            } else if (transform.isOnSale()) {
                launchNewArrival(false, transform.getTitle().getText());
            } else {


                // When neither flag is set, the redirection's pcmData decides the target.
                RedirectionType redirectionType = transform.getRedirectionType();

                String pcmData = redirectionType.getPcmData();

                // Empty pcmData leads to no navigation at all.
                if (Utils.checkEmpty(pcmData))
                    return;

                // Type codes other than the two handled below are ignored.
                int type = AbstractRedirectionNavigator.getType(pcmData);
                switch (type) {
                    // brand link
                    case 18:
                        launchListingPageWithBrand(AbstractRedirectionNavigator.getBrandName(pcmData), redirectionType.getTitle());
                        break;

                    // collection link
                    case 19:
                        launchListingPageWithCollection(AbstractRedirectionNavigator.getID(pcmData), redirectionType.getTitle());
                        break;
                }
            }


        } else if (event.getType().equals("NAV_TREE_ITEM_CLICK")) {


            handleShopByClick((NavTreeItemTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
        }
        else if (event.getType().equals("BT_NAV_TREE_ITEM_CLICK")) {


            handleShopByClickBT((com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
        }
        else if (event.getType().equals("BLOG_SHARE")) {

            // This event keys its payload under "ARGUMENTS", not "EVENT_ARGUMENTS".
            BlogStoryTransform transform = (BlogStoryTransform) (BaseMasterItemTransform) ((CoreEvent) event).getmExtra().getParcelable("ARGUMENTS");

            // Any exception, including one from an empty redirection list at index 0, ends the
            // share and is logged.
            try {
                shareBlogStory(transform.getTitle().getText(),transform.getImage().getPath(),transform.getRedirectionType().get(0).getRedirectionUrl(),
                        navigator);
            }catch (Exception e)
            {
                Log.e("MasterNavigator", "Blog share failed", e);
            }

        }


    }

    /**
     * Builds an ACTION_SEND intent whose text is the title, a comma, a space and the link, and
     * attaches the parsed image URI as a JPEG stream with the read-URI grant flag. It then opens a
     * chooser from the given context.
     */
    public void shareBlogStory(String blogTitle,String uriString,String url,Context context)
    {
        Uri contentUri = Uri.parse(uriString);

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, blogTitle + ", "+url);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        context.startActivity(Intent.createChooser(shareIntent,"Share via..."));

    }

    /**
     * A redirection whose type is "youtubeURL" (compared case-insensitively) plays in
     * AppYoutubeActivity. Otherwise a non-empty redirection URL opens a RedirectionDialog with its
     * title and URL. A null transform or an empty URL does nothing.
     */
    private void handldeRediction(RedirectionType transform) {

        if (transform != null && transform.getType().equalsIgnoreCase("youtubeURL")) {

            startYoutubeActivity(transform.getUrl());
        } else if (transform != null && !Utils.checkEmpty(transform.getRedirectionUrl())) {

            RedirectionDialog dialogFragment = new RedirectionDialog();

            RedirectionArguments arguments = new RedirectionArguments(transform.getTitle(),transform.getRedirectionUrl(),null);


            Bundle args = new Bundle();
            args.putParcelable("COMPONENT_ARGUMENTS", arguments);
            dialogFragment.setArguments(args);

            // The style is set before show so the Arrow_Dialog theme applies when the dialog is
            // built.
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Arrow_Dialog);
            dialogFragment.show(navigator.getSupportFragmentManager(), "redirection");

        }
    }

    /**
     * A node with children opens CategoryMenuActivity with the whole node as "ARGUMENTS"; a leaf
     * follows its first redirection through handldeRediction.
     */
    private void handleShopByClick(NavTreeItemTransform transform) {


        if (transform.getChildren() != null && !transform.getChildren().isEmpty()) {
            Intent intent = new Intent(navigator, CategoryMenuActivity.class);
            intent.putExtra("ARGUMENTS", transform);
            navigator.startActivity(intent);
        } else
            handldeRediction(transform.getRedirectionType(0));
    }

    /**
     * Same branching as handleShopByClick, for the base-template NavTreeItemTransform type.
     */
    private void handleShopByClickBT(com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform transform) {

        if (transform.getChildren() != null && !transform.getChildren().isEmpty()) {
            Intent intent = new Intent(navigator, CategoryMenuActivity.class);
            intent.putExtra("ARGUMENTS", transform);
            navigator.startActivity(intent);
        } else
            handldeRediction(transform.getRedirectionType(0));
    }



    /**
     * Passes only the video ID extracted from the URL, under "videoid".
     */
    private void startYoutubeActivity(String videoUrl) {
        Intent intent = new Intent(navigator, AppYoutubeActivity.class);
        intent.putExtra("videoid", Utils.extractYoutubeVideoId(videoUrl));
        navigator.startActivity(intent);
    }



    /**
     * Shared by the new-arrival and on-sale view-all buttons. The two filter flags are always
     * opposite, and only new arrivals sort by "newest". For isNewArrival false, the sort keeps the
     * request default, newArrivals is false and onSale is true.
     */
    private void launchNewArrival(boolean isNewArrival, String title) {
        StoreStyleRequest request = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(), "", new String[]{"content_image_done", "image_done"});


        if(isNewArrival)
            request.setSortBy("newest");

        request.getFilters().setNewArrivals(isNewArrival);
        request.getFilters().setOnSale(!isNewArrival);


        launchListingPage(request, title);

    }

    /**
     * Same base request as the other listings, with the collection ID passed as an extra
     * constructor argument.
     */
    private void launchListingPageWithCollection(String collectionId, String title) {
        StoreStyleRequest request = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(), "", new String[]{"content_image_done", "image_done"}, collectionId);


        launchListingPage(request, title);
    }

    /**
     * Every listing ends here: the request goes into PlpFragmentArguments, then into
     * PlpActivityArguments with the title, and PlpActivity is started with them under
     * "COMPONENT_ARGUMENTS".
     */
    private void launchListingPage(StoreStyleRequest request, String title) {

        PlpFragmentArguments fragmentArguments = new PlpFragmentArguments(request, true);
        PlpActivityArguments args = new PlpActivityArguments(fragmentArguments, title);
        Intent intent = new Intent(navigator, PlpActivity.class);
        intent.putExtra("COMPONENT_ARGUMENTS", args);
        intent.putExtra("COMPONENT_ARGUMENTS", args);

        navigator.startActivity(intent);
    }

    /**
     * Narrows the listing with a filterBy map holding a single entry, for example {"Brands":
     * [brandName]}.
     */
    private void launchListingPageWithBrand(String brandName, String title) {
        StoreStyleRequest request = new StoreStyleRequest(AgentManager.getInstance().getAccountData().getStoreDetails().getBrandNames(), "", new String[]{"content_image_done", "image_done"});


        HashMap<String, List> filtes = new HashMap<>();
        List<String> brands = new ArrayList<>();
        brands.add(brandName);
        filtes.put("Brands", brands);
        request.getFilters().setFilterBy(filtes);


        launchListingPage(request, title);
    }


    @Override
    public void addEventListeners() {
        // Registers for all five event types handled in onEvent; removeEventListeners unregisters
        // the same five.
        CoreLib.getmDispatcher().addEventListener("MASTER_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("VIEW_ALL_BUTTON_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("NAV_TREE_ITEM_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("BT_NAV_TREE_ITEM_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("BLOG_SHARE", this);

        productNavigator.addEventListeners();

    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("MASTER_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("VIEW_ALL_BUTTON_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("NAV_TREE_ITEM_CLICK", this);
        CoreLib.getmDispatcher().removeEventListener("BT_NAV_TREE_ITEM_CLICK", this);

        CoreLib.getmDispatcher().removeEventListener("BLOG_SHARE", this);
        productNavigator.removeEventListeners();

    }

    @Override
    public void destroy() {
        // The embedded PlpNavigator is destroyed after the base cleanup.
        super.destroy();

        productNavigator.destroy();
    }
}
