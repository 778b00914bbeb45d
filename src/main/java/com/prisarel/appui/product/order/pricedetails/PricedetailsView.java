package com.prisarel.appui.product.order.pricedetails;

import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.product.checkout.base.business.Overview;
import com.prisarel.appui.product.checkout.view.OverViewItemView;
import com.prisarel.appui.product.checkout.view.PriceDetailsView;
import com.daldelia.arvind.CoreLib;

/**
 * Order variant of the checkout PriceDetailsView that uses the order overview layout and adds a
 * total row. init must run before updateView or onDestroyView, because both of them use the
 * totalItemView that init creates from R.id.total_price_container.
 */
public class PricedetailsView extends PriceDetailsView {

    OverViewItemView totalItemView;

    public PricedetailsView() {
        super();
    }

    public PricedetailsView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.order_overview_layout;
    }

    @Override
    protected void init() {
        super.init();
        totalItemView = new OverViewItemView(view.findViewById(R.id.total_price_container));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        totalItemView.onDestroyView();
    }

    @Override
    public void updateView(Overview overview) {
        super.updateView(overview);
        // The total is first formatted with the inherited formatter, then the global geo manager's
        // currency formatter appends the currency. The row is labelled with the R.string.total
        // resource.
        totalItemView.setNameValue(getResources().getString(R.string.total),
                CoreLib.getGlobalNavigator().getGeoManager()
                        .getCurrencyFormatter().appendCurrency(formatter.format(overview.total)));
    }
}
