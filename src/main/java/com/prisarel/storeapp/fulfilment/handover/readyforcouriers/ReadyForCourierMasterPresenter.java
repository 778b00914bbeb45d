/*
 * Presenter adding no behaviour of its own to BasePresenter.
 */
package com.prisarel.storeapp.fulfilment.handover.readyforcouriers;

import com.daldelia.arvind.mvp.presenter.BasePresenter;

public class ReadyForCourierMasterPresenter extends BasePresenter<ReadyForCourierMasterView> {

}
