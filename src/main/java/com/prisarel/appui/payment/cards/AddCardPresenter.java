/*
 * Looks up card details for a typed card number through a CardTypeResolveInteractor and passes the
 * outcome to the dialog view. While resumed, it listens on the shared CoreLib dispatcher for four
 * event types. A card number change starts a new load unless the number equals requestParams. A
 * done-edit either sends the values at once or, while a load runs, sets finishWhenDone so that
 * onComplete or onFail sends them when the load ends. Sending fills the view's transform, then
 * dispatches a close event followed by a card-added event that carries the transform.
 */
package com.prisarel.appui.payment.cards;

import android.os.Bundle;

import com.prisarel.appui.mvp.presenter.InteractorPresenter;
import com.prisarel.appui.payment.cards.business.CardType;
import com.prisarel.appui.payment.cards.business.CardTypeResolveInteractor;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;

/*
 * Resolves the card type for the entered card number.
 * Listens for card number and keyboard events; when editing is done,
 * the resolved card values are set on the transform and dispatched.
 */
public class AddCardPresenter extends InteractorPresenter<AddCardDialogView, CardType, String, CardTypeResolveInteractor> {

  /**
   * Event type that resets requestParams to empty, so the next card number event loads even if its
   * number matches the previous one, unless that number is itself empty.
   */
  public static final String RESET_BIN_PARAMS = "RESET_BIN_PARAMS";
  /**
   * Set when a done-edit arrives during a load. Both onComplete and onFail reset it before
   * dispatching, so one deferred done-edit sends the values once.
   */
  boolean finishWhenDone;
  /**
   * Remembers the last interactor input so retry can reload the same number.
   */
  String param;

  @Override
  protected void retry() {
    load(param);
  }

  @Override
  protected void onComplete() {
    // When the result has no paymentTypeInfo, the icon is left as it was; onFail instead resets it
    // by passing null.
    if(didViewAttached()){
      if(getResult().paymentTypeInfo != null)
        getView().addCardFormView.updateCardType(getResult().paymentTypeInfo.bankCode);
    }
    if (finishWhenDone) {
      finishWhenDone = false;
      dispatchAndSetValues();
    }
  }

  @Override
  protected void createInteractor(String param) {
    this.param = param;
    interactor = new CardTypeResolveInteractor(param);
  }

  @Override
  protected void onFail(int errorCode, String message) {
    // A failed lookup still completes a pending done-edit. Whatever getResult() holds at that
    // point decides which branch of dispatchAndSetValues fills the transform.
    if (finishWhenDone) {
      finishWhenDone = false;
      dispatchAndSetValues();
    }

    if(didViewAttached()){
      getView().addCardFormView.updateCardType(null);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Listeners are removed on pause and added again on resume, so events dispatched while paused
    // never reach this presenter.
    CoreLib.getmDispatcher()
           .removeEventListener("CARD_NUMBER_CHANGED_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener("DONE_EDIT_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener(RESET_BIN_PARAMS, this);
    CoreLib.getmDispatcher().removeEventListener("DONE_EVENT", this);
  }

  @Override
  public void onResume() {
    super.onResume();
    CoreLib.getmDispatcher()
           .addEventListener("CARD_NUMBER_CHANGED_EVENT", this);
    CoreLib.getmDispatcher().addEventListener("DONE_EDIT_EVENT", this);
    CoreLib.getmDispatcher().addEventListener(RESET_BIN_PARAMS, this);
    CoreLib.getmDispatcher().addEventListener("DONE_EVENT", this);
  }

  @Override
  public void onEvent(Event event) {
    super.onEvent(event);
    if (event.getType().equals("CARD_NUMBER_CHANGED_EVENT")) {
      // The event must carry a DATA string, because the result is dereferenced right away in the
      // equals check.
      String param = ((CoreEvent) event).getmExtra().getString("DATA");
      if (!param.equals(requestParams)) {
        load(param);
      }
    }
    else if (event.getType().equals("DONE_EDIT_EVENT")) {
      // While a lookup is in flight, the presenter shows progress and defers the send. onComplete
      // or onFail then calls dispatchAndSetValues.
      if (isBusy()) {
        finishWhenDone = true;
        getView().showProgress("");
      }
      else
        dispatchAndSetValues();
    }
    else if (event.getType().equals(RESET_BIN_PARAMS)) {
      requestParams = "";
    }else if(event.getType().equals("DONE_EVENT")) {
      getView().onDoneClick();
    }
  }

  private void dispatchAndSetValues() {
    // With a result, both the bank code and the card type come from paymentTypeInfo.bankCode.
    // Without one, the bank code is copied from the transform's current card type, and the type
    // code becomes CREDIT_CARD only if none is set.
    if (getResult() != null) {
      if (getResult().paymentTypeInfo != null)
        getView().transform.setBankCode(getResult().paymentTypeInfo.bankCode);
      getView().transform.setTypeCode(getResult().typeCode);
      if (getResult().paymentTypeInfo != null)
        getView().transform.setCardType(getResult().paymentTypeInfo.bankCode);
      getView().transform.setBinNumber(getResult().binNumber);
    }
    else {
      getView().transform.setBankCode(getView().transform.getCardType()); // bank code taken from the current card type
      if(!getView().transform.hasTypeCode())  //by default credit card
        getView().transform.setTypeCode("CREDIT_CARD");
    }
    CoreEvent cardAddedEvent =
        new CoreEvent("CARD_ADDED_EVENT",
            new Bundle());
    cardAddedEvent.getmExtra()
            .putParcelable(
                "EVENT_ARGUMENTS", getView().transform);
    // CLOSE_EVENT is dispatched before CARD_ADDED_EVENT, which carries the filled transform under
    // EVENT_ARGUMENTS.
    CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT",null));
    CoreLib.getmDispatcher().dispatchEvent(cardAddedEvent);
  }
}
