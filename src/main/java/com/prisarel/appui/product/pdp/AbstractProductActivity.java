/*
 * Base activity for product detail screens that wires a BasePdpView, a presenter, arguments and a
 * navigator through MVPActivity. When the presenter is created, the activity builds
 * PdpInteractorParams from its arguments and starts a load. A page refresh asks the presenter to
 * retry.
 */
package com.prisarel.appui.product.pdp;

import com.prisarel.appui.product.pdp.usecase.PdpInteractorParams;
import com.prisarel.appui.product.pdp.views.BasePdpView;
import com.prisarel.appui.product.plp.navigator.BasePlpNavigator;
import com.daldelia.arvind.activity.MVPActivity;

public abstract class AbstractProductActivity<V extends BasePdpView, P extends AbstractProductPresenter, A extends BasePdpArguments, N extends BasePlpNavigator>
        extends MVPActivity<V, P, A, N> {
    @Override
    protected void onBindView() {
        getview().init(getPicassoTag());
    }

    @Override
    protected void pageRefresh() {
        // The presenter's retry reloads with its last request params, so a refresh repeats the
        // current product request.
        presenter.retry();
    }

    @Override
    protected void onCreatePresenter() {
        super.onCreatePresenter();
        // Load only when the presenter has no cached result
        if (presenter.getResult() == null) {
            PdpInteractorParams params = new PdpInteractorParams();
            params.setLite(getComponentArgument().isLite());
            params.setSkuId(getComponentArgument().getSkuId());
            params.setStyleId(getComponentArgument().getStyleId());
            presenter.load(params);
        }
    }

}
