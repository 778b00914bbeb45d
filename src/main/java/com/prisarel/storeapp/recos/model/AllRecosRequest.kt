/*
 * Request body that ApiClientRecosAll posts for one page of recommendations.
 */
package com.prisarel.storeapp.recos.model

class AllRecosRequest (
        var mobile_number: String,

        var pageSize : Int,

        var pageNumber : Int,

        var pageType : String?,

        var totalPages : Int,

        var totalItems : Int
)
