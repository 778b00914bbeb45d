/*
 * Connects DeliveryDetailsView's annotated fields and click handlers to the views of its inflated
 * layout. The constructor looks up each id in source, casts the view to the field's type and
 * assigns it. Six clickable views also get a debouncing listener that forwards to the target's
 * handler, and they are kept in private fields. unbind reverses all of this: it nulls every bound
 * field on the target, then detaches and drops those listeners, and it may run only once per
 * binding.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class DeliveryDetailsView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private DeliveryDetailsView target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the target's fields have
   * been cleared.
   */
  private View pinCodeInputView;

  private View storeCountView;

  private View deliveryChargeView;

  private View searchCtaView;

  private View addPreciseLocationView;

  private View bannerBeforeLoginView;

  public DeliveryDetailsView_ViewBinding(final DeliveryDetailsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.pincode_edittext, "field 'pinCodeInput' and method 'onPinCodeClick'");
    // castView throws if the found view is not of the expected class.
    target.pinCodeInput = Utils.castView(view, R.id.pincode_edittext, "field 'pinCodeInput'", AutoCompleteTextView.class);
    pinCodeInputView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not dispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so onPinCodeClick can tell the field from the search icon by
        // id.
        target.onPinCodeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_count, "field 'storeCount' and method 'onStoreClick'");
    target.storeCount = Utils.castView(view, R.id.store_count, "field 'storeCount'", AppCompatTextView.class);
    storeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_charge, "field 'deliveryCharge' and method 'onDeliveryChargeClick'");
    target.deliveryCharge = Utils.castView(view, R.id.delivery_charge, "field 'deliveryCharge'", AppCompatTextView.class);
    deliveryChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryChargeClick();
      }
    });
    // Views with no click handler are found and cast in one call and need no stored reference.
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
    target.overLay = Utils.findRequiredView(source, R.id.loader_overlay, "field 'overLay'");
    target.divider = Utils.findRequiredView(source, R.id.divider_line, "field 'divider'");
    target.shippingContainer = Utils.findRequiredViewAsType(source, R.id.shipping_options_container, "field 'shippingContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    // The search icon is routed to the same handler as the pin-code field.
    view = Utils.findRequiredView(source, R.id.search_cta, "field 'searchCTA' and method 'onPinCodeClick'");
    target.searchCTA = Utils.castView(view, R.id.search_cta, "field 'searchCTA'", AppCompatImageView.class);
    searchCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinCodeClick(p0);
      }
    });
    target.deliveryByCustom = Utils.findRequiredViewAsType(source, R.id.delivery_by_custom, "field 'deliveryByCustom'", AppCompatTextView.class);
    target.threeHourDelivery = Utils.findRequiredViewAsType(source, R.id.three_hour_delivery, "field 'threeHourDelivery'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.add_precise_location, "field 'addPreciseLocation' and method 'onAddPreciseLocation'");
    target.addPreciseLocation = Utils.castView(view, R.id.add_precise_location, "field 'addPreciseLocation'", AppCompatTextView.class);
    addPreciseLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPreciseLocation();
      }
    });
    target.productInfoContainer = Utils.findRequiredView(source, R.id.container_product_info_list, "field 'productInfoContainer'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_banner_before_login, "field 'bannerBeforeLogin' and method 'onGotoLogin'");
    target.bannerBeforeLogin = Utils.castView(view, R.id.rl_banner_before_login, "field 'bannerBeforeLogin'", RelativeLayout.class);
    bannerBeforeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoLogin();
      }
    });
    target.rlPreciseLocation = Utils.findRequiredViewAsType(source, R.id.rl_precise_location, "field 'rlPreciseLocation'", RelativeLayout.class);
    target.labelAddressAvailable = Utils.findRequiredViewAsType(source, R.id.address_available, "field 'labelAddressAvailable'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDetailsView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.pinCodeInput = null;
    target.storeCount = null;
    target.deliveryCharge = null;
    target.errorMessage = null;
    target.overLay = null;
    target.divider = null;
    target.shippingContainer = null;
    target.progressBar = null;
    target.searchCTA = null;
    target.deliveryByCustom = null;
    target.threeHourDelivery = null;
    target.addPreciseLocation = null;
    target.productInfoContainer = null;
    target.recyclerView = null;
    target.bannerBeforeLogin = null;
    target.rlPreciseLocation = null;
    target.labelAddressAvailable = null;

    // Removing the listeners stops the views from keeping a reference to the target through their
    // click callbacks.
    pinCodeInputView.setOnClickListener(null);
    pinCodeInputView = null;
    storeCountView.setOnClickListener(null);
    storeCountView = null;
    deliveryChargeView.setOnClickListener(null);
    deliveryChargeView = null;
    searchCtaView.setOnClickListener(null);
    searchCtaView = null;
    addPreciseLocationView.setOnClickListener(null);
    addPreciseLocationView = null;
    bannerBeforeLoginView.setOnClickListener(null);
    bannerBeforeLoginView = null;
  }
}
