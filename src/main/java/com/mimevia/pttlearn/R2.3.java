package com.mimevia.pttlearn;

// Nested styleable holder declaring integer resource identifiers for the attributes
// of several UI components.
public final class R2 {

    /**
     * Every field here is a static final int set from a literal, so each is a compile-time
     * constant. javac copies the number itself into any class that reads it, so changing a value
     * here reaches callers only once they are recompiled too. Being constants is also what lets
     * these names appear in switch case labels and annotation arguments, which reject ordinary
     * static fields.
     */
    public static final class styleable {
        public static final int CoordinatorLayout_keylines = 11534;
        public static final int CoordinatorLayout_statusBarBackground = 11535;
        /**
         * This block takes 11586 to 11593, though it is declared between the CoordinatorLayout
         * pair ending at 11535 and CoordinatorLayout_Layout starting at 11541. Reordering these
         * lines changes nothing, but looking for the next free number by reading the previous line
         * gives a wrong answer.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 11586;
        /**
         * ExtendedFloatingActionButton_elevation is 11587 and FloatingActionButton_elevation is
         * 11598. A constant belongs to its prefix group and cannot stand in for the same suffix
         * under another prefix. The same holds for hideMotionSpec (11589 vs 11602) and
         * showMotionSpec (11590 vs 11609).
         */
        public static final int ExtendedFloatingActionButton_elevation = 11587;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11588;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11589;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11590;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11591;
        /**
         * Both Behavior_Layout entries continue the run above at 11592 and 11593, so the eight
         * ExtendedFloatingActionButton names fill one unbroken block.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11592;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11593;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11541;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11542;
        public static final int CropImageView_cropBorderColor = 11543;
        public static final int CropImageView_cropBorderWidth = 11544;
        public static final int CropImageView_cropFocusHeight = 11545;
        public static final int CropImageView_cropFocusWidth = 11546;
        public static final int CropImageView_cropMaskColor = 11547;
        public static final int CropImageView_cropStyle = 11548;
        public static final int CustomAttribute_attributeName = 11549;
        public static final int CustomAttribute_customBoolean = 11550;
        public static final int CustomAttribute_customColorDrawableValue = 11551;
        public static final int CustomAttribute_customColorValue = 11552;
        public static final int CustomAttribute_customDimension = 11553;
        public static final int CustomAttribute_customFloatValue = 11554;
        public static final int CustomAttribute_customIntegerValue = 11555;
        public static final int CustomAttribute_customPixelDimension = 11556;
        public static final int CustomAttribute_customReference = 11557;
        public static final int CustomAttribute_customStringValue = 11558;
        public static final int CustomAttribute_methodName = 11559;
        public static final int CustomCastTheme_castDeviceChooserDialogStyle = 11560;
        public static final int CustomCastTheme_castExpandedControllerStyle = 11561;
        public static final int CustomCastTheme_castIntroOverlayStyle = 11562;
        public static final int CustomCastTheme_castMiniControllerStyle = 11563;
        /**
         * DefaultTimeBar fills 11564 to 11577, fourteen values. Its attribute names recur under
         * LegacyPlayerControlView with other numbers, for example ad_marker_color 11564 here and
         * 11843 there, so the two sets are not interchangeable.
         */
        public static final int DefaultTimeBar_ad_marker_color = 11564;
        public static final int DefaultTimeBar_ad_marker_width = 11565;
        public static final int DefaultTimeBar_bar_gravity = 11566;
        public static final int DefaultTimeBar_bar_height = 11567;
        public static final int DefaultTimeBar_buffered_color = 11568;
        public static final int DefaultTimeBar_played_ad_marker_color = 11569;
        public static final int DefaultTimeBar_played_color = 11570;
        public static final int DefaultTimeBar_scrubber_color = 11571;
        public static final int DefaultTimeBar_scrubber_disabled_size = 11572;
        public static final int DefaultTimeBar_scrubber_dragged_size = 11573;
        public static final int DefaultTimeBar_scrubber_drawable = 11574;
        public static final int DefaultTimeBar_scrubber_enabled_size = 11575;
        public static final int DefaultTimeBar_touch_target_height = 11576;
        public static final int DefaultTimeBar_unplayed_color = 11577;
        public static final int DrawerArrowToggle_arrowHeadLength = 11578;
        public static final int DrawerArrowToggle_arrowShaftLength = 11579;
        public static final int DrawerArrowToggle_barLength = 11580;
        public static final int DrawerArrowToggle_color = 11581;
        public static final int DrawerArrowToggle_drawableSize = 11582;
        public static final int DrawerArrowToggle_gapBetweenBars = 11583;
        public static final int DrawerArrowToggle_spinBars = 11584;
        public static final int DrawerArrowToggle_thickness = 11585;
        public static final int FloatingActionButton_android_enabled = 11594;
        public static final int FloatingActionButton_backgroundTint = 11595;
        public static final int FloatingActionButton_backgroundTintMode = 11596;
        public static final int FloatingActionButton_borderWidth = 11597;
        public static final int FloatingActionButton_elevation = 11598;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 11599;
        public static final int FloatingActionButton_fabCustomSize = 11600;
        public static final int FloatingActionButton_fabSize = 11601;
        public static final int FloatingActionButton_hideMotionSpec = 11602;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 11603;
        public static final int FloatingActionButton_maxImageSize = 11604;
        public static final int FloatingActionButton_pressedTranslationZ = 11605;
        public static final int FloatingActionButton_rippleColor = 11606;
        public static final int FloatingActionButton_shapeAppearance = 11607;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 11608;
        public static final int FloatingActionButton_showMotionSpec = 11609;
        public static final int FloatingActionButton_useCompatPadding = 11610;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11611;
        public static final int FlowLayout_itemSpacing = 11612;
        public static final int FlowLayout_lineSpacing = 11613;
        public static final int FocusImageView_focus_error = 11614;
        public static final int FocusImageView_focus_focusing = 11615;
        public static final int FocusImageView_focus_success = 11616;
        /**
         * These are declared in name order but numbered in another: font 11624, fontWeight 11625,
         * fontStyle 11626, ttcIndex 11627, fontVariationSettings 11628. The five names without the
         * android_ part then follow in declaration order at 11629 to 11633. The FontFamily block
         * declared below sits lower, at 11617 to 11623.
         */
        public static final int FontFamilyFont_android_font = 11624;
        public static final int FontFamilyFont_android_fontStyle = 11626;
        public static final int FontFamilyFont_android_fontVariationSettings = 11628;
        public static final int FontFamilyFont_android_fontWeight = 11625;
        public static final int FontFamilyFont_android_ttcIndex = 11627;
        public static final int FontFamilyFont_font = 11629;
        public static final int FontFamilyFont_fontStyle = 11630;
        public static final int FontFamilyFont_fontVariationSettings = 11631;
        public static final int FontFamilyFont_fontWeight = 11632;
        public static final int FontFamilyFont_ttcIndex = 11633;
        public static final int FontFamily_fontProviderAuthority = 11617;
        public static final int FontFamily_fontProviderCerts = 11618;
        public static final int FontFamily_fontProviderFetchStrategy = 11619;
        public static final int FontFamily_fontProviderFetchTimeout = 11620;
        public static final int FontFamily_fontProviderPackage = 11621;
        public static final int FontFamily_fontProviderQuery = 11622;
        public static final int FontFamily_fontProviderSystemFontFamily = 11623;
        public static final int ForegroundLinearLayout_android_foreground = 11634;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11635;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11636;
        /**
         * android_id is 11638 while android_name, declared after it, is 11637 and android_tag is
         * 11639. Any code relying on numeric order must use the values and not the line sequence.
         */
        public static final int Fragment_android_id = 11638;
        public static final int Fragment_android_name = 11637;
        public static final int Fragment_android_tag = 11639;
        public static final int FragmentContainerView_android_name = 11640;
        public static final int FragmentContainerView_android_tag = 11641;
        /**
         * The twelve GradientColor values cover 11642 to 11653 in shuffled order. startColor at
         * 11642 is the lowest and endY at 11653 the highest, even though neither sits at either
         * end of this list.
         */
        public static final int GradientColor_android_centerColor = 11649;
        public static final int GradientColor_android_centerX = 11645;
        public static final int GradientColor_android_centerY = 11646;
        public static final int GradientColor_android_endColor = 11643;
        public static final int GradientColor_android_endX = 11652;
        public static final int GradientColor_android_endY = 11653;
        public static final int GradientColor_android_gradientRadius = 11647;
        public static final int GradientColor_android_startColor = 11642;
        public static final int GradientColor_android_startX = 11650;
        public static final int GradientColor_android_startY = 11651;
        public static final int GradientColor_android_tileMode = 11648;
        public static final int GradientColor_android_type = 11644;
        public static final int GradientColorItem_android_color = 11654;
        public static final int GradientColorItem_android_offset = 11655;
        public static final int ImageFilterView_altSrc = 11656;
        public static final int ImageFilterView_blendSrc = 11657;
        public static final int ImageFilterView_brightness = 11658;
        public static final int ImageFilterView_contrast = 11659;
        public static final int ImageFilterView_crossfade = 11660;
        public static final int ImageFilterView_imagePanX = 11661;
        public static final int ImageFilterView_imagePanY = 11662;
        public static final int ImageFilterView_imageRotate = 11663;
        public static final int ImageFilterView_imageZoom = 11664;
        public static final int ImageFilterView_overlay = 11665;
        public static final int ImageFilterView_round = 11666;
        public static final int ImageFilterView_roundPercent = 11667;
        public static final int ImageFilterView_saturation = 11668;
        public static final int ImageFilterView_warmth = 11669;
        public static final int IndexBar_indexBarPressBackground = 11670;
        public static final int IndexBar_indexBarTextSize = 11671;
        public static final int Insets_paddingBottomSystemWindowInsets = 11672;
        public static final int Insets_paddingLeftSystemWindowInsets = 11673;
        public static final int Insets_paddingRightSystemWindowInsets = 11674;
        public static final int JCameraView_duration_max = 11675;
        public static final int JCameraView_iconLeft = 11676;
        public static final int JCameraView_iconMargin = 11677;
        public static final int JCameraView_iconRight = 11678;
        public static final int JCameraView_iconSize = 11679;
        public static final int JCameraView_iconSrc = 11680;
        /**
         * The twelve android_ entries here cover 11681 to 11692 out of declaration order: alpha
         * 11681, transformPivotX 11682, elevation 11692. The unprefixed names continue at 11693 to
         * 11699.
         */
        public static final int KeyAttribute_android_alpha = 11681;
        public static final int KeyAttribute_android_elevation = 11692;
        public static final int KeyAttribute_android_rotation = 11688;
        public static final int KeyAttribute_android_rotationX = 11689;
        public static final int KeyAttribute_android_rotationY = 11690;
        public static final int KeyAttribute_android_scaleX = 11686;
        public static final int KeyAttribute_android_scaleY = 11687;
        public static final int KeyAttribute_android_transformPivotX = 11682;
        public static final int KeyAttribute_android_transformPivotY = 11683;
        public static final int KeyAttribute_android_translationX = 11684;
        public static final int KeyAttribute_android_translationY = 11685;
        public static final int KeyAttribute_android_translationZ = 11691;
        public static final int KeyAttribute_curveFit = 11693;
        public static final int KeyAttribute_framePosition = 11694;
        public static final int KeyAttribute_motionProgress = 11695;
        public static final int KeyAttribute_motionTarget = 11696;
        public static final int KeyAttribute_transformPivotTarget = 11697;
        public static final int KeyAttribute_transitionEasing = 11698;
        public static final int KeyAttribute_transitionPathRotate = 11699;
        /**
         * KeyCycle repeats the KeyAttribute pattern with numbers of its own. alpha is 11700 here
         * against 11681 in KeyAttribute, and the android_ entries again span a shuffled run, 11700
         * to 11709.
         */
        public static final int KeyCycle_android_alpha = 11700;
        public static final int KeyCycle_android_elevation = 11709;
        public static final int KeyCycle_android_rotation = 11705;
        public static final int KeyCycle_android_rotationX = 11706;
        public static final int KeyCycle_android_rotationY = 11707;
        public static final int KeyCycle_android_scaleX = 11703;
        public static final int KeyCycle_android_scaleY = 11704;
        public static final int KeyCycle_android_translationX = 11701;
        public static final int KeyCycle_android_translationY = 11702;
        public static final int KeyCycle_android_translationZ = 11708;
        public static final int KeyCycle_curveFit = 11710;
        public static final int KeyCycle_framePosition = 11711;
        public static final int KeyCycle_motionProgress = 11712;
        public static final int KeyCycle_motionTarget = 11713;
        public static final int KeyCycle_transitionEasing = 11714;
        public static final int KeyCycle_transitionPathRotate = 11715;
        public static final int KeyCycle_waveOffset = 11716;
        public static final int KeyCycle_wavePeriod = 11717;
        public static final int KeyCycle_wavePhase = 11718;
        public static final int KeyCycle_waveShape = 11719;
        public static final int KeyCycle_waveVariesBy = 11720;
        public static final int KeyPosition_curveFit = 11721;
        public static final int KeyPosition_drawPath = 11722;
        public static final int KeyPosition_framePosition = 11723;
        public static final int KeyPosition_keyPositionType = 11724;
        public static final int KeyPosition_motionTarget = 11725;
        public static final int KeyPosition_pathMotionArc = 11726;
        public static final int KeyPosition_percentHeight = 11727;
        public static final int KeyPosition_percentWidth = 11728;
        public static final int KeyPosition_percentX = 11729;
        public static final int KeyPosition_percentY = 11730;
        public static final int KeyPosition_sizePercent = 11731;
        public static final int KeyPosition_transitionEasing = 11732;
        /**
         * KeyTimeCycle has the same attribute names as KeyCycle, but in its own block, 11733 to
         * 11753. alpha is 11733 here and 11700 there.
         */
        public static final int KeyTimeCycle_android_alpha = 11733;
        public static final int KeyTimeCycle_android_elevation = 11742;
        public static final int KeyTimeCycle_android_rotation = 11738;
        public static final int KeyTimeCycle_android_rotationX = 11739;
        public static final int KeyTimeCycle_android_rotationY = 11740;
        public static final int KeyTimeCycle_android_scaleX = 11736;
        public static final int KeyTimeCycle_android_scaleY = 11737;
        public static final int KeyTimeCycle_android_translationX = 11734;
        public static final int KeyTimeCycle_android_translationY = 11735;
        public static final int KeyTimeCycle_android_translationZ = 11741;
        public static final int KeyTimeCycle_curveFit = 11743;
        public static final int KeyTimeCycle_framePosition = 11744;
        public static final int KeyTimeCycle_motionProgress = 11745;
        public static final int KeyTimeCycle_motionTarget = 11746;
        public static final int KeyTimeCycle_transitionEasing = 11747;
        public static final int KeyTimeCycle_transitionPathRotate = 11748;
        public static final int KeyTimeCycle_waveDecay = 11749;
        public static final int KeyTimeCycle_waveOffset = 11750;
        public static final int KeyTimeCycle_wavePeriod = 11751;
        public static final int KeyTimeCycle_wavePhase = 11752;
        public static final int KeyTimeCycle_waveShape = 11753;
        public static final int KeyTrigger_framePosition = 11754;
        public static final int KeyTrigger_motionTarget = 11755;
        public static final int KeyTrigger_motion_postLayoutCollision = 11756;
        public static final int KeyTrigger_motion_triggerOnCollision = 11757;
        public static final int KeyTrigger_onCross = 11758;
        public static final int KeyTrigger_onNegativeCross = 11759;
        public static final int KeyTrigger_onPositiveCross = 11760;
        public static final int KeyTrigger_triggerId = 11761;
        public static final int KeyTrigger_triggerReceiver = 11762;
        public static final int KeyTrigger_triggerSlack = 11763;
        public static final int KeyTrigger_viewTransitionOnCross = 11764;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 11765;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 11766;
        /**
         * The Layout block is the largest, 76 constants from 11767 to 11842 in declaration order.
         * Layout_android_orientation (11767) and LinearLayoutCompat_android_orientation (11872)
         * are separate values.
         */
        public static final int Layout_android_orientation = 11767;
        public static final int Layout_android_layout_width = 11768;
        public static final int Layout_android_layout_height = 11769;
        public static final int Layout_android_layout_marginLeft = 11770;
        public static final int Layout_android_layout_marginTop = 11771;
        public static final int Layout_android_layout_marginRight = 11772;
        public static final int Layout_android_layout_marginBottom = 11773;
        public static final int Layout_android_layout_marginStart = 11774;
        public static final int Layout_android_layout_marginEnd = 11775;
        public static final int Layout_barrierAllowsGoneWidgets = 11776;
        public static final int Layout_barrierDirection = 11777;
        public static final int Layout_barrierMargin = 11778;
        public static final int Layout_chainUseRtl = 11779;
        public static final int Layout_constraint_referenced_ids = 11780;
        public static final int Layout_constraint_referenced_tags = 11781;
        public static final int Layout_guidelineUseRtl = 11782;
        public static final int Layout_layout_constrainedHeight = 11783;
        public static final int Layout_layout_constrainedWidth = 11784;
        public static final int Layout_layout_constraintBaseline_creator = 11785;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 11786;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 11787;
        public static final int Layout_layout_constraintBaseline_toTopOf = 11788;
        public static final int Layout_layout_constraintBottom_creator = 11789;
        public static final int Layout_layout_constraintBottom_toBottomOf = 11790;
        public static final int Layout_layout_constraintBottom_toTopOf = 11791;
        public static final int Layout_layout_constraintCircle = 11792;
        public static final int Layout_layout_constraintCircleAngle = 11793;
        public static final int Layout_layout_constraintCircleRadius = 11794;
        public static final int Layout_layout_constraintDimensionRatio = 11795;
        public static final int Layout_layout_constraintEnd_toEndOf = 11796;
        public static final int Layout_layout_constraintEnd_toStartOf = 11797;
        public static final int Layout_layout_constraintGuide_begin = 11798;
        public static final int Layout_layout_constraintGuide_end = 11799;
        public static final int Layout_layout_constraintGuide_percent = 11800;
        public static final int Layout_layout_constraintHeight = 11801;
        public static final int Layout_layout_constraintHeight_default = 11802;
        public static final int Layout_layout_constraintHeight_max = 11803;
        public static final int Layout_layout_constraintHeight_min = 11804;
        public static final int Layout_layout_constraintHeight_percent = 11805;
        public static final int Layout_layout_constraintHorizontal_bias = 11806;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 11807;
        public static final int Layout_layout_constraintHorizontal_weight = 11808;
        public static final int Layout_layout_constraintLeft_creator = 11809;
        public static final int Layout_layout_constraintLeft_toLeftOf = 11810;
        public static final int Layout_layout_constraintLeft_toRightOf = 11811;
        public static final int Layout_layout_constraintRight_creator = 11812;
        public static final int Layout_layout_constraintRight_toLeftOf = 11813;
        public static final int Layout_layout_constraintRight_toRightOf = 11814;
        public static final int Layout_layout_constraintStart_toEndOf = 11815;
        public static final int Layout_layout_constraintStart_toStartOf = 11816;
        public static final int Layout_layout_constraintTop_creator = 11817;
        public static final int Layout_layout_constraintTop_toBottomOf = 11818;
        public static final int Layout_layout_constraintTop_toTopOf = 11819;
        public static final int Layout_layout_constraintVertical_bias = 11820;
        public static final int Layout_layout_constraintVertical_chainStyle = 11821;
        public static final int Layout_layout_constraintVertical_weight = 11822;
        public static final int Layout_layout_constraintWidth = 11823;
        public static final int Layout_layout_constraintWidth_default = 11824;
        public static final int Layout_layout_constraintWidth_max = 11825;
        public static final int Layout_layout_constraintWidth_min = 11826;
        public static final int Layout_layout_constraintWidth_percent = 11827;
        public static final int Layout_layout_editor_absoluteX = 11828;
        public static final int Layout_layout_editor_absoluteY = 11829;
        public static final int Layout_layout_goneMarginBaseline = 11830;
        public static final int Layout_layout_goneMarginBottom = 11831;
        public static final int Layout_layout_goneMarginEnd = 11832;
        public static final int Layout_layout_goneMarginLeft = 11833;
        public static final int Layout_layout_goneMarginRight = 11834;
        public static final int Layout_layout_goneMarginStart = 11835;
        public static final int Layout_layout_goneMarginTop = 11836;
        public static final int Layout_layout_marginBaseline = 11837;
        public static final int Layout_layout_wrapBehaviorInParent = 11838;
        public static final int Layout_maxHeight = 11839;
        public static final int Layout_maxWidth = 11840;
        public static final int Layout_minHeight = 11841;
        public static final int Layout_minWidth = 11842;
        /**
         * LegacyPlayerControlView fills 11843 to 11865, twenty-three values. Entries whose names
         * match DefaultTimeBar keep only this block's numbers.
         */
        public static final int LegacyPlayerControlView_ad_marker_color = 11843;
        public static final int LegacyPlayerControlView_ad_marker_width = 11844;
        public static final int LegacyPlayerControlView_bar_gravity = 11845;
        public static final int LegacyPlayerControlView_bar_height = 11846;
        public static final int LegacyPlayerControlView_buffered_color = 11847;
        public static final int LegacyPlayerControlView_controller_layout_id = 11848;
        public static final int LegacyPlayerControlView_played_ad_marker_color = 11849;
        public static final int LegacyPlayerControlView_played_color = 11850;
        public static final int LegacyPlayerControlView_repeat_toggle_modes = 11851;
        public static final int LegacyPlayerControlView_scrubber_color = 11852;
        public static final int LegacyPlayerControlView_scrubber_disabled_size = 11853;
        public static final int LegacyPlayerControlView_scrubber_dragged_size = 11854;
        public static final int LegacyPlayerControlView_scrubber_drawable = 11855;
        public static final int LegacyPlayerControlView_scrubber_enabled_size = 11856;
        public static final int LegacyPlayerControlView_show_fastforward_button = 11857;
        public static final int LegacyPlayerControlView_show_next_button = 11858;
        public static final int LegacyPlayerControlView_show_previous_button = 11859;
        public static final int LegacyPlayerControlView_show_rewind_button = 11860;
        public static final int LegacyPlayerControlView_show_shuffle_button = 11861;
        public static final int LegacyPlayerControlView_show_timeout = 11862;
        public static final int LegacyPlayerControlView_time_bar_min_update_interval = 11863;
        public static final int LegacyPlayerControlView_touch_target_height = 11864;
        public static final int LegacyPlayerControlView_unplayed_color = 11865;
        public static final int LineControllerView_canNav = 11866;
        public static final int LineControllerView_isBottom = 11867;
        public static final int LineControllerView_isSwitch = 11868;
        public static final int LineControllerView_name = 11869;
        public static final int LineControllerView_subject = 11870;
        public static final int LinearLayoutCompat_android_gravity = 11871;
        public static final int LinearLayoutCompat_android_orientation = 11872;
        public static final int LinearLayoutCompat_android_baselineAligned = 11873;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11874;
        public static final int LinearLayoutCompat_android_weightSum = 11875;
        public static final int LinearLayoutCompat_divider = 11876;
        public static final int LinearLayoutCompat_dividerPadding = 11877;
        public static final int LinearLayoutCompat_measureWithLargestChild = 11878;
        public static final int LinearLayoutCompat_showDividers = 11879;
        /**
         * The LinearLayoutCompat_Layout entries continue straight on from LinearLayoutCompat at
         * 11880, after showDividers at 11879. A value added to either group would push into the
         * other's run.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11880;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11881;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11882;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11883;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 11884;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 11885;
        /**
         * All 349 values in this class are distinct, from 11534 at the top to 11887 here. A new
         * entry must take a number no other constant uses, so check by value and not by position:
         * numbers do not follow the order of declaration.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11886;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11887;
    }
}
