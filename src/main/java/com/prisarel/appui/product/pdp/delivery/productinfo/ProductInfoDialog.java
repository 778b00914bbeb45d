/*
 * Dialog fragment that pages vertically through the product info entries held in its arguments,
 * opening at the selected position. Each page shown logs a "pdp_info" screen view named by that
 * page's title. The pager adapter is built once and reused across view rebinds. The pager's child
 * touch interceptor asks the adapter whether the current page's inner list can still scroll.
 */
package com.prisarel.appui.product.pdp.delivery.productinfo;

import androidx.viewpager.widget.ViewPager;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.daldelia.arvind.dialog.MVDialogFragment;
import com.daldelia.arvind.events.navigators.Navigator;

public class ProductInfoDialog extends MVDialogFragment<ProductInfoDialogView, ProductInfoDialogArguments, Navigator> {
    ProductInfoPagerAdapter adapter;

    @Override
    public Class<ProductInfoDialogView> getViewClass() {
        return ProductInfoDialogView.class;
    }

    @Override
    protected void onBindView() {
        // Built only on the first bind; later binds reuse it with the items it was given then.
        if(adapter == null) {
            adapter = new ProductInfoPagerAdapter(getActivity().getLayoutInflater(), getPicassoTag());
            adapter.setItems(getComponentArgument().getProductInfoTransforms());
        }
        getview().viewPager.setAdapter(adapter);
        getview().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                logScreenView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        int position = getComponentArgument().getSelectedPosition();
        getview().viewPager.setCurrentItem(position);
        // Position 0 is logged directly because selecting the page that is already current is not
        // expected to raise onPageSelected; other start positions are logged through the listener.
        if(position == 0) logScreenView(position);
        // The interceptor's answer comes from doChildScroll, which inspects the current page's
        // sub_info_list.
        getview().viewPager.setChildTouchInterceptor(event ->  adapter.doChildScroll());
    }

    private void logScreenView(int position) {
        // position must be within the adapter's items, since getItem is read without a bounds
        // check here.
        NowAnalytics.getInstance().logScreenView("pdp_info", adapter.getItem(position).getTitle(), false);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
