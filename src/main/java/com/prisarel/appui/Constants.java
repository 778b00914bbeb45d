/*
 * Holds the app's shared constants in one non-instantiable final class: a page size, response
 * codes, a filter limit, analytics event names, screen and navigation keys, route paths, filter
 * type keys, a phone-number pattern and month strings. Most values are compile-time string or int
 * literals. Three fields instead read string resources through CoreLib.getAppContext() when the
 * class is first initialized, so the app context must already be available before any member of
 * this class is touched. Those resource-backed values are resolved once and keep that text for the
 * life of the process.
 */
package com.prisarel.appui;

import com.daldelia.arvind.CoreLib;

/**
 * Application Constants
 */
public final class Constants {

    /**
     * Page size used for paged lists; at 20 items per page, a list of 45 items spans three pages
     * (20 + 20 + 5).
     */
    public static final int ITEMS_PER_PAGE = 20;
    /**
     * Both codes are declared in one statement; 0 marks a failed map response and 1 a successful
     * one, so callers comparing against a raw int must use these exact values.
     */
    public static final int
            MAP_RESPONSE_FAILURE = 0,
            MAP_RESPONSE_SUCCESS = 1;

    /**
     * Upper bound of 20 on how many colour entries a filter may hold.
     */
    public static final int MAX_COLORS_IN_FILTER = 20;

    //Authentication
    public static final String LOGIN_A_CUSTOMER = CoreLib.getAppContext().getString(R.string.login_customer);

    //Events
    public static String CLICK = "click";
    /**
     * Home-screen keys compared as plain strings, so the value text, not the field name, is what
     * must match.
     */
    public static final String CUSTOMER_HOME = "CUSTOMER";
    public static final String CUSTOMER_BAG_HOME = "CUSTOMER_BAG";

    /**
     * The value is the literal "LOGIN_A_CUSTOMER", which is unrelated to the resource-backed
     * LOGIN_A_CUSTOMER field above it.
     */
    public static final String CUSTOMER_LOGIN_HOME = "LOGIN_A_CUSTOMER";
    /**
     * Shares the value "LOGOUT" with LOGOUT_HOME, so an equals() check cannot tell these two keys
     * apart.
     */
    public static final String CUSTOMER_LOGOUT_HOME = "LOGOUT";
    /**
     * Read from a string resource at class initialization, unlike BAG_F, which is the fixed
     * literal "bag".
     */
    public static final String BAG = CoreLib.getAppContext().getString(R.string.customer_bag);

    /**
     * Template names; BRAND_MASTER_BASE is "BaseTemplate" while the numbered variants append 2 and
     * 3 to "BrandMasterTemplate".
     */
    public static final String BRAND_MASTER_ONE = "BrandMasterTemplate";
    public static final String BRAND_MASTER_BASE = "BaseTemplate";
    public static final String BRAND_MASTER_TWO = "BrandMasterTemplate2";
    public static final String BRAND_MASTER_THREE = "BrandMasterTemplate3";
    /**
     * Home-type keys are lower-case with underscores, separate from the template names above.
     */
    public static final String HOME_TYPE_BRAND_MASTER = "brand_master";
    public static final String HOME_TYPE_BRAND_MASTER_2 = "brand_master_2";

    //bottom nav bar
    public static final String STORE_TAB_HOME = "STORE";
    /**
     * Bottom-navigation tab keys; the value here is "FULFIL", so any code matching this tab must
     * use that exact spelling.
     */
    public static final String FULFILL_HOME_TAB = "FULFIL";
    public static final String ORDER_HOME_TAB = "ORDER";
    public static final String PROFILE = "PROFILE";
    public static final String SEARCH_HOME = "SEARCH";
    public static final String TRACK_HOME = "TRACK";
    /**
     * Short address-related keys; ADD_ADD_API_FAIL keeps its mixed case in the value.
     */
    public static final String ADD_ADD = "add_add";
    public static final String CHANGE_ADD = "change_add";
    public static final String CHNG_ADD__CLICK = "chng_add__click";
    public static final String ADD_ADD_API_FAIL = "Add_add_API_Fail";
    /**
     * Three loyalty keys that differ only by suffix: a plain key, an event key and a failure key.
     */
    public static final String LOYALTY_EARNED = "LOYALTY_EARNED";
    public static final String LOYALTY_EARNED_EVENT = "LOYALTY_EARNED_EVENT";
    public static final String LOYALTY_EARNED_FAIL = "LOYALTY_EARNED_FAIL";

