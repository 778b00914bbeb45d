/*
 * Response model whose data payload is a ConsignmentList, which LeaderBoardInteractor passes to
 * LeaderBoardMapper.
 */
package com.prisarel.storeapp.leaderboardstore.buisness;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentList;
import com.daldelia.arvind.business.models.BaseResponseModel;

public class LeaderboardStoreResponse extends BaseResponseModel<ConsignmentList> {
    public LeaderboardStoreResponse(){}
}
