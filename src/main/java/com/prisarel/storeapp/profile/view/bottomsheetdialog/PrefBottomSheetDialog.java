/*
 * Dialog that shows a list of title-value preference entries passed in its arguments under
 * "more_items", with an optional title. onBindView reads both arguments, makes the done button
 * dismiss the dialog, and fills in the title by formatting the pref string with it. It then hands
 * the list to a vertical RecyclerView with a SubTextAdapter. The view it binds to is
 * AiPrefBottomSheet, as getViewClass returns.
 */
package com.prisarel.storeapp.profile.view.bottomsheetdialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.profile.adapters.SubTextAdapter;
import com.prisarel.storeapp.profile.business.ProfileResponse;
import com.daldelia.arvind.dialog.bottomsheet.MViewBottomSheetDialog;

import java.util.ArrayList;

public class PrefBottomSheetDialog extends MViewBottomSheetDialog<AiPrefBottomSheet, ProfileResponse.TitleValue> {

    ArrayList<ProfileResponse.TitleValue> sublistModels;


    @Override
    protected void onBindView() {
        sublistModels = getArguments().getParcelableArrayList("more_items");
        String title = getArguments().getString("title");

        getview().getDone().setOnClickListener(v -> dismiss());

        // With a null or empty title, the title view keeps whatever visibility the layout gives
        // it.
        if (title != null && !title.isEmpty()) {
            String string = getResources().getString(R.string.pref);
            String formatString = String.format(string, title);
            getview().getTxvTitle().setText(formatString);
            getview().getTxvTitle().setVisibility(View.VISIBLE);
        }
        setUpRecyclerView(getview().getMorePrefRecyclerView(), sublistModels);
    }


    private void setUpRecyclerView(RecyclerView recyclerview,  ArrayList<ProfileResponse.TitleValue> sublistModels) {
        // The context here comes from getView(), the fragment's root view, not from the getview()
        // wrapper used in onBindView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getView().getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(layoutManager);

        SubTextAdapter adapter = new SubTextAdapter(getContext(), 2);
        adapter.setDataprovider(sublistModels);

        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void onUnbindView() {
    }


    @Override
    public Class<AiPrefBottomSheet> getViewClass() {
        return AiPrefBottomSheet.class;
    }

}
