/*
 * Manual barcode entry screen pushed by the scan navigator. On resume it hides the activity header
 * and logs an analytics view chosen by the argument's id; on pause it hides the keyboard. Binding
 * clears the title, opens the keyboard and applies an optional hint. When the helper icon is
 * turned off, binding also hides the help button and resizes the text on each change.
 */
package com.prisarel.appui.product.scanandshop;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants;
import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.product.scanandshop.view.BarcodeManualEntryView;
import com.daldelia.arvind.events.navigators.Navigator;
import com.daldelia.arvind.fragment.MVFragment;

public class ManualEntryFragment extends MVFragment<BarcodeManualEntryView, ScanAndShopArgument, Navigator> {
    @Override
    public Class<BarcodeManualEntryView> getViewClass() {
        return BarcodeManualEntryView.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AbstractScanActivity) getActivity()).getview().toggleHeader(false);
        nowAnalytics();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyBoard(getview().getBarCodeEntryView().getSearchField());
    }

    @Override
    protected Navigator getNavigator() {
        return null;
    }

    @Override
    protected void onBindView() {

        EditText editText = getview().getBarCodeEntryView().getSearchField();
        getview().setTitle("");
        showKeyBoard(getview().getBarCodeEntryView().getSearchField());
        if (getComponentArgument().getManualEntryTitle() != null)
            getview().getBarCodeEntryView().getSearchField().setHint(getComponentArgument().getManualEntryTitle());
        // The size watcher is attached only when the helper icon is off; otherwise the text size
        // is set once below and then stays fixed.
        if (!getComponentArgument().isHelperIconVisibility()) {
            getview().getView().findViewById(R.id.help_cta_secondary).setVisibility(View.INVISIBLE);
            editText.addTextChangedListener(new TextWatcher() {
                boolean hint = true;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    changeHintTextSize();
                }


                @Override
                public void afterTextChanged(Editable editable) {


                }
            });
        }

        // Sets the size once for the field's current text, whether or not the watcher was
        // attached.
        changeHintTextSize();


    }

    /**
     * Logs exactly one screen event. The ids SCAN_V2 and MANIFEST_CONSIGNMENT_SCAN, compared
     * ignoring case, each have their own event. Any other id, or a null id, logs rev_manual or
     * scan_manual depending on the reverse flag.
     */
    void nowAnalytics() {
        if (getComponentArgument().getId() != null && getComponentArgument().getId().equalsIgnoreCase("SCAN_V2"))
            NowAnalytics.getInstance().logScreenView("returns_rto_manual_awb_entry", null);
        else if (getComponentArgument().getId() != null && getComponentArgument().getId().equalsIgnoreCase("MANIFEST_CONSIGNMENT_SCAN"))
            NowAnalytics.getInstance().logFirebaseEvent(FirebaseAnalyticsConstants.RFC_MAN_MANSCN__VIEW, null);
        else
            NowAnalytics.getInstance().logScreenView(getComponentArgument().isReverse() ? "rev_manual" : "scan_manual", null);

    }


    /**
     * Acts only when large hint text is off. An empty field uses the hint text size, and any typed
     * text switches to the large font size; both are read as pixel dimensions. With the flag on,
     * which is the default, the size is left unchanged.
     */
    private void changeHintTextSize() {
        EditText editText = getview().getBarCodeEntryView().getSearchField();
        if (!getComponentArgument().isHintLargeTextSize()) {
            if (editText.length() == 0) {
                editText.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.search_hint_text_size));
            } else {
                editText.setTextSize(COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_large));
            }
        }
    }


    @Override
    protected void onUnbindView() {

    }


}
