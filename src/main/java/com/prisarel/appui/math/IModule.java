/*
 * Holds the module keys a component can report through getModule, plus a String annotation that
 * limits the return value to those nine keys.
 */
package com.prisarel.appui.math;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IModule {

  String CAT_MASTER = "cat_master";
  String PDP_LITE = "pdp_lite";
  String PRODUCT_LISTING = "plp";
  String IN_THIS_LOOK = "IN_THIS_LOOK";
  String SIMILAR_PRODUCTS = "similar products";
  String CONSIGNMENT_LISTING = "CONSIGNMENT_LISTING";
  String PDP = "pdp";
  String SHIPPING = "SHIPPING";
  String BAG = "BAG";

  /**
   * SOURCE retention means the annotation exists only for compile-time lint checks and leaves no
   * trace at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef({ CAT_MASTER, PRODUCT_LISTING, PDP_LITE, IN_THIS_LOOK, SIMILAR_PRODUCTS,
      CONSIGNMENT_LISTING, PDP, SHIPPING, BAG })
  @interface Module {
  }

  @Module String getModule();
}
