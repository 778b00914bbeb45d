package com.prisarel.appui;

/**
 * Every field here is a static final int with a constant initializer, so it is a compile-time
 * constant. Callers inline the value when they compile, which lets it appear in switch case labels
 * and annotation arguments. Changing a number therefore takes effect only in classes that are
 * recompiled against this file.
 */
public final class R2 {
    /**
     * Animation entries are numbered 1 to 32 in alphabetical order of name. Array entries carry on
     * from 33, so no anim value equals an array value.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int fragment_fast_out_extra_slow_in = 29;
        public static final int slide_in_right = 30;
        public static final int slide_out_left = 31;
        public static final int slide_out_right = 32;
    }

    /**
     * The numbering continues from the last anim entry. If these overlapped with anim values, a
     * bare int passed to a switch over both groups could match the wrong case.
     */
    public static final class array {
        public static final int placeHolderColors = 33;
        public static final int store_filters = 34;
    }

    /**
     * Attribute entries run consecutively from 613 to 685 in alphabetical order of name. None of
     * these values repeats one used in anim or array. Callers that compare these ints by equality
     * across groups depend on that uniqueness, so keep new values distinct from every other group.
     */
    public static final class attr {
        public static final int textAppearanceSearchResultSubtitle = 613;
        public static final int textAppearanceSearchResultTitle = 614;
        public static final int textAppearanceSmallPopupMenu = 615;
        public static final int textAppearanceSubtitle1 = 616;
        public static final int textAppearanceSubtitle2 = 617;
        public static final int textColorAlertDialogListItem = 618;
        public static final int textColorPrimary = 619;
        public static final int textColorSearchUrl = 620;
        public static final int textEndPadding = 621;
        public static final int textInputStyle = 622;
        public static final int textLocale = 623;
        public static final int textStartPadding = 624;
        public static final int textType = 625;
        public static final int theme = 626;
        public static final int thickness = 627;
        public static final int thumbTextPadding = 628;
        public static final int thumbTint = 629;
        public static final int thumbTintMode = 630;
        public static final int tickMark = 631;
        public static final int tickMarkTint = 632;
        public static final int tickMarkTintMode = 633;
        public static final int tint = 634;
        public static final int tintMode = 635;
        public static final int title = 636;
        public static final int titleEnabled = 637;
        public static final int titleMargin = 638;
        public static final int titleMarginBottom = 639;
        public static final int titleMarginEnd = 640;
        public static final int titleMarginStart = 641;
        public static final int titleMarginTop = 642;
        public static final int titleMargins = 643;
        public static final int titleTextAppearance = 644;
        public static final int titleTextColor = 645;
        public static final int titleTextStyle = 646;
        public static final int toolBarBackground = 647;
        public static final int toolBarIconColor = 648;
        public static final int toolBarTextColor = 649;
        public static final int toolbarId = 650;
        public static final int toolbarNavigationButtonStyle = 651;
        public static final int toolbarStyle = 652;
        public static final int toolbarTextColorStyle = 653;
        public static final int tooltipForegroundColor = 654;
        public static final int tooltipFrameBackground = 655;
        public static final int tooltipText = 656;
        public static final int track = 657;
        public static final int trackTint = 658;
        public static final int trackTintMode = 659;
        public static final int ttcIndex = 660;
        public static final int uiCompass = 661;
        public static final int uiMapToolbar = 662;
        public static final int uiRotateGestures = 663;
        public static final int uiScrollGestures = 664;
        public static final int uiScrollGesturesDuringRotateOrZoom = 665;
        public static final int uiTiltGestures = 666;
        public static final int uiZoomControls = 667;
        public static final int uiZoomGestures = 668;
        public static final int useCompatPadding = 669;
        public static final int useViewLifecycle = 670;
        public static final int viewInflaterClass = 671;
        public static final int voiceIcon = 672;
        public static final int weightDefault = 673;
        public static final int windowActionBar = 674;
        public static final int windowActionBarOverlay = 675;
        public static final int windowActionModeOverlay = 676;
        public static final int windowFixedHeightMajor = 677;
        public static final int windowFixedHeightMinor = 678;
        public static final int windowFixedWidthMajor = 679;
        public static final int windowFixedWidthMinor = 680;
        public static final int windowMinWidthMajor = 681;
        public static final int windowMinWidthMinor = 682;
        public static final int windowNoTitle = 683;
        public static final int windowTransitionStyle = 684;
        public static final int zOrderOnTop = 685;
    }
}
