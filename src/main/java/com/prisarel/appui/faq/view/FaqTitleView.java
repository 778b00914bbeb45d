/*
 * Shows the title of an FAQ item in one tile. When a tile whose item has view type 2 is tapped, it
 * sends FAQ_CLICK_EVENT with that item under ARGUMENTS. update has to run before any click,
 * because onClick reads data.
 */
package com.prisarel.appui.faq.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.prisarel.appui.R;
import com.prisarel.appui.faq.buisness.transforms.FaqTransform;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class FaqTitleView extends BaseModelView<FaqTransform> {

    public static final String FAQ_CLICK_EVENT = "FAQ_CLICK_EVENT";

    @BindView(R.id.text_view)
    AppCompatTextView textView;

    /**
     * The same event and Bundle are reused for every click, so each dispatch overwrites the
     * previous ARGUMENTS entry.
     */
    final CoreEvent coreEvent;

    public FaqTitleView(View mainView) {
        super(mainView);
        coreEvent = new CoreEvent(FAQ_CLICK_EVENT, new Bundle());
    }


    @Optional
    @OnClick(R.id.main_layout)
    void onClick() {
        // Only type 2 tiles open a sub-list, and taps on the other types are ignored.
        if (data.getViewType() == 2) {
            coreEvent.getmExtra().putParcelable("ARGUMENTS", data);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
        }
    }

    @Override
    public void update(FaqTransform paramModel) {
        this.data = paramModel;
        textView.setText(data.getTitle());
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
