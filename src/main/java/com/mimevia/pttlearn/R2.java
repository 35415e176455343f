package com.mimevia.pttlearn;

/**
 * All members are compile-time constants, so the class has no mutable state. Reading it from any
 * thread needs no synchronization.
 */
public final class R2 {
    /**
     * Every field is a static final int with a literal initializer, so javac copies the number
     * into each class that reads it. A changed value here has no effect on already compiled
     * readers until they are rebuilt as well.
     */
    public static final class styleable {
        /**
         * This entry is listed before the ActionBar group, but its value is 10617, directly after
         * ActionBar_titleTextStyle (10616). Textual order and numeric order differ here, so go by
         * the value, not the position, when finding a neighbour or the highest number in a group.
         */
        public static final int ActionBarLayout_android_layout_gravity           = 10617;
        /**
         * The values in this class run without gaps from 10588 to 10914, which is 327 numbers for
         * 327 fields, and no two fields share a value. Because they are constant expressions, they
         * can serve as switch case labels and annotation element values. A duplicate would only be
         * rejected where two equal constants meet in the same switch, and nowhere else.
         */
        public static final int ActionBar_background                             = 10588;
        public static final int ActionBar_backgroundSplit                        = 10589;
        public static final int ActionBar_backgroundStacked                      = 10590;
        public static final int ActionBar_contentInsetEnd                        = 10591;
        public static final int ActionBar_contentInsetEndWithActions             = 10592;
        public static final int ActionBar_contentInsetLeft                       = 10593;
        public static final int ActionBar_contentInsetRight                      = 10594;
        public static final int ActionBar_contentInsetStart                      = 10595;
        public static final int ActionBar_contentInsetStartWithNavigation        = 10596;
        public static final int ActionBar_customNavigationLayout                 = 10597;
        public static final int ActionBar_displayOptions                         = 10598;
        public static final int ActionBar_divider                                = 10599;
        public static final int ActionBar_elevation                              = 10600;
        public static final int ActionBar_height                                 = 10601;
        public static final int ActionBar_hideOnContentScroll                    = 10602;
        public static final int ActionBar_homeAsUpIndicator                      = 10603;
        public static final int ActionBar_homeLayout                             = 10604;
        public static final int ActionBar_icon                                   = 10605;
        public static final int ActionBar_indeterminateProgressStyle             = 10606;
        public static final int ActionBar_itemPadding                            = 10607;
        public static final int ActionBar_logo                                   = 10608;
        public static final int ActionBar_navigationMode                         = 10609;
        public static final int ActionBar_popupTheme                             = 10610;
        public static final int ActionBar_progressBarPadding                     = 10611;
        public static final int ActionBar_progressBarStyle                       = 10612;
        public static final int ActionBar_subtitle                               = 10613;
        public static final int ActionBar_subtitleTextStyle                      = 10614;
        public static final int ActionBar_title                                  = 10615;
        public static final int ActionBar_titleTextStyle                         = 10616;

        /**
         * This is a one-entry group at 10618, directly after the out-of-place 10617 above.
         */
        public static final int ActionMenuItemView_android_minWidth              = 10618;

        public static final int ActionMode_background                            = 10619;
        public static final int ActionMode_backgroundSplit                       = 10620;
        public static final int ActionMode_closeItemLayout                       = 10621;
        public static final int ActionMode_height                                = 10622;
        public static final int ActionMode_subtitleTextStyle                     = 10623;
        public static final int ActionMode_titleTextStyle                        = 10624;

        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10625;
        public static final int ActivityChooserView_initialActivityCount         = 10626;

        public static final int AlertDialog_android_layout                       = 10627;
        public static final int AlertDialog_buttonIconDimen                      = 10628;
        public static final int AlertDialog_buttonPanelSideLayout                = 10629;
        public static final int AlertDialog_listItemLayout                       = 10630;
        public static final int AlertDialog_listLayout                           = 10631;
        public static final int AlertDialog_multiChoiceItemLayout                = 10632;
        public static final int AlertDialog_showTitle                            = 10633;
        public static final int AlertDialog_singleChoiceItemLayout               = 10634;

