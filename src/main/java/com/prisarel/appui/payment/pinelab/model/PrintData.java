/*
 * Print job description sent as JSON, holding text, image path or image data, centering, data type
 * and printer width. The constructor sets up an image-data job, and DataType lists the codes
 * printDataType can take.
 */
package com.prisarel.appui.payment.pinelab.model;

import com.prisarel.appui.payment.pinelab.utils.GsonUtils;
import com.google.gson.annotations.SerializedName;

import static com.prisarel.appui.payment.pinelab.contants.Contants.PRINTER_WIDTH_24;

public class PrintData {
    @SerializedName("DataToPrint")
    private String dataToPrint;
    @SerializedName("ImagePath")
    private String imagePath;
    @SerializedName("ImageData")
    private String imageData;
    /**
     * Boxed Boolean, so setCenterAligned(null) stores null and getCenterAligned can return it.
     */
    @SerializedName("IsCenterAligned")
    private Boolean IsCenterAligned;
    @SerializedName("PrintDataType")
    private int printDataType;
    @SerializedName("PrinterWidth")
    private int printerWidth;

    /**
     * The argument goes into imageData, not dataToPrint; printDataType 2 matches
     * DataType.printImageDump, and width starts at PRINTER_WIDTH_24, which no setter changes.
     */
    public PrintData(String printData){
        this.imageData = printData;
        IsCenterAligned = false;
        printDataType = 2;
        printerWidth = PRINTER_WIDTH_24;
    }

    /**
     * Interface fields are implicitly public static final, so these codes are constants running
     * from text at 0 through QR code at 4.
     */
    public interface DataType{
        int printText = 0;
        int printImageByPath = 1;
        int printImageDump = 2;
        int printBarcode = 3;
        int printQRCode = 4;
    }

    public String getDataToPrint() {
        return dataToPrint;
    }

    public void setDataToPrint(String dataToPrint) {
        this.dataToPrint = dataToPrint;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public Boolean getCenterAligned() {
        return IsCenterAligned;
    }

    public void setCenterAligned(Boolean centerAligned) {
        IsCenterAligned = centerAligned;
    }

    public Integer getPrinterWidth() {
        return printerWidth;
    }

    public Integer getPrintDataType() {
        return printDataType;
    }

    /**
     * The Integer is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setPrintDataType(Integer printDataType) {
        this.printDataType = printDataType;
    }

    @Override
    public String toString() {
        return GsonUtils.fromJsonToString(this);
    }
}
