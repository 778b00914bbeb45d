/*
 * Last-visit section content that Gson parses: the visit date as a string, an optional list of
 * LastBought entries, and a title. ProfileResponseMapper turns the date into one view item and,
 * when the list is present, the last-bought list into a second one.
 */
package com.prisarel.storeapp.profile.transforms;

import com.prisarel.appui.profileinterface.IProfile;

import java.util.ArrayList;

public class LastVisit implements IProfile {
    private String lastVisitDate;
    private ArrayList<LastBought> lastBought;
    private String title;

    public LastVisit(String lastVisitDate, ArrayList<LastBought> lastBought, String title) {
        this.lastVisitDate = lastVisitDate;
        this.lastBought = lastBought;
        this.title = title;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public ArrayList<LastBought> getLastBought() {
        return lastBought;
    }

    public String getTitle() {
        return title;
    }
}
