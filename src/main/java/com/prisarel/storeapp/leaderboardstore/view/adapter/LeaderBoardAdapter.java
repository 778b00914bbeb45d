/*
 * Backs a paged leaderboard list with three kinds of rows: ranked entries, an error row and a
 * progress footer. getItemViewType picks each position's type, createView inflates a layout for
 * that type and wraps it in a holder, and each holder's update passes its item to a helper view.
 * The type string given to setLeaderBoardType is handed to rank holders only when they are
 * created, so it must be set before those rows are built.
 */
package com.prisarel.storeapp.leaderboardstore.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prisarel.appui.pagination.PaginationAdapter;
import com.prisarel.appui.product.EmptyView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.leaderboardstore.transform.ErrorTransform;
import com.prisarel.storeapp.leaderboardstore.view.LeaderBoardItemView;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.adapter.IViewType;

public class LeaderBoardAdapter extends PaginationAdapter<AbstractViewHolder, IViewType> {

    /**
     * Read only when a rank holder is created; holders built earlier keep the value they were
     * given.
     */
    private String leaderBoardType;

    public LeaderBoardAdapter(Context context, boolean hasProgress) {
        super(context, hasProgress);
    }

    public void setLeaderBoardType(String leaderBoardType) {
        this.leaderBoardType = leaderBoardType;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // View type 1 builds a rank row, 6 an error row and 4 the progress footer; any other type
        // falls through and returns null.
        switch (viewType) {
            case 1:
                return new LeaderBoardNextViewHolder(getLayoutInflater().inflate(R.layout.leaderboard_rank_layout, parent, false), leaderBoardType);
            case 6:
                return new LeaderBoardErrorViewHolder(getLayoutInflater().inflate(R.layout.empty_view_white_layout, parent, false));
            case 4:
                return new ProgressViewHolder(getLayoutInflater().inflate(R.layout.progressbar_layout, parent, false),"");
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // While hasProgress is set, the last position is always the progress footer.
        // Every other position takes its type from its item.
        return position == getItemCount() - 1 && hasProgress ? PROGRESS_TILE : get(position).getViewType();
    }

    public static class LeaderBoardNextViewHolder extends AbstractViewHolder<AttributeRowTransform> {

        private LeaderBoardItemView leaderBoardItemView;

        public LeaderBoardNextViewHolder(View itemView, String leaderBoardType) {
            super(itemView);
            leaderBoardItemView = new LeaderBoardItemView(itemView, leaderBoardType);
        }

        /**
         * The base update runs first, then the row is handed to LeaderBoardItemView, which draws
         * it using the leaderboard type fixed at construction.
         */
        @Override
        public void update(AttributeRowTransform transform) {
            super.update(transform);
            leaderBoardItemView.updateView(transform);
        }

    }

    public static class LeaderBoardErrorViewHolder extends AbstractViewHolder<ErrorTransform> {

        private EmptyView view;

        public LeaderBoardErrorViewHolder(View itemView) {
            super(itemView);
            view = new EmptyView(itemView);
        }

        @Override
        public void update(ErrorTransform transform) {
            super.update(transform);
            // The empty view is made visible before its text is set from the error transform's
            // message.
            view.show();
            view.setErrorText(transform.getMessage());
        }
    }

}
