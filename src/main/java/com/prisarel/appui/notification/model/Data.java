/*
 * Holds one notification payload as mapped by Gson; subTitle also accepts a "subtitle" key, and
 * inbox starts as an empty list.
 */
package com.prisarel.appui.notification.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data {
    public int id = 0;
    @SerializedName(value = "subTitle", alternate = {"subtitle"})
    public String subTitle;
    public String image;
    public String text;
    public String title;
    public String type;
    public List<String> inbox = new ArrayList<>();
}
