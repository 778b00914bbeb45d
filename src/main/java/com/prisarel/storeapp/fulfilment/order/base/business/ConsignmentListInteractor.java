/*
 * Loads one page of consignments for a given page type. fetch builds a RequestBody from the params
 * and picks the endpoint, and map turns the response data into a list transform, using a mapper
 * created for that page type. When the filter has changed, fetch asks for page 1 and isEmpty
 * clears the results already held, so results from the earlier filter are discarded.
 */
package com.prisarel.storeapp.fulfilment.order.base.business;

import com.prisarel.storeapp.fulfilment.order.base.business.mapper.AppliedFilterMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.mapper.ConsignmentResponseMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentResponse;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.RequestBody;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.AbstractHttpInteractorWithMapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ConsignmentListInteractor extends AbstractHttpInteractorWithMapper<ConsignmentResponse, ConsignmentListTransform, ConsignmentInteractorParams, ConsignmentResponseMapper> {

    /**
     * Converts the selected filter groups into the request's filter list.
     */
    private AppliedFilterMapper appliedFilterMapper;

    public ConsignmentListInteractor(ConsignmentInteractorParams param) {
        super(param);
        appliedFilterMapper = new AppliedFilterMapper();
    }

    /**
     * The mapper is built from the param page type, so it matches the page this interactor was
     * created for.
     */
    @Override
    protected void initiateMapper() {
        mapper = new ConsignmentResponseMapper(param.getPageType());
    }

    @Override
    protected ConsignmentListTransform map(ConsignmentResponse data) {
        return mapper.map(data.getData());
    }

    @Override
    protected AbstractHTTPInteractor.EmptyResult isEmpty(ConsignmentResponse data) {
        if(param.isFilterChanged()){
            getResult().clear();
        }
        // Reports non-empty for every response, including one with no items.
        return new AbstractHTTPInteractor.EmptyResult("", false);
    }

    @Override
    protected Call<ConsignmentResponse> fetch(ConsignmentInteractorParams params) {
        RequestBody requestBody = new RequestBody();
        // A filter change resets to page 1 whatever page was requested; the flag is read from the
        // field param and the page number from params. For example, a filter changed while on page
        // 4 sends pageNumber 1.
        requestBody.pageNumber = param.isFilterChanged() ? 1 : params.getPageNumber();
        requestBody.pageSize = params.getPageSize();
        requestBody.pageType = params.getPageType();
        requestBody.version = params.getVersion();
        // ASSIGNED overrides the version to 4 and asks to exclude blocked items, and it is routed
        // to the V2 listing below.
        if(params.getPageType().equalsIgnoreCase("ASSIGNED")){
            requestBody.version = 4;
            requestBody.excludeBlocked = true ;
        }
        // Without a filter an empty list is still sent, so filters is never null here, which the
        // ONHOLD branch relies on when it appends.
        if(params.hasFilter()){
            requestBody.filters = appliedFilterMapper.map(params.getFilters().getFilterGroups());
        } else {
            requestBody.filters = new ArrayList<>();
        }
        // For the three returns page types, only pages after the first carry back the totals; for
        // example, UPCOMING page 2 sends totalPages and totalElements, and page 1 does not.
        if((params.getPageType().equalsIgnoreCase("UPCOMING") ||  params.getPageType().equalsIgnoreCase("DELIVERED_NOT_PROCESSED") || params.getPageType().equalsIgnoreCase("PENDING_INVENTORY_UPDATE")) && requestBody.pageNumber > 1){
            requestBody.totalPages = params.getTotalPages();
            requestBody.totalElements = params.getTotalElements();
        }

        // ONHOLD appends a holdStatus filter whose single value is the page-type status, on top of
        // any user filters.
        if(params.getPageType().equalsIgnoreCase("ONHOLD")){
            RequestBody.Filter filter = new RequestBody.Filter() ;
            filter.filterDisplayType = "listStrings" ;
            filter.filterType = "holdStatus" ;
            List list = new ArrayList() ;
            list.add(params.getPageTypeStatus()) ;
            filter.filter = list ;
            requestBody.filters.add(filter) ;
            return ApiClient.getInstance().getOrderOnHoldList(requestBody);
        }else if(params.getPageType().equalsIgnoreCase("UPCOMING")){
            return ApiClient.getInstance().getUpcomingList(requestBody);
        }else if(params.getPageType().equalsIgnoreCase("DELIVERED_NOT_PROCESSED")){
            return ApiClient.getInstance().getDeliveredNotProcessedList(requestBody);
        }else if(params.getPageType().equalsIgnoreCase("PENDING_INVENTORY_UPDATE")){
            return ApiClient.getInstance().getPendingInventoryUpdateList(requestBody);
        }
        else if(params.getPageType().equalsIgnoreCase("ASSIGNED")){
            return ApiClient.getInstance().getAssignedConsignmentList(requestBody);
        }
        return ApiClient.getInstance().getConsignmentList(requestBody);
    }


}
