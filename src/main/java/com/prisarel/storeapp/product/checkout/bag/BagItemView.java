/*
 * Binds one bag row and turns its taps into bag events. Each click listener sets an action on the
 * row's bagEvent and sends it through the CoreLib dispatcher, where the bag navigator opens the
 * matching dialog. update() refreshes the inherited row content first and then the note area,
 * which init() builds from the row view.
 */
package com.prisarel.storeapp.product.checkout.bag;

import android.view.View;

import com.prisarel.appui.product.checkout.bag.productnote.view.NoteDisplayView;
import com.prisarel.appui.product.checkout.base.AbstractBagItemView;
import com.prisarel.appui.product.checkout.base.BagEvent;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.product.checkout.bag.usecases.BagItemTransform;
import com.daldelia.arvind.CoreLib;

public class BagItemView extends AbstractBagItemView <BagItemTransform> {
    protected NoteDisplayView noteDisplayView;

    @Override
    protected void init() {
        super.init();
        noteDisplayView = new NoteDisplayView(view);
    }

    public BagItemView(View view, String picassoTag) {
        super(view, picassoTag);
        // action 5: open quantity picker
        getQuantityText().setOnClickListener(v -> {
            bagEvent.setAction(5);
            CoreLib.getmDispatcher().dispatchEvent(bagEvent);
        });

        // open color selection
        getColorSizeText().setOnClickListener(v -> {
            bagEvent.setAction(BagEvent.COLOR);
            CoreLib.getmDispatcher().dispatchEvent(bagEvent);
        });

        // The try-other-color link sends the same COLOR action as the color/size text, so both
        // open the same color dialog.
        view.findViewById(R.id.try_other_color).setOnClickListener(v -> {
            bagEvent.setAction(BagEvent.COLOR);
            CoreLib.getmDispatcher().dispatchEvent(bagEvent);
        });

        view.findViewById(R.id.product_note).setOnClickListener(v->{
            dispatchEvent();
        });

        // The note link and the edit button both send ACTION_ADD_PRODUCT_NOTE. This view never
        // sends ACTION_EDIT_PRODUCT_NOTE.
        view.findViewById(R.id.edit_cta).setOnClickListener(v->{
            dispatchEvent();
        });
    }

    // open product note editor
    private void dispatchEvent() {
        bagEvent.setAction(BagEvent.ACTION_ADD_PRODUCT_NOTE);
        CoreLib.getmDispatcher().dispatchEvent(bagEvent);
    }


    @Override
    public void update(BagItemTransform item) {
        super.update(item);
        // The note area is refreshed from the same item, after the base fields are updated.
        noteDisplayView.update(item);
    }

}
