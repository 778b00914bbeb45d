/*
 * Looks up each required view of a StorePickupView by resource ID, assigns it to the target's
 * fields, and attaches debounced click listeners that call the target's handlers. The base binding
 * runs first, so inherited fields are set before these. unbind undoes the work: it nulls the
 * target's fields, detaches every listener it attached, then hands over to the base unbind.
 */
package com.prisarel.appui.storepickup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.storepickup.belowandroidl.BaseStorePickupView_ViewBinding;

public class StorePickupView_ViewBinding extends BaseStorePickupView_ViewBinding {
  private StorePickupView target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View backButtonClick;
  private View searchInputClick;
  private View brandSearchInputClick;
  private View storeCountClick;

  @UiThread
  public StorePickupView_ViewBinding(final StorePickupView target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout, using the description to
    // name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.tool_bar_back_button, "field 'backButton'", ImageView.class);
    backButtonClick = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.linear_layout_bottom_sheet, "field 'cardView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput' and method 'onSearchClick'");
    target.searchInput = Utils.castView(view, R.id.search_input, "field 'searchInput'", TextView.class);
    searchInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_search_input, "field 'brandSearchInput' and method 'onBrandSearchClick'");
    target.brandSearchInput = Utils.castView(view, R.id.brand_search_input, "field 'brandSearchInput'", AppCompatTextView.class);
    brandSearchInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrandSearchClick();
      }
    });
    target.chipContainer = Utils.findRequiredViewAsType(source, R.id.shop_a_store_chip_container, "field 'chipContainer'", LinearLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mapContainer'", RelativeLayout.class);
    // The store count has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.store_count, "method 'onCountClick'");
    storeCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountClick();
      }
    });
  }

  @Override
  public void unbind() {
    StorePickupView target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.cardView = null;
    target.searchInput = null;
    target.brandSearchInput = null;
    target.chipContainer = null;
    target.mapContainer = null;

    backButtonClick.setOnClickListener(null);
    backButtonClick = null;
    searchInputClick.setOnClickListener(null);
    searchInputClick = null;
    brandSearchInputClick.setOnClickListener(null);
    brandSearchInputClick = null;
    storeCountClick.setOnClickListener(null);
    storeCountClick = null;

    // Base bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
