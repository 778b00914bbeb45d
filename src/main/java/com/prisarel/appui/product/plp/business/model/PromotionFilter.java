/*
 * Models a tree of promotion filters: each node holds a string value and an optional map from a
 * key to a list of child nodes of the same type. Nodes travel in a Parcel, where writeToParcel and
 * the Parcel constructor walk the map recursively through CREATOR in matching order. equals,
 * compareTo, clone and toString all recurse through the child lists, and equals sorts those lists
 * in place through compareTo before comparing them.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.logging.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PromotionFilter implements Parcelable, Cloneable, Comparable<PromotionFilter> {

    String value;
    /**
     * Null means no children; an empty map is written as a count of zero and so comes back from a
     * Parcel as null.
     */
    HashMap<String, List<PromotionFilter>> filters = null;
    public PromotionFilter(){
    }

    /**
     * Reads what writeToParcel wrote: the value, the entry count, then per entry a key and a typed
     * list of child nodes decoded recursively through CREATOR; the map is created only once an
     * entry is read.
     */
    protected PromotionFilter(Parcel in) {
        value = in.readString();
        int filterSize = in.readInt();
        if(filterSize > 0){
            AppLogger.debug("PromotionFilterPaecel", "filter not empty");
            for (int i = 0; i < filterSize; i++) {
                String key = in.readString();
                List<PromotionFilter> promotionFilterList = new ArrayList<>();
                in.readTypedList(promotionFilterList, PromotionFilter.CREATOR);
                if(filters == null){
                    filters = new HashMap<>();
                }
                filters.put(key,promotionFilterList);
            }
        }
    }

    public PromotionFilter(String value){
        this.value = value;
    }

    public PromotionFilter(String value, HashMap<String, List<PromotionFilter>> filters){
        this.value = value;
        this.filters = filters;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public HashMap<String, List<PromotionFilter>> getFilters() {
        return filters;
    }

    public void setFilters(HashMap<String, List<PromotionFilter>> filters) {
        this.filters = filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        if(filters != null){
            dest.writeInt(filters.size());
            // Entries are written in HashMap iteration order; the reader puts them back into a
            // map, so that order does not need to be kept.
            for(String key : filters.keySet()){
                dest.writeString(key);
                dest.writeTypedList(filters.get(key));
            }
        }else{
            dest.writeInt(0);
        }

    }

    public static final Creator<PromotionFilter> CREATOR = new Creator<PromotionFilter>() {
        @Override
        public PromotionFilter createFromParcel(Parcel in) {
            return new PromotionFilter(in);
        }

        @Override
        public PromotionFilter[] newArray(int size) {
            return new PromotionFilter[size];
        }
    };

    /**
     * Nodes are equal when values match, both maps are null or share a key set, and each key's
     * child lists are equal after sorting. equals is called on the other node's value, so that
     * value must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PromotionFilter promotionFilter = ((PromotionFilter) obj);
        if (!promotionFilter.getValue().equals(value)) {
            return false;
        }
        if (filters == null) {
            return promotionFilter.getFilters() == null;
        } else if (promotionFilter.getFilters() == null) {
            return false;
        } else {
            if (!filters.keySet().equals(promotionFilter.getFilters().keySet())) {
                return false;
            }else{
                Iterator<String> iterator = filters.keySet().iterator();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    // Sorting by compareTo lets lists holding the same nodes in another order
                    // compare equal; it reorders the stored lists of both nodes.
                    if(filters.get(key) != null && filters.get(key).size() > 1){
                        Collections.sort(filters.get(key));
                    }
                    if(promotionFilter.getFilters().get(key) != null && promotionFilter.getFilters().get(key).size()>1){
                        Collections.sort(promotionFilter.getFilters().get(key));
                    }
                    if(!filters.get(key).equals(promotionFilter.getFilters().get(key))){
                        return false;
                    }

                }
            }
            return true;
        }
    }

    @Override
    public int compareTo(PromotionFilter promotionFilter) {
        if (this.equals(promotionFilter))
            return 0;
        else
            return (this.value.compareTo(promotionFilter.getValue()));
    }

    @Override
    public PromotionFilter clone(){
        PromotionFilter promotionFilter = new PromotionFilter();
        promotionFilter.setValue(value);
        if(filters != null) {
            HashMap<String, List<PromotionFilter>> clonedFilters = new HashMap<>();
            Iterator<String> iterator = filters.keySet().iterator();
            while(iterator.hasNext()) {
                String key = iterator.next();
                List<PromotionFilter> clonedFilterValues = new ArrayList<>();
                for (PromotionFilter filterValue : filters.get(key)) {
                    clonedFilterValues.add(filterValue.clone());
                }
                clonedFilters.put(key, clonedFilterValues);
            }
            promotionFilter.setFilters(clonedFilters);
        }
        return promotionFilter;
    }

    @Override
    public String toString() {
        // Appends each non-null child list in brackets after the value, without keys; value A with
        // one key mapped to a list holding a node of value B gives A[[B]], as the list's own
        // toString adds the inner brackets.
        String promoFilterCode = value;
        if(filters != null && filters.size() > 0) {
            Iterator<String> iterator = filters.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if(filters.get(key) != null) {
                    String filterCode = String.valueOf(filters.get(key));
                    promoFilterCode = promoFilterCode + "[" + filterCode + "]";
                }
            }
        }
        return promoFilterCode;
    }
}
