/*
 * Supplies the EmailAPIService client that the interactor uses. getClient builds it on the first
 * call and reuses it afterwards. The base class is given the service interface, and
 * postPrintDialogResponseCall chooses which of the two service calls to build from the pdf type.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule.email;

import com.prisarel.appui.business.AbstractSslRetrofitClient;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;

import retrofit2.Call;
import retrofit2.http.Body;

public class EmailRetrofitClient extends AbstractSslRetrofitClient<EmailAPIService> {
    private static EmailRetrofitClient client;

    @Override
    protected int getRawCertificate() {
        return 0;
    }

    public static EmailRetrofitClient getClient() {
        if (client == null) {
            client = new EmailRetrofitClient();
        }
        return client;
    }

    @Override
    protected Class getAPIServiceClass() {
        return EmailAPIService.class;
    }


    /**
     * For any type other than ONHOLD, emailPdfPath becomes the whole relative path of the POST,
     * such as mailInvoice, and is otherwise unused.
     */
    public Call<EmailResponse> postPrintDialogResponseCall(@Body EmailRequest printDialogPostRequest,
                                                           String emailPdfPath,
                                                           int pdfType) {
        // on-hold labels use their own fixed endpoint
        if (pdfType == InvoiceBottomSheetModuleArguments.ONHOLD) {
            return service.postEmailInvoice(printDialogPostRequest);
        } else return service.postEmailInvoice(emailPdfPath, printDialogPostRequest);
    }
}
