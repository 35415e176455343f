package com.mimevia.pttlearn;

import androidx.annotation.StyleableRes;

/**
 * Holds the styleable attribute index constants.
 */
@SuppressWarnings("all")
public final class R2 {

  /**
   * Every value here is a compile-time constant, so the compiler copies it into each class that
   * reads it. A changed number only reaches those classes once they are recompiled. Being
   * constants also lets these values serve as switch case labels and annotation arguments. The 358
   * values cover 11888 through 12245, each exactly once. They keep counting across groups instead
   * of restarting at zero, so no two constants in this class are equal.
   */
  public static final class styleable {
    /**
     * This is the lowest value in the class. Adding a constant anywhere between here and 12245
     * while keeping every value distinct and the block gap-free means moving every later value up
     * by one.
     */
    @StyleableRes
    public static final int LoadingImageView_circleCrop = 11888;

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatio = 11889;

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatioAdjust = 11890;

    @StyleableRes
    public static final int MarqueeViewStyle_mvAnimDuration = 11891;

    @StyleableRes
    public static final int MarqueeViewStyle_mvDirection = 11892;

    @StyleableRes
    public static final int MarqueeViewStyle_mvFont = 11893;

    @StyleableRes
    public static final int MarqueeViewStyle_mvGravity = 11894;

    @StyleableRes
    public static final int MarqueeViewStyle_mvInterval = 11895;

    @StyleableRes
    public static final int MarqueeViewStyle_mvSingleLine = 11896;

    @StyleableRes
    public static final int MarqueeViewStyle_mvTextColor = 11897;

    @StyleableRes
    public static final int MarqueeViewStyle_mvTextSize = 11898;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 11899;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 11900;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 11901;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 11902;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11903;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11904;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11905;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11906;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11907;

    /**
     * This is the only entry in its group, so the group spans the single value 11908.
     */
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 11908;

    /**
     * The MaterialButton group has 21 constants, starting at 11909 and ending at 11929 (11909 + 21
     * - 1). MaterialButtonToggleGroup then begins one higher, at 11930. Every group starts one
     * past the highest value of the group before it, so the whole block stays without gaps.
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 11909;

    /**
     * Declaration order here is alphabetical, but the numbering is not. Within a group, the
     * android_ entries take the lowest numbers in an order of their own, and the other attributes
     * follow. For this button that gives background 11909, insetLeft 11910, insetRight 11911,
     * insetTop 11912, insetBottom 11913 and checkable 11914. backgroundTint then starts at 11915.
     * Sorting the values to match the names would move these constants onto different attributes.
     */
    @StyleableRes
    public static final int MaterialButton_android_checkable = 11914;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 11913;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 11910;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 11911;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 11912;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 11915;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 11916;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 11917;

    @StyleableRes
    public static final int MaterialButton_elevation = 11918;

    @StyleableRes
    public static final int MaterialButton_icon = 11919;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 11920;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 11921;

    @StyleableRes
    public static final int MaterialButton_iconSize = 11922;

    @StyleableRes
    public static final int MaterialButton_iconTint = 11923;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 11924;

    @StyleableRes
    public static final int MaterialButton_rippleColor = 11925;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 11926;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 11927;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 11928;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 11929;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 11930;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 11931;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 11932;

    /**
     * windowFullscreen is the only android_ entry in MaterialCalendar, so its place as the lowest
     * value, 11933, also matches its place by name.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 11933;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 11934;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 11935;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 11936;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 11937;

    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 11938;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 11939;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 11940;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 11941;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 11942;

    /**
     * The insets here follow the same left, right, top, bottom numbering as in MaterialButton:
     * 11943, 11944, 11945, 11946. insetBottom, declared first, therefore carries the highest of
     * the four values.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 11946;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 11943;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 11944;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 11945;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 11947;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 11948;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11949;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 11950;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 11951;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 11952;

    /**
     * checkable is the only android_ entry in MaterialCardView and takes the group's lowest value,
     * 11953. The other eleven follow up to 11964.
     */
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 11953;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 11954;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 11955;

    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 11956;

    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 11957;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 11958;

    /**
     * rippleColor here is 11959, while MaterialButton_rippleColor is 11925. Constants with the
     * same suffix in different groups are never interchangeable.
     */
    @StyleableRes
    public static final int MaterialCardView_rippleColor = 11959;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 11960;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 11961;

    @StyleableRes
    public static final int MaterialCardView_state_dragged = 11962;

