/*
 * Records the QC outcome of each order item and updates the item's on-screen state to match.
 * Rejecting or passing an item sets its status text and color, hides its QC options and shows its
 * status, then stores a QCStatusVO in one shared list. A rejection is always appended, while a
 * pass replaces any entry that already has the same orderLineId. Each counter grows only when a
 * new entry is appended. clear() resets the counters and the list, and getQcStatusList hands out
 * the live list, not a copy.
 */
package com.prisarel.storeapp.fulfilment.order.assigned.qc;

import android.content.res.Resources;
import android.view.View;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.ItemAttributesTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.OrderItemTransform;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.business.ItemAttributesArguments;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.business.QCStatusVO;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;

import java.util.ArrayList;
import java.util.List;

public class QCResolver {

    private int acceptedCount = 0;
    private int rejectedCount = 0;
    private final List<QCStatusVO> qcStatusList = new ArrayList<>();
    /**
     * Resources are read from CoreLib's app context when the object is built, so CoreLib must be
     * initialised first.
     */
    Resources resources = CoreLib.getAppContext().getResources();

    public void rejectItem(OrderItemTransform OrderItemTransform, ChipTransform temp, String comment)
    {
        OrderItemTransform.setOrderStatus(resources.getString(R.string.rejected_capital));
        // ColorUtil picks the color from the status key "REJECTED"; the label shown comes from a
        // localised resource string instead.
        OrderItemTransform.setStatusColor(ColorUtil.resolveOrderStatusColor("REJECTED"));
        OrderItemTransform.qcOptionsVisibility = View.GONE;
        OrderItemTransform.statusVisibility = View.VISIBLE;

        QCStatusVO  qcStatus = new QCStatusVO();
        qcStatus.comment = comment;
        qcStatus.orderLineId = OrderItemTransform.getItemId();
        qcStatus.status = QCStatusVO.QC_REJECT;
        // The reason id comes from the chip the user picked, and the comment is stored exactly as
        // given.
        qcStatus.reasonId = temp.getId();
        qcStatusList.add(qcStatus);
        rejectedCount++;
    }

    public void qcPassItem(OrderItemTransform OrderItemTransform)
    {
        List<ItemAttributesArguments> listAttributes = new ArrayList<>();

        OrderItemTransform.setOrderStatus(resources.getString(R.string.qc_passed));
        OrderItemTransform.setStatusColor(ColorUtil.resolveOrderStatusColor("QC PASS"));
        OrderItemTransform.qcOptionsVisibility = View.GONE;
        OrderItemTransform.statusVisibility = View.VISIBLE;

        QCStatusVO qcStatus = new QCStatusVO();

        for (ItemAttributesTransform itemAttributesTransform : OrderItemTransform.getItemAttributesTransforms())
        {
            // Only attributes with a non-empty value are sent; for example, values "M" and "" give
            // a single ItemAttributesArguments entry.
            if(itemAttributesTransform.getEditTextValue() != null && !itemAttributesTransform.getEditTextValue().equalsIgnoreCase(""))
            {
                listAttributes.add(new ItemAttributesArguments(itemAttributesTransform.name , itemAttributesTransform.getEditTextValue()));
            }
        }
        qcStatus.itemAttributes = listAttributes;
        qcStatus.orderLineId = OrderItemTransform.getItemId();
        qcStatus.status = QCStatusVO.QC_PASS;

        // Passing the same item twice keeps one entry and acceptedCount at 1, because the second
        // pass overwrites the entry at the index found here.
        int i = alreadyContain(OrderItemTransform.getItemId());
        if (i>=0){
            qcStatusList.set(i,qcStatus);
        }
        else {
            acceptedCount++;
            qcStatusList.add(qcStatus);

        }
    }

    public void clear()
    {
        rejectedCount = 0;
        acceptedCount = 0;
        qcStatusList.clear();
    }

    public int getAcceptedCount() {
        return acceptedCount;
    }

    public int getRejectedCount() {
        return rejectedCount;
    }

    public List<QCStatusVO> getQcStatusList(){
        return qcStatusList;
    }
    /**
     * Returns the index of the first entry whose orderLineId equals id, or -1; equals is called on
     * each stored orderLineId, so every entry needs one.
     */
    private int alreadyContain(String id){
        for (int i = 0; i < qcStatusList.size(); i++) {
            if(qcStatusList.get(i).orderLineId.equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
