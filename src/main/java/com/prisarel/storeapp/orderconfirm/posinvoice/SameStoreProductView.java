/*
 * Binds one same-store product to a row view: the brand's color and size labels, the name, color,
 * size and quantity text, an image loaded with Glide at the product's own size, and the row width.
 * It wraps an already inflated view instead of inflating its own. It is rebound each time a
 * recycled holder receives a new product.
 */
package com.prisarel.storeapp.orderconfirm.posinvoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.orderconfirm.SameStoreProduct;
import com.prisarel.appui.product.base.viewtransform.ImageTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.logging.AppLogger;

public class SameStoreProductView extends BaseView {

    TextView colorText;
    TextView sizeText;
    TextView qtyText;
    TextView nameText;
    TextView colorLabel;
    TextView sizeLabel;
    ImageView imageView;

    public SameStoreProductView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.samestore_pos_dialog_product_layout;
    }

    @Override
    protected void init() {
        super.init();
        colorText = view.findViewById(R.id.text_color_value);
        sizeText = view.findViewById(R.id.text_size_value);
        qtyText = view.findViewById(R.id.text_qty_value);
        nameText = view.findViewById(R.id.txt_product_name);
        imageView = view.findViewById(R.id.img_product);
        colorLabel = view.findViewById(R.id.color_label);
        sizeLabel = view.findViewById(R.id.size_label);
    }

    public void update(SameStoreProduct product, String picasso) {
        // Label text comes from the agent account's brand config, not from the product, so every
        // row shows the same labels.
        colorLabel.setText(AgentManager.getInstance().getAccountData().getBrandConfig().getColorLabel());
        sizeLabel.setText(AgentManager.getInstance().getAccountData().getBrandConfig().getSizeLabel());
        nameText.setText(product.getName());
        colorText.setText(product.getColor());
        sizeText.setText(product.getSize());
        qtyText.setText(product.getQty());
        // The image size is set on the layout params before loading. The same width and height go
        // to Glide's override, so the loaded bitmap matches the view.
        imageView.getLayoutParams().width = product.getImageWidth();
        imageView.getLayoutParams().height = product.getImageHeight();
        if (product.getImage() != null && ! product.getImage().isEmpty()) {
            // Only the first image in the list is shown. Its adaptive URL is picked using the
            // first entry stored under "SHIPPING" in StoreApp.map.
            ImageTransform imageTransform = product.getImage().get(0);
            String finalURL = imageTransform.getAdaptiveImageFor(StoreApp.map.get("SHIPPING")[0]);
            AppLogger.debug("Image", finalURL);

            RequestOptions options = new RequestOptions()
                    .override(product.getImageWidth(), product.getImageHeight())
                    .placeholder(imageTransform.getPlaceHolder())
                    .error(imageTransform.getErrorPlaceHolder());

            Glide.with(CoreLib.getAppContext())
                    .load(finalURL)
                    .apply(options)
                    .into(imageView);
        } else {
            // With no image, clearing the Glide request stops a load started for an earlier
            // product on this reused view from landing here. The view then falls back to a plain
            // background colour.
            Glide.with(CoreLib.getAppContext()).clear(imageView);
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.color.p_l1);
        }
        // The row takes the product's width. requestLayout makes this change and the image size
        // changes take effect on the next layout pass.
        getView().getLayoutParams().width = product.getWidth();
        getView().requestLayout();
    }

}
