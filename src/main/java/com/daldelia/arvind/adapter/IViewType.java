/*
 * Lets list items report and change which of these view-type constants they use.
 */
package com.daldelia.arvind.adapter;

public interface IViewType {
    int getViewType();

    void setType(int type);

    int HEADER = 1;
    int VIDEO = 2;
    int HEADER_LEADERBOARD = 5;
    int ERROR_VIEW = 6;
    int PRODUCT = 7;
}
