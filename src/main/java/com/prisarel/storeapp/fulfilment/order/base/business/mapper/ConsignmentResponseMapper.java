/*
 * Builds the consignment listing model for a page of results: column setup, paging totals, an
 * aggregate header, the mapped rows and the filter panel. The same ConsignmentListTransform is
 * kept for the mapper's life. Each call appends its rows to those already there and overwrites the
 * page number, filters and longest duration. Rows are mapped by a ConsignmentMapper for the page
 * type given at construction, and filters by a FilterMapper.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.mapper;

import android.view.View;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.Column;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentList;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AggregateOrderTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentListTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;

import java.text.NumberFormat;

public class ConsignmentResponseMapper extends Mapper<ConsignmentList, ConsignmentListTransform> {
  final FilterMapper filterMapper = new FilterMapper();
  ConsignmentMapper consignmentMapper;
  /**
   * Shared across map calls, so rows build up in it page after page.
   */
  final ConsignmentListTransform transform;

  public ConsignmentResponseMapper(String pageType) {
    consignmentMapper = new ConsignmentMapper(pageType);
    transform = new ConsignmentListTransform();
  }

  @Override
  public ConsignmentListTransform map(final ConsignmentList arg) {
    // update timer type
    if (consignmentMapper.pageType.equalsIgnoreCase("PENDING_INVENTORY_UPDATE") && arg.content != null && arg.content.size() > 0) {
      // When the account's brand needs POS, an invoice-entry column is added to the response
      // fields and the lastProcessedTime column becomes a timer. This is done in place, before the
      // keys reach the row mapper.
      if(AgentManager.getInstance().getAccountData().getBrandConfig().isPosRequired()){
        Column column = new Column();
        column.value = "EnterInvoice";
        column.type = "EnterInvoice";
        column.displayName = "Enter return invoice no";
        arg.fields.add(column);
        for (int i = 0; i < arg.fields.size(); i++){
          if (arg.fields.get(i).value.equalsIgnoreCase("lastProcessedTime")){
            arg.fields.get(i).type = "Timer";
          }
        }
      }
    }

    consignmentMapper.setKeys(arg.fields);
    if (consignmentMapper.pageType.equalsIgnoreCase("UPCOMING") || consignmentMapper.pageType.equalsIgnoreCase("DELIVERED_NOT_PROCESSED")
      || consignmentMapper.pageType.equalsIgnoreCase("PENDING_INVENTORY_UPDATE")) {
      // For these page types the totals are taken once, while the stored page count is still 0,
      // and later pages keep the first totals.
      if (transform.getTotalPages() == 0) {
        transform.setTotalItems(arg.totalElements);
        transform.setTotalPages(arg.totalPages);
      }
    } else {
      transform.setTotalItems(arg.totalElements);
      transform.setTotalPages(arg.totalPages);
    }
    transform.setPageNumber(arg.pageNumber);

    transform.setAggregateOrderTransform(new AggregateOrderTransform());
    // The aggregate value is cast to int, which drops any fraction: 1520.75 becomes 1520.
    transform.getAggregateOrderTransform().setAggregateOrderValue(getAggregateValue(arg.totalElements, (int) arg.aggregateOrderValue));
    transform.getAggregateOrderTransform().setTotalItems(arg.totalElements);

    boolean showAggregateHeader = CoreLib.getAppContext().getResources().getBoolean(R.bool.show_aggregate_header);
    transform.getAggregateOrderTransform().setVisibility(!showAggregateHeader ? View.GONE : View.VISIBLE);

    if (arg.content != null) {
      // Nothing is added when content is null. The timer step above is also skipped when content
      // is null.
      transform.getItems().addAll(consignmentMapper.map(arg.content));
    }
    transform.setFilters(filterMapper.map(arg));
    // Must run after the rows are added, since it scans all accumulated items.
    setHighestDuration();
    return transform;
  }

  /**
   * Formats the amount with the default locale's number format, then adds the currency through the
   * geo currency formatter. With the aggregate header shown, only the amount goes into
   * worth_aggregate; otherwise aggregate_order gets the count and the amount, with a leading
   * space.
   */
  public String getAggregateValue(int count, int totalSuborderAmount) {
    String totalAmount = CoreLib.getGlobalNavigator()
      .getGeoManager()
      .getCurrencyFormatter()
      .appendCurrency(NumberFormat.getInstance().format(totalSuborderAmount));
    boolean showAggregateHeader = CoreLib.getAppContext().getResources().getBoolean(R.bool.show_aggregate_header);
    return showAggregateHeader ? String.format(CoreLib.getAppContext().getResources().getString(R.string.worth_aggregate), totalAmount)
      : String.format(" " + CoreLib.getAppContext().getResources().getString(R.string.aggregate_order), count, totalAmount);
  }

  @Override
  public ConsignmentList reverseMap(final ConsignmentListTransform arg) {
    throw new UnsupportedOperationException();
  }

  private void setHighestDuration() {
    long highestDuration = 0;
    for (AttributeRowTransform attributeRowTransform : transform.getItems()) {
      if (attributeRowTransform.getTimerVO() != null) {
        // Seconds from now until the row's timer time. Timers already past give negative values
        // and never beat the starting 0, so the result is the largest remaining time or 0: timers
        // 90,000 ms and 30,000 ms ahead give 90.
        long diff = (attributeRowTransform.getTimerVO().getTimeInMilliSeconds() - System.currentTimeMillis()) / 1000;
        if (highestDuration < diff) {
          highestDuration = diff;
        }
      }
    }
    transform.setLongestDuration(highestDuration);
  }
}
