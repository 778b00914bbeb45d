/*
 * Fragment that hosts a horizontal product list. On bind it takes the HorizontalComponentArgument
 * from the subclass and applies the title and view-all button state. While resumed it listens for
 * PDP events and view-all clicks. A PDP event lets the subclass update params, then either loads
 * through the presenter or hides the view. A view-all click for this fragment's module opens the
 * PLP through the subclass.
 */
package com.prisarel.appui.product.horizontallist;

import com.prisarel.appui.product.pdp.usecase.BasePdpItemTransform;
import com.prisarel.appui.product.pdp.views.BasePdpEvent;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.communication.BaseComponentArguments;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVPFragment;

public abstract class AbstractProductListFragment<P extends AbstractHorizontalListPresenter>
    extends MVPFragment<HorizontalListView, P, BaseComponentArguments, Navigator> {
  protected BasePdpItemTransform product;

  protected HorizontalComponentArgument argument;

  @Override
  public Class<HorizontalListView> getViewClass() {
    return HorizontalListView.class;
  }

  protected abstract HorizontalComponentArgument getArgument();

  @Override
  protected Navigator getNavigator() {
    return null;
  }

  @Override
  protected void onBindView() {
    super.onBindView();
    // The argument is fetched once and reused on later binds, so updateParams changes made to its
    // params survive a rebind.
    argument = argument == null ? getArgument() : argument;
    getview().setTitle(argument.getTitle());
    if(argument.isShowViewAll()){
      getview().showViewAll();
    } else {
      getview().hideViewAll();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Listeners are added here and removed in onPause, so events reach this fragment only while it
    // is resumed.
    CoreLib.getmDispatcher().addEventListener("PDP_EVENT", this);
    CoreLib.getmDispatcher().addEventListener(HorizontalListView.VIEW_ALL_BUTTON_CLICK_EVENT, this);
  }

  @Override
  public void onPause() {
    super.onPause();
    CoreLib.getmDispatcher().removeEventListener("PDP_EVENT", this);
    CoreLib.getmDispatcher().removeEventListener(HorizontalListView.VIEW_ALL_BUTTON_CLICK_EVENT, this);
  }

  @Override
  public void onEvent(Event event) {
    switch (event.getType()) {
      case HorizontalListView.VIEW_ALL_BUTTON_CLICK_EVENT:
        handleViewAllClick(((CoreEvent) event).getmExtra().getString("EVENT_ARGUMENTS"));
        break;
      case "PDP_EVENT":
        BasePdpEvent pdpEvent = (BasePdpEvent) event;
        product = pdpEvent.getProduct();
        if (product != null) {
          // updateParams runs only when the event carries a product; otherwise the params already
          // in the argument are used unchanged.
          updateParams();
        }
        // The module is set before loading, so a later view-all click carries the value that
        // handleViewAllClick compares against.
        getview().setModule(argument.getParams().getModule());
        if (!argument.getParams().isEmpty()) {
          presenter.load(argument.getParams());
        } else {
          getview().hide();
        }
        break;
      default:
        super.onEvent(event);
    }
  }

  private void handleViewAllClick(String argument) {
    // Several list fragments may receive the same click event; comparing the payload with this
    // fragment's module makes only the matching one react, and a null payload is ignored.
    if (argument != null && argument.equals(this.argument.getParams().getModule())) {
      showPlp();
    }
  }

  protected abstract void updateParams();

  protected abstract void showPlp();


}
