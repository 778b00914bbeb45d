/*
 * Performs the invoice update. It builds an EnterInvoiceRequest from the arguments' return id and
 * invoice number, then sends it through the shared EnterInvoiceRetrofitClient.
 */
package com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.network;

import com.prisarel.storeapp.fulfilment.order.listing.enterinvoice.EnterInvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

public class EnterInvoiceInteractor extends AbstractHTTPInteractor<EnterInvoiceResponse, EnterInvoiceBottomSheetModuleArguments> {


    public EnterInvoiceInteractor(EnterInvoiceBottomSheetModuleArguments args) {
        super(args);
    }

    @Override
    protected EnterInvoiceResponse process(EnterInvoiceBottomSheetModuleArguments mArgs) throws InteractionException {

        // The response body is both stored in the inherited result field and returned.
        result = execute(EnterInvoiceRetrofitClient.
                getClient().updatePOSInvoice(new EnterInvoiceRequest(mArgs.getReturnId(),
                                        mArgs.getReturnPosInvoiceNumber()))).body();
        return result;
    }
}
