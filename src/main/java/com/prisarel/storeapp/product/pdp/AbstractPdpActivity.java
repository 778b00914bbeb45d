/*
 * Shared base for product detail screens that turns dispatcher events into size, quantity and
 * add-to-bag flows. Between onResume and onPause it listens for PDP_EVENT, QUANTITY_SELECTED_EVENT
 * and SIZE_SELECTED_EVENT. A PDP_EVENT stores its product and routes by action code to navigator
 * dialogs or the abstract addToBag and showBag. Two flags remember why a size dialog was opened,
 * so the later selection can continue into the quantity dialog or into addToBag.
 */
package com.prisarel.storeapp.product.pdp;

import com.prisarel.appui.product.AbstractPdpNavigator;
import com.prisarel.appui.product.pdp.AbstractProductActivity;
import com.prisarel.appui.product.pdp.AbstractProductPresenter;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.usecase.QuantityTransform;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;
import com.prisarel.appui.product.pdp.views.AbstractPdpView;
import com.prisarel.appui.product.pdp.views.BasePdpEvent;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

public abstract class AbstractPdpActivity<V extends AbstractPdpView, P extends AbstractProductPresenter, A extends BasePdpArguments, N extends AbstractPdpNavigator>
    extends AbstractProductActivity<V, P, A, N> {

  /**
   * Replaced by each PDP_EVENT, even with null; the size and quantity handlers write selections
   * into it.
   */
  protected BasePdpItemTransform product;
  /**
   * Set when add-to-bag was pressed without a size, so a later selection continues into addToBag.
   */
  private boolean waitingForBag;
  /**
   * Set when quantity was pressed without a size, so the size result opens the quantity dialog
   * next.
   */
  private boolean waitingForQuantity;

  @Override protected void onBindView() {
    super.onBindView();
    getview().getPdpColorView().setPicassoTag(getPicassoTag());
  }

  @Override protected void onPause() {
    // Cleared so a pending size-then-quantity chain does not resume after the screen comes back.
    waitingForQuantity = false;
    CoreLib.getmDispatcher().removeEventListener("PDP_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener("QUANTITY_SELECTED_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT",this);
    super.onPause();
  }

  @Override protected void onResume() {
    CoreLib.getmDispatcher().addEventListener("PDP_EVENT", this);
    CoreLib.getmDispatcher().addEventListener("QUANTITY_SELECTED_EVENT", this);
    CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT",this);
    super.onResume();
  }

  protected abstract void addToBag();

  protected abstract void showBag();

  @Override public void onEvent(Event event) {
    switch (event.getType()) {
      case "PDP_EVENT":
        handlePdpEvent((BasePdpEvent) event);
        break;
      case "QUANTITY_SELECTED_EVENT":
        // Both selection events first reveal the add-to-bag control, then unpack the parcelable
        // stored under EVENT_ARGUMENTS.
        getview().showAddToBag();
        handleQuantitySelectedEvent(
            (QuantityTransform) ((CoreEvent) event).getmExtra().getParcelable("EVENT_ARGUMENTS"));
        break;
      case "SIZE_SELECTED_EVENT":
        getview().showAddToBag();
        handleSizeSelected((SkuTransform) ((CoreEvent)event).getmExtra().getParcelable(
            "EVENT_ARGUMENTS"));
        break;
      default:
        super.onEvent(event);
    }
  }

  protected void handleQuantitySelectedEvent(QuantityTransform result) {
    // Assumes a size is already selected on product, since the quantity is stored on that size.
    product.getSelectedSize().setSelectedQuantity(result);
    getview().getSizeQuantityShareView().updateViews(product);
    CoreLib.getmDispatcher()
        .dispatchEvent(new CoreEvent("UPDATE_SHIPPING_DETAILS_EVENT", null));

      // The flag is cleared before addToBag, so one quantity selection triggers at most one add.
      if (waitingForBag) {
        waitingForBag = false;
        addToBag();
      }
  }

  protected void handleSizeSelected(SkuTransform result) {
    product.setSelectedSize(result);
    getview().getSizeQuantityShareView().updateViews(product);
    // Example: a quantity tap with no size sets waitingForQuantity; the chosen size lands here,
    // opens the quantity dialog for that size and clears the flag.
    if(waitingForQuantity){
      navigator.showQuantityDialog(result);
      waitingForQuantity = false;
    }
    CoreLib.getmDispatcher()
            .dispatchEvent(new CoreEvent("UPDATE_SHIPPING_DETAILS_EVENT", null));
    getview().getProductPrice().setText(result.getPriceSpannable());
    // With waitingForBag set by an add-to-bag tap, the chosen size goes straight into addToBag.
    if(waitingForBag){
      addToBag();
    }
  }

  private void handlePdpEvent(BasePdpEvent event) {
    // The product is replaced before the null check, so a null-product event also clears the
    // stored product.
    product = event.getProduct();
    // action 17 (open bag) does not need a product
    if (product == null && event.getAction() != 17) {
      return;
    }
    switch (event.getAction()) {
      case 1: // image click
        navigator.showProductImageGallery(event);
        break;
      case 5: // size click
        // A direct size or quantity tap drops any chain still pending from an earlier tap.
        waitingForQuantity = false;
        waitingForBag = false;
        navigator.showSizeDialog(event.getProduct(),
             AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel());
        break;
      case 6: // quantity click
        waitingForQuantity = false;
        waitingForBag = false;
        onQuantityClick(event);
        break;
      case 2: // add to bag click
        // Example: with no size selected, the size dialog opens with waitingForBag set, and the
        // add happens later in handleSizeSelected.
        if (product.isSizeSelected()) {
          addToBag();
        } else {
          waitingForQuantity = false;
          waitingForBag = true;
          navigator.showSizeDialog(event.getProduct(),
              AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel());
        }
        break;
      case 17: // bag click
        showBag();
        break;
      case 8: // style click
        navigator.showStyleDialog(event.getProduct());
    }
  }

  protected void onQuantityClick(BasePdpEvent event) {
    if (event.getProduct().isSizeSelected()) {
      waitingForQuantity = false;
      navigator.showQuantityDialog(event.getProduct().getSelectedSize());
    } else {
      waitingForQuantity = true;
      navigator.showSizeDialog(event.getProduct(),
          AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel());
    }
  }
}
