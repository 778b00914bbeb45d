/*
 * Binds the views of a SearchAddressView's layout into its fields and wires the next and close
 * buttons to its handler methods, then undoes all of it in unbind. The constructor lets the
 * superclass binding run first and then fills this class's own fields. unbind clears this class's
 * fields and listeners before handing off to the superclass. Each lookup is a required one, so a
 * layout missing any of these ids fails while binding, and the quoted text names the member in
 * that failure.
 */
package com.prisarel.appui.useraccount.address.searchlocation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class SearchAddressView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  /**
   * Non-null only while bound, so unbind uses it as the marker that bindings are still live.
   */
  private SearchAddressView target;

  private View nextCtaView;

  private View closeButtonView;

  @UiThread
  public SearchAddressView_ViewBinding(SearchAddressView target, View source) {
    super(target, source);

    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentView'", RelativeLayout.class);
    target.searchPinCode = Utils.findRequiredViewAsType(source, R.id.search_pincode_edittext, "field 'searchPinCode'", AppCompatEditText.class);
    target.pinCodeErrorMessage = Utils.findRequiredViewAsType(source, R.id.pincode_error, "field 'pinCodeErrorMessage'", AppCompatTextView.class);
    target.autoCompleteEditText = Utils.findRequiredViewAsType(source, R.id.search_location_edittext, "field 'autoCompleteEditText'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'titleView'", AppCompatTextView.class);
    // Kept in a field, not just used here, so unbind can reach the same view and detach its click
    // listener.
    nextCtaView = Utils.findRequiredView(source, R.id.next_cta, "method 'onGoToLocationOnMap'");
    // The debouncing listener drops a click that arrives too soon after the last one it handled,
    // so a double tap starts only one map navigation.
    nextCtaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoToLocationOnMap();
      }
    });
    closeButtonView = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
    closeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressView target = this.target;
    // A second unbind finds the target already nulled below and throws, so each binding can be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.searchPinCode = null;
    target.pinCodeErrorMessage = null;
    target.autoCompleteEditText = null;
    target.recyclerView = null;
    target.titleView = null;

    // The anonymous listeners capture the target, so detaching them stops the views from keeping
    // the old view object reachable.
    nextCtaView.setOnClickListener(null);
    nextCtaView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // Called last, after this class has cleared its own state, mirroring the constructor where the
    // superclass binding ran first.
    super.unbind();
  }
}
