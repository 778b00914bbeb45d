/*
 * Wraps an already inflated view, the store_close_support area of the bottom-navigation screen.
 * show and hide switch its visibility. Tapping the contact-support text dispatches a
 * ContactSupportEvent through the core dispatcher. Its field and click handler are wired by
 * ContactSupportErrorView_ViewBinding.
 */
package com.prisarel.appui.bottomnavigation;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R2;
import com.prisarel.appui.event.ContactSupportEvent;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class ContactSupportErrorView extends BaseView implements IToggleVisibility {

  @BindView(R2.id.contact_support_txt) AppCompatTextView contactSupport;
  /**
   * Created once in init, and the same instance is dispatched on every click.
   */
  ContactSupportEvent event;

  public ContactSupportErrorView(View view) {
    super(view);
  }

  @Override
  protected void init() {
    super.init();
    this.event = new ContactSupportEvent();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void show() {
    view.setVisibility(View.VISIBLE);
  }

  @Override public void hide() {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    view.setVisibility(View.GONE);
  }

  @OnClick(R2.id.contact_support_txt) void onClickContactSupport() {
    CoreLib.getmDispatcher().dispatchEvent(event);
  }

  @Override
  protected int getLayout() {
    return 0;
  }
}
