/*
 * Binds the views of one chip row into a ChipAdapter.ChipViewHolder and routes clicks on the chip
 * layout to the holder's onClick. unbind undoes this. The constructor has to run before the holder
 * touches sizeTile, layout or remove. unbind clears those fields and the listener and may run only
 * once per binding.
 */
package com.prisarel.appui.dialog.bottomselectiondialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prisarel.appui.R;

public class ChipAdapter$ChipViewHolder_ViewBinding implements Unbinder {
    private ChipAdapter.ChipViewHolder target;

    private View chipView;

    public ChipAdapter$ChipViewHolder_ViewBinding(final ChipAdapter.ChipViewHolder target, View source) {
        this.target = target;

        View view;
        target.sizeTile = Utils.findRequiredViewAsType(source, R.id.text_size, "field \'sizeTile\'", AppCompatTextView.class);
        // One lookup serves both the layout field and the click handler. Keeping it in chipView
        // lets unbind detach the listener later.
        view = Utils.findRequiredView(source, R.id.cl_chip, "field \'layout\' and method \'onClick\'");
        target.layout = Utils.castView(view, R.id.cl_chip, "field \'layout\'", ConstraintLayout.class);
        chipView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
        // one has finished on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove_icon, "field \'remove\'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        ChipAdapter.ChipViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call fails fast instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sizeTile = null;
        target.layout = null;
        target.remove = null;

        chipView.setOnClickListener(null);
        chipView = null;
    }
}
