/*
 * Builds the country code dialog's view: a vertical list with an empty-state view, a closable
 * title and a SearchView. init runs the base init first and then creates the title and the search
 * view over the same root view. The title view is given DISMISS_DIALOG_EVENT as its event name.
 */
package com.prisarel.appui.i18n.country;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.view.ClosableTitleView;
import com.prisarel.appui.mvp.view.CommonEmptyView;
import com.prisarel.appui.mvp.view.ProgressiveRecyclerView;

public class CountryCodeDialogView extends ProgressiveRecyclerView<CommonEmptyView, LinearLayoutManager> {

    /**
     * Package-visible fields; the selection dialog reads closableTitleView directly to set its
     * theme colors.
     */
    SearchView searchView;
    ClosableTitleView closableTitleView;

    public SearchView getSearchView() {
        return searchView;
    }


    @Override
    protected LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected CommonEmptyView getEmptyView() {
        return new CommonEmptyView(view.findViewById(R.id.container_empty_view));
    }

    @Override
    protected int getLayout() {
        return R.layout.country_code_dialog_view_layout;
    }

    @Override
    protected void init() {
        super.init();
        closableTitleView = new ClosableTitleView(view) {
            @Override
            protected String getEventName() {
                return "DISMISS_DIALOG_EVENT";
            }
        };
        searchView = new SearchView(view);
    }
}
