/*
 * Routes dispatcher events raised on the agent login screen to navigation on the owning activity.
 * After login it finishes into the home page; it also closes the activity or pops fragments, and
 * opens the privacy policy, contact and language switch activities. Listeners for the five event
 * types are added and removed as a set, and onEvent ignores any other type.
 */
package com.prisarel.storeapp.agentlogin;

import android.content.Intent;
import android.os.Parcelable;

import com.prisarel.appui.agentlogin.AgentLoginArguments;
import com.prisarel.appui.notification.FCMTokenLogger;
import com.prisarel.appui.webview.WebViewArguments;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.contactus.ContactUsActivity;
import com.prisarel.storeapp.contactus.ContactUsArguments;
import com.prisarel.storeapp.languageswitch.LanguageSwitchActivity;
import com.prisarel.storeapp.webview.WebViewActivity;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;
import com.daldelia.arvind.events.Event;
import com.daldelia.arvind.events.navigators.Navigator;

public class AgentLoginNavigator extends Navigator<BaseAgentLoginActivity, AgentLoginArguments> {
    public AgentLoginNavigator(BaseAgentLoginActivity navigator, AgentLoginArguments params) {
        super(navigator, params);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "AGENT_LOGIN_SUCCESS_EVENT":
                // Starts the home page, closes the login activity, then hands the activity to
                // FCMTokenLogger for the push token.
                CoreLib.getGlobalNavigator().loadHomePage(navigator);
                navigator.finish();
                FCMTokenLogger.getInstance().logTokenIfPresent(navigator);
                break;
            case "CLOSE_EVENT":
                // With more than one fragment on the stack the top one is popped, so 2 fragments
                // become 1; with only the root left, the activity itself is finished.
                if (navigator.getmFragmentManager().getNumFragments() > 1) {
                    navigator.getmFragmentManager().pop();
                } else {
                    navigator.finish();
                }
                break;
            case "PRIVACY_POLICY_CLICK": {
                String title = navigator.getString(R.string.privacy_policy);
                Intent intent = new Intent(navigator, WebViewActivity.class);
                // Title and URL both come from string resources, and the web view's option menu is
                // turned off.
                WebViewArguments webViewArguments = new WebViewArguments(title, navigator.getString(R.string.privacy_policy_url));
                webViewArguments.setOptionMenuDisable(true);
                intent.putExtra("COMPONENT_ARGUMENTS", webViewArguments);
                navigator.startActivity(intent);
                break;
            }
            case "CONTACT_CLICK_EVENT": {
                Intent intent = new Intent(navigator, ContactUsActivity.class);
                // The contact screen opens with an empty-string argument.
                ContactUsArguments contactUsArguments = new ContactUsArguments("");
                intent.putExtra("COMPONENT_ARGUMENTS", contactUsArguments);
                navigator.startActivity(intent);

                break;
            }
            case "LAUNCH_LANG_SWITCH": {
                Intent switchIntent = new Intent(navigator, LanguageSwitchActivity.class);
                // Any non-null extra marks the switch screen as dark themed; the default language
                // parcel and the geography language list are then read from that same extra.
                if (((CoreEvent) event).getmExtra() != null) {
                    switchIntent.putExtra("IS_DARK_THEME", true);
                }
                switchIntent.putExtra("LANG_DEFAULT",
                        (Parcelable) ((CoreEvent) event).getmExtra().getParcelable("LANG_DEFAULT_PARCEL"));

                switchIntent.putParcelableArrayListExtra("AIL_GEO_DETAILS",
                        ((CoreEvent) event).getmExtra().getParcelableArrayList("DEFAULT_GEO_LANGS"));
                navigator.startActivity(switchIntent);
                break;
            }
        }
    }

    @Override
    public void addEventListeners() {
        // Keep this list and removeEventListeners in step with the switch cases, or events will be
        // missed or a listener will stay registered.
        CoreLib.getmDispatcher().addEventListener("AGENT_LOGIN_SUCCESS_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("CONTACT_CLICK_EVENT", this);
        CoreLib.getmDispatcher().addEventListener("LAUNCH_LANG_SWITCH", this);
        CoreLib.getmDispatcher().addEventListener("PRIVACY_POLICY_CLICK", this);
    }

    @Override
    public void removeEventListeners() {
        CoreLib.getmDispatcher().removeEventListener("AGENT_LOGIN_SUCCESS_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("CONTACT_CLICK_EVENT", this);
        CoreLib.getmDispatcher().removeEventListener("LAUNCH_LANG_SWITCH", this);
        CoreLib.getmDispatcher().removeEventListener("PRIVACY_POLICY_CLICK", this);
    }
}
