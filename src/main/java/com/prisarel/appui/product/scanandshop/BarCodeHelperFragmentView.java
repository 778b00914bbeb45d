/*
 * Bottom-sheet view for scan help that supplies its layout and exposes the illustration image view
 * that the helper fragment fills.
 */
package com.prisarel.appui.product.scanandshop;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class BarCodeHelperFragmentView extends BaseView {
    @BindView(R.id.helper_image)
    AppCompatImageView imageView;

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_helper_fragment_view;
    }


}
