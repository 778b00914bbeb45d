/*
 * Paginated model for the leaderboard screen: besides the inherited page of items, it carries a
 * LeaderBoardHeader with the date-range state and a separate first row. The constructor fills all
 * three with empty instances, so the getters return non-null objects until a setter replaces them.
 */
package com.prisarel.storeapp.leaderboardstore.transform;

import com.prisarel.appui.pagination.PaginationTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.daldelia.arvind.adapter.IViewType;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardTransform extends PaginationTransform<IViewType, List<FilterGroup>> {
    private LeaderBoardHeader headerItem;
    private AttributeRowTransform firstItem;

    public LeaderBoardTransform(){
        super();
        headerItem = new LeaderBoardHeader();
        firstItem = new AttributeRowTransform();
        // items is inherited from PaginationTransform and starts here as an empty list.
        items = new ArrayList<>();
    }
    public void setFirstItem(AttributeRowTransform firstItem){
        this.firstItem = firstItem;
    }

    public AttributeRowTransform getFirstItem(){
        return firstItem;
    }

    public void setLeaderBoardHeader(LeaderBoardHeader header){
        this.headerItem = header;
    }

    public LeaderBoardHeader getHeaderItem(){
        return headerItem;
    }
}
