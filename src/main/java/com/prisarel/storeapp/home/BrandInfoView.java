/*
 * Binds a header view that shows a brand image and a store name. init looks up the two child views
 * once, and update fills them from a BrandInfoItem.
 */
package com.prisarel.storeapp.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class BrandInfoView extends BaseView {

    private AppCompatImageView brandImage;
    private AppCompatTextView storeName;

    public BrandInfoView(View view) {
        super(view);
    }

    @Override
    protected void init() {
        super.init();
        brandImage = getView().findViewById(R.id.image_brand);
        storeName = getView().findViewById(R.id.text_store_name);
    }

    public void update(final HomeNavAdapter.BrandInfoItem brandInfoItem) {
        storeName.setText(brandInfoItem.getStoreName());
        // String.replace swaps every occurrence of "logo" in the URL for "master" before loading.
        // The URL must be non-null.
        ImageRepositoryUtil.loadGlobalImage(brandInfoItem.getUrl().replace("logo", "master"), brandImage);
    }

    @Override
    protected int getLayout() {
        return R.layout.home_brand_info_layout;
    }
}
