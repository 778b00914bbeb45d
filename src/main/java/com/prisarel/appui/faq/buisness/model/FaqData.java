/*
 * Holds one FAQ section, made of a title and its sub-entries, which are read through getters only.
 */
package com.prisarel.appui.faq.buisness.model;

import java.util.List;

public class FaqData {

    private String title;

    private List<FaqSubData> faqData;

    public String getTitle() {
        return title;
    }

    public List<FaqSubData> getFaqData() {
        return faqData;
    }
}
