/*
 * Wraps an out-of-stock panel whose show and hide switch the root view between VISIBLE and GONE,
 * so a hidden panel takes no layout space. getTryOtherColor returns the bound text so callers can
 * set its text or click handling.
 */
package com.prisarel.appui.product.base.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.daldelia.arvind.mvp.view.IToggleVisibility;

public class OutOfStockView extends BaseView implements IToggleVisibility {
    @BindView(R2.id.try_other_color)
    AppCompatTextView tryOtherColor;

    public OutOfStockView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public void show() {
        getView().setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        getView().setVisibility(View.GONE);
    }

    public AppCompatTextView getTryOtherColor() {
        return tryOtherColor;
    }
}
