/*
 * Measurement grids in both units. Each inner list is one row of attribute/value cells, and both
 * grids start empty.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

import java.util.ArrayList;
import java.util.List;

public class Measurements {
    public List<List<Cm>> cm = new ArrayList<>();
    public List<List<Cm>> inch = new ArrayList<>();
}
