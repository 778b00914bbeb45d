/*
 * Places an agent order and turns error replies into typed InteractionExceptions. process wraps
 * the caller's parameters with the agent name and a stored device id, then sends them through
 * ApiService. checkSuccess reads any error body as an OOSResponse and throws a numbered error
 * type: 20 for field 4019, 5 or 6 for stock or brand errors, 16 when ordering is disabled, and 3
 * for a plain message. For types 5 and 6 it keeps the object name, which propogateError then uses
 * in place of the exception it is given.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;
import com.daldelia.arvind.logging.AppLogger;

import retrofit2.Response;

public class PlaceOrderInteractor extends AbstractHTTPInteractor<OrderResponse, PlaceOrderInteractorParams> {

    /**
     * When the first field error's key equals this value exactly, error type 20 is thrown.
     */
    public static final String FIELD_ERROR_CODE = "4019";
    static final String IMS_OUT_OF_STOCK = "IMS_OUT_OF_STOCK";
    static final String BRAND_MIS_MATCH = "ORDERING_CENTER_PRODUCT_BRAND_MISMATCH";
    /**
     * Holds the object name from the last stock or brand error. checkSuccess resets it to empty on
     * each call, so an earlier failure does not carry over.
     */
    private String isOOS = "";
    /**
     * Holds 5 or 6, and is meaningful only while isOOS is not empty.
     */
    private int errorType;

    public PlaceOrderInteractor(PlaceOrderInteractorParams action) {
        super(action);
    }

    @Override
    protected OrderResponse process(PlaceOrderInteractorParams action) throws InteractionException {
        // The device id is read from app preferences and is null when none is stored.
        return execute(ApiService.getInstance().placeOrder(new AgentPlaceOrderParam(action.getParam(), action.getAgentName(),
                CoreLib.getAppPreferences().getString("PREF_NOTIFICATION_DEVICE_ID", null)))).body();

    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        isOOS = "";
        try {
            if (response.errorBody() != null) {
                // Any parse failure here is caught by the generic handler below, which only logs
                // it.
                OOSResponse oosResponse = constructUsingGson(OOSResponse.class, response.errorBody().string());
                if (oosResponse != null) {
                    if (oosResponse.getData() != null && oosResponse.getData().isOutOfStockStatus()) {
                        final OOSResponse.Message message = oosResponse.getData().getMessage();
                        if (message != null) {
                            if (message.hasFieldErrors()) {
                                // Only the first field error is examined. A null key, or a key
                                // that matches none of the cases below, throws nothing here and
                                // falls through to super.checkSuccess.
                                String key = message.getFieldErrors().get(0).getField();
                                if (key != null) {
                                    // Example: field 4019 with message m throws type 20 carrying m
                                    // both as its text and as the service error type.
                                    if (key.equals(FIELD_ERROR_CODE)) {
                                        String msg = message.getFieldErrors().get(0).getMessage();
                                        InteractionException e = new InteractionException(msg, 20);
                                        e.setServiceErrorType(msg);
                                        throw e;
                                    } else if (key.equalsIgnoreCase(IMS_OUT_OF_STOCK) || key.equalsIgnoreCase(BRAND_MIS_MATCH)) {

                                        // Keys are compared ignoring case. Example:
                                        // IMS_OUT_OF_STOCK with objectName X sets isOOS to X and
                                        // throws type 5. A null objectName leaves isOOS empty, so
                                        // propogateError later passes the original exception
                                        // through.
                                        String objectName = message.getFieldErrors().get(0).getObjectName();
                                        isOOS = objectName != null ? objectName : "";
                                        // 5: out of stock, 6: brand mismatch at the ordering store
                                        errorType = key.equalsIgnoreCase(IMS_OUT_OF_STOCK) ? 5 : 6;
                                        throw new InteractionException(objectName, errorType);
                                    } else if (key.equalsIgnoreCase("ORDERING_CENTER_ORDERING_NOT_ENABLED")) {
                                        // Type 16 carries the field error's own message.
                                        throw new InteractionException(message.getFieldErrors().get(0).getMessage(), 16);
                                    }
                                }
                            } else {
                                // With no field errors, the top-level message becomes a service
                                // error of type 3.
                                String msg = message.getMessage();
                                InteractionException e = new InteractionException(msg, 3);
                                e.setServiceError(true);
                                e.setServiceErrorType(msg);
                                throw e;
                            }
                        }

                    }
                }
            }
        } catch (InteractionException e) {
            // Rethrown so that the deliberate exceptions above are not swallowed by the generic
            // catch below.
            throw e;
        } catch (Exception e) {
            // Other failures, such as an unreadable body or malformed JSON, are only logged, and
            // the response then goes on to the base check.
            AppLogger.debug("Payment", e.getMessage());
        }
        return super.checkSuccess(response);
    }

    @Override
    protected void propogateError(Exception e) {
        // If the last check recorded a stock or brand object, a new exception with that name and
        // type replaces e.
        if (!isOOS.isEmpty()) {
            super.propogateError(new InteractionException(isOOS, errorType));
        } else {
            super.propogateError(e);
        }
    }
}
