package com.prisarel.storeapp;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test-only hook: puts a value among the Remote Config stand-in's defaults, as a fetched value
 * would arrive. StoreApp reloads the defaults XML at every start, so a value lasts one test.
 */
final class RemoteConfigDefaults {

    private RemoteConfigDefaults() {
    }

    @SuppressWarnings("unchecked")
    static void set(String key, String value) {
        try {
            Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
            defaults.setAccessible(true);
            ((Map<String, String>) defaults.get(FirebaseRemoteConfig.getInstance())).put(key, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
