package com.prisarel.storeapp.inventory.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.inventory.business.model.Product;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

/**
 * Product block of a consignment or stock row: image, brand, name, colour, size and amount. Its
 * fields are looked up in the row view passed in.
 */
public class ConsignmentView extends BaseView {

    protected ImageView productImage;
    protected TextView brandName;
    protected TextView productName;
    protected TextView colorValue;
    protected TextView sizeValue;
    protected TextView amountValue;

    public ConsignmentView(View rootView) {
        super(rootView);
        productImage = rootView.findViewById(R.id.image_product);
        brandName = rootView.findViewById(R.id.tv_brand_name);
        productName = rootView.findViewById(R.id.tv_product_name);
        colorValue = rootView.findViewById(R.id.tv_color_value);
        sizeValue = rootView.findViewById(R.id.tv_size_value);
        amountValue = rootView.findViewById(R.id.tv_amount_value);
    }

    @Override
    protected int getLayout() {
        return R.layout.consignment_product_layout;
    }

    public void updateView(Product product) {
        brandName.setText(product.getBrandName());
        productName.setText(product.getProductName());
        colorValue.setText(product.getColor());
        sizeValue.setText(product.getSize());
        amountValue.setText(product.getValue());
        // Without an image the row keeps the placeholder background of the image view.
        if (product.hasImage()) {
            ImageTransform image = product.getImages().get(0);
            ImageRepositoryUtil.loadImage(view.getContext(), image.getUrl(), image.getPlaceHolder(),
                    productImage, "ConsignmentView");
        }
    }
}