        public static final int AnimatedStateListDrawableCompat_android_dither   = 10635;
        public static final int AnimatedStateListDrawableCompat_android_visible  = 10636;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10637;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10638;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10639;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10640;

        public static final int AnimatedStateListDrawableItem_android_id         = 10641;
        public static final int AnimatedStateListDrawableItem_android_drawable   = 10642;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 10643;
        /**
         * The order in this group is drawable, toId, fromId, reversible, which is not
         * alphabetical. The numbers follow declaration order (10643 to 10646). Inserting a field
         * in the middle of any group would mean renumbering every later field to keep the run
         * unbroken.
         */
        public static final int AnimatedStateListDrawableTransition_android_toId = 10644;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10645;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10646;

        /**
         * The three android_ entries come first with the lowest numbers (10647 to 10649), and the
         * rest follow alphabetically from 10650 to 10654.
         */
        public static final int AppBarLayout_android_background                  = 10647;
        public static final int AppBarLayout_android_touchscreenBlocksFocus      = 10648;
        public static final int AppBarLayout_android_keyboardNavigationCluster   = 10649;
        public static final int AppBarLayout_elevation                           = 10650;
        public static final int AppBarLayout_expanded                            = 10651;
        public static final int AppBarLayout_liftOnScroll                        = 10652;
        public static final int AppBarLayout_liftOnScrollTargetViewId            = 10653;
        public static final int AppBarLayout_statusBarForeground                 = 10654;

        /**
         * By value this group (10655 to 10658) sits between AppBarLayout (10647 to 10654) and
         * AppBarLayout_Layout (10659, 10660). The blocks are ordered by full group name, not by
         * splitting at the first underscore.
         */
        public static final int AppBarLayoutStates_state_collapsed               = 10655;
        public static final int AppBarLayoutStates_state_collapsible             = 10656;
        public static final int AppBarLayoutStates_state_liftable                = 10657;
        public static final int AppBarLayoutStates_state_lifted                  = 10658;

        /**
         * This group keeps the AppBarLayout_ prefix but is a separate run of two values. Do not
         * count these fields toward the eight AppBarLayout entries above.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags           = 10659;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator    = 10660;

        public static final int AppCompatImageView_android_src                   = 10661;
        public static final int AppCompatImageView_srcCompat                     = 10662;
        public static final int AppCompatImageView_tint                          = 10663;
        public static final int AppCompatImageView_tintMode                      = 10664;

        public static final int AppCompatSeekBar_android_thumb                   = 10665;
        public static final int AppCompatSeekBar_tickMark                        = 10666;
        public static final int AppCompatSeekBar_tickMarkTint                    = 10667;
        public static final int AppCompatSeekBar_tickMarkTintMode                = 10668;

        /**
         * The order is Top, Bottom, Left, Right, Start, End, which is not alphabetical. The values
         * still rise one by one in that order, 10669 to 10675, seven entries.
         */
        public static final int AppCompatTextHelper_android_textAppearance       = 10669;
        public static final int AppCompatTextHelper_android_drawableTop          = 10670;
        public static final int AppCompatTextHelper_android_drawableBottom       = 10671;
        public static final int AppCompatTextHelper_android_drawableLeft         = 10672;
        public static final int AppCompatTextHelper_android_drawableRight        = 10673;
        public static final int AppCompatTextHelper_android_drawableStart        = 10674;
        public static final int AppCompatTextHelper_android_drawableEnd          = 10675;

