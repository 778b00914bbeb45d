/*
 * Fit guide model returned by the size-chart endpoint. The mapper reads only masterImage and
 * measurements from it.
 */
package com.prisarel.appui.product.pdp.sku.fitguide;

public class FitGuide {
    public Integer inchColSpan;
    public String masterImage;
    public Integer cmColSpan;
    public String status;
    public String createdTime;
    public String sizeChartId;
    public Measurements measurements;
    public String primaryImage;
    public String lastModifiedTime;
}
