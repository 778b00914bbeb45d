/*
 * Carries the display data for a blog heading row (a blogger image, a date, a blogger name and two
 * int visibility flags) and moves it between Android components through a Parcel. Callers build it
 * through the parent with id, lang and type (and optionally adType), then fill it with the
 * setters. writeToParcel and the Parcel constructor, reached through CREATOR, rebuild an object
 * with the same field values. getViewType returns BASE_BLOG_HEADING_VIEW, which lets a list pick
 * the layout for this item.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

public class BlogHeadingTransform  extends BaseMasterItemTransform {


    MasterImage bloggerImage;

    ColoredText date;
    ColoredText bloggerName;

    /**
     * Visibility flags are plain ints that are neither checked nor mapped here. Whatever a caller
     * sets is stored and parceled unchanged.
     */
    int dateVisibility;
    int bloggerNameVisibility;



    public BlogHeadingTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    public BlogHeadingTransform(String id, String lang, String type, String adType) {
        super(id, lang, type,adType);
    }

    /**
     * Reads the parent's fields first, then bloggerImage, date, bloggerName and both visibility
     * flags, in the same order writeToParcel writes them. Changing only one side misaligns the stream.
     */
    protected BlogHeadingTransform(Parcel in) {
        super(in);
        bloggerImage = in.readParcelable(MasterImage.class.getClassLoader());
        date = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerName = in.readParcelable(ColoredText.class.getClassLoader());
        dateVisibility = in.readInt();
        bloggerNameVisibility = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(bloggerImage, flags);
        dest.writeParcelable(date, flags);
        dest.writeParcelable(bloggerName, flags);
        dest.writeInt(dateVisibility);
        dest.writeInt(bloggerNameVisibility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling. newArray only sizes the array,
     * and its slots start out null.
     */
    public static final Creator<BlogHeadingTransform> CREATOR = new Creator<BlogHeadingTransform>() {
        @Override
        public BlogHeadingTransform createFromParcel(Parcel in) {
            return new BlogHeadingTransform(in);
        }

        @Override
        public BlogHeadingTransform[] newArray(int size) {
            return new BlogHeadingTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return BASE_BLOG_HEADING_VIEW;
    }


    public MasterImage getBloggerImage() {
        return bloggerImage;
    }

    public void setBloggerImage(MasterImage bloggerImage) {
        this.bloggerImage = bloggerImage;
    }

    public ColoredText getDate() {
        return date;
    }

    public void setDate(ColoredText date) {
        this.date = date;
    }

    public ColoredText getBloggerName() {
        return bloggerName;
    }

    public void setBloggerName(ColoredText bloggerName) {
        this.bloggerName = bloggerName;
    }

    public int getDateVisibility() {
        return dateVisibility;
    }

    public void setDateVisibility(int dateVisibility) {
        this.dateVisibility = dateVisibility;
    }

    public int getBloggerNameVisibility() {
        return bloggerNameVisibility;
    }

    public void setBloggerNameVisibility(int bloggerNameVisibility) {
        this.bloggerNameVisibility = bloggerNameVisibility;
    }

}
