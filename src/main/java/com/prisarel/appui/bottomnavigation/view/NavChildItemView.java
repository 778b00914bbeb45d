/*
 * Wraps the views of one plain navigation row, bound by ButterKnife, and provides setters for the
 * title, badge and icon. The badge, image and container views are optional, so the class also
 * works with layouts that lack them; the title view is required.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.Utils;
import com.prisarel.appui.mvp.view.BaseView;

import javax.annotation.Nullable;

public class NavChildItemView extends BaseView
{
    @Nullable
    @BindView(R2.id.container_nav_child)
    public LinearLayout container;
    @Nullable
    @BindView(R2.id.txt_nav_badge)
    AppCompatTextView badge;
    @BindView(R2.id.txt_nav_child)
    AppCompatTextView title;
    @Nullable
    @BindView(R2.id.img_nav_child)
    AppCompatImageView imageView;

    public NavChildItemView (View view) {
        super(view);
    }

    @Override
    protected int getLayout () {
        return R.layout.bottom_nav_child_layout;
    }

    @Override
    protected void init () {
        super.init();
    }

    public void setTitle (String titleText) {
        title.setText(titleText);
    }

    /**
     * Does nothing when the layout has no badge view. When Utils.checkEmpty accepts the value, the
     * badge is hidden with INVISIBLE, which keeps its space in the layout. The text is set in both
     * cases.
     */
    public void setBadge (String value) {
        if (badge != null) {
            if (Utils.checkEmpty(value)) {
                badge.setVisibility(View.INVISIBLE);
            } else {
                badge.setBackground(ContextCompat.getDrawable(badge.getContext(), R.drawable.ic_nav_badge));
                badge.setVisibility(View.VISIBLE);
            }
            badge.setText(value);
        }
    }

    /**
     * Skipped when the layout has no image view.
     */
    public void setIcon (int icon) {
        if (imageView != null) {
            imageView.setImageResource(icon);
        }
    }
}
