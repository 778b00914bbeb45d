/*
 * Binds one leaderboard row to its widgets. The rank is shown as an image or as text depending on
 * the row's index type. The row's attributes are then routed by numeric type code into the ACAR
 * and BCBR revenue and order fields, the store location and the store name. Tablets fill both
 * labels and values, while phones set fixed section titles and fill labels only, optionally as
 * spannable text. Widgets come either from init's id lookups or from initItems, and one of these
 * must run before updateView.
 */
package com.prisarel.storeapp.leaderboardstore.view;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardHeader;
import com.daldelia.arvind.CoreLib;

public class LeaderBoardItemView extends BaseView {

    /**
     * Label views receive an attribute's display name and value views receive its content. acar
     * and bcbr are the section titles, set only on phones.
     */
    private AppCompatTextView acar, acarRevenue, acarOrder, acarRevenueValue, acarOrderValue;
    private AppCompatTextView bcbr, bcbrRevenue, bcbrOrder,bcbrRevenueValue, bcbrOrderValue, storeName;
    private AppCompatTextView storeLocation;
    /**
     * The rank appears either in this image or in rankText, depending on the index type.
     */
    private AppCompatImageView rank;
    private AppCompatTextView rankText;
    /**
     * leaderBoardType must not be null, because it is compared with equals whenever a location
     * attribute is bound. The value "store" switches the row to showing the location in place of
     * the name.
     */
    private String leaderBoardType;

    public LeaderBoardItemView(String leaderBoardType){
        super();
        this.leaderBoardType = leaderBoardType;
    }

