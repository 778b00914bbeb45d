package com.prisarel.storeapp.leaderboardstore.buisness;

/**
 * One option of a leaderboard filter group, sent with the request: the value the server filters
 * on, the label shown and whether it is chosen. Date options carry a String[] value (empty for a
 * custom range until its dates are set); store options carry a String.
 */
public class SubFilter<T> {

    private T value;
    private String displayName;
    private boolean selected;

    public SubFilter(String[] value, String displayName, boolean selected) {
        this.value = (T) value;
        this.displayName = displayName;
        this.selected = selected;
    }

    public SubFilter(String displayName, T value, boolean selected) {
        this.value = value;
        this.displayName = displayName;
        this.selected = selected;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
