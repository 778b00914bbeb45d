/*
 * Base view holder that pairs each list item with a presenter. The constructor asks the subclass
 * for a presenter and for the view that presenter drives, binds the two, and passes the holder's
 * tag to the presenter as its Picasso tag. A close is reported by dispatching a CLOSE_EVENT
 * through CoreLib's dispatcher.
 */
package com.prisarel.appui.basetemplate.viewholder;

import android.view.View;

import com.prisarel.appui.adapters.AbstractViewModelViewHolder;
import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public abstract class AbstractPresenterViewHolder <T, V extends BaseModelView<T>, P extends InteractorPresenter, PV extends ProgressiveRecyclerView> extends AbstractViewModelViewHolder <T, V> {
    protected P presenter;
    public AbstractPresenterViewHolder(View itemView, String tag) {
        super(itemView, tag);
        // Both hooks run inside this constructor, before a subclass's own field initializers, so
        // their implementations must not depend on subclass fields.
        presenter = initiatePresenter();
        presenter.bindView(getPresenterView(itemView));
        presenter.setPicassoTag(tag);
    }
    protected abstract P initiatePresenter ();
    protected abstract PV getPresenterView (View itemView);
    @Override
    protected void clear() {
    }
    public P getPresenter(){
        return presenter;
    }
    @Override
    protected void dispatchCloseEvent () {
        CoreEvent coreEvent = new CoreEvent("CLOSE_EVENT",null);
        CoreLib.getmDispatcher().dispatchEvent(coreEvent);
    }
}
