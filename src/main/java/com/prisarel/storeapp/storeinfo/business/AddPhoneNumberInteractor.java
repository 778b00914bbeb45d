/*
 * Sends an add-phone-number request and, once the server confirms it, records the number locally.
 * process runs the call. Only on an HTTP success whose body status is true does it split the
 * "<callingCode>#<number>" string into a PhoneInfo and append it to the agent's store details.
 * checkSuccess inspects error bodies and turns the maximum-numbers message into an
 * InteractionException of type 3.
 */
package com.prisarel.storeapp.storeinfo.business;

import com.prisarel.appui.product.checkout.payment.order.business.OOSResponse;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.business.i18n.geo.PhoneInfo;
import com.daldelia.arvind.business.interactors.AbstractHTTPInteractor;
import com.daldelia.arvind.business.interactors.exceptions.InteractionException;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class AddPhoneNumberInteractor extends AbstractHTTPInteractor<AddPhoneNumberResponse,AddPhoneNumberRequest> {

    public AddPhoneNumberInteractor(AddPhoneNumberRequest params) {
        super(params);
    }

    @Override
    protected AddPhoneNumberResponse process(AddPhoneNumberRequest param) throws InteractionException {
        Call<AddPhoneNumberResponse> postAddPhoneNumberResponseCall = ApiClient.getClient().postAddPhoneNumberResponseCall(param);
        Response<AddPhoneNumberResponse> response = execute(postAddPhoneNumberResponseCall);
        // The cached store details change only after both HTTP success and a true status, so a
        // rejected add leaves the local list as it was.
        if(response!=null && response.isSuccessful()) {
            if (response.body() != null && response.body().getStatus()) {
                // request phone number has the form "<callingCode>#<number>"
                String[] phone = param.getPhoneNumber().split("#");
                // For example, "91#9876543210" splits into "91" and "9876543210"; the first part
                // becomes the calling code.
                PhoneInfo phoneInfo = new PhoneInfo(phone[0],phone[1]);
                AgentManager.getInstance().getAccountData().getStoreDetails().addPhoneNumber(phoneInfo);
            }
        }
        return response.body();
    }

    @Override
    protected Response checkSuccess(Response response) throws InteractionException {
        if (response.errorBody() != null) {
            String errorBody = "";
            try {
                errorBody = response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The error body is read with the OOSResponse shape, and the limit message is matched
            // only when that shape's out-of-stock flag is set.
            OOSResponse osso = constructUsingGson(OOSResponse.class, errorBody);
            if (osso != null && osso.getData() != null && osso.getData().isOutOfStockStatus()) {
                OOSResponse.Message data = osso.getData().getMessage();

                if (data != null && data.getMessage() != null && data.getMessage().equalsIgnoreCase("Sorry! Maximum allowed phone numbers already added to the store.")) {
                    String message = data.getMessage();
                    // Raises the server's own message with type 3 instead of returning the
                    // response.
                    throw new InteractionException(message, 3);
                }

            }
        }

        // Any other error body, including one that does not parse, falls through here, and the
        // response is returned unchanged.
        return response;
    }
}
