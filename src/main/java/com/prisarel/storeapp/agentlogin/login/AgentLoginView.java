/*
 * Login form for store agents, built on the shared login container. The email and password fields
 * are wrapped in RegExView validators. The done button is enabled only while both fields pass, and
 * the keyboard's Done action triggers it. The view keeps the geography list the presenter posts
 * and works out the default geo and language from it. Clicks on support, privacy or the language
 * row become dispatcher events.
 */
package com.prisarel.storeapp.agentlogin.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.prisarel.appui.mvp.view.CustomTextView;
import com.prisarel.appui.mvp.view.RegExView;
import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.agentlogin.login.business.SupportedGeographiesArguments;
import com.prisarel.storeapp.userlogin.LoginContainerView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.Language;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class AgentLoginView extends LoginContainerView implements RegExView.ValidCallBack {

    RegExView emailView;
    RegExView passwordView;
    View container;
    AppCompatTextView contactSupport;
    CustomTextView privacyPolicy;
    AppCompatTextView txvDefaultLanguage;
    LinearLayout langLayout;
    ArrayList<SupportedGeographiesArguments> supportedGeographiesArguments;
    private Language defaultLang;
    /**
     * This is reset and recomputed on every getDefaultGeo call, so it never outlives a change of
     * list.
     */
    private SupportedGeographiesArguments defaultGeo;
    View progress;
    /**
     * This stays false until createView has built both RegExViews, so validation callbacks that
     * arrive earlier are ignored.
     */
    private boolean viewInflationCompleted;

    @Override
    protected int getLayout() {
        return R.layout.agent_sign_in_view;
    }

    @Override
    protected void init() {
        progress = view.findViewById(R.id.container_progress_view);
        container = view.findViewById(R.id.agent_sign_in);
        txvDefaultLanguage = view.findViewById(R.id.txv_display_lang);
        contactSupport = view.findViewById(R.id.text_contact_support);
        privacyPolicy = view.findViewById(R.id.txvPrivacy);
        langLayout = view.findViewById(R.id.lang_layout);
        // The language row and the progress view start hidden; the presenter decides later whether
        // the row shows.
        langLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        super.init();
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        // The email pattern needs only two or more characters on one line; it does not check email
        // format.
        emailView = new RegExView(view.findViewById(R.id.email_holder), Pattern.compile("^.{2,}$"),
                getResources().getString(R.string.enter_email), this,R.id.input_layout);
        passwordView = new RegExView(view.findViewById(R.id.password_holder), 1, getResources()
                .getString(R.string.enter_pwd), this);

        passwordView.getInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // When the done button is enabled, Done runs the same handler as a tap and returns
                // false so the default IME handling still happens. When it is disabled, returning
                // true consumes the action.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    if (getDoneCTA().isEnabled()) {
                        onCTA(getDoneCTA());
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
        setSpannable();
        langLayout.setOnClickListener(this::dispatchLanguageActivityEvent);
        contactSupport.setOnClickListener(this::onContactSupportClick);
        privacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        viewInflationCompleted = true;
    }

    private void setSpannable() {
        Context context = view.getContext();
        int primaryTextColor = ContextCompat.getColor(context, R.color.black);
        int accent = ContextCompat.getColor(context, R.color.tomato_red);
        String textBlack = getResources().getString(R.string.txt_login_trouble);
        String textAccent = getResources().getString(R.string.contact_us_title);
        String text = textBlack.concat(textAccent);
        Spannable span = new SpannableString(text);
        // With a first text of 10 characters and an accent text of 6, black covers 0 to 10 and red
        // covers 10 to 16.
        span.setSpan(new ForegroundColorSpan(primaryTextColor), 0, textBlack.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(accent), textBlack.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactSupport.setText(span, TextView.BufferType.SPANNABLE);

    }

    private int getResourceFromAttr(@NonNull Context context, @AttrRes int attr) {
        Resources.Theme theme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        theme.resolveAttribute(attr, typedValue, true);
        int resourceId = typedValue.resourceId != 0 ? typedValue.resourceId : typedValue.data;
        if (resourceId > -1)
            return ContextCompat.getColor(context, resourceId);

        return ContextCompat.getColor(context, R.color.brandColor);
    }

    @Override
    public void onValidInput(String string) {
        if (viewInflationCompleted) {
            // Both fields are checked again whenever either reports valid input, so the button
            // always reflects the pair.
            toggleDoneVisibility(emailView.validate() && passwordView.validate());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emailView.onDestroyView();
        passwordView.onDestroyView();
    }

    @Override
    public View getContentView() {
        return container;
    }

    private void onContactSupportClick(View view) {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("CONTACT_CLICK_EVENT",new Bundle()));
    }

    private void onPrivacyPolicyClick(View view) {
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("PRIVACY_POLICY_CLICK",new Bundle()));
    }

    private void dispatchLanguageActivityEvent(View view) {
        Bundle bundle = new Bundle();

        // Nothing is dispatched until the presenter has posted a list that has a default geo.
        if (getSupportedGeographiesPreLogin() != null && getDefaultGeo() != null) {
            bundle.putParcelable("LANG_DEFAULT_PARCEL", getDefaultLang());
            bundle.putParcelableArrayList("DEFAULT_GEO_LANGS",
                    (ArrayList<? extends Parcelable>) getDefaultGeo().getSupportedLanguages());
            CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("LAUNCH_LANG_SWITCH", bundle));
        }
    }

    /**
     * postData must have run first, because the list is iterated without a null check. The first
     * geo marked default wins, and the result is null when none is marked.
     */
    SupportedGeographiesArguments getDefaultGeo() {
        defaultGeo = null;
        ArrayList<SupportedGeographiesArguments> arrayList = getSupportedGeographiesPreLogin();
        for (SupportedGeographiesArguments geographiesArguments : arrayList) {
            if (geographiesArguments.isDefault()) {
                defaultGeo = geographiesArguments;
                return defaultGeo;
            }
        }
        return defaultGeo;
    }

    /**
     * The first language marked default wins. If none is found, the value from an earlier call,
     * possibly null, is returned.
     */
    Language getDefaultLang() {
        if (getDefaultGeo() != null) {
            for (Language lang : getDefaultGeo().getSupportedLanguages()) {
                if (lang.isDefault()) {
                    defaultLang = lang;
                    return defaultLang;
                }
            }
        }
        return defaultLang;
    }

    void postData(ArrayList<SupportedGeographiesArguments> supportedGeographiesArguments) {
        this.supportedGeographiesArguments = supportedGeographiesArguments;
    }

    private ArrayList<SupportedGeographiesArguments> getSupportedGeographiesPreLogin() {
        return supportedGeographiesArguments;
    }

    void setLanguageText() {
        // The saved language name is shown, falling back to the device's default language when
        // none is saved.
        txvDefaultLanguage.setText(StoreApp.getAppSharedPrefs().getString("LANG_SHARED_PREF",
                CoreLib.getDeviceDefaultLang()));
    }

    void makeVisible(boolean visible) {
        // On KitKat and below the row stays as init left it, which is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            langLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back presses to the default handling.
        return false;
    }
}
