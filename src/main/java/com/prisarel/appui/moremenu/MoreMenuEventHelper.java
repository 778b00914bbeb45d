/*
 * Shows a popup anchored to the given view and inflated from menu_master. The contact-us item
 * starts CoreLib's contact-us intent, and the back item starts the home activity intent.
 */
package com.prisarel.appui.moremenu;

import android.content.Context;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;

public class MoreMenuEventHelper {

    public static void onMoreClick(Context context, View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_master, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_contact_us) {
                context.startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(context));
            } else if (menuItem.getItemId() == R.id.menu_master_back) {
                context.startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(context));
            }
            // Returning true for every item, including any item not handled above, marks the click
            // as consumed.
            return true;
        });
        popupMenu.show();
    }
}
