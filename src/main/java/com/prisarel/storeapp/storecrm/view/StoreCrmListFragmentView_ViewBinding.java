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

    // The Kotlin property keeps its field private, so it is set through its setter.
    target.setRecyclerView(Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class));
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
