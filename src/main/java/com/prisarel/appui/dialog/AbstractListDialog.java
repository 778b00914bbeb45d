/*
 * Bottom-sheet dialog that shows a subclass-supplied adapter in a vertical RecyclerView and, while
 * resumed, passes the extras of size-selection events to onSizeSelected.
 */
package com.prisarel.appui.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

abstract public class AbstractListDialog<A extends BaseComponentArguments, DP extends AILAdapter.RecyclerAdapter, V extends ListDialogView>
        extends MViewBottomSheetDialog<V, A> {
    protected DP adapter;

    public AbstractListDialog() {
    }
    @Override
    protected void onBindView() {
        // An adapter kept from an earlier bind is reused, so getAdapter is called only when none
        // exists yet.
        this.adapter = adapter != null ? adapter : getAdapter();
        setLayoutManager();
        getview().getPromotionsList().setAdapter(adapter);
    }
    /**
     * Overridable; runs before the adapter is attached in onBindView.
     */
    protected void setLayoutManager(){
        getview().promotionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        CoreLib.getmDispatcher().removeEventListener("SIZE_SELECTED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so size events arriving while paused are
        // not seen.
        CoreLib.getmDispatcher().addEventListener("SIZE_SELECTED_EVENT", this);
    }

    @Override
    public void onEvent(Event evt) {
        if (evt.getType().equals("SIZE_SELECTED_EVENT")) {
            // The event is assumed to be a CoreEvent; its extra bundle is handed on, and other
            // types go to the superclass.
            onSizeSelected(((CoreEvent)evt).getmExtra());
        } else {
            super.onEvent(evt);
        }
    }
    protected abstract DP getAdapter() ;

    protected  void onSizeSelected(Bundle bundle){
    }
}
