/*
 * Wraps the QC status entries, kept in orderLines and exposed through getItems and setItems,
 * together with an all-reject flag that starts false. setItems keeps the list reference it is
 * given, so later changes to that list are seen here.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc.business;

import java.util.List;

public class QCStatusParam {
    private List<QCStatusVO> orderLines;
    private boolean isAllReject = false;

    public List<QCStatusVO> getItems()
    {
        return orderLines;
    }

    public void setItems(List<QCStatusVO> qcStatusList)
    {
        this.orderLines = qcStatusList;
    }

    public boolean isAllReject() {
        return isAllReject;
    }

    public void setAllReject(boolean allReject) {
        isAllReject = allReject;
    }
}