    @StyleableRes
    public static final int MaterialCardView_strokeColor = 11963;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 11964;

    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 11965;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 11966;

    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 11967;

    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 11968;

    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 11969;

    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 11970;

    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 11971;

    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 11972;

    /**
     * This lineHeight (11973) and MaterialTextView_lineHeight (11976) share a suffix but not a
     * value. Each group numbers its own copy of an attribute.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 11973;

    /**
     * lineHeight sits one above textAppearance (11975 against 11974) although it is declared
     * first. The non-android lineHeight follows at 11976.
     */
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 11975;

    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 11974;

    @StyleableRes
    public static final int MaterialTextView_lineHeight = 11976;

    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 11977;

    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 11978;

    /**
     * This is the only entry in its group. It fills 11979, between MaterialTimePicker at 11978 and
     * MediaRouteButton at 11980.
     */
    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 11979;

    /**
     * minHeight is declared before minWidth but numbered after it, 11981 against 11980. The three
     * non-android entries continue from 11982.
     */
    @StyleableRes
    public static final int MediaRouteButton_android_minHeight = 11981;

    @StyleableRes
    public static final int MediaRouteButton_android_minWidth = 11980;

    @StyleableRes
    public static final int MediaRouteButton_externalRouteEnabledDrawable = 11982;

    @StyleableRes
    public static final int MediaRouteButton_externalRouteEnabledDrawableStatic = 11983;

    @StyleableRes
    public static final int MediaRouteButton_mediaRouteButtonTint = 11984;

    /**
     * The six android_ entries of MenuGroup take 11985 to 11990. enabled is lowest and
     * checkableBehavior, listed first, is highest, so the first line of a group is not always its
     * lowest value.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 11990;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 11985;

    @StyleableRes
    public static final int MenuGroup_android_id = 11986;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 11988;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 11989;

    @StyleableRes
    public static final int MenuGroup_android_visible = 11987;

    /**
     * actionLayout is the first non-android entry in MenuItem, so it comes right after the
     * thirteen android_ values. Those run from icon at 11991 to onClick at 12003, since 11991 + 13
     * - 1 = 12003. The remaining ten entries then run from 12004 to 12013 in name order.
     */
    @StyleableRes
    public static final int MenuItem_actionLayout = 12004;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 12005;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 12006;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 12007;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 12000;

    @StyleableRes
    public static final int MenuItem_android_checkable = 12002;

    @StyleableRes
    public static final int MenuItem_android_checked = 11994;

    @StyleableRes
    public static final int MenuItem_android_enabled = 11992;

    @StyleableRes
    public static final int MenuItem_android_icon = 11991;

    @StyleableRes
    public static final int MenuItem_android_id = 11993;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 11996;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 12001;

    @StyleableRes
    public static final int MenuItem_android_onClick = 12003;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 11997;

    @StyleableRes
    public static final int MenuItem_android_title = 11998;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 11999;

    @StyleableRes
    public static final int MenuItem_android_visible = 11995;

    @StyleableRes
    public static final int MenuItem_contentDescription = 12008;

    @StyleableRes
    public static final int MenuItem_iconTint = 12009;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 12010;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 12011;

    @StyleableRes
    public static final int MenuItem_showAsAction = 12012;

    @StyleableRes
    public static final int MenuItem_tooltipText = 12013;

