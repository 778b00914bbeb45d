/*
 * Tracks which of three date ranges is selected (last 7 days, last 30 days or custom) and the
 * sentence-cased label shown for each. setVisibility turns exactly one of the three flags on from
 * a header string. setDisplayName and setDisplayNameFilter walk the orderDate filter groups and
 * store a label per range: the first reads Gson tree maps, the second reads SubFilter objects.
 * convertToSentenceCase is a static helper that LeaderBoardItemView also uses to format store
 * names.
 */
package com.prisarel.storeapp.leaderboardstore.transform;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.FilterGroup;
import com.prisarel.storeapp.leaderboardstore.buisness.SubFilter;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class LeaderBoardHeader {
    private boolean last7DaysSelected;
    private boolean last30DaysSelected;
    private boolean customSelected;
    private String last7DaysDisplayName;
    private String last30DaysDisplayName;
    private String customDisplayName;

    public LeaderBoardHeader() {
    }

    public boolean isCustomSelected() {
        return customSelected;
    }

    public boolean isLast7DaysSelected() {
        return last7DaysSelected;
    }

    public boolean isLast30DaysSelected() {
        return last30DaysSelected;
    }

    /**
     * Matching is exact and case-sensitive, so any other string, including an empty one or a
     * lowercase "last 7 days", selects custom. A null header throws because equals is called on
     * it.
     */
    public void setVisibility(String header){
        if(header.equals("LAST 7 DAYS")){
            last7DaysSelected = true;
            last30DaysSelected = false;
            customSelected = false;
        }else if(header.equals("LAST 30 DAYS")){
            last7DaysSelected = false;
            last30DaysSelected = true;
            customSelected = false;
        }else{
            last7DaysSelected = false;
            last30DaysSelected = false;
            customSelected = true;
        }
    }

    /**
     * Each filter entry is read as a Gson LinkedTreeMap, the untyped map Gson builds from JSON,
     * and its displayName is routed by the first element of its "value" list. Groups whose
     * filterType is not orderDate (compared ignoring case) are skipped, and a later entry for the
     * same range overwrites an earlier label.
     */
    public void setDisplayName(List<FilterGroup> filterGroups){
        for (FilterGroup filterGroup : filterGroups){
            if (filterGroup.filterType.equalsIgnoreCase("orderDate")){

                List<LinkedTreeMap> filters = (List<LinkedTreeMap>)filterGroup.filter;

                for(LinkedTreeMap object : filters){
                    List<String> values = (List<String>)object.get("value");
                    // An entry with a missing or empty value list, or any first value other than
                    // the two fixed labels, lands in the custom branch. For example, value [] sets
                    // customDisplayName.
                    if (values!=null && values.size()>0 && values.get(0).equals("LAST 7 DAYS")){
                        last7DaysDisplayName = convertToSentenceCase(object.get("displayName").toString());
                    }else if (values!=null && values.size()>0 && values.get(0).equals("LAST 30 DAYS")) {
                        last30DaysDisplayName = convertToSentenceCase(object.get("displayName").toString());
                    }else{
                        customDisplayName = convertToSentenceCase(object.get("displayName").toString());
                    }
                }
            }
        }
    }

    /**
     * Same routing as setDisplayName, but for filters already deserialized into SubFilter objects
     * whose value is cast to a String array.
     */
    public void setDisplayNameFilter(List<FilterGroup> filterGroups){
        for (FilterGroup filterGroup : filterGroups){
            if (filterGroup.filterType.equalsIgnoreCase("orderDate")){

                List<SubFilter> filters = (List<SubFilter>)filterGroup.filter;

                for(SubFilter object : filters){
                    String[] value = (String[]) object.getValue();
                    if (value!=null && value.length>0 && value[0].equals("LAST 7 DAYS")){
                        last7DaysDisplayName = convertToSentenceCase(object.getDisplayName());
                    }else if (value!=null && value.length>0 && value[0].equals("LAST 30 DAYS")) {
                        last30DaysDisplayName = convertToSentenceCase(object.getDisplayName());
                    }else{
                        customDisplayName  = convertToSentenceCase(object.getDisplayName());
                    }
                }
            }
        }
    }

    /**
     * Capitalises the first character of each word through toTitleCase and lowercases every other
     * character, so "NORTH  ZONE" becomes "North  Zone". Space characters are copied unchanged and
     * only they start a new word; a tab is not a space character here. Null or empty input is
     * returned as is.
     */
    public static String convertToSentenceCase(String sentence) {
        if (sentence == null || sentence.isEmpty())
            return sentence;

        char[] chars = sentence.toCharArray();
        StringBuilder newSentence = new StringBuilder();

        // Starts true so the very first character is capitalised.
        boolean uppercaseLetter = true;
        for (char c : chars) {
            if (Character.isSpaceChar(c))
                uppercaseLetter = true;
            else if (uppercaseLetter) {
                c = Character.toTitleCase(c);
                uppercaseLetter = false;
            } else {
                c = Character.toLowerCase(c);
            }
            newSentence.append(c);
        }
        return newSentence.toString();
    }

    public String getCustomDisplayName() {
        return customDisplayName;
    }

    public String getLast7DaysDisplayName() {
        return last7DaysDisplayName;
    }

    public String getLast30DaysDisplayName() {
        return last30DaysDisplayName;
    }


}