    public static final String CHANGE_PASSWORD = "CHANGE_PASSWORD";
    /**
     * Format string with one %s placeholder; String.format(CONTACT_US_EMAIL_SUBJECT, v) puts v
     * right after "v " inside the square brackets.
     */
    public static final String CONTACT_US_EMAIL_SUBJECT = "shopapp.example - Android [v %s] : Feedback";
    public static final String FAQ_MENU = "faq_menu";
    /**
     * Ends with an underscore, so appending a suffix such as "3" gives "faq_3".
     */
    public static final String FAQ = "faq_";
    /**
     * Key for a zero-results case; the value starts with the digit 0.
     */
    public static final String ZERO_RES = "0_res";
    public static final String LANGUAGE_SWITCH = "switch_language";

    //region GA Page level events
    // home
    public static final String WHATS_NEW = "whats_new";

    //reports-home
    public static final String ORDER = "order";
    /**
     * Report-section keys; RETURN and RETURN_RTO are upper-case, while the others are lower-case.
     */
    public static final String DELV_CHARGE = "delv_charge";
    public static final String RETURN = "RETURN";
    public static final String RETURN_RTO = "RETURN_RTO";
    public static final String NAV_ORDER = "nav_order";
    public static final String NAV_FULFIL = "nav_fulfil";
    public static final String NAV_STORE = "nav_store";
    public static final String CHECKOUT = "checkout";
    public static final String CHECKOUT_CARD = "checkout_card";
    public static final String CONTACT_SUPPORT = "contact_support";
    public static final String LOGOUT = "logout";
    public static final String ORDER_CONFIRM = "order_confirm";

    /**
     * Bag keys share the "bag" prefix and use a double underscore before the action part.
     */
    public static final String BAG_F = "bag";
    public static final String BAG_PN_ADD = "bag__pn_add";
    public static final String BAG_PN_EDIT = "bag__pn_edit";

    public static final String LOGIN = "login";
    public static final String CONTACT_SUPP = "contact_supp";
    /**
     * Value keeps mixed case exactly as written.
     */
    public static final String RETURNS_RTO_MANUAL_AWB_CLICK = "Returns_RTO_Manual_AWB_Click";

    /**
     * Keys for the active and inactive states of a call-to-action.
     */
    public static final String CTA_ACTIVE = "CTA_ACTIVE";
    public static final String CTA_INACTIVE = "CTA_INACTIVE";
    //endregion

    //Actions
    public static final String ACTION = "ACTION";
    /**
     * Action event keys; VIDEO_CLICK_EVENT is the only lower-case value among them.
     */
    public static final String MASTER_CLICK_EVENT = "MASTER_CLICK_EVENT";
    public static final String MORE_MENU_CLICK_EVENT = "MORE_MENU_CLICK_EVENT";
    public static final String VIDEO_CLICK_EVENT = "video_click_event";

