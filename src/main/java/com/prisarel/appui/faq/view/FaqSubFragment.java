/*
 * Shows the child items of one FAQ section in a FaqMainView, with no presenter. On bind it reads
 * the FaqListTransform passed under ARGUMENTS and attaches a FaqAdapter that is kept across
 * rebinds until onDestroy. It then hides progress and logs a screen view named from the section
 * title.
 */
package com.prisarel.appui.faq.view;

import android.os.Bundle;
import android.view.View;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.faq.buisness.transforms.FaqListTransform;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;

public class FaqSubFragment extends MVFragment<FaqMainView, BaseComponentArguments, Navigator> {

    FaqAdapter adapter;
    FaqListTransform argument;

    @Override
    public Class<FaqMainView> getViewClass() {
        return FaqMainView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindView() {
        // The arguments must carry a FaqListTransform under ARGUMENTS; for example, one titled
        // Billing logs the screen name faq_Billing.
        argument = getArguments().getParcelable("ARGUMENTS");
        if (adapter == null) adapter = new FaqAdapter(getContext());
        getview().getContentView().setAdapter(adapter);
        adapter.setDataprovider(argument.getBody());

        // The data comes with the arguments, so the progress layout is hidden at once instead of
        // waiting for a load.
        getview().getProgressLayout().setVisibility(View.GONE);
        getview().hideProgress();
        NowAnalytics.getInstance().logScreenView("faq_" + argument.getTitle(), null);
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