        /**
         * android_textAppearance takes 10676, ahead of the alphabetical autoSize names that follow
         * from 10677. The group ends at textLocale, 10696, so it holds 21 entries.
         */
        public static final int AppCompatTextView_android_textAppearance         = 10676;
        public static final int AppCompatTextView_autoSizeMaxTextSize            = 10677;
        public static final int AppCompatTextView_autoSizeMinTextSize            = 10678;
        public static final int AppCompatTextView_autoSizePresetSizes            = 10679;
        public static final int AppCompatTextView_autoSizeStepGranularity        = 10680;
        public static final int AppCompatTextView_autoSizeTextType               = 10681;
        public static final int AppCompatTextView_drawableBottomCompat           = 10682;
        public static final int AppCompatTextView_drawableEndCompat              = 10683;
        public static final int AppCompatTextView_drawableLeftCompat             = 10684;
        public static final int AppCompatTextView_drawableRightCompat            = 10685;
        public static final int AppCompatTextView_drawableStartCompat            = 10686;
        public static final int AppCompatTextView_drawableTint                   = 10687;
        public static final int AppCompatTextView_drawableTintMode               = 10688;
        public static final int AppCompatTextView_drawableTopCompat              = 10689;
        public static final int AppCompatTextView_firstBaselineToTopHeight       = 10690;
        public static final int AppCompatTextView_fontFamily                     = 10691;
        public static final int AppCompatTextView_fontVariationSettings          = 10692;
        public static final int AppCompatTextView_lastBaselineToBottomHeight     = 10693;
        public static final int AppCompatTextView_lineHeight                     = 10694;
        public static final int AppCompatTextView_textAllCaps                    = 10695;
        public static final int AppCompatTextView_textLocale                     = 10696;

