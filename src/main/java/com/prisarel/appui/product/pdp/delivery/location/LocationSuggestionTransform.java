/*
 * Result of a suggestion load, filled by the interactor and read by the view. It holds the
 * suggestion list with its source type, the recently used label, an error text and the geo field
 * info for the input.
 */
package com.prisarel.appui.product.pdp.delivery.location;

import com.prisarel.appui.i18n.pincode.business.Location;
import com.daldelia.arvind.business.i18n.geo.InputFieldInfo;

import java.util.List;

public class LocationSuggestionTransform {
    /**
     * LOCAL_SUGGESTION marks stored PIN codes, which the adapter draws as chips; SERVER_SUGGESTION
     * marks results from the server.
     */
    public static final int LOCAL_SUGGESTION = 1;
    public static final int SERVER_SUGGESTION = 2;
    private int type;
    private String recentlyUsedText, errorText;
    private InputFieldInfo inputFieldInfo;
    private List<Location> suggestions;

    public int getType() {
        return type;
    }

    public void setType(int suggestionType) {
        this.type = suggestionType;
    }

    public String getRecentlyUsedText() {
        return recentlyUsedText;
    }

    public void setRecentlyUsedText(String recentlyUsedText) {
        this.recentlyUsedText = recentlyUsedText;
    }

    public List<Location> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<Location> suggestions) {
        this.suggestions = suggestions;
    }

    public InputFieldInfo getInputFieldInfo() {
        return inputFieldInfo;
    }

    public void setInputFieldInfo(InputFieldInfo inputFieldInfo) {
        this.inputFieldInfo = inputFieldInfo;
    }

    /**
     * False for a null list as well as an empty one, so it is also false before any suggestions
     * are set.
     */
    public boolean hasLocationSuggestion() {
        return suggestions != null && !suggestions.isEmpty();
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }
}
