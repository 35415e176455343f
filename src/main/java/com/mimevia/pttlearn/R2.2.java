package com.mimevia.pttlearn;

/**
 * Every field here is static final with a literal value, so Java treats it as a compile-time
 * constant and copies the number into any class that reads it. Changing a number here does not
 * reach already-compiled callers until they are recompiled too. The same property lets these
 * fields serve as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * Names follow the pattern Owner_attribute, and no two fields in this class share a value.
     * Fields are listed by name, but the numbers do not always rise in that order, so nothing
     * should find a field by assuming name order matches number order.
     */
    public static final class styleable {
        /**
         * Carousel through CastMiniController take 10915 to 10975 with no gaps, one number per
         * field in the order listed.
         */
        public static final int Carousel_carousel_infinite = 10915;
        public static final int Carousel_carousel_nextState = 10916;
        public static final int Carousel_carousel_previousState = 10917;
        public static final int Carousel_carousel_touchUpMode = 10918;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 10919;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 10920;
        public static final int CastDeviceChooserDialog_castDeviceChooserDialogSecondaryTextTextAppearance = 10921;
        public static final int CastDeviceChooserDialog_castDeviceChooserDialogTitleTextAppearance = 10922;
        public static final int CastExpandedController_castAdBreakMarkerColor = 10923;
        public static final int CastExpandedController_castAdInProgressLabelTextAppearance = 10924;
        public static final int CastExpandedController_castAdInProgressText = 10925;
        public static final int CastExpandedController_castAdInProgressTextColor = 10926;
        public static final int CastExpandedController_castAdLabelColor = 10927;
        public static final int CastExpandedController_castAdLabelTextAppearance = 10928;
        public static final int CastExpandedController_castAdLabelTextColor = 10929;
        /**
         * The same attribute name can appear under more than one owner with different numbers. For
         * example, castButtonColor is 10930 here and 10957 under CastMiniController, so always use
         * the constant whose prefix matches the owner being read.
         */
        public static final int CastExpandedController_castButtonColor = 10930;
        public static final int CastExpandedController_castClosedCaptionsButtonDrawable = 10931;
        public static final int CastExpandedController_castControlButtons = 10932;
        public static final int CastExpandedController_castDefaultAdPosterUrl = 10933;
        public static final int CastExpandedController_castExpandedControllerLoadingIndicatorColor = 10934;
        public static final int CastExpandedController_castForward30ButtonDrawable = 10935;
        public static final int CastExpandedController_castLiveIndicatorColor = 10936;
        public static final int CastExpandedController_castMuteToggleButtonDrawable = 10937;
        public static final int CastExpandedController_castPauseButtonDrawable = 10938;
        public static final int CastExpandedController_castPlayButtonDrawable = 10939;
        public static final int CastExpandedController_castRewind30ButtonDrawable = 10940;
        public static final int CastExpandedController_castSeekBarProgressAndThumbColor = 10941;
        public static final int CastExpandedController_castSeekBarProgressDrawable = 10942;
        public static final int CastExpandedController_castSeekBarSecondaryProgressColor = 10943;
        public static final int CastExpandedController_castSeekBarThumbDrawable = 10944;
        public static final int CastExpandedController_castSeekBarTooltipBackgroundColor = 10945;
        public static final int CastExpandedController_castSeekBarUnseekableProgressColor = 10946;
        public static final int CastExpandedController_castSkipNextButtonDrawable = 10947;
        public static final int CastExpandedController_castSkipPreviousButtonDrawable = 10948;
        public static final int CastExpandedController_castStopButtonDrawable = 10949;
        public static final int CastIntroOverlay_castBackgroundColor = 10950;
        public static final int CastIntroOverlay_castButtonBackgroundColor = 10951;
        public static final int CastIntroOverlay_castButtonText = 10952;
        public static final int CastIntroOverlay_castButtonTextAppearance = 10953;
        public static final int CastIntroOverlay_castFocusRadius = 10954;
        public static final int CastIntroOverlay_castTitleTextAppearance = 10955;
        public static final int CastMiniController_castBackground = 10956;
        public static final int CastMiniController_castButtonColor = 10957;
        public static final int CastMiniController_castClosedCaptionsButtonDrawable = 10958;
        public static final int CastMiniController_castControlButtons = 10959;
        public static final int CastMiniController_castForward30ButtonDrawable = 10960;
        public static final int CastMiniController_castLargePauseButtonDrawable = 10961;
        public static final int CastMiniController_castLargePlayButtonDrawable = 10962;
        public static final int CastMiniController_castLargeStopButtonDrawable = 10963;
        public static final int CastMiniController_castMiniControllerLoadingIndicatorColor = 10964;
        public static final int CastMiniController_castMuteToggleButtonDrawable = 10965;
        public static final int CastMiniController_castPauseButtonDrawable = 10966;
        public static final int CastMiniController_castPlayButtonDrawable = 10967;
        public static final int CastMiniController_castProgressBarColor = 10968;
        public static final int CastMiniController_castRewind30ButtonDrawable = 10969;
        public static final int CastMiniController_castShowImageThumbnail = 10970;
        public static final int CastMiniController_castSkipNextButtonDrawable = 10971;
        public static final int CastMiniController_castSkipPreviousButtonDrawable = 10972;
        public static final int CastMiniController_castStopButtonDrawable = 10973;
        public static final int CastMiniController_castSubtitleTextAppearance = 10974;
        public static final int CastMiniController_castTitleTextAppearance = 10975;
        /**
         * The Chip_android_ fields take 10976 to 10982 in a different order from their names. For
         * example, textAppearance is 10976, textSize is 10977 and checkable is 10982. From 10983
         * on, the Chip fields follow name order up to 11017.
         */
        public static final int Chip_android_checkable = 10982;
        public static final int Chip_android_ellipsize = 10979;
        public static final int Chip_android_maxWidth = 10980;
        public static final int Chip_android_text = 10981;
        public static final int Chip_android_textAppearance = 10976;
        public static final int Chip_android_textColor = 10978;
        public static final int Chip_android_textSize = 10977;
        public static final int Chip_checkedIcon = 10983;
        public static final int Chip_checkedIconEnabled = 10984;
        public static final int Chip_checkedIconTint = 10985;
        public static final int Chip_checkedIconVisible = 10986;
        public static final int Chip_chipBackgroundColor = 10987;
        public static final int Chip_chipCornerRadius = 10988;
        public static final int Chip_chipEndPadding = 10989;
        public static final int Chip_chipIcon = 10990;
        public static final int Chip_chipIconEnabled = 10991;
        public static final int Chip_chipIconSize = 10992;
        public static final int Chip_chipIconTint = 10993;
        public static final int Chip_chipIconVisible = 10994;
        public static final int Chip_chipMinHeight = 10995;
        public static final int Chip_chipMinTouchTargetSize = 10996;
        public static final int Chip_chipStartPadding = 10997;
        public static final int Chip_chipStrokeColor = 10998;
        public static final int Chip_chipStrokeWidth = 10999;
        public static final int Chip_chipSurfaceColor = 11000;
        public static final int Chip_closeIcon = 11001;
        public static final int Chip_closeIconEnabled = 11002;
        public static final int Chip_closeIconEndPadding = 11003;
        public static final int Chip_closeIconSize = 11004;
        public static final int Chip_closeIconStartPadding = 11005;
        public static final int Chip_closeIconTint = 11006;
        public static final int Chip_closeIconVisible = 11007;
        public static final int Chip_ensureMinTouchTargetSize = 11008;
        public static final int Chip_hideMotionSpec = 11009;
        public static final int Chip_iconEndPadding = 11010;
        public static final int Chip_iconStartPadding = 11011;
        public static final int Chip_rippleColor = 11012;
        public static final int Chip_shapeAppearance = 11013;
        public static final int Chip_shapeAppearanceOverlay = 11014;
        public static final int Chip_showMotionSpec = 11015;
        public static final int Chip_textEndPadding = 11016;
        public static final int Chip_textStartPadding = 11017;
        /**
         * ChipGroup continues straight after Chip's last value, running from 11018 to 11024.
         */
        public static final int ChipGroup_checkedChip = 11018;
        public static final int ChipGroup_chipSpacing = 11019;
        public static final int ChipGroup_chipSpacingHorizontal = 11020;
        public static final int ChipGroup_chipSpacingVertical = 11021;
        public static final int ChipGroup_selectionRequired = 11022;
        public static final int ChipGroup_singleLine = 11023;
        public static final int ChipGroup_singleSelection = 11024;
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 11025;
        public static final int CircularProgressIndicator_indicatorInset = 11026;
        public static final int CircularProgressIndicator_indicatorSize = 11027;
        public static final int ClockFaceView_clockFaceBackgroundColor = 11028;
        public static final int ClockFaceView_clockNumberTextColor = 11029;
        public static final int ClockHandView_clockHandColor = 11030;
        public static final int ClockHandView_materialCircleRadius = 11031;
        public static final int ClockHandView_selectorSize = 11032;
        /**
         * These two _Layout_ fields sort first by name but carry 11050 and 11051. That places them
         * after the rest of the CollapsingToolbarLayout group, which runs from 11033 to 11049.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11050;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11051;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 11033;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 11034;
        public static final int CollapsingToolbarLayout_contentScrim = 11035;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 11036;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 11037;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 11038;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 11039;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 11040;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 11041;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 11042;
        public static final int CollapsingToolbarLayout_maxLines = 11043;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 11044;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11045;
        public static final int CollapsingToolbarLayout_statusBarScrim = 11046;
        public static final int CollapsingToolbarLayout_title = 11047;
        public static final int CollapsingToolbarLayout_titleEnabled = 11048;
        public static final int CollapsingToolbarLayout_toolbarId = 11049;
        /**
         * This group runs against name order. android_color is 11052, android_alpha is 11053 and
         * alpha is 11054.
         */
        public static final int ColorStateListItem_alpha = 11054;
        public static final int ColorStateListItem_android_alpha = 11053;
        public static final int ColorStateListItem_android_color = 11052;
        public static final int CompoundButton_android_button = 11055;
        public static final int CompoundButton_buttonCompat = 11056;
        public static final int CompoundButton_buttonTint = 11057;
        public static final int CompoundButton_buttonTintMode = 11058;
        /**
         * Numbering jumps here from CompoundButton's last value, 11058, to 11183. Values in this
         * class are not gapless across groups, so a range check over one group must use that
         * group's own bounds.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 11205;
        /**
         * The ConstraintLayout_Layout_android_ fields fill 11183 to 11207 in a different order
         * from their names. For example, orientation is 11183, padding is 11184, layout_width is
         * 11190 and layout_marginVertical is 11207.
         */
        public static final int ConstraintLayout_Layout_android_layout_height = 11191;
        public static final int ConstraintLayout_Layout_android_layout_margin = 11192;
        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 11196;
        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 11204;
        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 11206;
        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 11193;
        public static final int ConstraintLayout_Layout_android_layout_marginRight = 11195;
        public static final int ConstraintLayout_Layout_android_layout_marginStart = 11203;
        public static final int ConstraintLayout_Layout_android_layout_marginTop = 11194;
        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 11207;
        public static final int ConstraintLayout_Layout_android_layout_width = 11190;
        public static final int ConstraintLayout_Layout_android_orientation = 11183;
        public static final int ConstraintLayout_Layout_android_maxHeight = 11198;
        public static final int ConstraintLayout_Layout_android_maxWidth = 11197;
        public static final int ConstraintLayout_Layout_android_minHeight = 11200;
        public static final int ConstraintLayout_Layout_android_minWidth = 11199;
        public static final int ConstraintLayout_Layout_android_padding = 11184;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 11188;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 11202;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 11185;
        public static final int ConstraintLayout_Layout_android_paddingRight = 11187;
        public static final int ConstraintLayout_Layout_android_paddingStart = 11201;
        public static final int ConstraintLayout_Layout_android_paddingTop = 11186;
        public static final int ConstraintLayout_Layout_android_visibility = 11189;
        /**
         * After the android_ block, the remaining ConstraintLayout_Layout fields follow name order
         * from 11208 to 11297 with no gaps.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 11208;
        public static final int ConstraintLayout_Layout_barrierDirection = 11209;
        public static final int ConstraintLayout_Layout_barrierMargin = 11210;
        public static final int ConstraintLayout_Layout_chainUseRtl = 11211;
        public static final int ConstraintLayout_Layout_circularflow_angles = 11212;
        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 11213;
        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 11214;
        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 11215;
        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 11216;
        public static final int ConstraintLayout_Layout_constraintSet = 11217;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 11218;
        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 11219;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 11220;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 11221;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 11222;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 11223;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 11224;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 11225;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 11226;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 11227;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 11228;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 11229;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 11230;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 11231;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 11232;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 11233;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 11234;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 11235;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 11236;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 11237;
        public static final int ConstraintLayout_Layout_guidelineUseRtl = 11238;
        public static final int ConstraintLayout_Layout_layoutDescription = 11239;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 11240;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 11241;
        /**
         * The _creator fields are numbered like any other field here. Removing or renumbering one
         * would break the one-value-per-field rule only if its number were reused elsewhere.
         */
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 11242;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 11243;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 11244;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 11245;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 11246;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 11247;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 11248;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 11249;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 11250;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 11251;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 11252;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 11253;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 11254;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 11255;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 11256;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 11257;
        public static final int ConstraintLayout_Layout_layout_constraintHeight = 11258;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 11259;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 11260;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 11261;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 11262;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 11263;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 11264;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 11265;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 11266;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 11267;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 11268;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 11269;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 11270;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 11271;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 11272;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 11273;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 11274;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 11275;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 11276;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 11277;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 11278;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 11279;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 11280;
        public static final int ConstraintLayout_Layout_layout_constraintWidth = 11281;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 11282;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 11283;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 11284;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 11285;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 11286;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 11287;
        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 11288;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 11289;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 11290;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 11291;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 11292;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 11293;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 11294;
        public static final int ConstraintLayout_Layout_layout_marginBaseline = 11295;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 11296;
        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 11297;
        /**
         * The ReactiveGuide and placeholder fields continue directly after 11297, filling 11298 to
         * 11303.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 11298;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 11299;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 11300;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 11301;
        public static final int ConstraintLayout_placeholder_content = 11302;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11303;
        /**
         * The ConstraintOverride_android_ fields fill 11304 to 11330 out of name order. For
         * example, orientation is 11304, id is 11305, alpha is 11317 and elevation is 11330.
         */
        public static final int ConstraintOverride_android_alpha = 11317;
        public static final int ConstraintOverride_android_elevation = 11330;
        /**
         * android_id exists under ConstraintOverride but not under ConstraintLayout_Layout in this
         * class. Code shared between the two groups cannot expect this field to have a
         * counterpart.
         */
        public static final int ConstraintOverride_android_id = 11305;
        public static final int ConstraintOverride_android_layout_height = 11308;
        public static final int ConstraintOverride_android_layout_marginBottom = 11312;
        public static final int ConstraintOverride_android_layout_marginEnd = 11328;
        public static final int ConstraintOverride_android_layout_marginLeft = 11309;
        public static final int ConstraintOverride_android_layout_marginRight = 11311;
        public static final int ConstraintOverride_android_layout_marginStart = 11327;
        public static final int ConstraintOverride_android_layout_marginTop = 11310;
        public static final int ConstraintOverride_android_layout_width = 11307;
        public static final int ConstraintOverride_android_maxHeight = 11314;
        public static final int ConstraintOverride_android_maxWidth = 11313;
        public static final int ConstraintOverride_android_minHeight = 11316;
        public static final int ConstraintOverride_android_minWidth = 11315;
        public static final int ConstraintOverride_android_orientation = 11304;
        public static final int ConstraintOverride_android_rotation = 11324;
        public static final int ConstraintOverride_android_rotationX = 11325;
        public static final int ConstraintOverride_android_rotationY = 11326;
        public static final int ConstraintOverride_android_scaleX = 11322;
        public static final int ConstraintOverride_android_scaleY = 11323;
        public static final int ConstraintOverride_android_transformPivotX = 11318;
        public static final int ConstraintOverride_android_transformPivotY = 11319;
        public static final int ConstraintOverride_android_translationX = 11320;
        public static final int ConstraintOverride_android_translationY = 11321;
        public static final int ConstraintOverride_android_translationZ = 11329;
        public static final int ConstraintOverride_android_visibility = 11306;
        /**
         * ConstraintOverride's own attributes start at 11331 and follow name order.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 11331;
        public static final int ConstraintOverride_animateRelativeTo = 11332;
        /**
         * barrierAllowsGoneWidgets, barrierDirection and barrierMargin repeat
         * ConstraintLayout_Layout names, but there they are 11208 to 11210 and here they are 11333
         * to 11335. Swapping the two groups' constants would pass a number that belongs to the
         * other owner.
         */
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 11333;
        public static final int ConstraintOverride_barrierDirection = 11334;
        public static final int ConstraintOverride_barrierMargin = 11335;
        public static final int ConstraintOverride_chainUseRtl = 11336;
        public static final int ConstraintOverride_constraint_referenced_ids = 11337;
        /**
         * At 11338, drawPath holds the highest value in this class.
         */
        public static final int ConstraintOverride_drawPath = 11338;
    }
}
