/*
 * Holds one print job for Gson serialization, mapping its fields to the JSON keys Data, PrintRefNo
 * and SavePrintData.
 */
package com.prisarel.appui.payment.pinelab.request;

import com.prisarel.appui.payment.pinelab.model.PrintData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrintRequest {

  @SerializedName("Data")
  private List<PrintData> data;
  @SerializedName("PrintRefNo")
  private String printRefNo;
  @SerializedName("SavePrintData")
  private boolean savePrintData;

  public List<PrintData> getData() {
    return data;
  }

  public void setData(List<PrintData> data) {
    this.data = data;
  }

  /**
   * Creates the list on the first add, so entries can be appended without calling setData first;
   * setData replaces the whole list.
   */
  public void addData(PrintData printData) {
    if (data == null) {
      data = new ArrayList<>();
    }
    data.add(printData);
  }

  public String getPrintRefNo() {
    return printRefNo;
  }

  public void setPrintRefNo(String printRefNo) {
    this.printRefNo = printRefNo;
  }

  public boolean isSavePrintData() {
    return savePrintData;
  }

  public void setSavePrintData(boolean savePrintData) {
    this.savePrintData = savePrintData;
  }
}
