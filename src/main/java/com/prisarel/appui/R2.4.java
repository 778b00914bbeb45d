package com.prisarel.appui;

/**
 * Resource id constants, grouped by resource type.
 */
public final class R2 {
  /**
   * Every field here is a static final int with a constant initializer, so it is a compile-time
   * constant. The compiler copies the number into each class that reads it. Changing a value here
   * does not reach callers until they are recompiled. The upside is that these fields can be used
   * wherever Java requires a constant expression, such as switch case labels and annotation
   * arguments.
   */
  public static final class color {
    /**
     * Ids in this group are consecutive with no gaps, from 691 here to 1018 at the end. They are
     * assigned in the order the names sort. Inserting a name in the middle shifts every later id
     * by one. Any number stored outside the source, for example in saved state, would then point
     * at a different entry.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 691;
    public static final int abc_background_cache_hint_selector_material_light = 692;
    public static final int abc_btn_colored_borderless_text_material = 693;
    public static final int abc_btn_colored_text_material = 694;
    public static final int abc_color_highlight_material = 695;
    public static final int abc_decor_view_status_guard = 696;
    public static final int abc_decor_view_status_guard_light = 697;
    public static final int abc_hint_foreground_material_dark = 698;
    public static final int abc_hint_foreground_material_light = 699;
    public static final int abc_input_method_navigation_guard = 700;
    public static final int abc_primary_text_disable_only_material_dark = 701;
    public static final int abc_primary_text_disable_only_material_light = 702;
    public static final int abc_primary_text_material_dark = 703;
    public static final int abc_primary_text_material_light = 704;
    public static final int abc_search_url_text = 705;
    public static final int abc_search_url_text_normal = 706;
    public static final int abc_search_url_text_pressed = 707;
    public static final int abc_search_url_text_selected = 708;
    public static final int abc_secondary_text_material_dark = 709;
    public static final int abc_secondary_text_material_light = 710;
    public static final int abc_tint_btn_checkable = 711;
    public static final int abc_tint_default = 712;
    public static final int abc_tint_edittext = 713;
    public static final int abc_tint_seek_thumb = 714;
    public static final int abc_tint_spinner = 715;
    public static final int abc_tint_switch_track = 716;
    public static final int accent_material_dark = 717;
    public static final int accent_material_light = 718;
    public static final int add_color_note = 719;
    public static final int androidx_core_ripple_material_light = 720;
    public static final int androidx_core_secondary_text_default_material_light = 721;
    public static final int appSecondaryColor = 722;
    public static final int background_floating_material_dark = 723;
    public static final int background_floating_material_light = 724;
    public static final int background_material_dark = 725;
    public static final int background_material_light = 726;
    public static final int bg_color_dad_red_trans = 727;
    public static final int bg_color_dad_trans = 728;
    public static final int black = 729;
    public static final int black_1 = 730;
    public static final int blue = 731;
    public static final int blue_1 = 732;
    public static final int blue_2 = 733;
    public static final int blue_delivery_by = 734;
    public static final int bottom_nav_item_color = 735;
    public static final int bottom_nav_tab_color = 736;
    public static final int brandColor = 737;
    public static final int bright_foreground_disabled_material_dark = 738;
    public static final int bright_foreground_disabled_material_light = 739;
    public static final int bright_foreground_inverse_material_dark = 740;
    public static final int bright_foreground_inverse_material_light = 741;
    public static final int bright_foreground_material_dark = 742;
    public static final int bright_foreground_material_light = 743;
    public static final int btn_filter_apply_selector = 744;
    public static final int btn_filter_category_selector = 745;
    public static final int btn_filter_clear_all_selector = 746;
    public static final int btn_filter_tile_color_selector = 747;
    public static final int btn_order_id_color_selector = 748;
    public static final int button_material_dark = 749;
    public static final int button_material_light = 750;
    public static final int card_background = 751;
    public static final int cardview_dark_background = 752;
    public static final int cardview_light_background = 753;
    public static final int cardview_shadow_end_color = 754;
    public static final int cardview_shadow_start_color = 755;
    public static final int charges_color = 756;
    public static final int checked_color_selection = 757;
    public static final int checked_color_selector = 758;
    public static final int checked_text_color_phone = 759;
    public static final int checkout_button_background_color = 760;
    public static final int checkout_button_text_color = 761;
    public static final int cherish_red = 762;
    public static final int clay = 763;
    public static final int clay_orange = 764;
    public static final int color1 = 765;
    public static final int color2 = 766;
    /**
     * Names are ordered by character code, not alphabetically by word. Capital letters sort before
     * the underscore. That is why colorDisabled (767) and colorPrimary (768) come before
     * color_dad_black_light (770). A new entry must follow the same ordering to keep the ids
     * consecutive.
     */
    public static final int colorDisabled = 767;
    public static final int colorPrimary = 768;
    public static final int colorPrimaryDark = 769;
    public static final int color_dad_black_light = 770;
    public static final int color_dad_date = 771;
    public static final int color_dad_red = 772;
    public static final int color_error_red = 773;
    public static final int color_grey_edittext = 774;
    public static final int color_purple_background = 775;
    public static final int color_return_otp_date = 776;
    public static final int color_theme_selector_checkable_view = 777;
    public static final int color_wfi_ordered_on = 778;
    public static final int color_wfi_ordered_on_border = 779;
    public static final int color_wfi_waiting_for = 780;
    public static final int color_wfi_waiting_for_border = 781;
    public static final int common_google_signin_btn_text_dark = 782;
    public static final int common_google_signin_btn_text_dark_default = 783;
    public static final int common_google_signin_btn_text_dark_disabled = 784;
    public static final int common_google_signin_btn_text_dark_focused = 785;
    public static final int common_google_signin_btn_text_dark_pressed = 786;
    public static final int common_google_signin_btn_text_light = 787;
    public static final int common_google_signin_btn_text_light_default = 788;
    public static final int common_google_signin_btn_text_light_disabled = 789;
    public static final int common_google_signin_btn_text_light_focused = 790;
    public static final int common_google_signin_btn_text_light_pressed = 791;
    public static final int common_google_signin_btn_tint = 792;
    public static final int contact_us_divider = 793;
    public static final int contact_us_error = 794;
    public static final int contact_us_inactive = 795;
    public static final int dark_blue = 796;
    public static final int dark_blue1 = 797;
    public static final int dark_green = 798;
    public static final int dark_grey = 799;
    public static final int dark_red = 800;
    public static final int design_bottom_navigation_shadow_color = 801;
    public static final int design_default_color_primary = 802;
    public static final int design_default_color_primary_dark = 803;
    public static final int design_error = 804;
    public static final int design_fab_shadow_end_color = 805;
    public static final int design_fab_shadow_mid_color = 806;
    public static final int design_fab_shadow_start_color = 807;
    public static final int design_fab_stroke_end_inner_color = 808;
    public static final int design_fab_stroke_end_outer_color = 809;
    public static final int design_fab_stroke_top_inner_color = 810;
    public static final int design_fab_stroke_top_outer_color = 811;
    public static final int design_snackbar_background_color = 812;
    public static final int design_tint_password_toggle = 813;
    public static final int dim_foreground_disabled_material_dark = 814;
    public static final int dim_foreground_disabled_material_light = 815;
    public static final int dim_foreground_material_dark = 816;
    public static final int dim_foreground_material_light = 817;
    public static final int divide_color = 818;
    public static final int divider = 819;
    public static final int divider_color = 820;
    public static final int divider_line_color = 821;
    public static final int done_text_color = 822;
    public static final int eggPlant = 823;
    public static final int errorColor = 824;
    public static final int error_color_material_dark = 825;
    public static final int error_color_material_light = 826;
    public static final int filterApplyNormal = 827;
    public static final int filterApplySelected = 828;
    public static final int filterApplyTextNormal = 829;
    public static final int filterApplyTextSelected = 830;
    public static final int filterClearAllNormal = 831;
    public static final int filterClearAllSelected = 832;
    public static final int filterClearAllTextNormal = 833;
    public static final int filterClearAllTextSelected = 834;
    public static final int filter_edittext_color = 835;
    public static final int focus_tint_color_dark_list = 836;
    public static final int foreground_material_dark = 837;
    public static final int foreground_material_light = 838;
    public static final int gray_color_cccccc = 839;
    public static final int green = 840;
    public static final int green_precise_location = 841;
    public static final int grey = 842;
    public static final int grey_button = 843;
    public static final int grey_color = 844;
    public static final int grey_color_light = 845;
    public static final int grey_light = 846;
    public static final int grey_new = 847;
    public static final int grey_white = 848;
    public static final int greyish_white = 849;
    public static final int gs_text_color_selector = 850;
    public static final int handover_input_view_color = 851;
    public static final int highlighted_text_material_dark = 852;
    public static final int highlighted_text_material_light = 853;
    public static final int hyper_local_timer_color = 854;
    public static final int image_selection_color = 855;
    public static final int img_location_color_selector = 856;
    public static final int in_store_tag = 857;
    public static final int incentive_color = 858;
    public static final int input_layout_border_color = 859;
    public static final int input_theme_color = 860;
    public static final int leaf_green = 861;
    public static final int lemon_green = 862;
    public static final int light_green = 863;
    public static final int light_pink = 864;
    public static final int light_pink_transparent = 865;
    public static final int light_skyblue = 866;
    public static final int light_yellow = 867;
    public static final int login_input_hint_color_list = 868;
    public static final int majento_blue = 869;
    public static final int map_text_color = 870;
    public static final int maroon = 871;
    public static final int material_blue_grey_800 = 872;
    public static final int material_blue_grey_900 = 873;
    public static final int material_blue_grey_950 = 874;
    public static final int material_deep_teal_200 = 875;
    public static final int material_deep_teal_500 = 876;
    /**
     * The numeric suffixes sort as text, not as numbers. So material_grey_50 (879) comes after
     * material_grey_300 (878) and before material_grey_600 (880). Do not assume a larger suffix
     * has a larger id.
     */
    public static final int material_grey_100 = 877;
    public static final int material_grey_300 = 878;
    public static final int material_grey_50 = 879;
    public static final int material_grey_600 = 880;
    public static final int material_grey_800 = 881;
    public static final int material_grey_850 = 882;
    public static final int material_grey_900 = 883;
    public static final int med_grey = 884;
    public static final int mtrl_bottom_nav_colored_item_tint = 885;
    public static final int mtrl_bottom_nav_item_tint = 886;
    public static final int mtrl_btn_bg_color_disabled = 887;
    public static final int mtrl_btn_bg_color_selector = 888;
    public static final int mtrl_btn_ripple_color = 889;
    public static final int mtrl_btn_stroke_color_selector = 890;
    public static final int mtrl_btn_text_btn_ripple_color = 891;
    public static final int mtrl_btn_text_color_disabled = 892;
    public static final int mtrl_btn_text_color_selector = 893;
    public static final int mtrl_btn_transparent_bg_color = 894;
    public static final int mtrl_chip_background_color = 895;
    public static final int mtrl_chip_close_icon_tint = 896;
    public static final int mtrl_chip_ripple_color = 897;
    public static final int mtrl_chip_text_color = 898;
    public static final int mtrl_fab_ripple_color = 899;
    public static final int mtrl_scrim_color = 900;
    public static final int mtrl_tabs_colored_ripple_color = 901;
    public static final int mtrl_tabs_icon_color_selector = 902;
    public static final int mtrl_tabs_icon_color_selector_colored = 903;
    public static final int mtrl_tabs_legacy_text_color_selector = 904;
    public static final int mtrl_tabs_ripple_color = 905;
    public static final int mtrl_text_btn_text_color_selector = 906;
    public static final int mtrl_textinput_default_box_stroke_color = 907;
    public static final int mtrl_textinput_disabled_color = 908;
    public static final int mtrl_textinput_filled_box_default_background_color = 909;
    public static final int mtrl_textinput_hovered_box_stroke_color = 910;
    public static final int navDark = 911;
    public static final int notification_action_color_filter = 912;
    public static final int notification_icon_bg_color = 913;
    public static final int notification_material_background_media_default_color = 914;
    public static final int offer_1 = 915;
    public static final int offer_2 = 916;
    public static final int offer_3 = 917;
    public static final int offer_4 = 918;
    public static final int offer_5 = 919;
    public static final int offer_6 = 920;
    public static final int offer_7 = 921;
    public static final int offer_tnc_color = 922;
    public static final int orange = 923;
    public static final int orange_reddish = 924;
    public static final int orange_reddish1 = 925;
    public static final int p_l1 = 926;
    public static final int p_l2 = 927;
    public static final int p_l3 = 928;
    public static final int p_l4 = 929;
    public static final int p_l5 = 930;
    public static final int p_l6 = 931;
    public static final int package_id_txt_color = 932;
    public static final int payment_option_error_color = 933;
    public static final int pdp_qauntity_color_selector = 934;
    public static final int pdp_size_color_selector = 935;
    public static final int pendingColor = 936;
    public static final int pink = 937;
    public static final int pink_button_background = 938;
    public static final int pink_color = 939;
    public static final int pink_color_transparent = 940;
    public static final int pink_outline = 941;
    public static final int places_autocomplete_error_button = 942;
    public static final int places_autocomplete_error_message = 943;
    public static final int places_autocomplete_fullscreen_background = 944;
    public static final int places_autocomplete_list_background = 945;
    /**
     * The same name also appears in the dimen group as 1847, a different id. A bare static import
     * of both groups would make this name ambiguous, so qualify it as
     * color.places_autocomplete_prediction_primary_text.
     */
    public static final int places_autocomplete_prediction_primary_text = 946;
    public static final int places_autocomplete_prediction_primary_text_highlight = 947;
    public static final int places_autocomplete_prediction_secondary_text = 948;
    public static final int places_autocomplete_progress_tint = 949;
    public static final int places_autocomplete_search_hint = 950;
    public static final int places_autocomplete_search_text = 951;
    public static final int places_autocomplete_separator = 952;
    public static final int places_text_black_alpha_26 = 953;
    public static final int places_text_black_alpha_87 = 954;
    public static final int places_text_white_alpha_26 = 955;
    public static final int places_text_white_alpha_87 = 956;
    public static final int places_ui_default_primary = 957;
    public static final int places_ui_default_primary_dark = 958;
    public static final int primary_dark_material_dark = 959;
    public static final int primary_dark_material_light = 960;
    public static final int primary_material_dark = 961;
    public static final int primary_material_light = 962;
    public static final int primary_text_default_material_dark = 963;
    public static final int primary_text_default_material_light = 964;
    public static final int primary_text_disabled_material_dark = 965;
    public static final int primary_text_disabled_material_light = 966;
    public static final int progress_container_background = 967;
    public static final int promotion_color = 968;
    public static final int promotion_color1 = 969;
    public static final int purple = 970;
    /**
     * Same text ordering as above: quantum_amber50 (975) sits between quantum_amber400 (974) and
     * quantum_amber500 (976). The A-prefixed suffixes follow all the plain numbers. For example,
     * quantum_amberA100 is 981, right after quantum_amber900 at 980.
     */
    public static final int quantum_amber100 = 971;
    public static final int quantum_amber200 = 972;
    public static final int quantum_amber300 = 973;
    public static final int quantum_amber400 = 974;
    public static final int quantum_amber50 = 975;
    public static final int quantum_amber500 = 976;
    public static final int quantum_amber600 = 977;
    public static final int quantum_amber700 = 978;
    public static final int quantum_amber800 = 979;
    public static final int quantum_amber900 = 980;
    public static final int quantum_amberA100 = 981;
    public static final int quantum_amberA200 = 982;
    public static final int quantum_amberA400 = 983;
    public static final int quantum_amberA700 = 984;
    public static final int quantum_black_100 = 985;
    public static final int quantum_black_divider = 986;
    public static final int quantum_black_hint_text = 987;
    public static final int quantum_black_secondary_text = 988;
    public static final int quantum_black_text = 989;
    public static final int quantum_bluegrey100 = 990;
    public static final int quantum_bluegrey200 = 991;
    public static final int quantum_bluegrey300 = 992;
    public static final int quantum_bluegrey400 = 993;
    public static final int quantum_bluegrey50 = 994;
    public static final int quantum_bluegrey500 = 995;
    public static final int quantum_bluegrey600 = 996;
    public static final int quantum_bluegrey700 = 997;
    public static final int quantum_bluegrey800 = 998;
    public static final int quantum_bluegrey900 = 999;
    public static final int quantum_bluegrey950 = 1000;
    /**
     * The bare name quantum_brown (1001) sorts ahead of its numbered variants, because a shorter
     * string that is a prefix of a longer one comes first. The same holds for quantum_cyan at
     * 1012.
     */
    public static final int quantum_brown = 1001;
    public static final int quantum_brown100 = 1002;
    public static final int quantum_brown200 = 1003;
    public static final int quantum_brown300 = 1004;
    public static final int quantum_brown400 = 1005;
    public static final int quantum_brown50 = 1006;
    public static final int quantum_brown500 = 1007;
    public static final int quantum_brown600 = 1008;
    public static final int quantum_brown700 = 1009;
    public static final int quantum_brown800 = 1010;
    public static final int quantum_brown900 = 1011;
    public static final int quantum_cyan = 1012;
    public static final int quantum_cyan100 = 1013;
    public static final int quantum_cyan200 = 1014;
    public static final int quantum_cyan300 = 1015;
    public static final int quantum_cyan400 = 1016;
    public static final int quantum_cyan50 = 1017;
    public static final int quantum_cyan500 = 1018;
  }
  /**
   * Ids in this group run consecutively from 1828 to 1960. That range does not overlap the color
   * ids, 691 to 1018. So a value alone tells which group it came from, as long as both groups keep
   * these ranges. Like the color ids, these are ordered by name, so adding or removing a name
   * renumbers everything after it.
   */
  public static final class dimen {
    /**
     * The first id in this group is 1828. It does not follow on from the last color id, 1018. New
     * dimen entries must stay within this group's own run, not continue the color numbering.
     */
    public static final int padding_small=1828;
    public static final int padding_x_large=1829;
    public static final int padding_x_small=1830;
    public static final int padding_xx_large=1831;
    public static final int payment_option_right_margin=1832;
    public static final int payment_right_margin=1833;
    public static final int pdp_delivery_details_item_padding=1834;
    public static final int pdp_delivery_details_padding=1835;
    public static final int pdp_image_cross_measure=1836;
    public static final int pdp_max_height=1837;
    /**
     * This id has the same int type as every other dimension id. Nothing here records what kind of
     * value the resource holds. That is decided where the resource itself is defined.
     */
    public static final int pdp_name_maxLines=1838;
    public static final int pdp_size_width=1839;
    public static final int pick_up_store_illustration_margin=1840;
    public static final int pick_up_store_illustration_top_margin=1841;
    public static final int pincode_illustration_max_height=1842;
    public static final int places_autocomplete_button_padding=1843;
    public static final int places_autocomplete_overlay_padding=1844;
    public static final int places_autocomplete_powered_by_google_height=1845;
    public static final int places_autocomplete_prediction_height=1846;
    /**
     * The same name also appears in the color group as 946, a different id. A call site that drops
     * the group qualifier could pass a color id where a dimension id is expected. The compiler
     * would not catch it, because both are plain int.
     */
    public static final int places_autocomplete_prediction_primary_text=1847;
    public static final int places_autocomplete_prediction_secondary_text=1848;
    public static final int places_autocomplete_progress_horizontal_margin=1849;
    public static final int places_autocomplete_progress_size=1850;
    public static final int places_autocomplete_search_bar_button_padding=1851;
    public static final int places_autocomplete_search_bar_margin=1852;
    public static final int places_autocomplete_search_bar_padding=1853;
    public static final int places_autocomplete_search_input_padding=1854;
    public static final int places_autocomplete_search_input_text=1855;
    public static final int places_autocomplete_vertical_dropdown=1856;
    public static final int plp_divider_height=1857;
    public static final int popup_size=1858;
    public static final int precise_location_background_radius=1859;
    public static final int product_carousel_height_factor=1860;
    public static final int radius_16_18_20=1861;
    public static final int register_icon_width=1862;
    public static final int reverse_vertical_margin_36=1863;
    public static final int right_margin_note=1864;
    public static final int rocket_img_height=1865;
    public static final int scan_keyboard_height=1866;
    public static final int scan_keyboard_width=1867;
    public static final int scan_top_margin=1868;
    public static final int search_category_icon_padding=1869;
    public static final int search_filter_category_text_size=1870;
    public static final int search_filter_done_text_size=1871;
    public static final int search_filter_title_text_size=1872;
    public static final int search_get_specific_bottom_margin=1873;
    public static final int search_get_specific_horizontal_margin=1874;
    public static final int search_get_specific_right_margin=1875;
    public static final int search_get_specific_top_margin=1876;
    public static final int search_get_speciifc_text_size=1877;
    public static final int search_go_btn_height=1878;
    public static final int search_hint_text_size=1879;
    public static final int search_query_top_margin=1880;
    public static final int search_recent_search_text_size=1881;
    public static final int search_recently_search_height=1882;
    public static final int search_title_left_padding=1883;
    public static final int search_title_text_size=1884;
    public static final int search_title_top_margin=1885;
    public static final int shop_a_store_header_height=1886;
    public static final int shop_a_store_map_margin_bottom=1887;
    public static final int shop_a_store_tile_min_height=1888;
    public static final int shop_a_store_tile_right_padding=1889;
    /**
     * These size names are ordered by character code, like the rest of the group. So
     * size_104_152_200 (1890) comes before size_14_20 (1892), and size_8_10_12 (1911) comes last.
     * The numbers in a name say nothing about its place in the order or about its id.
     */
    public static final int size_104_152_200=1890;
    public static final int size_104_168_232=1891;
    public static final int size_14_20=1892;
    public static final int size_160_212_264=1893;
    public static final int size_16_20_24=1894;
    public static final int size_18_22_26=1895;
    public static final int size_20_24_28=1896;
    public static final int size_20_34_48=1897;
    public static final int size_220_355_490=1898;
    public static final int size_222_332_442=1899;
    public static final int size_226_299_372=1900;
    public static final int size_24_36_48=1901;
    public static final int size_26=1902;
    public static final int size_27_dp=1903;
    public static final int size_40_48_56=1904;
    public static final int size_44=1905;
    public static final int size_54_68_82=1906;
    public static final int size_62_80_98=1907;
    public static final int size_68_80_92=1908;
    public static final int size_72_108_144=1909;
    public static final int size_76_100_124=1910;
    public static final int size_8_10_12=1911;
    public static final int store_pickup_ballon_size=1912;
    public static final int story_description_height=1913;
    public static final int story_description_height_indicator=1914;
    public static final int stroke_width=1915;
    public static final int tab_max_width=1916;
    public static final int text_margin=1917;
    public static final int textinput_vertical_padding=1918;
    public static final int tooltip_corner_radius=1919;
    public static final int tooltip_horizontal_padding=1920;
    public static final int tooltip_margin=1921;
    public static final int tooltip_precise_anchor_extra_offset=1922;
    public static final int tooltip_precise_anchor_threshold=1923;
    public static final int tooltip_vertical_padding=1924;
    public static final int tooltip_y_offset_non_touch=1925;
    public static final int tooltip_y_offset_touch=1926;
    public static final int top_padding_text_note=1927;
    /**
     * ts_22 (1928) sorts before ts_24_36 (1929) only because '2' is compared before '4'. This is
     * the same text ordering used throughout.
     */
    public static final int ts_22=1928;
    public static final int ts_24_36=1929;
    public static final int user_login_header_image_top_margin=1930;
    public static final int vertical_margin=1931;
    public static final int vertical_margin_100=1932;
    public static final int vertical_margin_14=1933;
    public static final int vertical_margin_24_32_40=1934;
    public static final int vertical_margin_28=1935;
    /**
     * vertical_margin_2xscale_small (1936) falls between vertical_margin_28 (1935) and
     * vertical_margin_3 (1937). Its position comes from comparing the characters after
     * "vertical_margin_", not from any numeric value.
     */
    public static final int vertical_margin_2xscale_small=1936;
    public static final int vertical_margin_3=1937;
    public static final int vertical_margin_30=1938;
    public static final int vertical_margin_32=1939;
    public static final int vertical_margin_36=1940;
    public static final int vertical_margin_48=1941;
    public static final int vertical_margin_50=1942;
    public static final int vertical_margin_6=1943;
    public static final int vertical_margin_extended=1944;
    public static final int vertical_margin_medium=1945;
    public static final int vertical_margin_phone=1946;
    public static final int vertical_margin_small=1947;
    public static final int vertical_margin_smallest=1948;
    public static final int vertical_margin_x_small=1949;
    public static final int vertical_margin_xx_large=1950;
    public static final int vertical_margin_xx_small=1951;
    /**
     * The x-count names sort by their characters, not by the number of x's. So
     * vertical_margin_xxx2_large (1952) and vertical_margin_xxx3_large (1953) come before
     * vertical_margin_xxx_large (1954), since digits sort before the underscore.
     */
    public static final int vertical_margin_xxx2_large=1952;
    public static final int vertical_margin_xxx3_large=1953;
    public static final int vertical_margin_xxx_large=1954;
    public static final int vertical_margin_xxx_small=1955;
    public static final int vertical_margin_xxxx_large=1956;
    public static final int vertical_margin_xxxxx_large=1957;
    public static final int vertical_padding=1958;
    public static final int video_image_ratio=1959;
    public static final int width_44_48_52=1960;
  }
}
