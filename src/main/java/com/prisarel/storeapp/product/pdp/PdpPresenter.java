/*
 * Product detail presenter that keeps ProductLitePresenter's behaviour but reports no error view.
 */
package com.prisarel.storeapp.product.pdp;

import com.prisarel.storeapp.product.pdp.lite.ProductLitePresenter;

public class PdpPresenter extends ProductLitePresenter {

  @Override protected void reportErrorView(int reason) {

  }
}
