package com.prisarel.storeapp.invoicebottmsheetmodule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.prisarel.storeapp.R;

/**
 * Asks, after a package confirmation, whether to record the packing video. Record opens the
 * recording screen with the consignment id and the "fcid" value from the arguments; skip only
 * closes.
 */
public class RecordPackingVideoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.record_packing_video_title)
                .setMessage(R.string.record_packing_video_message)
                .setPositiveButton(R.string.record_video, (dialog, which) -> startRecording())
                .setNegativeButton(R.string.skip, null)
                .create();
    }

    private void startRecording() {
        Intent intent = new Intent(requireContext(), VideoRecordingActivity.class);
        intent.putExtra("consignmentId", requireArguments().getString("consignmentId"));
        intent.putExtra("fcid", requireArguments().getString("fcid"));
        startActivity(intent);
    }
}
