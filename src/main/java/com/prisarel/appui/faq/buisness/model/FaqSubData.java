/*
 * One sub-entry of an FAQ section: a subtitle and its lines of text, read through getters only.
 */
package com.prisarel.appui.faq.buisness.model;

import java.util.List;

public class FaqSubData {

    private String subTitle;

    private List<String> subData;

    public String getSubTitle() {
        return subTitle;
    }

    public List<String> getSubData() {
        return subData;
    }
}
