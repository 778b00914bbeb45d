/*
 * A pop-up dialog for one look-book style, opened near a tapped element and driven by the
 * LbkPopUpArguments it is given. In product-info mode it lists info strings and its button opens
 * the product page. In size mode it shows a grid of sizes whose button adds the chosen size to the
 * bag, or opens the bag once the style is in it. Size taps, button taps and bag update results
 * arrive as dispatcher events, which are listened for only between onResume and onPause. The
 * presenter sends bag updates and reports success or failure back through BAG_UPDATE_EVENT. In-bag
 * changes are broadcast as STYLE_IN_BAG_STATUS_CHANGE.
 */
package com.prisarel.storeapp.lookbook.listing.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.dialog.MViewstatePDialog;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.appui.product.checkout.base.business.BagUpdateRequest;
import com.prisarel.appui.product.checkout.base.business.UpdateProduct;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivityArguments;
import com.prisarel.storeapp.product.pdp.PdpActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LbkListingDialog extends MViewstatePDialog<LoadingViewState,
        LbkListingPopUpView, LbkListingDialogPresenter, LbkPopUpArguments, Navigator> {
    /**
     * Set only in size mode by setSkuList. handleSizeClick calls notifyDataSetChanged on it, so
     * size events are expected only after the grid is built.
     */
    LbkSkuAdapter adapter;
    /**
     * A single event instance is reused for every in-bag broadcast, with only its boolean extra
     * rewritten each time.
     */
    CoreEvent event = new CoreEvent(STYLE_IN_BAG_STATUS_CHANGE, new Bundle());
    LbkPopUpArguments arguments;
    /**
     * These labels are read from the app context when the class loads, so CoreLib must already
     * hold that context.
     */
    static final String ADD_TO_BAG = CoreLib.getAppContext().getString(R.string.add_to_bag_camelcase).toUpperCase();
    static final String GO_TO_BAG = CoreLib.getAppContext().getString(R.string.txt_go_to_bag) + " ";
    public static final String STYLE_IN_BAG_STATUS_CHANGE = "STYLE_IN_BAG_STATUS_CHANGE";
    /**
     * The dialog width in pixels. setDialogPosition and the grid span calculation both read it, so
     * it must be set before updateView runs.
     */
    private int dialogWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Takes half the screen width in landscape and 60% in portrait. For example, an actual width
     * of 1200 gives 600 in landscape and 720 in portrait.
     */
    private int calculateDialogWidth(boolean isLandScape) {
        float widthPercent = isLandScape ? 0.5f : 0.6f;
        return (int) (CoreLib.getActualWidth() * widthPercent);
    }

    /**
     * Builds a one-product bag update for the given SKU and quantity, with no bag details, no
     * promotion lookup and an empty coupon. It shows progress before the presenter loads it, and
     * the presenter hides progress on completion or failure.
     */
    private void addToBag(SkuTransform skuTransform, int qty) {
        BagUpdateRequest bagUpdateRequest = new BagUpdateRequest();
        bagUpdateRequest.setFetchBagDetails(false);
        bagUpdateRequest.setFetchApplicablePromotion(false);
        bagUpdateRequest.setCouponCode("");
        UpdateProduct updateProduct = new UpdateProduct(skuTransform.getSkuId(), qty);
        List<UpdateProduct> updateProducts = new ArrayList<>();
        updateProducts.add(updateProduct);
        bagUpdateRequest.setProducts(updateProducts);
        getview().showProgress("");
        presenter.load(bagUpdateRequest);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // The arguments are cached first, because every later step here reads this field instead
        // of calling getComponentArgument again.
        arguments = getComponentArgument();
        // The width is computed before updateView, because setSkuList derives the grid span from
        // dialogWidth.
        dialogWidth = calculateDialogWidth(
                getActivity().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE);
        updateView();
        setDialogPosition();
        getview().hideProgress();
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume keeps the dialog from handling events
        // while it is not in the foreground.
        CoreLib.getmDispatcher().removeEventListener("LBK_POPUP_CTA_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("BAG_UPDATE_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener("LBK_POPUP_CTA_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("BAG_UPDATE_EVENT", this);

    }

    @Override
    public Class<LbkListingPopUpView> getViewClass() {
        return LbkListingPopUpView.class;
    }

    @Override
    public Class<LbkListingDialogPresenter> getPresenterClass() {
        return LbkListingDialogPresenter.class;
    }

    @Override
    public void onEvent(Event event) {
        // Routes by event type. For a button tap it runs onCta. For a size pick it reads the SKU
        // from the EVENT_ARGUMENTS parcelable. For a bag result it reads a success flag, and only
        // success changes the state. Any other type goes to the parent.
        if (event.getType().equals("LBK_POPUP_CTA_EVENT")) {
            onCta();
        } else if (event.getType().equals("SIZE_SELECTED_EVENT")) {
            handleSizeClick(((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
        } else if (event.getType().equals("BAG_UPDATE_EVENT")) {
            boolean success = ((CoreEvent) event).getmExtra().getBoolean("EVENT_ARGUMENTS");
            // On failure nothing changes here, because the presenter has already hidden the
            // progress.
            if (success) {
                updateInBagStatus(true);
                getview().cta
                        .setText(GO_TO_BAG);
                // The button pulses only after a successful add, right after its label switches to
                // the go-to-bag text.
                animateView(getview().cta);
            }
        } else {
            super.onEvent(event);
        }
    }


    /**
     * Records the in-bag state on the shared arguments and broadcasts it, so other screens showing
     * this style can follow.
     */
    private void updateInBagStatus(boolean isInBag) {
        arguments.isInBag = isInBag;
        event.getmExtra().putBoolean("EVENT_ARGUMENTS", isInBag);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }


    private void handleSizeClick(SkuTransform selectedSize) {
        // The size error is hidden even when the same size is picked again.
        getview().sizeSelectionError.setVisibility(View.INVISIBLE);
        // Picking the already selected size returns early, so it keeps the in-bag state and the
        // button label. A different size resets the state to not in bag, because that SKU has not
        // been added.
        if (arguments.currentSelection != null && arguments.currentSelection
                .getSize().equals(selectedSize.getSize())) {
            return;
        } else {
            updateInBagStatus(false);
            getview().cta.setText(ADD_TO_BAG);
        }
        // The old SKU's selected flag is cleared before the new one is set, so only one SKU is
        // marked selected when the adapter redraws.
        if (arguments.currentSelection != null)
            arguments.currentSelection.setIsSelected(false);
        arguments.currentSelection = selectedSize;
        arguments.currentSelection.setIsSelected(true);
        adapter.notifyDataSetChanged();
        getview().selectedSize.setText(String.format(getResources().getString(R.string.selected_size),
                AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel() + " : " + selectedSize.getSize()));

    }

    /**
     * Rebuilds the animation set on each call and keeps it in the animation field, then starts it
     * on the button.
     */
    private void animateView(AppCompatButton appCompatButton) {
        setUpButtonAnimation(appCompatButton);
        appCompatButton.startAnimation(animation);
    }

    AnimationSet animation;

    /**
     * Product-info mode takes priority and always opens the product page. Otherwise the in-bag
     * state decides between opening the bag and adding to it.
     */
    private void onCta() {
        if (arguments.isProductInfo()) {
            launchPdp();
        } else if (arguments.isInBag) {
            launchBag();
        } else {
            addToBag();
        }
    }

    /**
     * Adds one unit of the selected SKU. Without a selection, it shows the size error with the
     * brand's size label instead of calling the server.
     */
    private void addToBag() {
        if (arguments.currentSelection != null) {
            addToBag(arguments.currentSelection, 1);
        } else {
            getview().sizeSelectionError.setVisibility(View.VISIBLE);
            getview().sizeSelectionError.setText(
                    String.format(getResources().getString(R.string.please_select_size),
                            AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel()));
        }
    }

    private void launchBag() {
        // Opens the bag screen with a null first argument and 1 as the second, passed as
        // COMPONENT_ARGUMENTS.
        BagActivityArguments bagActivityArguments = new BagActivityArguments(null, 1);
        Intent bagIntent = new Intent(getContext(), BagActivity.class);
        bagIntent.putExtra("COMPONENT_ARGUMENTS", bagActivityArguments);
        BagActivity.startIntent(bagIntent, getAtomicActivity());

    }

    private void launchPdp() {
        // Opens the full (not lite) product page for this style id.
        BasePdpArguments basePdpArguments = new BasePdpArguments();
        basePdpArguments.setStyleId(arguments.styleId);
        basePdpArguments.setLite(false);
        Intent pdpIntent = new Intent(getContext(), PdpActivity.class);
        pdpIntent.putExtra("COMPONENT_ARGUMENTS", basePdpArguments);
        startActivity(pdpIntent);
    }


    /**
     * A plain vertical list of product info strings, one text tile per string.
     */
    private class LbkInfoListAdapter extends AILAdapter.RecyclerAdapter<LbkInfoListAdapter.ViewHolder, String> {

        public LbkInfoListAdapter(Context context) {
            super(context);
        }

        @Override
        protected ViewHolder createView(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.look_book_info_tile, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        protected void updateView(ViewHolder viewHolder, String text, int position) {
            viewHolder.textView.setText(text);
        }

        public class ViewHolder extends AILAdapter.ViewHolder {
            TextView textView;
            public ViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.text_title);
            }
        }
    }

    private void setDialogPosition() {
        // Positioning applies only when the arguments carry a positive source Y. Otherwise the
        // dialog keeps its default placement.
        if (arguments !=null && arguments.getSourceY() > 0) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setAttributes(wlp);
            if (getview().containerPopup.getLayoutParams() != null) {
                // The pop-up container takes the computed dialog width.
                getview().containerPopup.getLayoutParams().width = dialogWidth;
                // The container is shifted left by the screen width minus the source centre X. For
                // example, a 1000 wide screen with source X 600 and source width 200 gives -(1000
                // - 600 - 100) = -300. Y moves up by the source height.
                getview().containerPopup.setX(-(CoreLib.getActualWidth() -
                        arguments.getSourceX() - arguments.getSourceWidth() / 2));
                getview().containerPopup.setY(- arguments.getSourceHeight());
            }
        }
    }

    /**
     * Fills the name, price and size prompt. It then switches between info mode (info label,
     * hidden size text, info list) and size mode (bag-state label, visible size text, size grid).
     */
    protected void updateView() {
        getview().styleName.setText(arguments.getName());
        getview().price.setText(arguments.getPriceSpannable());
        getview().selectedSize.setText(
                String.format(getResources().getString(R.string.select_size),  AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel()));
        if (arguments.isProductInfo()) {
            getview().cta.setText(getResources().getString(R.string.more_info));
            getview().selectedSize.setVisibility(View.GONE);
            setProductInfoList();
        } else {
            getview().cta.setText(arguments.isInBag ? GO_TO_BAG : ADD_TO_BAG);
            // A delayed transition is started before the size text becomes visible, so the layout
            // change animates.
            TransitionManager.beginDelayedTransition(getview().containerLayout);
            getview().selectedSize.setVisibility(View.VISIBLE);
            setSkuList();
        }
    }

    private void setProductInfoList() {
        LbkInfoListAdapter adapter = new LbkInfoListAdapter(getContext());
        getview().recyclerView.setAdapter(adapter);
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setDataprovider(arguments.getProductInfo());
    }

    /**
     * Builds the size grid. The spacing decoration is added on every call, so repeated calls stack
     * extra spacing.
     */
    private void setSkuList() {
        int padding16 = getResources().getDimensionPixelSize(R.dimen.padding_16);
        getview().recyclerView.addItemDecoration(new RecyclerItemDecoration
                (new Rect(0, 0, padding16, padding16)));
        // The span count is measured in dp: dialog width in dp minus two large margins in dp, so
        // each grid column is about one dp. For example, a 720 px width at density 2 with a 32 px
        // margin gives 360 - 32 = 328 columns.
        final int span = (int) (dialogWidth / CoreLib.getDeviceDensity() -
                (getResources().getDimension(R.dimen.vertical_margin_xxx_large) * 2 / CoreLib.getDeviceDensity()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), span);
        getview().recyclerView.setLayoutManager(gridLayoutManager);
        final int minWidth = (int) (getResources().getDimension(R.dimen.icon_size_lerge) / CoreLib.getDeviceDensity());
        final int fontSize = getResources().getDimensionPixelOffset(R.dimen.font_xx_large);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                // Each size cell takes its text width in dp from getSpanSize, capped at the full
                // span so a long label fills one row instead of breaking the grid.
                int spanSize = LbkListingDialog.this.getSpanSize(arguments.getSkuTransformList().get(position).getSize(),
                        Typeface.SANS_SERIF, fontSize, minWidth);
                return spanSize < span ? spanSize : span;
            }
        });
        // The SKU adapter is kept in the field so size clicks can refresh the selection highlight.
        adapter = new LbkSkuAdapter(getContext(), "", R.layout.look_book_size_list_header_layout, null);
        getview().recyclerView.setAdapter(adapter);
        adapter.setDataprovider(arguments.getSkuTransformList());
        getview().sizeSelectionError.setVisibility(View.INVISIBLE);
    }

    /**
     * Measures the upper-cased label with the given typeface and size, then converts its width
     * from pixels to dp. Narrow labels, where the width plus 32 is below the minimum, get the
     * minimum plus 24. Others get the width plus 54. For example, with a minimum of 48, a 10 dp
     * label gives 72 and a 30 dp label gives 84.
     */
    private int getSpanSize(String text, Typeface typeFace, int fontSize, int minWidth) {
        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTypeface(typeFace);
        textPaint.setTextSize(fontSize);
        textPaint.getTextBounds(text.toUpperCase(), 0, text.length(), bounds);
        int width = (int) (bounds.width() / CoreLib.getDeviceDensity());
        if (width + 32 < minWidth)
            return minWidth + 24;
        return width + 54;
    }

    /**
     * Fades the button from full to half opacity over 100 ms, then back up over 200 ms starting at
     * 100 ms, for 300 ms in all. Passing false to AnimationSet lets each fade keep its own
     * interpolator.
     */
    private void setUpButtonAnimation(AppCompatButton button) {
        Animation fadeOut = new AlphaAnimation(1, 0.5f);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        fadeOut.setDuration(100);
        Animation fadeIn = new AlphaAnimation(0.5f, 1);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setStartOffset(100);
        fadeIn.setDuration(200);
        animation = new AnimationSet(false);
        animation.addAnimation(fadeOut);
        animation.addAnimation(fadeIn);
    }
}
