/*
 * Presenter that plugs storefront pieces into the shared horizontal-list presenter: it builds a
 * ProductListInteractor from the given Params, supplies a HorizontalProductListAdapter, and
 * delegates showing and hiding to the bound view.
 */
package com.prisarel.storeapp.product.horizontalproductlist;

import com.prisarel.appui.product.horizontallist.AbstractHorizontalListPresenter;
import com.prisarel.appui.product.horizontallist.HorizontalListView;
import com.prisarel.appui.product.horizontallist.usecase.Params;
import com.prisarel.storeapp.product.horizontalproductlist.usecase.ProductListInteractor;
import com.daldelia.arvind.adapter.AILAdapter;

public class ProductListPresenter
    extends AbstractHorizontalListPresenter<ProductListInteractor, Params, HorizontalListView> {

  @Override protected void createInteractor(Params argument) {
    interactor = new ProductListInteractor(argument);
  }

  @Override protected AILAdapter.RecyclerAdapter getAdapter() {
    // Needs a bound view, because the adapter's context is taken from that view's root view.
    return new HorizontalProductListAdapter(getView().getView().getContext(), picassoTag);
  }

  @Override protected void show() {
    getView().show();
  }

  @Override protected void hide() {
    getView().hide();
  }

  @Override public void bindView(HorizontalListView view) {
    super.bindView(view);
  }
}
