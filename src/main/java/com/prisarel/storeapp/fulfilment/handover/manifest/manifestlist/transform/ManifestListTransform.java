package com.prisarel.storeapp.fulfilment.handover.manifest.manifestlist.transform;

import com.prisarel.appui.pagination.PaginationTransform;
import com.prisarel.appui.product.filter.transform.FilterTransform;

import java.util.ArrayList;

/**
 * One page of manifest rows. items starts as an empty list, so the mapper can add to it.
 */
public class ManifestListTransform extends PaginationTransform<ManifestRowTransform, FilterTransform> {
    private int pageSize;

    public ManifestListTransform() {
        this.items = new ArrayList<>();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
