/*
 * Holds the three strings sent as the body of a fetch-return POST.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn.model

class FetchReturnRequest {
    var source = ""
    var scannedId = ""
    var fcId = ""
}
