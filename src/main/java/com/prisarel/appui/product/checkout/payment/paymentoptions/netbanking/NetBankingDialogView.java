/*
 * Supplies the dialog's layout and, in init after super.init(), gives its RecyclerView a vertical,
 * non-reversed linear layout manager.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.netbanking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.BaseView;

public class NetBankingDialogView extends BaseView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Override
    protected int getLayout() {
        return R.layout.recycler_view_layout;
    }

    @Override
    protected void init() {
        super.init();
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),RecyclerView.VERTICAL,false));
    }

}