    //HOME
    public static final String CHECKOUT_HOME = "CHECKOUT";
    /**
     * Home-screen keys, which are also usable as screen identifiers; some values differ from their
     * field names, such as SHOP_ALL_HOME ("SHOP_ALL_OF"), and the value is what gets compared.
     */
    public static final String INVENTORY = "INVENTORY";
    public static final String MISSED_ORDERS_HOME = "MISSED_ORDERS";
    public static final String REJECTED_ORDERS_HOME = "REJECTED_ORDERS";
    public static final String TRAINING_VIDEOS_HOME = "TRAINING_VIDEOS";
    public static final String ORDERS_ON_HOLD = "ORDERS_ON_HOLD";
    public static final String SHOW_MORE_PRODUCTS_HOME = "SHOW_MORE_PRODUCTS";
    public static final String HELP_HOME = "HELP";
    /**
     * The value text, "FULFILLLED_ORDERS", is the string that must be matched, not the field name.
     */
    public static final String FULLFILLED_ORDERS_HOME = "FULFILLLED_ORDERS";
    public static final String SHOP_THIS_STORE_HOME = "SHOP_THIS_STORE";
    public static final String WHATS_NEW_HOME = "WHATS_NEW";
    public static final String ORDERS_HOME = "ORDERS";
    public static final String FIND_SIMILAR_HOME = "FIND_SIMILAR_PRODUCTS";
    public static final String FIND_DIFFERENT_HOME = "FIND_DIFFERENT";
    public static final String REVERSE_HOME = "REVERSE_RETURN";
    public static final String SHOP_ALL_HOME = "SHOP_ALL_OF";
    /**
     * Same value as CUSTOMER_LOGOUT_HOME, so both resolve to the same key.
     */
    public static final String LOGOUT_HOME = "LOGOUT";
    public static final String ALREADY_SELECTED_HOME = "ALREADY_SELECTED";
    public static final String ASSIGNED_TO_STORE_HOME = "ASSIGNED_TO_THIS_STORE";
    public static final String ORDER_PLACED_BY_HOME = "ORDER_PLACED_BY_THIS_STORE";
    public static final String STORE_OPTIONS_HOME = "STORE_OPTIONS";
    public static final String DELIVERED_NOT_PROCESSED = "DELIVERED_NOT_PROCESSED";
    public static final String LEADER_BOARD_AGENT = "LEADER_BOARD_AGENT";
    public static final String LEADER_BOARD_STORE = "LEADER_BOARD_STORE";
    public static final String SEARCH_BY_STYLE_HOME = "SEARCH_BY_STYLE";
    public static final String CONTACT_SUPPORT_HOME = "CONTACT_SUPPORT";
    public static final String CHANGE_ADDRESS = "CHANGE_ADDRESS";
    public static final String SORT_LIST = "SORT_LIST";
    /**
     * Key for passing product-listing arguments.
     */
    public static final String PRODUCT_LISTING_ARGS = "PRODUCT_LISTING_ARGS";
    public static final String DELIVERY_BY_STORE = "DELIVERY_BY_STORE";
    public static final String UPCOMING = "UPCOMING";
    /**
     * Generic DATA and TYPE keys; they are short and generic, so their meaning depends on the
     * context where they are read.
     */
    public static final String DATA = "DATA";
    public static final String TYPE = "TYPE";

    //Print
    public static final String PRINT_OPEN = "print__open";
    /**
     * Print actions use a "print__" prefix with a double underscore; CEMAIL and SEMAIL are two
     * separate email targets.
     */
    public static final String PRINT_DIRECTLY = "print__directly";
    public static final String PRINT_CEMAIL = "print__cemail";
    public static final String PRINT_SEMAIL = "print__semail";

    //Confimation
    public static final String REV_RTO = "rev_rto";
    /**
     * Confirmation keys, all with the "rev_" prefix.
     */
    public static final String REV_MANUAL = "rev_manual";
    public static final String REV_RET = "rev_ret";
    public static final String REV_CAM = "rev_cam";

    //Routes
    public static final String ROUTE_CHECKOUT = "/checkout";
    /**
     * Route paths start with a slash and hold no parameters.
     */
    public static final String ROUTE_CONTACT_US = "/contactus";
    public static final String ROUTE_MYBAG = "/mybag";
    public static final String ROUTE_PRODUCTS = "/products";
    public static final String ROUTE_SEARCH = "/search";

    //Checkout
    public static final String NEW_AT_STORE = "What's new @ ";
    /**
     * Address-page and address-search keys; the __CLICK values end in "__click", while the __VIEW
     * values carry no suffix.
     */
    public static final String ADPG_RMVAD__CLICK = "Adpg_rmvad__click";
    public static final String ADPG_EDAD__CLICK = "Adpg_edad__click";
    public static final String ADPG_ADAD__CLICK = "Adpg_adad__click";
    public static final String ADPG__VIEW = "Adpg";
    public static final String ADPG_SLCTAD__CLICK = "Adpg_slctad__click";
    public static final String ADSCH_PAGE__VIEW = "Adsch_page";
    public static final String ADSCH_LCTME__CLICK = "Adsch_lctme__click";
    public static final String ADSCH_ADENTR__VIEW = "Adsch_adentr";
    public static final String ADSCH_SVAD__CLICK = "Adsch_svad__click";
    public static final String ADSCH_ADSCFL__VIEW = "Adsch_adscfl";
    public static final String ADSCH_CNFMLOC__CLICK = "Adsch_cnfmloc__click";
    /**
     * Checkout step keys, with the "checkout_" prefix.
     */
    public static final String CHECKOUT_DEL = "checkout_del";
    public static final String CHECKOUT_PAY = "checkout_pay";
    public static final String CHECKOUT_NETB = "checkout_netb";
    public static final String APPLY_PROMO = "apply_promo";
    /**
     * Delivery-option click keys; CHECKOUT__DEL_TODAY__CLICK is the only one whose value has a
     * double underscore after "checkout".
     */
    public static final String CHECKOUT__DEL_TODAY__CLICK = "checkout__del_today__click";
    public static final String CHECKOUT_DEL_TOMO__CLICK = "checkout_del_tomo__click";
    public static final String CHECKOUT_DELBYDATE__CLICK = "checkout_delbydate__click";
    public static final String CHECKOUT_3_HR__CLICK = "checkout_3hr__click";
    public static final String CHECKOUT_AVLALLSTORE__CLICK = "checkout_avlallstore__click";
    public static final String CHECKOUT_AVLINSTORE__CLICK = "checkout_avlinstore__click";
    /**
     * Pay-via-link keys for resend, cancel and confirm, each with a "checkout_pvl__" prefix.
     */
    public static final String CHECKOUT_PVL_RESEND = "checkout_pvl__resend";
    public static final String CHECKOUT_PVL_CANCEL = "checkout_pvl__cancel";
    public static final String CHECKOUT_PVL_CNFM = "checkout_pvl__cnfm";

