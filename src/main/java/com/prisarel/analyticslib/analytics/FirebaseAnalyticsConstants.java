/*
 * Defines event name strings for Firebase click and view events, grouped by the screen or popup
 * they come from. Every name ends in a double-underscore suffix of either click or view, the same
 * pattern NowAnalytics uses when it appends "__view" to screen names. The fields are public static
 * but not final, so any code can reassign a name, and callers get whatever value the field holds
 * when they read it. They fit the String event name taken by NowAnalytics.nowAnalyticsClickEvents
 * and logEvent(String).
 */
package com.prisarel.analyticslib.analytics;

public class FirebaseAnalyticsConstants {


      /**
       * Names with the RFC_ prefix; the RFC_MAN_ group shares a further MAN segment in both the
       * constant and its value.
       */
      public static String RFC_NEW_COURIER__CLICK = "rfc_new_courier__click";
      public static String RFC_GEN_MAN__CLICK = "rfc_gen_man__click";
      public static String RFC_SAVE_MAN__CLICK = "rfc_save_man__click";
      public static String RFC_PRINT_MAN__VIEW = "rfc_print_man__view";
      public static String PACK_INV__CLICK = "pack_inv__click";
      public static String RFC_NEW__CLICK = "rfc_new__click";
      public static String RFC_MANIFEST_PAGE__VIEW = "rfc_manifest_page__view";
      public static String RFC_MAN_SCAN_PAGE__VIEW = "rfc_man_scan_page__view";
      public static String RFC_MAN_SCAN__CLICK = "rfc_man_scan__click";
      public static String RFC_MAN_COURIER__CLICK = "rfc_man_courier__click";
      public static String RFC_MAN_CONS_DESELECT__CLICK = "rfc_man_cons_deselect__click";
      public static String RFC_MAN_CONS_SELECT__CLICK = " rfc_man_cons_select__click";
      public static String RFC_MAN_UPDTMAN__CLICK = "rfc_man_updtman__click";
      public static String RFC_MAN_MANSCN_FLR__VIEW = " rfc_man_manscn_flr__view";
      public static String RFC_MAN_MANSCN_SCS__VIEW = "rfc_man_manscn_scs__view";
      public static String RFC_MAN_ATSCN_SCS__VIEW = "rfc_man_atscn_scs__view";
      public static String RFC_MAN_MANSCN__CLICK = "rfc_man_manscn__click";
      public static String RFC_MAN_MANSCN__VIEW = " rfc_man_manscn__view";
      public static String RFC_MAN__ATSCN_FLR__VIEW = "rfc_man__atscn_flr__view";
      public static String MANIFEST_PAGE__VIEW = "manifest_page__view";


      /**
       * Names for the couriers page and the RFC courier consignment screen, with matching select
       * and deselect clicks.
       */
      public static String COURIERS_PAGE__VIEW = " couriers_page__view";
      public static String RFC_COURIER_CONS_PAGE__VIEW = "rfc_courier_cons_page__view";
      public static String RFC_COURIER_CONS_SELECT__CLICK = "rfc_courier_cons_select__click";
      public static String RFC_COURIER_CONS_DESELECT__CLICK = "rfc_courier_cons_deselect__click";


      /**
       * Names for the ONHLD popup: opening, the view variants shown inside it, its action buttons
       * and closing.
       */
      public static String ONHLD_POPUP_OPEN__CLICK = "onhld_popup_open__click";
      public static String ONHLD_POPUP_DAD__VIEW = "onhld_popup_dad__view";
      public static String ONHLD_POPUP_OTHER__VIEW = "onhld_popup_other__view";
      public static String ONHLD_POPUP_DADBRCH__VIEW = "onhld_popup_dadbrch__view";
      public static String ONHLD_POPUP_EMAIL__CLICK = "onhld_popup_email__click";
      public static String ONHLD_POPUP_GTA__CLICK = "onhld_popup_gta__click";
      public static String ONHLD_POPUP_PRNT__CLICK = "onhld_popup_prnt__click";
      public static String ONHLD_POPUP_EMAILSENT__CLICK = "onhld_popup_emailsent__click";
      public static String ONHLD_POPUP_CLOSE__CLICK = "onhld_popup_close__click";

}
