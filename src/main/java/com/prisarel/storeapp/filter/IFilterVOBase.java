/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.prisarel.storeapp.filter;

public interface IFilterVOBase {
}
