/*
 * Response envelope whose payload type is ManifestData.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business.model;

import com.daldelia.arvind.business.models.BaseResponseModel;

public class ManifestListResponse extends BaseResponseModel<ManifestData> {
}
