/*
 * Shows progress for the redirection dialog using its own layout. plain_content is the content
 * view, and a CommonEmptyView over the same root is the empty view.
 */
package com.prisarel.appui.redirection;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressView;

public class RedirectionView extends ProgressView<View,CommonEmptyView> {
    @Override
    protected int getLayout() {
        return R.layout.redirection_dialog_view_layout;
    }

    @Override
    public View getContentView() {
        return view.findViewById(R.id.plain_content);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view);
    }
}
