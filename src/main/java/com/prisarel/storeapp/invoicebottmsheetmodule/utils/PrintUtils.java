/*
 * Prints a PDF by rendering each page to a PNG, hex-encoding it and sending one page per request
 * through PineLabServiceHelper. printPdf starts a dedicated handler thread and renders the file on
 * an io thread into the static queue. Then, on the main thread, it registers the handler with the
 * helper and posts the first message; each later message with a non-null obj moves the queue
 * forward. All state is static, so one job runs at a time, and dispose must follow printPdf.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule.utils;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.prisarel.appui.payment.pinelab.enums.MethodID;
import com.prisarel.appui.payment.pinelab.enums.PaymentModeEnum;
import com.prisarel.appui.payment.pinelab.model.PrintData;
import com.prisarel.appui.payment.pinelab.request.PrintRequest;
import com.prisarel.appui.payment.pinelab.request.Request;
import com.prisarel.appui.payment.pinelab.servicehelper.PineLabServiceHelper;
import com.prisarel.storeapp.agentlogin.AgentManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class PrintUtils {

    private static final String TAG = "PrintUtils";
    /**
     * The page size is multiplied by these to size the bitmap; for example, a 200x300 page becomes
     * 280x600 pixels, stretched more in height than in width.
     */
    private static final double SCALE_WIDTH = 1.4;
    private static final double SCALE_HEIGHT = 2.0;

    /**
     * PNG hex strings, one per page; the head is the page currently being sent.
     */
    private static Queue<String> values;
    /**
     * Holds 100 or 101 as set by createRequest and is passed along with each request.
     */
    private static int printStatus;
    private static PrintHandler handler;
    private static HandlerThread thread;
    private static String refNo;

    public static void printPdf(File file, String refNo) {
        initialize(refNo);

        Single.fromCallable(() -> printPdfData(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((r, t) -> {
                    PineLabServiceHelper.getInstance()
                            .setHandler(handler);
                    handler.sendMessage(
                            Message.obtain(null, 100, null)
                    );
                });
    }

    /**
     * Each call starts a new HandlerThread and handler, replacing those of any earlier job.
     */
    private static void initialize(String refNo) {
        PrintUtils.refNo = refNo;

        thread = new HandlerThread(TAG);
        thread.start();

        handler = new PrintHandler(thread);
    }

    /**
     * Valid only after printPdf, because thread is null before initialize; printStatus is not
     * reset.
     */
    public static void dispose() {
        thread.quit();
        handler = null;
        values = null;
        refNo = null;
    }

    private static void performPrinting(Request<PrintRequest> request) {
        PineLabServiceHelper.getInstance()
                .sendMessage(
                        1001,
                        request.toString(),
                        printStatus
                );
    }

    /**
     * A non-null value means the previous page was handled, so the head is dropped before the next
     * one is read. With three pages, the first null message leaves 3 queued and sends page 1 with
     * 100; the next two messages each drop one, sending page 2 with 100 and page 3 with 101.
     */
    private static Request<PrintRequest> createRequest(String value) {
        if (value != null) {
            values.poll();
        }

        // 101 marks the last page, 100 a page with more to follow
        printStatus = values.size() == 1
                ? 101
                : 100;

        PrintRequest printRequest = new PrintRequest();
        printRequest.setPrintRefNo(refNo);
        printRequest.addData(new PrintData(values.peek()));

        // The request is fetched from the PRINT enum before setPrintRequest updates the enum with
        // the method id and the agent's store street name; this page's data is then attached as
        // the detail.
        final Request<PrintRequest> request = PaymentModeEnum.PRINT.getPrintRequest();
        PaymentModeEnum.PRINT.setPrintRequest(MethodID.PRINT_TRANSACTION.getValue(), AgentManager.getInstance().getAccountData().getStoreDetails().streetName);
        request.setDetail(printRequest);
        return request;
    }

    /**
     * Returns Void only to fit Single.fromCallable; the real output is the static values queue.
     */
    public static Void printPdfData(File file) {
        values = pdfToBitmap(file);
        return null;
    }

    private static Queue<String> pdfToBitmap(File pdfFile) {
        List<Bitmap> bitmaps = new ArrayList<>();

        // Below Lollipop, null is returned, which leaves values null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ParcelFileDescriptor fd = null;
            PdfRenderer renderer = null;
            PdfRenderer.Page page = null;
            try {
                fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(fd);
                final int pageCount = renderer.getPageCount();
                for (int i = 0; i < pageCount; i++) {
                    page = renderer.openPage(i);
                    Bitmap bitmap = Bitmap.createBitmap((int) (page.getWidth() * SCALE_WIDTH), (int) (page.getHeight() * SCALE_HEIGHT), Bitmap.Config.ARGB_8888);
                    // With no clip and no transform, the page is drawn across the whole bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                    bitmaps.add(bitmap);
                    // close the page
                    page.close();
                    page = null;
                }
                // close the renderer
                renderer.close();
                // Nulling these after a normal close keeps the finally block from closing them
                // again.
                renderer = null;
                fd = null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (page != null) {
                    page.close();
                }
                // Once built, the renderer owns the descriptor and closes it, so fd is closed
                // directly only when no renderer was created. Bitmaps rendered before an error are
                // still converted.
                if (renderer != null) {
                    renderer.close();
                } else if (fd != null) {
                    try {
                        fd.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return convertBitmapToImageFormat(bitmaps);
        }
        return null;
    }

    private static Queue<String> convertBitmapToImageFormat(List<Bitmap> bitmaps) {
        Queue<String> values = new ArrayDeque<>();
        for (Bitmap bmp : bitmaps) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Compress each bitmap to PNG and queue it as a hex string
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            values.add(bytes2HexString(stream.toByteArray()));
        }
        return values;
    }

    /**
     * Each byte becomes two hex digits, so the output is twice the input length. For example, -1
     * gives ff, and 10 gives a, padded to 0a; the result is then upper-cased to FF and 0A.
     */
    public static String bytes2HexString(byte[] image) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte i : image) {
            int v = i & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }

    private static final class PrintHandler extends Handler {

        public PrintHandler(HandlerThread serviceThread) {
            super(serviceThread.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 100 is handled; a non-null obj tells createRequest that the previous page
            // is done.
            switch (msg.what) {
                case 100:
                    String pdfBmp = (String) msg.obj;
                    performPrinting(createRequest(pdfBmp));
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
