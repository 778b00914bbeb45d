/*
 * Shows the store's phone numbers as chips in a bottom selection dialog and lets the user pick
 * numbers to delete. Each pick adds the matching number to params and removes its chip, but the
 * last remaining chip can never be picked. When Done is pressed, the collected numbers are
 * dispatched as a REMOVE_PHONE_NUMBER_REQUEST event carrying a "phoneNumbers" list, and the dialog
 * closes.
 */
package com.prisarel.storeapp.storeinfo.dialog;

import android.os.Bundle;

import com.prisarel.appui.dialog.bottomselectiondialog.ChipSelectionDialogView;
import com.prisarel.appui.dialog.bottomselectiondialog.ChipTransform;
import com.prisarel.appui.dialog.bottomselectiondialog.SelectableChipDialog;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.storeinfo.adapter.RemovePhoneNumberAdapter;
import com.prisarel.storeapp.storeinfo.business.RemovePhoneNumberParams;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.PhoneInfo;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;
import java.util.List;

public class RemovePhoneNumberDialog extends SelectableChipDialog<ChipSelectionDialogView, RemovePhoneNumberAdapter> {


    public static final String REMOVE_PHONE_NUMBER_REQUEST = "REMOVE_PHONE_NUMBER_REQUEST";

    public static final int REMOVE_NUMBER_REQUEST = 1;

    private RemovePhoneNumberAdapter adapter;

    /**
     * Numbers picked for removal in this dialog, kept in the order they were tapped, which become
     * the event payload.
     */
    private List<RemovePhoneNumberParams.PhoneNumber> params = new ArrayList<>();

    /**
     * Chips still shown, indexed by the position the selection bundle reports; the field is
     * replaced when the view is bound.
     */
    private List<ChipTransform> transforms = new ArrayList<>();

    @Override
    public Class<ChipSelectionDialogView> getViewClass() {
        return ChipSelectionDialogView.class;
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        // Keeps the list returned by getChipCollection and clears any preselected chip, so the
        // dialog opens with nothing selected.
        transforms = getComponentArgument().getChipCollection();
        selectedChip = null;
    }

    @Override
    protected RemovePhoneNumberAdapter getAdapter() {
        // Created lazily and then reused, and handleDoneEvent and selectedNumberToRemove read the
        // field directly, so they rely on this having run first.
        if (adapter == null) {
            adapter = new RemovePhoneNumberAdapter(getContext(), getComponentArgument().getSubTitle(), getComponentArgument().getTitleLayoutResourceFile());
        }
        return this.adapter;
    }

    @Override
    protected void handleDoneEvent() {
        // There are three outcomes: numbers picked with chips left dispatches and closes; nothing
        // picked just closes; numbers picked with an empty adapter shows an error. For example,
        // with three chips and one tapped, params holds one number and a one-entry list is sent.
        if (adapter.getItemCount() > 0 && params.size() > 0) {
            CoreEvent coreEvent = new CoreEvent(REMOVE_PHONE_NUMBER_REQUEST, new Bundle());
            // The raw cast holds because params is created as an ArrayList and never reassigned.
            coreEvent.getmExtra().putParcelableArrayList("phoneNumbers", (ArrayList) params);
            CoreLib.getmDispatcher().dispatchEvent(coreEvent);
            dismiss();
        } else if (params.size() == 0) {
            dismiss();
        } else {
            showError();
        }
    }

    @Override
    protected void onSizeSelected(Bundle argument) {
        // The bundle carries the tapped chip's formatted number under "phoneNumber" and its index
        // in transforms under "position".
        selectedNumberToRemove(argument.getString("phoneNumber"), argument.getInt("position"));
    }


    private void selectedNumberToRemove(String item, int position) {
        // Refusing when one chip remains keeps at least one number, so with three numbers two taps
        // succeed and the third shows the error.
        if (transforms.size() == 1) {
            showError();
        } else {
            PhoneInfo selectedItem = getPhoneInfo(item);
            RemovePhoneNumberParams.PhoneNumber phoneNumber = new RemovePhoneNumberParams.PhoneNumber(selectedItem.getCountryCallingCode(), selectedItem.getPhoneNumber());
            params.add(phoneNumber);
            transforms.remove(position);
            adapter.notifyDataSetChanged();
        }

    }

    private PhoneInfo getPhoneInfo(String selectedItem) {
        // Matches on formatted text against the store's contact numbers; the first match wins, and
        // null is returned when none matches.
        List<PhoneInfo> numbers = new ArrayList<>(AgentManager.getInstance().getAccountData().getStoreDetails().getContactNo());
        for (PhoneInfo phoneInfo : numbers) {
            if (phoneInfo.getFormattedNumber().equals(selectedItem)) {
                return phoneInfo;
            }
        }
        return null;
    }
}
