/*
 * Plain holder that wraps a list of courier items behind one getter.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist.business;

import java.util.List;

public class Couriers {
    List<CourierItem> couriers;

    public List<CourierItem> getCouriers() {
        return couriers;
    }
}
