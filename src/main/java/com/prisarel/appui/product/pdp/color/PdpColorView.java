/*
 * Product-page version of the color group. It titles the group with a preference label and the
 * selected color name, uses its own side margin and adapter, and shows a single row of colors
 * sliced to include the selected color. A tap on the more-colors text dispatches
 * MORE_COLORS_CLICKED_EVENT with no extras.
 */
package com.prisarel.appui.product.pdp.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class PdpColorView extends ColorGroupView {

    public static final String MORE_COLORS_CLICKED_EVENT = "MORE_COLORS_CLICKED_EVENT";

    @BindView(R.id.text_more_colors)
    AppCompatTextView textMoreColors;

    public PdpColorView(View view) {
        super(view);
    }

    @Override
    protected String getTitle() {
        // With no selected color, the title is an empty string.
        if (data.getSelectedColor() != null)
            return CoreLib.getAppPreferences().getString("COLOR_LABEL", "") + " : " + data.getSelectedColor().getColorName();
        return "";
    }

    @Override
    protected int getMarginDimenResourceId() {
        return R.dimen.padding_48;
    }

    @Override
    protected void setAdapter() {
        adapter = new PdpColorAdapter(getView().getContext());
    }

    @Override
    protected void setDataProvider() {
        int size = data.getColors().size();
        int position = data.getSelectedIndex();
        // spanCount is the value init reduced by one. If there are fewer colors than that, the
        // grid shrinks to the number of colors and shows all of them; for example, spanCount 5
        // with 3 colors gives 3 columns.
        if(spanCount > size) {
            int newSpanCount = size;
            layoutManager.setSpanCount(newSpanCount);
            adapter.setDataprovider(data.getColors());
        } else {
            int newSpanCount = spanCount;
            int startIndex = 0;
            int endIndex = newSpanCount;
            // Otherwise a window of spanCount colors is shown, starting at 0 unless the selected
            // index falls beyond the first window.
            if (position >= spanCount) {
                // show the page of colors that contains the selected one, shifted back to fill the last page
                startIndex = (position / spanCount) * spanCount;
                // Example: spanCount 5, 12 colors, selected 11 gives start 10 and diff 3, so start
                // moves to 7 and end is 12, showing colors 7 to 11. With selected 3, colors 0 to 4
                // are shown.
                int diff = startIndex + spanCount - size;
                if (diff > 0) {
                    startIndex -= diff;
                }
                endIndex = Math.min(startIndex + spanCount, size);
            }
            // The grid uses the reduced count, one column fewer than init first set.
            layoutManager.setSpanCount(spanCount);
            adapter.setDataprovider(data.getColors().subList(startIndex, endIndex));
        }
    }

    @OnClick(R.id.text_more_colors)
    void onClick() {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(MORE_COLORS_CLICKED_EVENT, null));
    }

    public AppCompatTextView getTextMoreColors() {
        return textMoreColors;
    }

    /**
     * Reflects the column count last set by setDataProvider.
     */
    public int getSpanCount() {
        return layoutManager.getSpanCount();
    }
}
