package com.prisarel.appui;

/**
 * Every field here is a compile-time constant, so javac copies the value into each class that
 * reads it. Editing a number here changes nothing in already compiled callers until they are
 * rebuilt too. Because these are constant expressions, they can appear in annotation arguments and
 * switch case labels, which a computed or non-final field could not.
 */
public final class R2 {
  /**
   * Names follow a Group_attribute pattern. An android_ segment separates attributes from the
   * android namespace from same-named attributes without it. Refer to entries by name, never by
   * position or by arithmetic on a neighbouring value.
   */
  public static final class styleable {

    /**
     * Values must stay distinct within this class. Two equal values in one switch give a duplicate
     * case label compile error. Code that maps a value back to a name could not tell the two
     * entries apart.
     */
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5175;
    public static final int CollapsingToolbarLayout_statusBarScrim = 5176;
    public static final int CollapsingToolbarLayout_title = 5177;
    public static final int CollapsingToolbarLayout_titleEnabled = 5178;
    public static final int CollapsingToolbarLayout_toolbarId = 5179;
    /**
     * No name in this class takes 5180 or 5181, so the value after an entry is not always the next
     * attribute. Here 5179 is followed by 5182.
     */
    public static final int ColorStateListItem_android_alpha = 5183;
    public static final int ColorStateListItem_android_color = 5184;
    public static final int ColorStateListItem_android_lStar = 5185;
    /**
     * This entry has the lowest value of its group (5182), yet it is listed after the android_
     * entries at 5183 to 5185. The listing order is not the value order.
     */
    public static final int ColorStateListItem_alpha = 5182;
    /**
     * lStar (5186) and android_lStar (5185) are separate entries with separate values, so one
     * cannot stand in for the other.
     */
    public static final int ColorStateListItem_lStar = 5186;
    public static final int CompoundButton_android_button = 5187;
    public static final int CompoundButton_buttonCompat = 5188;
    public static final int CompoundButton_buttonTint = 5189;
    public static final int CompoundButton_buttonTintMode = 5190;
    /**
     * This group is one unbroken run from 5191 to 5250, 60 entries. Adding or removing one inside
     * the run shifts no other value here, because each number is written out.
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
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5250;
    public static final int ConstraintLayout_placeholder_content = 5251;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 5252;
    /**
     * Many attribute names repeat those of ConstraintLayout_Layout with different values. For
     * example, barrierDirection is 5197 there and 5281 here. A switch on one group's constants
     * will not match values taken from the other.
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
     * CoordinatorLayout (5333 to 5334) and CoordinatorLayout_Layout (5335 to 5341) share a prefix
     * but are separate groups with their own values.
     */
    public static final int CoordinatorLayout_keylines = 5333;
    public static final int CoordinatorLayout_statusBarBackground = 5334;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 5335;
    public static final int CoordinatorLayout_Layout_layout_anchor = 5336;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5337;
    public static final int CoordinatorLayout_Layout_layout_behavior = 5338;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5339;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5340;
    public static final int CoordinatorLayout_Layout_layout_keyline = 5341;
    public static final int CustomTextInputLayout_hintFontFile = 5342;
    public static final int CustomTextInputLayout_textType = 5343;
    public static final int CustomTextView_drawableBottomCompat = 5344;
    public static final int CustomTextView_drawableEndCompat = 5345;
    public static final int CustomTextView_drawableStartCompat = 5346;
    public static final int CustomTextView_drawableTopCompat = 5347;
    public static final int CustomWalletTheme_customThemeStyle = 5348;
    public static final int CustomWalletTheme_toolbarTextColorStyle = 5349;
    public static final int CustomWalletTheme_windowTransitionStyle = 5350;
    public static final int DesignTheme_bottomSheetDialogTheme = 5351;
    public static final int DesignTheme_bottomSheetStyle = 5352;
    public static final int DrawerArrowToggle_arrowHeadLength = 5353;
    public static final int DrawerArrowToggle_arrowShaftLength = 5354;
    public static final int DrawerArrowToggle_barLength = 5355;
    public static final int DrawerArrowToggle_color = 5356;
    public static final int DrawerArrowToggle_drawableSize = 5357;
    public static final int DrawerArrowToggle_gapBetweenBars = 5358;
    public static final int DrawerArrowToggle_spinBars = 5359;
    public static final int DrawerArrowToggle_thickness = 5360;
    public static final int DrawerLayout_elevation = 5361;
    /**
     * This entry is listed first in its prefix but holds 5375, one past the group's last listed
     * value, FloatingActionButton_useCompatPadding at 5374.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5375;
    /**
     * backgroundTint here is 5362, while MaterialButton_backgroundTint is 5472. The same attribute
     * suffix in different groups never shares a value in this class.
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
    public static final int FlowLayout_android_gravity = 5376;
    public static final int FlowLayout_android_orientation = 5377;
    public static final int FlowLayout_debugDraw = 5378;
    public static final int FlowLayout_itemSpacing = 5379;
    public static final int FlowLayout_layoutDirection = 5380;
    public static final int FlowLayout_lineSpacing = 5381;
    public static final int FlowLayout_weightDefault = 5382;
    public static final int FlowLayout_LayoutParams_android_layout_gravity = 5383;
    public static final int FlowLayout_LayoutParams_layout_newLine = 5384;
    public static final int FlowLayout_LayoutParams_layout_weight = 5385;
    /**
     * FontFamilyFont (5393 to 5402) is listed before FontFamily (5386 to 5392) although its values
     * are higher. Do not infer a value from where a line sits.
     */
    public static final int FontFamilyFont_android_font = 5393;
    public static final int FontFamilyFont_android_fontStyle = 5394;
    public static final int FontFamilyFont_android_fontVariationSettings = 5395;
    public static final int FontFamilyFont_android_fontWeight = 5396;
    public static final int FontFamilyFont_android_ttcIndex = 5397;
    /**
     * font, fontStyle, fontVariationSettings, fontWeight and ttcIndex each appear twice, with and
     * without android_. The two forms differ by five (5393 against 5398), and each form is its own
     * entry.
     */
    public static final int FontFamilyFont_font = 5398;
    public static final int FontFamilyFont_fontStyle = 5399;
    public static final int FontFamilyFont_fontVariationSettings = 5400;
    public static final int FontFamilyFont_fontWeight = 5401;
    public static final int FontFamilyFont_ttcIndex = 5402;
    public static final int FontFamily_fontProviderAuthority = 5386;
    public static final int FontFamily_fontProviderCerts = 5387;
    public static final int FontFamily_fontProviderFetchStrategy = 5388;
    public static final int FontFamily_fontProviderFetchTimeout = 5389;
    public static final int FontFamily_fontProviderPackage = 5390;
    public static final int FontFamily_fontProviderQuery = 5391;
    public static final int FontFamily_fontProviderSystemFontFamily = 5392;
    public static final int ForegroundLinearLayout_android_foreground = 5403;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 5404;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 5405;
    /**
     * Fragment_android_name (5407) and FragmentContainerView_android_name (5409) are different
     * values, as are the two android_tag entries (5408 and 5410).
     */
    public static final int Fragment_android_id = 5406;
    public static final int Fragment_android_name = 5407;
    public static final int Fragment_android_tag = 5408;
    public static final int FragmentContainerView_android_name = 5409;
    public static final int FragmentContainerView_android_tag = 5410;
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
     * This group holds a single entry, 5425. It sits between GradientColorItem (5423 to 5424) and
     * LinearLayoutCompat (5426 onward).
     */
    public static final int LinearConstraintLayout_android_orientation = 5425;
    public static final int LinearLayoutCompat_android_baselineAligned = 5426;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 5427;
    public static final int LinearLayoutCompat_android_gravity = 5428;
    public static final int LinearLayoutCompat_android_orientation = 5429;
    public static final int LinearLayoutCompat_android_weightSum = 5430;
    public static final int LinearLayoutCompat_divider = 5431;
    public static final int LinearLayoutCompat_dividerPadding = 5432;
    public static final int LinearLayoutCompat_measureWithLargestChild = 5433;
    public static final int LinearLayoutCompat_showDividers = 5434;
    /**
     * LinearLayoutCompat_Layout (5435 to 5438) follows LinearLayoutCompat (5426 to 5434) with no
     * gap. The two stay separate groups despite the shared prefix.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 5435;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 5436;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 5437;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 5438;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 5439;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 5440;
    public static final int LoadingImageView_circleCrop = 5441;
    public static final int LoadingImageView_imageAspectRatio = 5442;
    public static final int LoadingImageView_imageAspectRatioAdjust = 5443;
    /**
     * MapAttrs runs without a gap from 5444 to 5467, 24 entries.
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
    public static final int MaterialButton_android_insetBottom = 5468;
    public static final int MaterialButton_android_insetLeft = 5469;
    public static final int MaterialButton_android_insetRight = 5470;
    public static final int MaterialButton_android_insetTop = 5471;
    /**
     * MaterialButton carries its own backgroundTint, backgroundTintMode and rippleColor (5472,
     * 5473, 5481). These are distinct from the FloatingActionButton entries with the same suffixes
     * (5362, 5363, 5372).
     */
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
     * MaterialCardView_strokeColor (5484) and MaterialButton_strokeColor (5482) are separate
     * entries, as are the two strokeWidth values (5485 and 5483).
     */
    public static final int MaterialCardView_strokeColor = 5484;
    public static final int MaterialCardView_strokeWidth = 5485;
    /**
     * bottomSheetDialogTheme and bottomSheetStyle also appear under DesignTheme (5351 and 5352).
     * The MaterialComponentsTheme entries (5486 and 5487) are different values.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 5486;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 5487;
    public static final int MaterialComponentsTheme_chipGroupStyle = 5488;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 5489;
    /**
     * 5490 is the highest value in this class. A new entry needs a number no existing name uses,
     * and every class that reads these constants must be recompiled to see changed values.
     */
    public static final int MaterialComponentsTheme_chipStyle = 5490;
  }
}
