/*
 * Turns a page of consignment rows from the leaderboard response into a LeaderBoardTransform for
 * display. map first copies the paging values, the filters and, on page one, a header into the
 * transform through setValue. It then maps each row through ConsignmentMapper, gives the row a
 * rank index, and rewrites its revenue and order attributes into formatted text whose layout
 * depends on whether the app runs on a tablet. The first row of page one becomes the transform's
 * first item instead of joining the list. The transform is created once per mapper, so repeated
 * map calls append to the same item list.
 */
package com.prisarel.storeapp.leaderboardstore.buisness.mapper;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.fulfilment.order.base.business.mapper.ConsignmentMapper;
import com.prisarel.storeapp.fulfilment.order.base.business.modal.ConsignmentList;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.AttributeRowTransform;
import com.prisarel.storeapp.fulfilment.order.base.business.transform.ConsignmentAttribute;
import com.prisarel.storeapp.leaderboardstore.buisness.LeaderBoardRequest;
import com.prisarel.storeapp.leaderboardstore.transform.ErrorTransform;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardHeader;
import com.prisarel.storeapp.leaderboardstore.transform.LeaderBoardTransform;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.mvp.view.flow.CustomTypeSpan;

import java.text.NumberFormat;
import java.util.List;

public class LeaderBoardMapper extends Mapper<ConsignmentList, LeaderBoardTransform> {

    public static final String REVENUE = "Revenue";
    public static final String ORDERS = "Orders";
    public static final String REVENUE_SHORT = "Rev:";
    public static final String ORDERS_SHORT = "Ord:";
    private ConsignmentMapper consignmentMapper;
    private LeaderBoardTransform transform;
    private LeaderBoardRequest request;
    public static final String REVENUE_ACAR = "revenueACAR";
    public static final String REVENUE_BCBR = "revenueBCBR";
    public static final String TOTAL_ORDER_BCBR = "totalOrdersBCBR";
    public static final String TOTAL_ORDER_ACAR = "totalOrdersACAR";
    /**
     * These type codes are set on attributes by column name so the view can tell revenue, order,
     * store and agent cells apart.
     */
    public static final int BCBR_REVENUE = 18;
    public static final int ACAR_ORDER = 19;
    public static final int BCBR_ORDER = 20;
    public static final int ACAR_REVENUE = 17;
    public static final int STORE = 21;
    public static final int AGENT = 22;


    public LeaderBoardMapper(String pageType, LeaderBoardRequest param) {
        consignmentMapper = new ConsignmentMapper(pageType);
        request = param;
        transform = new LeaderBoardTransform();
    }

