/*
 * Extends the story item with blog data: a blogger image, a date and a name, plus int settings for
 * several visibilities and the description gravity. The inherited story fields are parceled by
 * super first, and this class appends its own after them. getViewType replaces the story layout
 * with BASE_BLOG_STORY_VIEW, so the same story data reaches a blog-styled row.
 */
package com.prisarel.appui.basetemplate.votransform;

import android.os.Parcel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlogStoryTransform extends MasterStoryTransform{

    MasterImage bloggerImage;

    ColoredText date;
    ColoredText bloggerName;

    int dateVisibility;
    int bloggerNameVisibility;
    int dividerVisibility;
    int bloggerImageVisiblity;
    /**
     * Stored as an int and parceled unchanged. This class enforces no set of allowed values.
     */
    int descriptionGravity;
    int shareButtonVisibility;



    public BlogStoryTransform(String id, String lang, String type) {
        super(id, lang, type);
    }

    public BlogStoryTransform(String id, String lang, String type, String adType) {
        super(id, lang, type,adType);
    }


    /**
     * Reads in exactly the order writeToParcel writes: date, name, three visibilities, then
     * bloggerImage, then image visibility, share button and gravity. The image sits in the middle
     * of the stream, not first as the field declarations suggest. A new field must go into the
     * same spot on both sides.
     */
    protected BlogStoryTransform(Parcel in) {
        super(in);
        date = in.readParcelable(ColoredText.class.getClassLoader());
        bloggerName = in.readParcelable(ColoredText.class.getClassLoader());
        dateVisibility=in.readInt();
        bloggerNameVisibility=in.readInt();
        dividerVisibility=in.readInt();
        bloggerImage = in.readParcelable(MasterImage.class.getClassLoader());
        bloggerImageVisiblity=in.readInt();
        shareButtonVisibility=in.readInt();
        descriptionGravity=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(date, flags);
        dest.writeParcelable(bloggerName, flags);
        dest.writeInt(dateVisibility);
        dest.writeInt(bloggerNameVisibility);
        dest.writeInt(dividerVisibility);
        dest.writeParcelable(bloggerImage, flags);
        dest.writeInt(bloggerImageVisiblity);
        dest.writeInt(shareButtonVisibility);
        dest.writeInt(descriptionGravity);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Typed to this class, so unparceling through it yields a BlogStoryTransform with the blog
     * fields filled, not the parent type.
     */
    public static final Creator<BlogStoryTransform> CREATOR = new Creator<BlogStoryTransform>() {
        @Override
        public BlogStoryTransform createFromParcel(Parcel in) {
            return new BlogStoryTransform(in);
        }

        @Override
        public BlogStoryTransform[] newArray(int size) {
            return new BlogStoryTransform[size];
        }
    };

    @Override
    public int getViewType() {
        return BASE_BLOG_STORY_VIEW;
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

    public int getDividerVisibility() {
        return dividerVisibility;
    }

    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
    }

    public int getBloggerImageVisiblity() {
        return bloggerImageVisiblity;
    }

    public void setBloggerImageVisiblity(int bloggerImageVisiblity) {
        this.bloggerImageVisiblity = bloggerImageVisiblity;
    }

    public int getDescriptionGravity() {
        return descriptionGravity;
    }

    public void setDescriptionGravity(int descriptionGravity) {
        this.descriptionGravity = descriptionGravity;
    }

    public int getShareButtonVisibility() {
        return shareButtonVisibility;
    }

    public void setShareButtonVisibility(int shareButtonVisibility) {
        this.shareButtonVisibility = shareButtonVisibility;
    }

    /**
     * Marker annotation with source retention and no members. It is dropped at compile time and
     * has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextGravity {

    }
}
