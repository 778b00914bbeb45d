/*
 * Binds a product card: a horizontal RecyclerView of images plus brand, name, price, optional
 * delivery-date and purchase-info texts. The view constructor calls init(imageType) to create the
 * ProductImagesAdapter, then update(data) pushes a BaseProductTransform into the adapter and texts
 * and stores it in one reused ProductEvent. Clicks on the texts or an image fill that event with
 * an action, the tapped image view and, for images, the position, and send it through the CoreLib
 * dispatcher, where a listener such as ProductNavigator handles it.
 */
package com.prisarel.appui.product.base.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.base.adapter.ProductImagesAdapter;
import com.prisarel.appui.product.base.view.event.ProductEvent;
import com.prisarel.appui.product.base.viewtransform.BaseProductTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;

public class BaseProductView<T extends BaseProductTransform> extends BaseView {

    protected T data;
    @BindView(R2.id.pager_product_images)
    RecyclerView productImages;
    @BindView(R2.id.text_brand_name)
    TextView brandName;
    @BindView(R2.id.text_product_name)
    TextView productName;
    @BindView(R2.id.text_product_price)
    TextView productPrice;
    @BindView(R2.id.tv_expected_delivery_date)
    TextView tv_expected_delivery_date;
    @BindView(R2.id.txvPurchasedInfo)
    TextView txvPurchasedInfo;
    /**
     * One event instance per view, reused for every dispatch.
     */
    protected ProductEvent pdpEvent = new ProductEvent();
    protected ProductImagesAdapter adapter;

    public BaseProductView(){

    }

    public BaseProductView(View view,String imageType) {
        super(view);
        init(imageType);
    }

    @OnClick({R2.id.text_brand_name, R2.id.text_product_price, R2.id.text_product_name})
    void onClick(View view) {
        onProductInfoClick();
    }

    protected void onProductInfoClick() {
        dispatchEvent(ProductEvent.ACTION_PDP, getSharedImageView(productImages));
    }

    // Walks down the first children until the first ImageView, used as the shared element
    private View getSharedImageView(RecyclerView recyclerView) {
        ViewGroup current = recyclerView;
        while (true) {
            View child = current.getChildAt(0);
            if (child instanceof ImageView) {
                return current.getChildAt(0);
            } else if (child instanceof ViewGroup) {
                current = (ViewGroup) child;
            } else break;
        }
        // Reached when a first child is neither an ImageView nor a ViewGroup, including an empty
        // group where getChildAt(0) gives null; the event then carries no shared view.
        return null;
    }

    @Override
    protected void init() {
        super.init();
        productImages.setLayoutManager(new LinearLayoutManager(getView().getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        setUpImageItemDecoration();
    }

     /**
      * Needs init(String) to have run, because it hands images to the adapter created there, and
      * data must be non-null. Purchase text is set only when non-empty, so an empty value leaves
      * earlier text in place.
      */
     public void update(T data) {
        this.data = data;
        pdpEvent.setProduct(data);
        adapter.setDataprovider(data.getImages());
        brandName.setText(data.getBrandName());
        productName.setText(data.getProductName());
        productPrice.setText(data.getPriceSpannable());
        if (data.getPurchaseInfo() != null && !data.getPurchaseInfo().isEmpty())
            txvPurchasedInfo.setText(data.getPurchaseInfo());
    }

    public void setExpectedDeliveryText(String text) {
        // The delivery view is optional in the layout, so both branches check it; a null text
        // hides it instead of showing an empty line.
        if (text != null&& tv_expected_delivery_date!= null) {
            tv_expected_delivery_date.setText(text);
            tv_expected_delivery_date.setVisibility(View.VISIBLE);
        } else if (tv_expected_delivery_date != null)
            tv_expected_delivery_date.setVisibility(View.GONE);

    }

    protected void dispatchEvent(int action, View view) {
        // Action and view are written just before dispatch, while product and image position keep
        // whatever update or an earlier image click left.
        pdpEvent.setAction(action);
        pdpEvent.setImageView(view);
        CoreLib.getmDispatcher().dispatchEvent(pdpEvent);

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    protected int getImageLayout() {
        return R.layout.adapter_plp_image_pager;
    }

    protected void setUpImageItemDecoration() {
        int gap = getView().getResources().getDimensionPixelSize(R.dimen.divider_small);
        productImages.addItemDecoration(new RecyclerItemDecoration(new Rect(gap, 0, gap, 0)));
    }

    public void init(String type) {
        adapter = new ProductImagesAdapter(getView().getContext(),
                type, getImageLayout(), (position, imageView) -> {
            pdpEvent.setImagePosition(position);
            dispatchEvent(ProductEvent.ACTION_PDP, imageView);
        });
        addItemClick();
        productImages.setAdapter(adapter);
    }

    protected void addItemClick() {

    }

    public RecyclerView getImagesView() {
        return productImages;
    }

    public TextView getProductPrice() {
        return productPrice;
    }
    public interface OnClickListener {
        void onClick(int position, View view);
    }
}
