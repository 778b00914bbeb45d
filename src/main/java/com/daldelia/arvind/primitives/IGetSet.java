/*
 * Typed key-value access: each getter takes a key plus a value of the same type, and each put
 * stores a typed value and returns a boolean.
 */
package com.daldelia.arvind.primitives;

public interface IGetSet {
    String getString(String key, String value);

    int getInteger(String key, int value);

    long getLong(String key, long value);

    boolean getBoolean(String key, boolean value);

    float getFloat(String key, float value);

    boolean put(String key, String value);

    boolean put(String key, int value);

    boolean put(String key, long value);

    boolean put(String key, boolean value);

    boolean put(String key, float value);

}
