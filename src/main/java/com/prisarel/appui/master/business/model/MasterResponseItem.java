/*
 * One keyed entry of a master response, with its value kept as raw JSON for later mapping.
 */
package com.prisarel.appui.master.business.model;

import com.google.gson.JsonElement;

public class MasterResponseItem {


    String key;
    JsonElement value;

    public String getKey() {
        return key;
    }

    public JsonElement getValue() {
        return value;
    }
}
