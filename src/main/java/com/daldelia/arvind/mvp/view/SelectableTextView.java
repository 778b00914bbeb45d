/*
 * AppCompatTextView that, each time it is attached to a window, switches its enabled state off and
 * back on.
 */
package com.daldelia.arvind.mvp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SelectableTextView extends AppCompatTextView {
    public SelectableTextView(Context context) {
        super(context);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Calling super bypasses any subclass override of setEnabled. An exception is printed
            // and swallowed; if the second call throws, the view stays disabled.
            super.setEnabled(false);
            super.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
