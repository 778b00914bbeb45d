/*
 * Bottom-sheet dialog that shows the barcode help illustration. When bound, it loads the drawable
 * into the view's image view at the display width. It passes white as the colour argument and tags
 * the load with the fragment's Picasso tag. Unbinding does nothing.
 */
package com.prisarel.appui.product.scanandshop;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class HelperFragment extends MViewBottomSheetDialog<BarCodeHelperFragmentView, BaseComponentArguments> {
    @Override
    public Class<BarCodeHelperFragmentView> getViewClass() {
        return BarCodeHelperFragmentView.class;
    }

    @Override
    protected void onBindView() {
        ImageRepositoryUtil.loadImage(getActivity(), R.drawable.scan_barcode_help_illustration, R.color.white, CoreLib.getDisplayWidth(), getview().imageView, getPicassoTag());
    }

    @Override
    protected void onUnbindView() {

    }


}
