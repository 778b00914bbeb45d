/*
 * Drives the profile list, where each ProfileViewType item reports its own view type and
 * createView maps it to a holder. Type 3 maps to the user card, 5 to the last-visit line, and 4, 6
 * and 7 to one shared holder that nests another RecyclerView. That nested list is built by
 * setupRecycler, which installs a layout manager, a single spacing decoration and a child adapter:
 * AiPreferenceAdapter in a grid, or HorizontalProductListAdapter or BoughtAtStoreAdapter in
 * horizontal rows. All holders extend AbstractProfileViewHolder, which fills the optional section
 * title and tunes its size and padding by view type.
 */
package com.prisarel.storeapp.profile.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.math.DateUtils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.prisarel.storeapp.product.horizontalproductlist.HorizontalProductListAdapter;
import com.prisarel.storeapp.profile.ProfileViewType;
import com.prisarel.storeapp.profile.transforms.CommonTransform;
import com.prisarel.storeapp.profile.transforms.ProfileDateItem;
import com.prisarel.storeapp.profile.transforms.UserProfileItem;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.mvp.view.RecyclerItemDecoration;
import com.daldelia.arvind.utils.ImageRepositoryUtil;

public class PreferenceAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, ProfileViewType> {

    public PreferenceAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3: {
                return new UserViewHolder(getLayoutInflater().inflate(R.layout.user_profile_item, parent, false));
            }
            case 5: {
                return new LastVisitHolder(getLayoutInflater().inflate(R.layout.last_visit_item, parent, false));
            }
            case 4:
            case 6:
            case 7: {
                return new CommonHolder(getLayoutInflater().inflate(R.layout.common_profile_child_item, parent, false), viewType);
            }

        }
        return null;
    }

    @Override
    protected void updateView(AbstractViewHolder abstractViewHolder, ProfileViewType data, int position) {
        abstractViewHolder.update(data);

    }

    @Override
    public int getItemViewType(int position) {
        // The item itself decides its view type, which createView then turns into a holder.
        return getDataprovider().get(position).getViewType();
    }

    private static class LastVisitHolder extends AbstractProfileViewHolder<ProfileDateItem> {

        private TextView txvAddressDate;

        public LastVisitHolder(View itemView) {
            super(itemView);
            this.txvAddressDate = itemView.findViewById(R.id.txvAddressDate);
        }

        @Override
        public void update(ProfileDateItem dateItem) {
            super.update(dateItem);
            // The store name comes from the signed-in agent's account rather than from the item.
            // When formatting yields a non-empty date, " " plus the R.string.on text plus the date
            // is appended; otherwise only the store name is shown.
            String dateFormatted = DateUtils.getFormattedDateString(dateItem.getDate());
            String statement = " ";
            String storeName = AgentManager.getInstance().getAccountData().getStoreDetails().fcName;
            storeName += dateFormatted != null && !dateFormatted.isEmpty() ? statement
                    + itemView.getResources().getString(R.string.on) + " " + dateFormatted : "";
            this.txvAddressDate.setText(storeName);
        }
    }

    private class CommonHolder extends AbstractProfileViewHolder<CommonTransform> {
        /**
         * This is the view type the holder was created for. RecyclerView only reuses a holder for
         * the same view type, so it stays valid across binds.
         */
        private int type;

        private RecyclerView recyclerView;
        private ConstraintLayout commonProfile;

        public CommonHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            recyclerView = itemView.findViewById(R.id.list_view_common);
            commonProfile = itemView.findViewById(R.id.common_profile);
        }

        @Override
        public void update(CommonTransform data) {
            super.update(data);
            int profileEndMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.margin_64);
            int rightMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.padding_16);
            switch (this.type) {
                case 6: {
                    setLayoutParams(rightMargin);
                    // The bottom offset is profileEndMargin only when this section is the outer
                    // list's last item. In a list of four sections, only position 3 gets it.
                    Rect rect = new Rect(rightMargin, 0, 0, getCurrentPosition() != getDataprovider().size() - 1 ? 0 : profileEndMargin);
                    // setupRecycler returns the child adapter, so its data is set after the
                    // adapter is attached.
                    setupRecycler(recyclerView, rect, new HorizontalProductListAdapter(itemView.getContext(), "PaginationAdapter"), new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false)).setDataprovider(data.getStyleItems());
                    break;
                }
                case 4: {
                    // The grid has three columns on tablets and two on phones.
                    int itemCount = CoreLib.isTablet ? 3 : 2;
                    setLayoutParams(rightMargin);
                    setupRecycler(recyclerView, new Rect(rightMargin, 0, 0, rightMargin), new AiPreferenceAdapter(itemView.getContext()), new GridLayoutManager(itemView.getContext(), itemCount)).setDataprovider(data.getAiDataItems());
                    break;
                }
                case 7: {
                    // No top or bottom offset is applied to the nested items.
                    setupRecycler(recyclerView, new Rect(rightMargin, 0, 0, 0), new BoughtAtStoreAdapter(itemView.getContext()), new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false)).setDataprovider(data.getLastBoughts());
                    break;
                }
            }
        }

        private void setLayoutParams(int rightMargin) {
            // The cast needs the section container's parent to supply margin layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) commonProfile.getLayoutParams();
            params.rightMargin = rightMargin;
            commonProfile.setLayoutParams(params);
        }

    }

    private static class UserViewHolder extends AbstractProfileViewHolder<UserProfileItem> {

        private ImageView userImage;
        private ImageView imvTrophy;
        private TextView txvUserName;
        private TextView txvLastName;
        private TextView txvUserPhone;
        private RecyclerView loyaltyRecycler;

        public UserViewHolder(View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.imvUser);
            imvTrophy = itemView.findViewById(R.id.imvTrophy);
            txvUserName = itemView.findViewById(R.id.txvUserName);
            txvLastName = itemView.findViewById(R.id.txvUserLastName);
            txvUserPhone = itemView.findViewById(R.id.txvUserPhone);
            loyaltyRecycler = itemView.findViewById(R.id.loyaltyRecyclerView);
        }

        @Override
        public void update(UserProfileItem userProfileItem) {
            super.update(userProfileItem);
            ImageRepositoryUtil.loadBitmapImage("", R.drawable.ic_user_placeholder, this.userImage, picassoTag, 12);
            String firstName = userProfileItem.getFirstName();
            // Only the first letter is capitalized and the rest is lowercased, so "aBC" becomes
            // "Abc".
            String name = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
            this.txvUserName.setText(name);
            String lastName = null;
            // The last-name view is filled and shown only for a non-empty last name.
            if (null != userProfileItem.getLastName() && !userProfileItem.getLastName().isEmpty()) {
                lastName = userProfileItem.getLastName();
            }
            if (lastName != null) {
                this.txvLastName.setText(lastName);
                txvLastName.setVisibility(View.VISIBLE);
            }

            // Loyalty rows and the trophy appear only when the brand config enables loyalty and
            // the item carries loyalty data. Otherwise the trophy is hidden.
            if (AgentManager.getInstance().getAccountData().getBrandConfig().isIsloyaltyEnabled() && userProfileItem.getLoyaltyItem() != null) {
                imvTrophy.setVisibility(View.VISIBLE);
                loyaltyRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
                LoyaltyChildAdapter loyaltyChildAdapter = new LoyaltyChildAdapter(itemView.getContext());
                loyaltyRecycler.setAdapter(loyaltyChildAdapter);
                loyaltyChildAdapter.setDataprovider(userProfileItem.getLoyaltyItem());
            } else {
                imvTrophy.setVisibility(View.GONE);
            }
            this.txvUserPhone.setText(userProfileItem.getMobileNumber());
        }
    }


    /**
     * Returns the adapter so the caller can set data in the same chain. rect is handed to a new
     * RecyclerItemDecoration that replaces any decorations already on the list.
     */
    private AILAdapter.RecyclerAdapter setupRecycler(RecyclerView recyclerView, Rect rect, final AILAdapter.RecyclerAdapter adapter,
                                                     RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // The same nested RecyclerView is set up again on each bind. Without clearing first, every
        // bind would add one more decoration and its offsets.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        RecyclerItemDecoration recyclerItemDecoration = new RecyclerItemDecoration(rect);
        recyclerView.addItemDecoration(recyclerItemDecoration);
        recyclerView.setAdapter(adapter);
        return adapter;
    }


    /**
     * This is the base of every profile holder. It sets the title only when the layout has a
     * txvTitle view and the item's title is non-empty.
     */
    public static class AbstractProfileViewHolder<T extends ProfileViewType> extends AbstractViewHolder<T> {

        private TextView title;

        public AbstractProfileViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.txvTitle);
        }

        @Override
        public void update(T data) {
            super.update(data);
            if (title != null && data.getTitle() != null && !data.getTitle().isEmpty()) {
                title.setText(data.getTitle());
                // Type 7 sections get a 20sp title on tablets and 14sp on phones, plus padding_24
                // above it.
                if (getItemViewType() == 7) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, CoreLib.isTablet ? 20 : 14);

                    int padding = (int) itemView.getContext().getResources().getDimension(R.dimen.padding_24);
                    title.setPadding(0, padding, 0, 0);
                }
                // Type 6 sections use margin_64 as the title's top padding instead.
                if (getItemViewType() == 6) {
                    int padding = (int) itemView.getContext().getResources().getDimension(R.dimen.margin_64);
                    title.setPadding(0, padding, 0, 0);
                }
            }
        }
    }
}
