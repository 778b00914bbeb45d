package com.prisarel.appui;

// Integer attribute index constants for the styleable attributes of the view components.
public final class R2 {

    /**
     * Every value in this class is a compile-time constant, so javac copies it into each class
     * that reads it. Changing a number here has no effect on those classes until they are
     * recompiled too. The values run without a gap from 4847 to 5174, then jump to 5180–5181, and
     * no two constants share a number.
     */
    public static final class styleable {
        /**
         * This value, 4876, follows ActionBar_titleTextStyle (4875) in number, even though it is
         * declared above the ActionBar block. Declaration order in this file does not match
         * numeric order, so the next free value can't be found by reading the previous line.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4876;
        /**
         * The only ActionMenuItemView entry; it sits between ActionBarLayout (4876) and the
         * ActionMode block (4878).
         */
        public static final int ActionMenuItemView_android_minWidth = 4877;

        /**
         * The ActionMode block holds six values, 4878 through 4883, and the next group resumes at
         * 4884 with ActivityChooserView. Inserting a constant inside a block would mean
         * renumbering everything after it.
         */
        public static final int ActionMode_background = 4878;
        public static final int ActionMode_backgroundSplit = 4879;
        public static final int ActionMode_closeItemLayout = 4880;
        public static final int ActionMode_height = 4881;
        public static final int ActionMode_subtitleTextStyle = 4882;
        public static final int ActionMode_titleTextStyle = 4883;

        /**
         * The ActionBar block is declared after ActionMode but has the lowest numbers in the
         * class. It holds 29 values, 4847 through 4875 (4875 − 4847 + 1 = 29). Within the block,
         * numbers rise in the alphabetical order of the attribute names, from background to
         * titleTextStyle.
         */
        public static final int ActionBar_background = 4847;
        public static final int ActionBar_backgroundSplit = 4848;
        public static final int ActionBar_backgroundStacked = 4849;
        public static final int ActionBar_contentInsetEnd = 4850;
        public static final int ActionBar_contentInsetEndWithActions = 4851;
        public static final int ActionBar_contentInsetLeft = 4852;
        public static final int ActionBar_contentInsetRight = 4853;
        public static final int ActionBar_contentInsetStart = 4854;
        public static final int ActionBar_contentInsetStartWithNavigation = 4855;
        public static final int ActionBar_customNavigationLayout = 4856;
        public static final int ActionBar_displayOptions = 4857;
        public static final int ActionBar_divider = 4858;
        public static final int ActionBar_elevation = 4859;
        public static final int ActionBar_height = 4860;
        public static final int ActionBar_hideOnContentScroll = 4861;
        public static final int ActionBar_homeAsUpIndicator = 4862;
        public static final int ActionBar_homeLayout = 4863;
        public static final int ActionBar_icon = 4864;
        public static final int ActionBar_indeterminateProgressStyle = 4865;
        public static final int ActionBar_itemPadding = 4866;
        public static final int ActionBar_logo = 4867;
        public static final int ActionBar_navigationMode = 4868;
        public static final int ActionBar_popupTheme = 4869;
        public static final int ActionBar_progressBarPadding = 4870;
        public static final int ActionBar_progressBarStyle = 4871;
        public static final int ActionBar_subtitle = 4872;
        public static final int ActionBar_subtitleTextStyle = 4873;
        public static final int ActionBar_title = 4874;
        public static final int ActionBar_titleTextStyle = 4875;
        /**
         * ActivityChooserView takes 4884–4885, straight after the last ActionMode value (4883).
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4884;
        public static final int ActivityChooserView_initialActivityCount = 4885;

        /**
         * The AlertDialog values 4886–4893 include android_layout as the first entry, sorted
         * alphabetically with the rest.
         */
        public static final int AlertDialog_android_layout = 4886;
        public static final int AlertDialog_buttonIconDimen = 4887;
        public static final int AlertDialog_buttonPanelSideLayout = 4888;
        public static final int AlertDialog_listItemLayout = 4889;
        public static final int AlertDialog_listLayout = 4890;
        public static final int AlertDialog_multiChoiceItemLayout = 4891;
        public static final int AlertDialog_showTitle = 4892;
        public static final int AlertDialog_singleChoiceItemLayout = 4893;

