/*
 * Hosts the top-level FAQ list by pairing FaqMainView with FaqPresenter through the MVPFragment
 * base, and supplies no navigator.
 */
package com.prisarel.appui.faq.view;

import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

public class FaqMainFragment extends MVPFragment<FaqMainView, FaqPresenter, BaseComponentArguments, Navigator> {

    @Override
    public Class<FaqMainView> getViewClass() {
        return FaqMainView.class;
    }

    @Override
    public Class<FaqPresenter> getPresenterClass() {
        return FaqPresenter.class;
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }
}
