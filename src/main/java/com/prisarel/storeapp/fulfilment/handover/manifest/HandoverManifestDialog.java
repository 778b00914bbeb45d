/*
 * Drives the pickup-agent handover screen. It fills the title, phone input and consignment count
 * from its arguments and listens on the global dispatcher while resumed. On submit, the view's
 * partial params are completed with the consignment and courier ids and passed to the presenter. A
 * successful save comes back as a print-manifest event that opens a bottom sheet, and a sync-done
 * event or dismissing that sheet makes the ready-for-courier screen the new root.
 */
package com.prisarel.storeapp.fulfilment.handover.manifest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.fragment.MViewstatePFragment;
import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.mvp.view.viewstate.LoadingViewState;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.handover.courierlist.ReadyForCourierArguments;
import com.prisarel.storeapp.fulfilment.handover.manifest.business.HandoverManifestParams;
import com.prisarel.storeapp.fulfilment.handover.readyforcouriers.ReadyForCourierMasterFragment;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetDialog;
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.CountryCode;
import com.daldelia.arvind.business.i18n.geo.Geography;
import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

public class HandoverManifestDialog extends MViewstatePFragment<LoadingViewState,
        HandoverManifestView, HandoverManifestPresenter, HandoverManifestArguments, HandoverManifestNavigator> {
    /**
     * Phone input settings, built on the first bind and reused on later binds, so the clone and
     * placeholder setup runs only once.
     */
    private PhoneInputTransform transform;

    @Override
    protected HandoverManifestNavigator getNavigator() {
        return new HandoverManifestNavigator(getAtomicActivity(), getComponentArgument());
    }

    @Override
    public Class<HandoverManifestPresenter> getPresenterClass() {
        return HandoverManifestPresenter.class;
    }

    @Override
    public Class<HandoverManifestView> getViewClass() {
        return HandoverManifestView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MANIFEST_PAGE__VIEW, null);
        getview().hideProgress();
        getview().titleView.setTitle(getComponentArgument().getTitle());
        Geography geographyData = AgentManager.getInstance().getAccountData().getDefaultGeoGraphy();

        // Works on a clone so the placeholder text is set on a copy rather than on the account's
        // default country code object; if cloning is not supported it uses that object itself and
        // sets no placeholder.
        if (transform == null) {
            try {
                transform = geographyData.getDefaultCountryCode().clone();
                transform.setPlaceHolderText(getString(R.string.pick_up_agent_phone_number));
            } catch (CloneNotSupportedException e) {
                transform = geographyData.getDefaultCountryCode();
            }
        }
        // Set on every bind, whichever branch built the transform, so the keyboard always offers a
        // Done action.
        transform.setImeAction(EditorInfo.IME_ACTION_DONE);
        getview().phoneView.update(transform);
        handleConsignmentCountView();
    }

    private void handleConsignmentCountView() {
        // The count appears only in the courier flow, for example three consignment ids show as
        // "3"; otherwise the whole row is GONE and takes no space.
        if (getComponentArgument().isFromCourier) {
            getview().selectedConsignmentCount.setText("" + getComponentArgument().getConsignments().size());
            getview().consignmentLayout.setVisibility(View.VISIBLE);
        } else {
            getview().consignmentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed here and added in onResume, so events are handled only while the
        // fragment is resumed; both methods must name the same six event types, or a listener is
        // left on the shared dispatcher.
        CoreLib.getmDispatcher().removeEventListener(HandoverManifestPresenter.MANIFEST_SYNC_DONE, this);
        CoreLib.getmDispatcher().removeEventListener("EVENT_CONFIRM_HANDOVER_CLICK", this);
        CoreLib.getmDispatcher().removeEventListener("SIGNING_IN_PROGRESS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("PRINT_COURIER_MANIFEST_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("ON_BOTTOM_SHEET_DISMISSED", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        CoreLib.getmDispatcher().addEventListener(HandoverManifestPresenter.MANIFEST_SYNC_DONE, this);
        CoreLib.getmDispatcher().addEventListener("EVENT_CONFIRM_HANDOVER_CLICK", this);
        CoreLib.getmDispatcher().addEventListener("SIGNING_IN_PROGRESS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("COUNTRY_SELECTION_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("PRINT_COURIER_MANIFEST_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("ON_BOTTOM_SHEET_DISMISSED", this);

    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equalsIgnoreCase(HandoverManifestPresenter.MANIFEST_SYNC_DONE)) {
            manifestSyncDoneEvent();
        } else if (event.getType().equals("EVENT_CONFIRM_HANDOVER_CLICK")) {
            // Clicks are ignored until name, phone and signature are all valid. Progress is shown
            // before the load so that the presenter's onFail can hide it again.
            if (getview().submitButton.isEnabled()) {
                getview().showProgress("");
                (presenter).load(getCompleteParams(getview().getPartialParams()));
            }
        } else if (event.getType().equalsIgnoreCase("SIGNING_IN_PROGRESS_EVENT")) {
            // Signing has started: focus leaves the text inputs and the soft keyboard is hidden.
            // The signature then counts as valid, its error is hidden and the submit state is
            // recomputed.
            getview().removeAllFocuses();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getRootView().getWindowToken(), 0);
            getview().isSignatureValid = true;
            getview().updateButton();
            getview().showSignatureError(false);
        } else if (event.getType().equals("COUNTRY_SELECTION_EVENT")) {
            // The current phone data is reused with only its country code replaced, then pushed
            // back so the view redraws with the new code.
            CountryCode selectedCountryCode = ((CountryCodeEvent) event).getCountryCode();
            PhoneInputTransform prevPhoneData = getview().phoneView.getData();
            prevPhoneData.setCountryCode(selectedCountryCode);
            getview().phoneView.update(prevPhoneData);
        } else if (event.getType().equalsIgnoreCase("PRINT_COURIER_MANIFEST_EVENT")) {
            // The presenter's bundle holds the bottom-sheet arguments under EVENT_ARGUMENTS and
            // the close flag under IS_SCREEN_CLOSED_AFTER_DISMISS, so these keys must match what
            // dispatchPrintManifestOptionEvent writes.
            CoreEvent coreEvent = (CoreEvent) event;
            launchPrintDialog((InvoiceBottomSheetModuleArguments) coreEvent.getmExtra().get("EVENT_ARGUMENTS"),
                    coreEvent.getmExtra().getBoolean("IS_SCREEN_CLOSED_AFTER_DISMISS"));

        } else if (event.getType().equalsIgnoreCase("ON_BOTTOM_SHEET_DISMISSED")) {
            // Dismissing the print sheet ends the flow in the same way as a sync-done event.
            manifestSyncDoneEvent();
        } else {
            super.onEvent(event);
        }
    }

    /**
     * Pushes the ready-for-courier screen as a new root in the content frame, passing on the
     * title, courier name, consignments and courier id; the isFromCourier flag is not carried
     * over.
     */
    private void manifestSyncDoneEvent() {
        FragmentTransaction transaction = new FragmentTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", new ReadyForCourierArguments(getComponentArgument().getTitle(),
                getComponentArgument().getCourierName(), getComponentArgument().getConsignments(),
                getComponentArgument().getCourierId()));
        transaction.mParameters = bundle;
        transaction.mFragmentClass = ReadyForCourierMasterFragment.class;
        transaction.isRoot = true;
        transaction.mFrameId = R.id.content_frame;
        getAtomicActivity().getmFragmentManager().push(transaction, false);
    }

    /**
     * Fills in what the view cannot know: its params carry an empty consignment list and courier
     * id 0, and both are replaced here from the arguments on the same object, which is returned.
     */
    private HandoverManifestParams getCompleteParams(HandoverManifestParams partialParams) {
        partialParams.setConsignmentIds(getComponentArgument().getConsignments());
        partialParams.setCourierId(getComponentArgument().getCourierId());
        return partialParams;
    }

    /**
     * Shows the invoice bottom sheet as a child fragment, with the arguments under
     * COMPONENT_ARGUMENTS and the close-after-dismiss flag alongside them.
     */
    public void launchPrintDialog(InvoiceBottomSheetModuleArguments invoiceBottomSheetModuleArguments,
                                  boolean isScreenClosedAfterDismiss) {
        InvoiceBottomSheetDialog invoiceBottomSheetDialog = new InvoiceBottomSheetDialog();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("COMPONENT_ARGUMENTS", invoiceBottomSheetModuleArguments);
        bundle.putBoolean("IS_SCREEN_CLOSED_AFTER_DISMISS", isScreenClosedAfterDismiss);
        invoiceBottomSheetDialog.setArguments(bundle);
        invoiceBottomSheetDialog.show(getChildFragmentManager(), InvoiceBottomSheetDialog.class.getName());
    }
}
