/*
 * Binds AiData items into preference cards, each showing an image, a main title and a nested
 * vertical list of title/value rows rendered by a SubTextAdapter. When a card has more than three
 * rows, only the first three appear inline, and the more button opens a PrefBottomSheetDialog
 * carrying the full list and the card title. Otherwise every row is shown inline and the button is
 * hidden with its listener cleared. The sheet is shown through the fragment manager of the
 * activity behind the item view, so that context must be an AppCompatActivity.
 */
package com.prisarel.storeapp.profile.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.profile.business.ProfileResponse;
import com.prisarel.storeapp.profile.transforms.AiData;
import com.prisarel.storeapp.profile.view.bottomsheetdialog.PrefBottomSheetDialog;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

import java.util.ArrayList;
import java.util.List;

public class AiPreferenceAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, AiData> {

    public AiPreferenceAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        // Every position uses the same card layout, so viewType is not consulted.
        return new UserPrefHolder(getLayoutInflater().inflate(R.layout.preference_card_item, parent, false));
    }

    @Override
    protected void updateView(AbstractViewHolder abstractViewHolder, AiData data, int position) {
        abstractViewHolder.update(data);
    }

    /**
     * Lists the first three values inline and wires the more button to open all of them. The
     * caller only comes here with more than three values, so subList(0, 3) stays in range: five
     * values show indexes 0 to 2 inline, and the sheet receives all five.
     */
    private void addToMorelist(List<ProfileResponse.TitleValue> values, SubTextAdapter subTextAdapter, TextView more, FragmentManager fragmentManager, String title) {
        subTextAdapter.setDataprovider(values.subList(0, 3));
        if (values.size() >= 3) {
            more.setOnClickListener(view -> onMoreClick(values, fragmentManager, title));
        }
    }

    /**
     * The full list goes under "more_items" and the card title under "title" as dialog arguments.
     * The adapter's simple class name becomes the fragment tag.
     */
    private void onMoreClick(List<ProfileResponse.TitleValue> values, FragmentManager fragmentManager, String title) {
        PrefBottomSheetDialog prefBottomSheetDialog = new PrefBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("more_items", (ArrayList) values);
        args.putString("title", title);
        prefBottomSheetDialog.setArguments(args);
        prefBottomSheetDialog.show(fragmentManager, getClass().getSimpleName());
    }

    private class UserPrefHolder extends AbstractViewHolder<AiData> {
        private ImageView imvTinyImage;
        private TextView txvPreferenceTitle;
        private TextView more;
        private RecyclerView recyclerView;

        public UserPrefHolder(View itemView) {
            super(itemView);
            imvTinyImage = itemView.findViewById(R.id.imvHeaderImage);
            txvPreferenceTitle = itemView.findViewById(R.id.txvPreferenceTitle);
            more = itemView.findViewById(R.id.btnMore);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void update(AiData aiData) {

            super.update(aiData);
            ImageRepositoryUtil.loadImage(itemView.getContext(), aiData.getImage(), R.drawable.ic_phone, imvTinyImage, picassoTag);
            txvPreferenceTitle.setText(aiData.getMainTitle());
            // A new layout manager and SubTextAdapter are built on every bind, so a recycled card
            // never keeps rows from the item it showed before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            SubTextAdapter subTextAdapter = new SubTextAdapter(itemView.getContext(), SubTextAdapter.TYPE_PREF);
            this.recyclerView.setAdapter(subTextAdapter);
            if (aiData.getValue().size() > 3) {
                // This cast only succeeds when the item view was inflated with an
                // AppCompatActivity context.
                AppCompatActivity appCompatActivity = (AppCompatActivity) itemView.getContext();
                FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
                this.more.setVisibility(View.VISIBLE);
                addToMorelist(aiData.getValue(), subTextAdapter, more, fragmentManager, aiData.getMainTitle());
            }else {
                this.more.setVisibility(View.GONE);
                // Clearing the listener matters for recycled holders. A card that earlier held
                // more than three rows would otherwise still open a sheet with that old list.
                this.more.setOnClickListener(null);
                subTextAdapter.setDataprovider(aiData.getValue());
            }
        }
    }
}