    //Customer Profile
    public static final String CUSTOMER_LOGIN = "customer_login";
    /**
     * Customer-profile keys; the value often differs from the field name, as with
     * CUSTOMER_RECOS_VIEW ("Login_cust_reco").
     */
    public static final String CUSTOMER_RECOS_VIEW = "Login_cust_reco";
    public static final String CUSTOMER_RECOS_ALL__CLICK = "reco_favt__recoitm__click";
    public static final String CUSTOMER_FAV_ALL__CLICK = "reco_favt_allitm__click";
    public static final String CUS_LOGOUT_CLICK = "nav_cus_logout_click";
    public static final String CUSTOMER_PROFILE_VIEW = "Login_cust_profile";
    public static final String CUSTOMER_PROFILE_CLICK = "Login_cust_profile__click";
    public static final String CUSTOMER_RECOS_CLICK = "Login_cust_reco__click";
    /**
     * Banner click keys; the value keeps "HL" in upper case.
     */
    public static final String CUSTOMER_HL_BANNER_NL__CLICK = "HL_banner_nl__click";
    public static final String HL_ADAD_BANNER__CLICK = "HL_adad_banner__click";

    //PDP
    public static final String PICKUP_MAP = "pickup_map";
    /**
     * Product-detail-page keys with the "pdp" prefix.
     */
    public static final String PDP = "pdp";
    /**
     * Anchored pattern for a ten-digit number whose first digit is 6 to 9. "9876543210" matches;
     * "5876543210" fails on its first digit; "98765" fails on length. The doubled backslash in the
     * literal becomes \d in the regex.
     */
    public static final String PHONE_REG_EX = "^[6789]\\d{9}$";
    /**
     * Delivery check keys for the product page: view, API call, success and error.
     */
    public static final String PDP_DEL__VIEW = "pdp_del";
    public static final String PDP_DEL_PC__API_CALL = "pdp_del_pc__api_call";
    public static final String PDP_DEL_PC_SUCCESS__VIEW = "pdp_del_pc_success";
    public static final String PDP_DEL_PC_ERROR__VIEW = "pdp_del_pc_error";
    public static final String PDP_ZOOM = "pdp_zoom";
    /**
     * Key for passing a position value.
     */
    public static final String POSITION = "POSITION";
    public static final String PDP_INFO = "pdp_info";
    public static final String PDP_FIT_GUIDE = "pdp_fit_guide";
    public static final String PDP_HL_BANNER_NL__CLICK = "pdp_HL_banner_nl__click";
    public static final String PDP_ADD_TO_BAG__CLICK = "pdp_add_to_bag__click";
    public static final String PDP_AVLB_ADD__VIEW = "pdp_avlb_add";
    public static final String CATEGORIES_GLOBAL_SOURCE = "";
    /**
     * Key for item attributes.
     */
    public static final String ITEM_ATTRIBUTES = "ITEM_ATTRIBUTES";


    //Product Listing
    public static final String RECCOMENDATION = "RECCOMENDATION";
    /**
     * Listing keys; PRICE_FILTER_TYPE is "Price" with a capital P, so case-sensitive comparisons
     * must match it exactly.
     */
    public static final String LISTING = "listing";
    public static final String SEARCH = "search";
    public static final String PRICE_FILTER_TYPE = "Price";
    public static final String PROMOTION_FILTER_TYPE = "promotion";

