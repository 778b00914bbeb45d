package com.prisarel.storeapp.leaderboardstore.transform;

import com.daldelia.arvind.adapter.IViewType;

/**
 * Message row shown when a leaderboard page is empty. getViewType always reports ERROR_VIEW (6),
 * whatever setType is given.
 */
public class ErrorTransform implements IViewType {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public int getViewType() {
        return ERROR_VIEW;
    }
}