    @Override
    public LeaderBoardTransform map(ConsignmentList value) {
        // setValue must run before any rows are mapped, because it sets the column keys that
        // consignmentMapper relies on.
        setValue(value, consignmentMapper, transform, request);
        // An empty page adds a single error row with the nothing-in-here text, and the loop below
        // then does nothing.
        if (value.content.size() == 0) {
            ErrorTransform errorTransform = new ErrorTransform();
            errorTransform.setMessage(CoreLib.getAppContext().getResources().getString(R.string.nothing_in_here));
            transform.getItems().add(errorTransform);
        }

        for (int i = 0; i < value.content.size(); i++) {
            AttributeRowTransform rowData = consignmentMapper.map(value.content.get(i));
            // The global position is (pageNumber - 1) * pageSize + i, with pages counted from 1.
            // For example, page 3 with size 20 and i = 4 gives position 44, shown as 45th.
            setIndex((value.pageNumber - 1) * value.pageSize + i, value.pageNumber, rowData);
            for (int j = 0; j < rowData.getAttributes().size(); j++) {
                ConsignmentAttribute consignmentAttribute = rowData.getAttributes().get(j);
                String displayName = consignmentAttribute.getDisplayName();
                String columnName = consignmentAttribute.getColumnName();
                String formatString;
                // Only the first row of page one on a tablet puts a colon between name and value,
                // as in "Revenue: x" instead of "Revenue x".
                if (i == 0 && value.pageNumber == 1 && CoreLib.isTablet) {
                    formatString = "%s: %s";
                } else {
                    formatString = "%s %s";
                }

                SpannableStringBuilder spannableStringBuilder = null;
                // The first row of the first page is shown separately as the header item
                if (value.pageNumber == 1 && i == 0) {
                    // An agent column marks the first item as agent. If the first attribute is not
                    // agent, it marks the item as store, and a later agent column then overwrites
                    // that with agent.
                    if (columnName.equalsIgnoreCase("agent"))
                        rowData.setId("agent");
                    else if (j == 0)
                        rowData.setId("store");
                    transform.setFirstItem(rowData);
                } else
                    rowData.setDisplayNameType("SPANNABLE");
                if (columnName.equalsIgnoreCase(REVENUE_ACAR) || columnName.equalsIgnoreCase(REVENUE_BCBR)) {
                    // On phones the full Revenue label is shortened to Rev:, and any other label
                    // is kept as it is.
                    if (REVENUE.equalsIgnoreCase(displayName) && !CoreLib.isTablet) {
                        displayName = REVENUE_SHORT;
                    }
                    // appendCurrency truncates the value to a whole number before grouping it, so
                    // "1234.9" becomes 1,234 with the currency added.
                    String appendCurrency = appendCurrency(consignmentAttribute.getContent());
                    // The boundary is the label length before formatting, so the spans can split
                    // label from value. For example, "Rev:" gives 4: characters 0 to 3 get the
                    // regular font and colour, and the rest, including the space, is bold.
                    int boundary = displayName.length();
                    if (!CoreLib.isTablet) {
                        displayName = String.format(formatString, displayName, appendCurrency);
                        spannableStringBuilder = new SpannableStringBuilder(displayName);
                        spannableStringBuilder = getSpannable(displayName, boundary, spannableStringBuilder);
                    } else {
                        // On tablets the header row keeps both name and value in its label, while
                        // other rows keep the label and move the formatted value into content.
                        if (value.pageNumber == 1 && i == 0) {
                            displayName = String.format(formatString, displayName, appendCurrency);
                        } else {
                            consignmentAttribute.setContent(appendCurrency);
                        }

                    }
                } else if (columnName.equalsIgnoreCase(TOTAL_ORDER_ACAR) || columnName.equalsIgnoreCase(TOTAL_ORDER_BCBR)) {
                    if (ORDERS.equalsIgnoreCase(displayName) && !CoreLib.isTablet) {
                        displayName = ORDERS_SHORT;
                    }
                    // Order counts arrive as decimal text and are truncated, so "12.0" becomes
                    // "12"; null or non-numeric content throws here.
                    String content = String.valueOf((int) Double.parseDouble(consignmentAttribute.getContent()));
                    int boundary = displayName.length();
                    if (!CoreLib.isTablet) {
                        displayName = String.format(formatString, displayName, content);
                        spannableStringBuilder = new SpannableStringBuilder(displayName);
                        spannableStringBuilder = getSpannable(displayName, boundary, spannableStringBuilder);
                    } else {
                        if (value.pageNumber == 1 && i == 0) {
                            displayName = String.format(formatString, displayName, content);
                        } else {
                            consignmentAttribute.setContent(content);
                        }
                    }
                }

                // Both the plain label and the spannable are stored. The spannable stays null on
                // tablets and for columns other than revenue and orders.
                consignmentAttribute.setDisplayName(displayName);
                consignmentAttribute.setDisplyNameSpannable(spannableStringBuilder);
                // Column names are compared ignoring case, and a column that matches none of these
                // keeps its existing type.
                if (columnName.equalsIgnoreCase((TOTAL_ORDER_BCBR))) {
                    consignmentAttribute.setType(BCBR_ORDER);
                } else if (columnName.equalsIgnoreCase(REVENUE_BCBR)) {
                    consignmentAttribute.setType(BCBR_REVENUE);
                } else if (columnName.equalsIgnoreCase(TOTAL_ORDER_ACAR)) {
                    consignmentAttribute.setType(ACAR_ORDER);
                } else if (columnName.equalsIgnoreCase(REVENUE_ACAR)) {
                    consignmentAttribute.setType(ACAR_REVENUE);
                } else if (columnName.equalsIgnoreCase("store")) {
                    consignmentAttribute.setType(STORE);
                } else if (columnName.equalsIgnoreCase("agent")) {
                    consignmentAttribute.setType(AGENT);
                }

                consignmentAttribute.setColumnName(columnName);
            }
            // Every row except the first row of page one joins the item list, because that row is
            // already held as the first item.
            if (value.pageNumber != 1 || i != 0)
                transform.getItems().add(rowData);

        }
        return transform;
    }

