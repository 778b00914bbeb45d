/*
 * Shows a popup list of phone numbers and opens the dialer for the one tapped. getPhoneNumberData
 * builds the rows: one title row followed by one row per number. Each row is a HashMap with a
 * NUMBER string and an Integer VIEW_TYPE. openPopupMenu renders those rows and handles clicks by
 * passing the tapped row to dialIntent. dialIntent checks for telephony and then either shows an
 * alert or starts ACTION_DIAL through callIntent.
 */
package com.prisarel.appui.math;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.prisarel.appui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhoneNumberPopUpUtils {

  /**
   * These keys are shared by the row maps, the adapter binding and the click handler, so they must
   * match in all three places.
   */
  public static final String NUMBER = "number";
  public static final String VIEW_TYPE = "view_type";
  public static final int LIST_ITEM = 0;
  public static final int TITLE = 1;

  /**
   * Every row must hold an Integer under VIEW_TYPE, because getView and the click listener unbox
   * it and a missing value throws NullPointerException.
   */
  public static void openPopupMenu(View anchor, List<HashMap<String, Object>> phoneNumbers, boolean isDisableOtherView) {

    Context context = anchor.getContext();

    ListPopupWindow mListPopupWindow = new ListPopupWindow(context);
    SimpleAdapter adapter =
        new SimpleAdapter(context, phoneNumbers, R.layout.call_popup_tile, new String[] { NUMBER, VIEW_TYPE },
            new int[] { android.R.id.text1, R.id.icon }) {
          @Override
          public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            int viewType = (Integer) phoneNumbers.get(position).get(VIEW_TYPE);
            View ivDivider = view.findViewById(R.id.title_divider);
            TextView textView = view.findViewById(android.R.id.text1);
            // Views are recycled, so both branches set the divider and the typeface. Otherwise a
            // reused title view would keep its bold text on a number row.
            if (viewType == LIST_ITEM) {
              ivDivider.setVisibility(View.GONE);
              textView.setTypeface(null, Typeface.NORMAL);
            } else {
              ivDivider.setVisibility(View.VISIBLE);
              textView.setTypeface(null, Typeface.BOLD);
            }
            return view;
          }
        };
    // When modal is true, the popup takes focus and touches outside it go to the popup instead of
    // the views behind it.
    mListPopupWindow.setModal(isDisableOtherView);
    mListPopupWindow.setAnchorView(anchor);
    mListPopupWindow.setAdapter(adapter);
    mListPopupWindow.setWidth((int) anchor.getContext().getResources().getDimension(R.dimen.call_pop_up_width));

    mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
      // A tap on the title row does nothing and leaves the popup open.
      if ((Integer) phoneNumbers.get(position).get(VIEW_TYPE) == TITLE) {
        return;
      }
      dialIntent(phoneNumbers, position, view);
      mListPopupWindow.dismiss();
    });

    // The popup is shifted left by one and a half anchor widths, using integer division. For
    // example, a width of 41 gives -(41 + 20) = -61 px.
    mListPopupWindow.setHorizontalOffset(-(anchor.getWidth() + anchor.getWidth() / 2));
    mListPopupWindow.show();
  }

  public static void dialIntent(List<HashMap<String, Object>> phoneNumbers, int position, View view){
    String phNumber = (String) phoneNumbers.get(position).get(NUMBER);
    TelephonyManager telephonyService = (TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    // Devices with no phone radio get an alert instead of a dialer attempt.
    if (telephonyService.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
      handleCallNotSupported(view.getContext());
    } else {
      callIntent(phNumber, view.getContext());
    }
  }

  public static List<HashMap<String, Object>> getPhoneNumberData(String[] phoneNumberArray , String title){
    List<HashMap<String, Object>> phoneData = new ArrayList<>();
    // The title always comes first, so position 0 in the list is the header. An empty array yields
    // a list holding only the title.
    phoneData.add(getPhoneRow(title, TITLE));
    for (String phoneNumber : phoneNumberArray) {
      phoneData.add(getPhoneRow(phoneNumber, LIST_ITEM));
    }
    return phoneData;
  }

  private static HashMap<String, Object> getPhoneRow(String phoneNumber, int viewType) {
    HashMap<String, Object> row = new HashMap<>();
    row.put(NUMBER, phoneNumber);
    row.put(VIEW_TYPE, viewType);
    return row;
  }

  private static void handleCallNotSupported(Context ctx) {
    AlertDialog.Builder alert = new AlertDialog.Builder(ctx);
    alert.setTitle("Sorry!");
    alert.setMessage("Calling is not enabled for this device");
    alert.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
    alert.show();
  }

  private static void callIntent(String numberTxt, Context ctx) {
    // ACTION_DIAL only opens the dialer with the trimmed number filled in; the user still has to
    // place the call.
    String uri = "tel:" + numberTxt.trim();
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
    // If no app can handle the dial intent, a toast is shown instead of calling startActivity,
    // which would otherwise throw.
    if (intent.resolveActivity(ctx.getPackageManager()) != null) {
      ctx.startActivity(intent);
    } else {
      Toast.makeText(ctx, ctx.getString(R.string.no_call_option), Toast.LENGTH_LONG).show();
    }
  }
}
