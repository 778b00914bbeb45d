/*
 * A dialog fragment base that, during onCreate, applies a theme chosen by the global navigator's
 * theme manager. It then unpacks a Parcelable argument object stored under "COMPONENT_ARGUMENTS"
 * before the framework's onCreate runs. Subclasses read that object through getComponentArgument
 * and can show or hide the soft keyboard for the dialog's focused view.
 */
package com.daldelia.arvind.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.communication.IArguments;

public abstract class AtomicDialogFragment<A extends BaseComponentArguments> extends DialogFragment
    implements IArguments<A> {

  private A arguments;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // A theme id of -1 leaves the default dialog style untouched.
    if (CoreLib.getGlobalNavigator().getThemeManager().getTheme(this) != -1) {
      setStyle(DialogFragment.STYLE_NORMAL,
          CoreLib.getGlobalNavigator().getThemeManager().getTheme(this));
    }

    // Arguments are read before super.onCreate, so they are already set when subclass code runs
    // after its own super.onCreate call.
    obtainArguments();
    super.onCreate(savedInstanceState);
  }

  public final void obtainArguments() {
    // Without arguments or without that key, the component argument stays null.
    if (getArguments() != null && getArguments().containsKey("COMPONENT_ARGUMENTS")) {
      arguments = getArguments().getParcelable("COMPONENT_ARGUMENTS");
    }
  }

  protected AtomicActivity getAtomicActivity() {
    return (AtomicActivity) getActivity();
  }

  public final A getComponentArgument() {
    return arguments;
  }

  protected void showKeyBoard() {
    View view = getDialog().getCurrentFocus();
    if (view != null) {
      InputMethodManager imm =
          (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(view, 0);
    }
  }

  protected void hideKeyBoard() {
    if (getDialog() != null) {
      View view = getDialog().getCurrentFocus();
      if (view != null) {
        InputMethodManager imm =
            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
    }

  }
}
