/*
 * Renders the prompt row that asks the user to log in, or to add an address, before delivery is
 * checked. The leading words are tinted with the theme accent colour and the rest of the text with
 * white. A tap dispatches the same NAV_CHILD_CLICK_EVENT as the other row holders, carrying the
 * bound transform.
 */
package com.prisarel.appui.bottomnavigation.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.prisarel.analyticslib.analytics.NowAnalytics;
import com.prisarel.appui.R;
import com.prisarel.appui.Utils;
import com.prisarel.appui.bottomnavigation.transform.NavChildTransform;
import com.prisarel.appui.useraccount.UserManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.adapter.AbstractViewHolder;
import com.daldelia.arvind.events.CoreEvent;

public class NavChildHyperLocalUserLoginViewHolder extends AbstractViewHolder<NavChildTransform>
{
    static public final String NAV_CHILD_CLICK_EVENT = "NAV_CHILD_CLICK_EVENT";
    View containerView;
    AppCompatTextView loginStatusText;
    CoreEvent event;

    public NavChildHyperLocalUserLoginViewHolder (View itemView) {
        super(itemView);
        loginStatusText = itemView.findViewById(R.id.txt_login_info);
        containerView = itemView.findViewById(R.id.container_nav_child);
        event = new CoreEvent(NAV_CHILD_CLICK_EVENT, new Bundle());
    }

    @Override
    public void update (NavChildTransform transform) {
        super.update(transform);
        event.getmExtra().putParcelable("EVENT_ARGUMENTS", transform);
        setSpannable(transform);
        // The click always dispatches the event. The analytics call is made only for a logged-in
        // user, which is the case where the row asks to add an address.
        containerView.setOnClickListener(v -> {
            if(UserManager.getInstance().isLoggedIn()) {
                NowAnalytics.getInstance().logEvent(12, null, "HL_adad_banner__click", null);
            }
            CoreLib.getmDispatcher().dispatchEvent(event);
        });
    }

    private void setSpannable (NavChildTransform transform)
    {
        Context context = loginStatusText.getContext();
        int first  = Utils.getResourceFromAttr(context, R.attr.colorAccent);
        int second = ContextCompat.getColor(context, R.color.white);
        String firstWord = null;
        // The login state, not the transform, chooses the leading words. The trailing space
        // belongs to firstWord, so the accent span covers it too.
        if(UserManager.getInstance().isLoggedIn()) {
             firstWord = loginStatusText.getResources().getString(R.string.add_address)+" ";
        }else{
             firstWord = loginStatusText.getResources().getString(R.string.login)+" ";
        }


        String text = firstWord + loginStatusText.getResources().getString(R.string.to_check_for_3_hour_delivery);
        Spannable spannable = new SpannableString(text);
        // The spans split at firstWord.length(). With a five-letter word plus its space, indices 0
        // to 6 (end exclusive) get the accent colour and 6 to the end get white. The exclusive
        // flags keep text inserted at either edge out of the spans.
        spannable.setSpan(new ForegroundColorSpan(first), 0, firstWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(second), firstWord.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        loginStatusText.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