        /**
         * As in other groups, the android_ entries take the lowest numbers (10697, 10698), and the
         * remaining names follow alphabetically from 10699 up to 10823. That makes 127 entries,
         * the largest group here.
         */
        public static final int AppCompatTheme_android_windowIsFloating          = 10697;
        public static final int AppCompatTheme_android_windowAnimationStyle      = 10698;
        public static final int AppCompatTheme_actionBarDivider                  = 10699;
        public static final int AppCompatTheme_actionBarItemBackground           = 10700;
        public static final int AppCompatTheme_actionBarPopupTheme               = 10701;
        public static final int AppCompatTheme_actionBarSize                     = 10702;
        public static final int AppCompatTheme_actionBarSplitStyle               = 10703;
        public static final int AppCompatTheme_actionBarStyle                    = 10704;
        public static final int AppCompatTheme_actionBarTabBarStyle              = 10705;
        public static final int AppCompatTheme_actionBarTabStyle                 = 10706;
        public static final int AppCompatTheme_actionBarTabTextStyle             = 10707;
        public static final int AppCompatTheme_actionBarTheme                    = 10708;
        public static final int AppCompatTheme_actionBarWidgetTheme              = 10709;
        public static final int AppCompatTheme_actionButtonStyle                 = 10710;
        public static final int AppCompatTheme_actionDropDownStyle               = 10711;
        public static final int AppCompatTheme_actionMenuTextAppearance          = 10712;
        public static final int AppCompatTheme_actionMenuTextColor               = 10713;
        public static final int AppCompatTheme_actionModeBackground              = 10714;
        public static final int AppCompatTheme_actionModeCloseButtonStyle        = 10715;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 10716;
        public static final int AppCompatTheme_actionModeCloseDrawable           = 10717;
        public static final int AppCompatTheme_actionModeCopyDrawable            = 10718;
        public static final int AppCompatTheme_actionModeCutDrawable             = 10719;
        public static final int AppCompatTheme_actionModeFindDrawable            = 10720;
        public static final int AppCompatTheme_actionModePasteDrawable           = 10721;
        public static final int AppCompatTheme_actionModePopupWindowStyle        = 10722;
        public static final int AppCompatTheme_actionModeSelectAllDrawable       = 10723;
        public static final int AppCompatTheme_actionModeShareDrawable           = 10724;
        public static final int AppCompatTheme_actionModeSplitBackground         = 10725;
        public static final int AppCompatTheme_actionModeStyle                   = 10726;
        public static final int AppCompatTheme_actionModeTheme                   = 10727;
        public static final int AppCompatTheme_actionModeWebSearchDrawable       = 10728;
        public static final int AppCompatTheme_actionOverflowButtonStyle         = 10729;
        public static final int AppCompatTheme_actionOverflowMenuStyle           = 10730;
        public static final int AppCompatTheme_activityChooserViewStyle          = 10731;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle       = 10732;
        public static final int AppCompatTheme_alertDialogCenterButtons          = 10733;
        public static final int AppCompatTheme_alertDialogStyle                  = 10734;
        public static final int AppCompatTheme_alertDialogTheme                  = 10735;
        public static final int AppCompatTheme_autoCompleteTextViewStyle         = 10736;
        public static final int AppCompatTheme_borderlessButtonStyle             = 10737;
        public static final int AppCompatTheme_buttonBarButtonStyle              = 10738;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle      = 10739;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle       = 10740;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle      = 10741;
        public static final int AppCompatTheme_buttonBarStyle                    = 10742;
        public static final int AppCompatTheme_buttonStyle                       = 10743;
        public static final int AppCompatTheme_buttonStyleSmall                  = 10744;
        public static final int AppCompatTheme_checkboxStyle                     = 10745;
        public static final int AppCompatTheme_checkedTextViewStyle              = 10746;
        public static final int AppCompatTheme_colorAccent                       = 10747;
        public static final int AppCompatTheme_colorBackgroundFloating           = 10748;
        public static final int AppCompatTheme_colorButtonNormal                 = 10749;
        public static final int AppCompatTheme_colorControlActivated             = 10750;
        public static final int AppCompatTheme_colorControlHighlight             = 10751;
        public static final int AppCompatTheme_colorControlNormal                = 10752;
        public static final int AppCompatTheme_colorError                        = 10753;
        public static final int AppCompatTheme_colorPrimary                      = 10754;
        public static final int AppCompatTheme_colorPrimaryDark                  = 10755;
        public static final int AppCompatTheme_colorSwitchThumbNormal            = 10756;
        public static final int AppCompatTheme_controlBackground                 = 10757;
        public static final int AppCompatTheme_dialogCornerRadius                = 10758;
        public static final int AppCompatTheme_dialogPreferredPadding            = 10759;
        public static final int AppCompatTheme_dialogTheme                       = 10760;
        public static final int AppCompatTheme_dividerHorizontal                 = 10761;
        public static final int AppCompatTheme_dividerVertical                   = 10762;
        public static final int AppCompatTheme_dropDownListViewStyle             = 10763;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight   = 10764;
        public static final int AppCompatTheme_editTextBackground                = 10765;
        public static final int AppCompatTheme_editTextColor                     = 10766;
        public static final int AppCompatTheme_editTextStyle                     = 10767;
        public static final int AppCompatTheme_homeAsUpIndicator                 = 10768;
        public static final int AppCompatTheme_imageButtonStyle                  = 10769;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator     = 10770;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10771;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10772;
        public static final int AppCompatTheme_listDividerAlertDialog            = 10773;
        public static final int AppCompatTheme_listMenuViewStyle                 = 10774;
        public static final int AppCompatTheme_listPopupWindowStyle              = 10775;
        public static final int AppCompatTheme_listPreferredItemHeight           = 10776;
        public static final int AppCompatTheme_listPreferredItemHeightLarge      = 10777;
        public static final int AppCompatTheme_listPreferredItemHeightSmall      = 10778;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd       = 10779;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft      = 10780;
        public static final int AppCompatTheme_listPreferredItemPaddingRight     = 10781;
        public static final int AppCompatTheme_listPreferredItemPaddingStart     = 10782;
        public static final int AppCompatTheme_panelBackground                   = 10783;
        public static final int AppCompatTheme_panelMenuListTheme                = 10784;
        public static final int AppCompatTheme_panelMenuListWidth                = 10785;
        public static final int AppCompatTheme_popupMenuStyle                    = 10786;
        public static final int AppCompatTheme_popupWindowStyle                  = 10787;
        public static final int AppCompatTheme_radioButtonStyle                  = 10788;
        public static final int AppCompatTheme_ratingBarStyle                    = 10789;
        public static final int AppCompatTheme_ratingBarStyleIndicator           = 10790;
        public static final int AppCompatTheme_ratingBarStyleSmall               = 10791;
        public static final int AppCompatTheme_searchViewStyle                   = 10792;
        public static final int AppCompatTheme_seekBarStyle                      = 10793;
        public static final int AppCompatTheme_selectableItemBackground          = 10794;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10795;
        public static final int AppCompatTheme_spinnerDropDownItemStyle          = 10796;
        public static final int AppCompatTheme_spinnerStyle                      = 10797;
        public static final int AppCompatTheme_switchStyle                       = 10798;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu      = 10799;
        public static final int AppCompatTheme_textAppearanceListItem            = 10800;
        public static final int AppCompatTheme_textAppearanceListItemSecondary   = 10801;
        public static final int AppCompatTheme_textAppearanceListItemSmall       = 10802;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader     = 10803;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 10804;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle   = 10805;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu      = 10806;
        public static final int AppCompatTheme_textColorAlertDialogListItem      = 10807;
        public static final int AppCompatTheme_textColorSearchUrl                = 10808;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle      = 10809;
        public static final int AppCompatTheme_toolbarStyle                      = 10810;
        public static final int AppCompatTheme_tooltipForegroundColor            = 10811;
        public static final int AppCompatTheme_tooltipFrameBackground            = 10812;
        public static final int AppCompatTheme_viewInflaterClass                 = 10813;
        public static final int AppCompatTheme_windowActionBar                   = 10814;
        public static final int AppCompatTheme_windowActionBarOverlay            = 10815;
        public static final int AppCompatTheme_windowActionModeOverlay           = 10816;
        public static final int AppCompatTheme_windowFixedHeightMajor            = 10817;
        public static final int AppCompatTheme_windowFixedHeightMinor            = 10818;
        public static final int AppCompatTheme_windowFixedWidthMajor             = 10819;
        public static final int AppCompatTheme_windowFixedWidthMinor             = 10820;
        public static final int AppCompatTheme_windowMinWidthMajor               = 10821;
        public static final int AppCompatTheme_windowMinWidthMinor               = 10822;
        public static final int AppCompatTheme_windowNoTitle                     = 10823;

