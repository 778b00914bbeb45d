package com.prisarel.storeapp.storecrm.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;
import com.prisarel.storeapp.R;

public class StoreCrmListFragmentView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private StoreCrmListFragmentView target;

  @UiThread
  public StoreCrmListFragmentView_ViewBinding(StoreCrmListFragmentView target, View source) {
    super(target, source);

    this.target = target;

    // The Kotlin property is nullable and keeps its field private: an optional lookup, set
    // through its setter. A layout without R.id.recycler_view leaves it null.
    target.setRecyclerView(Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class));
  }

  @Override
  public void unbind() {
    StoreCrmListFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setRecyclerView(null);

    super.unbind();
  }
}
