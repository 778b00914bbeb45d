/*
 * Gives every resource and styleable attribute a fixed int, sorted by kind into eight nested
 * classes: styleable, style, color, dimen, anim, array, attr and id. There are no methods, no
 * instance data and no mutable state, so nothing needs setup and no call order applies. Reading a
 * constant compiles to the number itself and does not start initialisation of its nested class.
 * The eight kinds use ranges that never overlap, from anim at 1 to 32 up to id at 5772 to 5950.
 * Declaration order is not numeric order: styleable is declared first, yet its values fall between
 * style and id.
 */
package com.prisarel.appui;

/**
 * Resource id constants, grouped by resource type, and the integer attribute index constants for
 * the styleable attributes of the view components.
 *
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. Java copies such values into the class files of the code that reads them.
 * A changed value therefore reaches a caller only after that caller is recompiled, and until then
 * it keeps using the old number. Because they are constants, these fields may be used as case
 * labels and as annotation element values. No two values in this class are equal, so any mix of
 * them can sit in one switch without a duplicate-label compile error, and each int here matches
 * exactly one name.
 */
public final class R2 {

    /**
     * Every value in this class is a compile-time constant, so javac copies it into each class
     * that reads it. Changing a number here has no effect on those classes until they are
     * recompiled too. The values run without a gap from 4847 to 5771, and no two constants share a
     * number.
     *
     * Names follow a Group_attribute pattern. An android_ segment separates attributes from the
     * android namespace from same-named attributes without it. Refer to entries by name, never by
     * position or by arithmetic on a neighbouring value.
     */
    public static final class styleable {
        /**
         * Declared first but numbered 4876, one above ActionBar_titleTextStyle at 4875, which is
         * declared further down. The ActionBar_ entries hold 4847 to 4875 even though they are
         * written after this line and after the ActionMode_ block. Reading the source from top to
         * bottom therefore does not give rising numbers. Guessing by name order fails here too: by
         * character code ActionBarLayout sorts before ActionBar_, yet it has the higher number.
         */
        public static final int ActionBarLayout_android_layout_gravity = 4876;
        /**
         * The only ActionMenuItemView_ entry, 4877, links ActionBarLayout_ at 4876 with
         * ActionMode_ at 4878, so these three groups fill the run 4876 to 4883 without a break.
         * Its android_minWidth part appears three more times: CardView_ at 5108,
         * ConstraintLayout_Layout_ at 5194 and ConstraintSet_ at 5267. Each has its own number, so
         * a case label for one never matches another.
         */
        public static final int ActionMenuItemView_android_minWidth = 4877;

        /**
         * ActionMode_ holds six values, 4878 to 4883, rising in the order written. Several
         * attribute parts repeat ActionBar_ names with other numbers: ActionMode_background is
         * 4878 against ActionBar_background at 4847, and ActionMode_titleTextStyle is 4883 against
         * 4875. A switch can hold a case for each, and code meant for one group must name that
         * group.
         */
        public static final int ActionMode_background = 4878;
        public static final int ActionMode_backgroundSplit = 4879;
        public static final int ActionMode_closeItemLayout = 4880;
        public static final int ActionMode_height = 4881;
        public static final int ActionMode_subtitleTextStyle = 4882;
        public static final int ActionMode_titleTextStyle = 4883;

        /**
         * Lowest styleable value. ActionBar_ runs from 4847 to 4875 without a gap. 4875 minus 4847
         * is 28, so the group has 29 names, which matches its 29 declarations. Inside this group
         * the values rise by one in the order the names are written. The blocks around it show
         * that this does not hold across groups.
         */
        public static final int ActionBar_background = 4847;
        public static final int ActionBar_backgroundSplit = 4848;
        public static final int ActionBar_backgroundStacked = 4849;
        /**
         * The six contentInset names here, 4850 to 4855, recur under Toolbar_ as 5721 to 5726. For
         * this pair the gap is 871 each time, for example 5721 minus 4850. That is a fact of the
         * current literals, not a link the code keeps, so a change to either group would end it.
         */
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
        /**
         * The plain attribute name title has five numbers across R2: ActionBar_title 4874,
         * CollapsingToolbarLayout_title 5177, Toolbar_title 5737, attr.title 636 and id.title
         * 5929. These numbers share nothing, so a reference must keep both the group and the class
         * part of the name.
         */
        public static final int ActionBar_title = 4874;
        public static final int ActionBar_titleTextStyle = 4875;
        /**
         * ActivityChooserView_ takes 4884 and 4885. It continues from ActionMode_titleTextStyle at
         * 4883, not from the ActionBar_ entry declared just above at 4875.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4884;
        public static final int ActivityChooserView_initialActivityCount = 4885;

        /**
         * AlertDialog_ fills 4886 to 4893, eight entries, with android_layout first. The style
         * class has AlertDialogCustom at 4129 and AlertDialog_AppCompat at 4130. Those names share
         * this prefix, but they are separate fields in another class, with numbers far below the
         * styleable range.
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
         * AnimatedStateListDrawableCompat_ and its Item_ and Transition_ groups take 4894 to 4905
         * in one run: six entries, then two, then four, every one with the android_ segment. The
         * six attribute parts here recur under StateListDrawable_ at 5619 to 5624, each exactly
         * 725 higher. That offset comes only from where the current literals fall.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4894;
        public static final int AnimatedStateListDrawableCompat_android_dither = 4895;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4896;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4897;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4898;
        public static final int AnimatedStateListDrawableCompat_android_visible = 4899;

        public static final int AnimatedStateListDrawableItem_android_drawable = 4900;
        public static final int AnimatedStateListDrawableItem_android_id = 4901;

        /**
         * The Transition_ block ends the run at 4905. fromId is 4903 and toId is 4905, with
         * reversible between them at 4904, so the numbers follow the written order rather than any
         * pairing of from and to.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4902;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4903;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4904;
        public static final int AnimatedStateListDrawableTransition_android_toId = 4905;

        /**
         * Declared before AppBarLayout_ but numbered after it. AppBarLayout_ takes 4906 to 4911,
         * AppBarLayoutStates_ takes 4912 to 4915, and only then does this pair take 4916 and 4917.
         * The whole AppBarLayout family spans 4906 to 4917, twelve numbers.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4916;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4917;

        /**
         * AppBarLayout_ opens with three android_ entries, 4906 to 4908, then three plain ones.
         * Its elevation, 4909, is separate from ActionBar_elevation at 4859 and from the other
         * elevation names further down.
         */
        public static final int AppBarLayout_android_background = 4906;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4907;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4908;
        public static final int AppBarLayout_elevation = 4909;
        public static final int AppBarLayout_expanded = 4910;
        public static final int AppBarLayout_liftOnScroll = 4911;
        /**
         * The four state_ entries, 4912 to 4915, form their own AppBarLayoutStates_ group even
         * though they are declared among AppBarLayout_ lines. The run continues straight on from
         * liftOnScroll at 4911.
         */
        public static final int AppBarLayoutStates_state_collapsed = 4912;
        public static final int AppBarLayoutStates_state_collapsible = 4913;
        public static final int AppBarLayoutStates_state_liftable = 4914;
        public static final int AppBarLayoutStates_state_lifted = 4915;
        /**
         * AppCompatImageView_ starts at 4918, one above
         * AppBarLayout_Layout_layout_scrollInterpolator, which is declared higher up. From here
         * the numbers rise by one line by line until the first CollapsingToolbarLayout_ block ends
         * at 5174.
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
         * AppCompatTextHelper_ holds seven android_ entries, 4926 to 4932. The last one,
         * android_textAppearance at 4932, is followed by AppCompatTextView_android_textAppearance
         * at 4933. They have the same attribute part and adjacent numbers, but they are two
         * constants, and a case label for one does not catch the other.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 4926;
        public static final int AppCompatTextHelper_android_drawableEnd = 4927;
        public static final int AppCompatTextHelper_android_drawableLeft = 4928;
        public static final int AppCompatTextHelper_android_drawableRight = 4929;
        public static final int AppCompatTextHelper_android_drawableStart = 4930;
        public static final int AppCompatTextHelper_android_drawableTop = 4931;
        public static final int AppCompatTextHelper_android_textAppearance = 4932;
        /**
         * AppCompatTextView_ spans 4933 to 4954, 22 entries. Its six drawable...Compat names are
         * not in one block. Bottom, End, Left, Right and Start take 4939 to 4943, drawableTint and
         * drawableTintMode take 4944 and 4945, and Top comes last at 4946. The numbers follow the
         * spelled names, not any grouping by meaning.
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
         * AppCompatTheme_ is the largest styleable group: 127 entries from 4955 to 5081. 5081
         * minus 4955, plus one, gives 127, which matches the declarations, so none is skipped. Its
         * two android_ entries are not gathered at the start as in smaller groups. They fall where
         * their spelling puts them, at 4992 and 4993.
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
        /**
         * colorPrimary has three numbers: AppCompatTheme_colorPrimary 5012,
         * MaterialComponentsTheme_colorPrimary 5493 and color.colorPrimary 768. The first two are
         * styleable entries and the third is a color constant. R2.color.colorPrimary and
         * R2.styleable.AppCompatTheme_colorPrimary cannot stand in for each other, although both
         * names end the same way.
         */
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
        /**
         * The attr class repeats many attribute parts of this group, but with unrelated numbers.
         * attr.windowActionBar is 674, so this value, 5072, is 4398 higher. attr.toolbarStyle is
         * 652, which is 4416 below AppCompatTheme_toolbarStyle at 5068. No fixed offset turns an
         * attr value into a styleable value or back.
         */
        public static final int AppCompatTheme_windowActionBar = 5072;
        public static final int AppCompatTheme_windowActionBarOverlay = 5073;
        public static final int AppCompatTheme_windowActionModeOverlay = 5074;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5075;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5076;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5077;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5078;
        public static final int AppCompatTheme_windowMinWidthMajor = 5079;
        public static final int AppCompatTheme_windowMinWidthMinor = 5080;
        /**
         * Last AppCompatTheme_ entry, 5081. The next number, 5082, starts AspectRatioPager_, so a
         * new AppCompatTheme_ entry could not take 5082 without moving every later value.
         */
        public static final int AppCompatTheme_windowNoTitle = 5081;

        /**
         * AspectRatioPager_ has two entries, aspectRatio at 5082 and maximumHeight at 5083.
         */
        public static final int AspectRatioPager_aspectRatio = 5082;
        public static final int AspectRatioPager_maximumHeight = 5083;

