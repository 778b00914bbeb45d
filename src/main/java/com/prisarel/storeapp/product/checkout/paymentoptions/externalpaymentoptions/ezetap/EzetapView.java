/*
 * Ezetap payment screen view. It inflates its own layout, keeps a reference to the illustration
 * image, and loads a drawable into it when the activity asks.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.ezetap;

import androidx.appcompat.widget.AppCompatImageView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.AbstractEZTPVLView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class EzetapView extends AbstractEZTPVLView {

    protected AppCompatImageView imageView;

    @Override
    protected int getLayout() {
        return R.layout.ezetap_view_layout;
    }

    @Override
    protected void init() {
        // Assigned before super.init() runs.
        imageView = ((AppCompatImageView) view.findViewById(R.id.illustration_image));
        super.init();
    }

    void loadImage(String tag) {
        // The activity supplies the image-loading tag; the image is requested at the full display
        // width with white as the placeholder color.
        ImageRepositoryUtil.loadImage(getView().getContext(),
                R.drawable.ezetap_illustration,
                R.color.white,
                CoreLib.getDisplayWidth(),
                imageView,
                tag);
    }

}
