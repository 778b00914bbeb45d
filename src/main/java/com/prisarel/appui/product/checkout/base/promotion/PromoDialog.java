/*
 * Dialog fragment that shows PromoCodeView and lets the user pick a promotion or type a code. If
 * the argument has promotions, it lists them in a PromoAdapter, clears search focus and hides the
 * keyboard. If it has none, it hides the list, focuses search and shows the keyboard. While bound
 * it listens for DONE_EVENT from a tapped row. It turns the row's id into a PromotionEvent with
 * action ADD, dispatches it and closes itself. It logs a screen view on each resume.
 */
package com.prisarel.appui.product.checkout.base.promotion;

import android.app.Dialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.product.base.viewtransform.PromotionTransform;
import com.prisarel.appui.product.checkout.base.PromotionEvent;
import com.prisarel.appui.product.promotion.PromotionsArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.dialog.MVDialogFragment;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

import java.util.List;

public class PromoDialog extends MVDialogFragment<PromoCodeView, PromotionsArguments, Navigator> {
    /**
     * Kept across rebinds so the same adapter is reattached instead of rebuilt.
     */
    private PromoAdapter adapter;
    @Override
    public Class<PromoCodeView> getViewClass() {
        return PromoCodeView.class;
    }

    @Override
    protected void onUnbindView() {
        // Removes the listener added in onBindView; without it the fragment would keep receiving
        // DONE_EVENT after unbinding.
        CoreLib.getmDispatcher().removeEventListener("DONE_EVENT",this);
    }

    @Override
    protected void onBindView() {
        List<PromotionTransform> transforms = getComponentArgument().getTransforms();
        if(transforms==null || transforms.isEmpty())
        {
            getview().hidePromoList();
            getview().searchView.requestFocus();
        }
        else
        {
            // The adapter is built once from the first transforms; on later binds it is
            // reattached, and any new transforms are not applied to it.
            if(adapter==null)
            {
                adapter = new PromoAdapter(getActivity());
                adapter.setDataprovider(transforms);
            }
            getview().promoList.setAdapter(adapter);
            getview().searchView.clearFocus();
        }
        // Registered on every bind and paired with the removal in onUnbindView, so binds and
        // unbinds must stay matched.
        CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if(event.getType().equals("DONE_EVENT"))
        {
            PromotionEvent bagEvent= new PromotionEvent();
            // Reads the id the holder stored under EVENT_ARGUMENTS; the cast assumes every
            // DONE_EVENT is a CoreEvent.
            bagEvent.setPromoCode(((CoreEvent)event).getmExtra().getString("EVENT_ARGUMENTS"));
            bagEvent.setAction(PromotionEvent.ADD);
            CoreLib.getmDispatcher().dispatchEvent(bagEvent);
            // Dismisses after dispatching, so choosing one promotion closes the dialog.
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NowAnalytics.getInstance().logScreenView("apply_promo",null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the keyboard state on the new dialog's window before returning it.
        toggleKeyBoard(dialog);
        return dialog;
    }

    protected void toggleKeyBoard(Dialog dialog) {
        // Repeats onBindView's test: a null or empty list shows the keyboard, any promotions hide
        // it.
        List<PromotionTransform> transforms = getComponentArgument().getTransforms();
        if(transforms==null || transforms.isEmpty())
        {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }else {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }


}
