/*
 * Describes where a tap should lead: a type, a URL or a delimited data string, plus a title, a
 * template and a view type, all parcelled as strings. getRedirectionUrl prefers url and falls back
 * to pcmData. getPageType and getCollectionId split pcmData and read its segments.
 */
package com.prisarel.appui.master.business.votransform;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectionType implements Parcelable {

    /**
     * Every field is a nullable string, and writeString and readString carry null through a parcel
     * unchanged.
     */
    String type;
    String url;
    protected String pcmData;
    String title;
    String template;

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * Reads type, url, pcmData, title, template and viewType in the same order writeToParcel writes them.
     */
    public RedirectionType(Parcel in) {
        type=in.readString();
        url=in.readString();
        pcmData=in.readString();
        title=in.readString();
        template=in.readString();
        viewType=in.readString();

    }

    /**
     * Leaves every field null, for callers that fill them in through setters.
     */
    public RedirectionType() {
    }

    public static final Creator<RedirectionType> CREATOR = new Creator<RedirectionType>() {
        @Override
        public RedirectionType createFromParcel(Parcel in) {
            return new RedirectionType(in);
        }

        @Override
        public RedirectionType[] newArray(int size) {
            return new RedirectionType[size];
        }
    };

    /**
     * Marks the target as an external URL and leaves pcmData null.
     */
    public RedirectionType(String url) {
        this.url = url;
        this.type = "externalUrl";
    }
    /**
     * Leaves url null, so getRedirectionUrl returns pcmData for this instance.
     */
    public RedirectionType(String type, String pcmData) {
        this.type=type;
        this.pcmData=pcmData;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     * Parcelled last, after template, and the Parcel constructor also reads it last.
     */
    String viewType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(pcmData);
        dest.writeString(title);
        dest.writeString(template);
        dest.writeString(viewType);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPcmData() {
        return pcmData;
    }

    public void setPcmData(String pcmData) {
        this.pcmData = pcmData;
    }

    // pcmData is "||"-separated: page type first, then the id
    public String getCollectionId(){
        // split takes a regex, so each pipe is escaped. For example "Collection||abc" becomes
        // ["Collection","abc"] and returns "abc", while "Page||abc" or a string with no "||"
        // returns null.
        if(pcmData!=null&&pcmData.split("\\|\\|").length>1) {
            String s[] = pcmData.split("\\|\\|");
            if(s[0].equals("Collection")) {
                return s[1];
            }
        }
        return null;
    }
    public String getPageType(){
        // A string with no "||" comes back whole as a single segment, and "Page||abc" gives
        // "Page".
        if(pcmData!=null&&pcmData.split("\\|\\|").length>0)
            return pcmData.split("\\|\\|")[0];
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedirectionUrl(){
        // When url is null, pcmData is returned instead, so the data string from the two-argument
        // constructor serves as the target.
        if(url==null){
            return pcmData;
        }
        else
            return url;
    }
}
