/*
 * Routes listing-screen events to screens and dialogs: product clicks go to the product page,
 * promotion, gallery, bag or size dialogs, and a dispatcher "SHOW_SIZE_CHART" event opens the fit
 * guide. addEventListeners and removeEventListeners must be paired, since the second drops the
 * dispatcher registration and dismisses an open size dialog. Each dialog gets its data as a
 * parcelable under "COMPONENT_ARGUMENTS" and is shown on the activity's support fragment manager.
 */
package com.prisarel.appui.product.plp.navigator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.gallery.GalleryDialog;
import com.prisarel.appui.product.base.gallery.GalleryDialogArguments;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.product.pdp.sku.SkuDialog;
import com.prisarel.appui.product.pdp.sku.SkuDialogArguments;
import com.prisarel.appui.product.pdp.sku.fitguide.FitGuideFragment;
import com.prisarel.appui.product.promotion.PromotionDialog;
import com.prisarel.appui.product.promotion.PromotionsArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import java.util.List;

public class BasePlpNavigator extends ProductNavigator {
    /**
     * Holds the most recent size dialog so removeEventListeners can dismiss it; each
     * showSizeDialog call replaces it.
     */
    SkuDialog skuDialog;
    /**
     * Reset to null for each product event that carries a product, then set only on the add-to-bag
     * path, so it refers to the product whose size dialog was last opened.
     */
    protected BaseProductTransform productTransform;
    public BasePlpNavigator(AtomicActivity navigator, ProductNavigatorParams params) {
        super(navigator, params);
    }


    @Override
    public void addEventListeners() {
        super.addEventListeners();
        CoreLib.getmDispatcher().addEventListener("SHOW_SIZE_CHART", this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        // dismissAllowingStateLoss lets the dismissal go through even after the activity state has
        // been saved, when a plain dismiss would throw.
        if (skuDialog != null && !skuDialog.isHidden()) {
            skuDialog.dismissAllowingStateLoss();
        }
        CoreLib.getmDispatcher().removeEventListener("SHOW_SIZE_CHART", this);
    }


    @Override
    public void onEvent(Event event) {
        // A size-chart event must be a CoreEvent whose extras hold the fit-guide data as a string
        // under "EVENT_ARGUMENTS". Any other event type goes to the parent.
        if (event.getType().equals("SHOW_SIZE_CHART")) {
            showSizeChartDialog(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS"));
        } else {
            super.onEvent(event);
        }

    }

    private final void showSizeChartDialog(String fitGuideData) {
        FitGuideFragment fgf = FitGuideFragment.newInstance(fitGuideData, null, null);
        // Subclasses can change the dialog style through getDialogTheme.
        fgf.setStyle(DialogFragment.STYLE_NORMAL, getDialogTheme());
        fgf.show(navigator.getSupportFragmentManager(), FitGuideFragment.class.getName());
    }

    protected int getDialogTheme() {
        return R.style.BaseTheme;
    }


    @Override
    protected void handleProductEvent(ProductEvent event) {
        // Events without a product are ignored, since most branches below read from it.
        if (event.getProduct() == null) {
            return;
        }
        productTransform = null;
        switch (event.getAction()) {
            case ProductEvent.ACTION_PDP: // product description click
                showPdp(event.getProduct().getStyleId(), event);
                break;
            case ProductEvent.ACTION_SHOW_PROMOTIONS: // promotion click
                showPromotionDialog(event.getProduct().getPromotions());
                break;
            case ProductEvent.ACTION_IMAGE: // image click
                showProductImageGallery(event);
                break;
            case ProductEvent.SHOW_BAG: // checkout click
                showBag();
                break;
            // Any action not named above is first passed to the parent and then falls into the
            // add-to-bag case, so it also opens the size dialog.
            default:
                super.handleProductEvent(event);
                // falls through to the size dialog
            case ProductEvent.ACTION_ADD_TO_BAG: // add to bag
                productTransform = event.getProduct();
                // The fit text comes from the stored "SIZE_LABEL" preference, or an empty string
                // when none is stored.
                showSizeDialog(event.getProduct(), CoreLib.getAppPreferences().getString("SIZE_LABEL", ""));
                break;
        }
    }

    public void showProductImageGallery(ProductEvent event) {
        GalleryDialogArguments eventArguments = new
                GalleryDialogArguments(event.getSelectedImagePosition(), event.getProduct().getImages());
        Bundle arguments = new Bundle();
        arguments.putParcelable("COMPONENT_ARGUMENTS", eventArguments);
        GalleryDialog dialog = new GalleryDialog();
        dialog.setArguments(arguments);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseTheme);
        dialog.show(navigator.getSupportFragmentManager(), "GalleryDialog");
    }

    public void showPromotionDialog(List<PromotionTransform> promotions) {
        PromotionDialog promotionsDialog = new PromotionDialog();
        Bundle arguments = new Bundle();
        // The bundle is attached first and then filled through getArguments, which hands back that
        // same bundle.
        promotionsDialog.setArguments(arguments);
        PromotionsArguments promotionsArguments = new
                PromotionsArguments(promotions, params.getType());
        promotionsDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", promotionsArguments);
        promotionsDialog.show(navigator.getSupportFragmentManager(), PromotionDialog.class.getName());
    }

    public void showSizeDialog(BaseProductTransform product, String fitText) {
        skuDialog = new SkuDialog();
        Bundle arguments = new Bundle();
        skuDialog.setArguments(arguments);
        SkuDialogArguments skuDialogArguments =
                new SkuDialogArguments(product.getSizes(), params.getType(), fitText, product.getSizeChartId());
        skuDialog.getArguments().putParcelable("COMPONENT_ARGUMENTS", skuDialogArguments);
        skuDialog.show(navigator.getSupportFragmentManager(), SkuDialog.class.getName());
    }

    protected void showPdp(String styleId, ProductEvent event) {
        View sharedView = event.getImageView();
        BasePdpArguments basePdpArguments = new BasePdpArguments();
        // The image shown in the transition is the product image at the event's image position,
        // which must be a valid index into getImages.
        basePdpArguments.setImageUrl(event.getProduct().getImages().get(event.getImagePosition()));
        basePdpArguments.setPosition(event.getImagePosition());
        basePdpArguments.setStyleId(styleId);
        basePdpArguments.setLite(false);
        Intent intent = new Intent(navigator, getPdpClass());
        intent.putExtra("COMPONENT_ARGUMENTS", basePdpArguments);
        // The shared view's transition name links it to the matching view in the opened activity
        // for the scene transition.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(navigator,
                sharedView, ViewCompat.getTransitionName(sharedView));
        navigator.startActivity(intent, options.toBundle());
    }

    /**
     * showPdp builds its Intent with the class returned here; the base returns null.
     */
    protected Class getPdpClass() {
        return null;
    }

    /**
     * Does nothing here, so the SHOW_BAG action reaches the bag only through an override.
     */
    protected void showBag(){

    }
}
