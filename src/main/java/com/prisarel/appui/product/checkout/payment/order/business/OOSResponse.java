/*
 * Models the error body of a failed order request, which PlaceOrderInteractor uses to tell the
 * kinds of failure apart. Data holds a status code, where 400 marks out of stock, and a Message. A
 * Message carries either a top-level text or a list of field errors, each naming a field, an
 * object and a message.
 */
package com.prisarel.appui.product.checkout.payment.order.business;

import com.daldelia.arvind.business.models.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OOSResponse extends BaseResponseModel<OOSResponse.Data> {

    public static final class Data {
        private String status;
        private int statusCode;
        private OOSResponse.Message message;

        public String getStatus() {
            return status;
        }

        /**
         * Only status code 400 returns true; any other code returns false, including an absent
         * code, which stays at 0.
         */
        public boolean isOutOfStockStatus() {
            return statusCode == 400;
        }

        public OOSResponse.Message getMessage() {
            return this.message;
        }

    }

    public static final class Message {
        /**
         * Gson fills this from either the message key or the errorMessage key in the JSON.
         */
        @SerializedName(value = "message", alternate = "errorMessage") private String message;
        private String description;
        private ArrayList<OOSResponse.FieldError> fieldErrors;

        public String getMessage() {
            return message;
        }

        public String getDescription() {
            return this.description;
        }

        public ArrayList<OOSResponse.FieldError> getFieldErrors() {
            return this.fieldErrors;
        }

        /**
         * A null list and an empty list both count as having no field errors.
         */
        public boolean hasFieldErrors() {
            return this.fieldErrors != null && fieldErrors.size() > 0;
        }
    }

    public static final class FieldError {
        private String objectName;
        private String field;
        private String message;

        public String getObjectName() {
            return this.objectName;
        }

        public String getField() {
            return field;
        }

        public String getMessage() {
            return message;
        }
    }
}
