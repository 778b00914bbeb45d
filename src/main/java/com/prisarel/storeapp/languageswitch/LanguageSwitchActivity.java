package com.prisarel.storeapp.languageswitch;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisarel.storeapp.R;
import com.prisarel.storeapp.StoreApp;
import com.prisarel.storeapp.agentlogin.AgentManager;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.Geography;
import com.daldelia.arvind.business.i18n.geo.Language;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the agent pick the app's language among the default geography's languages (extra
 * AIL_GEO_DETAILS; opened from the home menu without extras, the store's default geography gives
 * them). The stored language is checked at first, else the geography's default (extra
 * LANG_DEFAULT). Done stores the choice (LANG_SHARED_PREF, LANG_CODE_SHARED_PREF), marks it
 * (IS_LANG_SELECTED) and dispatches LANGUAGE_SET_EVENT; a different language also restarts the
 * app, because the locale is applied only when the app starts: from the login screen it
 * dispatches RESTART_EVENT, which that screen hears; from home it starts the app again from its
 * splash screen in a new process itself.
 */
public class LanguageSwitchActivity extends AppCompatActivity {

    private List<Language> languages;
    private ListView languageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getIntent().getBooleanExtra("IS_DARK_THEME", false) ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_switch_layout);

        languages = getIntent().getParcelableArrayListExtra("AIL_GEO_DETAILS");
        Language defaultLanguage = getIntent().getParcelableExtra("LANG_DEFAULT");
        if (languages == null) {
            Geography geography = AgentManager.getInstance().getAccountData().getDefaultGeoGraphy();
            languages = geography.getSupportedLanguages();
            defaultLanguage = geography.getDefaultLaguage();
        }

        List<String> names = new ArrayList<>();
        for (Language language : languages) {
            names.add(language.getDisplayName());
        }
        languageList = findViewById(R.id.language_list);
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));

        String currentCode = StoreApp.getAppSharedPrefs().getString("LANG_CODE_SHARED_PREF",
                defaultLanguage != null ? defaultLanguage.getCode() : CoreLib.getDeviceCodeDefault());
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getCode().equals(currentCode)) {
                languageList.setItemChecked(i, true);
            }
        }

        Button done = findViewById(R.id.button_lang_done);
        done.setOnClickListener(v -> applyLanguage(currentCode));
        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }

    private void applyLanguage(String currentCode) {
        int position = languageList.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            finish();
            return;
        }
        Language chosen = languages.get(position);
        SharedPreferences prefs = StoreApp.getAppSharedPrefs();
        prefs.edit()
                .putString("LANG_SHARED_PREF", chosen.getDisplayName())
                .putString("LANG_CODE_SHARED_PREF", chosen.getCode())
                .putBoolean("IS_LANG_SELECTED", true)
                .commit();
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("LANGUAGE_SET_EVENT", null));
        finish();
        if (!chosen.getCode().equals(currentCode)) {
            if (getIntent().hasExtra("AIL_GEO_DETAILS")) {
                CoreLib.getmDispatcher().dispatchEvent(new CoreEvent("RESTART_EVENT", null));
            } else {
                ((StoreApp) getApplication()).relaunchApp();
                Process.killProcess(Process.myPid());
            }
        }
    }
}
