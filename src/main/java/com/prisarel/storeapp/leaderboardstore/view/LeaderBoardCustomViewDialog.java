/*
 * Bottom-sheet dialog that shows LeaderBoardCustomView and, on bind, passes its
 * LeaderboardDialogArguments to updateView, so the pickers open on the supplied range.
 */
package com.prisarel.storeapp.leaderboardstore.view;

import com.prisarel.storeapp.leaderboardstore.buisness.LeaderboardDialogArguments;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;

public class LeaderBoardCustomViewDialog extends MViewBottomSheetDialog<LeaderBoardCustomView, LeaderboardDialogArguments> {

    @Override
    public Class<LeaderBoardCustomView> getViewClass() {
        return LeaderBoardCustomView.class;
    }

    @Override
    protected void onBindView() {
        getview().updateView(getComponentArgument());
    }

    @Override
    protected void onUnbindView() {

    }
}
