/*
 * Renders one line of preference text per title/value pair. Each line is the title with its first
 * letter capitalized, annotated from the value by formatKey. The adapter's type is fixed when it
 * is built: AiPreferenceAdapter uses TYPE_PREF inline, and TYPE_PREF_BOTTOM also makes a hyphen
 * view visible.
 */
package com.prisarel.storeapp.profile.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.appui.Utils;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.profile.business.ProfileResponse;
import com.daldelia.arvind.adapter.AILAdapter;
import com.daldelia.arvind.adapter.AbstractViewHolder;

public class SubTextAdapter extends AILAdapter.RecyclerAdapter<AbstractViewHolder, ProfileResponse.TitleValue> {

    public static final int TYPE_PREF=1;
    public static final int TYPE_PREF_BOTTOM=2;
    /**
     * Holds TYPE_PREF or TYPE_PREF_BOTTOM for every row this adapter binds.
     */
    int type;

    public SubTextAdapter(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    protected AbstractViewHolder createView(ViewGroup parent, int viewType) {
        return new SubTextHolder(getLayoutInflater().inflate(R.layout.subtext_pref_item, parent, false));
    }

    @Override
    protected void updateView(AbstractViewHolder abstractViewHolder, ProfileResponse.TitleValue data, int position) {
        abstractViewHolder.update(data);
    }

    public class SubTextHolder extends AbstractViewHolder<ProfileResponse.TitleValue> {

        private TextView txvPrefItemText;
        private TextView hiphen;

        public SubTextHolder(View itemView) {
            super(itemView);
            this.txvPrefItemText = itemView.findViewById(R.id.txvPrefItemText);
            this.hiphen = itemView.findViewById(R.id.hiphen);
        }

        @Override
        public void update(ProfileResponse.TitleValue titleValue) {
            super.update(titleValue);
            String title= Utils.setFirstCharacterUpperCase(titleValue.getTitle());
            String text= formatKey(title,titleValue.getValue());
            // The hyphen is made visible only for TYPE_PREF_BOTTOM adapters.
            if(text != null && type==TYPE_PREF_BOTTOM){
                hiphen.setVisibility(View.VISIBLE);
            }
            this.txvPrefItemText.setText(text);
        }

        /**
         * A value containing "|" keeps only the part before the first bar, inside parentheses:
         * "Size" with "M|L" gives "Size (M)". A value with "-" is kept whole after "- (": "Fit"
         * with "slim-tall" gives "Fit- (slim-tall)". The bar check runs first, so a value with
         * both follows the bar rule; any other value leaves just the title.
         */
        private String formatKey(String keyName, String value) {
            if (value.contains("|")) {
                int index = value.indexOf("|");
                if (index != -1) {
                    return keyName + " (" + value.substring(0, index) + ")";
                } else {
                    return null;
                }
            } else if (value.contains("-")) {
                return keyName + "- (" + value + ")";
            } else {
                return keyName;
            }
        }
    }
}
