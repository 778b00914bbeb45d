/*
 * Paging parameters with no extra payload that start at the first page, number 0.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.business;

import com.prisarel.appui.pagination.PaginationInteractorParam;

public class ManifestInteractorParams extends PaginationInteractorParam<Void> {

    public ManifestInteractorParams(){
        pageNumber = 0;

    }
}