    /**
     * The seven android_ entries of MenuView hold 12014 to 12020, in the order
     * windowAnimationStyle, itemTextAppearance, horizontalDivider, verticalDivider,
     * headerBackground, itemBackground, itemIconDisabledAlpha. preserveIconSpacing at 12021 and
     * subMenuArrow at 12022 follow them, even though both appear after them by name.
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 12018;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 12016;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 12019;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 12020;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 12015;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 12017;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 12014;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 12021;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 12022;

    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 12023;

    @StyleableRes
    public static final int MockView_mock_label = 12024;

    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 12025;

    @StyleableRes
    public static final int MockView_mock_labelColor = 12026;

    @StyleableRes
    public static final int MockView_mock_showDiagonals = 12027;

    @StyleableRes
    public static final int MockView_mock_showLabel = 12028;

    @StyleableRes
    public static final int Motion_animateCircleAngleTo = 12029;

    @StyleableRes
    public static final int Motion_animateRelativeTo = 12030;

    @StyleableRes
    public static final int Motion_drawPath = 12031;

    @StyleableRes
    public static final int Motion_motionPathRotate = 12032;

    @StyleableRes
    public static final int Motion_motionStagger = 12033;

    @StyleableRes
    public static final int Motion_pathMotionArc = 12034;

    @StyleableRes
    public static final int Motion_quantizeMotionInterpolator = 12035;

    @StyleableRes
    public static final int Motion_quantizeMotionPhase = 12036;

    @StyleableRes
    public static final int Motion_quantizeMotionSteps = 12037;

    @StyleableRes
    public static final int Motion_transitionEasing = 12038;

    @StyleableRes
    public static final int MotionEffect_motionEffect_alpha = 12039;

    @StyleableRes
    public static final int MotionEffect_motionEffect_end = 12040;

    @StyleableRes
    public static final int MotionEffect_motionEffect_move = 12041;

    @StyleableRes
    public static final int MotionEffect_motionEffect_start = 12042;

    @StyleableRes
    public static final int MotionEffect_motionEffect_strict = 12043;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationX = 12044;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationY = 12045;

    @StyleableRes
    public static final int MotionEffect_motionEffect_viewTransition = 12046;

    @StyleableRes
    public static final int MotionHelper_onHide = 12047;

    @StyleableRes
    public static final int MotionHelper_onShow = 12048;

    /**
     * MotionLabel's nine android_ entries cover 12049 to 12057. textSize is lowest and
     * autoSizeTextType highest, which is neither alphabetical nor the order they appear in here.
     * borderRound then starts the non-android run at 12058.
     */
    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 12057;

    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 12056;

    @StyleableRes
    public static final int MotionLabel_android_gravity = 12053;

    @StyleableRes
    public static final int MotionLabel_android_shadowRadius = 12055;

    @StyleableRes
    public static final int MotionLabel_android_text = 12054;

    @StyleableRes
    public static final int MotionLabel_android_textColor = 12052;

    @StyleableRes
    public static final int MotionLabel_android_textSize = 12049;

    @StyleableRes
    public static final int MotionLabel_android_textStyle = 12051;

    @StyleableRes
    public static final int MotionLabel_android_typeface = 12050;

    @StyleableRes
    public static final int MotionLabel_borderRound = 12058;

    @StyleableRes
    public static final int MotionLabel_borderRoundPercent = 12059;

    @StyleableRes
    public static final int MotionLabel_scaleFromTextSize = 12060;

    @StyleableRes
    public static final int MotionLabel_textBackground = 12061;

    @StyleableRes
    public static final int MotionLabel_textBackgroundPanX = 12062;

    @StyleableRes
    public static final int MotionLabel_textBackgroundPanY = 12063;

    @StyleableRes
    public static final int MotionLabel_textBackgroundRotate = 12064;

    @StyleableRes
    public static final int MotionLabel_textBackgroundZoom = 12065;

    @StyleableRes
    public static final int MotionLabel_textOutlineColor = 12066;

    @StyleableRes
    public static final int MotionLabel_textOutlineThickness = 12067;

    @StyleableRes
    public static final int MotionLabel_textPanX = 12068;

    @StyleableRes
    public static final int MotionLabel_textPanY = 12069;

    @StyleableRes
    public static final int MotionLabel_textureBlurFactor = 12070;

    @StyleableRes
    public static final int MotionLabel_textureEffect = 12071;

    @StyleableRes
    public static final int MotionLabel_textureHeight = 12072;

    @StyleableRes
    public static final int MotionLabel_textureWidth = 12073;

    /**
     * MotionLayout's six entries run from 12074 to 12079 in name order, since none of them is an
     * android_ entry.
     */
    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 12074;

    @StyleableRes
    public static final int MotionLayout_currentState = 12075;

    @StyleableRes
    public static final int MotionLayout_layoutDescription = 12076;

    @StyleableRes
    public static final int MotionLayout_motionDebug = 12077;

    @StyleableRes
    public static final int MotionLayout_motionProgress = 12078;

    @StyleableRes
    public static final int MotionLayout_showPaths = 12079;

    @StyleableRes
    public static final int MotionScene_defaultDuration = 12080;

    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 12081;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 12082;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 12083;

    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 12084;

    /**
     * NavigationView's three android_ entries take 12085 to 12087. In this group they are also
     * first by name, so declaration order and numbering agree all the way to 12107.
     */
    @StyleableRes
    public static final int NavigationView_android_background = 12085;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 12086;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 12087;

    @StyleableRes
    public static final int NavigationView_elevation = 12088;

    @StyleableRes
    public static final int NavigationView_headerLayout = 12089;

    @StyleableRes
    public static final int NavigationView_itemBackground = 12090;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 12091;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 12092;

