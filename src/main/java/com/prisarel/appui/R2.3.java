package com.prisarel.appui;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant. Java copies such values into the class files of the code that reads them.
 * A changed value therefore reaches a caller only after that caller is recompiled, and until then
 * it keeps using the old number. Because they are constants, these fields may be used as case
 * labels and as annotation element values. No two values in this file are equal, so any mix of
 * them can sit in one switch without a duplicate-label compile error, and each int here matches
 * exactly one name.
 */
public final class R2 {

    /**
     * Values run from 4129 to 4188 with no gap and no repeat, rising by one per line in line
     * order: 60 lines, 60 values. If an entry is inserted and the run is kept contiguous, every
     * later value moves up by one. Any code compiled against the old numbers then silently points
     * at the neighbouring name.
     */
    public static final class style {
        /**
         * Lowest style value. The run ends at 4188 on the last line of this block.
         */
        public static final int AlertDialogCustom = 4129;
        public static final int AlertDialog_AppCompat = 4130;
        public static final int AlertDialog_AppCompat_Light = 4131;
        public static final int Animation_AppCompat_Dialog = 4132;
        public static final int Animation_AppCompat_DropDownUp = 4133;
        public static final int Animation_AppCompat_Tooltip = 4134;
        public static final int Animation_Design_BottomSheetDialog = 4135;
        public static final int AppTheme_AppBarOverlay = 4136;
        public static final int AppTheme_PopupOverlay = 4137;
        public static final int BaseTheme = 4138;
        public static final int BaseTheme_BottomSheetDialog = 4139;
        public static final int BaseTheme_Dark = 4140;
        public static final int BaseTheme_NoActionBar = 4141;
        public static final int BaseTheme_NoActionBar_Dark = 4142;
        public static final int BaseTheme_NoActionBar_Dark_Video = 4143;
        public static final int Base_AlertDialog_AppCompat = 4144;
        public static final int Base_AlertDialog_AppCompat_Light = 4145;
        public static final int Base_Animation_AppCompat_Dialog = 4146;
        public static final int Base_Animation_AppCompat_DropDownUp = 4147;
        public static final int Base_Animation_AppCompat_Tooltip = 4148;
        public static final int Base_CardView = 4149;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4150;
        public static final int Base_DialogWindowTitle_AppCompat = 4151;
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
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4180;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4181;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4182;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4183;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4184;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4185;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4186;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4187;
        /**
         * Highest style value. The next unused number directly above this block is 4189.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4188;
    }



    /**
     * Values run from 5491 to 5771. That is 281 names and 281 numbers, none repeated and none
     * skipped. They are not in line order, as the notes on the out-of-order entries show, so check
     * the whole block rather than the neighbours before picking a number. The lowest value here is
     * above the highest style value, 4188, so no styleable number can be mistaken for a style
     * number.
     */
    public static final class styleable {
        /**
         * Lowest styleable value. MaterialComponentsTheme_ takes 5491 to 5517, which is 27 entries
         * on 27 lines.
         */
        public static final int MaterialComponentsTheme_colorAccent = 5491;
        public static final int MaterialComponentsTheme_colorBackgroundFloating = 5492;
        public static final int MaterialComponentsTheme_colorPrimary = 5493;
        public static final int MaterialComponentsTheme_colorPrimaryDark = 5494;
        public static final int MaterialComponentsTheme_colorSecondary = 5495;
        public static final int MaterialComponentsTheme_editTextStyle = 5496;
        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 5497;
        public static final int MaterialComponentsTheme_materialButtonStyle = 5498;
        public static final int MaterialComponentsTheme_materialCardViewStyle = 5499;
        public static final int MaterialComponentsTheme_navigationViewStyle = 5500;
        public static final int MaterialComponentsTheme_scrimBackground = 5501;
        public static final int MaterialComponentsTheme_snackbarButtonStyle = 5502;
        public static final int MaterialComponentsTheme_tabStyle = 5503;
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
        public static final int MaterialComponentsTheme_textInputStyle = 5517;
        /**
         * MenuGroup_ continues straight on from MaterialComponentsTheme_ at 5518 and ends at 5523,
         * and MenuItem_ starts at 5524.
         */
        public static final int MenuGroup_android_checkableBehavior = 5518;
        public static final int MenuGroup_android_enabled = 5519;
        public static final int MenuGroup_android_id = 5520;
        public static final int MenuGroup_android_menuCategory = 5521;
        public static final int MenuGroup_android_orderInCategory = 5522;
        public static final int MenuGroup_android_visible = 5523;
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
        public static final int MenuView_android_headerBackground = 5547;
        public static final int MenuView_android_horizontalDivider = 5548;
        public static final int MenuView_android_itemBackground = 5549;
        public static final int MenuView_android_itemIconDisabledAlpha = 5550;
        public static final int MenuView_android_itemTextAppearance = 5551;
        public static final int MenuView_android_verticalDivider = 5552;
        public static final int MenuView_android_windowAnimationStyle = 5553;
        public static final int MenuView_preserveIconSpacing = 5554;
        public static final int MenuView_subMenuArrow = 5555;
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
         * This entry sorts before the PopupWindow_ entries by name, yet its value comes after
         * theirs. PopupWindow_ holds 5568 to 5570 and this one is 5571. Numbers here follow the
         * group a name belongs to, not the order of the lines, so a value cannot be worked out
         * from the line directly above it.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 5571;
        public static final int PopupWindow_android_popupAnimationStyle = 5568;
        public static final int PopupWindow_android_popupBackground = 5569;
        public static final int PopupWindow_overlapAnchor = 5570;
        public static final int PreviewView_implementationMode = 5572;
        public static final int PreviewView_scaleType = 5573;
        public static final int RecycleListView_paddingBottomNoButtons = 5574;
        public static final int RecycleListView_paddingTopNoTitle = 5575;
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
        public static final int ScrimInsetsFrameLayout_insetForeground = 5587;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5588;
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
        public static final int SignInButton_buttonSize = 5606;
        public static final int SignInButton_colorScheme = 5607;
        public static final int SignInButton_scopeUris = 5608;
        /**
         * These three SnackbarLayout_ entries are listed before the two Snackbar_ entries but are
         * numbered after them. Snackbar_ takes 5609 and 5610, and SnackbarLayout_ then runs 5611
         * to 5613.
         */
        public static final int SnackbarLayout_android_maxWidth = 5611;
        public static final int SnackbarLayout_elevation = 5612;
        public static final int SnackbarLayout_maxActionInlineWidth = 5613;
        public static final int Snackbar_snackbarButtonStyle = 5609;
        public static final int Snackbar_snackbarStyle = 5610;
        public static final int Spinner_android_dropDownWidth = 5614;
        public static final int Spinner_android_entries = 5615;
        public static final int Spinner_android_popupBackground = 5616;
        public static final int Spinner_android_prompt = 5617;
        public static final int Spinner_popupTheme = 5618;
        /**
         * Listed first in its family but numbered last. StateListDrawable_ below runs 5619 to
         * 5624, so this one is 5625.
         */
        public static final int StateListDrawableItem_android_drawable = 5625;
        public static final int StateListDrawable_android_constantSize = 5619;
        public static final int StateListDrawable_android_dither = 5620;
        public static final int StateListDrawable_android_enterFadeDuration = 5621;
        public static final int StateListDrawable_android_exitFadeDuration = 5622;
        public static final int StateListDrawable_android_variablePadding = 5623;
        public static final int StateListDrawable_android_visible = 5624;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 5626;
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
        public static final int TabItem_android_icon = 5641;
        public static final int TabItem_android_layout = 5642;
        public static final int TabItem_android_text = 5643;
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
        public static final int ThemeEnforcement_android_textAppearance = 5713;
        public static final int ThemeEnforcement_enforceMaterialTheme = 5714;
        public static final int ThemeEnforcement_enforceTextAppearance = 5715;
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
        public static final int Toolbar_titleMargin = 5738;
        public static final int Toolbar_titleMarginBottom = 5739;
        public static final int Toolbar_titleMarginEnd = 5740;
        public static final int Toolbar_titleMarginStart = 5741;
        public static final int Toolbar_titleMarginTop = 5742;
        public static final int Toolbar_titleMargins = 5743;
        public static final int Toolbar_titleTextAppearance = 5744;
        public static final int Toolbar_titleTextColor = 5745;
        /**
         * ViewBackgroundHelper_ (5751 to 5753) and ViewStubCompat_ (5754 to 5756) are listed here
         * but both follow the View_ block below in value. View_ spans 5746 to 5750.
         */
        public static final int ViewBackgroundHelper_android_background = 5751;
        public static final int ViewBackgroundHelper_backgroundTint = 5752;
        public static final int ViewBackgroundHelper_backgroundTintMode = 5753;
        public static final int ViewStubCompat_android_id = 5754;
        public static final int ViewStubCompat_android_inflatedId = 5755;
        public static final int ViewStubCompat_android_layout = 5756;
        public static final int View_android_focusable = 5746;
        public static final int View_android_theme = 5747;
        public static final int View_paddingEnd = 5748;
        public static final int View_paddingStart = 5749;
        /**
         * Last of the View_ block at 5750. The following value, 5751, belongs to
         * ViewBackgroundHelper_ listed above, not to WalletFragmentOptions_ listed next.
         */
        public static final int View_theme = 5750;
        /**
         * WalletFragmentOptions_ resumes after ViewStubCompat_, whose last value is 5756, so this
         * block starts at 5757.
         */
        public static final int WalletFragmentOptions_appTheme = 5757;
        public static final int WalletFragmentOptions_environment = 5758;
        public static final int WalletFragmentOptions_fragmentMode = 5759;
        public static final int WalletFragmentOptions_fragmentStyle = 5760;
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
         * Highest value in the file. The next unused number above the styleable block is 5772.
         */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 5771;
    }
}
