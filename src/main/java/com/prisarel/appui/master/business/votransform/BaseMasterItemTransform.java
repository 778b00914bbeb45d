/*
 * Base view object for master-screen list items, carrying a story index, a story type and a list
 * position. It parcels these three fields so that subclasses can append their own after them.
 * getViewType returns one of the integer constants, which callers use to pick a layout, and
 * subclasses override it and getRedirectionType. The parcel order is position, storyIndex,
 * storyType. Subclass constructors call super(in) first and their writeToParcel calls super first,
 * which keeps reads and writes in step.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseMasterItemTransform extends BaseComponentArguments {

    /**
     * Distinct integer view types returned by the getViewType overrides; each must stay unique so
     * that items of different kinds are told apart.
     */
    public static final int NAV_TREE_ITEM = 291;
    public static final int NAV_TREE = 292;
    public static final int STORY = 293;
    public static final int TITLE_TEXT = 294;
    public static final int TOP_BAR = 295;
    public static final int BRAND_STORY = 296;
    public static final int EMPTY_SPACE = 297;
    public static final int FOOTER_VIEW = 305;

    public static final int CAROUSAL_VIEW = 307;
    public static final int SUB_TITLE_TEXT = 308;
    public static final int NEW_ARRIVAL = 304;
    public static final int QUICK_LINK = 306;
    /**
     * String labels for story kinds; this class never reads them and only stores whatever
     * storyType the caller passes.
     */
    public static final String YOUTUBE_STORY = "youtube";
    public static final String STORY_VID = "story_vid";
    public static final String BANNER = "ban";
    public static final String NAV = "nav";
    public static final String FAV = "fav";
    public static final String NEW_ARR = "new_arr_all";
    public static final String ON_SALE = "on_sale_all";
    public static final String BANNER_CAROUSAL_STORY = "banner";
    public static final String QUICK_LINK_STORY = "quick";
    public static final String HERO_BANNER = "hero";
    public static final String PRIMARY_STORY = "prim";
    public static final String SECONDARY_STORY = "sec";
    public static final String TERTIARY_STORY = "ter";
    private final String storyType;
    private final String storyIndex;

    /**
     * Base items report STORY unless a subclass overrides this.
     */
    @ViewType
    public int getViewType(){
        return STORY;
    };

    /**
     * Source-retention marker discarded at compile time; it only tags getViewType's return value
     * for readers and tools.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType{}

    /**
     * Not final and not set by the String constructor, so it stays 0 until setPosition is called.
     */
    private int position;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side means
     * changing the other and every subclass, whose fields follow these three in the parcel.
     */
    public BaseMasterItemTransform(Parcel in) {
        position = in.readInt();
        storyIndex= in.readString();
        storyType = in.readString();
    }

    /**
     * Always rebuilds a plain base item, so each subclass that must come back as its own type
     * declares its own CREATOR.
     */
    public static final Parcelable.Creator<BaseMasterItemTransform> CREATOR = new Parcelable.Creator<BaseMasterItemTransform>() {
        @Override
        public BaseMasterItemTransform createFromParcel(Parcel in) {
            return new BaseMasterItemTransform(in);
        }

        @Override
        public BaseMasterItemTransform[] newArray(int size) {
            return new BaseMasterItemTransform[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getStoryType() {
        return storyType;
    }

    public String getStoryIndex() {
        return storyIndex;
    }

    /**
     * position is left at 0 here.
     */
    public BaseMasterItemTransform(String storyIndex, String storyType) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(storyIndex);
        dest.writeString(storyType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base items have no redirection at any index; subclasses holding redirection lists override
     * this.
     */
    public RedirectionType getRedirectionType(int position){
        return null;
    }


}
