/*
 * Screen model for a reverse package. The mapper fills the labels, reverseType and packageId from
 * the fetch response. The interactor later adds the completion flag and success texts to the same
 * object after posting the decision.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.business.transforms;

import com.prisarel.storeapp.fulfilment.order.assigned.business.transform.AbstractConsignmentDetailsTransform;

public class ReversePackageTransform extends AbstractConsignmentDetailsTransform {

    /**
     * The mapper chooses the title and CTA texts according to reverseType.
     */
    private String title;
    private String ctaTitle;
    private String primaryCtaText;
    private String secondaryCtaText;
    /**
     * Read by the interactor's switch: "return" and "rto" select the post requests, and any other
     * value fetches again.
     */
    private String reverseType;
    /**
     * Set from the status of the return or RTO post response; false until then.
     */
    private boolean returnComplete;
    /**
     * The success title and message stay null until a return or RTO post completes.
     */
    private String successTitle;
    private String successMessage;
    /**
     * Filled from the response content's returnId for returns, or from consignmentId otherwise.
     */
    private String packageId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtaTitle() {
        return ctaTitle;
    }

    public void setCtaTitle(String ctaTitle) {
        this.ctaTitle = ctaTitle;
    }

    public String getPrimaryCtaText() {
        return primaryCtaText;
    }

    public void setPrimaryCtaText(String primaryCtaText) {
        this.primaryCtaText = primaryCtaText;
    }

    public String getSecondaryCtaText() {
        return secondaryCtaText;
    }

    public void setSecondaryCtaText(String secondaryCtaText) {
        this.secondaryCtaText = secondaryCtaText;
    }

    public String getReverseType() {
        return reverseType;
    }

    public void setReverseType(String reverseType) {
        this.reverseType = reverseType;
    }

    public boolean isReturnComplete() {
        return returnComplete;
    }

    public void setReturnComplete(boolean returnComplete) {
        this.returnComplete = returnComplete;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
