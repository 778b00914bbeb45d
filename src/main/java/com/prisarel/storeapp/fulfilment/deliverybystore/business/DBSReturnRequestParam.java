/*
 * Body of the return call: the shipment id, with packageStatus set to INTACT by default.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.business;

public class DBSReturnRequestParam {
    String shipmentId;
    String packageStatus = "INTACT";

    public DBSReturnRequestParam(String shipmentId) {
        this.shipmentId = shipmentId;
    }
}
