/*
 * Lists loyalty title/value pairs, each row showing a header and a value, with a divider under
 * every row except the last. PreferenceAdapter's user card feeds it in a horizontal list.
 */
package com.prisarel.storeapp.profile.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.profile.business.ProfileResponse;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class LoyaltyChildAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, ProfileResponse.TitleValue> {


    public LoyaltyChildAdapter(Context context) {
        super(context);
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        return new LoyaltyInfoHolder(getLayoutInflater().inflate(R.layout.loyalty_user_profile_item, parent, false));
    }

    @Override
    protected void updateView(AbstractViewHolder abstractViewHolder, ProfileResponse.TitleValue data, int position) {
        abstractViewHolder.update(data);
    }

    private class LoyaltyInfoHolder extends AbstractViewHolder<ProfileResponse.TitleValue> {

        private TextView txvValue;
        private TextView txvHeaderText;
        private View divider;

        public LoyaltyInfoHolder(View itemView) {
            super(itemView);
            txvValue = itemView.findViewById(R.id.txvValue);
            txvHeaderText = itemView.findViewById(R.id.txvHeaderText);
            divider = itemView.findViewById(R.id.divider);
        }

        @Override
        public void update(ProfileResponse.TitleValue profileResponse) {
            super.update(profileResponse);
            // Both branches set visibility because holders are recycled. With three items,
            // positions 0 and 1 show the divider and position 2 hides it.
            if (getDataprovider().size() - 1 == getCurrentPosition()) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            txvValue.setText(profileResponse.getValue());
            txvHeaderText.setText(profileResponse.getTitle());
        }
    }
}
