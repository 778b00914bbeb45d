/*
 * Connects BaseStorePickupView's store list and store count fields to views found in a given
 * hierarchy, and clears them again on unbind. The constructor runs the parent binding first, then
 * looks up each view by id and checks its type. unbind may be called at most once.
 */
package com.prisarel.appui.storepickup.belowandroidl;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ProgressView_ViewBinding;

public class BaseStorePickupView_ViewBinding extends ProgressView_ViewBinding {
    private BaseStorePickupView target;

    public BaseStorePickupView_ViewBinding(BaseStorePickupView target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_list, "field 'recyclerView'", RecyclerView.class);
        target.storeCount = Utils.findRequiredViewAsType(source, R.id.store_count, "field 'storeCount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BaseStorePickupView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the guard above. The parent
        // bindings are released last.
        this.target = null;

        target.recyclerView = null;
        target.storeCount = null;

        super.unbind();
    }
}
