/*
 * Keeps the item a row shows, with update as the binding hook that subclasses extend. It also
 * offers helpers that post a close event through CoreLib's dispatcher or show a long toast.
 */
package com.daldelia.arvind.adapter;

import android.view.View;
import android.widget.Toast;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

    private T data;

    /**
     * Set only by the two-argument constructor and null otherwise.
     */
    protected String picassoTag;

    public void update(T data) {
        this.data = data;
    }

    public AbstractViewHolder(View itemView) {
        super(itemView);

    }

    public AbstractViewHolder(View itemView, String tag) {
        super(itemView);

        this.picassoTag = tag;
    }

    public T getData() {
        return data;
    }

    protected void clear() {
        //No default implementation
    }

    protected void dispatchCloseEvent() {
        CoreEvent coreEvent = new CoreEvent("CLOSE_EVENT", null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }

    public void showToast(String message) {
        Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
