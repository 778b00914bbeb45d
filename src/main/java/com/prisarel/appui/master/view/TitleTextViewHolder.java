/*
 * Binds a colored title to a list row through one TitleTextView; unlike the other holders, it
 * passes no image tag to its base class.
 */
package com.prisarel.appui.master.view;

import android.view.View;

import com.prisarel.appui.master.business.votransform.ColoredText;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class TitleTextViewHolder extends AbstractViewHolder<ColoredText> {

    TitleTextView view;

    public TitleTextViewHolder(View view) {
        super(view);
        this.view = new TitleTextView(view);
    }

    @Override
    public void update(ColoredText data) {
        super.update(data);
        this.view.updateView(data);
    }
}
