/*
 * Runs the final pricing request for the given parameters and returns the decoded reply body,
 * using execute from the base HTTP interactor.
 */
package com.prisarel.appui.product.checkout.payment.finalprice

import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor
import com.daldelia.arvind.business.interactors.exceptions.InteractionException
import retrofit2.Response

open class FinalOverviewInteractor constructor(param: FinalOverviewParms) : AbstractHTTPInteractor<FinalOverview, FinalOverviewParms>(param)
{

  @Throws(InteractionException::class)
  override fun process(param: FinalOverviewParms): FinalOverview? {
      val response: Response<FinalOverview>? = execute(ApiClient.getUpdatedOverview(param))
      // A null response from execute, or a reply without a body, yields null instead of throwing.
      return response?.body()
  }


}