        /**
         * BottomAppBar_ takes six values, 5084 to 5089. Its four fab... names sit together between
         * backgroundTint and hideOnScroll because of how they are spelled.
         */
        public static final int BottomAppBar_backgroundTint = 5084;
        public static final int BottomAppBar_fabAlignmentMode = 5085;
        public static final int BottomAppBar_fabCradleMargin = 5086;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5087;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5088;
        public static final int BottomAppBar_hideOnScroll = 5089;

        /**
         * BottomNavigationView_ holds ten entries, 5090 to 5099. Its menu at 5099 has namesakes
         * NavigationView_menu at 5567 and Toolbar_menu at 5730. Its itemBackground at 5091 has a
         * namesake, NavigationView_itemBackground, at 5561. Each is a separate number.
         */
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
         * BottomSheetBehavior_Layout_ takes 5100 to 5103, and each attribute part starts with
         * behavior_. FloatingActionButton_Behavior_Layout_behavior_autoHide at 5375 and
         * ScrollingViewBehavior_Layout_behavior_overlapTop at 5588 use the same marker. Sharing it
         * does not give them neighbouring numbers.
         */
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5100;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5101;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5102;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5103;

        /**
         * ButtonBarLayout_ has one entry, 5104, between BottomSheetBehavior_Layout_ at 5103 and
         * Capability_ at 5105.
         */
        public static final int ButtonBarLayout_allowStacking = 5104;

        /**
         * Capability_ takes 5105 and 5106. queryPatterns comes before shortcutMatchRequired,
         * matching their spelling.
         */
        public static final int Capability_queryPatterns = 5105;
        public static final int Capability_shortcutMatchRequired = 5106;

        /**
         * CardView_ has 13 entries, 5107 to 5119, with the two android_ entries first.
         * contentPadding at 5115 comes before its four side forms, 5116 to 5119, which are
         * separate values, so a case for one does not cover the others.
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

        /**
         * CheckedTextView_ holds four values, 5120 to 5123: android_checkMark first, then three
         * plain checkMark names.
         */
        public static final int CheckedTextView_android_checkMark = 5120;
        public static final int CheckedTextView_checkMarkCompat = 5121;
        public static final int CheckedTextView_checkMarkTint = 5122;
        public static final int CheckedTextView_checkMarkTintMode = 5123;

        /**
         * Chip_ holds 34 entries from 5124 to 5157: 5157 minus 5124 is 33, plus one gives 34. Five
         * android_ entries open it at 5124 to 5128, and ChipGroup_ picks up straight after at
         * 5158.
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
        /**
         * rippleColor appears in three groups: Chip_ 5154, FloatingActionButton_ 5372 and
         * MaterialButton_ 5481. TabLayout_tabRippleColor at 5664 is a differently spelled
         * attribute part.
         */
        public static final int Chip_rippleColor = 5154;
        public static final int Chip_showMotionSpec = 5155;
        public static final int Chip_textEndPadding = 5156;
        public static final int Chip_textStartPadding = 5157;
        /**
         * ChipGroup_ has six entries, 5158 to 5163. chipSpacing at 5159 and its Horizontal and
         * Vertical forms at 5160 and 5161 are three separate constants.
         */
        public static final int ChipGroup_checkedChip = 5158;
        public static final int ChipGroup_chipSpacing = 5159;
        public static final int ChipGroup_chipSpacingHorizontal = 5160;
        public static final int ChipGroup_chipSpacingVertical = 5161;
        public static final int ChipGroup_singleLine = 5162;
        public static final int ChipGroup_singleSelection = 5163;

