/*
 * Shows a single colored title and serves as the base for tiles that carry such a title. It reuses
 * StoryView.getColor, so an unparsable color falls back to the color parsed from "#000000".
 */
package com.prisarel.appui.master.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prisarel.appui.R;
import com.prisarel.appui.master.business.votransform.ColoredText;
import com.prisarel.appui.mvp.view.BaseView;

public class TitleTextView extends BaseView {

    AppCompatTextView textView;

    public TitleTextView(View view) {
        super(view);
        textView = view.findViewById(R.id.text_title);

    }

    @Override
    protected int getLayout() {
        return R.layout.master_title_text_tile;
    }

    public void updateView(ColoredText coloredText) {
        textView.setText(coloredText.getText());
        textView.setTextColor(StoryView.getColor(coloredText.getColor(), "#000000"));
    }
}
