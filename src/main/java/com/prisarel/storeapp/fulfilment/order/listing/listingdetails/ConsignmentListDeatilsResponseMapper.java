/*
 * Turns a consignment detail response into a ConsignmentListTransform. The result is one header
 * row built from the response's content map, followed by one row per entry in that map's
 * returnItems list. The response's field list decides the columns. A field whose value names a key
 * of the content map goes to the header, and the rest go to item rows. Some fields are dropped or
 * retyped according to subType. One ConsignmentMapper makes both kinds of row, with its keys reset
 * between the two map calls. Last, the longest remaining timer duration is stored on the
 * transform.
 */
package com.prisarel.storeapp.fulfilment.order.listing.listingdetails;

import com.prisarel.storeapp.fulfilment.order.base.business.mapper.ConsignmentMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.BaseConsignment;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.daldelia.arvind.business.data.Mapper;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

public class ConsignmentListDeatilsResponseMapper extends Mapper<ConsignmentListDetails, ConsignmentListTransform> {

    ConsignmentMapper consignmentMapper;
    /**
     * Created once per mapper, so every map call writes into this same object.
     */
    final ConsignmentListTransform transform;
    String subType;

    public ConsignmentListDeatilsResponseMapper(String pageType, String subType) {
        consignmentMapper = new ConsignmentMapper(pageType);
        transform = new ConsignmentListTransform();
        this.subType = subType;
    }

    @Override
    public ConsignmentListTransform map(ConsignmentListDetails rawData) {
        List<LinkedTreeMap> list = (List<LinkedTreeMap>) rawData.contentBase.get("returnItems");
        List<BaseConsignment> consignments = new ArrayList<>();
        BaseConsignment contentBase = rawData.contentBase;
        // Keys come from the first return item only. Later items are copied with those keys, so a
        // key they lack gives null and any extra key is dropped. A missing or empty list gives no
        // item rows.
        Object[] keySet = list != null && !list.isEmpty() ? list.get(0).keySet().toArray() : null;
        for (int i = 0; keySet != null && i < list.size(); i++) {
            BaseConsignment baseConsignment = new BaseConsignment();

            for (Object key : keySet) {
                baseConsignment.put(key, list.get(i).get(key));
            }
            consignments.add(baseConsignment);
        }
        String[] contentBaseKeys = contentBase.keySet().toArray(new String[0]);
        String[] consignmentKeys = consignments.isEmpty() ? new String[0] : consignments.get(0).keySet().toArray(new String[0]);
        List<Column> nonContentKeys = new ArrayList<>();
        List<Column> contentKeys = new ArrayList<>();
        // For subType UPCOMING the expectedProcessingTime field is skipped. For
        // DELIVERED_NOT_PROCESSED the expectedTime field is skipped, and expectedProcessingTime is
        // kept but retyped as Timer. These subType and value checks ignore case.
        for (int i = 0; i < rawData.fields.size(); i++) {
            if (!(subType.equalsIgnoreCase("UPCOMING")
                    && rawData.fields.get(i).value.equalsIgnoreCase("expectedProcessingTime"))) {
                if (!(subType.equalsIgnoreCase("DELIVERED_NOT_PROCESSED")
                        && rawData.fields.get(i).value.equalsIgnoreCase("expectedTime"))) {
                    if (subType.equalsIgnoreCase("DELIVERED_NOT_PROCESSED")
                            && rawData.fields.get(i).value.equalsIgnoreCase("expectedProcessingTime")) {
                        rawData.fields.get(i).type = "Timer";
                    }
                    boolean isContentKeys = false;
                    // This key match is case-sensitive. contentBaseKeys still contains returnItems
                    // at this point, because that key is removed only further down.
                    for (String s : contentBaseKeys) {
                        if (rawData.fields.get(i).value.equals(s)) {
                            contentKeys.add(rawData.fields.get(i));
                            isContentKeys = true;
                        }
                    }
                    if (!isContentKeys) {
                        nonContentKeys.add(rawData.fields.get(i));
                    }
                }
            }
        }

        consignmentMapper.setKeys(nonContentKeys);
        transform.setTotalItems(rawData.totalElements);
        transform.setTotalPages(rawData.totalPages);
        transform.setPageNumber(rawData.pageNumber);
        transform.getItems().addAll(consignmentMapper.map(consignments));

        consignmentMapper.setKeys(contentKeys);
        // returnItems is removed so the header row is mapped from the content values alone.
        if (contentBase.containsKey("returnItems")) {
            contentBase.remove("returnItems");
        }
        AttributeRowTransform row = consignmentMapper.map(contentBase);
        // The header row goes first, ahead of every item row, and carries no images.
        transform.getItems().add(0, row);
        transform.getItems().get(0).setImages(null);
        setHighestDuration();
        return transform;
    }

    @Override
    public ConsignmentListDetails reverseMap(ConsignmentListTransform data) {
        throw new UnsupportedOperationException();
    }

    private void setHighestDuration() {
        long maxDuration = 0;
        for (AttributeRowTransform attrRow : transform.getItems()
        ) {
            if (attrRow.getTimerVO() != null) {
                // Seconds from now until the timer's time, so a timer 90,000 ms ahead gives 90.
                // The maximum starts at 0, so timers already past never push the result below 0.
                long itemMaxDuration = (attrRow.getTimerVO().getTimeInMilliSeconds() - System.currentTimeMillis()) / 1000;
                if (maxDuration < itemMaxDuration)
                    maxDuration = itemMaxDuration;
            }
        }
        transform.setLongestDuration(maxDuration);
    }
}