        /**
         * This first run of CollapsingToolbarLayout_ covers 5164 to 5174, eleven entries.
         * expandedTitleMargin at 5168 is followed by four side margins, 5169 to 5172, each with
         * its own value.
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
         * The numbering skips from 5174 to 5180 here; 5175 through 5179 are the remaining
         * CollapsingToolbarLayout entries, listed below.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5180;
        /**
         * Together with 5180, this entry makes up the _Layout pair. The pair is numbered after all
         * sixteen CollapsingToolbarLayout_ entries, 5164 to 5179, although it is declared between
         * the two parts of that group.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5181;


        /**
         * These five resume CollapsingToolbarLayout_ at 5175 to 5179. With the eleven above, the
         * group has sixteen entries. titleEnabled at 5178 is a separate name from title at 5177.
         */
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5175;
        public static final int CollapsingToolbarLayout_statusBarScrim = 5176;
        public static final int CollapsingToolbarLayout_title = 5177;
        public static final int CollapsingToolbarLayout_titleEnabled = 5178;
        public static final int CollapsingToolbarLayout_toolbarId = 5179;
        /**
         * 5180 and 5181 belong to CollapsingToolbarLayout_Layout, listed above, so the value after an
         * entry is not always the next attribute. Here 5179 is followed by 5182.
         */
        public static final int ColorStateListItem_android_alpha = 5183;
        public static final int ColorStateListItem_android_color = 5184;
        public static final int ColorStateListItem_android_lStar = 5185;
        /**
         * Lowest ColorStateListItem_ value, 5182, yet declared fourth. alpha and android_alpha are
         * two entries, 5182 and 5183, and so are android_lStar at 5185 and lStar at 5186. The
         * plain name comes first for alpha but last for lStar, so the order within such a pair
         * cannot be assumed.
         */
        public static final int ColorStateListItem_alpha = 5182;
        public static final int ColorStateListItem_lStar = 5186;
        /**
         * CompoundButton_ takes four values, 5187 to 5190. android_button is first at 5187, with
         * buttonCompat right after at 5188.
         */
        public static final int CompoundButton_android_button = 5187;
        public static final int CompoundButton_buttonCompat = 5188;
        public static final int CompoundButton_buttonTint = 5189;
        public static final int CompoundButton_buttonTintMode = 5190;
        /**
         * ConstraintLayout_Layout_ holds 60 entries, 5191 to 5250. Five android_ entries lead,
         * 5191 to 5195, and the rest follow in rising order. The layout_ prefix on most attribute
         * parts belongs to the name only and has nothing to do with the numbers.
         */
        public static final int ConstraintLayout_Layout_android_maxHeight = 5191;
        public static final int ConstraintLayout_Layout_android_maxWidth = 5192;
        public static final int ConstraintLayout_Layout_android_minHeight = 5193;
        public static final int ConstraintLayout_Layout_android_minWidth = 5194;
        public static final int ConstraintLayout_Layout_android_orientation = 5195;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5196;
        public static final int ConstraintLayout_Layout_barrierDirection = 5197;
        public static final int ConstraintLayout_Layout_chainUseRtl = 5198;
        public static final int ConstraintLayout_Layout_constraintSet = 5199;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5200;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5201;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5202;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5203;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5204;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5205;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5206;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5207;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 5208;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5209;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5210;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5211;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5212;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5213;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5214;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5215;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5216;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5217;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5218;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5219;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5220;
        /**
         * The same attribute parts recur under ConstraintSet_, but not at a single offset.
         * layout_constraintHorizontal_bias is 5221 here and 5304 there, 83 apart.
         * android_maxHeight is 5191 here and 5264 there, only 73 apart. Each name must be looked
         * up in its own group.
         */
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5221;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5222;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5223;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5224;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5225;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5226;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5227;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5228;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5229;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5230;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5231;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5232;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5233;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5234;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5235;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5236;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5237;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5238;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5239;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5240;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5241;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5242;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5243;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5244;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5245;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5246;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5247;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5248;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5249;
        /**
         * Last ConstraintLayout_Layout_ entry, 5250. Neither this name nor constraintSet at 5199
         * has a ConstraintSet_ counterpart, and ConstraintSet_ adds many android_ entries, so the
         * gaps between matching names drift.
         */
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5250;
        /**
         * The two placeholder_ entries take 5251 and 5252, between the Layout_ block ending at
         * 5250 and ConstraintSet_ starting at 5253.
         */
        public static final int ConstraintLayout_placeholder_content = 5251;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 5252;
        /**
         * ConstraintSet_ has 80 entries, 5253 to 5332. First come 27 android_ entries, 5253 to
         * 5279, then 53 plain ones, 5280 to 5332. 27 plus 53 gives 80, which equals 5332 minus
         * 5253, plus one.
         */
        public static final int ConstraintSet_android_alpha = 5253;
        public static final int ConstraintSet_android_elevation = 5254;
        public static final int ConstraintSet_android_id = 5255;
        public static final int ConstraintSet_android_layout_height = 5256;
        public static final int ConstraintSet_android_layout_marginBottom = 5257;
        public static final int ConstraintSet_android_layout_marginEnd = 5258;
        public static final int ConstraintSet_android_layout_marginLeft = 5259;
        public static final int ConstraintSet_android_layout_marginRight = 5260;
        public static final int ConstraintSet_android_layout_marginStart = 5261;
        public static final int ConstraintSet_android_layout_marginTop = 5262;
        public static final int ConstraintSet_android_layout_width = 5263;
        public static final int ConstraintSet_android_maxHeight = 5264;
        public static final int ConstraintSet_android_maxWidth = 5265;
        public static final int ConstraintSet_android_minHeight = 5266;
        public static final int ConstraintSet_android_minWidth = 5267;
        public static final int ConstraintSet_android_orientation = 5268;
        public static final int ConstraintSet_android_rotation = 5269;
        public static final int ConstraintSet_android_rotationX = 5270;
        public static final int ConstraintSet_android_rotationY = 5271;
        public static final int ConstraintSet_android_scaleX = 5272;
        public static final int ConstraintSet_android_scaleY = 5273;
        public static final int ConstraintSet_android_transformPivotX = 5274;
        public static final int ConstraintSet_android_transformPivotY = 5275;
        public static final int ConstraintSet_android_translationX = 5276;
        public static final int ConstraintSet_android_translationY = 5277;
        public static final int ConstraintSet_android_translationZ = 5278;
        public static final int ConstraintSet_android_visibility = 5279;
        /**
         * First plain ConstraintSet_ entry, 5280, against 5196 for the same name in
         * ConstraintLayout_Layout_, a gap of 84. The next matching names,
         * constraint_referenced_ids at 5283 and 5200, are only 83 apart. The gap shrinks because
         * ConstraintLayout_Layout_constraintSet at 5199 has no twin here.
         */
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5280;
        public static final int ConstraintSet_barrierDirection = 5281;
        public static final int ConstraintSet_chainUseRtl = 5282;
        public static final int ConstraintSet_constraint_referenced_ids = 5283;
        public static final int ConstraintSet_layout_constrainedHeight = 5284;
        public static final int ConstraintSet_layout_constrainedWidth = 5285;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5286;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5287;
        public static final int ConstraintSet_layout_constraintBottom_creator = 5288;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5289;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5290;
        public static final int ConstraintSet_layout_constraintCircle = 5291;
        public static final int ConstraintSet_layout_constraintCircleAngle = 5292;
        public static final int ConstraintSet_layout_constraintCircleRadius = 5293;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5294;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5295;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5296;
        public static final int ConstraintSet_layout_constraintGuide_begin = 5297;
        public static final int ConstraintSet_layout_constraintGuide_end = 5298;
        public static final int ConstraintSet_layout_constraintGuide_percent = 5299;
        public static final int ConstraintSet_layout_constraintHeight_default = 5300;
        public static final int ConstraintSet_layout_constraintHeight_max = 5301;
        public static final int ConstraintSet_layout_constraintHeight_min = 5302;
        public static final int ConstraintSet_layout_constraintHeight_percent = 5303;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5304;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5305;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5306;
        public static final int ConstraintSet_layout_constraintLeft_creator = 5307;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5308;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5309;
        public static final int ConstraintSet_layout_constraintRight_creator = 5310;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5311;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5312;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5313;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5314;
        public static final int ConstraintSet_layout_constraintTop_creator = 5315;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5316;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5317;
        public static final int ConstraintSet_layout_constraintVertical_bias = 5318;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5319;
        public static final int ConstraintSet_layout_constraintVertical_weight = 5320;
        public static final int ConstraintSet_layout_constraintWidth_default = 5321;
        public static final int ConstraintSet_layout_constraintWidth_max = 5322;
        public static final int ConstraintSet_layout_constraintWidth_min = 5323;
        public static final int ConstraintSet_layout_constraintWidth_percent = 5324;
        public static final int ConstraintSet_layout_editor_absoluteX = 5325;
        public static final int ConstraintSet_layout_editor_absoluteY = 5326;
        public static final int ConstraintSet_layout_goneMarginBottom = 5327;
        public static final int ConstraintSet_layout_goneMarginEnd = 5328;
        public static final int ConstraintSet_layout_goneMarginLeft = 5329;
        public static final int ConstraintSet_layout_goneMarginRight = 5330;
        public static final int ConstraintSet_layout_goneMarginStart = 5331;
        public static final int ConstraintSet_layout_goneMarginTop = 5332;
        /**
         * CoordinatorLayout_ has two entries, 5333 and 5334, and CoordinatorLayout_Layout_ follows
         * with seven, 5335 to 5341. Here declaration order and numeric order agree.
         */
        public static final int CoordinatorLayout_keylines = 5333;
        public static final int CoordinatorLayout_statusBarBackground = 5334;
        /**
         * android_layout_gravity has four numbers in styleable: ActionBarLayout_ 4876,
         * CoordinatorLayout_Layout_ 5335, FlowLayout_LayoutParams_ 5383 and
         * LinearLayoutCompat_Layout_ 5435.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5335;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5336;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5337;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5338;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5339;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5340;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5341;
        /**
         * CustomTextInputLayout_ takes 5342 and 5343. Its textType part matches attr.textType at
         * 625 in spelling only.
         */
        public static final int CustomTextInputLayout_hintFontFile = 5342;
        public static final int CustomTextInputLayout_textType = 5343;
        /**
         * CustomTextView_ has four drawable...Compat entries, 5344 to 5347, with no Left or Right
         * form. The same four names under AppCompatTextView_ are 4939, 4940, 4943 and 4946. The
         * groups share spelling but not numbers, and the gaps between them are uneven.
         */
        public static final int CustomTextView_drawableBottomCompat = 5344;
        public static final int CustomTextView_drawableEndCompat = 5345;
        public static final int CustomTextView_drawableStartCompat = 5346;
        public static final int CustomTextView_drawableTopCompat = 5347;
        /**
         * CustomWalletTheme_ takes 5348 to 5350. Its toolbarTextColorStyle and
         * windowTransitionStyle parts have attr namesakes at 653 and 684, with unrelated values.
         */
        public static final int CustomWalletTheme_customThemeStyle = 5348;
        public static final int CustomWalletTheme_toolbarTextColorStyle = 5349;
        public static final int CustomWalletTheme_windowTransitionStyle = 5350;
        /**
         * DesignTheme_ has two entries, 5351 and 5352. MaterialComponentsTheme_ repeats both
         * attribute parts at 5486 and 5487, 135 higher in each case.
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5351;
        public static final int DesignTheme_bottomSheetStyle = 5352;
        /**
         * DrawerArrowToggle_ holds eight entries, 5353 to 5360. Its color entry at 5356 is a plain
         * attribute part and has no link to any constant in R2.color.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5353;
        public static final int DrawerArrowToggle_arrowShaftLength = 5354;
        public static final int DrawerArrowToggle_barLength = 5355;
        public static final int DrawerArrowToggle_color = 5356;
        public static final int DrawerArrowToggle_drawableSize = 5357;
        public static final int DrawerArrowToggle_gapBetweenBars = 5358;
        public static final int DrawerArrowToggle_spinBars = 5359;
        public static final int DrawerArrowToggle_thickness = 5360;
        /**
         * DrawerLayout_ has only elevation, at 5361. A plain elevation part occurs in seven
         * styleable groups: ActionBar_ 4859, AppBarLayout_ 4909, BottomNavigationView_ 5090, this
         * one, FloatingActionButton_ 5365, NavigationView_ 5559 and SnackbarLayout_ 5612.
         * ConstraintSet_android_elevation at 5254 is one more name, kept apart by its android_
         * segment.
         */
        public static final int DrawerLayout_elevation = 5361;
        /**
         * Declared ahead of FloatingActionButton_ but numbered 5375, one above
         * FloatingActionButton_useCompatPadding at 5374. The whole FloatingActionButton_ block,
         * 5362 to 5374, comes first in numbers.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5375;
        /**
         * FloatingActionButton_ spans 5362 to 5374, thirteen entries. useCompatPadding at 5374
         * shares its part with attr.useCompatPadding at 669. CardView_cardUseCompatPadding, at
         * 5114, is spelled differently.
         */
        public static final int FloatingActionButton_backgroundTint = 5362;
        public static final int FloatingActionButton_backgroundTintMode = 5363;
        public static final int FloatingActionButton_borderWidth = 5364;
        public static final int FloatingActionButton_elevation = 5365;
        public static final int FloatingActionButton_fabCustomSize = 5366;
        public static final int FloatingActionButton_fabSize = 5367;
        public static final int FloatingActionButton_hideMotionSpec = 5368;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5369;
        public static final int FloatingActionButton_maxImageSize = 5370;
        public static final int FloatingActionButton_pressedTranslationZ = 5371;
        public static final int FloatingActionButton_rippleColor = 5372;
        public static final int FloatingActionButton_showMotionSpec = 5373;
        public static final int FloatingActionButton_useCompatPadding = 5374;
        /**
         * FlowLayout_ holds seven entries, 5376 to 5382. Its weightDefault at 5382 matches
         * attr.weightDefault at 673 in spelling only.
         */
        public static final int FlowLayout_android_gravity = 5376;
        public static final int FlowLayout_android_orientation = 5377;
        public static final int FlowLayout_debugDraw = 5378;
        public static final int FlowLayout_itemSpacing = 5379;
        public static final int FlowLayout_layoutDirection = 5380;
        public static final int FlowLayout_lineSpacing = 5381;
        public static final int FlowLayout_weightDefault = 5382;
        /**
         * FlowLayout_LayoutParams_ takes 5383 to 5385. Its layout_weight entry at 5385 differs
         * from LinearLayoutCompat_Layout_android_layout_weight at 5437 in the android_ segment as
         * well as in the group.
         */
        public static final int FlowLayout_LayoutParams_android_layout_gravity = 5383;
        public static final int FlowLayout_LayoutParams_layout_newLine = 5384;
        public static final int FlowLayout_LayoutParams_layout_weight = 5385;
        /**
         * Declared before FontFamily_ but numbered after it: FontFamily_ takes 5386 to 5392 and
         * this group takes 5393 to 5402. Each android_ entry here is exactly 5 below its plain
         * twin, as with android_font 5393 and font 5398. The five android_ names come first, and
         * the five plain ones follow in the same order.
         */
        public static final int FontFamilyFont_android_font = 5393;
        public static final int FontFamilyFont_android_fontStyle = 5394;
        public static final int FontFamilyFont_android_fontVariationSettings = 5395;
        public static final int FontFamilyFont_android_fontWeight = 5396;
        public static final int FontFamilyFont_android_ttcIndex = 5397;
        public static final int FontFamilyFont_font = 5398;
        public static final int FontFamilyFont_fontStyle = 5399;
        public static final int FontFamilyFont_fontVariationSettings = 5400;
        public static final int FontFamilyFont_fontWeight = 5401;
        public static final int FontFamilyFont_ttcIndex = 5402;
        /**
         * FontFamily_ has seven entries, 5386 to 5392, each a fontProvider part. Its values sit
         * below all of the FontFamilyFont_ values above.
         */
        public static final int FontFamily_fontProviderAuthority = 5386;
        public static final int FontFamily_fontProviderCerts = 5387;
        public static final int FontFamily_fontProviderFetchStrategy = 5388;
        public static final int FontFamily_fontProviderFetchTimeout = 5389;
        public static final int FontFamily_fontProviderPackage = 5390;
        public static final int FontFamily_fontProviderQuery = 5391;
        public static final int FontFamily_fontProviderSystemFontFamily = 5392;
        /**
         * ForegroundLinearLayout_ takes 5403 to 5405. It continues from FontFamilyFont_ttcIndex at
         * 5402, not from the FontFamily_ entries declared just above.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5403;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5404;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5405;
        /**
         * Fragment_ takes 5406 to 5408 and FragmentContainerView_ takes 5409 and 5410.
         * android_name and android_tag occur in both: name is 5407 and 5409, and tag is 5408 and
         * 5410.
         */
        public static final int Fragment_android_id = 5406;
        public static final int Fragment_android_name = 5407;
        public static final int Fragment_android_tag = 5408;
        public static final int FragmentContainerView_android_name = 5409;
        public static final int FragmentContainerView_android_tag = 5410;
        /**
         * GradientColor_ has twelve android_ entries, 5411 to 5422, and GradientColorItem_ follows
         * with 5423 and 5424. GradientColorItem_android_color at 5423 is separate from
         * ColorStateListItem_android_color at 5184.
         */
        public static final int GradientColor_android_centerColor = 5411;
        public static final int GradientColor_android_centerX = 5412;
        public static final int GradientColor_android_centerY = 5413;
        public static final int GradientColor_android_endColor = 5414;
        public static final int GradientColor_android_endX = 5415;
        public static final int GradientColor_android_endY = 5416;
        public static final int GradientColor_android_gradientRadius = 5417;
        public static final int GradientColor_android_startColor = 5418;
        public static final int GradientColor_android_startX = 5419;
        public static final int GradientColor_android_startY = 5420;
        public static final int GradientColor_android_tileMode = 5421;
        public static final int GradientColor_android_type = 5422;
        public static final int GradientColorItem_android_color = 5423;
        public static final int GradientColorItem_android_offset = 5424;
        /**
         * LinearConstraintLayout_ has one entry, 5425. Its android_orientation part also appears
         * under ConstraintLayout_Layout_ 5195, ConstraintSet_ 5268, FlowLayout_ 5377,
         * LinearLayoutCompat_ 5429 and RecyclerView_ 5577.
         */
        public static final int LinearConstraintLayout_android_orientation = 5425;
        /**
         * LinearLayoutCompat_ spans 5426 to 5434, nine entries, and LinearLayoutCompat_Layout_
         * adds four more, 5435 to 5438. Here the group and its _Layout partner are declared in
         * numeric order.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 5426;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5427;
        public static final int LinearLayoutCompat_android_gravity = 5428;
        public static final int LinearLayoutCompat_android_orientation = 5429;
        public static final int LinearLayoutCompat_android_weightSum = 5430;
        public static final int LinearLayoutCompat_divider = 5431;
        public static final int LinearLayoutCompat_dividerPadding = 5432;
        public static final int LinearLayoutCompat_measureWithLargestChild = 5433;
        public static final int LinearLayoutCompat_showDividers = 5434;
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5435;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 5436;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 5437;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 5438;
        /**
         * ListPopupWindow_ has two android_ entries, the horizontal and vertical dropDown offsets,
         * at 5439 and 5440.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5439;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 5440;
        /**
         * LoadingImageView_ takes 5441 to 5443. imageAspectRatio and imageAspectRatioAdjust are
         * separate entries, and AspectRatioPager_aspectRatio at 5082 is a third, differently
         * spelled name.
         */
        public static final int LoadingImageView_circleCrop = 5441;
        public static final int LoadingImageView_imageAspectRatio = 5442;
        public static final int LoadingImageView_imageAspectRatioAdjust = 5443;
        /**
         * MapAttrs_ holds 24 entries, 5444 to 5467. Most attribute parts also exist in the attr
         * class, but the offsets vary. uiCompass is 5458 here and 661 there, a gap of 4797, while
         * zOrderOnTop is 5467 against 685, a gap of 4782.
         */
        public static final int MapAttrs_ambientEnabled = 5444;
        public static final int MapAttrs_cameraBearing = 5445;
        public static final int MapAttrs_cameraMaxZoomPreference = 5446;
        public static final int MapAttrs_cameraMinZoomPreference = 5447;
        public static final int MapAttrs_cameraTargetLat = 5448;
        public static final int MapAttrs_cameraTargetLng = 5449;
        public static final int MapAttrs_cameraTilt = 5450;
        public static final int MapAttrs_cameraZoom = 5451;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 5452;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 5453;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 5454;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 5455;
        public static final int MapAttrs_liteMode = 5456;
        public static final int MapAttrs_mapType = 5457;
        public static final int MapAttrs_uiCompass = 5458;
        public static final int MapAttrs_uiMapToolbar = 5459;
        public static final int MapAttrs_uiRotateGestures = 5460;
        public static final int MapAttrs_uiScrollGestures = 5461;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 5462;
        public static final int MapAttrs_uiTiltGestures = 5463;
        public static final int MapAttrs_uiZoomControls = 5464;
        public static final int MapAttrs_uiZoomGestures = 5465;
        public static final int MapAttrs_useViewLifecycle = 5466;
        public static final int MapAttrs_zOrderOnTop = 5467;
        /**
         * MaterialButton_ spans 5468 to 5483, sixteen entries, with four android_inset entries
         * first. Its strokeColor and strokeWidth, 5482 and 5483, sit right before the same-named
         * MaterialCardView_ pair.
         */
        public static final int MaterialButton_android_insetBottom = 5468;
        public static final int MaterialButton_android_insetLeft = 5469;
        public static final int MaterialButton_android_insetRight = 5470;
        public static final int MaterialButton_android_insetTop = 5471;
        public static final int MaterialButton_backgroundTint = 5472;
        public static final int MaterialButton_backgroundTintMode = 5473;
        public static final int MaterialButton_cornerRadius = 5474;
        public static final int MaterialButton_icon = 5475;
        public static final int MaterialButton_iconGravity = 5476;
        public static final int MaterialButton_iconPadding = 5477;
        public static final int MaterialButton_iconSize = 5478;
        public static final int MaterialButton_iconTint = 5479;
        public static final int MaterialButton_iconTintMode = 5480;
        public static final int MaterialButton_rippleColor = 5481;
        public static final int MaterialButton_strokeColor = 5482;
        public static final int MaterialButton_strokeWidth = 5483;
        /**
         * MaterialCardView_ has only strokeColor at 5484 and strokeWidth at 5485. Each is two
         * above its MaterialButton_ namesake.
         */
        public static final int MaterialCardView_strokeColor = 5484;
        public static final int MaterialCardView_strokeWidth = 5485;
        /**
         * MaterialComponentsTheme_ starts here at 5486. Counting the five entries 5486 to 5490 and
         * the 27 from 5491 to 5517, the group holds 32 names. bottomSheetDialogTheme and
         * bottomSheetStyle repeat the DesignTheme_ parts.
         */
        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5486;
        public static final int MaterialComponentsTheme_bottomSheetStyle = 5487;
        public static final int MaterialComponentsTheme_chipGroupStyle = 5488;
        public static final int MaterialComponentsTheme_chipStandaloneStyle = 5489;
        /**
         * 5490 is followed by MaterialComponentsTheme_ at 5491, further below. A new entry needs a number no existing name uses,
         * and every class that reads these constants must be recompiled to see changed values.
         */
        public static final int MaterialComponentsTheme_chipStyle = 5490;