    public LeaderBoardItemView(View view, String leaderBoardType) {
        super(view);
        this.leaderBoardType = leaderBoardType;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    /**
     * Finds every row widget by id in the root view; acar and bcbr are set only here.
     */
    @Override
    protected void init() {
        super.init();

        acar = getView().findViewById(R.id.acar);
        acarOrder = getView().findViewById(R.id.acar_order);
        acarOrderValue = getView().findViewById(R.id.acar_order_value);
        acarRevenue = getView().findViewById(R.id.acar_revenue);
        acarRevenueValue = getView().findViewById(R.id.acar_revenue_value);
        bcbr = getView().findViewById(R.id.bcbr);
        bcbrOrder = getView().findViewById(R.id.bcbr_order);
        bcbrOrderValue = getView().findViewById(R.id.bcbr_order_value);
        bcbrRevenue = getView().findViewById(R.id.bcbr_revenue);
        bcbrRevenueValue = getView().findViewById(R.id.bcbr_revenue_value);
        storeName = getView().findViewById(R.id.store_name);
        storeLocation = getView().findViewById(R.id.store_location);
        rank = getView().findViewById(R.id.rank);
        rankText = getView().findViewById(R.id.rank_text);

    }

    /**
     * The rank is set first, then the attributes. CoreLib.isTablet is read on every call to pick
     * the layout path. On phones the section titles are rewritten from string resources every
     * time.
     */
    public void updateView(AttributeRowTransform attributeRowTransform) {
        setImage(attributeRowTransform);
            if(CoreLib.isTablet){
                updateForLargeScreen(attributeRowTransform);
            }else{
                acar.setText(getResources().getString(R.string.acar));
                bcbr.setText(getResources().getString(R.string.bcbr));
                updateForSmallScreen(attributeRowTransform);
            }
    }

    /**
     * Compares getIndexType ignoring case. IMAGE shows the drawable and hides rankText; TEXT shows
     * getIndexValue and hides the image. Any other type changes neither view, and a null type
     * throws.
     */
    protected void setImage(AttributeRowTransform attributeRowTransform) {
        if(attributeRowTransform.getIndexType().equalsIgnoreCase("IMAGE")){
            rank.setVisibility(View.VISIBLE);
            rank.setImageResource(attributeRowTransform.getIndexImage());
            // In the image branch rankText may be null. The text branch uses it without a check.
            if(rankText != null)
            rankText.setVisibility(View.GONE);
        }else if (attributeRowTransform.getIndexType().equalsIgnoreCase("TEXT")){
            rankText.setVisibility(View.VISIBLE);
            rankText.setText(attributeRowTransform.getIndexValue());
            rank.setVisibility(View.GONE);
        }

    }

    /**
     * Clears all ten text fields first, so attributes missing from this row leave no earlier text
     * behind. Then each known type code fills its label and value. Unknown codes are ignored, and
     * if a code repeats, the last one wins.
     */
    private void updateForLargeScreen(AttributeRowTransform attributeRowTransform) {
        setEmptyString();
        for(ConsignmentAttribute consignmentAttribute : attributeRowTransform.getAttributes()){
            switch (consignmentAttribute.getType()){
                case 17: // ACAR revenue
                    acarRevenue.setText(consignmentAttribute.getDisplayName());
                    acarRevenueValue.setText(consignmentAttribute.getContent());
                    break;
                case 18: // BCBR revenue
                    bcbrRevenue.setText(consignmentAttribute.getDisplayName());
                    bcbrRevenueValue.setText(consignmentAttribute.getContent());
                    break;
                case 19: // ACAR orders
                    acarOrder.setText(consignmentAttribute.getDisplayName());
                    acarOrderValue.setText(consignmentAttribute.getContent());
                    break;
                case 20: // BCBR orders
                    bcbrOrder.setText(consignmentAttribute.getDisplayName());
                    bcbrOrderValue.setText(consignmentAttribute.getContent());
                    break;
                case 21: // store location
                    storeLocation.setText(consignmentAttribute.getContent());
                    // This method is reached only from updateView when isTablet is true, so the
                    // inner tablet check repeats that condition and the extra-bold face is applied
                    // here.
                    if(leaderBoardType.equals("store")){
                        storeName.setVisibility(View.GONE);
                        storeLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(),R.color.white));
                        if(CoreLib.isTablet){
                            Typeface typeface = ResourcesCompat.getFont(getView().getContext(),R.font.roboto_extra_bold);
                            storeLocation.setTypeface(typeface);
                        }
                    }
                    break;
                case 22: // store name
                    // For example, a content of "CITY CENTRE" is shown as "City Centre".
                    storeName.setText(LeaderBoardHeader.convertToSentenceCase(consignmentAttribute.getContent()));
                    break;
            }
        }
    }

    /**
     * Used only by the tablet path. It resets both the label and the value fields.
     */
    private void setEmptyString() {
        acarRevenue.setText("");
        acarOrder.setText("");
        bcbrOrder.setText("");
        bcbrRevenue.setText("");
        storeName.setText("");
        storeLocation.setText("");
        acarOrderValue.setText("");
        acarRevenueValue.setText("");
        bcbrRevenueValue.setText("");
        bcbrOrderValue.setText("");
    }

    /**
     * Clears the six fields the phone path writes; the four value fields are neither cleared nor
     * written here. The location and name cases match the tablet path, except that the extra-bold
     * face is applied without a tablet check.
     */
    protected void updateForSmallScreen(AttributeRowTransform attributeRowTransform) {
        acarRevenue.setText("");
        acarOrder.setText("");
        bcbrOrder.setText("");
        bcbrRevenue.setText("");
        storeName.setText("");
        storeLocation.setText("");
        for(ConsignmentAttribute consignmentAttribute : attributeRowTransform.getAttributes()){
            // The result is the same for every attribute in the row. Because the constant is the
            // receiver of equals, a null type falls back to plain display names.
            String diplayNameType = attributeRowTransform.getDisplayNameType();
            switch (consignmentAttribute.getType()){
                case 17: // ACAR revenue
                    acarRevenue.setText(( "SPANNABLE".equals(diplayNameType)) ? consignmentAttribute.getDisplyNameSpannable() : consignmentAttribute.getDisplayName());
                    break;
                case 18: // BCBR revenue
                    bcbrRevenue.setText(("SPANNABLE".equals(diplayNameType)) ? consignmentAttribute.getDisplyNameSpannable() :  consignmentAttribute.getDisplayName());
                    break;
                case 19: // ACAR orders
                    acarOrder.setText(("SPANNABLE".equals(diplayNameType)) ? consignmentAttribute.getDisplyNameSpannable() :  consignmentAttribute.getDisplayName());
                    break;
                case 20: // BCBR orders
                    bcbrOrder.setText(("SPANNABLE".equals(diplayNameType)) ? consignmentAttribute.getDisplyNameSpannable() :  consignmentAttribute.getDisplayName());
                    break;
                case 21: // store location
                    storeLocation.setText(consignmentAttribute.getContent());
                    if(leaderBoardType.equals("store")){
                        storeName.setVisibility(View.GONE);
                        storeLocation.setTextColor(ContextCompat.getColor(CoreLib.getAppContext(),R.color.white));
                        Typeface typeface = ResourcesCompat.getFont(getView().getContext(),R.font.roboto_extra_bold);
                        storeLocation.setTypeface(typeface);
                    }
                    break;
                case 22: // store name
                    storeName.setText(LeaderBoardHeader.convertToSentenceCase(consignmentAttribute.getContent()));
                    break;
            }
        }
    }

    /**
     * Injects the row widgets directly instead of looking them up, and sets the root view. The
     * acar and bcbr titles are not among the parameters, so the phone path of updateView still
     * needs them from init.
     */
    public void initItems(AppCompatImageView rank, AppCompatTextView rankText, AppCompatTextView acarRevenue, AppCompatTextView bcbrOrder, AppCompatTextView bcbrRevenue, AppCompatTextView storeName, AppCompatTextView storeLocation, AppCompatTextView acarOrder, AppCompatTextView acarOrderValue, AppCompatTextView acarRevenueValue, AppCompatTextView bcbrOrderValue, AppCompatTextView bcbrRevenueValue, View view) {
        this.rank = rank;
        this.rankText = rankText;
        this.bcbrOrder = bcbrOrder;
        this.bcbrRevenue = bcbrRevenue;
        this.storeLocation = storeLocation;
        this.storeName = storeName;
        this.acarRevenue = acarRevenue;
        this.acarOrder = acarOrder;
        this.acarOrderValue = acarOrderValue;
        this.acarRevenueValue = acarRevenueValue;
        this.bcbrOrderValue = bcbrOrderValue;
        this.bcbrRevenueValue = bcbrRevenueValue;
        this.view = view;
    }
}
