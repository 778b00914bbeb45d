/*
 * Tracks two lists of filter transforms, the filters currently applied and the ones the user has
 * picked, and reports whether they differ. The user list is created on the first addSelection, and
 * clear empties it without dropping it.
 */
package com.prisarel.appui.product.filter.composer;

import com.prisarel.appui.product.filter.transform.FilterItemBaseTransform;

import java.util.ArrayList;
import java.util.List;

public class ComposedFilters {

    private List<FilterItemBaseTransform> appliedFilters;
    private List<FilterItemBaseTransform> userSelectedFilters;

    public void addSelection(FilterItemBaseTransform filterItemTransform){
        userSelectedFilters = userSelectedFilters == null ? new ArrayList<>() : userSelectedFilters;
        userSelectedFilters.add(filterItemTransform);
    }

    public void removeSelection(FilterItemBaseTransform filterItemTransform){
        userSelectedFilters.remove(filterItemTransform);
    }

    public boolean hasUserSelection(){
        return userSelectedFilters != null && !userSelectedFilters.isEmpty();
    }

    public List<FilterItemBaseTransform> getAppliedFilters() {
        return appliedFilters;
    }

    /**
     * The given list is stored as is, so later changes to it show up here.
     */
    public void setAppliedFilters(List<FilterItemBaseTransform> appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public List<FilterItemBaseTransform> getUserSelectedFilters() {
        return userSelectedFilters;
    }

    public void setUserSelectedFilters(List<FilterItemBaseTransform> userSelectedFilters) {
        this.userSelectedFilters = userSelectedFilters;
    }

    public void clear(){
        if(userSelectedFilters != null) {
            userSelectedFilters.clear();
        }
    }

    /**
     * Uses List.equals, which compares element by element and in order. Applied [A, B] against
     * selected [B, A] counts as changed, and an empty selected list against a null applied list
     * also counts as changed.
     */
    public boolean isFilterChanged(){
        if(userSelectedFilters == null && appliedFilters == null){
            return false;
        }else if(userSelectedFilters != null){
            return !userSelectedFilters.equals(appliedFilters);
        }else{
            return !appliedFilters.equals(userSelectedFilters);
        }
    }
}
