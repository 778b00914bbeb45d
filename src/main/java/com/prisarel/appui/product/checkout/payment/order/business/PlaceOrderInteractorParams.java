package com.prisarel.appui.product.checkout.payment.order.business;

/**
 * Request values for one place-order call: the order param and the agent who places it.
 */
public class PlaceOrderInteractorParams {
    private PlaceOrderParam param;
    private String agentName;
    private String userId;

    public PlaceOrderParam getParam() {
        return param;
    }

    public void setParam(PlaceOrderParam param) {
        this.param = param;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