    @StyleableRes
    public static final int NavigationView_itemIconSize = 12093;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 12094;

    @StyleableRes
    public static final int NavigationView_itemMaxLines = 12095;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 12096;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 12097;

    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 12098;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 12099;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 12100;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 12101;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 12102;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 12103;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 12104;

    @StyleableRes
    public static final int NavigationView_menu = 12105;

    @StyleableRes
    public static final int NavigationView_shapeAppearance = 12106;

    @StyleableRes
    public static final int NavigationView_shapeAppearanceOverlay = 12107;

    /**
     * NumberProgressBar's ten entries run from 12108 to 12117 in name order.
     */
    @StyleableRes
    public static final int NumberProgressBar_progress_current = 12108;

    @StyleableRes
    public static final int NumberProgressBar_progress_max = 12109;

    @StyleableRes
    public static final int NumberProgressBar_progress_reached_bar_height = 12110;

    @StyleableRes
    public static final int NumberProgressBar_progress_reached_color = 12111;

    @StyleableRes
    public static final int NumberProgressBar_progress_text_color = 12112;

    @StyleableRes
    public static final int NumberProgressBar_progress_text_offset = 12113;

    @StyleableRes
    public static final int NumberProgressBar_progress_text_size = 12114;

    @StyleableRes
    public static final int NumberProgressBar_progress_text_visibility = 12115;

    @StyleableRes
    public static final int NumberProgressBar_progress_unreached_bar_height = 12116;

    @StyleableRes
    public static final int NumberProgressBar_progress_unreached_color = 12117;

    @StyleableRes
    public static final int OnClick_clickAction = 12118;

    @StyleableRes
    public static final int OnClick_targetId = 12119;

    /**
     * OnSwipe has nineteen entries, 12120 to 12138 in name order, so 12120 + 19 - 1 = 12138.
     */
    @StyleableRes
    public static final int OnSwipe_autoCompleteMode = 12120;

    @StyleableRes
    public static final int OnSwipe_dragDirection = 12121;

    @StyleableRes
    public static final int OnSwipe_dragScale = 12122;

    @StyleableRes
    public static final int OnSwipe_dragThreshold = 12123;

    @StyleableRes
    public static final int OnSwipe_limitBoundsTo = 12124;

    @StyleableRes
    public static final int OnSwipe_maxAcceleration = 12125;

    @StyleableRes
    public static final int OnSwipe_maxVelocity = 12126;

    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 12127;

    @StyleableRes
    public static final int OnSwipe_nestedScrollFlags = 12128;

    @StyleableRes
    public static final int OnSwipe_onTouchUp = 12129;

    @StyleableRes
    public static final int OnSwipe_rotationCenterId = 12130;

    @StyleableRes
    public static final int OnSwipe_springBoundary = 12131;

    @StyleableRes
    public static final int OnSwipe_springDamping = 12132;

    @StyleableRes
    public static final int OnSwipe_springMass = 12133;

    @StyleableRes
    public static final int OnSwipe_springStiffness = 12134;

    @StyleableRes
    public static final int OnSwipe_springStopThreshold = 12135;

    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 12136;

    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 12137;

    @StyleableRes
    public static final int OnSwipe_touchRegionId = 12138;

    @StyleableRes
    public static final int PayPsdInputView_bottomLineColor = 12139;

    @StyleableRes
    public static final int PayPsdInputView_circleColor = 12140;

    @StyleableRes
    public static final int PayPsdInputView_divideLineColor = 12141;

    @StyleableRes
    public static final int PayPsdInputView_divideLineWidth = 12142;

    @StyleableRes
    public static final int PayPsdInputView_focusedColor = 12143;

    @StyleableRes
    public static final int PayPsdInputView_maxCount = 12144;

    @StyleableRes
    public static final int PayPsdInputView_psdType = 12145;

    @StyleableRes
    public static final int PayPsdInputView_radius = 12146;

    @StyleableRes
    public static final int PayPsdInputView_rectAngle = 12147;

    @StyleableRes
    public static final int PictureLongScaleImageView_assetName = 12148;

    @StyleableRes
    public static final int PictureLongScaleImageView_panEnabled = 12149;

    @StyleableRes
    public static final int PictureLongScaleImageView_quickScaleEnabled = 12150;

    @StyleableRes
    public static final int PictureLongScaleImageView_src = 12151;

    @StyleableRes
    public static final int PictureLongScaleImageView_tileBackgroundColor = 12152;

