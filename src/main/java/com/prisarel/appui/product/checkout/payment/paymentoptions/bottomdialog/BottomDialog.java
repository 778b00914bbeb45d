/*
 * Bottom-sheet dialog that passes its BottomDialogArguments to BottomDialogView through update,
 * and only then moves focus. When isPayAtStoreEnabled is true the pay-at-store field gets focus;
 * otherwise the store-agent field does.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog;

import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;

public class BottomDialog extends MViewBottomSheetDialog<BottomDialogView, BottomDialogArguments>
{
    @Override
    public Class<BottomDialogView> getViewClass() {
        return BottomDialogView.class;
    }


    @Override
    protected void onBindView()
    {

        getview().update(getComponentArgument());
        if (getComponentArgument().isPayAtStoreEnabled()){
            getview().payAtStoreLayout.getEditText().requestFocus();
        }else{
            getview().storeAgentLayout.getEditText().requestFocus();
        }
    }

    @Override
    protected void onUnbindView() {

    }




}
