/*
 * Concrete product detail screen. onBindView shows the passed-in image as a placeholder over the
 * gallery; when the gallery reports LOADED_IMAGE_VIEW it scrolls to the passed position and hides
 * the placeholder. addToBag posts the selected size and quantity through PlpNavigator and reports
 * the outcome in a toast, and showBag opens BagActivity. Besides the base listeners it handles
 * more-menu clicks, delivery results and login requests between onResume and onPause, and a
 * successful login result is rebroadcast as USER_LOGGED_IN.
 */
package com.prisarel.storeapp.product.pdp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.moremenu.MoreMenuEventHelper;
import com.prisarel.appui.product.base.navigator.ProductNavigator;
import com.prisarel.appui.product.pdp.BasePdpArguments;
import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsResult;
import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.storeapp.product.checkout.bag.BagActivity;
import com.prisarel.storeapp.product.checkout.bag.BagActivityArguments;
import com.prisarel.storeapp.product.checkout.bag.business.BagResponse;
import com.prisarel.storeapp.product.plp.PlpNavigator;
import com.prisarel.storeapp.userlogin.UserLoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.daldelia.arvind.Constants;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdpActivity
    extends AbstractPdpActivity<PdpView, PdpPresenter, BasePdpArguments, PdpNavigator> {

  /**
   * Becomes true on the first LOADED_IMAGE_VIEW, so the gallery is positioned at most once per
   * activity instance.
   */
  protected boolean listened;

  @Override public Class<PdpView> getViewClass() {
    return PdpView.class;
  }

  @Override public Class<PdpPresenter> getPresenterClass() {
    return PdpPresenter.class;
  }

  @Override protected PdpNavigator getNavigator() {
    return new PdpNavigator(this, new ProductNavigator.ProductNavigatorParams("pdp"));
  }

  @Override protected void onBindView() {
    super.onBindView();
    // Without an image the placeholder view is hidden and the gallery shows on its own.
    if (getComponentArgument().getImage() != null) {
      getview().getContainerPdp().setVisibility(View.VISIBLE);
      getview().position = getComponentArgument().getPosition();
      getview().image.setDispatchEvent(false);
      RequestOptions requestOptions =
          new RequestOptions().placeholder(getComponentArgument().getImage().getPlaceHolder());
      RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(
          getComponentArgument().getImage().getUrl());
      // The placeholder drawable is applied only when the image is flagged empty; otherwise the
      // URL loads with no placeholder.
      if(getComponentArgument().getImage().isEmptyImage()) {
        requestBuilder.apply(requestOptions);
      }
      getview().image.loadImage(requestBuilder);
    } else {
      getview().image.setVisibility(View.GONE);
    }
  }

  @Override protected void addToBag() {
    // The progress is hidden in both callbacks behind a view null check, because the response can
    // arrive after the view is gone.
    getview().showProgress("");
    // Reads the presenter's result, not the product field, and requires a size with a selected
    // quantity.
    BasePdpItemTransform productItem = presenter.getResult();
    PlpNavigator.addToBag(productItem.getSelectedSize(),
        productItem.getSelectedSize().getSelectedQuantity().getQuantity(), new Callback<BagResponse>() {

          @Override public void onResponse(Call<BagResponse> call, Response<BagResponse> response) {

            // Remains the generic server message when the body is null, as it is for a Retrofit
            // response with an error status.
            String resultMessage = Constants.SERVER_ERROR_MESAGE;

            if (response.body() != null) {
              // Caches the bag item count returned by the server in user preferences under
              // PREF_MY_BAG_COUNT.
              CoreLib.getUserPreferences()
                  .put("PREF_MY_BAG_COUNT", response.body().getData().bagTotalItemCount);
              resultMessage = response.body().getData().message;
              if(getview() != null) {
                getview().showCheckout();
              }
            }

            Toast.makeText(PdpActivity.this, resultMessage, Toast.LENGTH_SHORT).show();
            if(getview() != null)
              getview().hideProgress();
          }

          // On failure the generic server error message is shown and the progress is hidden.
          @Override public void onFailure(Call<BagResponse> call, Throwable t) {
            Toast.makeText(PdpActivity.this, Constants.SERVER_ERROR_MESAGE, Toast.LENGTH_SHORT).show();
              if(getview() != null)
            getview().hideProgress();
          }
        });
  }

  @Override protected void showBag() {
    BagActivityArguments arguments = new BagActivityArguments(null, 1);
    Intent systemIntent = new Intent(PdpActivity.this, BagActivity.class);
    systemIntent.putExtra("COMPONENT_ARGUMENTS", arguments);
    BagActivity.startIntent(systemIntent, PdpActivity.this);
  }

  @Override protected void onPause() {
    super.onPause();
    // These listeners are removed after the base class removes its own; onResume adds them after
    // the base listeners.
    CoreLib.getmDispatcher().removeEventListener("LOADED_IMAGE_VIEW", this);
    CoreLib.getmDispatcher().removeEventListener("MORE_MENU_CLICK_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener("DELIVERY_OPTION_SUCCESS", this);
    CoreLib.getmDispatcher().removeEventListener("GO_TO_LOGIN", this);
  }

  @Override protected void onResume() {
    super.onResume();
    CoreLib.getmDispatcher().addEventListener("LOADED_IMAGE_VIEW", this);
    CoreLib.getmDispatcher().addEventListener("MORE_MENU_CLICK_EVENT", this);
    // Logs a pdp screen view with the argument's style id on every resume.
    NowAnalytics.getInstance().logScreenView("pdp", getComponentArgument().getStyleId(), false);
    CoreLib.getmDispatcher().addEventListener("DELIVERY_OPTION_SUCCESS", this);
    CoreLib.getmDispatcher().addEventListener("GO_TO_LOGIN", this);
  }

  @Override public void onEvent(Event event) {
    if (event.getType().equals("LOADED_IMAGE_VIEW")) {
      if (!listened) {
        // The gallery and indicator jump to the position from the arguments, the same value copied
        // into the view in onBindView.
        getview().getImagesView().scrollToPosition(getComponentArgument().getPosition());
        getview().getIndicatorView().onPageSelected(getComponentArgument().getPosition());
      }
      listened = true;
      // Hide the placeholder image shortly after the gallery has loaded
      getview().image.postDelayed(() -> {
        if (!isPaused()) {
          getview().image.setVisibility(View.GONE);
        }
      }, 1000L);
    } else if (event.getType().equals("MORE_MENU_CLICK_EVENT")) {
      MoreMenuEventHelper.onMoreClick(this, getview().moreMenuView.moreButton);
    } else if (event.getType().equals("DELIVERY_OPTION_SUCCESS")) {
      // A missing result leaves the expected delivery text unchanged.
      DeliveryDetailsResult result = (DeliveryDetailsResult) ((CoreEvent) event).getmExtra().getParcelable("result");
      if (result != null) {
        getview().setExpectedDeliveryText(result.getLatestDeliveryText());
      }
    } else if (event.getType().equals("GO_TO_LOGIN")) {
      launchLoginForResult();
    } else {
      super.onEvent(event);
    }
  }

  public void launchLoginForResult() {
    Intent intent = new Intent(this, UserLoginActivity.class);
    // Request code 1 is the one matched in onActivityResult.
    startActivityForResult(intent, 1);
  }

  @Override public void onBackPressed() {
    // Makes the placeholder image visible again before the screen closes.
    getview().image.setVisibility(View.VISIBLE);
    super.onBackPressed();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1 && resultCode == RESULT_OK) {
      // A successful login is announced as USER_LOGGED_IN after 1.5 seconds on the main thread;
      // any other code or result goes to the base class.
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
        CoreEvent event = new CoreEvent("USER_LOGGED_IN", null);
        CoreLib.getmDispatcher().dispatchEvent(event);
      }, 1500L);
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
