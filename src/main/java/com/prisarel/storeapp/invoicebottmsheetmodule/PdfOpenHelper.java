/*
 * Static helpers that send an invoice PDF either to the system print framework or to an external
 * viewer app through a FileProvider content URI. When no viewer can be started, the user is
 * prompted to install one. Printing streams the file's bytes unchanged through a
 * PrintDocumentAdapter, so the print service receives the original PDF. handlePdfEvent turns an
 * event carrying PdfModuleArguments into a PdfFragment pushed onto the activity's fragment stack.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.prisarel.analyticslib.remoteconfig.RemoteConfigManager;
import com.prisarel.appui.product.pdp.sku.SkuListUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.FulfilmentActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfOpenHelper {

    public static void openOrPrint(PdfModuleArguments arguments, boolean isPrint, FragmentActivity activity) {

        if (isPrint) {
            doPrint(activity, arguments.getFile());
        } else {
            // The authority is the package name plus ".fileProvider"; getUriForFile throws if no
            // provider with that authority covers the file. The read-permission flag lets the
            // viewer open the content URI.
            Uri appUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileProvider", arguments.getFile());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(appUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                showPdfViewDownloadAlert(activity);
            }
        }
    }


    private static void showPdfViewDownloadAlert(Context context) {
        // The positive button is labelled Cancel and only dismisses. The negative button dismisses
        // and then opens the store link.
        final DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    launchPlayStore(context);
                    break;

            }
        };
        SkuListUtils.getAlertBuilder(context).setTitle("PDF Viewer")
                .setMessage("Please install a PDF viewer app to open " + "Invoice" + ".")
                .setPositiveButton("Cancel", onClickListener)
                .setNegativeButton("Install from Play Store", onClickListener).create().show();

    }

    private static void launchPlayStore(Context context) {
        // The link comes from remote config. The intent is started only if some app can handle it;
        // otherwise nothing happens.
        Uri uri = Uri.parse(RemoteConfigManager.getInstance().getPdfViewerLink());
        Intent openLink = new Intent(Intent.ACTION_VIEW, uri);
        if (openLink.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(openLink);
        }
    }


    private static void openPdf(PdfModuleArguments arguments, FragmentActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", arguments);
        CoreEvent event = new CoreEvent("PDF_EVENT", bundle);
        CoreLib.getmDispatcher().dispatchEvent(event);
    }

    private static void doPrint(Activity activity, final File file) {
        PrintDocumentAdapter pda = new PrintDocumentAdapter() {
            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                InputStream input = null;
                OutputStream output = null;

                try {

                    input = new FileInputStream(file);
                    output = new FileOutputStream(destination.getFileDescriptor());

                    byte[] buf = new byte[1024];
                    int bytesRead;

                    // Copies the file in 1 KB chunks until read returns -1 at the end of the file.
                    // An empty file writes nothing but still reports success.
                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // Reports all pages as written, because the whole file is copied whatever
                    // range was requested.
                    callback.onWriteFinished(new PageRange[]{
                            PageRange.ALL_PAGES
                    });

                } catch (FileNotFoundException ee) {
                    // Write failures are reported to the print framework
                    callback.onWriteFailed(ee.toString());

                } catch (Exception e) {
                    // Write failures are reported to the print framework
                    callback.onWriteFailed(e.toString());
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input does
                    // not stop the output from being closed.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // The document is named after the file, and the page count is left unknown to the
                // framework. The true passed next tells the framework the layout changed.
                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(file.getName().toString()).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();

                callback.onLayoutFinished(pdi, true);
            }
        };

        // The print manager comes from a different context depending on the activity:
        // FulfilmentActivity's originalContext, or otherwise AtomicActivity's primary base
        // activity context.
        if (activity instanceof  FulfilmentActivity) {
            PrintManager printManager = (PrintManager) ((FulfilmentActivity) activity).originalContext.getSystemService(Context.PRINT_SERVICE);
            // The job name is the app name followed directly by the file name, with no separator.
            printManager.print(activity.getString(R.string.app_name) + file.getName().toString(), pda, null);
        } else {
            PrintManager printManager = (PrintManager) AtomicActivity.getPrimaryBaseActivityContext().getSystemService(Context.PRINT_SERVICE);
            printManager.print(activity.getString(R.string.app_name) + file.getName().toString(), pda, null);
        }

    }

    public static void handlePdfEvent(CoreEvent event, AtomicActivity activity) {
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFragmentClass = PdfFragment.class;
        fragmentTransaction.mFrameId = R.id.content_frame;
        fragmentTransaction.mParameters = new Bundle();
        // Copies the arguments parcelable from the event into the fragment parameters under the
        // same key.
        fragmentTransaction.mParameters.putParcelable("COMPONENT_ARGUMENTS", event.getmExtra().getParcelable("COMPONENT_ARGUMENTS"));
        activity.getmFragmentManager().push(fragmentTransaction);
    }
}
