/*
 * Wraps a typed bag request body together with an applicable-promotions flag. The bound on T ties
 * the body to I, so the body's getProducts returns I. The flag defaults to false.
 */
package com.prisarel.appui.product.checkout.base.business;

public class BagRequestAbstract<I,T extends BagRequestBodyAbstract<I>>
{
    protected T requestBody;

    public T getRequestBody()
    {
        return requestBody;
    }

    public void setRequestBody(T requestBody)
    {
        this.requestBody = requestBody;
    }

    public boolean isApplicablePromotions() {
        return isApplicablePromotions;
    }

    public void setApplicablePromotions(boolean applicablePromotions) {
        isApplicablePromotions = applicablePromotions;
    }

    private boolean isApplicablePromotions;
}
