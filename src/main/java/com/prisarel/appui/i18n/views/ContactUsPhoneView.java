/*
 * Phone input variant that marks a surrounding frame as selected while the number field has focus,
 * takes its error text from the model, and keeps the error line's space when hidden.
 */
package com.prisarel.appui.i18n.views;

import android.view.View;
import android.widget.FrameLayout;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.RegExView;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;

public class ContactUsPhoneView extends PhoneNumberView {
    FrameLayout phoneHolder;
    public ContactUsPhoneView(View view, RegExView.ValidCallBack callBack) {
        super(view, callBack);
    }

    @Override
    protected void init() {
        // Looked up before super.init() so the frame is already set when the focus listener that
        // init installs fires; it stays null if the layout has no such frame.
        phoneHolder=view.findViewById(R.id.frame_input_query);
        super.init();
    }

    @Override
    protected void onFocusChange(boolean hasFocus) {
        super.onFocusChange(hasFocus);
        if(phoneHolder!=null)
            phoneHolder.setSelected(hasFocus);
    }

    @Override
    public void update(PhoneInputTransform data) {
        textError.setText(data.getErrorMessage());
        super.update(data);
    }

    /**
     * INVISIBLE rather than GONE keeps the error row's height, so the layout does not shift when
     * the error toggles.
     */
    @Override
    protected int hiddenValue() {
        return View.INVISIBLE;
    }
}