        /**
         * All six AnimatedStateListDrawableCompat entries carry the android_ prefix; they take
         * 4894–4899 in alphabetical order.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4894;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4895;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4896;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4897;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4898;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4899;

        public static final int AnimatedStateListDrawableItem_android_drawable = 4900;
        public static final int AnimatedStateListDrawableItem_android_id = 4901;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 4902;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4903;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4904;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4905;

        /**
         * AppBarLayout_Layout is declared before AppBarLayout, but its two values (4916, 4917)
         * come after AppBarLayoutStates (4912–4915). Sorting these lines by name would not sort
         * them by value.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4916;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4917;

        /**
         * AppBarLayout takes 4906–4911, and the numbering then passes to AppBarLayoutStates at
         * 4912.
         */
        public static final int AppBarLayout_android_background = 4906;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4907;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4908;
        public static final int AppBarLayout_elevation = 4909;
        public static final int AppBarLayout_expanded = 4910;
        public static final int AppBarLayout_liftOnScroll = 4911;
        /**
         * Although the name starts the same way, AppBarLayoutStates is a separate group with its
         * own four values, 4912–4915. They sit numerically between AppBarLayout and
         * AppBarLayout_Layout.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4912;
        public static final int AppBarLayoutStates_state_collapsible = 4913;
        public static final int AppBarLayoutStates_state_liftable = 4914;
        public static final int AppBarLayoutStates_state_lifted = 4915;
        /**
         * From here the values climb by one per line without a break until the
         * CollapsingToolbarLayout block ends at 5174.
         */
        public static final int AppCompatImageView_android_src = 4918;
        public static final int AppCompatImageView_srcCompat = 4919;
        public static final int AppCompatImageView_tint = 4920;
        public static final int AppCompatImageView_tintMode = 4921;
        public static final int AppCompatSeekBar_android_thumb = 4922;
        public static final int AppCompatSeekBar_tickMark = 4923;
        public static final int AppCompatSeekBar_tickMarkTint = 4924;
        public static final int AppCompatSeekBar_tickMarkTintMode = 4925;
        /**
         * AppCompatTextHelper and AppCompatTextView both list android_textAppearance, but with
         * different numbers, 4932 and 4933. Each index belongs to its own group and can't be
         * substituted for the other group's constant.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 4926;
        public static final int AppCompatTextHelper_android_drawableEnd = 4927;
        public static final int AppCompatTextHelper_android_drawableLeft = 4928;
        public static final int AppCompatTextHelper_android_drawableRight = 4929;
        public static final int AppCompatTextHelper_android_drawableStart = 4930;
        public static final int AppCompatTextHelper_android_drawableTop = 4931;
        public static final int AppCompatTextHelper_android_textAppearance = 4932;
        /**
         * android_textAppearance comes first in this group (4933) because the names are ordered
         * alphabetically and "android_" sorts before "autoSize".
         */
        public static final int AppCompatTextView_android_textAppearance = 4933;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 4934;
        public static final int AppCompatTextView_autoSizeMinTextSize = 4935;
        public static final int AppCompatTextView_autoSizePresetSizes = 4936;
        public static final int AppCompatTextView_autoSizeStepGranularity = 4937;
        public static final int AppCompatTextView_autoSizeTextType = 4938;
        public static final int AppCompatTextView_drawableBottomCompat = 4939;
        public static final int AppCompatTextView_drawableEndCompat = 4940;
        public static final int AppCompatTextView_drawableLeftCompat = 4941;
        public static final int AppCompatTextView_drawableRightCompat = 4942;
        public static final int AppCompatTextView_drawableStartCompat = 4943;
        public static final int AppCompatTextView_drawableTint = 4944;
        public static final int AppCompatTextView_drawableTintMode = 4945;
        public static final int AppCompatTextView_drawableTopCompat = 4946;
        public static final int AppCompatTextView_emojiCompatEnabled = 4947;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 4948;
        public static final int AppCompatTextView_fontFamily = 4949;
        public static final int AppCompatTextView_fontVariationSettings = 4950;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 4951;
        public static final int AppCompatTextView_lineHeight = 4952;
        public static final int AppCompatTextView_textAllCaps = 4953;
        public static final int AppCompatTextView_textLocale = 4954;
        /**
         * AppCompatTheme is the largest group, with 127 values from 4955 to 5081 (5081 − 4955 + 1
         * = 127).
         */
        public static final int AppCompatTheme_actionBarDivider = 4955;
        public static final int AppCompatTheme_actionBarItemBackground = 4956;
        public static final int AppCompatTheme_actionBarPopupTheme = 4957;
        public static final int AppCompatTheme_actionBarSize = 4958;
        public static final int AppCompatTheme_actionBarSplitStyle = 4959;
        public static final int AppCompatTheme_actionBarStyle = 4960;
        public static final int AppCompatTheme_actionBarTabBarStyle = 4961;
        public static final int AppCompatTheme_actionBarTabStyle = 4962;
        public static final int AppCompatTheme_actionBarTabTextStyle = 4963;
        public static final int AppCompatTheme_actionBarTheme = 4964;
        public static final int AppCompatTheme_actionBarWidgetTheme = 4965;
        public static final int AppCompatTheme_actionButtonStyle = 4966;
        public static final int AppCompatTheme_actionDropDownStyle = 4967;
        public static final int AppCompatTheme_actionMenuTextAppearance = 4968;
        public static final int AppCompatTheme_actionMenuTextColor = 4969;
        public static final int AppCompatTheme_actionModeBackground = 4970;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 4971;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 4972;
        public static final int AppCompatTheme_actionModeCloseDrawable = 4973;
        public static final int AppCompatTheme_actionModeCopyDrawable = 4974;
        public static final int AppCompatTheme_actionModeCutDrawable = 4975;
        public static final int AppCompatTheme_actionModeFindDrawable = 4976;
        public static final int AppCompatTheme_actionModePasteDrawable = 4977;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 4978;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 4979;
        public static final int AppCompatTheme_actionModeShareDrawable = 4980;
        public static final int AppCompatTheme_actionModeSplitBackground = 4981;
        public static final int AppCompatTheme_actionModeStyle = 4982;
        public static final int AppCompatTheme_actionModeTheme = 4983;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 4984;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 4985;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 4986;
        public static final int AppCompatTheme_activityChooserViewStyle = 4987;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 4988;
        public static final int AppCompatTheme_alertDialogCenterButtons = 4989;
        public static final int AppCompatTheme_alertDialogStyle = 4990;
        public static final int AppCompatTheme_alertDialogTheme = 4991;
        /**
         * The android_-prefixed theme entries sit in alphabetical position rather than at the
         * start of the group. For example, android_windowAnimationStyle is 4992, one after
         * alertDialogTheme at 4991.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 4992;
        public static final int AppCompatTheme_android_windowIsFloating = 4993;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 4994;
        public static final int AppCompatTheme_borderlessButtonStyle = 4995;
        public static final int AppCompatTheme_buttonBarButtonStyle = 4996;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 4997;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 4998;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 4999;
        public static final int AppCompatTheme_buttonBarStyle = 5000;
        public static final int AppCompatTheme_buttonStyle = 5001;
        public static final int AppCompatTheme_buttonStyleSmall = 5002;
        public static final int AppCompatTheme_checkboxStyle = 5003;
        public static final int AppCompatTheme_checkedTextViewStyle = 5004;
        public static final int AppCompatTheme_colorAccent = 5005;
        public static final int AppCompatTheme_colorBackgroundFloating = 5006;
        public static final int AppCompatTheme_colorButtonNormal = 5007;
        public static final int AppCompatTheme_colorControlActivated = 5008;
        public static final int AppCompatTheme_colorControlHighlight = 5009;
        public static final int AppCompatTheme_colorControlNormal = 5010;
        public static final int AppCompatTheme_colorError = 5011;
        public static final int AppCompatTheme_colorPrimary = 5012;
        public static final int AppCompatTheme_colorPrimaryDark = 5013;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5014;
        public static final int AppCompatTheme_controlBackground = 5015;
        public static final int AppCompatTheme_dialogCornerRadius = 5016;
        public static final int AppCompatTheme_dialogPreferredPadding = 5017;
        public static final int AppCompatTheme_dialogTheme = 5018;
        public static final int AppCompatTheme_dividerHorizontal = 5019;
        public static final int AppCompatTheme_dividerVertical = 5020;
        public static final int AppCompatTheme_dropDownListViewStyle = 5021;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5022;
        public static final int AppCompatTheme_editTextBackground = 5023;
        public static final int AppCompatTheme_editTextColor = 5024;
        public static final int AppCompatTheme_editTextStyle = 5025;
        public static final int AppCompatTheme_homeAsUpIndicator = 5026;
        public static final int AppCompatTheme_imageButtonStyle = 5027;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5028;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5029;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5030;
        public static final int AppCompatTheme_listDividerAlertDialog = 5031;
        public static final int AppCompatTheme_listMenuViewStyle = 5032;
        public static final int AppCompatTheme_listPopupWindowStyle = 5033;
        public static final int AppCompatTheme_listPreferredItemHeight = 5034;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5035;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5036;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5037;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5038;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5039;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5040;
        public static final int AppCompatTheme_panelBackground = 5041;
        public static final int AppCompatTheme_panelMenuListTheme = 5042;
        public static final int AppCompatTheme_panelMenuListWidth = 5043;
        public static final int AppCompatTheme_popupMenuStyle = 5044;
        public static final int AppCompatTheme_popupWindowStyle = 5045;
        public static final int AppCompatTheme_radioButtonStyle = 5046;
        public static final int AppCompatTheme_ratingBarStyle = 5047;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5048;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5049;
        public static final int AppCompatTheme_searchViewStyle = 5050;
        public static final int AppCompatTheme_seekBarStyle = 5051;
        public static final int AppCompatTheme_selectableItemBackground = 5052;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5053;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5054;
        public static final int AppCompatTheme_spinnerStyle = 5055;
        public static final int AppCompatTheme_switchStyle = 5056;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5057;
        public static final int AppCompatTheme_textAppearanceListItem = 5058;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5059;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5060;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5061;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5062;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5063;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5064;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5065;
        public static final int AppCompatTheme_textColorSearchUrl = 5066;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5067;
        public static final int AppCompatTheme_toolbarStyle = 5068;
        public static final int AppCompatTheme_tooltipForegroundColor = 5069;
        public static final int AppCompatTheme_tooltipFrameBackground = 5070;
        public static final int AppCompatTheme_viewInflaterClass = 5071;
        public static final int AppCompatTheme_windowActionBar = 5072;
        public static final int AppCompatTheme_windowActionBarOverlay = 5073;
        public static final int AppCompatTheme_windowActionModeOverlay = 5074;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5075;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5076;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5077;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5078;
        public static final int AppCompatTheme_windowMinWidthMajor = 5079;
        public static final int AppCompatTheme_windowMinWidthMinor = 5080;
        public static final int AppCompatTheme_windowNoTitle = 5081;

        /**
         * AspectRatioPager continues directly at 5082, one past AppCompatTheme_windowNoTitle
         * (5081).
         */
        public static final int AspectRatioPager_aspectRatio = 5082;
        public static final int AspectRatioPager_maximumHeight = 5083;

