/*
 * Adds the more-colors text view to the group binding: it is stored in the view's field and gets a
 * debounced click listener that calls the view's onClick. unbind clears that field and listener
 * only once, throws IllegalStateException on a second call, and then runs the parent unbind for
 * the title and list.
 */
package com.prisarel.appui.product.pdp.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class PdpColorView_ViewBinding extends ColorGroupView_ViewBinding {
    private PdpColorView target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View textMoreColorsView;

    public PdpColorView_ViewBinding(final PdpColorView target, View source) {
        // The parent binding runs first, so the title and list are bound before this level.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_more_colors, "field 'textMoreColors' and method 'onClick'");
        target.textMoreColors = Utils.castView(view, R.id.text_more_colors, "field 'textMoreColors'", AppCompatTextView.class);
        textMoreColorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PdpColorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textMoreColors = null;

        textMoreColorsView.setOnClickListener(null);
        textMoreColorsView = null;

        super.unbind();
    }
}
