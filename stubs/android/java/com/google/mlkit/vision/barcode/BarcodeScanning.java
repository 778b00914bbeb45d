// Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit), which no registry here
// serves. Written from its caller (ScanFragment): gives a scanner for the options.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