        public static final int BottomAppBar_backgroundTint = 5084;
        public static final int BottomAppBar_fabAlignmentMode = 5085;
        public static final int BottomAppBar_fabCradleMargin = 5086;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5087;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5088;
        public static final int BottomAppBar_hideOnScroll = 5089;

        public static final int BottomNavigationView_elevation = 5090;
        public static final int BottomNavigationView_itemBackground = 5091;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5092;
        public static final int BottomNavigationView_itemIconSize = 5093;
        public static final int BottomNavigationView_itemIconTint = 5094;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5095;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5096;
        public static final int BottomNavigationView_itemTextColor = 5097;
        public static final int BottomNavigationView_labelVisibilityMode = 5098;
        public static final int BottomNavigationView_menu = 5099;

        /**
         * The BottomSheetBehavior_Layout values 5100–5103 follow BottomNavigationView_menu (5099)
         * with no gap.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5100;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5101;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5102;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5103;

        /**
         * ButtonBarLayout has a single value, 5104, between BottomSheetBehavior_Layout (ending
         * 5103) and Capability (starting 5105).
         */
        public static final int ButtonBarLayout_allowStacking = 5104;

        public static final int Capability_queryPatterns = 5105;
        public static final int Capability_shortcutMatchRequired = 5106;

        /**
         * The CardView values 5107–5119 begin with the two android_ entries, in alphabetical
         * order.
         */
        public static final int CardView_android_minHeight = 5107;
        public static final int CardView_android_minWidth = 5108;
        public static final int CardView_cardBackgroundColor = 5109;
        public static final int CardView_cardCornerRadius = 5110;
        public static final int CardView_cardElevation = 5111;
        public static final int CardView_cardMaxElevation = 5112;
        public static final int CardView_cardPreventCornerOverlap = 5113;
        public static final int CardView_cardUseCompatPadding = 5114;
        public static final int CardView_contentPadding = 5115;
        public static final int CardView_contentPaddingBottom = 5116;
        public static final int CardView_contentPaddingLeft = 5117;
        public static final int CardView_contentPaddingRight = 5118;
        public static final int CardView_contentPaddingTop = 5119;

