/*
 * Chooses the style resource for activities and dialogs from the theme name in the agent's account
 * data. The name gets a suffix such as "_Dark", "_Dialog" or "_Dialog_Transulent", and the
 * matching static field in R.style is found by reflection. A result of -1 means no style was
 * resolved. Some screens get fixed styles whatever the account says, and fixed default styles are
 * used when no account data is loaded.
 */
package com.prisarel.storeapp.theme;

import android.app.Activity;

import com.prisarel.appui.Utils;
import com.prisarel.appui.product.pdp.delivery.location.LocationSuggestionActivity;
import com.prisarel.appui.product.pdp.sku.quantity.QuantityDialog;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentLoginActivity;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.filter.FilterActivity;
import com.prisarel.storeapp.lookbook.LookBookActivity;
import com.prisarel.storeapp.redirection.RedirectionDialog;
import com.prisarel.storeapp.userlogin.UserLoginActivity;
import com.daldelia.arvind.IThemeManager;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.dialog.AtomicDialogFragment;
import com.daldelia.arvind.dialog.bottomsheet.AtomicBottomSheetDialog;

import java.lang.reflect.Field;

public class ThemeManager implements IThemeManager {
    @Override
    public int getTheme(Activity activity) {
        // getDarkTheme can itself return -1 when no dark variant of the name exists.
        if (AgentManager.getInstance().getAccountData() != null)
            return getDarkTheme(AgentManager.getInstance().getAccountData().getTheme());
        return -1;
    }

    @Override
    public int getTheme(AtomicActivity activity) {
        // Agent login is checked before account data is consulted, so it always gets -1.
        if (activity instanceof AgentLoginActivity) {
            return -1;
        }
        // These four activities use the dark variant; without account data they fall back to
        // AppTheme_Dark, but with an unresolvable name they get -1.
        if (activity instanceof FilterActivity || activity instanceof ContactUsActivity || activity instanceof UserLoginActivity || activity instanceof LocationSuggestionActivity) {
            if (AgentManager.getInstance().getAccountData() != null)
                return getDarkTheme(AgentManager.getInstance().getAccountData().getTheme());
            return R.style.AppTheme_Dark;
        }
        // LookBook ignores the account theme entirely.
        if (activity instanceof LookBookActivity) {
            return R.style.Lookbook;
        }
        // Other activities use the theme name unchanged, getting -1 if it is unknown and AppTheme
        // if no account data exists.
        if (AgentManager.getInstance().getAccountData() != null)
            return getTheme(AgentManager.getInstance().getAccountData().getTheme());
        return R.style.AppTheme;
    }

    @Override
    public int getTheme(AtomicBottomSheetDialog dialog) {
        if (dialog instanceof QuantityDialog) {
            return -1;
        }
        if (AgentManager.getInstance().getAccountData() != null)
            return getDialogTheme(AgentManager.getInstance().getAccountData().getTheme());
        return R.style.AppTheme_Dialog;
    }

    @Override
    public int getTheme(AtomicDialogFragment dialog) {
        if (AgentManager.getInstance().getAccountData() != null) {
            // The translucent variant applies only when account data exists; without it every
            // fragment, RedirectionDialog included, gets AppTheme_Dialog.
            if (dialog instanceof RedirectionDialog) {
                return getTransulentDialogTheme(AgentManager.getInstance().getAccountData().getTheme());
            } else {
                return getDialogTheme(AgentManager.getInstance().getAccountData().getTheme());
            }
        }
        return R.style.AppTheme_Dialog;
    }

    private static int getTheme(String key) {
        return getResId(key);
    }

    private static int getDialogTheme(String key) {
        // For example, the name "Blue" looks up "Blue_Dialog" and falls back to AppTheme_Dialog if
        // that field is missing; a null name becomes "null_Dialog" through string concatenation.
        key += "_Dialog";
        int resId = getResId(key);
        if (resId != -1)
            return resId;
        return R.style.AppTheme_Dialog;
    }
    private static int getTransulentDialogTheme(String key) {
        key += "_Dialog_Transulent";
        int resId = getResId(key);
        if (resId != -1)
            return resId;
        return R.style.AppTheme_Dialog_Transulent;
    }

    /**
     * Unlike the dialog variants, this has no fallback style.
     */
    private static int getDarkTheme(String key) {
        key += "_Dark";
        return getResId(key);
    }

    private static int getResId(String key) {
        // An empty name returns -1 without attempting reflection.
        if (Utils.checkEmpty(key)) {
            return -1;
        }
        try {
            // R.style fields are static ints, so the object passed to getInt is ignored; any
            // lookup or access exception is printed and turned into -1.
            Field idField = R.style.class.getDeclaredField(key);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
