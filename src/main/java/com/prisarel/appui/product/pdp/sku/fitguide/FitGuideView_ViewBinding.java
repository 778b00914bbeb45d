/*
 * Connects FitGuideView's fields and its close-button handler to the views of an inflated layout.
 * The constructor looks up each id in the source view, failing if a view is missing or of the
 * wrong type, and wires a debouncing click listener that calls onCloseClick. unbind reverses this
 * by nulling the fields and removing the click listener before letting the parent binding clear
 * its own; a second unbind throws.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class FitGuideView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private FitGuideView target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View menuCloseButton;

  public FitGuideView_ViewBinding(final FitGuideView target, View source) {
    // The parent binding runs first and binds the fields inherited from ProgressiveRecyclerView.
    super(target, source);

    this.target = target;

    target.sizeChartImage = Utils.findRequiredViewAsType(source, R.id.fitguide_image, "field 'sizeChartImage'", ImageView.class);
    target.sizeListView = Utils.findRequiredViewAsType(source, R.id.size_list_view, "field 'sizeListView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.fit_guide_content, "field 'contentLayout'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.menu_list_title, "field 'titleView'", TextView.class);
    target.measurementGroup = Utils.findRequiredViewAsType(source, R.id.measurement_group, "field 'measurementGroup'", RadioGroup.class);
    target.cmRadio = Utils.findRequiredViewAsType(source, R.id.cm_radio_button, "field 'cmRadio'", RadioButton.class);
    target.inchRadio = Utils.findRequiredViewAsType(source, R.id.inch_radio_button, "field 'inchRadio'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.menu_close_button, "method 'onCloseClick'");
    menuCloseButton = view;
    // Debounced, so rapid repeated taps do not each reach onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FitGuideView target = this.target;
    // The target is cleared first, so a repeated unbind fails with IllegalStateException instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeChartImage = null;
    target.sizeListView = null;
    target.contentLayout = null;
    target.titleView = null;
    target.measurementGroup = null;
    target.cmRadio = null;
    target.inchRadio = null;

    menuCloseButton.setOnClickListener(null);
    menuCloseButton = null;

    // The parent binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