    //Filter View
    public static final String FILTER_DISPLAY_TYPE_COLOR = "color";
    /**
     * Filter display types; FILTER_DISPLAY_TYPE_OMNI has the value "custom", not the field name.
     */
    public static final String FILTER_DISPLAY_TYPE_OMNI = "custom";
    /**
     * Shares the value "minMaxRange" with FILTER_TYPE_MINMAXRANGE, so price display and min-max
     * filter type compare equal.
     */
    public static final String FILTER_DISPLAY_TYPE_PRICE = "minMaxRange";
    public static final String FILTER_DISPLAY_TYPE_DEFAULT = "default";
    public static final String FILTER_DISPLAY_TYPE_LEVEL = "level";
    public static final String FILTER_TYPE_MINMAXRANGE = "minMaxRange";
    /**
     * Leaderboard filter types map to the field names storeType and orderDate.
     */
    public static final String FILTER_TYPE_LEADERBOARD_STORE = "storeType";
    public static final String FILTER_TYPE_LEADERBOARD_DATE = "orderDate";

    /**
     * Keys for a filter-selection event and for the style filter extras; the list extra is a
     * separate key from the single extra.
     */
    public static final String FILTER_SELECTION_EVENT = "FILTER_SELECTION_EVENT";
    public static final String STYLE_FILTER_EXTRA = "STYLE_FILTER_EXTRA";
    public static final String STYLE_FILTER_LIST_EXTRA = "STYLE_FILTER_LIST_EXTRA";

    //Reverse Pick Up
    public static final String SIMILAR_COMPLIMENTARY = "similar_complementary";
    /**
     * Similar-item and rejection keys; the field is named SIMILAR_COMPLIMENTARY but its value is
     * "similar_complementary".
     */
    public static final String SIMILAR_INTRMD = "similar_intrmd";
    public static final String SIMILAR_ERROR = "similar_error";
    public static final String NEW_AT_BRAND = "new_at_brand";
    public static final String REJ_RTR_CLICK = "rej__rtr_click";
    public static final String REJ_FILTER_VIEW = "rej_filter__view";
    public static final String REJ_LIST_VIEW = "rej_list__view";
    public static final String MISSED_RTR_CLICK = "missed__rtr_click";
    /**
     * Field names are mixed-case here and equal their values.
     */
    public static final String Return_RTO_Del_not_pro = "Return_RTO_Del_not_pro";
    public static final String Return_RTO_Upcoming = "Return_RTO_Upcoming";
    public static final String Return_RTO_Pen_inv_up = "Return_RTO_Pen_inv_up";
    public static final String RETURN_RTO_UPCOMING_CLICK = "Return_RTO_Upcoming_click";
    public static final String RETURN_RTO_UPCOMING_CONS_DETAIL_VIEW = "Return_RTO_Upcoming_cons_detail";
    public static final String RETURN_RTO_DEL_NOT_PRO_CONS_DETAIL_VIEW = "Return_RTO_Del_not_pro_cons_detail";
    /**
     * Scan-page keys; several values start with "Ret_rto" or "ret_rto" instead of "Return_RTO", so
     * use the value as written.
     */
    public static final String RETURN_RTO_SCAN_CONSPG__VIEW = "Ret_rto_scan_conspg__view";
    public static final String RETURN_RTO_SCAN_CLICK = "Return_RTO_scan_click";
    public static final String RETURN_RTO_SCAN_CONSPG_SALE = "ret_rto_scan_conspg_sale";
    public static final String RETURN_RTO_SCAN_CONSPG_SALE_CLICK = "ret_rto_scan_conspg_sale_click";
    public static final String RETURN_RTO_SCAN_CONSPG_NONSALE = "ret_rto_scan_conspg_nonsale";
    public static final String RETURN_RTO_SCAN_CONSPG_NONSALE_CLICK = "ret_rto_scan_conspg_nonsale_click";
    /**
     * Keys for the recording flow: record, start and success.
     */
    public static final String RETURN_RTO_SCAN_RECORD = "ret_rto_scan_record";
    public static final String RETURN_RTO_SCAN_RECORD_START = "ret_rto_scan_record_start";
    public static final String RETURN_RTO_SCAN_RECORD_SUCCESSFUL = "ret_rto_scan_record_successful";
    public static final String RETURN_RTO_SCAN_CONSPG_NONSALE_REASON = "ret_rto_scan_conspg_nonsale_reason";
    public static final String RETURN_RTO_SCAN_CONSPG_REASON_POPUP = "ret_rto_scan_conspg_reason_popup";
    public static final String RETURN_RTO_SCANCAM_SUCCESS = "Return_RTO_Scancam_Success";
    /**
     * The value ends in "failure", not "0_res".
     */
    public static final String RETURN_RTO_SCANCAM_0_RES = "Return_RTO_Scancam_failure";
    public static final String RETURN_RTO_UPLVID_YES = "ret_rto_uplvid_yes";
    public static final String RETURN_RTO_UPLVID_CANCEL = "ret_rto_uplvid_cancel";
    /**
     * Key for the recording error tied to the 10-second case named in its value.
     */
    public static final String RETURN_RTO_SCAN_RECORD_10_SEC_ERROR = "ret_rto_scan_record_10sec_error";
    public static final String RETURN_RTO_SCAN_CONSPG_VID_DL = "ret_rto_scan_conspg_vid_dl";