    @StyleableRes
    public static final int PictureLongScaleImageView_zoomEnabled = 12153;

    @StyleableRes
    public static final int PictureMediumBoldTextView_stroke_Width = 12154;

    @StyleableRes
    public static final int PictureRoundCornerRelativeLayout_bottomNormal = 12155;

    @StyleableRes
    public static final int PictureRoundCornerRelativeLayout_corners = 12156;

    @StyleableRes
    public static final int PictureRoundCornerRelativeLayout_topNormal = 12157;

    /**
     * PlayerControlView and PlayerView share many suffixes, but their numbers do not line up at a
     * fixed offset. This group has 42 constants, 12158 through 12199, and PlayerView has 46, 12200
     * through 12245. ad_marker_color is 12158 here and 12200 there, a gap of 42. show_timeout is
     * 12190 here and 12238 there, a gap of 48, because PlayerView slots entries such as
     * artwork_display_mode and auto_show in between. Never derive one group's constant from the
     * other's.
     */
    @StyleableRes
    public static final int PlayerControlView_ad_marker_color = 12158;

    @StyleableRes
    public static final int PlayerControlView_ad_marker_width = 12159;

    @StyleableRes
    public static final int PlayerControlView_animation_enabled = 12160;

    @StyleableRes
    public static final int PlayerControlView_bar_gravity = 12161;

    @StyleableRes
    public static final int PlayerControlView_bar_height = 12162;

    @StyleableRes
    public static final int PlayerControlView_buffered_color = 12163;

    @StyleableRes
    public static final int PlayerControlView_controller_layout_id = 12164;

    @StyleableRes
    public static final int PlayerControlView_fastforward_icon = 12165;

    @StyleableRes
    public static final int PlayerControlView_fullscreen_enter_icon = 12166;

    @StyleableRes
    public static final int PlayerControlView_fullscreen_exit_icon = 12167;

    @StyleableRes
    public static final int PlayerControlView_next_icon = 12168;

    @StyleableRes
    public static final int PlayerControlView_pause_icon = 12169;

    @StyleableRes
    public static final int PlayerControlView_play_icon = 12170;

    @StyleableRes
    public static final int PlayerControlView_played_ad_marker_color = 12171;

    @StyleableRes
    public static final int PlayerControlView_played_color = 12172;

    @StyleableRes
    public static final int PlayerControlView_previous_icon = 12173;

    @StyleableRes
    public static final int PlayerControlView_repeat_all_icon = 12174;

    @StyleableRes
    public static final int PlayerControlView_repeat_off_icon = 12175;

    @StyleableRes
    public static final int PlayerControlView_repeat_one_icon = 12176;

    @StyleableRes
    public static final int PlayerControlView_repeat_toggle_modes = 12177;

    @StyleableRes
    public static final int PlayerControlView_rewind_icon = 12178;

    @StyleableRes
    public static final int PlayerControlView_scrubber_color = 12179;

    @StyleableRes
    public static final int PlayerControlView_scrubber_disabled_size = 12180;

    @StyleableRes
    public static final int PlayerControlView_scrubber_dragged_size = 12181;

    @StyleableRes
    public static final int PlayerControlView_scrubber_drawable = 12182;

    @StyleableRes
    public static final int PlayerControlView_scrubber_enabled_size = 12183;

    @StyleableRes
    public static final int PlayerControlView_show_fastforward_button = 12184;

    @StyleableRes
    public static final int PlayerControlView_show_next_button = 12185;

    @StyleableRes
    public static final int PlayerControlView_show_previous_button = 12186;

    @StyleableRes
    public static final int PlayerControlView_show_rewind_button = 12187;

    @StyleableRes
    public static final int PlayerControlView_show_shuffle_button = 12188;

    @StyleableRes
    public static final int PlayerControlView_show_subtitle_button = 12189;

    @StyleableRes
    public static final int PlayerControlView_show_timeout = 12190;

    @StyleableRes
    public static final int PlayerControlView_show_vr_button = 12191;

    @StyleableRes
    public static final int PlayerControlView_shuffle_off_icon = 12192;

    @StyleableRes
    public static final int PlayerControlView_shuffle_on_icon = 12193;

    @StyleableRes
    public static final int PlayerControlView_subtitle_off_icon = 12194;

    @StyleableRes
    public static final int PlayerControlView_subtitle_on_icon = 12195;

    @StyleableRes
    public static final int PlayerControlView_time_bar_min_update_interval = 12196;

    @StyleableRes
    public static final int PlayerControlView_touch_target_height = 12197;

