/*
 * Holds one courier entry: its id, name, reference id and a count, all read through getters, since
 * the class has no setters.
 */
package com.prisarel.storeapp.fulfilment.handover.courierlist.business;

public class CourierItem {

   int count;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return courierName;
    }

  String courierName;
  int id;
  String courierReferenceId;

  public String getCourierReferenceId() {
    return courierReferenceId;
  }
}
