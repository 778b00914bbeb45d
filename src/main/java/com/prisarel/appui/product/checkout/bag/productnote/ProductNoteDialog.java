/*
 * Bottom-sheet dialog that hosts a ProductNoteDialogView. On each bind it hands its
 * ProductNoteDialogArguments straight to the view's update, and unbinding does no extra work.
 */
package com.prisarel.appui.product.checkout.bag.productnote;

import com.prisarel.appui.product.checkout.bag.productnote.view.ProductNoteDialogView;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;

public class ProductNoteDialog extends MViewBottomSheetDialog<ProductNoteDialogView, ProductNoteDialogArguments> {
    @Override
    protected void onUnbindView() {
    }

    @Override
    protected void onBindView() {
        getview().update(getComponentArgument());
    }

    @Override
    public Class<ProductNoteDialogView> getViewClass() {
        return ProductNoteDialogView.class;
    }
}