    /**
     * From here values run from 5491 to 5771. That is 281 names and 281 numbers, none repeated and none
     * skipped. They are not in line order, as the notes on the out-of-order entries show, so check
     * the whole block rather than the neighbours before picking a number. The lowest value here is
     * above the highest style value, 4188, so no styleable number can be mistaken for a style
     * number.
     */
        /**
         * MaterialComponentsTheme_ takes 5491 to 5517, which is 27 entries
         * on 27 lines.
         */
        public static final int MaterialComponentsTheme_colorAccent = 5491;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 5492;
        public static final int MaterialComponentsTheme_colorPrimary = 5493;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 5494;
        /**
         * colorSecondary at 5495 has no AppCompatTheme_ counterpart. The four color names just
         * above do: colorAccent, colorBackgroundFloating, colorPrimary and colorPrimaryDark are
         * 5005, 5006, 5012 and 5013 there.
         */
        public static final int MaterialComponentsTheme_colorSecondary = 5495;
        public static final int MaterialComponentsTheme_editTextStyle = 5496;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5497;
        public static final int MaterialComponentsTheme_materialButtonStyle = 5498;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 5499;
        public static final int MaterialComponentsTheme_navigationViewStyle = 5500;
        public static final int MaterialComponentsTheme_scrimBackground = 5501;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 5502;
        public static final int MaterialComponentsTheme_tabStyle = 5503;
        /**
         * The thirteen textAppearance entries, from Body1 at 5504 to Subtitle2 at 5516, follow
         * spelling order. Button and Caption at 5506 and 5507 therefore fall between Body2 and
         * Headline1. attr.textAppearanceSubtitle1 and Subtitle2 are 616 and 617.
         */
        public static final int MaterialComponentsTheme_textAppearanceBody1 = 5504;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = 5505;
        public static final int MaterialComponentsTheme_textAppearanceButton = 5506;
        public static final int MaterialComponentsTheme_textAppearanceCaption = 5507;
        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 5508;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 5509;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 5510;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 5511;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 5512;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 5513;
        public static final int MaterialComponentsTheme_textAppearanceOverline = 5514;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 5515;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 5516;
        /**
         * Last MaterialComponentsTheme_ entry, 5517. attr.textInputStyle, with the same attribute
         * part, is 622.
         */
        public static final int MaterialComponentsTheme_textInputStyle = 5517;
        /**
         * MenuGroup_ has six entries, 5518 to 5523, each with the android_ segment. Five of their
         * parts recur in MenuItem_ with other numbers, for example android_id at 5533 and
         * android_visible at 5540.
         */
        public static final int MenuGroup_android_checkableBehavior = 5518;
        public static final int MenuGroup_android_enabled = 5519;
        public static final int MenuGroup_android_id = 5520;
        public static final int MenuGroup_android_menuCategory = 5521;
        public static final int MenuGroup_android_orderInCategory = 5522;
        public static final int MenuGroup_android_visible = 5523;
        /**
         * MenuItem_ holds 23 entries, 5524 to 5546. Its 13 android_ entries, 5528 to 5540, sit in
         * the middle, between alphabeticModifiers at 5527 and contentDescription at 5541, since
         * the numbers follow the spelled names.
         */
        public static final int MenuItem_actionLayout = 5524;
        public static final int MenuItem_actionProviderClass = 5525;
        public static final int MenuItem_actionViewClass = 5526;
        public static final int MenuItem_alphabeticModifiers = 5527;
        public static final int MenuItem_android_alphabeticShortcut = 5528;
        public static final int MenuItem_android_checkable = 5529;
        public static final int MenuItem_android_checked = 5530;
        public static final int MenuItem_android_enabled = 5531;
        public static final int MenuItem_android_icon = 5532;
        public static final int MenuItem_android_id = 5533;
        public static final int MenuItem_android_menuCategory = 5534;
        public static final int MenuItem_android_numericShortcut = 5535;
        public static final int MenuItem_android_onClick = 5536;
        public static final int MenuItem_android_orderInCategory = 5537;
        public static final int MenuItem_android_title = 5538;
        public static final int MenuItem_android_titleCondensed = 5539;
        public static final int MenuItem_android_visible = 5540;
        public static final int MenuItem_contentDescription = 5541;
        public static final int MenuItem_iconTint = 5542;
        public static final int MenuItem_iconTintMode = 5543;
        public static final int MenuItem_numericModifiers = 5544;
        public static final int MenuItem_showAsAction = 5545;
        public static final int MenuItem_tooltipText = 5546;
        /**
         * MenuView_ holds nine entries, 5547 to 5555: seven android_ ones, then
         * preserveIconSpacing and subMenuArrow.
         */
        public static final int MenuView_android_headerBackground = 5547;
        public static final int MenuView_android_horizontalDivider = 5548;
        public static final int MenuView_android_itemBackground = 5549;
        public static final int MenuView_android_itemIconDisabledAlpha = 5550;
        public static final int MenuView_android_itemTextAppearance = 5551;
        public static final int MenuView_android_verticalDivider = 5552;
        public static final int MenuView_android_windowAnimationStyle = 5553;
        public static final int MenuView_preserveIconSpacing = 5554;
        public static final int MenuView_subMenuArrow = 5555;
        /**
         * NavigationView_ spans 5556 to 5567, twelve entries, with three android_ entries first
         * and menu last at 5567.
         */
        public static final int NavigationView_android_background = 5556;
        public static final int NavigationView_android_fitsSystemWindows = 5557;
        public static final int NavigationView_android_maxWidth = 5558;
        public static final int NavigationView_elevation = 5559;
        public static final int NavigationView_headerLayout = 5560;
        public static final int NavigationView_itemBackground = 5561;
        public static final int NavigationView_itemHorizontalPadding = 5562;
        public static final int NavigationView_itemIconPadding = 5563;
        public static final int NavigationView_itemIconTint = 5564;
        public static final int NavigationView_itemTextAppearance = 5565;
        public static final int NavigationView_itemTextColor = 5566;
        public static final int NavigationView_menu = 5567;
        /**
         * Declared before PopupWindow_ yet numbered 5571, one above PopupWindow_overlapAnchor at
         * 5570. The three PopupWindow_ entries take 5568 to 5570 first.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5571;
        public static final int PopupWindow_android_popupAnimationStyle = 5568;
        public static final int PopupWindow_android_popupBackground = 5569;
        public static final int PopupWindow_overlapAnchor = 5570;
        /**
         * PreviewView_ takes 5572 and 5573. Its scaleType part has no android_ segment.
         */
        public static final int PreviewView_implementationMode = 5572;
        public static final int PreviewView_scaleType = 5573;
        /**
         * RecycleListView_ at 5574 and 5575 and RecyclerView_ at 5576 to 5586 are different groups
         * whose names differ by one letter. They share no attribute part, so mixing up the two
         * prefixes fails to compile instead of giving a wrong number.
         */
        public static final int RecycleListView_paddingBottomNoButtons = 5574;
        public static final int RecycleListView_paddingTopNoTitle = 5575;
        /**
         * RecyclerView_ holds eleven entries, 5576 to 5586. fastScrollEnabled is 5578, and the
         * four fastScroll drawable entries take 5579 to 5582, each with its own number.
         */
        public static final int RecyclerView_android_descendantFocusability = 5576;
        public static final int RecyclerView_android_orientation = 5577;
        public static final int RecyclerView_fastScrollEnabled = 5578;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5579;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5580;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5581;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5582;
        public static final int RecyclerView_layoutManager = 5583;
        public static final int RecyclerView_reverseLayout = 5584;
        public static final int RecyclerView_spanCount = 5585;
        public static final int RecyclerView_stackFromEnd = 5586;
        /**
         * ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ have one entry each, 5587 and
         * 5588.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 5587;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5588;
        /**
         * SearchView_ spans 5589 to 5605, seventeen entries, with four android_ ones first. Its
         * closeIcon at 5593 is separate from Chip_closeIcon at 5144. Its voiceIcon at 5605 matches
         * attr.voiceIcon at 672 only in spelling.
         */
        public static final int SearchView_android_focusable = 5589;
        public static final int SearchView_android_imeOptions = 5590;
        public static final int SearchView_android_inputType = 5591;
        public static final int SearchView_android_maxWidth = 5592;
        public static final int SearchView_closeIcon = 5593;
        public static final int SearchView_commitIcon = 5594;
        public static final int SearchView_defaultQueryHint = 5595;
        public static final int SearchView_goIcon = 5596;
        public static final int SearchView_iconifiedByDefault = 5597;
        public static final int SearchView_layout = 5598;
        public static final int SearchView_queryBackground = 5599;
        public static final int SearchView_queryHint = 5600;
        public static final int SearchView_searchHintIcon = 5601;
        public static final int SearchView_searchIcon = 5602;
        public static final int SearchView_submitBackground = 5603;
        public static final int SearchView_suggestionRowLayout = 5604;
        public static final int SearchView_voiceIcon = 5605;
        /**
         * SignInButton_ takes 5606 to 5608. Its colorScheme part has no link to any R2.color
         * constant.
         */
        public static final int SignInButton_buttonSize = 5606;
        public static final int SignInButton_colorScheme = 5607;
        public static final int SignInButton_scopeUris = 5608;
        /**
         * SnackbarLayout_ is declared first but numbered 5611 to 5613, after Snackbar_ at 5609 and
         * 5610. Snackbar_snackbarButtonStyle at 5609 and
         * MaterialComponentsTheme_snackbarButtonStyle at 5502 are separate numbers for the same
         * attribute part.
         */
        public static final int SnackbarLayout_android_maxWidth = 5611;
        public static final int SnackbarLayout_elevation = 5612;
        public static final int SnackbarLayout_maxActionInlineWidth = 5613;
        public static final int Snackbar_snackbarButtonStyle = 5609;
        public static final int Snackbar_snackbarStyle = 5610;
        /**
         * Spinner_ holds five entries, 5614 to 5618. Its popupTheme at 5618 is one of three,
         * alongside ActionBar_popupTheme at 4869 and Toolbar_popupTheme at 5733.
         */
        public static final int Spinner_android_dropDownWidth = 5614;
        public static final int Spinner_android_entries = 5615;
        public static final int Spinner_android_popupBackground = 5616;
        public static final int Spinner_android_prompt = 5617;
        public static final int Spinner_popupTheme = 5618;
        /**
         * Declared first yet numbered 5625, after all six StateListDrawable_ entries at 5619 to
         * 5624. Its single android_drawable is separate from
         * AnimatedStateListDrawableItem_android_drawable at 4900.
         */
        public static final int StateListDrawableItem_android_drawable = 5625;
        public static final int StateListDrawable_android_constantSize = 5619;
        public static final int StateListDrawable_android_dither = 5620;
        public static final int StateListDrawable_android_enterFadeDuration = 5621;
        public static final int StateListDrawable_android_exitFadeDuration = 5622;
        public static final int StateListDrawable_android_variablePadding = 5623;
        public static final int StateListDrawable_android_visible = 5624;
        /**
         * SwipeRefreshLayout_ has one entry, 5626, between StateListDrawableItem_ at 5625 and
         * SwitchCompat_ at 5627.
         */
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 5626;
        /**
         * SwitchCompat_ spans 5627 to 5640, fourteen entries, with three android_ ones first.
         * thumbTint, thumbTintMode, track, trackTint and trackTintMode have attr namesakes at 629,
         * 630, 657, 658 and 659.
         */
        public static final int SwitchCompat_android_textOff = 5627;
        public static final int SwitchCompat_android_textOn = 5628;
        public static final int SwitchCompat_android_thumb = 5629;
        public static final int SwitchCompat_showText = 5630;
        public static final int SwitchCompat_splitTrack = 5631;
        public static final int SwitchCompat_switchMinWidth = 5632;
        public static final int SwitchCompat_switchPadding = 5633;
        public static final int SwitchCompat_switchTextAppearance = 5634;
        public static final int SwitchCompat_thumbTextPadding = 5635;
        public static final int SwitchCompat_thumbTint = 5636;
        public static final int SwitchCompat_thumbTintMode = 5637;
        public static final int SwitchCompat_track = 5638;
        public static final int SwitchCompat_trackTint = 5639;
        public static final int SwitchCompat_trackTintMode = 5640;
        /**
         * TabItem_ has three android_ entries, 5641 to 5643, and TabLayout_ follows at 5644.
         */
        public static final int TabItem_android_icon = 5641;
        public static final int TabItem_android_layout = 5642;
        public static final int TabItem_android_text = 5643;
        /**
         * TabLayout_ spans 5644 to 5668, 25 entries, each attribute part starting with tab.
         * tabPadding at 5659 is followed by four side forms, 5660 to 5663, each a separate value.
         */
        public static final int TabLayout_tabBackground = 5644;
        public static final int TabLayout_tabContentStart = 5645;
        public static final int TabLayout_tabGravity = 5646;
        public static final int TabLayout_tabIconTint = 5647;
        public static final int TabLayout_tabIconTintMode = 5648;
        public static final int TabLayout_tabIndicator = 5649;
        public static final int TabLayout_tabIndicatorAnimationDuration = 5650;
        public static final int TabLayout_tabIndicatorColor = 5651;
        public static final int TabLayout_tabIndicatorFullWidth = 5652;
        public static final int TabLayout_tabIndicatorGravity = 5653;
        public static final int TabLayout_tabIndicatorHeight = 5654;
        public static final int TabLayout_tabInlineLabel = 5655;
        public static final int TabLayout_tabMaxWidth = 5656;
        public static final int TabLayout_tabMinWidth = 5657;
        public static final int TabLayout_tabMode = 5658;
        public static final int TabLayout_tabPadding = 5659;
        public static final int TabLayout_tabPaddingBottom = 5660;
        public static final int TabLayout_tabPaddingEnd = 5661;
        public static final int TabLayout_tabPaddingStart = 5662;
        public static final int TabLayout_tabPaddingTop = 5663;
        public static final int TabLayout_tabRippleColor = 5664;
        public static final int TabLayout_tabSelectedTextColor = 5665;
        public static final int TabLayout_tabTextAppearance = 5666;
        public static final int TabLayout_tabTextColor = 5667;
        public static final int TabLayout_tabUnboundedRipple = 5668;
        /**
         * TextAppearance_ has sixteen entries: twelve android_ ones from 5669 to 5680 and four
         * plain ones from 5681 to 5684. fontFamily occurs twice, as android_fontFamily 5669 and
         * fontFamily 5681, twelve apart. textAllCaps at 5683 also has a namesake in
         * AppCompatTextView_textAllCaps at 4953.
         */
        public static final int TextAppearance_android_fontFamily = 5669;
        public static final int TextAppearance_android_shadowColor = 5670;
        public static final int TextAppearance_android_shadowDx = 5671;
        public static final int TextAppearance_android_shadowDy = 5672;
        public static final int TextAppearance_android_shadowRadius = 5673;
        public static final int TextAppearance_android_textColor = 5674;
        public static final int TextAppearance_android_textColorHint = 5675;
        public static final int TextAppearance_android_textColorLink = 5676;
        public static final int TextAppearance_android_textFontWeight = 5677;
        public static final int TextAppearance_android_textSize = 5678;
        public static final int TextAppearance_android_textStyle = 5679;
        public static final int TextAppearance_android_typeface = 5680;
        public static final int TextAppearance_fontFamily = 5681;
        public static final int TextAppearance_fontVariationSettings = 5682;
        public static final int TextAppearance_textAllCaps = 5683;
        public static final int TextAppearance_textLocale = 5684;
        /**
         * TextInputLayout_ spans 5685 to 5712, 28 entries, with two android_ ones first. The five
         * passwordToggle entries close the group, 5708 to 5712.
         */
        public static final int TextInputLayout_android_hint = 5685;
        public static final int TextInputLayout_android_textColorHint = 5686;
        public static final int TextInputLayout_boxBackgroundColor = 5687;
        public static final int TextInputLayout_boxBackgroundMode = 5688;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5689;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5690;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5691;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5692;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5693;
        public static final int TextInputLayout_boxStrokeColor = 5694;
        public static final int TextInputLayout_boxStrokeWidth = 5695;
        public static final int TextInputLayout_counterEnabled = 5696;
        public static final int TextInputLayout_counterMaxLength = 5697;
        public static final int TextInputLayout_counterOverflowTextAppearance = 5698;
        public static final int TextInputLayout_counterTextAppearance = 5699;
        public static final int TextInputLayout_errorEnabled = 5700;
        public static final int TextInputLayout_errorTextAppearance = 5701;
        public static final int TextInputLayout_helperText = 5702;
        public static final int TextInputLayout_helperTextEnabled = 5703;
        public static final int TextInputLayout_helperTextTextAppearance = 5704;
        public static final int TextInputLayout_hintAnimationEnabled = 5705;
        public static final int TextInputLayout_hintEnabled = 5706;
        public static final int TextInputLayout_hintTextAppearance = 5707;
        public static final int TextInputLayout_passwordToggleContentDescription = 5708;
        public static final int TextInputLayout_passwordToggleDrawable = 5709;
        public static final int TextInputLayout_passwordToggleEnabled = 5710;
        public static final int TextInputLayout_passwordToggleTint = 5711;
        public static final int TextInputLayout_passwordToggleTintMode = 5712;
        /**
         * ThemeEnforcement_ takes 5713 to 5715. Its android_textAppearance at 5713 is one of
         * several textAppearance names spread over the groups, each with its own value.
         */
        public static final int ThemeEnforcement_android_textAppearance = 5713;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5714;
        public static final int ThemeEnforcement_enforceTextAppearance = 5715;
        /**
         * Toolbar_ spans 5716 to 5745, thirty entries, with two android_ ones first.
         * collapseContentDescription and collapseIcon at 5719 and 5720 come before the
         * contentInset run.
         */
        public static final int Toolbar_android_gravity = 5716;
        public static final int Toolbar_android_minHeight = 5717;
        public static final int Toolbar_buttonGravity = 5718;
        public static final int Toolbar_collapseContentDescription = 5719;
        public static final int Toolbar_collapseIcon = 5720;
        public static final int Toolbar_contentInsetEnd = 5721;
        public static final int Toolbar_contentInsetEndWithActions = 5722;
        public static final int Toolbar_contentInsetLeft = 5723;
        public static final int Toolbar_contentInsetRight = 5724;
        public static final int Toolbar_contentInsetStart = 5725;
        public static final int Toolbar_contentInsetStartWithNavigation = 5726;
        public static final int Toolbar_logo = 5727;
        public static final int Toolbar_logoDescription = 5728;
        public static final int Toolbar_maxButtonHeight = 5729;
        public static final int Toolbar_menu = 5730;
        public static final int Toolbar_navigationContentDescription = 5731;
        public static final int Toolbar_navigationIcon = 5732;
        public static final int Toolbar_popupTheme = 5733;
        public static final int Toolbar_subtitle = 5734;
        public static final int Toolbar_subtitleTextAppearance = 5735;
        public static final int Toolbar_subtitleTextColor = 5736;
        public static final int Toolbar_title = 5737;
        /**
         * titleMargin at 5738 is followed by four side forms, 5739 to 5742, and then by
         * titleMargins at 5743. The attr class holds the same six names at 638 to 643, so for
         * these six the styleable values are exactly 5100 higher.
         */
        public static final int Toolbar_titleMargin = 5738;
        public static final int Toolbar_titleMarginBottom = 5739;
        public static final int Toolbar_titleMarginEnd = 5740;
        public static final int Toolbar_titleMarginStart = 5741;
        public static final int Toolbar_titleMarginTop = 5742;
        public static final int Toolbar_titleMargins = 5743;
        public static final int Toolbar_titleTextAppearance = 5744;
        public static final int Toolbar_titleTextColor = 5745;
        /**
         * Declared ahead of View_ but numbered after it. View_ takes 5746 to 5750,
         * ViewBackgroundHelper_ takes 5751 to 5753 and ViewStubCompat_ takes 5754 to 5756.
         */
        public static final int ViewBackgroundHelper_android_background = 5751;
        public static final int ViewBackgroundHelper_backgroundTint = 5752;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5753;
        /**
         * android_id here is 5754. Six styleable names carry that part, the others being
         * AnimatedStateListDrawableItem_ 4901, ConstraintSet_ 5255, Fragment_ 5406, MenuGroup_
         * 5520 and MenuItem_ 5533.
         */
        public static final int ViewStubCompat_android_id = 5754;
        public static final int ViewStubCompat_android_inflatedId = 5755;
        public static final int ViewStubCompat_android_layout = 5756;
        /**
         * View_ holds five entries, 5746 to 5750. android_theme at 5747 and theme at 5750 use the
         * same word and are kept apart by the android_ segment. attr.theme is 626.
         */
        public static final int View_android_focusable = 5746;
        public static final int View_android_theme = 5747;
        public static final int View_paddingEnd = 5748;
        public static final int View_paddingStart = 5749;
        public static final int View_theme = 5750;
        /**
         * WalletFragmentOptions_ takes 5757 to 5760, four entries, and WalletFragmentStyle_
         * continues at 5761.
         */
        public static final int WalletFragmentOptions_appTheme = 5757;
        public static final int WalletFragmentOptions_environment = 5758;
        public static final int WalletFragmentOptions_fragmentMode = 5759;
        public static final int WalletFragmentOptions_fragmentStyle = 5760;
        /**
         * WalletFragmentStyle_ is the last styleable group: eleven entries from 5761 to 5771. The
         * seven maskedWalletDetails entries take 5765 to 5771.
         */
        public static final int WalletFragmentStyle_buyButtonAppearance = 5761;
        public static final int WalletFragmentStyle_buyButtonHeight = 5762;
        public static final int WalletFragmentStyle_buyButtonText = 5763;
        public static final int WalletFragmentStyle_buyButtonWidth = 5764;
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 5765;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 5766;
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 5767;
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5768;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 5769;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 5770;
        /**
         * Highest styleable value. The id class below starts at the next number, 5772.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 5771;
    }

    /**
     * Style constants: 60 values from 4129 to 4188, rising by one in declaration order with no
     * gap. They lie between dimen, whose highest value is 1960, and styleable, whose lowest is
     * 4847. No field of R2 uses 1961 to 4128 or 4189 to 4846.
     */
    public static final class style {
        /**
         * Lowest style value, 4129, numbered before AlertDialog_AppCompat at 4130. The styleable
         * class does the reverse with ActionBar_ and ActionBarLayout_, so no single sorting rule
         * predicts every number. Read values by name.
         */
        public static final int AlertDialogCustom = 4129;
        public static final int AlertDialog_AppCompat = 4130;
        public static final int AlertDialog_AppCompat_Light = 4131;
        public static final int Animation_AppCompat_Dialog = 4132;
        public static final int Animation_AppCompat_DropDownUp = 4133;
        public static final int Animation_AppCompat_Tooltip = 4134;
        public static final int Animation_Design_BottomSheetDialog = 4135;
        /**
         * AppTheme_AppBarOverlay and AppTheme_PopupOverlay take 4136 and 4137, between
         * Animation_Design_BottomSheetDialog at 4135 and BaseTheme at 4138.
         */
        public static final int AppTheme_AppBarOverlay = 4136;
        public static final int AppTheme_PopupOverlay = 4137;
        /**
         * BaseTheme at 4138 and its five longer names form one run to 4143. That run comes before
         * Base_AlertDialog_AppCompat at 4144.
         */
        public static final int BaseTheme = 4138;
        public static final int BaseTheme_BottomSheetDialog = 4139;
        public static final int BaseTheme_Dark = 4140;
        public static final int BaseTheme_NoActionBar = 4141;
        public static final int BaseTheme_NoActionBar_Dark = 4142;
        public static final int BaseTheme_NoActionBar_Dark_Video = 4143;
        /**
         * The Base_ entries run from 4144 to the last style value, 4188: 45 constants. Five of
         * them have a twin without Base_, such as AlertDialog_AppCompat at 4130 against 4144. For
         * all five pairs the gap is 14, but that comes from the current list and is not a rule to
         * build on.
         */
        public static final int Base_AlertDialog_AppCompat = 4144;
        public static final int Base_AlertDialog_AppCompat_Light = 4145;
        public static final int Base_Animation_AppCompat_Dialog = 4146;
        public static final int Base_Animation_AppCompat_DropDownUp = 4147;
        public static final int Base_Animation_AppCompat_Tooltip = 4148;
        public static final int Base_CardView = 4149;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4150;
        public static final int Base_DialogWindowTitle_AppCompat = 4151;
        /**
         * Base_TextAppearance_AppCompat at 4152 heads 37 names with that prefix, running to 4188.
         * A longer name follows its shorter stem, as Large at 4163 comes before Large_Inverse at
         * 4164.
         */
        public static final int Base_TextAppearance_AppCompat = 4152;
        public static final int Base_TextAppearance_AppCompat_Body1 = 4153;
        public static final int Base_TextAppearance_AppCompat_Body2 = 4154;
        public static final int Base_TextAppearance_AppCompat_Button = 4155;
        public static final int Base_TextAppearance_AppCompat_Caption = 4156;
        public static final int Base_TextAppearance_AppCompat_Display1 = 4157;
        public static final int Base_TextAppearance_AppCompat_Display2 = 4158;
        public static final int Base_TextAppearance_AppCompat_Display3 = 4159;
        public static final int Base_TextAppearance_AppCompat_Display4 = 4160;
        public static final int Base_TextAppearance_AppCompat_Headline = 4161;
        public static final int Base_TextAppearance_AppCompat_Inverse = 4162;
        public static final int Base_TextAppearance_AppCompat_Large = 4163;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4164;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4165;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4166;
        public static final int Base_TextAppearance_AppCompat_Medium = 4167;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4168;
        public static final int Base_TextAppearance_AppCompat_Menu = 4169;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4170;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4171;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4172;
        public static final int Base_TextAppearance_AppCompat_Small = 4173;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4174;
        public static final int Base_TextAppearance_AppCompat_Subhead = 4175;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4176;
        public static final int Base_TextAppearance_AppCompat_Title = 4177;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4178;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4179;
        /**
         * The nine Widget_ names, 4180 to 4188, close the class. Widget_Button at 4187 comes
         * before Widget_Button_Borderless_Colored at 4188.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4180;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4181;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4182;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4183;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4184;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4185;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4186;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4187;
        /**
         * Highest style value. The next number, 4189, is unused.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4188;
    }
    /**
     * Color constants: 328 values from 691 to 1018, in one unbroken run that rises line by line.
     * 1018 minus 691, plus one, is 328. They sit above attr, whose highest value is 685, and no
     * field uses 686 to 690.
     */
    public static final class color {
        /**
         * The 26 abc_ entries take 691 to 716 and open the class. A few names are camelCase, such
         * as appSecondaryColor at 722 and brandColor at 737. They still fall where their spelling
         * puts them among the underscore names.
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
        /**
         * add_color_note at 719, and later color1, color2 and colorDisabled, are ordinary color
         * constants. The class a field sits in, not the word color in its name, decides its kind.
         */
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
        /**
         * black is 729 and black_1 is 730, and blue, blue_1 and blue_2 take 731 to 733. A digit
         * suffix is part of the name, not an index, and nothing in the code ties black_1 to black
         * plus one.
         */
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
        public static final int colorDisabled = 767;
        /**
         * colorDisabled at 767 comes before colorPrimary at 768, and color_dad_black_light at 770
         * comes after colorPrimaryDark at 769. This matches character order, in which capital
         * letters come before the underscore.
         */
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
        /**
         * The eleven common_ entries take 782 to 792: ten names containing btn_text and one ending
         * in btn_tint.
         */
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
        /**
         * design_ holds thirteen entries, 801 to 813. Seven of them are design_fab_ names, 805 to
         * 811.
         */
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
        /**
         * divide_color 818, divider 819, divider_color 820 and divider_line_color 821 are four
         * separate colors. id.divider at 5819 shares the second name but not its value.
         */
        public static final int divide_color = 818;
        public static final int divider = 819;
        public static final int divider_color = 820;
        public static final int divider_line_color = 821;
        public static final int done_text_color = 822;
        public static final int eggPlant = 823;
        public static final int errorColor = 824;
        public static final int error_color_material_dark = 825;
        public static final int error_color_material_light = 826;
        /**
         * The eight camelCase filter entries, 827 to 834, come before filter_edittext_color at
         * 835. Both styles of name sit in one run ordered by spelling.
         */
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
        /**
         * material_ spans 872 to 883. Digits in a name are compared as text, not as numbers. So
         * material_grey_50 at 879 comes after material_grey_300 at 878 and before
         * material_grey_600 at 880.
         */
        public static final int material_blue_grey_800 = 872;
        public static final int material_blue_grey_900 = 873;
        public static final int material_blue_grey_950 = 874;
        public static final int material_deep_teal_200 = 875;
        public static final int material_deep_teal_500 = 876;
        public static final int material_grey_100 = 877;
        public static final int material_grey_300 = 878;
        public static final int material_grey_50 = 879;
        public static final int material_grey_600 = 880;
        public static final int material_grey_800 = 881;
        public static final int material_grey_850 = 882;
        public static final int material_grey_900 = 883;
        public static final int med_grey = 884;
        /**
         * mtrl_ holds 26 entries, 885 to 910, covering bottom nav, button, chip, fab, scrim, tabs
         * and text input names.
         */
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
        /**
         * offer_1 to offer_7 take 915 to 921, and offer_tnc_color at 922 closes the offer_ names.
         */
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
        /**
         * p_l1 to p_l6 take 926 to 931, one value per suffix digit, followed by
         * package_id_txt_color at 932.
         */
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
        /**
         * places_ holds seventeen entries, 942 to 958: eleven places_autocomplete_ names, four
         * places_text_ names and two places_ui_ names.
         */
        public static final int places_autocomplete_error_button = 942;
        public static final int places_autocomplete_error_message = 943;
        public static final int places_autocomplete_fullscreen_background = 944;
        public static final int places_autocomplete_list_background = 945;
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
         * The quantum_ names start at 971 and run to the end of the class. amber50 at 975 comes
         * after amber400 at 974, the same text ordering of digits as with material_grey_50.
         * amberA100 at 981 follows amber900 because digits sort before capital letters.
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
        /**
         * The quantum_black_ entries, 985 to 989, precede quantum_bluegrey100 at 990.
         * quantum_black_100 is a separate name from black at 729.
         */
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
         * quantum_brown at 1001 and quantum_cyan at 1012 are bare names that come before their
         * numbered variants. quantum_brown100 is 1002.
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
        /**
         * Highest color value, 1018. No field in R2 uses 1019 to 1827; the next value is the dimen
         * constant padding_small at 1828.
         */
        public static final int quantum_cyan500 = 1018;
    }
    /**
     * Dimension constants: 133 values, 1828 to 1960, rising by one per line. Writing name=value
     * without spaces makes no difference to the compiler.
     */
    public static final class dimen {
        /**
         * Lowest dimen value. The padding_ names follow their spelling: padding_x_large at 1829
         * comes before padding_x_small at 1830, and padding_xx_large is 1831.
         */
        public static final int padding_small=1828;
        public static final int padding_x_large=1829;
        public static final int padding_x_small=1830;
        public static final int padding_xx_large=1831;
        /**
         * payment_option_right_margin at 1832 and payment_right_margin at 1833 are separate
         * entries. The longer name sorts first because o comes before r.
         */
        public static final int payment_option_right_margin=1832;
        public static final int payment_right_margin=1833;
        public static final int pdp_delivery_details_item_padding=1834;
        public static final int pdp_delivery_details_padding=1835;
        public static final int pdp_image_cross_measure=1836;
        public static final int pdp_max_height=1837;
        public static final int pdp_name_maxLines=1838;
        public static final int pdp_size_width=1839;
        public static final int pick_up_store_illustration_margin=1840;
        public static final int pick_up_store_illustration_top_margin=1841;
        public static final int pincode_illustration_max_height=1842;
        /**
         * The places_autocomplete_ dimension names, 1843 to 1856, reuse some color names.
         * places_autocomplete_prediction_primary_text is 1847 here and 946 in R2.color, so the
         * class part decides which value a reference gets.
         */
        public static final int places_autocomplete_button_padding=1843;
        public static final int places_autocomplete_overlay_padding=1844;
        public static final int places_autocomplete_powered_by_google_height=1845;
        public static final int places_autocomplete_prediction_height=1846;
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
        /**
         * The digits in radius_16_18_20 and similar names are part of the name only; the value
         * 1861 shares nothing with them.
         */
        public static final int radius_16_18_20=1861;
        public static final int register_icon_width=1862;
        public static final int reverse_vertical_margin_36=1863;
        public static final int right_margin_note=1864;
        public static final int rocket_img_height=1865;
        public static final int scan_keyboard_height=1866;
        public static final int scan_keyboard_width=1867;
        public static final int scan_top_margin=1868;
        /**
         * The search_ names take 1869 to 1885. search_get_speciifc_text_size at 1877 is spelled as
         * it stands and sorts after search_get_specific_top_margin at 1876.
         */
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
         * The size_ names take 1890 to 1911, 22 entries, ordered as text. size_14_20 at 1892 comes
         * after both size_104_ names and before size_160_212_264, and size_8_10_12 is last at
         * 1911.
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
        /**
         * store_pickup_ballon_size at 1912 follows the size_ run. story_description_height and its
         * _indicator form take 1913 and 1914.
         */
        public static final int store_pickup_ballon_size=1912;
        public static final int story_description_height=1913;
        public static final int story_description_height_indicator=1914;
        public static final int stroke_width=1915;
        public static final int tab_max_width=1916;
        public static final int text_margin=1917;
        public static final int textinput_vertical_padding=1918;
        /**
         * The eight tooltip_ entries take 1919 to 1926, from corner_radius to y_offset_touch.
         */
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
         * ts_22 at 1928 and ts_24_36 at 1929 are two names whose digits do not match their values.
         */
        public static final int ts_22=1928;
        public static final int ts_24_36=1929;
        public static final int user_login_header_image_top_margin=1930;
        /**
         * vertical_margin at 1931 heads 27 names that run to 1957. Their suffixes sort as text:
         * vertical_margin_100 at 1932 comes before vertical_margin_14, and
         * vertical_margin_2xscale_small at 1936 comes before vertical_margin_3 at 1937.
         */
        public static final int vertical_margin=1931;
        public static final int vertical_margin_100=1932;
        public static final int vertical_margin_14=1933;
        public static final int vertical_margin_24_32_40=1934;
        public static final int vertical_margin_28=1935;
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
        public static final int vertical_margin_xxx2_large=1952;
        public static final int vertical_margin_xxx3_large=1953;
        public static final int vertical_margin_xxx_large=1954;
        public static final int vertical_margin_xxx_small=1955;
        public static final int vertical_margin_xxxx_large=1956;
        public static final int vertical_margin_xxxxx_large=1957;
        public static final int vertical_padding=1958;
        public static final int video_image_ratio=1959;
        /**
         * Highest dimen value, 1960. The next value used in R2 is the style constant
         * AlertDialogCustom at 4129.
         */
        public static final int width_44_48_52=1960;
    }

