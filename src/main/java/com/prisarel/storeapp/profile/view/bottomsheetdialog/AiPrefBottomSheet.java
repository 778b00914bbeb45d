/*
 * Bottom-sheet view that inflates the more_prefs_bottomsheet layout and, in init, looks up the
 * list, the title and the done button in it. The getters return null until init has run, so
 * callers read them after that.
 */
package com.prisarel.storeapp.profile.view.bottomsheetdialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.mvp.view.BottomSheetView;
import com.prisarel.storeapp.R;

public class AiPrefBottomSheet extends BottomSheetView {

    private TextView done;
    private RecyclerView morePrefRecyclerView;
    private TextView txvTitle;

    public TextView getDone() {
        return done;
    }

    public TextView getTxvTitle() {
        return txvTitle;
    }

    @Override
    protected void init() {
        super.init();
        // The RecyclerView is found by the generic recyclerView id, so a change to the layout has
        // to keep that id.
        morePrefRecyclerView = view.findViewById(R.id.recyclerView);
        txvTitle = view.findViewById(R.id.txvTitle);
        done = view.findViewById(R.id.btnDone);
    }

    @Override
    protected int getLayout() {
        return R.layout.more_prefs_bottomsheet;
    }

    public RecyclerView getMorePrefRecyclerView() {
        return morePrefRecyclerView;
    }
}
