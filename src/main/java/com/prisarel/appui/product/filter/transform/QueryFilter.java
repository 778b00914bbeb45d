/*
 * Free-text or phone-number filter item that keeps the typed query, validation settings (a
 * compiled Pattern, a minimum count, error and empty messages) and an optional
 * PhoneInputTransform. A layout code chooses between the TEXT and PHONE_NUMBER inputs. All of
 * these are parcelled after the base fields, and clear empties both the query and the phone input.
 */
package com.prisarel.appui.product.filter.transform;

import android.os.Parcel;

import com.daldelia.arvind.business.i18n.transforms.PhoneInputTransform;

import java.util.regex.Pattern;

public class QueryFilter extends FilterItemBaseTransform {

    /**
     * Layout codes stored in type and exposed through getLayout and setLayout.
     */
    public static final int TEXT = 2;
    public static final String CUSTOMER_PHONE_NUMBER = "customerPhoneNumber";
    public static final int PHONE_NUMBER = 1;

    private String query;
    private String subType;
    private String errorMessage;
    private String emptyMessage;
    private Pattern regex;
    private int minCount;
    private int type;
    private PhoneInputTransform phoneInputTransform;

    public QueryFilter(String subType) {
        super();
        this.subType = subType;
        filterType = QUERY_FILTER;
    }

    protected QueryFilter(Parcel in) {
        super(in);
        query = in.readString();
        subType = in.readString();
        minCount = in.readInt();
        type = in.readInt();
        errorMessage = in.readString();
        emptyMessage = in.readString();
        // The Pattern travels as a Serializable, which Pattern implements; a null regex is written
        // and read back as null.
        regex = (Pattern) in.readSerializable();
        phoneInputTransform = in.readParcelable(PhoneInputTransform.class.getClassLoader());
    }

    public static final Creator<QueryFilter> CREATOR = new Creator<QueryFilter>() {
        @Override
        public QueryFilter createFromParcel(Parcel in) {
            return new QueryFilter(in);
        }

        @Override
        public QueryFilter[] newArray(int size) {
            return new QueryFilter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(query);
        dest.writeString(subType);
        dest.writeInt(minCount);
        dest.writeInt(type);
        dest.writeString(errorMessage);
        dest.writeString(emptyMessage);
        dest.writeSerializable(regex);
        dest.writeParcelable(phoneInputTransform, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public Pattern getRegex() {
        return regex;
    }

    public void setRegex(Pattern regex) {
        this.regex = regex;
    }

    /**
     * Returns the type field, which as an int field defaults to 0 until setLayout runs.
     */
    public int getLayout() {
        return type;
    }

    public PhoneInputTransform getPhoneInputTransform() {
        return phoneInputTransform;
    }

    public void setPhoneInputTransform(PhoneInputTransform phoneInputTransform) {
        this.phoneInputTransform = phoneInputTransform;
    }

    public void setLayout(int type) {
        this.type = type;
    }

    @Override
    public void clear() {
        // Resets selection and sets query to an empty string rather than null; the phone input, if
        // present, is emptied and marked invalid. Validation settings and the layout are kept.
        super.clear();
        query = "";
        if(phoneInputTransform!=null){
            phoneInputTransform.setValue("");
            phoneInputTransform.setValid(false);
        }
    }

    @Override
    public String getId() {
        // Joins query, subType and a trailing space; e.g. query "123" with subType
        // CUSTOMER_PHONE_NUMBER gives "123customerPhoneNumber ".
        return query + subType+" ";
    }

    @Override
    public void recycle() {
        // Unlike clear, leaves query null and keeps subType, the validation settings and the phone
        // input.
        super.recycle();
        query = null;
    }
}
