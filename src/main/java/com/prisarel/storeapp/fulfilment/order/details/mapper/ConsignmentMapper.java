/*
 * Turns one consignment from the order details response into a display row: a coloured title
 * numbered from the index set beforehand, its status, and a list of labelled attributes unless the
 * consignment is cancelled or returned. The caller sets the index before each map call, because
 * the mapper keeps it between calls. getConsignmentAttributes builds the attribute list in display
 * order, and the span counts are updated afterwards.
 */
package com.prisarel.storeapp.fulfilment.order.details.mapper;

import android.graphics.Color;
import android.view.View;

import com.prisarel.appui.product.order.abstracts.ConsignmentItem;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.ConsignmentAttributeUtil;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.PhoneAttribute;
import com.prisarel.storeapp.fulfilment.order.details.transforms.ConsignmentTransform;
import com.prisarel.storeapp.fulfilment.utils.ColorUtil;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentMapper extends Mapper<ConsignmentItem, ConsignmentTransform> {

    /**
     * Zero-based position of the consignment in the order; the title shows it plus one, so index 0
     * gives number 1.
     */
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public ConsignmentTransform map(ConsignmentItem consignmentItem) {
        ConsignmentTransform consignmentTransform = new ConsignmentTransform();
        // colorCode goes through String.valueOf, so a null becomes the text "null", which
        // Color.parseColor rejects with an IllegalArgumentException.
        consignmentTransform.setColorCode(Color.parseColor(String.valueOf(consignmentItem.colorCode)));
        consignmentTransform.setTitle(CoreLib.getAppContext().getString(R.string.consignment_id_num) + (index + 1) + ": " + consignmentItem.consignmentId);
        consignmentTransform.setStatus(consignmentItem.consignmentStatusToOms);
        // Cancelled and returned consignments show only the status; no attributes are built and
        // span counts are not updated. The status must be non-null here.
        if (consignmentTransform.getStatus().equals("CANCELLED") || consignmentTransform.getStatus().equals("RETURNED")) {
            consignmentTransform.statusVisibility = View.VISIBLE;
            consignmentTransform.consignmentAttributeVisibility = View.GONE;
        } else {
            consignmentTransform.consignmentAttributeVisibility = View.VISIBLE;
            consignmentTransform.setAttributes(getConsignmentAttributes(consignmentItem));

            // Runs after setAttributes so it works on the list just built.
            ConsignmentAttributeUtil.updateSpanCount(consignmentTransform);
        }
        return consignmentTransform;
    }

    @Override
    public ConsignmentItem reverseMap(ConsignmentTransform consignmentTransform) {
        throw new UnsupportedOperationException();
    }

    private List<ConsignmentAttribute> getConsignmentAttributes(ConsignmentItem consignmentItem) {
        int textCcolor = ColorUtil.getColor(R.color.black);
        int statusColor = Color.parseColor(String.valueOf(consignmentItem.colorCode));
        List<ConsignmentAttribute> attributes = new ArrayList<>();
        attributes.add(new ConsignmentAttribute(consignmentItem.ffType, 1, CoreLib.getAppContext().getString(R.string.type), textCcolor));
        // The assigned-to row needs fcDetails with both name and town present. It uses
        // consignmentStatus, not the OMS status, to skip delivered consignments, and its text is
        // the name, a comma and the town.
        if (consignmentItem.fcDetails != null && !consignmentItem.consignmentStatus.equals("DELIVERED") && consignmentItem.fcDetails.fcName != null && consignmentItem.fcDetails.town != null) {
            attributes.add(new PhoneAttribute(consignmentItem.fcDetails.fcName + ", " + consignmentItem.fcDetails.town, CoreLib.getAppContext().getString(R.string.assigned_to), textCcolor, consignmentItem.fcDetails.contactNos, CoreLib.getAppContext().getString(R.string.call_title)));
        }
        attributes.add(new ConsignmentAttribute(consignmentItem.consignmentStatusToOms, 1, CoreLib.getAppContext().getString(R.string.status), statusColor));
        if (consignmentItem.hasDate()) {
            // Undelivered consignments label the date as an estimate, delivered ones as the
            // delivery date.
            String dateTitle = !consignmentItem.consignmentStatus.equals("DELIVERED") ? CoreLib.getAppContext().getString(R.string.estimated_delivery_by) : CoreLib.getAppContext().getString(R.string.delivered_on);
            attributes.add(new ConsignmentAttribute(consignmentItem.delivereyDateInfo, 1, dateTitle, textCcolor));
        }
        if (consignmentItem.hasTrackLink()) {
            attributes.add(new ConsignmentAttribute(consignmentItem.trackingLink, consignmentItem.consignmentId, View.GONE, "trackUrl", "", CoreLib.getAppContext().getString(R.string.track)));
        }
        return attributes;
    }
}
