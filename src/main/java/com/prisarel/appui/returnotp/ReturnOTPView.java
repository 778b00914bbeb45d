/*
 * Recycler view wrapper for the OTP screen. It binds the toolbar and info panel, lays rows out
 * vertically with margin spacing, and toggles a separate OTP empty container.
 */
package com.prisarel.appui.returnotp;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.prisarel.appui.nnnowviews.EmptyView;

public class ReturnOTPView extends ProgressiveRecyclerView<EmptyView, LinearLayoutManager> {


    @BindView(R.id.info_view)
    ConstraintLayout infoView;

    @BindView(R.id.info)
    AppCompatTextView info;

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @Override
    protected void init() {
        super.init();
        // The note margin becomes the top and bottom of the decoration box, with no side spacing,
        // and ReturnOTPItemDecorator doubles it for the first row.
        int margin = (int) getResources().getDimension(R.dimen.note_text_left_margin);
        Rect decoratorbox = new Rect(0, margin, 0, margin);
        getContentView().addItemDecoration(new ReturnOTPItemDecorator(decoratorbox));
    }


    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContentView().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected EmptyView getEmptyView() {
        // The base empty view wraps container_empty_view, while showEmpty and hideEmpty act on
        // container_otp_empty_view instead.
        return new EmptyView(view.findViewById(R.id.container_empty_view));
    }

    void showEmpty() {
        // GONE lets the empty container take the info panel's space. hideEmpty does not bring the
        // panel back, so the presenter shows it itself.
        this.view.findViewById(R.id.container_otp_empty_view).setVisibility(View.VISIBLE);
        this.infoView.setVisibility(View.GONE);
    }

    void hideEmpty() {
        this.view.findViewById(R.id.container_otp_empty_view).setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.return_otp_view;
    }
}
