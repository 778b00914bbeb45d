/*
 * Handles navigation from the reverse-package screen: bottom-sheet dialogs for picking reject
 * reasons, and fragment pushes for video recording and video preview. Reason lists come from the
 * logged-in agent's consignment config and go through one shared dialog helper. Recording and
 * preview start from GOTO_CAMERA_RECORD and GOTO_PREVIEW events, matched case-insensitively, while
 * this navigator's listeners are registered.
 */
package com.prisarel.storeapp.fulfilment.reversepickup.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.dialog.bottomselectiondialog.SelectableChipDialogArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.fulfilment.order.assigned.qc.PackageRejectReasonDialog;
import com.prisarel.storeapp.fulfilment.order.listing.previewvideo.DownloadVideoModuleArguments;
import com.prisarel.storeapp.fulfilment.order.listing.previewvideo.PreviewFragment;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.CameraFragmentArguments;
import com.prisarel.storeapp.fulfilment.order.listing.videoRecordUpload.CameraVideoRecordFragment;
import com.prisarel.storeapp.fulfilment.reversepickup.business.transforms.ReversePackageParam;
import com.prisarel.storeapp.navigator.MenuNavigator;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.activity.AtomicActivity;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.fragmentstack.FragmentTransaction;

import java.util.List;

public class ReversePackageNavigator extends MenuNavigator<AtomicActivity, ReversePackageParam> {
    public ReversePackageNavigator(AtomicActivity activity, ReversePackageParam params) {
        super(activity, params);
    }

    public void showChipSelectionDialog(SelectableChipDialogArguments args) {
        // Every reason dialog gets the same title layout before it is shown.
        args.setTitleLayoutResourceFile(R.layout.bottomsheet_title_layout);
        PackageRejectReasonDialog newFragment = new PackageRejectReasonDialog();
        // A fresh Bundle is attached first so the arguments can be put straight into it through
        // getArguments.
        newFragment.setArguments(new Bundle());
        newFragment.getArguments().putParcelable("COMPONENT_ARGUMENTS", args);
        // The dialog is tagged with its class name in the activity's support fragment manager, and
        // each showing is logged to analytics.
        newFragment.show(navigator.getSupportFragmentManager(), PackageRejectReasonDialog.class.getName());
        NowAnalytics.getInstance().logEvent("ret_rto_scan_conspg_reason_popup");
    }

    public void showReturnRejectReasons() {
        // Return reasons get the reason_title heading, and the error text is shared with the
        // return-to-origin list below.
        List<ChipTransform> returnReasons = AgentManager.getInstance().getAccountData().getConsignmentConfig().getReturnRejectReasons();
        SelectableChipDialogArguments dialogArguments = new SelectableChipDialogArguments(returnReasons, CoreLib.getAppContext().getString(R.string.reason_title), 3, null);
        dialogArguments.setErrorText(CoreLib.getAppContext().getString(R.string.text_reject_error));
        showChipSelectionDialog(dialogArguments);
    }

    public void showRtoRejectReasons() {
        // The same steps as the return list, with the return-to-origin reasons and their own
        // heading.
        List<ChipTransform> rtoReasons = AgentManager.getInstance().getAccountData().getConsignmentConfig().getRtoRejectReasons();
        SelectableChipDialogArguments dialogArguments = new SelectableChipDialogArguments(rtoReasons, CoreLib.getAppContext().getString(R.string.rto_reason_title), 4, null);
        dialogArguments.setErrorText(CoreLib.getAppContext().getString(R.string.text_reject_error));
        showChipSelectionDialog(dialogArguments);
    }

    @Override
    public void addEventListeners() {
        // Each type added here must also be removed in removeEventListeners, or this navigator
        // keeps receiving it.
        CoreLib.getmDispatcher().addEventListener("GOTO_CAMERA_RECORD", this);
        CoreLib.getmDispatcher().addEventListener("GOTO_PREVIEW", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("GOTO_CAMERA_RECORD", this);
        CoreLib.getmDispatcher().removeEventListener("GOTO_PREVIEW", this);
    }


    @Override
    public void onEvent(Event event) {
        // Both branches cast the event to CoreEvent to read its extras, so these events must be
        // CoreEvent instances.
        if (event.getType().equalsIgnoreCase("GOTO_CAMERA_RECORD")) {
            gotoCamera(event);
        } else if (event.getType().equalsIgnoreCase("GOTO_PREVIEW")) {
            // The preview opens over the content frame as a non-root entry, with thumbnail and
            // video URLs taken from the event's extra bundle.
            FragmentTransaction mFragmentTransaction = new FragmentTransaction();
            mFragmentTransaction.mFragmentClass = PreviewFragment.class;
            Bundle bundle = new Bundle();

            DownloadVideoModuleArguments moduleArguments = new DownloadVideoModuleArguments();
            moduleArguments.setThumbnailUrl(((CoreEvent) event).getmExtra().getString("thumbnailUrl"));
            moduleArguments.setVideoUrl(((CoreEvent) event).getmExtra().getString("videoUrl"));

            bundle.putParcelable("COMPONENT_ARGUMENTS", moduleArguments);
            mFragmentTransaction.mParameters = bundle;
            mFragmentTransaction.mFrameId = R.id.content_frame;
            mFragmentTransaction.isRoot = false;
            navigator.getmFragmentManager().push(mFragmentTransaction);
        }
    }


    void gotoCamera(final Event event) {
        // The push is posted to the main looper, so it runs on the UI thread whatever thread
        // dispatched the event, after onEvent has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each recording opens a new CameraVideoRecordFragment over the content frame, and
                // the transaction's root flag keeps its default.
                FragmentTransaction mFragmentTransaction = new FragmentTransaction();
                mFragmentTransaction.mFragmentClass = CameraVideoRecordFragment.class;
                mFragmentTransaction.mFrameId = R.id.content_frame;
                // With no extras the camera opens with an empty item name and type, in single
                // mode.
                String itemName = "";
                String itemType = "";
                boolean isMulti = false;
                if (((CoreEvent) event).hasExtra()) {
                    itemName = ((CoreEvent) event).getmExtra().getString("ITEM_NAME");
                    itemType = ((CoreEvent) event).getmExtra().getString("ITEM_TYPE");
                    isMulti = ((CoreEvent) event).getmExtra().getBoolean("isMulti", false);
                }
                final Bundle bundle = new Bundle();
                // capture count: 2 for multiple items, 1 for a single item
                CameraFragmentArguments arguments = new CameraFragmentArguments("CAMERA", "Record video", itemName, isMulti ? 2 : 1, itemType);
                bundle.putParcelable("COMPONENT_ARGUMENTS", arguments);
                mFragmentTransaction.mParameters = bundle;
                navigator.getmFragmentManager().push(mFragmentTransaction);
            }
        });
    }

}
