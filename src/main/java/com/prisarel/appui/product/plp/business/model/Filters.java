/*
 * Holds the filter selection of a product listing: new-arrival and on-sale flags, a list of
 * article types, and a map from filter key to chosen values. The map's raw lists may hold strings,
 * PriceRangeString or PromotionFilter items, so parcelling writes a per-key type tag that the
 * Parcel constructor reads back. clone copies the lists and equals compares them after sorting.
 */
package com.prisarel.appui.product.plp.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Filters implements Parcelable, Cloneable{
    private boolean newArrivals = false;
    private boolean onSale = false;
    private List<String> articleType = new ArrayList<>();
    /**
     * Parcelling picks a list's type tag from its first element only, so every entry of that list
     * is written as that type.
     */
    private HashMap<String, List> filterBy = new HashMap<>();


    /**
     * articleType keeps the empty list from its field initialiser; the map is stored as given.
     */
    public Filters(boolean newArrivals, boolean onSale, HashMap<String, List> filterBy){
        this.newArrivals = newArrivals;
        this.onSale = onSale;
        this.filterBy = filterBy;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    protected Filters(Parcel in) {
        this.newArrivals = in.readByte() != 0;
        this.onSale = in.readByte() != 0;
        this.articleType = in.createStringArrayList();
        int mapSize = in.readInt();
        for (int i = 0; i < mapSize; i++) {
            String key = in.readString();
            int flag = in.readInt();
            ArrayList list;
            // 0: strings, 1: price ranges, 3: promotions, anything else: empty
            switch (flag){
                case 0:list= in.createStringArrayList();
                    break;
                case 1:list =in.createTypedArrayList(PriceRangeString.CREATOR);
                    break;
                case 3:list =in.createTypedArrayList(PromotionFilter.CREATOR);
                    break;
                    default:list= new ArrayList();
            }
            filterBy.put(key, list);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.newArrivals ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onSale ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.articleType);
        dest.writeInt(this.filterBy.size());
        // Per key the layout is the key string, an int tag, then the list unless the tag is 2.
        // Example: {"size": ["M","L"]} writes "size", 0, then the two strings.
        for (String key : this.filterBy.keySet()) {
            dest.writeString(key);
            // A null or empty list is written as tag 2 with no payload and comes back as an empty
            // list, so a null list does not survive a round trip.
            if (filterBy.get(key) != null &&filterBy.get(key).size() >0 ){
                if (filterBy.get(key).get(0) instanceof String ){
                    dest.writeInt(0);
                    dest.writeStringList(this.filterBy.get(key));
                } else if (filterBy.get(key).get(0) instanceof PromotionFilter ){
                    dest.writeInt(3);
                    dest.writeTypedList(this.filterBy.get(key));
                } else {
                    dest.writeInt(1);
                    dest.writeTypedList(this.filterBy.get(key));
                }
            } else {
                dest.writeInt(2);
            }
        }
    }

    public static final Parcelable.Creator<Filters> CREATOR = new Parcelable.Creator<Filters>() {
        @Override
        public Filters createFromParcel(Parcel source) {
            return new Filters(source);
        }

        @Override
        public Filters[] newArray(int size) {
            return new Filters[size];
        }
    };

    /**
     * Builds new lists key by key. PromotionFilter items are cloned, while other items such as
     * strings and price ranges are shared with the original. Keys whose list is null are left out,
     * a null map becomes an empty one, and article types go into a fresh list.
     */
    @Override
    public Filters clone() {
        HashMap<String, List> filterBy = new HashMap<>();
        if (this.filterBy != null) {
            for (String key : this.filterBy.keySet()) {
                if (this.filterBy.get(key) != null) {
                    List newfilter = new ArrayList();
                    for (Object item : this.filterBy.get(key)){
                        if(item instanceof PromotionFilter){
                            newfilter.add(((PromotionFilter) item).clone());

                        } else {
                            newfilter.add(item);

                        }
                    }
                    filterBy.put(key, newfilter);
                }
            }
        }
        List<String> articleType = new ArrayList<>();
        articleType.addAll(this.articleType);

        Filters clonedCopy = new Filters(newArrivals, onSale, filterBy);
        clonedCopy.setArticleType(articleType);
        return clonedCopy;
    }

    public List<String> getArticleType() {
        return articleType;
    }

    public void setArticleType(List<String> articleType) {
        this.articleType = articleType;
    }

    public Filters(){
        articleType = new ArrayList<>();
        filterBy = new HashMap<>();
    }

    public HashMap<String, List> getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(HashMap<String, List> filterBy) {
        this.filterBy = filterBy;
    }

    /**
     * These boxed accessors wrap primitive fields; passing null to a setter throws
     * NullPointerException on unboxing.
     */
    public Boolean getNewArrivals() {
        return newArrivals;
    }

    public void setNewArrivals(Boolean newArrivals) {
        this.newArrivals = newArrivals;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Filters filters = (Filters) o;

        boolean isSame=false;

        // Article types and both flags must match first; on a mismatch the map loop still runs,
        // but the result stays false.
        if ((articleType != null ? articleType.equals(filters.articleType) : filters.articleType == null) && (newArrivals == filters.getNewArrivals()))
            isSame=true;

        if (isSame && onSale == filters.getOnSale())
            isSame=true;
        else
            isSame=false;

        if (filterBy != null && filterBy.size() != 0) {

            // The key sets must be identical. For each key the other list must be non-null and
            // non-empty. Both lists are then sorted in place, so equals reorders both objects'
            // lists, and the elements must be mutually comparable. Example: ["L","M"] equals
            // ["M","L"] after sorting.
            if(filterBy.keySet().equals(filters.filterBy.keySet())){

                for (String key : filterBy.keySet()) {

                    if(filters.getFilterBy()!= null && filters.filterBy.get(key)!=null && filters.filterBy.get(key).size()>0) {

                        Collections.sort(filters.filterBy.get(key));
                        Collections.sort(filterBy.get(key));

                        if(isSame && filters.filterBy.get(key).equals(filterBy.get(key)))
                            isSame=true;
                        else
                            isSame=false;

                    } else{
                        isSame=false;
                    }
                }

            }else
                isSame=false;
        } else if(filters.filterBy != null && filters.filterBy.size()!=0){
            return false;
        }


        return isSame;
    }

    @Override
    public int hashCode() {
        // Only the map feeds the hash, so selections that differ only in flags or article types
        // share a hash.
        return filterBy != null ? filterBy.hashCode() : 0;
    }

    /**
     * Returns true once a key has a non-empty list, an article type exists, or either flag is set.
     * A map whose lists are all empty counts as nothing selected.
     */
    public boolean isAnyFilterSelected() {
        if (filterBy != null && filterBy.size() != 0) {
            for (String key : filterBy.keySet()) {
                if (filterBy.get(key) != null && filterBy.get(key).size()>0) {
                    return true;
                }
            }
        }
        if (articleType != null && articleType.size() > 0) {
            return true;
        }

        if (newArrivals) return  true;
        if (onSale) return  true;
        return false;
    }
}
