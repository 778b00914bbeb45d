/*
 * Loads the store's OTP list into the adapter and, while resumed, listens for FETCH_OTP events to
 * fetch a single OTP for one source. Each fetch ends, on success or failure, by dispatching a
 * GET_OTP_EVENT that carries the source and either the OTP or an error message. onComplete
 * switches between the list with its info panel and the empty state.
 */
package com.prisarel.appui.returnotp;

import android.os.Bundle;
import android.view.View;

import com.prisarel.appui.R;
import com.prisarel.appui.mvp.presenter.PresenterWithAdapter;
import com.prisarel.appui.returnotp.business.ReturnOTPInteractor;
import com.prisarel.appui.returnotp.business.model.ApiClient;
import com.prisarel.appui.returnotp.business.model.ReturnOTPIndividual;
import com.prisarel.appui.returnotp.business.transform.ResultTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.IViewType;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.EventListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnOTPPresenter extends PresenterWithAdapter<IViewType, ReturnOTPAdapter, ReturnOTPView, ResultTransform, ReturnOtpRequestParam, ReturnOTPInteractor> implements EventListener {
    public static final String FETCH_OTP = "FETCH_OTP";
    public static final String SHOW_RETURN_OTP_EMPTY = "SHOW_RETURN_OTP_EMPTY";

    @Override
    protected void createInteractor(ReturnOtpRequestParam param) {
        // The interactor is built from the same request param whose store id fetchOTP also uses.
        interactor = new ReturnOTPInteractor(param);
    }

    @Override
    public void bindView(ReturnOTPView view) {
        super.bindView(view);
    }

    @Override
    protected ReturnOTPAdapter getAdapter() {
        return new ReturnOTPAdapter(getView().getContentView().getContext());
    }

    @Override
    protected List<IViewType> getDataProvider() {
        // Null means no result has arrived yet.
        if (getResult() != null) {
            return getResult().getiViewTypes();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listening only between onResume and onPause stops a paused screen from starting
        // requests, and each add is paired with a remove so the listener is never registered
        // twice.
        CoreLib.getmDispatcher().removeEventListener(FETCH_OTP, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(FETCH_OTP, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase(FETCH_OTP)) {
            // A missing or empty source skips the fetch, so an event whose extras lack "source"
            // starts no request.
            String source = "";
            if (((CoreEvent) event).getmExtra().containsKey("source")) {
                source = ((CoreEvent) event).getmExtra().getString("source");
            }
            if (!source.isEmpty()) fetchOTP(source);

        }
        // The event is still passed to the base class after handling, whatever its type.
        super.onEvent(event);
    }

    void fetchOTP(String source) {
        getView().getProgressLayout().setVisibility(View.VISIBLE);
        // The request runs asynchronously, and every callback below hides the progress layout
        // shown just above.
        ApiClient.getInstance().getReturnOTPForSource(requestParams.getSoreId(), source).enqueue(new Callback<ReturnOTPIndividual>() {
            @Override
            public void onResponse(Call<ReturnOTPIndividual> call, Response<ReturnOTPIndividual> response) {
                getView().hideProgress();
                // Success needs a 2xx response with a non-null body and data. Anything else takes
                // the error branch, which sends the same event without otpVal and
                // lastModifiedDate.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    CoreEvent event = new CoreEvent("GET_OTP_EVENT", new Bundle());
                    event.getmExtra().putString("source", response.body().getData().getSource());
                    event.getmExtra().putString("otpVal", response.body().getData().getOtp());
                    event.getmExtra().putString("errorMessage", response.body().getData().getErrorMessage());
                    event.getmExtra().putString("lastModifiedDate", response.body().getData().getLastModifiedDate());
                    CoreLib.getmDispatcher().dispatchEvent(event);
                } else {
                    CoreEvent event = new CoreEvent("GET_OTP_EVENT", new Bundle());
                    // The requested source is used here because the response carries no usable
                    // data.
                    event.getmExtra().putString("source", source);
                    event.getmExtra().putString("errorMessage", CoreLib.getAppContext().getString(R.string.error_otp_unavail));
                    CoreLib.getmDispatcher().dispatchEvent(event);
                }
            }

            @Override
            public void onFailure(Call<ReturnOTPIndividual> call, Throwable t) {
                getView().hideProgress();
                // Network or parsing failures report the same OTP-unavailable message as an
                // unsuccessful response.
                CoreEvent event = new CoreEvent("GET_OTP_EVENT", new Bundle());
                event.getmExtra().putString("source", source);
                event.getmExtra().putString("errorMessage", CoreLib.getAppContext().getString(R.string.error_otp_unavail));
                CoreLib.getmDispatcher().dispatchEvent(event);
                System.out.println("Individual OTP exception failure " + t.toString());
            }
        });
    }

    @Override
    protected void onComplete() {
        super.onComplete();
        getView().hideProgress();
        // This relies on getResult() being set when loading completes. An empty list shows the OTP
        // empty container, which also hides the info panel.
        if (getResult().getiViewTypes().size() > 0) {
            getView().infoView.setVisibility(View.VISIBLE);
            getView().hideEmpty();
        } else {
            getView().showEmpty();
        }

    }
}