        /**
         * This is the only entry of its group, so the group's whole range is the single value
         * 10824.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 10824;

        public static final int Badge_backgroundColor      = 10825;
        public static final int Badge_badgeGravity         = 10826;
        public static final int Badge_badgeTextColor       = 10827;
        public static final int Badge_horizontalOffset     = 10828;
        public static final int Badge_maxCharacterCount    = 10829;
        public static final int Badge_number               = 10830;
        public static final int Badge_verticalOffset       = 10831;
        /**
         * The Banner group starts here with no blank line after Badge (10825 to 10831). Its 18
         * entries run from 10832 to 10849, and the boundary is visible only in the prefix.
         */
        public static final int Banner_banner_auto_loop    = 10832;
        public static final int Banner_banner_indicator_gravity = 10833;
        public static final int Banner_banner_indicator_height = 10834;
        public static final int Banner_banner_indicator_margin = 10835;
        public static final int Banner_banner_indicator_marginBottom = 10836;
        public static final int Banner_banner_indicator_marginLeft = 10837;
        public static final int Banner_banner_indicator_marginRight = 10838;
        public static final int Banner_banner_indicator_marginTop = 10839;
        public static final int Banner_banner_indicator_normal_color = 10840;
        public static final int Banner_banner_indicator_normal_width = 10841;
        public static final int Banner_banner_indicator_radius = 10842;
        public static final int Banner_banner_indicator_selected_color = 10843;
        public static final int Banner_banner_indicator_selected_width = 10844;
        public static final int Banner_banner_indicator_space = 10845;
        public static final int Banner_banner_infinite_loop = 10846;
        public static final int Banner_banner_loop_time    = 10847;
        public static final int Banner_banner_orientation  = 10848;
        public static final int Banner_banner_radius       = 10849;

