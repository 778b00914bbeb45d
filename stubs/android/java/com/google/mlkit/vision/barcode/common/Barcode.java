// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit), which no registry here
// serves. Written from its caller (ScanFragment): the format constants it asks for and the raw
// value of a barcode read. The constructor is the stand-in's own, used by its BarcodeScanner.
package com.google.mlkit.vision.barcode.common;

public class Barcode {

    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_EAN_13 = 32;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
