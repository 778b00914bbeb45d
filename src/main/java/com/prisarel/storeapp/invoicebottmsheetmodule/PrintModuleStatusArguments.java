/*
 * Copies the title, consignment id, both emails, PDF type, action and phone of an existing
 * invoice-sheet arguments object through the parent constructor, and adds a flag saying whether
 * the request is a print. The source object is not kept, so later changes to it do not show up
 * here.
 */
package com.prisarel.storeapp.invoicebottmsheetmodule;

public class PrintModuleStatusArguments extends InvoiceBottomSheetModuleArguments {
    private boolean printModule;

    public PrintModuleStatusArguments(InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments, boolean printStatus) {
        super(invoiceBottomSheetModuleArguments.getTitle(), invoiceBottomSheetModuleArguments.getConsignmentId(), invoiceBottomSheetModuleArguments.getEmail(), invoiceBottomSheetModuleArguments.getCustomerEmail(), invoiceBottomSheetModuleArguments.getPdfType(), invoiceBottomSheetModuleArguments.getAction(),invoiceBottomSheetModuleArguments.getPhone());
        this.printModule = printStatus;
    }

    public boolean isPrint() {
        return printModule;
    }


}
