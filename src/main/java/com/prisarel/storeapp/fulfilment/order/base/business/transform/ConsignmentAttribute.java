/*
 * A mutable value object for one cell in a consignment's attribute grid. The cell type codes below
 * select how a cell is treated, and up to three content strings and two column names carry its
 * data. Flags, a text colour, spannables, media paths and a hold error body adjust its
 * presentation. The shorter constructors delegate to the longer ones and fill the missing strings
 * with empty text or with columnName.
 */
package com.prisarel.storeapp.fulfilment.order.base.business.transform;

import android.text.SpannableStringBuilder;

import com.prisarel.storeapp.fulfilment.order.base.business.modal.HoldErrorBody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConsignmentAttribute {
    /**
     * Cell type codes stored in type. The values are not contiguous: no constant here uses 10–15,
     * 17 or 26–31, so a new code has to be checked against every existing one to keep it unique.
     */
    public static final int ATTRIBUTE = 1;
    public static final int TIME_COUNTER = 2;
    public static final int LINK = 3;
    public static final int HEADER = 4;
    public static final int TWO_BUTTON = 5;
    public static final int PRICE = 6;
    public static final int PHONE = 7;
    public static final int TRACK = 8;
    public static final int COLOR_AND_SIZE = 9;
    public static final int REASSIGN = 16;
    public final static int ORDER_ATTRIBUTE = 18;
    public static final int ON_HOLD = 19;
    public static final int ENTER_INVOICE_NO = 20;
    public static final int IMAGE_THUMBNAIL = 21;
    public static final int RETURN_ACTION_BUTTON = 22;
    public static final int DAD_VIEW_TYPE = 23;
    public static final int ORDER_ON_WAITING_FOR_VIEW_TYPE = 24;
    public static final int IMAGE = 25;
    public static final int ERROR_VIEW_TYPE = 32;
    public static final String TRACK_EVENT = "TRACK_EVENT";
    /**
     * Number of grid columns the cell asks for, which stays 0 until setSpanCount is called.
     * ConsignmentAttributesView reads a span count for each item through its adapter and caps it
     * at the grid's span count.
     */
    private int spanCount;
    private String content;
    private String contentTwo;
    private String contentThree;
    /**
     * Holds one of the cell type codes above. Every constructor sets it, and setType can replace
     * it later.
     */
    private int type;
    private String columnName;
    private String columnNameTwo;
    /**
     * Left null by the five-argument constructor; the shorter convenience constructors set it to
     * columnName.
     */
    private String displayName;
    private int textColor;
    private boolean isExpectedByShowBackground;
    private String backgroundField;
    private boolean isCurrentDateOlder;
    private boolean isShowReturnActionBtn;
    /**
     * Styled text, set only by the SpannableStringBuilder constructor and with no setter, so cells
     * built any other way return null from getContentSpannable.
     */
    private SpannableStringBuilder contentSpannable;
    private boolean canCopy;
    private SpannableStringBuilder displyNameSpannable;
    private boolean priceDetailsVisibility = false;
    private String returnStatusColorCode;
    private String thumbnailVideoImagePath;
    private String videoPath;
    private boolean showRecord;
    private HoldErrorBody holdErrorBody;

    /**
     * Base constructor: displayName, contentThree and every optional field keep their defaults of
     * null, 0 or false.
     */
    public ConsignmentAttribute(String content, String contentTwo, int type, String columnName, String columnNameTwo) {
        this.content = content;
        this.contentTwo = contentTwo;
        this.type = type;
        this.columnName = columnName;
        this.columnNameTwo = columnNameTwo;
    }

    public ConsignmentAttribute(String content, String contentTwo, int type, String columnName, String columnNameTwo, String display_name) {
        this.content = content;
        this.contentTwo = contentTwo;
        this.type = type;
        this.columnName = columnName;
        this.columnNameTwo = columnNameTwo;
        this.displayName = display_name;
    }

    /**
     * The only constructor that sets contentThree at construction; the five-argument convenience
     * constructor delegates here.
     */
    public ConsignmentAttribute(String content, String contentTwo, int type, String columnName, String columnNameTwo, String display_name, String contentThree) {
        this.content = content;
        this.contentTwo = contentTwo;
        this.type = type;
        this.columnName = columnName;
        this.columnNameTwo = columnNameTwo;
        this.displayName = display_name;
        this.contentThree = contentThree;
    }

    public boolean isShowRecord() {
        return showRecord;
    }

    public void setShowRecord(boolean showRecord) {
        this.showRecord = showRecord;
    }

    public HoldErrorBody getHoldErrorBody() {
        return holdErrorBody;
    }

    public void setHoldErrorBody(HoldErrorBody holdErrorBody) {
        this.holdErrorBody = holdErrorBody;
    }

    /**
     * Builds a cell whose text lives in the spannable. content, contentTwo and columnNameTwo are
     * empty strings and displayName copies columnName, so getContent returns an empty string and
     * the text can only be read through getContentSpannable.
     */
    public ConsignmentAttribute(SpannableStringBuilder content, int type, String columnName, int textColor) {
        this("","", type,columnName, "",columnName);
        this.textColor = textColor;
        this.contentSpannable = content;
    }

    /**
     * Single-value cell: contentTwo and columnNameTwo become empty strings and displayName copies
     * columnName. For example, ("5", ATTRIBUTE, "Qty") gives content "5", with columnName and
     * displayName both "Qty".
     */
    public ConsignmentAttribute(String content, int type, String columnName) {
        this(content,"", type,columnName, "",columnName);
    }

    /**
     * contentTwo is passed twice, so it is stored both as the second content and as columnNameTwo;
     * displayName again copies columnName.
     */
    public ConsignmentAttribute(String content, int type, String columnName, String contentTwo) {
        this(content, contentTwo, type,columnName, contentTwo,columnName);
    }

    /**
     * Same as the four-argument form, with contentThree added through the seven-argument
     * constructor.
     */
    public ConsignmentAttribute(String content, int type, String columnName, String contentTwo, String contentThree) {
        this(content, contentTwo, type,columnName, contentTwo,columnName, contentThree);
    }

    /**
     * Like the three-argument form, but then sets textColor, which otherwise stays 0.
     */
    public ConsignmentAttribute(String content, int type, String columnName, int textColor) {
        this(content, "", type, columnName, "",columnName);
        this.textColor = textColor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTwo() {
        return contentTwo;
    }

    public void setContentTwo(String contentTwo) {
        this.contentTwo = contentTwo;
    }

    public String getContentThree() {
        return contentThree;
    }

    public void setContentThree(String contentThree) {
        this.contentThree = contentThree;
    }

    public int getType() {
        return type;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getColumnNameTwo() {
        return columnNameTwo;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isExpectedByShowBackground() {
        return isExpectedByShowBackground;
    }

    public void setExpectedByShowBackground(boolean expectedByShowBackground) {
        isExpectedByShowBackground = expectedByShowBackground;
    }

    public String getBackgroundField() {
        return backgroundField;
    }

    public void setBackgroundField(String backgroundField) {
        this.backgroundField = backgroundField;
    }

    public boolean isCurrentDateOlder() {
        return isCurrentDateOlder;
    }

    public void setCurrentDateOlder(boolean currentDateOlder) {
        isCurrentDateOlder = currentDateOlder;
    }

    public boolean isShowReturnActionBtn() {
        return isShowReturnActionBtn;
    }

    public void setShowReturnActionBtn(boolean showReturnActionBtn) {
        isShowReturnActionBtn = showReturnActionBtn;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public boolean isCanCopy() {
        return canCopy;
    }

    public void setCanCopy(boolean canCopy) {
        this.canCopy = canCopy;
    }

    public SpannableStringBuilder getDisplyNameSpannable() {
        return displyNameSpannable;
    }

    public void setDisplyNameSpannable(SpannableStringBuilder displyNameSpannable) {
        this.displyNameSpannable = displyNameSpannable;
    }

    public boolean isPriceDetailsVisibility() {
        return priceDetailsVisibility;
    }

    public void setPriceDetailsVisibility(boolean priceDetailsVisibility) {
        this.priceDetailsVisibility = priceDetailsVisibility;
    }

    public String getReturnStatusColorCode() {
        return returnStatusColorCode;
    }

    public void setReturnStatusColorCode(String returnStatusColorCode) {
        this.returnStatusColorCode = returnStatusColorCode;
    }

    public String getThumbnailVideoImagePath() {
        return thumbnailVideoImagePath;
    }

    public void setThumbnailVideoImagePath(String thumbnailVideoImagePath) {
        this.thumbnailVideoImagePath = thumbnailVideoImagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * A source-only annotation with no members; it is not retained at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CellType {
    }

}
