/*
 * Pairs an API type string with a fresh FetchReturnRequest to fill in.
 */
package com.prisarel.storeapp.fulfilment.fetchreturn.model

class FetchReturnRequestParams {
    var apiType: String = ""
    var request = FetchReturnRequest()
}
