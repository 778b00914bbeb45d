/*
 * Response model whose payload is typed as ManifestConsignmentData.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestconsignment.business;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ManifestConsignmentListResponse extends BaseResponseModel<ManifestConsignmentData> {

}