    /**
     * Animation constants: 32 values from 1 to 32, the lowest numbers in R2. No field in R2 equals
     * 0, so an int left at its default of 0 never matches any name here.
     */
    public static final class anim {
        /**
         * The twelve abc_ animations take 1 to 12. The color class also has abc_ names, at 691 to
         * 716, as separate fields.
         */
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
        /**
         * The btn_checkbox_ names take 13 to 18 and the btn_radio_ names take 19 to 24, six each.
         */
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
        /**
         * The design_bottom_sheet_ and design_snackbar_ entries take 25 to 28.
         * design_snackbar_background_color at 812 is a separate color field.
         */
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int fragment_fast_out_extra_slow_in = 29;
        /**
         * The three slide_ animations, 30 to 32, close the class. slide_out_left at 31 and
         * slide_out_right at 32 are separate entries.
         */
        public static final int slide_in_right = 30;
        public static final int slide_out_left = 31;
        public static final int slide_out_right = 32;
    }

    /**
     * Array constants: 33 and 34, straight after anim's highest value, 32. Together the two
     * classes use every value from 1 to 34.
     */
    public static final class array {
        /**
         * placeHolderColors at 33 comes before store_filters at 34.
         */
        public static final int placeHolderColors = 33;
        public static final int store_filters = 34;
    }

