/*
 * Fragment that binds the base template screen to BaseTemplatePresenter and navigates through a
 * MasterNavigator.
 */
package com.prisarel.storeapp.basetemplate;

import com.prisarel.appui.basetemplate.AbstractBaseTemplateFragment;
import com.prisarel.storeapp.master.MasterNavigator;
import com.daldelia.arvind.events.navigators.Navigator;

public class BaseTemplateFragment extends  AbstractBaseTemplateFragment<BaseTemplatePresenter>
{
    @Override
    public Class<BaseTemplatePresenter> getPresenterClass() {
        return BaseTemplatePresenter.class;
    }

    @Override
    protected Navigator getNavigator() {
        // A new navigator is built on each call from the current activity and the component
        // argument.
        return new MasterNavigator(getAtomicActivity(),getComponentArgument());
    }
}
