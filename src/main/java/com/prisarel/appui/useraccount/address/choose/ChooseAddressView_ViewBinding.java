/*
 * Finds the four views of ChooseAddressView by id, assigns them to the view's fields, and wires
 * the add and select buttons to its click methods. unbind reverses this and may run once per
 * binding.
 */
package com.prisarel.appui.useraccount.address.choose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView_ViewBinding;

public class ChooseAddressView_ViewBinding extends ProgressiveRecyclerView_ViewBinding {
  private ChooseAddressView target;

  private View viewAddAddressButton;

  private View viewSelectAddressButton;

  public ChooseAddressView_ViewBinding(ChooseAddressView target, View source) {
    // The base binding handles the views of the parent class first.
    super(target, source);

    this.target = target;

    target.myAccountTitleView = Utils.findRequiredViewAsType(source, R.id.my_account_title_view, "field 'myAccountTitleView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'contentView'", RelativeLayout.class);
    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.add_address_button, "field 'addAddressButton' and method 'onAddAddressClick'");
    target.addAddressButton = Utils.castView(view, R.id.add_address_button, "field 'addAddressButton'", AppCompatTextView.class);
    // The button is kept here so that unbind can remove its click listener.
    viewAddAddressButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, which keeps
    // duplicate add or select events from being sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address_button, "field 'selectAddressButton' and method 'onSelectAddressClick'");
    target.selectAddressButton = Utils.castView(view, R.id.select_address_button, "field 'selectAddressButton'", AppCompatButton.class);
    viewSelectAddressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddressClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressView target = this.target;
    // A second unbind finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAccountTitleView = null;
    target.contentView = null;
    target.addAddressButton = null;
    target.selectAddressButton = null;

    viewAddAddressButton.setOnClickListener(null);
    viewAddAddressButton = null;
    viewSelectAddressButton.setOnClickListener(null);
    viewSelectAddressButton = null;

    // The base class bindings are cleared only after this class has nulled its own fields and
    // listeners.
    super.unbind();
  }
}
