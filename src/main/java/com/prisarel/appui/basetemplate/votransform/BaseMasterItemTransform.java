/*
 * Base parcelable model for one item in a templated list. It carries the item's position, story
 * type and index, section index, identity, span width, padding setting and a Rect, and lets
 * subclasses report a view type and a redirection per index. The shown subclasses extend the
 * parcel format by calling this class's Parcel constructor and writeToParcel first and then
 * handling their own fields, so the base fields lead the stream.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.appui.master.business.votransform.RedirectionType;
import com.daldelia.arvind.communication.BaseComponentArguments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseMasterItemTransform extends BaseComponentArguments {
    /**
     * Integer view-type codes. Subclasses return one from getViewType; for example,
     * BaseQuickLinkTransform gives 311 and BaseTitleAndSubTitle gives 310.
     */
    public static final int BASE_STORY_GRID_VIEW = 320;
    public static final int BASE_BLOG_STORY_VIEW = 321;
    public static final int BASE_BLOG_HEADING_VIEW = 322;
    public static final int BASE_GENERIC_TEXT_VIEW = 323;
    public static final int PADDING_VIEW = 324;
    public static final int BASE_PRODUCT_CAROUSEL_VIEW = 325;
    public static final int BASE_QUICK_LINK_VIEW = 311;
    public static final int BASE_SECTION_VIEW = 312;
    public static final int BASE_PARA_TEXT_VIEW = 313;
    public static final int BRAND_STORY = 296;
    public static final int EMPTY_SPACE = 297;
    public static final int QUICK_LINK_VIEW = 306;
    public static final int BASE_TITLE_AND_SUBTITLE = 310;
    public static final int BASE_TITLE_TEXT = 309;
    public static final int SUB_TITLE_TEXT = 308;
    public static final int TITLE_TEXT = 294;
    public static final int TOP_BAR = 295;
    public static final int NAV_TREE = 292;
    public static final int NAV_TREE_ITEM = 291;


    /**
     * String codes for story kinds; nothing in this class compares storyType against them.
     */
    public static final String STORY_VIEW = "base_story";
    public static final String NAV = "mnav";
    public static final String FAV = "fav";
    public static final String QUICK_LINK = "quicklink";
    public static final String HERO_BANNER = "hero";
    public static final String CAROUSAL = "scar";
    public static final String VIDEO = "video";
    public static final String P_CAROUSAL = "pcar";
    public static final String NEW_ARR = "new_arr_all";
    public static final String ON_SALE = "on_sale_all";
    public static final String BLOG_STORY = "bstory";
    public static final String BASE_QUICK_LINK = "ql";

    public static final int CAROUSAL_VIEW = 307;
    public static final String STORY_2 = "story";
    public static final int FOOTER_VIEW = 305;
    public static final int NEW_ARRIVAL = 304;
    public static final int STORY = 293;
    /**
     * Defaults of two columns, and a span width of 12 that getWidthAsInt falls back to.
     */
    public static final int DEFAULT_COLUMN_COUNT = 2;
    public static final int DEFAULT_SPAN_WIDTH =12;

    /**
     * With source retention, the annotation exists only at compile time and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType{}

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Position in the list. Subclasses may store it shifted, as BaseQuickLinkTransform does.
     */
    private int position ;
    private String storyType;
    private String storyIndex;
    private String sectionIndex;
    private String identity;
    private String width;

    public String getStoryType() {
        return storyType;
    }

    public void setStoryType(String storyType) {
        this.storyType = storyType;
    }

    public String getStoryIndex() {
        return storyIndex;
    }
    public String getWidth() {
        return width;
    }
    /**
     * Parses width into a span count and falls back to 12 when width is null, empty or not an
     * integer. For example, "6" gives 6 and "" gives 12. "6a" throws NumberFormatException, which
     * is swallowed, so it also gives 12. "-3" parses to -3, since no range is checked.
     */
    public int getWidthAsInt() {
        int storyWidth = DEFAULT_SPAN_WIDTH;
        if(null != width && 0 != width.length()) {
            try {
                storyWidth = Integer.parseInt(this.width);
            } catch (NumberFormatException ex) {
            }
        }
        return storyWidth;
    }
    public void setWidth(String width) {
        this.width = width;
    }
    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    /**
     * The Rect is neither written to nor read from the parcel, so it is null after an item is
     * recreated from a Parcel.
     */
    private Rect rect;

    public int getPaddingConfig() {
        return paddingConfig;
    }

    public void setPaddingConfig(int paddingConfig) {
        this.paddingConfig = paddingConfig;
    }

    private int paddingConfig;

    public void setStoryIndex(String storyIndex) {
        this.storyIndex = storyIndex;
    }

    public void setSectionIndex(String sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getSectionIndex() {
        return sectionIndex;
    }
    public String getIdentity() {
        return identity;
    }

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

    /**
     * Reads fields in exactly the order writeToParcel writes them: position, storyIndex,
     * storyType, identity, width, paddingConfig, sectionIndex. Subclasses call this first and then
     * read their own fields.
     */
    public BaseMasterItemTransform(Parcel in) {
        position = in.readInt();
        storyIndex = in.readString();
        storyType=in.readString();
        identity = in.readString();
        width = in.readString();
        paddingConfig = in.readInt();
        sectionIndex = in.readString();
    }

    /**
     * Width stays null, so getWidthAsInt returns 12. Position and paddingConfig start at 0, and
     * sectionIndex starts at "0".
     */
    public BaseMasterItemTransform(String storyIndex, String storyType, String identity) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
        this.identity =identity;
        sectionIndex ="0";
    }

    /**
     * Same as the three-argument constructor but also sets width; the argument order puts width
     * before identity.
     */
    public BaseMasterItemTransform(String storyIndex, String storyType, String width,String identity) {
        this.storyIndex = storyIndex;
        this.storyType = storyType;
        this.width = width;
        this.identity =identity;
        sectionIndex ="0";
    }

    /**
     * Must stay in step with the Parcel constructor. Values are written in a fixed sequence with
     * no field tags, so any reordering corrupts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(storyIndex);
        dest.writeString(storyType);
        dest.writeString(identity);
        dest.writeString(width);
        dest.writeInt(paddingConfig);
        dest.writeString(sectionIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Returns no redirection for any index by default; BaseQuickLinkTransform and
     * AlignedColoredText override this.
     */
    public RedirectionType getRedirectionType(int index){
        return null;
    }

    /**
     * The default view type is STORY (293) unless a subclass overrides it.
     */
    public int getViewType() {
        return STORY;
    }

}
