/*
 * One filter group. Its filter value is typed Object, so any JSON shape fits.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.modal;

public class FilterGroup {

    public String filterType;
    public String displayName;
    public String displayNameTitle;
    public String filterDisplayType;
    public Object filter;

}