    //Store Information
    public static final String STORE_INFO_HOME = "STORE_INFO";
    /**
     * Store-info keys; ADDN and REMN share the "store_info__" prefix.
     */
    public static final String STORE_INFO = "store_info";
    public static final String STORE_INFO_ADDN = "store_info__addn";
    public static final String STORE_INFO_REMN = "store_info__remn";

    /**
     * Hyper-local key.
     */
    public static final String HYPER_LOCAL = "hyper_local";

    //OrderListing event
    public static final String ONHOLD = "ONHOLD";

    //Cart & Checkout
    public static final String FULFILMENT = "fulfilment";
    /**
     * Field names are lower-case here; the values are "delivery_time" and "nearby_stores".
     */
    public static final String delivery = "delivery_time";
    public static final String nearby = "nearby_stores";
    public static final String IS_FILTER = "IS_FILTER";
    /**
     * Short key "ccode".
     */
    public static final String CCODE = "ccode";
    public static final String NEW_CUS_REG = "new_cus_reg";

    /**
     * Address event key and store login key.
     */
    public static final String ADDRESS_EVENT = "ADDRESS_EVENT";
    public static final String STORE_LOGIN = "store_login";

    /**
     * Navigation keys; the click values carry a "nav_" prefix.
     */
    public static final String SHOP_THIS_STORE = "shop_store";
    public static final String SHOP_ALL = "shop_all";
    public static final String SHOP_THIS_CLICK = "nav_shop_this_click";
    public static final String SHOP_ALL_CLICK = "nav_shop_all_click";
    public static final String FIND_SIM_CLICK = "nav_find_sim_click";
    public static final String FIND_DIFF_CLICK = "nav_find_diff_click";
    public static final String LOGOUT_CLICK = "nav_logout_click";
    /**
     * Pincode key.
     */
    public static final String PINCODE = "pincode";
    public static final String SEARCH_STYLE = "search_style";
    public static final String WEB_VIEW = "webview";
    public static final String VIDEO_URL = "video_url";
    public static final String TITLE = "TITLE";
    /**
     * The value for the YouTube type is "youtubeURL".
     */
    public static final String YOUTUBE_TYPE = "youtubeURL";
    public static final String TRIAL_ROOM = "trial_room";
    public static final String SEARCH_BY_STYLE = "search_by_style";
    /**
     * LOOK_BOOK and LOOK_BOOKS differ in both case and plural, so they are distinct keys.
     */
    public static final String LOOK_BOOK = "look_book";
    public static final String LOOK_BOOKS = "LOOK_BOOKS";
    public static final String LOOKBOOK_CAT = "lookbook_cat";
    public static final String LOOKBOOK_COLL = "lookbook_coll";
    public static final String LOOKBOOK_STYL = "lookbook_styl";
    public static final String SEARCH_LISTING = "search_listing";
    /**
     * Scan version-2 keys; RETURN_SCAN_V2 has the value "Return_RTO_Scan".
     */
    public static final String SCAN_V2 = "SCAN_V2";

