/*
 * Request body for the delivered call; status starts as DELIVERED and has no setter, so only the
 * consignment id varies.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

public class DBSDeliveredParams {
	private String status = "DELIVERED";
	private String consignmentId;

	public DBSDeliveredParams(String consignmentId) {
		this.consignmentId = consignmentId;
	}
}
