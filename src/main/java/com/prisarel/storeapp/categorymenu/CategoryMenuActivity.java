/*
 * Shows a navigation fragment under a toolbar view. The argument comes from the intent extra
 * "ARGUMENTS": a business-layer NavTreeItemTransform is converted into the UI
 * NavTreeItemTransform, and any other extra is used as it stands. The same arguments then give the
 * action bar its title.
 */
package com.prisarel.storeapp.categorymenu;

import android.os.Bundle;

import com.prisarel.appui.activity.AbstractFragmentStackActivity;
import com.prisarel.appui.basetemplate.votransform.ColoredText;
import com.prisarel.appui.basetemplate.votransform.NavTreeItemTransform;
import com.prisarel.appui.categorymenu.NavigationFragment;
import com.prisarel.appui.mvp.view.ToolBarView;
import com.daldelia.arvind.communication.BaseComponentArguments;

public class CategoryMenuActivity extends AbstractFragmentStackActivity<ToolBarView, NavTreeItemTransform, CategoryMenuNavigator, NavigationFragment> {

    @Override
    public Class<ToolBarView> getViewClass() {
        return ToolBarView.class;
    }

    @Override
    protected Class<NavigationFragment> getFragmentClass() {
        return NavigationFragment.class;
    }

    @Override
    protected BaseComponentArguments getFragmentArguments() {
        return getComponentArgument();
    }

    @Override
    protected CategoryMenuNavigator getNavigator() {
        return new CategoryMenuNavigator(this, getComponentArgument());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The instanceof test picks the conversion path. A missing extra fails the test and falls
        // to the else branch, which leaves arguments null.
        if (getIntent().getParcelableExtra("ARGUMENTS") instanceof com.prisarel.appui.master.business.votransform.NavTreeItemTransform) {
            arguments = transform((com.prisarel.appui.master.business.votransform.NavTreeItemTransform) getIntent().getParcelableExtra("ARGUMENTS"));
        } else {
            arguments = getIntent().getParcelableExtra("ARGUMENTS");
        }
        // arguments is filled before super.onCreate, so it is already set when the base class's
        // creation steps run.
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onBindView() {
        super.onBindView();
        // The title is set only when an "ARGUMENTS" extra was supplied.
        if(arguments != null)
            getSupportActionBar().setTitle(arguments.getTitle().getText());
    }

    /**
     * Writes to the arguments field as well as returning it. It copies story index, type, title
     * and children, and wraps the plain title in a ColoredText.
     */
    private NavTreeItemTransform transform(com.prisarel.appui.master.business.votransform.NavTreeItemTransform navTreeItemVo){
        arguments = new NavTreeItemTransform(navTreeItemVo.getStoryIndex(), navTreeItemVo.getStoryType(), "");
        arguments.setTitle(new ColoredText(navTreeItemVo.getTitle(), ""));
        arguments.setChildren(navTreeItemVo.getChildren());
        return arguments;

    }
}
