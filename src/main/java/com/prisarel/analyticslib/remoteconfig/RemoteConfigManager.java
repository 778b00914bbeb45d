/*
 * Wraps Firebase Remote Config in an eagerly created singleton that exposes typed getters for
 * named parameters. initFirebase must run first: it stores the FirebaseRemoteConfig instance,
 * applies settings and bundled XML defaults, starts a background fetch that activates the fetched
 * values on success, and loads two resource strings used as substitutes. Every getter checks the
 * shared static instance and returns a fixed fallback (0, 1, 500, null or a spacing constant)
 * until initFirebase has run. Getters read whichever values are active at call time, so their
 * results can change once a fetch completes.
 */
package com.prisarel.analyticslib.remoteconfig;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.prisarel.analyticslib.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class RemoteConfigManager {

    /**
     * Static and shared by all callers through the singleton; null until updateConfigInstance
     * runs.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static RemoteConfigManager ourInstance = new RemoteConfigManager();
    /**
     * Filled at the end of initFirebase; the CRM working days and hours getters read it whenever
     * the remote value is a placeholder.
     */
    private HashMap<String, String> defaultConfig;
    private String TAG = "RemoteConfigManager";

    /**
     * Used to add default value for some specific case in which firebase return particular string
     */
    private void initMap(Context context) {
        // Rebuilt on every initFirebase call, which replaces earlier entries.
        defaultConfig = new HashMap<>();
        defaultConfig.put(AnalyticsConstants.CRM_WORKING_DAYS, context.getString(R.string.crm_working_days));
        defaultConfig.put(AnalyticsConstants.CRM_WORKING_HOURS, context.getString(R.string.crm_working_hours));
    }

    public static RemoteConfigManager getInstance() {
        return ourInstance;
    }

    private RemoteConfigManager() {
    }

    /**
     * The config instance must be stored before remoteConfig and the fetch use it; the fetch runs
     * on its own thread, so initMap can finish after that fetch has started.
     */
    public void initFirebase(Context context) {
        updateConfigInstance(context);
        remoteConfig();
        getConfig();
        initMap(context);
    }

    /**
     * Returns at once, with the fetch running on a new thread; calling it again later starts
     * another fetch.
     */
    public synchronized void getConfig() {
        RemoteConfigManager.getInstance().fetchConfig();
    }

    public void updateConfigInstance(Context context) {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }

    private void remoteConfig() {
        // Developer mode makes fetchFirebaseConfig choose a zero cache expiration, so each fetch
        // goes to the server instead of reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Bundled XML defaults answer any key that has not been fetched.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.app_remote_config_defaults);
    }

    private void fetchConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RemoteConfigManager.getInstance().fetchFirebaseConfig();
            }
        }).start();

    }

    /**
     * Synchronized, so overlapping fetch threads start their fetch calls one at a time; the lock
     * covers only starting the fetch, not waiting for its result.
     */
    private synchronized void fetchFirebaseConfig() {
        if (mFirebaseRemoteConfig == null) return;
        // Seconds a cached fetch stays valid: 2 normally, 0 under developer mode.
        long cacheExpiration = 2;
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values only take effect once activated; a failed fetch
                            // leaves the previously active values in place.
                            mFirebaseRemoteConfig.activateFetched();
                        } else {
                            Log.i(TAG, "Fetch fail");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only prints the error; the completion listener above also logs the failure.
                e.printStackTrace();
            }


        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "Fetch success");
            }
        });
    }

    public long getLooksSpace() {
        if (mFirebaseRemoteConfig != null) {
            // A key missing from both the fetched values and the defaults gives Firebase's static
            // default, 0 for longs and an empty string for strings, so the fallback below only
            // signals an uninitialized manager.
            return mFirebaseRemoteConfig.getLong("android_looks_space");
        }
        return 0;
    }

    public long getFilterSearchLimit() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("filter_search");
        }
        return 0;
    }

    public long getMinVersion() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("android_min_version");
        }
        // Fallback is 1 rather than 0 when the manager is not initialized.
        return 1;
    }

    public long getPromoCodeAlignment() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("android_add_promo_top");
        }
        return 1;
    }

    public long getSocialLoginStatus() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("social_login");
        }
        return 0;
    }

    public String getCRMNumber() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getString("crm_phone_number");
        }
        // Null only when initFirebase has not run, so callers must handle null.
        return null;
    }

    public String getCRMWorkingDays() {
        if (mFirebaseRemoteConfig != null) {

            // For example, if the remote crm_working_days value is "days" in any case, the bundled
            // R.string.crm_working_days text is returned; otherwise the remote value is returned
            // as is.
            return (mFirebaseRemoteConfig.getString(AnalyticsConstants.CRM_WORKING_DAYS).equalsIgnoreCase(AnalyticsConstants.DAYS))
                    ? defaultConfig.get(AnalyticsConstants.CRM_WORKING_DAYS) : mFirebaseRemoteConfig.getString(AnalyticsConstants.CRM_WORKING_DAYS);
        }
        return null;
    }

    public String getCRMEmail() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getString("crm_email");
        }
        return null;
    }

    public String getCRMWorkingHours() {
        if (mFirebaseRemoteConfig != null) {
            // Same placeholder rule as the working days getter, triggered by "time" in any case.
            return (mFirebaseRemoteConfig.getString(AnalyticsConstants.CRM_WORKING_HOURS).equalsIgnoreCase(AnalyticsConstants.TIME))
                    ? defaultConfig.get(AnalyticsConstants.CRM_WORKING_HOURS) : mFirebaseRemoteConfig.getString(AnalyticsConstants.CRM_WORKING_HOURS);
        }
        return null;
    }

    public long getCancelStatus() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("cancel");
        }
        return 0;
    }

    public long getNativeResetStatus() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("native_reset");
        }
        return 0;
    }

    public long ezetapRetryCount() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("ezetap_retry_count");
        }
        return 0;
    }

    public long ezetapRetryInterval() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("ezetap_retry_interval");
        }
        return 0;
    }

    public String getPdfViewerLink() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getString("pdf_download_link");
        }
        return null;
    }

    public long getCustomerInactiveSession() {
        long timeInMilliSeconds = 0;
        if (mFirebaseRemoteConfig != null) {
            timeInMilliSeconds = mFirebaseRemoteConfig.getLong("customer_Inactive_Session_Time_Minutes");
        }
        // The remote value is in minutes and is converted to milliseconds: for example, 15 becomes
        // 15 * 60 * 1000 = 900000, and an uninitialized manager gives 0.
        return timeInMilliSeconds * 60 * 1000;
    }

    public long getLocationSuggestionResultCount() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("number_of_autoSuggest_entries");
        }
        return 0;
    }

    public long getautosuggestMinThrottle() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("autosuggest_min_throttle_android_ms");
        }
        // Fallback of 500 before initialization, instead of 0.
        return 500;
    }

    public long getLocationAutosuggestionMinChars() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("location_autosuggestion_min_chars");
        }
        return 0;
    }

    public long getBaseSpacingSmall() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("base_spacing_small");
        }
        // Fallback of 24 from AnalyticsConstants when the manager is not initialized.
        return AnalyticsConstants.PADDING_CONFIG_ONE;
    }

    public long getBaseSpacingLarge() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("base_spacing_large");
        }
        // Fallback of 40 from AnalyticsConstants when the manager is not initialized.
        return AnalyticsConstants.PADDING_CONFIG_TWO;
    }

    public long pinelabRetryCount() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("pinelabs_retry_count");
        }
        return 0;
    }

    public long pinelabRetryInterval() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getLong("pinelabs_retry_interval");
        }
        return 0;
    }

    public String getPinelabsApplicationID() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getString("pinelabs_key");
        }
        return null;
    }

    public String getDeveloperKey() {
        if (mFirebaseRemoteConfig != null) {
            return mFirebaseRemoteConfig.getString("developer_key");
        }
        return null;
    }

    public String getReturnRegex() {
        if (mFirebaseRemoteConfig != null) {
            // Returned as raw pattern text, not compiled.
            return mFirebaseRemoteConfig.getString("return_barcode_validation_regex");
        }
        return null;
    }
}
