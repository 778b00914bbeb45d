/*
 * Redirection view for FragmentStackActivity that inflates the fragment stack layout and exposes
 * its content_frame as the content view.
 */
package com.prisarel.appui.activity.fragmentstack;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.redirection.RedirectionView;

public class FragmentStackActivityView extends RedirectionView {
    /**
     * Filled in by FragmentStackActivityView_ViewBinding when the view is bound.
     */
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    @Override
    protected int getLayout() {
        return R.layout.fragment_stack_view_layout;
    }

    @Override
    public View getContentView() {
        return contentFrame;
    }
}