        public static final int CheckedTextView_android_checkMark = 5120;
        public static final int CheckedTextView_checkMarkCompat = 5121;
        public static final int CheckedTextView_checkMarkTint = 5122;
        public static final int CheckedTextView_checkMarkTintMode = 5123;

        /**
         * The Chip group holds 34 values, 5124 through 5157 (5157 − 5124 + 1 = 34). ChipGroup
         * continues at 5158 as a separate group.
         */
        public static final int Chip_android_checkable = 5124;
        public static final int Chip_android_ellipsize = 5125;
        public static final int Chip_android_maxWidth = 5126;
        public static final int Chip_android_text = 5127;
        public static final int Chip_android_textAppearance = 5128;
        public static final int Chip_checkedIcon = 5129;
        public static final int Chip_checkedIconEnabled = 5130;
        public static final int Chip_checkedIconVisible = 5131;
        public static final int Chip_chipBackgroundColor = 5132;
        public static final int Chip_chipCornerRadius = 5133;
        public static final int Chip_chipEndPadding = 5134;
        public static final int Chip_chipIcon = 5135;
        public static final int Chip_chipIconEnabled = 5136;
        public static final int Chip_chipIconSize = 5137;
        public static final int Chip_chipIconTint = 5138;
        public static final int Chip_chipIconVisible = 5139;
        public static final int Chip_chipMinHeight = 5140;
        public static final int Chip_chipStartPadding = 5141;
        public static final int Chip_chipStrokeColor = 5142;
        public static final int Chip_chipStrokeWidth = 5143;
        public static final int Chip_closeIcon = 5144;
        public static final int Chip_closeIconEnabled = 5145;
        public static final int Chip_closeIconEndPadding = 5146;
        public static final int Chip_closeIconSize = 5147;
        public static final int Chip_closeIconStartPadding = 5148;
        public static final int Chip_closeIconTint = 5149;
        public static final int Chip_closeIconVisible = 5150;
        public static final int Chip_hideMotionSpec = 5151;
        public static final int Chip_iconEndPadding = 5152;
        public static final int Chip_iconStartPadding = 5153;
        public static final int Chip_rippleColor = 5154;
        public static final int Chip_showMotionSpec = 5155;
        public static final int Chip_textEndPadding = 5156;
        public static final int Chip_textStartPadding = 5157;
        /**
         * ChipGroup indices are separate from those of Chip; ChipGroup_checkedChip is 5158, not an
         * index inside the Chip range.
         */
        public static final int ChipGroup_checkedChip = 5158;
        public static final int ChipGroup_chipSpacing = 5159;
        public static final int ChipGroup_chipSpacingHorizontal = 5160;
        public static final int ChipGroup_chipSpacingVertical = 5161;
        public static final int ChipGroup_singleLine = 5162;
        public static final int ChipGroup_singleSelection = 5163;

        /**
         * CollapsingToolbarLayout holds 11 values, 5164 through 5174.
         */
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5164;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5165;
        public static final int CollapsingToolbarLayout_contentScrim = 5166;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 5167;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 5168;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5169;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5170;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5171;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5172;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5173;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5174;

        /**
         * The numbering skips from 5174 to 5180 here, so 5175 through 5179 belong to no constant
         * in this class.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5180;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5181;
    }
}
