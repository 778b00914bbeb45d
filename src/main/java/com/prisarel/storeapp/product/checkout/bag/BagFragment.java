package com.prisarel.storeapp.product.checkout.bag;

import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.checkout.base.BagFragmentView;
import com.daldelia.arvind.fragment.MVPFragment;

/**
 * The bag list. On resume it adds the SKU its arguments carry, once, and otherwise reloads the
 * bag.
 */
public class BagFragment extends MVPFragment<BagFragmentView, BagPresenter, BagFragmentArguments, BagFragmentNavigator> {

    @Override
    public Class<BagFragmentView> getViewClass() {
        return BagFragmentView.class;
    }

    @Override
    public Class<BagPresenter> getPresenterClass() {
        return BagPresenter.class;
    }

    @Override
    protected BagFragmentNavigator getNavigator() {
        return new BagFragmentNavigator(getAtomicActivity(), new ProductNavigator.ProductNavigatorParams("BAG"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getComponentArgument() != null && getComponentArgument().hasSku()) {
            presenter.add(getComponentArgument().getQuantity(), getComponentArgument().getSkuId());
            // Cleared so a later resume does not add the same SKU again.
            getComponentArgument().setSkuId(null);
        } else {
            presenter.refresh();
        }
    }
}