        /**
         * From here on, groups follow each other without blank lines. Boundaries must be read from
         * the name prefix, for example BaseProgressIndicator 10850 to 10858 and BottomAppBar 10859
         * to 10869.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 10850;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 10851;
        public static final int BaseProgressIndicator_indicatorColor = 10852;
        public static final int BaseProgressIndicator_minHideDelay = 10853;
        public static final int BaseProgressIndicator_showAnimationBehavior = 10854;
        public static final int BaseProgressIndicator_showDelay = 10855;
        public static final int BaseProgressIndicator_trackColor = 10856;
        public static final int BaseProgressIndicator_trackCornerRadius = 10857;
        public static final int BaseProgressIndicator_trackThickness = 10858;
        public static final int BottomAppBar_backgroundTint = 10859;
        public static final int BottomAppBar_elevation = 10860;
        public static final int BottomAppBar_fabAlignmentMode = 10861;
        public static final int BottomAppBar_fabAnimationMode = 10862;
        public static final int BottomAppBar_fabCradleMargin = 10863;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10864;
        public static final int BottomAppBar_fabCradleVerticalOffset = 10865;
        public static final int BottomAppBar_hideOnScroll  = 10866;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10867;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10868;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10869;
        public static final int BottomNavigationView_backgroundTint = 10870;
        public static final int BottomNavigationView_elevation = 10871;
        public static final int BottomNavigationView_itemBackground = 10872;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10873;
        public static final int BottomNavigationView_itemIconSize = 10874;
        public static final int BottomNavigationView_itemIconTint = 10875;
        public static final int BottomNavigationView_itemRippleColor = 10876;
        public static final int BottomNavigationView_itemTextAppearanceActive = 10877;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 10878;
        public static final int BottomNavigationView_itemTextColor = 10879;
        public static final int BottomNavigationView_labelVisibilityMode = 10880;
        public static final int BottomNavigationView_menu  = 10881;
        /**
         * The prefix is BottomSheetBehavior_Layout, and the android_elevation entry again takes
         * the first value, 10882. The group ends at 10894, which is 13 entries.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10882;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10883;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10884;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10885;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10886;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10887;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10888;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10889;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10890;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10891;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10892;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 10893;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10894;
        /**
         * This is also a one-entry group, at 10895, between BottomSheetBehavior_Layout and
         * Capability.
         */
        public static final int ButtonBarLayout_allowStacking = 10895;
        public static final int Capability_queryPatterns   = 10896;
        public static final int Capability_shortcutMatchRequired = 10897;
        /**
         * The two android_ entries (10898, 10899) precede the alphabetical card and contentPadding
         * names, which run to 10910.
         */
        public static final int CardView_android_minWidth  = 10898;
        public static final int CardView_android_minHeight = 10899;
        public static final int CardView_cardBackgroundColor = 10900;
        public static final int CardView_cardCornerRadius  = 10901;
        public static final int CardView_cardElevation     = 10902;
        public static final int CardView_cardMaxElevation  = 10903;
        public static final int CardView_cardPreventCornerOverlap = 10904;
        public static final int CardView_cardUseCompatPadding = 10905;
        public static final int CardView_contentPadding    = 10906;
        public static final int CardView_contentPaddingBottom = 10907;
        public static final int CardView_contentPaddingLeft = 10908;
        public static final int CardView_contentPaddingRight = 10909;
        public static final int CardView_contentPaddingTop = 10910;
        public static final int Carousel_carousel_backwardTransition = 10911;
        public static final int Carousel_carousel_emptyViewsBehavior = 10912;
        public static final int Carousel_carousel_firstView = 10913;
        /**
         * This field holds the highest value in the class, 10914. The Carousel group shown covers
         * 10911 to 10914.
         */
        public static final int Carousel_carousel_forwardTransition = 10914;

    }

}
