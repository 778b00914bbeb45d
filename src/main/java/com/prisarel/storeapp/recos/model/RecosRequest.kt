/*
 * Request body that ApiClient posts to fetch recommendation blocks.
 */
package com.prisarel.storeapp.recos.model

class RecosRequest (
        var mobile_number: String,

        var pageSize : Int,

        var pageNumber : Int,

        var pageType : String?
)
