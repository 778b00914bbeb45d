/*
 * Shows CVVDialogView in a bottom sheet and fills it from the CVVDialogArguments stored under
 * "ARGUMENTS". The dialog dismisses itself on any DONE_EVENT from the shared dispatcher, and it
 * listens only between binding and unbinding the view.
 */
package com.prisarel.appui.payment.cards;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;

public class CVVDialog extends MViewBottomSheetDialog<CVVDialogView, BaseComponentArguments> implements EventListener {
  @Override public Class<CVVDialogView> getViewClass() {
    return CVVDialogView.class;
  }

  @Override protected void onUnbindView() {
    CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
  }

  @Override protected void onBindView() {
    getview().update((CVVDialogArguments)getArguments().getParcelable("ARGUMENTS"));
    CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
  }

  @Override public void onEvent(Event event) {
    dismiss();
  }

  @Override public void onResume() {
    super.onResume();
    // Shows the keyboard 100 ms after resume, by posting to the dialog's view, instead of showing
    // it during onResume itself.
    getView().postDelayed(()->showKeyBoard(),100);

  }
}
