package com.daldelia.arvind;

import android.app.Activity;

import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.dialog.AtomicDialogFragment;
import com.daldelia.arvind.dialog.bottomsheet.AtomicBottomSheetDialog;

/**
 * Picks the theme of each screen and dialog. -1 keeps the default theme.
 */
public interface IThemeManager {
    int getTheme(Activity activity);

    int getTheme(AtomicActivity activity);

    int getTheme(AtomicBottomSheetDialog dialog);

    int getTheme(AtomicDialogFragment dialog);
}
