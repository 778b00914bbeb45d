/*
 * Binds the bag row's views and clicks in the Butter Knife way. The constructor first lets the
 * superclass bind the base product fields. It then finds each required view by id, assigns it to
 * the row's package-private field, and wires debounced listeners for the offer count and close
 * button. unbind nulls the fields and listeners, then lets the superclass unbind; a second unbind
 * call throws.
 */
package com.prisarel.appui.product.checkout.base;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.product.base.view.BaseProductView_ViewBinding;

public class AbstractBagItemView_ViewBinding extends BaseProductView_ViewBinding {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private AbstractBagItemView target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View offerClickView;
  private View closeClickView;

  public AbstractBagItemView_ViewBinding(AbstractBagItemView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.oosView = Utils.findRequiredView(source, R.id.text_oos, "field 'oosView'");
    target.colorSizeText = Utils.findRequiredViewAsType(source, R.id.text_color_size, "field 'colorSizeText'", AppCompatTextView.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'quantityText'", AppCompatTextView.class);
    // One lookup serves both the field and the click target, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.text_offer_count, "field 'offerText' and method 'onPromoClick'");
    target.offerText = Utils.castView(view, R.id.text_offer_count, "field 'offerText'", AppCompatTextView.class);
    offerClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoClick(p0);
      }
    });
    target.spillOverText = Utils.findRequiredViewAsType(source, R.id.text_spill_over, "field 'spillOverText'", AppCompatTextView.class);
    target.inStoreText = Utils.findRequiredViewAsType(source, R.id.in_store_text, "field 'inStoreText'", AppCompatTextView.class);
    target.productNoteCta = Utils.findRequiredViewAsType(source, R.id.product_note, "field 'productNoteCta'", AppCompatImageView.class);
    target.titleSizeColor = Utils.findRequiredViewAsType(source, R.id.title_size_color, "field 'titleSizeColor'", AppCompatTextView.class);
    target.tryOtherColor = Utils.findRequiredViewAsType(source, R.id.try_other_color, "field 'tryOtherColor'", AppCompatTextView.class);
    // The close button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeClickView = view;
    // A debounced close keeps a double tap from dispatching REMOVE twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractBagItemView target = this.target;
    // Unbinding twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oosView = null;
    target.colorSizeText = null;
    target.quantityText = null;
    target.offerText = null;
    target.spillOverText = null;
    target.inStoreText = null;
    target.productNoteCta = null;
    target.titleSizeColor = null;
    target.tryOtherColor = null;

    // Listeners are detached so the views no longer call into the row.
    offerClickView.setOnClickListener(null);
    offerClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    // Superclass bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
