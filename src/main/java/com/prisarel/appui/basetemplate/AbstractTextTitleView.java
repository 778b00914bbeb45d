/*
 * Base model view for rows with one title: the text view is bound from title_text, and callers set
 * its text, color and visibility.
 */
package com.prisarel.appui.basetemplate;

import android.view.View;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.basetemplate.votransform.BaseMasterItemTransform;
import com.prisarel.appui.basetemplate.votransform.ColoredText;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.CustomTextView;

public abstract class AbstractTextTitleView<T extends BaseMasterItemTransform> extends BaseModelView<T> {
    @BindView(R.id.title_text)
    protected CustomTextView textView;

    public AbstractTextTitleView(View view) {
        super(view);
    }

    public void update(ColoredText coloredText) {
        textView.setText(coloredText.getText());
        // The color arrives as a string and is turned into a color int by Utils.parseColor before
        // being applied.
        textView.setTextColor(Utils.parseColor(coloredText.getColor()));
    }

    public void setTitleVisibility(int visibility) {
        textView.setVisibility(visibility);
    }
}
