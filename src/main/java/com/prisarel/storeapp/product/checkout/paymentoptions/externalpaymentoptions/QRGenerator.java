/*
 * Renders a string as a QR-code bitmap on the scheduler handed to the constructor. ZXing encodes
 * the input into a bit matrix sized from a dimension resource. Each module becomes a black or
 * grey-white pixel, and the pixels are copied into an ARGB_8888 bitmap.
 */
package com.prisarel.storeapp.product.checkout.paymentoptions.externalpaymentoptions;

import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.prisarel.storeapp.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractInteractor;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.reactivex.Scheduler;

public class QRGenerator extends AbstractInteractor<Bitmap, String> {

    public QRGenerator(String requestParams, Scheduler subscriberScheduler) {
        super(requestParams, subscriberScheduler);
    }

    @Override
    protected Bitmap process(String requestParams) {
        // getDimension returns pixels, and the cast truncates any fraction, so the same resource
        // gives different sizes on different screen densities.
        int QRWidth = (int) CoreLib.getAppContext().getResources().getDimension(R.dimen.padding_164);
        int blackColor = ContextCompat.getColor(CoreLib.getAppContext(), R.color.black);
        int whiteColor = ContextCompat.getColor(CoreLib.getAppContext(), R.color.grey_white);
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(
                    requestParams,
                    BarcodeFormat.QR_CODE,
                    QRWidth,
                    QRWidth,
                    null
            );
            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();
            // The array is row-major, so pixel (x, y) sits at y * width + x; for example, with
            // width 200, (5, 2) lands at index 405.
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
            for (int yCount = 0; yCount < bitMatrixHeight; yCount++) {
                int offset = yCount * bitMatrixWidth;
                for (int xCount = 0; xCount < bitMatrixWidth; xCount++)
                    pixels[offset + xCount] = bitMatrix.get(xCount, yCount) ? blackColor : whiteColor;
            }
            Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
            // Offset 0 and a stride equal to the width match the row-major layout filled above.
            bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
            result = bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return result;
    }
}
