/*
 * Holds fixed values for the base template screens: padding and image sizes, bundle and event key
 * names, the pagination page size, page and template type names, content link type names and
 * product carousel types.
 */
package com.prisarel.appui.basetemplate;

public class Constants {
    public static final int PADDING_CONFIG_ONE = 24;
    public static final int PADDING_CONFIG_TWO = 40;
    public static final int BLOGGER_IMAGE_SIZE = 60;
    public static final String ARGUMENTS = "ARGUMENTS";
    public static final String URL_REDIRECTION_EVENT = "URL_REDIRECTION_EVENT";
    public static final String TYPE = "TYPE";
    public static final String PRODUCT_LISTING_ARGS = "PRODUCT_LISTING_ARGS";
    public static final String CLOSE_EVENT = "CLOSE_EVENT";
    /**
     * Number of items requested per page when paginating.
     */
    public static final int PAGINATION_PAGE_SIZE = 20;
    public static final String BANK_PROMO_ERROR = "BANK_PROMO_ERROR";
    public static final String RETRY_BUTTON_CLICK = "RETRY_BUTTON_CLICK";
    public static final String PROCEED_WITHOUT_COUPON = "PROCEED_WITHOUT_COUPON";

    /**
     * Template names are written in mixed case, for example brandMasterTemplate and
     * BrandMasterTemplate2. They are kept exactly as written because they are plain string values.
     */
    public static class PageTypes {
        public static final String BRAND_MASTER_TEMPLATE = "brandMasterTemplate";
        public static final String CATEGORY_MASTER_TEMPLATE = "collectionMasterTemplate";
        public static final String BRAND_MASTER_TEMPLATE_TWO = "BrandMasterTemplate2";
        public static final String BRAND_MASTER_TEMPLATE_THREE = "BrandMasterTemplate3";
        public static final String BRAND_BASE_TEMPLATE = "BaseTemplate";
        public static final String PRODUCT_LIST_BANNER = "ProductListBanner";
        /**
         * These three blog page values end with a slash, unlike the other names in this class.
         */
        public static final String blogPage1 = "BlogPageI/";
        public static final String blogPage2 = "BlogPageII/";
        public static final String blogPage3 = "BlogPageIII/";
        public static final String TYPE_STYLE = "Style";
        public static final String TYPE_BRAND = "Brand";
        public static final String TYPE_COLLECTION = "Collection";

        /**
         * The content link types are all lower case. CMS_TYPE_COLLECTION has the value
         * "collection", while TYPE_COLLECTION above has "Collection", so the two differ only in
         * case.
         */
        public static final String CMS_TYPE_EXTERNAL_BLOG = "externalblog";
        public static final String CMS_TYPE_EXTERNAL_URL = "externalurl";
        public static final String CMS_TYPE_NNNOW_URL = "nnnowurl";
        public static final String CMS_TYPE_PRODUCT = "product";
        public static final String CMS_TYPE_COLLECTION = "collection";
        public static final String CMS_TYPE_BRAND = "brand";
        public static final String CMS_TYPE_SOCIAL = "social";
        public static final String CMS_TYPE_YOUTUBE = "youtubeurl";
        public static final String CMS_TYPE_LINK = "link";
        public static final String CMS_TYPE_VIDEO = "video";
        public static final String CMS_TYPE_INLINE_VIDEO = "inline_video";
        public static final String CMS_TYPE_INTERNAL_BLOG = "internalblog";
    }

    /**
     * COLLECTION has the same value as PageTypes.CMS_TYPE_COLLECTION.
     */
    public static class ProductCarouselTypes {
        public static final String COLLECTION = "collection";
        public static final String NEW_ARRIVALS = "newArrivals";
        public static final String ON_SALE = "onSale";
    }
}
