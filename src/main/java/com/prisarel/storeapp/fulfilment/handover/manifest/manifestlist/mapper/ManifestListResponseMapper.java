/*
 * Converts one manifest-list response into the screen's transform. Paging fields are copied, each
 * content item becomes a row of type 1, and each row gets a coloured one-line summary of its
 * consignment counts per status. The transform is a single field created with the mapper and
 * returned from every call, and map only appends rows to its item list.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.mapper;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.ManifestItemStatus;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model.ManifestContentItem;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model.ManifestListResponse;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestListTransform;
import com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform.ManifestRowTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.text.DecimalFormat;
import java.util.Map;

public class ManifestListResponseMapper
        extends Mapper<ManifestListResponse, ManifestListTransform> {
    final ManifestListTransform transform = new ManifestListTransform();

    @Override
    public ManifestListTransform map(ManifestListResponse data) {
        // Requires the response, both data levels and the content list to be non-null; none of
        // them is checked here.
        transform.setPageNumber(data.getData().getData().getPageNumber());
        transform.setTotalItems(data.getData().getData().getTotalElements());
        transform.setTotalPages(data.getData().getData().getTotalPages());
        transform.setPageSize(data.getData().getData().getPageSize());

        for (ManifestContentItem content : data.getData().getData().getContent()) {
            ManifestRowTransform row = new ManifestRowTransform();

            row.setManifestId(content.getManifestId());
            row.setCourierName(content.getCourierName());
            row.setDate(content.getDate());

            row.setConsignmentsCount(content.getConsignmentsCount());
            // Must come after setConsignmentsCount, since the summary is built from the map just
            // stored on the row.
            setManifestConsignmentString(row);

            // view type 1 is a manifest item row
            row.setType(1);
            transform.getItems().add(row);
        }

        return transform;
    }

    private void setManifestConsignmentString(ManifestRowTransform row) {

        SpannableStringBuilder spannableStringbuilder =
                new SpannableStringBuilder();

        DecimalFormat decimalFormat = new DecimalFormat("00");
        String divider = "";

        // The count map's iteration order decides the order of the segments.
        for (Map.Entry<String, Integer> con : row.getConsignmentsCount().entrySet()) {
            String status = ManifestItemStatus.getValidatedString(con.getKey());
            // A status that validates to an empty label is dropped without a divider, because
            // divider only becomes " | " after a segment has been appended; so the first segment
            // shown never has a leading separator.
            if (status.isEmpty()) continue;
            SpannableString spannableDivider = new SpannableString(divider);
            spannableDivider.setSpan
                    (new ForegroundColorSpan(ContextCompat.getColor(CoreLib.getAppContext(), R.color.divider_line_color)),
                            0, spannableDivider.length(), 0);
            spannableStringbuilder.append(spannableDivider);

            // The "00" pattern pads to at least two digits: 3 becomes "03", while 12 stays "12"
            // and 120 stays "120"; two shown entries of 3 and 12 give "03 label A | 12 label B".
            String formattedCount = decimalFormat.format(con.getValue());
            SpannableString countSpannable = new SpannableString(formattedCount + " " + status);
            countSpannable.setSpan
                    (new ForegroundColorSpan(ContextCompat.getColor(CoreLib.getAppContext(), R.color.text_color_black)),
                            0, countSpannable.length(), 0);
            spannableStringbuilder.append(countSpannable);
            divider = " | ";
        }
        row.setConsignmentStatusString(spannableStringbuilder);
    }

    @Override
    public ManifestListResponse reverseMap(ManifestListTransform data) {
        // Only the response-to-transform direction is supported.
        throw new UnsupportedOperationException();
    }
}
