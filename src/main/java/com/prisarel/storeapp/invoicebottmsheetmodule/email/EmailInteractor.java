/*
 * Runs the invoice bottom sheet's network step. process reads the action from the arguments and
 * either posts a mail request through EmailRetrofitClient or downloads the invoice PDF through
 * ApiClient. Downloads are streamed by writeResponseBodyToDisk into the file that getFile names.
 * Both branches return an EmailResponse whose status says whether the step succeeded.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule.email;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.useraccount.UserManager;
import com.prisarel.storeapp.fulfilment.order.base.business.ApiClient;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.logging.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class EmailInteractor extends AbstractHTTPInteractor<EmailResponse, InvoiceBottomSheetModuleArguments> {

    public EmailInteractor(InvoiceBottomSheetModuleArguments arguments) {
        super(arguments);
    }

    @Override
    protected EmailResponse process(InvoiceBottomSheetModuleArguments arguments) throws InteractionException {
        // Actions not listed below fall through and return the inherited result field unchanged.
        switch (arguments.getAction()) {
            case InvoiceBottomSheetModuleArguments.INVOICE_MAIL:
                // The request carries the consignment id, the one address as a single-element
                // recipient array, and a phone number. The phone is null when the store details
                // map has a key of true; otherwise it is the account's primary mobile number and
                // calling code. The path is mailManifest for MANIFEST, mailonHold for ONHOLD and
                // mailInvoice for any other type, though the client ignores it for ONHOLD.
                Call<EmailResponse> responseCall = EmailRetrofitClient.getClient()
                        .postPrintDialogResponseCall(new EmailRequest(arguments.getConsignmentId(),
                                        new String[]{arguments.getEmail()},
                                        arguments.getStoreDetails() != null && arguments.getStoreDetails().containsKey(true) ? null : new EmailRequest.PhoneNumber(UserManager.getInstance().getAccountData().getPrimaryMobile().getPhoneNumber(), UserManager.getInstance().getAccountData().getPrimaryMobile().getCountryCallingCode())),
                                arguments.getPdfType() == InvoiceBottomSheetModuleArguments.MANIFEST
                                        ? "mailManifest"
                                        : arguments.getPdfType() == InvoiceBottomSheetModuleArguments.ONHOLD
                                        ? "mailonHold"

                                        : "mailInvoice",
                                arguments.getPdfType());
                // body is null when the server sent none, and that null becomes the result; the
                // analytics event fires only on a true status for an ONHOLD send.
                EmailResponse body = execute(responseCall).body();
                if (body != null && body.getStatus()) {
                    if (arguments.getPdfType() == InvoiceBottomSheetModuleArguments.ONHOLD) {
                        NowAnalytics.getInstance().logEvent("hld_label_btmnav_emailsent__click");
                    }
                }
                result = body;
                return result;
            case InvoiceBottomSheetModuleArguments.OPEN:
            case InvoiceBottomSheetModuleArguments.PRINT:
            case InvoiceBottomSheetModuleArguments.PRINT_ON_DEVICE:
                // All three actions run the same download; nothing in this branch distinguishes
                // them.
                Response<ResponseBody> response = execute(ApiClient.getInstance().getInvoice(arguments));
                // A new EmailResponse has status false and no file, which is what an unsuccessful
                // HTTP response returns.
                EmailResponse returnVal = new EmailResponse();
                if (response.isSuccessful()) {
                    AppLogger.debug("FILE_DOWNLOAD", "server contacted and has file");
                    // The file is named after the consignment id, so downloading the same
                    // consignment again overwrites the earlier PDF.
                    File file = getFile(arguments.getConsignmentId());
                    boolean writtenToDisk = writeResponseBodyToDisk(response.body(), file);
                    returnVal.setStatus(writtenToDisk);
                    returnVal.setFile(file);
                    AppLogger.debug("FILE_DOWNLOAD", "file download was a success? " + writtenToDisk);
                } else {
                    AppLogger.debug("FILE_DOWNLOAD", "server contact failed");
                }
                result = returnVal;
                return result;
        }
        return result;
    }

    /**
     * Copies the body into the file in 4096-byte chunks and returns true once everything is
     * flushed, or false on any IOException, which can leave a partial file. contentLength feeds
     * only the progress log and is -1 when the size is unknown.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();

            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                AppLogger.debug("FILE_DOWNLOAD", "file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Each stream is closed in its own try, so a failed input close still lets the output
            // close; close errors are only printed and do not change the returned value.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns files dir/shared_pdf/<name>.pdf, creating the directory on first use; mkdir makes
     * only that one level below the app's files dir.
     */
    private static File getFile(String fileName) {
        File sharedPdfDirectory = new File(CoreLib.getAppContext()
                .getFilesDir(), "/shared_pdf");
        if (!sharedPdfDirectory.exists()) {
            sharedPdfDirectory.mkdir();
        }

        return new File(sharedPdfDirectory, fileName + ".pdf");
    }
}
