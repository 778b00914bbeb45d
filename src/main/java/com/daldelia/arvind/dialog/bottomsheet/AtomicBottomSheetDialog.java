/*
 * Bottom-sheet dialog fragment that takes its theme from the global navigator and reads a
 * parcelable argument object from its fragment arguments. onCreate sets the style, then calls
 * super, then unpacks the "COMPONENT_ARGUMENTS" entry, so getComponentArgument returns a value
 * only after onCreate has run. Subclasses must supply back-press handling.
 */
package com.daldelia.arvind.dialog.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.communication.IArguments;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class AtomicBottomSheetDialog<A extends BaseComponentArguments> extends BottomSheetDialogFragment implements IArguments<A> {

    private A arguments;

    @Override
    public final void obtainArguments() {
        // The arguments field stays null when the fragment has no arguments bundle or the key is
        // absent.
        if (getArguments() != null) {
            if (getArguments().containsKey("COMPONENT_ARGUMENTS")) {
                arguments = getArguments().getParcelable("COMPONENT_ARGUMENTS");
            }
        }
    }

    @Override
    public final A getComponentArgument() {
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = CoreLib.getGlobalNavigator().getThemeManager().getTheme(this);
        // When the theme manager returns -1, the style is left as it is.
        if (theme != -1) {
            setStyle(STYLE_NORMAL, theme);
        }
        // setStyle runs before super.onCreate so the style is in place before the dialog is built.
        super.onCreate(savedInstanceState);
        obtainArguments();
    }

    protected void showKeyBoard() {
        // The keyboard is requested only when a view in the dialog has focus; otherwise nothing
        // happens.
        View view = getDialog().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    public abstract boolean onBackPressed();
}