    @StyleableRes
    public static final int PlayerControlView_unplayed_color = 12198;

    @StyleableRes
    public static final int PlayerControlView_vr_icon = 12199;

    /**
     * PlayerView begins at 12200, one past the last PlayerControlView value, 12199.
     */
    @StyleableRes
    public static final int PlayerView_ad_marker_color = 12200;

    @StyleableRes
    public static final int PlayerView_ad_marker_width = 12201;

    @StyleableRes
    public static final int PlayerView_animation_enabled = 12202;

    @StyleableRes
    public static final int PlayerView_artwork_display_mode = 12203;

    @StyleableRes
    public static final int PlayerView_auto_show = 12204;

    @StyleableRes
    public static final int PlayerView_bar_gravity = 12205;

    @StyleableRes
    public static final int PlayerView_bar_height = 12206;

    @StyleableRes
    public static final int PlayerView_buffered_color = 12207;

    @StyleableRes
    public static final int PlayerView_controller_layout_id = 12208;

    @StyleableRes
    public static final int PlayerView_default_artwork = 12209;

    @StyleableRes
    public static final int PlayerView_fastforward_icon = 12210;

    @StyleableRes
    public static final int PlayerView_fullscreen_enter_icon = 12211;

    @StyleableRes
    public static final int PlayerView_fullscreen_exit_icon = 12212;

    @StyleableRes
    public static final int PlayerView_hide_during_ads = 12213;

    @StyleableRes
    public static final int PlayerView_hide_on_touch = 12214;

    @StyleableRes
    public static final int PlayerView_image_display_mode = 12215;

    @StyleableRes
    public static final int PlayerView_keep_content_on_player_reset = 12216;

    @StyleableRes
    public static final int PlayerView_next_icon = 12217;

    @StyleableRes
    public static final int PlayerView_pause_icon = 12218;

    @StyleableRes
    public static final int PlayerView_play_icon = 12219;

    @StyleableRes
    public static final int PlayerView_played_ad_marker_color = 12220;

    @StyleableRes
    public static final int PlayerView_played_color = 12221;

    @StyleableRes
    public static final int PlayerView_player_layout_id = 12222;

    @StyleableRes
    public static final int PlayerView_previous_icon = 12223;

    @StyleableRes
    public static final int PlayerView_repeat_all_icon = 12224;

    @StyleableRes
    public static final int PlayerView_repeat_off_icon = 12225;

    @StyleableRes
    public static final int PlayerView_repeat_one_icon = 12226;

    @StyleableRes
    public static final int PlayerView_repeat_toggle_modes = 12227;

    @StyleableRes
    public static final int PlayerView_resize_mode = 12228;

    @StyleableRes
    public static final int PlayerView_rewind_icon = 12229;

    @StyleableRes
    public static final int PlayerView_scrubber_color = 12230;

    @StyleableRes
    public static final int PlayerView_scrubber_disabled_size = 12231;

    @StyleableRes
    public static final int PlayerView_scrubber_dragged_size = 12232;

    @StyleableRes
    public static final int PlayerView_scrubber_drawable = 12233;

    @StyleableRes
    public static final int PlayerView_scrubber_enabled_size = 12234;

    @StyleableRes
    public static final int PlayerView_show_buffering = 12235;

    @StyleableRes
    public static final int PlayerView_show_shuffle_button = 12236;

    @StyleableRes
    public static final int PlayerView_show_subtitle_button = 12237;

    @StyleableRes
    public static final int PlayerView_show_timeout = 12238;

    @StyleableRes
    public static final int PlayerView_show_vr_button = 12239;

    /**
     * shuffle_off_icon and shuffle_on_icon are 12240 and 12241 here but 12192 and 12193 in
     * PlayerControlView. The gap of 48 comes from the entries PlayerView adds in between.
     */
    @StyleableRes
    public static final int PlayerView_shuffle_off_icon = 12240;

    @StyleableRes
    public static final int PlayerView_shuffle_on_icon = 12241;

    @StyleableRes
    public static final int PlayerView_shutter_background_color = 12242;

    @StyleableRes
    public static final int PlayerView_subtitle_off_icon = 12243;

    @StyleableRes
    public static final int PlayerView_subtitle_on_icon = 12244;

    /**
     * This is the highest value in the class, one past PlayerView_subtitle_on_icon at 12244. It
     * closes the run that starts at 11888.
     */
    @StyleableRes
    public static final int PlayerView_surface_type = 12245;
  }
}
