/*
 * Reuses the Ezetap payment layout and behaviour, replacing the header, retry message and
 * illustration with Pine Labs content. init runs the parent setup first, so view, btnConfirm and
 * imageView exist before these lookups. PineLabActivity gets the confirm button through
 * getConfirmButton to enable it and attach its click handler.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.pinelab;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions.ezetap.EzetapView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class PineLabView extends EzetapView {

    AppCompatTextView header;
    AppCompatTextView retryMessage;

    @Override
    protected void init() {
        super.init();
        header = view.findViewById(R.id.header);
        retryMessage = view.findViewById(R.id.retry_message);
        header.setText(getResources().getString(R.string.pine_lab_payment_status));
        retryMessage.setText(getResources().getString(R.string.pine_lab_retry_message));
    }

    public Button getConfirmButton() {
        return btnConfirm;
    }

    /**
     * Loads the Pine Labs illustration into the parent's image view at full display width, tagged
     * with the caller's Picasso tag.
     */
    void loadImage(String picassoTag) {
        ImageRepositoryUtil.loadImage(getView().getContext(),
                R.drawable.pinelab_illustration,
                R.color.white,
                CoreLib.getDisplayWidth(),
                imageView,
                picassoTag);
    }
}