    /**
     * Attribute constants: 73 values from 613 to 685, rising by one per line. No field in R2 uses
     * 35 to 612.
     */
    public static final class attr {
        /**
         * This name and AppCompatTheme_textAppearanceSearchResultSubtitle, at 5062, are 4449
         * apart. Other attr and styleable namesakes have other gaps, so none can be derived from
         * the other.
         */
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
        /**
         * textType at 625 matches CustomTextInputLayout_textType at 5343 in spelling only.
         */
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
        /**
         * title at 636 starts the run from titleEnabled to titleTextStyle, 637 to 646.
         */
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
        /**
         * toolBarBackground, toolBarIconColor and toolBarTextColor take 647 to 649. They come
         * before toolbarId at 650 because the capital B sorts before the lower-case b. Both
         * spellings are kept as they stand.
         */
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
        /**
         * ttcIndex at 660 is separate from FontFamilyFont_ttcIndex at 5402 and
         * FontFamilyFont_android_ttcIndex at 5397.
         */
        public static final int ttcIndex = 660;
        /**
         * The eight ui entries, 661 to 668, match MapAttrs_ attribute parts, but the offsets
         * between the two sets vary.
         */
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
        /**
         * Highest attr value, 685. The color class starts at 691.
         */
        public static final int zOrderOnTop = 685;
    }

