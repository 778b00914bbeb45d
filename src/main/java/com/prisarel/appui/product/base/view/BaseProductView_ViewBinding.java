/*
 * Connects a BaseProductView to views found under a source view and wires its clicks. The
 * constructor looks up the image list and the brand, name and price texts as required views, which
 * must exist with the right type, and the delivery-date and purchase-info texts as optional ones
 * that may stay null. Each of the three texts gets a DebouncingOnClickListener that forwards to
 * target.onClick, and the view is kept so unbind can detach it. unbind clears the target's fields
 * and the listeners.
 */
package com.prisarel.appui.product.base.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class BaseProductView_ViewBinding implements Unbinder {
  private BaseProductView target;

  private View brandNameView;
  private View productNameView;
  private View productPriceView;

  @UiThread
  public BaseProductView_ViewBinding(BaseProductView target, View source) {
    this.target = target;

    target.productImages = Utils.findRequiredViewAsType(source, R.id.pager_product_images, "field 'productImages'", RecyclerView.class);
    View view;
    // Each text is fetched untyped first, so the same view can be cast into the field and kept for
    // clearing its listener later.
    view = Utils.findRequiredView(source, R.id.text_brand_name, "field 'brandName' and method 'onClick'");
    target.brandName = Utils.castView(view, R.id.text_brand_name, "field 'brandName'", TextView.class);
    brandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_product_name, "field 'productName' and method 'onClick'");
    target.productName = Utils.castView(view, R.id.text_product_name, "field 'productName'", TextView.class);
    productNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_product_price, "field 'productPrice' and method 'onClick'");
    target.productPrice = Utils.castView(view, R.id.text_product_price, "field 'productPrice'", TextView.class);
    productPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_expected_delivery_date = Utils.findOptionalViewAsType(source, R.id.tv_expected_delivery_date, "field 'tv_expected_delivery_date'", TextView.class);
    target.txvPurchasedInfo = Utils.findOptionalViewAsType(source, R.id.txvPurchasedInfo, "field 'txvPurchasedInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseProductView target = this.target;
    // The target field works as a bound flag: clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImages = null;
    target.brandName = null;
    target.productName = null;
    target.productPrice = null;
    target.tv_expected_delivery_date = null;
    target.txvPurchasedInfo = null;

    brandNameView.setOnClickListener(null);
    brandNameView = null;
    productNameView.setOnClickListener(null);
    productNameView = null;
    productPriceView.setOnClickListener(null);
    productPriceView = null;
  }
}
