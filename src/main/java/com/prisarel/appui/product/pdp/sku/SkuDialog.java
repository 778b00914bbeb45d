/*
 * List dialog that shows the SKU sizes from its SkuDialogArguments through a SkuAdapter, laid out
 * as a grid by SkuListUtils. A long press on a row copies that SKU's id to the clipboard and shows
 * a toast. A short tap does nothing here, because each tile's own click binding handles selection.
 */
package com.prisarel.appui.product.pdp.sku;

import android.view.View;
import android.widget.Toast;

import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.dialog.AbstractListDialog;
import com.prisarel.appui.dialog.ListDialogView;
import com.prisarel.appui.product.pdp.usecase.SkuTransform;

public class SkuDialog extends AbstractListDialog<SkuDialogArguments, SkuAdapter, ListDialogView> {

    @Override
    protected void onBindView() {
        super.onBindView();
        // Short taps are left empty on purpose: selection and closing come from
        // SkuViewHolder.onClick.
        view.getPromotionsList().addOnItemTouchListener(new RecyclerViewListener(getContext(), view.getPromotionsList(), new RecyclerViewListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(View view, int position) {
                SkuTransform skuTransform = adapter.get(position);
                // A row with a null item or no SKU id does nothing on a long press.
                if (skuTransform != null && skuTransform.getSkuId() != null) {
                    String eam = skuTransform.getSkuId();
                    Utils.copyToClipBoard(eam, view.getResources().getString(R.string.ean));
                    Toast.makeText(view.getContext(), view.getResources().getString(R.string.sku_code_copied), Toast.LENGTH_LONG).show();
                }
            }
        }));
    }

    @Override
    protected SkuAdapter getAdapter() {
        // The title, size chart id and header layout all come from the arguments, and the
        // transforms become the data provider.
        SkuAdapter skuAdapter = new SkuAdapter(getActivity(), getComponentArgument().getTitle(), R.layout.size_list_header_layout, getComponentArgument().getSizeChartId());
        skuAdapter.setDataprovider(getComponentArgument().getTransforms());
        return skuAdapter;
    }

    @Override
    protected void setLayoutManager() {
        // Adds the spacing decoration and a grid whose cells take their width from each size
        // label.
        SkuListUtils.setSkuLayoutManager(adapter, getview().getPromotionsList(), getActivity());

    }


    @Override
    public Class<ListDialogView> getViewClass() {
        return ListDialogView.class;
    }

}
