/*
 * View for the promo dialog: it binds the promotion list, the view with id or, and the search
 * container from promo_code_layout. init wraps the search container in a SearchableView and sets
 * the list to a vertical linear layout. The close button dispatches DISMISS_DIALOG_EVENT globally,
 * and PromoDialog calls hidePromoList when it has no promotions to show.
 */
package com.prisarel.appui.product.checkout.base.promotion;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.mvp.view.SearchableView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PromoCodeView extends BaseView {
    @BindView(R.id.promo_code_list)RecyclerView promoList;
    @BindView(R.id.or) View orView;
    @BindView(R.id.search_container) RelativeLayout searchContainer;
    /**
     * Not bound by annotation: init creates it from searchContainer, and PromoDialog reads it
     * directly to move focus.
     */
    SearchableView searchView;

    @Override
    public View getView() {
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.promo_code_layout;
    }

    @Override
    protected void init() {
        super.init();
        searchView = new SearchableView(searchContainer);
        promoList.setNestedScrollingEnabled(false);
        // The layout manager takes its context from the inflated view, so the view must already
        // exist when init runs.
        promoList.setLayoutManager(new LinearLayoutManager(getView().getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchView is created in init, so destroying before init runs would hit a null reference
        // here.
        searchView.onDestroyView();
    }

    @OnClick(R.id.menu_close_button)
    protected void onCloseClick(View view) {
        // Dismissal goes out as a global event with no extras rather than a direct call on the
        // dialog.
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("DISMISS_DIALOG_EVENT", null));
    }

    /**
     * Hides the list and the or view together, leaving the search area as the only input.
     */
    public void hidePromoList() {
        promoList.setVisibility(View.GONE);
        orView.setVisibility(View.GONE);
    }
}
