/*
 * Shows promotions in a list dialog. getAdapter builds the rows from the component argument's
 * offer text and transforms. After the view is bound, loadTnC subscribes a TnCInteractor to that
 * same transforms list. When the interactor completes, the subscriber cancels it and refreshes the
 * adapter, so rows redraw from the transform objects the adapter already holds. An error only
 * cancels it. onDestroy cancels the interactor and clears the field.
 */
package com.prisarel.appui.product.promotion;

import com.prisarel.appui.R;
import com.prisarel.appui.dialog.AbstractListDialog;
import com.prisarel.appui.dialog.ListDialogView;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.promotion.business.TnCInteractor;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.util.List;

public class PromotionDialog extends AbstractListDialog<PromotionsArguments,PromotionsAdapter, ListDialogView> {

    TnCInteractor interactor;

    @Override
    protected PromotionsAdapter getAdapter() {
        PromotionsAdapter adapter =  new PromotionsAdapter(getActivity(),getComponentArgument().getOfferText(),R.layout.offer_header_layout);
        adapter.setDataprovider(getComponentArgument().getTransforms());
        return adapter;
    }

    @Override
    public Class<ListDialogView> getViewClass() {
        return ListDialogView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        loadTnC();
    }

    /**
     * The interactor is built only once and reused on later binds. The same list is both its
     * constructor input and the subscribe argument.
     */
    private void loadTnC(){
        List<PromotionTransform> data = getComponentArgument().getTransforms();
        if(interactor == null) {
           interactor = new TnCInteractor(data);
        }
        interactor.subscribe(new AbstractInteractor.InteractorSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onComplete() {
                // The null check skips the work if onDestroy has already cleared the field before
                // the callback arrives.
                if(interactor != null) {
                    interactor.cancel();
                    // The adapter is refreshed only on completion, after the interactor has
                    // finished with the shared transforms.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(InteractionException ex) {
                if(interactor != null) {
                    interactor.cancel();
                }
            }
        },data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interactor.cancel();
        interactor = null;
    }
}
