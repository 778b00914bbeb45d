/*
 * Maps one page of a consignment listing into the list screen's transform, copying the paging
 * totals and converting the page content through a `ConsignmentMapper` built for the given listing
 * type.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.mapper;

import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSListFragmentTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.mapper.ConsignmentMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentList;
import com.daldelia.arvind.business.data.Mapper;

public class DBSListFragmentMapper extends Mapper<ConsignmentList, DBSListFragmentTransform> {

    /**
     * Created once in the constructor and returned from every `map` call, so items from successive
     * calls build up in the same list while the paging fields take the latest values.
     */
    private final DBSListFragmentTransform      transform;
    private       ConsignmentMapper             consignmentMapper;

    public DBSListFragmentMapper(String listingTypeKey) {
        consignmentMapper = new ConsignmentMapper(listingTypeKey);
        transform = new DBSListFragmentTransform();
    }

    @Override
    public DBSListFragmentTransform map(ConsignmentList consignmentList) {
        // The field keys must be set before the content is mapped so that the consignment mapper
        // uses this page's fields.
        consignmentMapper.setKeys(consignmentList.fields);
        transform.setTotalItems(consignmentList.totalElements);
        transform.setTotalPages(consignmentList.totalPages);
        transform.setPageNumber(consignmentList.pageNumber);
        transform.getItems().addAll(consignmentMapper.map(consignmentList.content));
        return transform;
    }

    @Override
    public ConsignmentList reverseMap(DBSListFragmentTransform to) {
        return null;
    }
}