    public static void setValue(ConsignmentList value, ConsignmentMapper consignmentMapper, LeaderBoardTransform transform, LeaderBoardRequest request) {
        consignmentMapper.setKeys(value.fields);
        transform.setTotalItems(value.totalElements);
        // A page with no content reports one total page, whatever count the server sends.
        int totalPages = value.content.size() == 0 ? 1 : value.totalPages;
        transform.setTotalPages(totalPages);
        transform.setPageNumber(value.pageNumber);
        transform.setFilters((List) request.getFilters());
        // Only page one gets a header. Its visibility follows the request's selected filter, and
        // its name comes from the response's filters.
        if (value.pageNumber == 1) {
            LeaderBoardHeader header = new LeaderBoardHeader();
            header.setVisibility(request.getSelectedFilter());
            header.setDisplayName(value.filters);
            transform.setLeaderBoardHeader(header);
        }
    }

    /**
     * This returns the same builder after setTitleFont adds its spans; formattedString only
     * supplies the end index.
     */
    private SpannableStringBuilder getSpannable(String formattedString, int boundary, SpannableStringBuilder builder) {
        setTitleFont(builder, boundary, formattedString.length());
        return builder;
    }

    private void setIndex(int position, int pageNumber, AttributeRowTransform rowData) {
        // Only page one gets medal images, for positions 0, 1 and 2. Every other row gets a text
        // rank of position + 1.
        if (pageNumber == 1) {
            if (position == 0) {
                rowData.setIndexType("IMAGE");
                rowData.setIndexImage(R.drawable.ic_leaderboard_first);
            } else if (position == 1) {
                rowData.setIndexType("IMAGE");
                rowData.setIndexImage(R.drawable.ic_leaderboard_second);
            } else if (position == 2) {
                rowData.setIndexType("IMAGE");
                rowData.setIndexImage(R.drawable.ic_leaderboard_third);
            } else {
                textIndex(rowData, position + 1);
            }
        } else {
            textIndex(rowData, position + 1);
        }
    }

    private void textIndex(AttributeRowTransform rowData, int i) {
        rowData.setIndexType("TEXT");
        String str = String.valueOf(i);
        String suffix = getDayNumberSuffix(i);

        // The text is the number followed by its suffix, and both spans cover only the suffix. For
        // 23 the text is "23rd", and characters 2 to 4 are shrunk to 75% and raised.
        SpannableString spannableString = new SpannableString(i + suffix);
        spannableString.setSpan(new RelativeSizeSpan(0.75f), str.length(), (i + suffix).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomCharacterSpan(), str.length(), (i + suffix).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        rowData.setIndexValue(spannableString);

    }

    /**
     * Numbers ending in 11 to 13 take "th". Any other number takes its suffix from the last digit,
     * so 21 gives "st" and 42 gives "nd".
     */
    public static String getDayNumberSuffix(int day) {
        if (day % 100 >= 11 && day % 100 <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    // Shifts the baseline up so the text is drawn as a superscript
    public static class CustomCharacterSpan extends MetricAffectingSpan {
        double ratio = 0.5;

        @Override
        public void updateDrawState(TextPaint tp) {
            // ascent() is negative, so adding half of it raises the text. Shifting both the draw
            // state and the measure state keeps the measured layout in line with what is drawn.
            tp.baselineShift += (int) (tp.ascent() * ratio);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            p.baselineShift += (int) (p.ascent() * ratio);
        }
    }

    private void setTitleFont(SpannableStringBuilder spannableString, int boundaryLow, int size) {

        // The label part [0, boundaryLow) gets the regular font and the leaderboard order colour,
        // and the value part [boundaryLow, size) gets the bold font.
        spannableString.setSpan(new CustomTypeSpan(ResourcesCompat.getFont(CoreLib.getAppContext(), R.font.roboto_regular)), 0, boundaryLow, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(CoreLib.getAppContext(), R.color.leaderboard_order_color)), 0, boundaryLow, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypeSpan(ResourcesCompat.getFont(CoreLib.getAppContext(), R.font.roboto_bold)), boundaryLow, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    public String appendCurrency(String content) {
        // Null content is passed straight through as null.
        if (content == null)
            return null;

        int value = (int) Double.parseDouble(content);

        // The app's geo manager formatter adds the currency to the whole number after it is
        // grouped for the default locale.
        return CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter().appendCurrency(NumberFormat.getInstance().format(value));

    }


    @Override
    public ConsignmentList reverseMap(LeaderBoardTransform transform) {
        // This always returns null; no code here maps a transform back into a consignment list.
        return null;
    }
}
