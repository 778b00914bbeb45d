/*
 * Binds GalleryWithIndicator's three view fields to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.prisarel.appui.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class GalleryWithIndicator_ViewBinding implements Unbinder {
  private GalleryWithIndicator target;

  @UiThread
  public GalleryWithIndicator_ViewBinding(GalleryWithIndicator target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent; the typed lookups also throw if
    // the view has a different class.
    target.pagerContainer = Utils.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
    target.galleryImages = Utils.findRequiredViewAsType(source, R.id.pager_product_images, "field 'galleryImages'", RecyclerView.class);
    target.textPageCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textPageCount'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryWithIndicator target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.galleryImages = null;
    target.textPageCount = null;
  }
}
