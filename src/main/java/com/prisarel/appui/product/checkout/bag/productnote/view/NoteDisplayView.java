/*
 * Shows a bag item's note inside a View given to the constructor. update copies the item's note
 * into a text view and applies the item's visibility value to the note container.
 */
package com.prisarel.appui.product.checkout.bag.productnote.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.product.checkout.base.usecase.BaseBagItemTransform;

public class NoteDisplayView extends BaseModelView<BaseBagItemTransform> {
    @Override
    protected int getLayout() {
        return 0;
    }

    public NoteDisplayView(View view) {
        super(view);
    }

    @BindView(R.id.note_view)
    ConstraintLayout noteView;

    @BindView(R.id.note_text)
    AppCompatTextView noteText;

    @Override
    public void update(BaseBagItemTransform data) {
        noteText.setText(data.getProductNote());
        // The value goes straight to setVisibility, so it has to be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        noteView.setVisibility(data.getNoteTextVisibility());
    }
}