    public static final String LOOKBOOK_ZOOM = "lookbook_zoom";
    public static final String RETURN_SCAN_V2 = "Return_RTO_Scan";
    /**
     * Manual AWB entry keys; the 0_RES variant's value ends in "entry0res", with no separator.
     */
    public static final String RETURNS_RTO_DEL_NOT_PRO_CLICK = "Returns_RTO_Del_not_pro_click";
    public static final String RETURNS_RTO_MANUAL_AWB_ENTRY__VIEW = "returns_rto_manual_awb_entry";
    public static final String RETURNS_RTO_MANUAL_AWB_SUCCESSFUL = "Returns_RTO_Manual_AWB_successful";
    public static final String RETURNS_RTO_MANUAL_AWB_ENTRY_0_RES = "Returns_RTO_Manual_AWB_entry0res";
    public static final String RETURNS_RTO_MANUAL_AWB_ENT = "Returns_RTO_Manual_AWB_ent";

    /**
     * Scan mode keys: base, camera and manual.
     */
    public static final String SCAN = "scan";
    public static final String SCAN_CAM = "scan_cam";
    public static final String SCAN_MANUAL = "scan_manual";
    /**
     * The value contains a space: "Article Type".
     */
    public static final String ARTICLE_TYPE = "Article Type";
    /**
     * Home key for the ready-for-courier screen.
     */
    public static final String READY_FOR_COURIER_HOME = "READY_FOR_COURIER";

    /**
     * Map event names for autocomplete, reverse geocoding and place details.
     */
    public static final String MAP_EVENT_AUTO_COMPLETE = "GoogleAutoComplete";
    public static final String MAP_EVENT_REVERSE_GEO_CODE = "GoogleReverseGeoCode";
    public static final String MAP_EVENT_PLACE_DETAILS = "GooglePlaceDetail";
    /**
     * Request action key.
     */
    public static final String REQUEST_ACTION = "REQUEST_ACTION";

    /**
     * OTP key for returns.
     */
    public static final String RETURN_OTP = "RETURN_OTP";

    /**
     * Pay-via-link key.
     */
    public static final String PAY_VIA_LINK = "PAY_VIA_LINK";

    /**
     * Handover home key.
     */
    public static final String HANDOVER_HOME = "HANDOVER";
    /**
     * Ends with an underscore, so a suffix appended to it forms a full key.
     */
    public static final String TVIDEOS_CLICK = "tvideos__click_";

    /**
     * Value "STOREPICK" has no underscore, unlike the field name.
     */
    public static final String STORE_PICK = "STOREPICK";
    public static final String TVIDEOS = "tvideos";
    public static final String READY_FOR_PICKUP_HOME = "READY_FOR_PICKUP";
    /**
     * Hold-label keys share the "hld_label_" prefix.
     */
    public static final String HLD_LABEL_BTMNAVOPEN__CLICK = "hld_label_btmnavopen__click";
    public static final String HLD_LABEL_BTMNAV_EMAILSENT__CLICK = "hld_label_btmnav_emailsent__click";
    public static final String HLD_LABEL_BTMNAV_EMAIL__CLICK = "hld_label_btmnav_email__click";
    public static final String HLD_LABEL_BTMNAV__VIEW = "hld_label_btmnav__view";
    public static final String HLD_LABEL_VIEW__CLICK = "hld_label_view__click";
    public static final String HLD_CONS__CLICK = "hld_cons__click";

    /**
     * HLD_CONS_LIST and HLD_ORDERS__CLICK start with a capital H, unlike the other hold keys.
     */
    public static final String HLD_CONS_LIST = "Hld_cons_list";
    public static final String HLD_CONS_DETAIL__VIEW = "hld_cons_detail";
    public static final String HLD_ORDERS__CLICK = "Hld_orders__click";

    //Errors
    public final static String SCAN_ERROR = "SCAN_ERROR";

    // Time Stamps
    public static final String MONTH = "MONTH";
    /**
     * Timestamp keys MONTH and YEAR.
     */
    public static final String YEAR = "YEAR";

    /**
     * Manifest consignment scan key.
     */
    public static final String MANIFEST_CONSIGNMENT_SCAN = "MANIFEST_CONSIGNMENT_SCAN";

    //SERVER ERROR
    public final static String SERVER_ERROR_MESAGE = CoreLib.getAppContext().getString(R.string.error_something_went_wrong);

    /**
     * Two-digit, zero-padded month strings indexed from 0, so month number m maps to months[m -
     * 1]; for example months[2] is "03".
     */
    public static final String[] months = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Key for the pending inventory update state.
     */
    public static final String PENDING_INVENTORY_UPDATE = "PENDING_INVENTORY_UPDATE";
}