    /**
     * Ids run from 5772 upward, one per name in the order the names sort, above every value of
     * the other groups, so no id repeats another group's value. They serve as annotation
     * constants only; the *_ViewBinding classes look views up by R.id.
     */
    public static final class id {
        /**
         * First id, 5772. The 179 ids run to 5950 without a gap: 5950 minus 5772, plus one.
         */
        public static final int add_address_button = 5772;
        public static final int add_precise_location = 5773;
        public static final int address_available = 5774;
        public static final int address_description = 5775;
        public static final int address_eligibility = 5776;
        public static final int bank_name = 5777;
        public static final int blend_container = 5778;
        public static final int blend_image = 5779;
        public static final int blend_overlay = 5780;
        public static final int bottom_nav_brand_container = 5781;
        public static final int bottom_nav_recycler_view = 5782;
        public static final int button_close = 5783;
        public static final int button_scan_cta = 5784;
        public static final int camera_scan = 5785;
        public static final int card_holder_name = 5786;
        public static final int card_number = 5787;
        public static final int check_out_button = 5788;
        public static final int checkbox_filter = 5789;
        public static final int checkbox_sort = 5790;
        public static final int checkout_view_header = 5791;
        public static final int choose_address_button = 5792;
        public static final int close_button = 5793;
        public static final int comments_text = 5794;
        public static final int complete_address = 5795;
        public static final int connection_status_text = 5796;
        public static final int contact_support_txt = 5797;
        /**
         * container at 5798 comes before container_empty_view and three other container_ names,
         * 5799 to 5802; the bare name sorts first.
         */
        public static final int container = 5798;
        public static final int container_empty_view = 5799;
        public static final int container_nav_child = 5800;
        public static final int container_product_info_list = 5801;
        public static final int container_progress_view = 5802;
        public static final int content_frame = 5803;
        public static final int content_main = 5804;
        public static final int cta_address_button = 5805;
        public static final int cvv = 5806;
        public static final int cvv_error = 5807;
        public static final int cvv_holder = 5808;
        public static final int date_text = 5809;
        public static final int default_text = 5810;
        public static final int delivery_by_custom = 5811;
        public static final int delivery_charge = 5812;
        public static final int delivery_charge_cta = 5813;
        public static final int delivery_header = 5814;
        public static final int delivery_type = 5815;
        public static final int disable_frame = 5816;
        public static final int disable_space = 5817;
        public static final int distance_text = 5818;
        /**
         * id.divider is 5819 and color.divider is 819. The same field name in two classes gives
         * two unrelated numbers, so references must keep the class part.
         */
        public static final int divider = 5819;
        public static final int divider_line = 5820;
        public static final int done_button = 5821;
        public static final int drawer_view = 5822;
        public static final int edit_input_query = 5823;
        public static final int error_message = 5824;
        public static final int fit_guide_cta = 5825;
        public static final int frame_input_query = 5826;
        public static final int header = 5827;
        public static final int home_blocker_container = 5828;
        public static final int house_no = 5829;
        public static final int ic_country_flag = 5830;
        public static final int ic_group_indicator = 5831;
        public static final int icon = 5832;
        public static final int icon_dropdown = 5833;
        public static final int icon_placeholder = 5834;
        public static final int illustration_image = 5835;
        public static final int image_bag_empty = 5836;
        public static final int image_view = 5837;
        public static final int img_bottom_nav_brand_logo = 5838;
        public static final int img_nav_child = 5839;
        public static final int in_store_text = 5840;
        public static final int input_layout = 5841;
        public static final int input_phone_number = 5842;
        public static final int item_name = 5843;
        public static final int item_value = 5844;
        public static final int label_address = 5845;
        public static final int landmark = 5846;
        public static final int list_description = 5847;
        public static final int list_view = 5848;
        public static final int list_view_common = 5849;
        /**
         * listview at 5850 and list_view at 5848 are different ids, and list_view_common at 5849
         * sorts between them.
         */
        public static final int listview = 5850;
        public static final int loader_overlay = 5851;
        public static final int main_cta = 5852;
        public static final int menu_close_button = 5853;
        public static final int menu_expandable_list = 5854;
        public static final int more_options = 5855;
        public static final int my_account_title_view = 5856;
        /**
         * name at 5857 and name_text at 5858 are separate ids. The same holds for title at 5929
         * and title_text at 5931.
         */
        public static final int name = 5857;
        public static final int name_text = 5858;
        public static final int navig_hotspots = 5859;
        public static final int options = 5860;
        public static final int overflow = 5861;
        public static final int overlay = 5862;
        public static final int overview_toggle = 5863;
        public static final int pager_container = 5864;
        public static final int pager_product_images = 5865;
        public static final int payment_option_header = 5866;
        public static final int phone = 5867;
        public static final int pickup_cta = 5868;
        public static final int pincode_edittext = 5869;
        public static final int pincode_input = 5870;
        public static final int ppd_image = 5871;
        public static final int precise_location = 5872;
        public static final int price_details_container = 5873;
        public static final int product_info_list = 5874;
        public static final int product_note = 5875;
        public static final int progress_bar = 5876;
        public static final int progress_view = 5877;
        public static final int promo_progress = 5878;
        public static final int promotion_applied = 5879;
        public static final int promotion_interaction_container = 5880;
        public static final int promotion_title = 5881;
        public static final int recycle_view = 5882;
        public static final int recycler_nav_child = 5883;
        public static final int remove_promo = 5884;
        public static final int retry_button = 5885;
        public static final int rl_banner_before_login = 5886;
        public static final int rl_precise_location = 5887;
        public static final int search_cta = 5888;
        public static final int select_address_button = 5889;
        public static final int selection_indicator = 5890;
        public static final int shadow = 5891;
        public static final int shipping_options_container = 5892;
        public static final int size_select_error_message = 5893;
        public static final int store_count = 5894;
        public static final int store_index = 5895;
        public static final int store_info = 5896;
        public static final int store_list = 5897;
        public static final int store_name = 5898;
        public static final int street = 5899;
        public static final int sub_info_list = 5900;
        public static final int sub_title_text = 5901;
        public static final int tab_layout_bottom_nav = 5902;
        public static final int text_brand_name = 5903;
        public static final int text_color_size = 5904;
        public static final int text_count = 5905;
        public static final int text_count_background = 5906;
        public static final int text_country_code = 5907;
        public static final int text_country_name = 5908;
        public static final int text_error = 5909;
        public static final int text_input_error = 5910;
        public static final int text_input_extra = 5911;
        public static final int text_input_label = 5912;
        public static final int text_input_title = 5913;
        public static final int text_more_colors = 5914;
        public static final int text_offer = 5915;
        public static final int text_offer_code = 5916;
        public static final int text_offer_count = 5917;
        public static final int text_oos = 5918;
        public static final int text_other_eligible_products = 5919;
        public static final int text_place_holder = 5920;
        public static final int text_product_name = 5921;
        public static final int text_product_price = 5922;
        public static final int text_quantity = 5923;
        public static final int text_size = 5924;
        public static final int text_spill_over = 5925;
        public static final int text_tnc = 5926;
        public static final int text_view = 5927;
        public static final int three_hour_delivery = 5928;
        /**
         * id.title is 5929, one more value for a name also used as attr.title at 636.
         */
        public static final int title = 5929;
        public static final int title_size_color = 5930;
        public static final int title_text = 5931;
        public static final int toggle = 5932;
        /**
         * tool_bar_back_button at 5933 comes before toolbar at 5934 because the underscore sorts
         * before b.
         */
        public static final int tool_bar_back_button = 5933;
        public static final int toolbar = 5934;
        public static final int total_price = 5935;
        public static final int tower = 5936;
        public static final int try_other_color = 5937;
        public static final int tv_expected_delivery_date = 5938;
        public static final int txt_bottom_nav_brand_name = 5939;
        public static final int txt_child_list_item = 5940;
        public static final int txt_group = 5941;
        public static final int txt_nav_badge = 5942;
        public static final int txt_nav_child = 5943;
        public static final int txt_nav_title = 5944;
        public static final int txt_title = 5945;
        /**
         * txvPurchasedInfo at 5946 is the only camelCase id. It falls after txt_title at 5945
         * because v sorts after t.
         */
        public static final int txvPurchasedInfo = 5946;
        public static final int update_button = 5947;
        public static final int valid_thru = 5948;
        public static final int view_pager = 5949;
        /**
         * Highest value in R2, 5950. A new id placed by its spelling would move every later id up
         * by one.
         */
        public static final int view_pager_bottom_nav = 5950;
    }
}
