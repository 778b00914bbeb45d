/*
 * CoreLib.init builds two instances, one over the app file and one over the user file. Every
 * getter forwards to SharedPreferences with the caller's value as the fallback, and every put
 * opens its own editor and commits it.
 */
package com.daldelia.arvind;

import android.content.SharedPreferences;

import com.daldelia.arvind.primitives.IGetSet;

/**
 * Typed key-value store over one SharedPreferences file. Each put is committed at once.
 */
public class LocaleStore implements IGetSet {

    private final SharedPreferences preferences;

    public LocaleStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getString(String key, String value) {
        // The second argument is returned only when the key is absent; a key stored under another
        // type makes SharedPreferences throw ClassCastException.
        return preferences.getString(key, value);
    }

    @Override
    public int getInteger(String key, int value) {
        return preferences.getInt(key, value);
    }

    @Override
    public long getLong(String key, long value) {
        return preferences.getLong(key, value);
    }

    @Override
    public boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    @Override
    public float getFloat(String key, float value) {
        return preferences.getFloat(key, value);
    }

    @Override
    public boolean put(String key, String value) {
        // commit writes on the calling thread and returns false if the write fails; two puts are
        // two separate writes.
        return preferences.edit().putString(key, value).commit();
    }

    @Override
    public boolean put(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    @Override
    public boolean put(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    @Override
    public boolean put(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public boolean put(String key, float value) {
        return preferences.edit().putFloat(key, value).commit();
    }

    /**
     * Removes every entry of this store.
     */
    public boolean clear() {
        // Affects only this file; the other store CoreLib holds keeps its entries.
        return preferences.edit().clear().commit();
    }
}
