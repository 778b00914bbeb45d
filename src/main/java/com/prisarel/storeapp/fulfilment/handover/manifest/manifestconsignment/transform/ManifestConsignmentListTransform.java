/*
 * Holds what a manifest consignment screen shows: an attribute row for each consignment, plus
 * manifest-level details and the message of the last removal. Each value is set on its own through
 * its setter, and any value that is not set stays null.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.transform;

import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;

import java.util.List;

/**
 * The consignment rows of one manifest, with the manifest's courier, id, date and code, and the
 * message of the last removal.
 */
public class ManifestConsignmentListTransform {
    /**
     * Null until setAttributeRowTransforms is called; the list passed in is stored as it is, not
     * copied.
     */
    private List<AttributeRowTransform> attributeRowTransforms;
    private String courierName;
    private String manifestId;
    private String manifestDate;
    private String successMessage;
    private String code;

    public List<AttributeRowTransform> getAttributeRowTransforms() {
        return attributeRowTransforms;
    }

    public void setAttributeRowTransforms(List<AttributeRowTransform> attributeRowTransforms) {
        this.attributeRowTransforms = attributeRowTransforms;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public void setManifestId(String manifestId) {
        this.manifestId = manifestId;
    }

    public void setManifestDate(String manifestDate) {
        this.manifestDate = manifestDate;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
