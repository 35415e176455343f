/*
 * Defines fixed int identifiers for resources, sorted into seven nested holder classes by kind:
 * styleable, style, string, drawable, attr, anim and array. Every field is public static final
 * with a literal initializer, so Java treats it as a compile-time constant. Callers can therefore
 * name it in annotation arguments and switch case labels, and the compiler copies the number into
 * each caller instead of reading the field at run time. A changed number here only reaches a
 * caller once that caller is recompiled. The holders declare no methods and keep no mutable state,
 * so no call order applies; code simply reads a field such as R2.string.cancel.
 */
package com.mimevia.pttlearn;

import androidx.annotation.StyleableRes;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is a static nested
 * class. The seven holders use ranges that do not overlap: anim 1 to 80, array 81 to 85, attr 478
 * to 1356, drawable 2972 to 3371 (written in hex), string 8476 to 8802, style 9743 to 10587 and
 * styleable 10588 to 12744.
 */
public final class R2 {
    /**
     * Each name joins a group prefix to an attribute name, such as ActionBar_ plus background. One
     * attribute name can recur under several groups with unrelated numbers: title is
     * ActionBar_title 10615, CollapsingToolbarLayout_title 11047 and Toolbar_title 12629, while
     * attr.title is 1254. Because the numbers differ, a constant from one group cannot stand in
     * for the same attribute name in another group or in the attr holder.
     */
    public static final class styleable {
        /**
         * Listed ahead of the ActionBar_ entries because 'L' has a lower character code than '_',
         * yet its value 10617 is one past ActionBar_titleTextStyle at 10616. A line's position in
         * this holder is therefore no guide to its number, and lookups must go by name.
         */
        public static final int ActionBarLayout_android_layout_gravity           = 10617;
        /**
         * The 29 ActionBar_ constants run without a break from 10588 here to 10616 at
         * titleTextStyle, each one more than the line above, so source order and numeric order
         * agree within this group. Toolbar_ repeats several of these attribute names under other
         * numbers; for example ActionBar_contentInsetEnd is 10591 and Toolbar_contentInsetEnd is
         * 12613.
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
         * A group with one member at 10618, right after ActionBarLayout_android_layout_gravity at
         * 10617. CardView_android_minWidth (10898) and MediaRouteButton_android_minWidth (11980)
         * carry the same suffix under different numbers.
         */
        public static final int ActionMenuItemView_android_minWidth              = 10618;

        /**
         * The six ActionMode_ values step from 10619 to 10624 in listed order.
         * ActionMode_background (10619) and ActionBar_background (10588) share a suffix but are
         * separate numbers, so code reading one group's values must pass that group's own
         * constant.
         */
        public static final int ActionMode_background                            = 10619;
        public static final int ActionMode_backgroundSplit                       = 10620;
        public static final int ActionMode_closeItemLayout                       = 10621;
        public static final int ActionMode_height                                = 10622;
        public static final int ActionMode_subtitleTextStyle                     = 10623;
        public static final int ActionMode_titleTextStyle                        = 10624;

        /**
         * ActivityChooserView_ holds two values, 10625 and 10626. The attr holder has the plain
         * names expandActivityOverflowButtonDrawable at 547 and initialActivityCount at 675, which
         * follow a different numbering from these group-prefixed entries.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10625;
        public static final int ActivityChooserView_initialActivityCount         = 10626;

        /**
         * Eight AlertDialog_ values, 10627 to 10634 in listed order. The same suffixes appear in
         * attr with much lower numbers: listItemLayout 799, listLayout 800, multiChoiceItemLayout
         * 898, showTitle 1073 and singleChoiceItemLayout 1087.
         */
        public static final int AlertDialog_android_layout                       = 10627;
        public static final int AlertDialog_buttonIconDimen                      = 10628;
        public static final int AlertDialog_buttonPanelSideLayout                = 10629;
        public static final int AlertDialog_listItemLayout                       = 10630;
        public static final int AlertDialog_listLayout                           = 10631;
        public static final int AlertDialog_multiChoiceItemLayout                = 10632;
        public static final int AlertDialog_showTitle                            = 10633;
        public static final int AlertDialog_singleChoiceItemLayout               = 10634;

        /**
         * Six AnimatedStateListDrawableCompat_ values, 10635 to 10640, each carrying the android_
         * infix. The order here (dither, visible, variablePadding, constantSize,
         * enterFadeDuration, exitFadeDuration) is not alphabetical, yet the numbers still rise by
         * one per line.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither   = 10635;
        public static final int AnimatedStateListDrawableCompat_android_visible  = 10636;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10637;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10638;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10639;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10640;

        /**
         * AnimatedStateListDrawableItem_ takes 10641 and 10642, with id before drawable, again one
         * apart in listed order.
         */
        public static final int AnimatedStateListDrawableItem_android_id         = 10641;
        public static final int AnimatedStateListDrawableItem_android_drawable   = 10642;

        /**
         * The four AnimatedStateListDrawableTransition_ values run 10643 to 10646, with toId at
         * 10644 before fromId at 10645. The two ends of a transition sit on adjacent numbers but
         * are not interchangeable.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 10643;
        public static final int AnimatedStateListDrawableTransition_android_toId = 10644;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10645;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10646;

        /**
         * AppBarLayout_ covers eight values, 10647 to 10654: three android_ entries first, then
         * elevation, expanded, liftOnScroll, liftOnScrollTargetViewId and statusBarForeground.
         * Their attr counterparts are 528, 548, 789, 790 and 1128.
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
         * AppBarLayoutStates_ uses 10655 to 10658, directly after AppBarLayout_statusBarForeground
         * at 10654. The attr holder keeps these four state names at 1122, 1123, 1125 and 1126.
         * attr.state_dragged sits between them at 1124, and the only styleable state_dragged is
         * MaterialCardView_state_dragged at 11962.
         */
        public static final int AppBarLayoutStates_state_collapsed               = 10655;
        public static final int AppBarLayoutStates_state_collapsible             = 10656;
        public static final int AppBarLayoutStates_state_liftable                = 10657;
        public static final int AppBarLayoutStates_state_lifted                  = 10658;

        /**
         * AppBarLayout_Layout_ holds 10659 and 10660, listed after AppBarLayoutStates_ even though
         * its prefix begins with AppBarLayout_. The name does not mark where group ends and
         * attribute begins. The attr names layout_scrollFlags (786) and layout_scrollInterpolator
         * (787) show where the split falls.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags           = 10659;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator    = 10660;

        /**
         * Four AppCompatImageView_ values, 10661 to 10664. Only android_src carries the android_
         * infix; srcCompat, tint and tintMode match attr entries 1106, 1252 and 1253.
         */
        public static final int AppCompatImageView_android_src                   = 10661;
        public static final int AppCompatImageView_srcCompat                     = 10662;
        public static final int AppCompatImageView_tint                          = 10663;
        public static final int AppCompatImageView_tintMode                      = 10664;

        /**
         * AppCompatSeekBar_ runs 10665 to 10668: android_thumb, then tickMark, tickMarkTint and
         * tickMarkTintMode. Their attr counterparts 1246, 1247 and 1248 are consecutive there as
         * well.
         */
        public static final int AppCompatSeekBar_android_thumb                   = 10665;
        public static final int AppCompatSeekBar_tickMark                        = 10666;
        public static final int AppCompatSeekBar_tickMarkTint                    = 10667;
        public static final int AppCompatSeekBar_tickMarkTintMode                = 10668;

        /**
         * Seven AppCompatTextHelper_ values, 10669 to 10675, all android_ attributes. The drawable
         * sides follow top, bottom, left, right, start, end rather than alphabetical order, so
         * they must be picked by name, not by position.
         */
        public static final int AppCompatTextHelper_android_textAppearance       = 10669;
        public static final int AppCompatTextHelper_android_drawableTop          = 10670;
        public static final int AppCompatTextHelper_android_drawableBottom       = 10671;
        public static final int AppCompatTextHelper_android_drawableLeft         = 10672;
        public static final int AppCompatTextHelper_android_drawableRight        = 10673;
        public static final int AppCompatTextHelper_android_drawableStart        = 10674;
        public static final int AppCompatTextHelper_android_drawableEnd          = 10675;

        /**
         * AppCompatTextView_ spans 21 values, 10676 to 10696. Its android_textAppearance (10676)
         * differs from AppCompatTextHelper_android_textAppearance (10669) although both name the
         * same platform attribute. Its lineHeight (10694) likewise differs from
         * MaterialTextAppearance_lineHeight (11973) and attr.lineHeight (792).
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
         * AppCompatTheme_ is a contiguous run of 127 values from 10697 to 10823: two android_
         * entries, then unprefixed names in alphabetical order from actionBarDivider at 10699.
         * Counting from this first entry, index k has value 10697 + k, so windowNoTitle at k = 126
         * is 10823.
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
        /**
         * The ten color entries run from colorAccent 10747 to colorSwitchThumbNormal 10756.
         * colorPrimaryDark (10755) follows colorPrimary (10754) because the shorter name sorts
         * first.
         */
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
        /**
         * The ten window entries, windowActionBar 10814 through windowNoTitle 10823, reuse the
         * names attr holds at 1343 through 1352 in the same order. Each pair differs by 9471
         * within this run, but nothing here derives one value from the other.
         */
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
         * AspectRatioFrameLayout_resize_mode is 10824, PlayerView_resize_mode is 12228 and
         * attr.resize_mode is 1026. One attribute name has three distinct numbers, so each reader
         * needs the constant from its own group.
         */
        public static final int AspectRatioFrameLayout_resize_mode = 10824;

        /**
         * Badge_ uses 10825 to 10831, seven values listed alphabetically. Its backgroundColor has
         * no android_ infix. attr has horizontalOffset 639, maxCharacterCount 843, number 918 and
         * verticalOffset 1320 for the matching names.
         */
        public static final int Badge_backgroundColor      = 10825;
        public static final int Badge_badgeGravity         = 10826;
        public static final int Badge_badgeTextColor       = 10827;
        public static final int Badge_horizontalOffset     = 10828;
        public static final int Badge_maxCharacterCount    = 10829;
        public static final int Badge_number               = 10830;
        public static final int Badge_verticalOffset       = 10831;
        /**
         * Banner_ takes the next 18 values, 10832 to 10849. Every suffix starts with banner_, so
         * full names repeat the word, as in Banner_banner_loop_time at 10847. The uneven alignment
         * padding in these lines has no effect on the values.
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
         * BaseProgressIndicator_ runs 10850 to 10858. CircularProgressIndicator_ (11025 to 11027)
         * and LinearProgressIndicator_ (11884, 11885) are separate groups with their own numbers.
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
        /**
         * BottomAppBar_ spans 10859 to 10869. Its three padding…SystemWindowInsets entries (10867
         * to 10869) reappear as Insets_ 11672 to 11674 in bottom, left, right order. In attr they
         * are 932, 934 and 935, with paddingEnd (933) between bottom and left.
         */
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
        /**
         * Twelve BottomNavigationView_ values, 10870 to 10881, ending with menu.
         * NavigationView_menu (12105) and Toolbar_menu (12622) are other numbers for the same
         * suffix, and attr.menu is 868.
         */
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
         * BottomSheetBehavior_Layout_ takes 13 values, 10882 to 10894, eight of which carry a
         * behavior_ part after the group prefix. Its shapeAppearance (10893) is one of several
         * per-group copies, alongside Chip_shapeAppearance 11013,
         * FloatingActionButton_shapeAppearance 11607 and MaterialShape_shapeAppearance 11969.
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
         * A one-member group at 10895.
         */
        public static final int ButtonBarLayout_allowStacking = 10895;
        /**
         * Capability_ holds queryPatterns 10896 and shortcutMatchRequired 10897; attr has the same
         * two names at 1004 and 1065.
         */
        public static final int Capability_queryPatterns   = 10896;
        public static final int Capability_shortcutMatchRequired = 10897;
        /**
         * CardView_ covers 13 values, 10898 to 10910, with android_minWidth before
         * android_minHeight. The style holder has a CardView entry (9977) plus CardView_Dark and
         * CardView_Light after it; those are style numbers, unrelated to these.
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
        /**
         * Carousel_ runs 10911 to 10920. The blank line inside the group changes nothing:
         * carousel_forwardTransition is 10914, and carousel_infinite after the gap is 10915.
         */
        public static final int Carousel_carousel_backwardTransition = 10911;
        public static final int Carousel_carousel_emptyViewsBehavior = 10912;
        public static final int Carousel_carousel_firstView = 10913;
        public static final int Carousel_carousel_forwardTransition = 10914;

        public static final int Carousel_carousel_infinite = 10915;
        public static final int Carousel_carousel_nextState = 10916;
        public static final int Carousel_carousel_previousState = 10917;
        public static final int Carousel_carousel_touchUpMode = 10918;
        public static final int Carousel_carousel_touchUp_dampeningFactor = 10919;
        public static final int Carousel_carousel_touchUp_velocityThreshold = 10920;
        /**
         * CastDeviceChooserDialog_ has two text appearance values, 10921 and 10922. The style
         * holder's CastDeviceChooserDialog is 9980, so a shared leading name does not imply a
         * shared number.
         */
        public static final int CastDeviceChooserDialog_castDeviceChooserDialogSecondaryTextTextAppearance = 10921;
        public static final int CastDeviceChooserDialog_castDeviceChooserDialogTitleTextAppearance = 10922;
        /**
         * CastExpandedController_ is a 27-value run, 10923 to 10949, each suffix starting with
         * cast. Several suffixes recur in CastMiniController_ with their own numbers;
         * castPauseButtonDrawable, for example, is 10938 here and 10966 there.
         */
        public static final int CastExpandedController_castAdBreakMarkerColor = 10923;
        public static final int CastExpandedController_castAdInProgressLabelTextAppearance = 10924;
        public static final int CastExpandedController_castAdInProgressText = 10925;
        public static final int CastExpandedController_castAdInProgressTextColor = 10926;
        public static final int CastExpandedController_castAdLabelColor = 10927;
        public static final int CastExpandedController_castAdLabelTextAppearance = 10928;
        public static final int CastExpandedController_castAdLabelTextColor = 10929;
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
        /**
         * CastIntroOverlay_ takes six values, 10950 to 10955. Its castButtonBackgroundColor
         * (10951) is a different name from castButtonColor, which the two controller groups hold
         * at 10930 and 10957.
         */
        public static final int CastIntroOverlay_castBackgroundColor = 10950;
        public static final int CastIntroOverlay_castButtonBackgroundColor = 10951;
        public static final int CastIntroOverlay_castButtonText = 10952;
        public static final int CastIntroOverlay_castButtonTextAppearance = 10953;
        public static final int CastIntroOverlay_castFocusRadius = 10954;
        public static final int CastIntroOverlay_castTitleTextAppearance = 10955;
        /**
         * CastMiniController_ holds 20 values, 10956 to 10975. Its three castLarge… drawables
         * (10961 to 10963) and castShowImageThumbnail (10970) have no CastExpandedController_
         * counterpart.
         */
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
         * Chip_ starts with seven android_ entries whose numbers are out of line order: checkable
         * 10982, ellipsize 10979, maxWidth 10980, text 10981, textAppearance 10976, textColor
         * 10978 and textSize 10977. Together they fill 10976 to 10982, and the unprefixed Chip_
         * entries continue from 10983 to 11017 in listed order.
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
        /**
         * Seven closeIcon entries, 11001 to 11007, precede ensureMinTouchTargetSize at 11008.
         * FloatingActionButton_ensureMinTouchTargetSize is 11599 and attr.ensureMinTouchTargetSize
         * is 539.
         */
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
         * ChipGroup_ runs 11018 to 11024. selectionRequired and singleSelection also appear in
         * MaterialButtonToggleGroup_ at 11931 and 11932, and in attr at 1055 and 1089.
         */
        public static final int ChipGroup_checkedChip = 11018;
        public static final int ChipGroup_chipSpacing = 11019;
        public static final int ChipGroup_chipSpacingHorizontal = 11020;
        public static final int ChipGroup_chipSpacingVertical = 11021;
        public static final int ChipGroup_selectionRequired = 11022;
        public static final int ChipGroup_singleLine = 11023;
        public static final int ChipGroup_singleSelection = 11024;
        /**
         * CircularProgressIndicator_ takes 11025 to 11027. attr lists the same three names at 671,
         * 673 and 674, with indicatorDirectionLinear at 672 between them.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 11025;
        public static final int CircularProgressIndicator_indicatorInset = 11026;
        public static final int CircularProgressIndicator_indicatorSize = 11027;
        /**
         * ClockFaceView_ (11028, 11029) and ClockHandView_ (11030 to 11032) are adjacent groups.
         * attr keeps materialCircleRadius at 835 and selectorSize at 1056.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 11028;
        public static final int ClockFaceView_clockNumberTextColor = 11029;
        public static final int ClockHandView_clockHandColor = 11030;
        public static final int ClockHandView_materialCircleRadius = 11031;
        public static final int ClockHandView_selectorSize = 11032;
        /**
         * The CollapsingToolbarLayout_Layout_ pair, 11050 and 11051, is listed before the
         * CollapsingToolbarLayout_ entries it follows numerically (11033 to 11049), since the
         * capital L of Layout sorts ahead of lower-case suffixes. attr holds these two names at
         * 724 and 725.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 11050;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 11051;
        /**
         * Seventeen CollapsingToolbarLayout_ values from 11033 to 11049 in listed order. Its five
         * expandedTitleMargin entries (11037 to 11041) mirror attr 551 to 555. toolbarId here is
         * 11049, against attr.toolbarId at 1266.
         */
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
         * ColorStateListItem_ numbers run backwards against the listing: alpha 11054,
         * android_alpha 11053, android_color 11052. The unprefixed alpha and android_alpha are two
         * distinct entries.
         */
        public static final int ColorStateListItem_alpha = 11054;
        public static final int ColorStateListItem_android_alpha = 11053;
        public static final int ColorStateListItem_android_color = 11052;
        /**
         * CompoundButton_ takes 11055 to 11058. Its buttonTint (11057) is separate from
         * MaterialCheckBox_buttonTint 11965 and MaterialRadioButton_buttonTint 11967.
         */
        public static final int CompoundButton_android_button = 11055;
        public static final int CompoundButton_buttonCompat = 11056;
        public static final int CompoundButton_buttonTint = 11057;
        public static final int CompoundButton_buttonTintMode = 11058;
        /**
         * ConstraintLayout_Layout_ spans 115 values, 11183 to 11297. The first 25 lines are
         * android_ entries scattered between 11183 (android_orientation) and 11207
         * (android_layout_marginVertical). From barrierAllowsGoneWidgets at 11208 onward, each
         * line is one more than the last.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 11205;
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
        /**
         * android_layout_width (11190) is listed after android_layout_height (11191), while the
         * numbers put width first. Picking a neighbouring line would select the other dimension.
         */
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
         * From here through layout_wrapBehaviorInParent the unprefixed entries are consecutive.
         * For the same suffix, layout_constraintTop_toTopOf is 11277 here, 11819 in Layout_ and
         * 763 in attr.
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
        /**
         * layout_constraintTag (11274) has an attr twin at 760, placed between
         * layout_constraintStart_toStartOf and layout_constraintTop_creator in both holders.
         */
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
         * Four ReactiveGuide entries, 11298 to 11301. The group prefix is
         * ConstraintLayout_ReactiveGuide_, and each attribute name itself begins with
         * reactiveGuide_, matching attr 1012 to 1015.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 11298;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 11299;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 11300;
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 11301;
        /**
         * ConstraintLayout_placeholder_ holds content 11302 and placeholder_emptyVisibility 11303;
         * attr.placeholder_emptyVisibility is 960.
         */
        public static final int ConstraintLayout_placeholder_content = 11302;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 11303;
        /**
         * ConstraintOverride_ spans 11304 to 11338. Its 27 android_ entries fill 11304 to 11330 in
         * an order unrelated to the listing: android_orientation is lowest at 11304 and
         * android_elevation highest at 11330. The unprefixed entries follow at 11331 to 11338.
         */
        public static final int ConstraintOverride_android_alpha = 11317;
        public static final int ConstraintOverride_android_elevation = 11330;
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
         * The eight unprefixed ConstraintOverride_ entries start here at 11331.
         * animateCircleAngleTo and animateRelativeTo reappear as Motion_ constants 12029 and
         * 12030.
         */
        public static final int ConstraintOverride_animateCircleAngleTo = 11331;
        public static final int ConstraintOverride_animateRelativeTo = 11332;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 11333;
        public static final int ConstraintOverride_barrierDirection = 11334;
        public static final int ConstraintOverride_barrierMargin = 11335;
        public static final int ConstraintOverride_chainUseRtl = 11336;
        public static final int ConstraintOverride_constraint_referenced_ids = 11337;
        public static final int ConstraintOverride_drawPath = 11338;
        /**
         * CoordinatorLayout_ holds keylines 11534 and statusBarBackground 11535; attr has them at
         * 712 and 1127.
         */
        public static final int CoordinatorLayout_keylines = 11534;
        public static final int CoordinatorLayout_statusBarBackground = 11535;
        /**
         * The ExtendedFloatingActionButton_ lines (11586 to 11593) sit between CoordinatorLayout_
         * and CoordinatorLayout_Layout_, although their numbers are higher than both. This stretch
         * of the listing follows neither name order nor numeric order.
         */
        public static final int ExtendedFloatingActionButton_collapsedSize = 11586;
        public static final int ExtendedFloatingActionButton_elevation = 11587;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 11588;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 11589;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 11590;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 11591;
        /**
         * The two Behavior_Layout_ entries, behavior_autoHide 11592 and behavior_autoShrink 11593,
         * continue the ExtendedFloatingActionButton_ run.
         * FloatingActionButton_Behavior_Layout_behavior_autoHide is the separate value 11611.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 11592;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 11593;
        /**
         * CoordinatorLayout_Layout_ holds layout_insetEdge 11541 and layout_keyline 11542,
         * matching attr 782 and 783.
         */
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11541;
        public static final int CoordinatorLayout_Layout_layout_keyline = 11542;
        /**
         * CropImageView_ runs 11543 to 11548, each suffix starting with crop.
         */
        public static final int CropImageView_cropBorderColor = 11543;
        public static final int CropImageView_cropBorderWidth = 11544;
        public static final int CropImageView_cropFocusHeight = 11545;
        public static final int CropImageView_cropFocusWidth = 11546;
        public static final int CropImageView_cropMaskColor = 11547;
        public static final int CropImageView_cropStyle = 11548;
        /**
         * CustomAttribute_ spans 11549 to 11559: attributeName, nine custom… typed value entries,
         * and methodName, whose attr twin is 869.
         */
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
        /**
         * CustomCastTheme_ holds four entries, 11560 to 11563, each naming one of the four Cast
         * styles. The style holder's CustomCastTheme is 9984.
         */
        public static final int CustomCastTheme_castDeviceChooserDialogStyle = 11560;
        public static final int CustomCastTheme_castExpandedControllerStyle = 11561;
        public static final int CustomCastTheme_castIntroOverlayStyle = 11562;
        public static final int CustomCastTheme_castMiniControllerStyle = 11563;
        /**
         * DefaultTimeBar_ spans 14 values, 11564 to 11577. Its suffixes recur in
         * LegacyPlayerControlView_, PlayerControlView_ and PlayerView_ under other numbers.
         * scrubber_color, for instance, is 11571 here, 11852, 12179 and 12230 in those groups, and
         * 1044 in attr.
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
        /**
         * DrawerArrowToggle_ runs 11578 to 11585. attr gives drawableSize 515, gapBetweenBars 615,
         * spinBars 1096 and thickness 1234 for four of these names.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 11578;
        public static final int DrawerArrowToggle_arrowShaftLength = 11579;
        public static final int DrawerArrowToggle_barLength = 11580;
        public static final int DrawerArrowToggle_color = 11581;
        public static final int DrawerArrowToggle_drawableSize = 11582;
        public static final int DrawerArrowToggle_gapBetweenBars = 11583;
        public static final int DrawerArrowToggle_spinBars = 11584;
        public static final int DrawerArrowToggle_thickness = 11585;
        /**
         * FloatingActionButton_ spans 11594 to 11610, starting with android_enabled and then
         * listing unprefixed entries in name order. Its elevation (11598) is separate from
         * ExtendedFloatingActionButton_elevation 11587, BottomAppBar_elevation 10860 and
         * attr.elevation 528.
         */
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
        /**
         * Takes 11611, directly after the group's last entry useCompatPadding at 11610.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 11611;
        /**
         * FlowLayout_ holds itemSpacing 11612 and lineSpacing 11613; attr has them at 702 and 793.
         */
        public static final int FlowLayout_itemSpacing = 11612;
        public static final int FlowLayout_lineSpacing = 11613;
        /**
         * FocusImageView_ runs 11614 to 11616 for error, focusing and success. attr has
         * focus_error 595, focus_focusing 596 and focus_success 597.
         */
        public static final int FocusImageView_focus_error = 11614;
        public static final int FocusImageView_focus_focusing = 11615;
        public static final int FocusImageView_focus_success = 11616;
        /**
         * FontFamilyFont_ lines come before FontFamily_ in the listing but number after it:
         * FontFamily_ fills 11617 to 11623 and FontFamilyFont_ 11624 to 11633. The five android_
         * entries use 11624 to 11628 out of line order; android_fontWeight is 11625 and
         * android_fontStyle 11626.
         */
        public static final int FontFamilyFont_android_font = 11624;
        public static final int FontFamilyFont_android_fontStyle = 11626;
        public static final int FontFamilyFont_android_fontVariationSettings = 11628;
        public static final int FontFamilyFont_android_fontWeight = 11625;
        public static final int FontFamilyFont_android_ttcIndex = 11627;
        /**
         * The unprefixed FontFamilyFont_ entries, 11629 to 11633, repeat the android_ suffixes
         * under new numbers. FontFamilyFont_font (11629) and FontFamilyFont_android_font (11624)
         * are not the same constant, and attr.font is 599.
         */
        public static final int FontFamilyFont_font = 11629;
        public static final int FontFamilyFont_fontStyle = 11630;
        public static final int FontFamilyFont_fontVariationSettings = 11631;
        public static final int FontFamilyFont_fontWeight = 11632;
        public static final int FontFamilyFont_ttcIndex = 11633;
        /**
         * FontFamily_ spans 11617 to 11623, all fontProvider entries, mirroring attr 601 to 607 in
         * the same order.
         */
        public static final int FontFamily_fontProviderAuthority = 11617;
        public static final int FontFamily_fontProviderCerts = 11618;
        public static final int FontFamily_fontProviderFetchStrategy = 11619;
        public static final int FontFamily_fontProviderFetchTimeout = 11620;
        public static final int FontFamily_fontProviderPackage = 11621;
        public static final int FontFamily_fontProviderQuery = 11622;
        public static final int FontFamily_fontProviderSystemFontFamily = 11623;
        /**
         * ForegroundLinearLayout_ holds 11634 to 11636. Only foregroundInsidePadding, attr twin
         * 611, lacks the android_ infix.
         */
        public static final int ForegroundLinearLayout_android_foreground = 11634;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 11635;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 11636;
        /**
         * Fragment_ values are out of line order: android_id 11638, android_name 11637,
         * android_tag 11639. FragmentContainerView_ then takes android_name 11640 and android_tag
         * 11641.
         */
        public static final int Fragment_android_id = 11638;
        public static final int Fragment_android_name = 11637;
        public static final int Fragment_android_tag = 11639;
        public static final int FragmentContainerView_android_name = 11640;
        public static final int FragmentContainerView_android_tag = 11641;
        /**
         * GradientColor_ fills 11642 to 11653 with twelve android_ entries in an order unlike the
         * listing: startColor 11642, endColor 11643, type 11644, centerX 11645, centerY 11646,
         * gradientRadius 11647, tileMode 11648, centerColor 11649, startX 11650, startY 11651,
         * endX 11652, endY 11653.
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
        /**
         * GradientColorItem_ holds android_color 11654 and android_offset 11655.
         */
        public static final int GradientColorItem_android_color = 11654;
        public static final int GradientColorItem_android_offset = 11655;
        /**
         * ImageFilterView_ spans 14 values, 11656 to 11669. The image pan, rotate and zoom names
         * match attr 659 to 662, and round, roundPercent and saturation match attr 1031 to 1033.
         */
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
        /**
         * IndexBar_ holds 11670 and 11671; attr has indexBarPressBackground at 668 and
         * indexBarTextSize at 669.
         */
        public static final int IndexBar_indexBarPressBackground = 11670;
        public static final int IndexBar_indexBarTextSize = 11671;
        /**
         * Insets_ takes 11672 to 11674 for the bottom, left and right system-window-inset paddings
         * that BottomAppBar_ also lists at 10867 to 10869.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 11672;
        public static final int Insets_paddingLeftSystemWindowInsets = 11673;
        public static final int Insets_paddingRightSystemWindowInsets = 11674;
        /**
         * JCameraView_ spans 11675 to 11680. Its iconSize (11679) is distinct from
         * MaterialButton_iconSize 11922 and attr.iconSize 648. duration_max matches attr 524.
         */
        public static final int JCameraView_duration_max = 11675;
        public static final int JCameraView_iconLeft = 11676;
        public static final int JCameraView_iconMargin = 11677;
        public static final int JCameraView_iconRight = 11678;
        public static final int JCameraView_iconSize = 11679;
        public static final int JCameraView_iconSrc = 11680;
        /**
         * KeyAttribute_ spans 11681 to 11699. The twelve android_ entries take 11681 to 11692 in
         * transform order (alpha, pivots, translations, scales, rotations, translationZ,
         * elevation) rather than name order. The unprefixed entries follow at 11693 to 11699.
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
        /**
         * KeyAttribute_motionProgress (11695) differs from KeyCycle_motionProgress 11712,
         * KeyTimeCycle_motionProgress 11745, MotionLayout_motionProgress 12078 and
         * attr.motionProgress 892.
         */
        public static final int KeyAttribute_motionProgress = 11695;
        public static final int KeyAttribute_motionTarget = 11696;
        public static final int KeyAttribute_transformPivotTarget = 11697;
        public static final int KeyAttribute_transitionEasing = 11698;
        public static final int KeyAttribute_transitionPathRotate = 11699;
        /**
         * KeyCycle_ spans 11700 to 11720. Its ten android_ entries (11700 to 11709) follow
         * KeyAttribute_'s transform order without the pivots, so KeyCycle_android_translationX is
         * 11701 where KeyAttribute_android_translationX is 11684.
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
        /**
         * KeyCycle_'s five wave entries, 11716 to 11720, match attr waveOffset 1331, wavePeriod
         * 1332, wavePhase 1333, waveShape 1334 and waveVariesBy 1335.
         */
        public static final int KeyCycle_waveOffset = 11716;
        public static final int KeyCycle_wavePeriod = 11717;
        public static final int KeyCycle_wavePhase = 11718;
        public static final int KeyCycle_waveShape = 11719;
        public static final int KeyCycle_waveVariesBy = 11720;
        /**
         * KeyPosition_ runs 11721 to 11732 and has no android_ entries. percentX and percentY
         * (11729, 11730) correspond to attr 953 and 954.
         */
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
         * KeyTimeCycle_ spans 11733 to 11753, with ten android_ entries in KeyCycle_'s order at
         * 11733 to 11742. Its wave entries include waveDecay (11749, attr 1330), while KeyCycle_
         * has waveVariesBy in that place.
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
        /**
         * KeyTrigger_ spans 11754 to 11766: three onCross variants, three viewTransitionOn…
         * variants, and the trigger settings. attr has onCross 921, onNegativeCross 923 and
         * onPositiveCross 924, with onHide 922 between them.
         */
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
         * Layout_ spans 76 values, 11767 to 11842. Its nine android_ entries come first at 11767
         * to 11775 in a fixed order: orientation, layout_width, layout_height, then margins left,
         * top, right, bottom, start and end. The rest follow in name order.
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
        /**
         * Layout_ ends with maxHeight, maxWidth, minHeight and minWidth at 11839 to 11842 without
         * the android_ infix. ConstraintLayout_Layout_ instead uses android_ forms for all four,
         * such as android_maxHeight at 11198.
         */
        public static final int Layout_maxHeight = 11839;
        public static final int Layout_maxWidth = 11840;
        public static final int Layout_minHeight = 11841;
        public static final int Layout_minWidth = 11842;
        /**
         * LegacyPlayerControlView_ spans 23 values, 11843 to 11865, mixing time-bar suffixes
         * shared with DefaultTimeBar_ and control options such as show_timeout at 11862.
         * PlayerControlView_show_timeout is 12190 and PlayerView_show_timeout is 12238.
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
        /**
         * LineControllerView_ holds 11866 to 11870. attr has isBottom 678, isSwitch 681, name 907
         * and subject 1135 for four of these names.
         */
        public static final int LineControllerView_canNav = 11866;
        public static final int LineControllerView_isBottom = 11867;
        public static final int LineControllerView_isSwitch = 11868;
        public static final int LineControllerView_name = 11869;
        public static final int LineControllerView_subject = 11870;
        /**
         * LinearLayoutCompat_ takes 11871 to 11879: five android_ entries, then divider,
         * dividerPadding, measureWithLargestChild and showDividers.
         */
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
         * LinearLayoutCompat_Layout_ follows at 11880 to 11883 for gravity, width, height and
         * weight.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11880;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11881;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11882;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11883;
        /**
         * LinearProgressIndicator_ holds 11884 and 11885; attr has indeterminateAnimationType at
         * 666 and indicatorDirectionLinear at 672.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 11884;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 11885;
        /**
         * ListPopupWindow_ holds the two drop-down offsets, 11886 and 11887.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11886;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11887;
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 11888;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 11889;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 11890;

        /**
         * MarqueeViewStyle_ spans 11891 to 11898, each suffix starting with mv. attr carries
         * mvAnimDuration through mvTextSize at 899 to 906 in the same order.
         */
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

        /**
         * MaterialAlertDialog_ holds four background insets, 11899 to 11902, in bottom, end,
         * start, top order.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 11899;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11900;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 11901;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 11902;

        /**
         * MaterialAlertDialogTheme_ spans 11903 to 11907, matching attr 812 to 816 name for name.
         */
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
         * MaterialAutoCompleteTextView_android_inputType (11908) differs from
         * vericationCodeInput_inputType 12743 and attr.inputType 676.
         */
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 11908;

        /**
         * MaterialButton_ spans 11909 to 11929. Its first six android_ lines are numbered out of
         * line order: background 11909, checkable 11914, insetBottom 11913, insetLeft 11910,
         * insetRight 11911, insetTop 11912. From backgroundTint at 11915, values rise by one per
         * line.
         */
        @StyleableRes
        public static final int MaterialButton_android_background = 11909;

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

        /**
         * MaterialButton_icon (11919) and attr.icon (641) differ. So do the following iconGravity,
         * iconPadding, iconSize, iconTint and iconTintMode, whose attr values are 643, 646, 648,
         * 651 and 652.
         */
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

        /**
         * MaterialButtonToggleGroup_ holds 11930 to 11932. checkedButton belongs to this group
         * alone, while selectionRequired and singleSelection echo ChipGroup_ at 11022 and 11024.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 11930;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 11931;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 11932;

        /**
         * MaterialCalendar_ spans 11933 to 11942: android_windowFullscreen, four day styles,
         * nestedScrollable, rangeFillColor and three year styles. attr lists the day styles at 478
         * to 481 and the year styles at 1353 to 1355.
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
         * MaterialCalendarItem_ starts with four android_ insets out of line order: insetBottom
         * 11946, insetLeft 11943, insetRight 11944, insetTop 11945. The six unprefixed item
         * entries follow at 11947 to 11952.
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
         * MaterialCardView_ spans 11953 to 11964. Its checkedIcon (11955) and checkedIconTint
         * (11958) are separate from Chip_checkedIcon 10983 and Chip_checkedIconTint 10985.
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

        @StyleableRes
        public static final int MaterialCardView_rippleColor = 11959;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 11960;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 11961;

        /**
         * This state_dragged sits inside the card group, unlike the AppBarLayoutStates_ entries;
         * attr.state_dragged is 1124.
         */
        @StyleableRes
        public static final int MaterialCardView_state_dragged = 11962;

        @StyleableRes
        public static final int MaterialCardView_strokeColor = 11963;

        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 11964;

        /**
         * MaterialCheckBox_ holds buttonTint 11965 and useMaterialThemeColors 11966.
         * MaterialRadioButton_ repeats both at 11967 and 11968, and attr.useMaterialThemeColors is
         * 1316.
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 11965;

        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 11966;

        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 11967;

        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 11968;

        /**
         * MaterialShape_ holds shapeAppearance 11969 and shapeAppearanceOverlay 11970. attr gives
         * those names 1060 and 1063, with the Large and Medium component names at 1061 and 1062
         * between them.
         */
        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 11969;

        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 11970;

        /**
         * MaterialTextAppearance_ takes 11971 to 11973. Its android_lineHeight (11972) and
         * lineHeight (11973) are two distinct entries.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 11971;

        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 11972;

        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 11973;

        /**
         * MaterialTextView_ uses 11974 to 11976, with android_lineHeight (11975) listed before
         * android_textAppearance (11974).
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 11975;

        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 11974;

        @StyleableRes
        public static final int MaterialTextView_lineHeight = 11976;

        /**
         * MaterialTimePicker_ holds clockIcon 11977 and keyboardIcon 11978; attr.keyboardIcon is
         * 711.
         */
        @StyleableRes
        public static final int MaterialTimePicker_clockIcon = 11977;

        @StyleableRes
        public static final int MaterialTimePicker_keyboardIcon = 11978;

        /**
         * MaterialToolbar_navigationIconTint is 11979; attr.navigationIconTint is 910.
         */
        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 11979;

        /**
         * MediaRouteButton_ spans 11980 to 11984, with android_minHeight (11981) listed before
         * android_minWidth (11980). The two externalRouteEnabledDrawable entries and
         * mediaRouteButtonTint match attr 559, 560 and 855.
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
         * MenuGroup_ fills 11985 to 11990 with android_ entries only. checkableBehavior, listed
         * first, is highest at 11990; enabled, id, visible, menuCategory and orderInCategory take
         * 11985 to 11989.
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
         * MenuItem_ spans 11991 to 12013, and its listing interleaves two orders. The four action
         * and modifier entries at 12004 to 12007 come first, then thirteen android_ entries
         * numbered 11991 to 12003 out of line order, then contentDescription through tooltipText
         * at 12008 to 12013.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 12004;

        @StyleableRes
        public static final int MenuItem_actionProviderClass = 12005;

        @StyleableRes
        public static final int MenuItem_actionViewClass = 12006;

        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 12007;

        /**
         * Inside the android_ block, numbers follow a fixed order rather than names: icon 11991,
         * enabled 11992, id 11993, checked 11994, visible 11995, menuCategory 11996,
         * orderInCategory 11997, title 11998, titleCondensed 11999, alphabeticShortcut 12000,
         * numericShortcut 12001, checkable 12002, onClick 12003.
         */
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

        /**
         * The trailing MenuItem_ entries, 12008 to 12013, have attr twins such as iconTint 651,
         * numericModifiers 920, showAsAction 1067 and tooltipText 1272.
         */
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
         * MenuView_ spans 12014 to 12022. Seven android_ entries take 12014 to 12020 in an order
         * unlike the listing; windowAnimationStyle is lowest at 12014 though listed last of them.
         * preserveIconSpacing and subMenuArrow follow at 12021 and 12022, with attr twins 977 and
         * 1134.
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

        /**
         * MockView_ takes 12023 to 12028, matching attr mock_diagonalsColor through mock_showLabel
         * at 875 to 880.
         */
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

        /**
         * Motion_ spans 12029 to 12038. Its quantizeMotion entries (12035 to 12037) match attr 999
         * to 1001.
         */
        @StyleableRes
        public static final int Motion_animateCircleAngleTo = 12029;

        @StyleableRes
        public static final int Motion_animateRelativeTo = 12030;

        /**
         * Motion_drawPath is 12031. With KeyPosition_drawPath (11722), ConstraintOverride_drawPath
         * (11338) and attr.drawPath (509), the same suffix has four distinct numbers.
         */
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

        /**
         * MotionEffect_ spans 12039 to 12046, each suffix starting with motionEffect_, and matches
         * attr 882 to 889 in order.
         */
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

        /**
         * MotionHelper_ holds onHide 12047 and onShow 12048. attr keeps them at 922 and 925, with
         * onNegativeCross and onPositiveCross between.
         */
        @StyleableRes
        public static final int MotionHelper_onHide = 12047;

        @StyleableRes
        public static final int MotionHelper_onShow = 12048;

        /**
         * MotionLabel_ spans 12049 to 12073. Its nine android_ entries take 12049 to 12057 in an
         * order unlike the listing: textSize 12049, typeface 12050, textStyle 12051, textColor
         * 12052, gravity 12053, text 12054, shadowRadius 12055, fontFamily 12056, autoSizeTextType
         * 12057.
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

        /**
         * From borderRound at 12058 to textureWidth at 12073, the unprefixed MotionLabel_ entries
         * rise by one per line. Several have attr twins, such as textOutlineColor 1223 and
         * textureWidth 1231.
         */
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
         * MotionLayout_ spans 12074 to 12079. Its motionDebug and showPaths match attr 881 and
         * 1071.
         */
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 12074;

        @StyleableRes
        public static final int MotionLayout_currentState = 12075;

        /**
         * MotionLayout_layoutDescription (12076), ConstraintLayout_Layout_layoutDescription
         * (11239) and attr.layoutDescription (718) are three separate numbers for one name.
         */
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 12076;

        @StyleableRes
        public static final int MotionLayout_motionDebug = 12077;

        @StyleableRes
        public static final int MotionLayout_motionProgress = 12078;

        @StyleableRes
        public static final int MotionLayout_showPaths = 12079;

        /**
         * MotionScene_ holds defaultDuration 12080 and layoutDuringTransition 12081.
         * Transition_layoutDuringTransition is 12662, and attr's pair is 482 and 719.
         */
        @StyleableRes
        public static final int MotionScene_defaultDuration = 12080;

        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 12081;

        /**
         * MotionTelltales_ takes 12082 to 12084, matching attr telltales_tailColor through
         * telltales_velocityMode at 1185 to 1187.
         */
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 12082;

        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 12083;

        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 12084;

        /**
         * NavigationView_ spans 23 values, 12085 to 12107: three android_ entries, then elevation,
         * headerLayout, a run of item entries from 12090 to 12104, and finally menu and the two
         * shape entries.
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
         * NumberProgressBar_ spans 12108 to 12117, all progress_ suffixes. attr holds the same ten
         * names between 985 and 996, interleaved there with progress_end_color at 986 and
         * progress_start_color at 990.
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

        /**
         * OnClick_ holds clickAction 12118 and targetId 12119; attr.targetId is 1184.
         */
        @StyleableRes
        public static final int OnClick_clickAction = 12118;

        @StyleableRes
        public static final int OnClick_targetId = 12119;

        /**
         * OnSwipe_ spans 19 values, 12120 to 12138. Its five spring entries, 12131 to 12135, match
         * attr springBoundary through springStopThreshold at 1100 to 1104.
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

        /**
         * PayPsdInputView_ spans 12139 to 12147. divideLineColor, divideLineWidth and focusedColor
         * have attr twins at 494, 495 and 598; maxCount, psdType, radius and rectAngle have them
         * at 844, 998, 1007 and 1016.
         */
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

        /**
         * PictureLongScaleImageView_ takes 12148 to 12153. Its src (12151) is separate from
         * AppCompatImageView_android_src 10661 and attr.src 1105.
         */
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

        /**
         * This suffix has a capital W after the underscore and takes 12154. attr.stroke_Width
         * (1133) and attr.strokeWidth (1132) are different names with different numbers, as are
         * MaterialButton_strokeWidth 11929 and MaterialCardView_strokeWidth 11964.
         */
        @StyleableRes
        public static final int PictureMediumBoldTextView_stroke_Width = 12154;

        /**
         * PictureRoundCornerRelativeLayout_ holds bottomNormal 12155, corners 12156 and topNormal
         * 12157; attr.topNormal is 1273.
         */
        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_bottomNormal = 12155;

        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_corners = 12156;

        @StyleableRes
        public static final int PictureRoundCornerRelativeLayout_topNormal = 12157;

        /**
         * PlayerControlView_ spans 42 values, 12158 to 12199, pairing time-bar entries with icon
         * and show_ button entries. Its icon suffixes recur elsewhere; play_icon, for example, is
         * 12170 here, 12219 in PlayerView_ and 963 in attr.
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

        /**
         * The six show_…_button entries run 12184 to 12189, and show_vr_button is 12191.
         * show_timeout (12190) falls between show_subtitle_button and show_vr_button because the
         * names are in alphabetical order.
         */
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
         * PlayerView_ spans 46 values, 12200 to 12245. It adds entries of its own, such as
         * artwork_display_mode 12203, player_layout_id 12222, resize_mode 12228 and surface_type
         * 12245.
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

        @StyleableRes
        public static final int PlayerView_surface_type = 12245;
        public static final int TextInputLayout_suffixTextColor = 12603;
        /**
         * ThemeEnforcement_ takes 12604 to 12606. Its android_textAppearance is one more copy of
         * that suffix, alongside AppCompatTextHelper_ 10669, AppCompatTextView_ 10676 and Tooltip_
         * 12638.
         */
        public static final int ThemeEnforcement_android_textAppearance = 12604;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12605;
        public static final int ThemeEnforcement_enforceTextAppearance = 12606;
        /**
         * Themes_numberProgressBarStyle (12607) differs from attr.numberProgressBarStyle (919).
         * The NumberProgressBar_ entries in the style holder, 10035 to 10042, belong to yet
         * another numbering.
         */
        public static final int Themes_numberProgressBarStyle = 12607;
        /**
         * Toolbar_ spans 30 values, 12608 to 12637. Its six contentInset entries at 12613 to 12618
         * share suffixes with ActionBar_ 10591 to 10596.
         */
        public static final int Toolbar_android_gravity = 12608;
        public static final int Toolbar_android_minHeight = 12609;
        public static final int Toolbar_buttonGravity = 12610;
        public static final int Toolbar_collapseContentDescription = 12611;
        public static final int Toolbar_collapseIcon = 12612;
        public static final int Toolbar_contentInsetEnd = 12613;
        public static final int Toolbar_contentInsetEndWithActions = 12614;
        public static final int Toolbar_contentInsetLeft = 12615;
        public static final int Toolbar_contentInsetRight = 12616;
        public static final int Toolbar_contentInsetStart = 12617;
        public static final int Toolbar_contentInsetStartWithNavigation = 12618;
        public static final int Toolbar_logo = 12619;
        public static final int Toolbar_logoDescription = 12620;
        public static final int Toolbar_maxButtonHeight = 12621;
        public static final int Toolbar_menu = 12622;
        public static final int Toolbar_navigationContentDescription = 12623;
        public static final int Toolbar_navigationIcon = 12624;
        public static final int Toolbar_popupTheme = 12625;
        public static final int Toolbar_subtitle = 12626;
        public static final int Toolbar_subtitleTextAppearance = 12627;
        public static final int Toolbar_subtitleTextColor = 12628;
        public static final int Toolbar_title = 12629;
        /**
         * The titleMargin entries 12630 to 12635 match attr 1256 to 1261. titleMargins, with a
         * trailing s, is its own entry: 12635 here, 1261 in attr.
         */
        public static final int Toolbar_titleMargin = 12630;
        public static final int Toolbar_titleMarginBottom = 12631;
        public static final int Toolbar_titleMarginEnd = 12632;
        public static final int Toolbar_titleMarginStart = 12633;
        public static final int Toolbar_titleMarginTop = 12634;
        public static final int Toolbar_titleMargins = 12635;
        public static final int Toolbar_titleTextAppearance = 12636;
        public static final int Toolbar_titleTextColor = 12637;
        /**
         * Tooltip_ spans 12638 to 12644, with its six android_ entries out of line order:
         * textAppearance 12638, padding 12639, layout_margin 12640, minWidth 12641, minHeight
         * 12642, text 12643. backgroundTint closes the group at 12644.
         */
        public static final int Tooltip_android_layout_margin = 12640;
        public static final int Tooltip_android_minHeight = 12642;
        public static final int Tooltip_android_minWidth = 12641;
        public static final int Tooltip_android_padding = 12639;
        public static final int Tooltip_android_text = 12643;
        public static final int Tooltip_android_textAppearance = 12638;
        public static final int Tooltip_backgroundTint = 12644;
        /**
         * Transform_ spans 12645 to 12656 in KeyAttribute_'s transform order without alpha: pivots
         * 12645 and 12646, translations 12647 and 12648, scales 12649 and 12650, rotations 12651
         * to 12653, translationZ 12654, elevation 12655, then transformPivotTarget 12656.
         */
        public static final int Transform_android_elevation = 12655;
        public static final int Transform_android_rotation = 12651;
        public static final int Transform_android_rotationX = 12652;
        public static final int Transform_android_rotationY = 12653;
        public static final int Transform_android_scaleX = 12649;
        public static final int Transform_android_scaleY = 12650;
        public static final int Transform_android_transformPivotX = 12645;
        public static final int Transform_android_transformPivotY = 12646;
        public static final int Transform_android_translationX = 12647;
        public static final int Transform_android_translationY = 12648;
        public static final int Transform_android_translationZ = 12654;
        public static final int Transform_transformPivotTarget = 12656;
        /**
         * Transition_ spans 12657 to 12667. Its duration (12661) is separate from
         * ViewTransition_duration 12691 and attr.duration 523.
         */
        public static final int Transition_android_id = 12657;
        public static final int Transition_autoTransition = 12658;
        public static final int Transition_constraintSetEnd = 12659;
        public static final int Transition_constraintSetStart = 12660;
        public static final int Transition_duration = 12661;
        public static final int Transition_layoutDuringTransition = 12662;
        public static final int Transition_motionInterpolator = 12663;
        public static final int Transition_pathMotionArc = 12664;
        public static final int Transition_staggered = 12665;
        public static final int Transition_transitionDisable = 12666;
        public static final int Transition_transitionFlags = 12667;
        /**
         * UserIconView_ holds default_image 12668 and image_radius 12669; attr has them at 486 and
         * 664.
         */
        public static final int UserIconView_default_image = 12668;
        public static final int UserIconView_image_radius = 12669;
        /**
         * Variant_ spans 12670 to 12674, and its four region_ entries match attr 1018 to 1021.
         */
        public static final int Variant_constraints = 12670;
        public static final int Variant_region_heightLessThan = 12671;
        public static final int Variant_region_heightMoreThan = 12672;
        public static final int Variant_region_widthLessThan = 12673;
        public static final int Variant_region_widthMoreThan = 12674;
        /**
         * ViewBackgroundHelper_ (12680 to 12682) is listed before the View_ entries further down,
         * even though View_ holds the lower numbers 12675 to 12679.
         */
        public static final int ViewBackgroundHelper_android_background = 12680;
        public static final int ViewBackgroundHelper_backgroundTint = 12681;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12682;
        /**
         * A one-member group at 12683.
         */
        public static final int ViewPager2_android_orientation = 12683;
        /**
         * ViewStubCompat_ is out of line order: android_id 12684, android_inflatedId 12686,
         * android_layout 12685.
         */
        public static final int ViewStubCompat_android_id = 12684;
        public static final int ViewStubCompat_android_inflatedId = 12686;
        public static final int ViewStubCompat_android_layout = 12685;
        /**
         * ViewTransition_ spans 15 values, 12687 to 12701. SharedValue and SharedValueId, with a
         * capital S, follow android_id at 12688 and 12689; ifTagNotSet, ifTagSet and setsTag match
         * attr 654, 655 and 1057.
         */
        public static final int ViewTransition_android_id = 12687;
        public static final int ViewTransition_SharedValue = 12688;
        public static final int ViewTransition_SharedValueId = 12689;
        public static final int ViewTransition_clearsTag = 12690;
        public static final int ViewTransition_duration = 12691;
        public static final int ViewTransition_ifTagNotSet = 12692;
        public static final int ViewTransition_ifTagSet = 12693;
        public static final int ViewTransition_motionInterpolator = 12694;
        public static final int ViewTransition_motionTarget = 12695;
        public static final int ViewTransition_onStateTransition = 12696;
        public static final int ViewTransition_pathMotionArc = 12697;
        public static final int ViewTransition_setsTag = 12698;
        public static final int ViewTransition_transitionDisable = 12699;
        public static final int ViewTransition_upDuration = 12700;
        public static final int ViewTransition_viewTransitionMode = 12701;
        /**
         * View_ holds 12675 to 12679, with android_theme (12675) below android_focusable (12676)
         * despite the listing. paddingEnd, paddingStart and theme have attr twins 933, 936 and
         * 1232.
         */
        public static final int View_android_focusable = 12676;
        public static final int View_android_theme = 12675;
        public static final int View_paddingEnd = 12677;
        public static final int View_paddingStart = 12678;
        public static final int View_theme = 12679;
        /**
         * download_ spans 12702 to 12707. The lower-case group name repeats inside each suffix, so
         * download_download_line_color (12704) pairs with attr.download_line_color (502).
         */
        public static final int download_download_bg_line_color = 12702;
        public static final int download_download_bg_line_width = 12703;
        public static final int download_download_line_color = 12704;
        public static final int download_download_line_width = 12705;
        public static final int download_download_text_color = 12706;
        public static final int download_download_text_size = 12707;
        /**
         * A one-member group at 12708. ConstraintLayout_Layout_constraintSet is the separate value
         * 11217.
         */
        public static final int include_constraintSet = 12708;
        /**
         * pickerview_ spans 12709 to 12715, each suffix beginning with wheelview_, matching attr
         * 1336 to 1342.
         */
        public static final int pickerview_wheelview_dividerColor = 12709;
        public static final int pickerview_wheelview_dividerWidth = 12710;
        public static final int pickerview_wheelview_gravity = 12711;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 12712;
        public static final int pickerview_wheelview_textColorCenter = 12713;
        public static final int pickerview_wheelview_textColorOut = 12714;
        public static final int pickerview_wheelview_textSize = 12715;
        /**
         * play_ spans 12716 to 12719, with attr twins 961, 962, 964 and 965. attr.play_icon sits
         * between them at 963.
         */
        public static final int play_play_bg_line_color = 12716;
        public static final int play_play_bg_line_width = 12717;
        public static final int play_play_line_color = 12718;
        public static final int play_play_line_width = 12719;
        /**
         * ucrop_AspectRatioTextView_ takes 12720 to 12722, matching attr ucrop_artv_ratio_title, x
         * and y at 1297 to 1299.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 12720;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 12721;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 12722;
        /**
         * ucrop_UCropView_ spans 13 values, 12723 to 12735, and matches attr 1300 to 1312 one for
         * one in the same order.
         */
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 12723;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 12724;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 12725;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 12726;
        public static final int ucrop_UCropView_ucrop_frame_color = 12727;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 12728;
        public static final int ucrop_UCropView_ucrop_grid_color = 12729;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 12730;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 12731;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 12732;
        public static final int ucrop_UCropView_ucrop_show_frame = 12733;
        public static final int ucrop_UCropView_ucrop_show_grid = 12734;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12735;
        /**
         * The last group spans 12736 to 12744 and ends the holder at 12744. Its inputType (12743)
         * and padding (12744) are separate from attr.inputType 676 and attr.padding 930.
         */
        public static final int vericationCodeInput_box = 12736;
        public static final int vericationCodeInput_box_bg_focus = 12737;
        public static final int vericationCodeInput_box_bg_normal = 12738;
        public static final int vericationCodeInput_child_h_padding = 12739;
        public static final int vericationCodeInput_child_height = 12740;
        public static final int vericationCodeInput_child_v_padding = 12741;
        public static final int vericationCodeInput_child_width = 12742;
        public static final int vericationCodeInput_inputType = 12743;
        public static final int vericationCodeInput_padding = 12744;
    }
    /**
     * Style constants run from 9743 to 10587. Names join their parts with underscores, as in
     * Base_Theme_AppCompat_Light_Dialog_Alert (9828), and a longer name is not always numbered
     * after the shorter name it extends.
     */
    public static final class style {
        /**
         * The lowest style value. The highest, 10587 for video_vertical_progressBar, sits one
         * below the first styleable value, 10588.
         */
        public static final int ActivityDialogStyle = 9743;
        public static final int ActivityTheme = 9744;
        public static final int ActivityTranslucent = 9745;
        public static final int AlertDialog_AppCompat = 9746;
        public static final int AlertDialog_AppCompat_Light = 9747;
        public static final int AndroidThemeColorAccentYellow = 9748;
        public static final int Animation_AppCompat_Dialog = 9749;
        public static final int Animation_AppCompat_DropDownUp = 9750;
        public static final int Animation_AppCompat_Tooltip = 9751;
        public static final int Animation_Design_BottomSheetDialog = 9752;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 9753;
        public static final int AppTheme = 9754;
        public static final int Base_AlertDialog_AppCompat = 9755;
        public static final int Base_AlertDialog_AppCompat_Light = 9756;
        public static final int Base_Animation_AppCompat_Dialog = 9757;
        public static final int Base_Animation_AppCompat_DropDownUp = 9758;
        public static final int Base_Animation_AppCompat_Tooltip = 9759;
        public static final int Base_CardView = 9760;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (9762) is listed before
         * Base_DialogWindowTitle_AppCompat (9761), the reverse of their numbers, because 'B' has a
         * lower character code than '_'.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 9762;
        public static final int Base_DialogWindowTitle_AppCompat = 9761;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9763;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9764;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9765;
        public static final int Base_TextAppearance_AppCompat = 9766;
        public static final int Base_TextAppearance_AppCompat_Body1 = 9767;
        public static final int Base_TextAppearance_AppCompat_Body2 = 9768;
        public static final int Base_TextAppearance_AppCompat_Button = 9769;
        public static final int Base_TextAppearance_AppCompat_Caption = 9770;
        public static final int Base_TextAppearance_AppCompat_Display1 = 9771;
        public static final int Base_TextAppearance_AppCompat_Display2 = 9772;
        public static final int Base_TextAppearance_AppCompat_Display3 = 9773;
        public static final int Base_TextAppearance_AppCompat_Display4 = 9774;
        public static final int Base_TextAppearance_AppCompat_Headline = 9775;
        public static final int Base_TextAppearance_AppCompat_Inverse = 9776;
        public static final int Base_TextAppearance_AppCompat_Large = 9777;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 9778;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9779;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9780;
        public static final int Base_TextAppearance_AppCompat_Medium = 9781;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 9782;
        public static final int Base_TextAppearance_AppCompat_Menu = 9783;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 9784;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 9785;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 9786;
        public static final int Base_TextAppearance_AppCompat_Small = 9787;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 9788;
        public static final int Base_TextAppearance_AppCompat_Subhead = 9789;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 9790;
        public static final int Base_TextAppearance_AppCompat_Title = 9791;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 9792;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 9793;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 9794;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 9795;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 9796;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 9797;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 9798;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 9799;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 9800;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 9801;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 9802;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 9803;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 9804;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 9805;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 9806;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 9807;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 9808;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9809;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9810;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 9811;
        public static final int Base_TextAppearance_MaterialComponents_Button = 9812;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 9813;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 9814;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9815;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9816;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9817;
        /**
         * The Base_ThemeOverlay_ block (9852 to 9863) comes before Base_Theme_ (9818 to 9851) in
         * the listing, since 'O' sorts before '_', although its numbers are higher.
         */
        public static final int Base_ThemeOverlay_AppCompat = 9852;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9853;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 9854;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9855;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 9856;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9857;
        public static final int Base_ThemeOverlay_AppCompat_Light = 9858;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9859;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9860;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9861;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9862;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9863;
        /**
         * Base_Theme_ takes 9818 to 9851. Base_Theme_AppCompat_DialogWhenLarge (9824) is listed
         * before the Dialog_ variants it numerically follows: Dialog_Alert 9821, Dialog_FixedSize
         * 9822 and Dialog_MinWidth 9823.
         */
        public static final int Base_Theme_AppCompat = 9818;
        public static final int Base_Theme_AppCompat_CompactMenu = 9819;
        public static final int Base_Theme_AppCompat_Dialog = 9820;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 9824;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 9821;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9822;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9823;
        public static final int Base_Theme_AppCompat_Light = 9825;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9826;
        public static final int Base_Theme_AppCompat_Light_Dialog = 9827;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9831;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9828;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9829;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9830;
        public static final int Base_Theme_MaterialComponents = 9832;
        public static final int Base_Theme_MaterialComponents_Bridge = 9833;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 9834;
        public static final int Base_Theme_MaterialComponents_Dialog = 9835;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9840;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9836;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 9837;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9838;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9839;
        public static final int Base_Theme_MaterialComponents_Light = 9841;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 9842;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9843;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9844;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 9845;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9850;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9846;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 9847;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9848;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9849;
        public static final int Base_Theme_NoActionBar = 9851;
        /**
         * Base_V14_ThemeOverlay_ (9873 to 9875) again precedes Base_V14_Theme_ (9864 to 9872) by
         * name while numbering after it. The V21 and V7 families repeat this with a single
         * ThemeOverlay entry each, 9884 and 9898.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9873;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9874;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9875;
        public static final int Base_V14_Theme_MaterialComponents = 9864;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 9865;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 9866;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 9867;
        public static final int Base_V14_Theme_MaterialComponents_Light = 9868;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9869;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9870;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9871;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 9872;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9884;
        public static final int Base_V21_Theme_AppCompat = 9876;
        public static final int Base_V21_Theme_AppCompat_Dialog = 9877;
        public static final int Base_V21_Theme_AppCompat_Light = 9878;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 9879;
        public static final int Base_V21_Theme_MaterialComponents = 9880;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 9881;
        public static final int Base_V21_Theme_MaterialComponents_Light = 9882;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 9883;
        /**
         * The Base_V22_ through Base_V28_ entries take 9885 to 9893 in listed order.
         * Base_V26_Widget_AppCompat_Toolbar (9891) is the only widget style among them.
         */
        public static final int Base_V22_Theme_AppCompat = 9885;
        public static final int Base_V22_Theme_AppCompat_Light = 9886;
        public static final int Base_V23_Theme_AppCompat = 9887;
        public static final int Base_V23_Theme_AppCompat_Light = 9888;
        public static final int Base_V26_Theme_AppCompat = 9889;
        public static final int Base_V26_Theme_AppCompat_Light = 9890;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 9891;
        public static final int Base_V28_Theme_AppCompat = 9892;
        public static final int Base_V28_Theme_AppCompat_Light = 9893;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 9898;
        public static final int Base_V7_Theme_AppCompat = 9894;
        public static final int Base_V7_Theme_AppCompat_Dialog = 9895;
        public static final int Base_V7_Theme_AppCompat_Light = 9896;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 9897;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 9899;
        public static final int Base_V7_Widget_AppCompat_EditText = 9900;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 9901;
        public static final int Base_Widget_AppCompat_ActionBar = 9902;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 9903;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 9904;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 9905;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 9906;
        public static final int Base_Widget_AppCompat_ActionButton = 9907;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 9908;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 9909;
        public static final int Base_Widget_AppCompat_ActionMode = 9910;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 9911;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 9912;
        /**
         * Base_Widget_AppCompat_Button is 9913, but the next listed line, ButtonBar, is 9919. The
         * Button_ variants listed after it take 9914 to 9918, and ButtonBar_AlertDialog is 9920.
         */
        public static final int Base_Widget_AppCompat_Button = 9913;
        public static final int Base_Widget_AppCompat_ButtonBar = 9919;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 9920;
        public static final int Base_Widget_AppCompat_Button_Borderless = 9914;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 9915;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 9916;

        public static final int Base_Widget_AppCompat_Button_Colored = 9917;

        public static final int Base_Widget_AppCompat_Button_Small = 9918;

        /**
         * The three CompoundButton_ styles here are 9921 to 9923; the
         * Widget_MaterialComponents_CompoundButton_ styles are 10495 to 10497.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 9921;

        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 9922;

        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 9923;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 9924;

        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 9925;

        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 9926;

        public static final int Base_Widget_AppCompat_EditText = 9927;

        public static final int Base_Widget_AppCompat_ImageButton = 9928;

        public static final int Base_Widget_AppCompat_Light_ActionBar = 9929;

        /* ActionBar styles. */
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 9930;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 9931;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 9932;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9933;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 9934;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 9935;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 9936;

        public static final int Base_Widget_AppCompat_ListMenuView = 9937;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 9938;

        public static final int Base_Widget_AppCompat_ListView = 9939;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 9940;

        public static final int Base_Widget_AppCompat_ListView_Menu = 9941;

        public static final int Base_Widget_AppCompat_PopupMenu = 9942;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 9943;

        public static final int Base_Widget_AppCompat_PopupWindow = 9944;

        public static final int Base_Widget_AppCompat_ProgressBar = 9945;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 9946;

        public static final int Base_Widget_AppCompat_RatingBar = 9947;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 9948;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 9949;

        public static final int Base_Widget_AppCompat_SearchView = 9950;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 9951;

        public static final int Base_Widget_AppCompat_SeekBar = 9952;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 9953;

        public static final int Base_Widget_AppCompat_Spinner = 9954;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 9955;

        public static final int Base_Widget_AppCompat_TextView = 9956;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 9957;

        public static final int Base_Widget_AppCompat_Toolbar = 9958;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 9959;

        /**
         * Base_Widget_Design_TabLayout is 9960, between the AppCompat and MaterialComponents
         * Base_Widget_ runs.
         */
        public static final int Base_Widget_Design_TabLayout = 9960;

        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 9961;

        public static final int Base_Widget_MaterialComponents_CheckedTextView = 9962;

        public static final int Base_Widget_MaterialComponents_Chip = 9963;

        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 9964;

        /* PopupMenu styles. */
        public static final int Base_Widget_MaterialComponents_PopupMenu = 9965;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 9966;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9967;

        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 9968;

        public static final int Base_Widget_MaterialComponents_Slider = 9969;

        public static final int Base_Widget_MaterialComponents_Snackbar = 9970;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 9971;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 9972;

        public static final int Base_Widget_MaterialComponents_TextView = 9973;

        /* Bottom Dialog */
        public static final int BottomDialog = 9974;

        /**
         * BottomDialogAnimation (9975) follows BottomDialog (9974); ButtonNormal is 9976 and the
         * unprefixed CardView style is 9977.
         */
        public static final int BottomDialogAnimation = 9975;

        public static final int ButtonNormal = 9976;

        /* CardView styles. */
        public static final int CardView = 9977;

        public static final int CardView_Dark = 9978;

        public static final int CardView_Light = 9979;

        /**
         * The four Cast styles, 9980 to 9983, share names with the styleable prefixes
         * CastDeviceChooserDialog_, CastExpandedController_, CastIntroOverlay_ and
         * CastMiniController_, but style and styleable numbers are unrelated.
         */
        public static final int CastDeviceChooserDialog = 9980;

        public static final int CastExpandedController = 9981;

        public static final int CastIntroOverlay = 9982;

        public static final int CastMiniController = 9983;

        public static final int CustomCastTheme = 9984;

        public static final int DownloadDiglogStyle = 9985;

        public static final int EmptyTheme = 9986;

        public static final int ExitDialog = 9987;

        /* MediaButton styles. */
        public static final int ExoMediaButton = 9988;

        /**
         * The ExoMediaButton_ variants run 9989 to 9995, after the base ExoMediaButton at 9988.
         */
        public static final int ExoMediaButton_FastForward = 9989;

        public static final int ExoMediaButton_Next = 9990;

        public static final int ExoMediaButton_Pause = 9991;

        public static final int ExoMediaButton_Play = 9992;

        public static final int ExoMediaButton_Previous = 9993;

        public static final int ExoMediaButton_Rewind = 9994;

        public static final int ExoMediaButton_VR = 9995;

        /**
         * ExoStyledControls is 9996. Its Button family fills 9997 to 10014, and the TimeBar and
         * TimeText entries fill 10015 to 10019.
         */
        public static final int ExoStyledControls = 9996;

        /* Styles for the Player control UI. */
        public static final int ExoStyledControls_Button = 9997;

        public static final int ExoStyledControls_Button_Bottom = 9998;

        public static final int ExoStyledControls_Button_Bottom_AudioTrack = 9999;

        /**
         * The Bottom_ buttons cover 9998 to 10008 and the Center_ buttons 10009 to 10014.
         */
        public static final int ExoStyledControls_Button_Bottom_CC = 10000;

        public static final int ExoStyledControls_Button_Bottom_FullScreen = 10001;

        public static final int ExoStyledControls_Button_Bottom_OverflowHide = 10002;

        public static final int ExoStyledControls_Button_Bottom_OverflowShow = 10003;

        public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 10004;

        public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 10005;

        public static final int ExoStyledControls_Button_Bottom_Settings = 10006;

        public static final int ExoStyledControls_Button_Bottom_Shuffle = 10007;

        public static final int ExoStyledControls_Button_Bottom_VR = 10008;

        public static final int ExoStyledControls_Button_Center = 10009;

        public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 10010;

        public static final int ExoStyledControls_Button_Center_Next = 10011;

        public static final int ExoStyledControls_Button_Center_PlayPause = 10012;

        public static final int ExoStyledControls_Button_Center_Previous = 10013;

        public static final int ExoStyledControls_Button_Center_RewWithAmount = 10014;

        public static final int ExoStyledControls_TimeBar = 10015;

        public static final int ExoStyledControls_TimeText = 10016;

        public static final int ExoStyledControls_TimeText_Duration = 10017;

        public static final int ExoStyledControls_TimeText_Position = 10018;

        public static final int ExoStyledControls_TimeText_Separator = 10019;

        public static final int ImagePickerTheme = 10020;

        public static final int ImagePickerThemeFullScreen = 10021;

        /**
         * MaterialAlertDialog_MaterialComponents is 10022, and its Body, Picker and Title variants
         * take 10023 to 10031. Each CenterStacked form is one above its Title form, for example
         * Title_Icon 10026 and Title_Icon_CenterStacked 10027.
         */
        public static final int MaterialAlertDialog_MaterialComponents = 10022;

        /* MaterialAlertDialog styles. */
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 10023;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 10024;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 10025;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 10026;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 10027;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 10028;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 10029;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 10030;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 10031;

        /**
         * MyDialog, MyDialogStyleBottom and MyTransparent take 10032 to 10034.
         */
        public static final int MyDialog = 10032;

        public static final int MyDialogStyleBottom = 10033;

        public static final int MyTransparent = 10034;

        /**
         * The eight NumberProgressBar_ styles, 10035 to 10042, are in name order.
         */
        public static final int NumberProgressBar_Beauty_Red = 10035;

        public static final int NumberProgressBar_Default = 10036;

        public static final int NumberProgressBar_Funny_Orange = 10037;

        public static final int NumberProgressBar_Grace_Yellow = 10038;

        public static final int NumberProgressBar_Passing_Green = 10039;

        public static final int NumberProgressBar_Relax_Blue = 10040;

        public static final int NumberProgressBar_Twinkle_Night = 10041;

        public static final int NumberProgressBar_Warning_Red = 10042;

        /**
         * The Picture_Theme_ styles are 10043 to 10046, and PictureThemeDialogFragmentAnim,
         * PictureThemeDialogWindowStyle and PictureThemeWindowStyle follow at 10047 to 10049.
         */
        public static final int Picture_Theme_AlertDialog = 10043;

        public static final int Picture_Theme_Dialog = 10044;

        public static final int Picture_Theme_Dialog_AudioStyle = 10045;

        public static final int Picture_Theme_Translucent = 10046;

        public static final int PictureThemeDialogFragmentAnim = 10047;

        public static final int PictureThemeDialogWindowStyle = 10048;

        public static final int PictureThemeWindowStyle = 10049;

        /* Platform themes. */
        public static final int Platform_AppCompat = 10050;

        /**
         * The Platform_ styles fill 10050 to 10063 in listed order, from Platform_AppCompat to
         * Platform_Widget_AppCompat_Spinner.
         */
        public static final int Platform_AppCompat_Light = 10051;

        public static final int Platform_MaterialComponents = 10052;

        public static final int Platform_MaterialComponents_Dialog = 10053;

        public static final int Platform_MaterialComponents_Light = 10054;

        public static final int Platform_MaterialComponents_Light_Dialog = 10055;

        public static final int Platform_ThemeOverlay_AppCompat = 10056;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 10057;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 10058;

        public static final int Platform_V21_AppCompat = 10059;

        public static final int Platform_V21_AppCompat_Light = 10060;

        public static final int Platform_V25_AppCompat = 10061;

        public static final int Platform_V25_AppCompat_Light = 10062;

        public static final int Platform_Widget_AppCompat_Spinner = 10063;

        public static final int RadioButtonStyle = 10064;

        public static final int RedPacketDialog = 10065;

        /**
         * The RtlOverlay_ entries take 10066 to 10080, and the two RtlUnderlay_ entries 10081 and
         * 10082.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 10066;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 10067;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 10068;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 10069;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 10070;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 10071;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 10072;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 10073;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 10074;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 10075;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 10076;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 10077;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 10078;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 10079;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 10080;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 10081;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 10082;

        public static final int SelectAreaDialog = 10083;

        public static final int SelectPositionIdentyStyle = 10084;

        /**
         * ShapeAppearance_MaterialComponents_ takes 10085 to 10090, and the ShapeAppearanceOverlay
         * entries follow at 10091 to 10105.
         */
        public static final int ShapeAppearance_MaterialComponents = 10085;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 10086;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 10087;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 10088;

        public static final int ShapeAppearance_MaterialComponents_Test = 10089;

        public static final int ShapeAppearance_MaterialComponents_Tooltip = 10090;

        public static final int ShapeAppearanceOverlay = 10091;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 10092;

        public static final int ShapeAppearanceOverlay_BottomRightCut = 10093;

        public static final int ShapeAppearanceOverlay_Cut = 10094;

        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 10095;

        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 10096;

        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 10097;

        /* Extended Floating Action Button */
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 10098;

        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 10099;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10100;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 10101;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 10102;

        /* TextInputLayout */
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 10103;

        public static final int ShapeAppearanceOverlay_TopLeftCut = 10104;

        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 10105;

        public static final int SignTipDialog = 10106;

        public static final int SuperCheckboxTheme = 10107;

        public static final int TUIKit_AlertDialogStyle = 10108;

        public static final int TUIKit_Theme_Transparent = 10109;

        public static final int TabLayoutTextStyle = 10110;

        /**
         * The TestStyle and TestTheme entries (10116 to 10121) are listed ahead of the Test_
         * entries (10111 to 10115), whose numbers are lower, because 'S' and 'T' have lower
         * character codes than '_'.
         */
        public static final int TestStyleWithLineHeight = 10116;

        public static final int TestStyleWithLineHeightAppearance = 10117;

        public static final int TestStyleWithThemeLineHeightAttribute = 10118;

        public static final int TestStyleWithoutLineHeight = 10119;

        public static final int TestThemeWithLineHeight = 10120;

        public static final int TestThemeWithLineHeightDisabled = 10121;

        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10111;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 10112;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 10113;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 10114;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10115;

        /**
         * The TextAppearance_ styles run 10122 to 10214: the AppCompat family up to 10169, then
         * Cast 10170 to 10177, Compat_Notification 10178 to 10187, Design 10188 to 10198 and
         * MaterialComponents 10199 to 10214.
         */
        public static final int TextAppearance_AppCompat = 10122;

        public static final int TextAppearance_AppCompat_Body1 = 10123;

        public static final int TextAppearance_AppCompat_Body2 = 10124;

        public static final int TextAppearance_AppCompat_Button = 10125;

        public static final int TextAppearance_AppCompat_Caption = 10126;

        public static final int TextAppearance_AppCompat_Display1 = 10127;

        public static final int TextAppearance_AppCompat_Display2 = 10128;

        public static final int TextAppearance_AppCompat_Display3 = 10129;

        public static final int TextAppearance_AppCompat_Display4 = 10130;

        public static final int TextAppearance_AppCompat_Headline = 10131;

        public static final int TextAppearance_AppCompat_Inverse = 10132;

        public static final int TextAppearance_AppCompat_Large = 10133;

        public static final int TextAppearance_AppCompat_Large_Inverse = 10134;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 10135;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 10136;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10137;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10138;

        public static final int TextAppearance_AppCompat_Medium = 10139;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 10140;

        public static final int TextAppearance_AppCompat_Menu = 10141;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10142;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 10143;

        public static final int TextAppearance_AppCompat_Small = 10144;

        public static final int TextAppearance_AppCompat_Small_Inverse = 10145;

        public static final int TextAppearance_AppCompat_Subhead = 10146;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 10147;

        public static final int TextAppearance_AppCompat_Title = 10148;

        public static final int TextAppearance_AppCompat_Title_Inverse = 10149;

        public static final int TextAppearance_AppCompat_Tooltip = 10150;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10151;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10152;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10153;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10154;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10155;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10156;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 10157;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10158;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 10159;

        public static final int TextAppearance_AppCompat_Widget_Button = 10160;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10161;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10162;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10163;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10164;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10165;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10166;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10167;

        public static final int TextAppearance_AppCompat_Widget_Switch = 10168;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10169;

        /**
         * The eight Cast text appearances, 10170 to 10177, put a Cast component name between
         * TextAppearance_ and their own suffix.
         */
        public static final int TextAppearance_CastExpandedController_AdInProgressLabel = 10170;

        public static final int TextAppearance_CastExpandedController_AdLabel = 10171;

        public static final int TextAppearance_CastIntroOverlay_Button = 10172;

        public static final int TextAppearance_CastIntroOverlay_Title = 10173;

        public static final int TextAppearance_CastMediaRouteChooserDialog_SecondaryText = 10174;

        public static final int TextAppearance_CastMediaRouteChooserDialog_Title = 10175;

        public static final int TextAppearance_CastMiniController_Subtitle = 10176;

        public static final int TextAppearance_CastMiniController_Title = 10177;

        /**
         * The Compat_Notification styles come in base and _Media pairs one apart, for example Info
         * 10179 and Info_Media 10180.
         */
        public static final int TextAppearance_Compat_Notification = 10178;

        public static final int TextAppearance_Compat_Notification_Info = 10179;

        public static final int TextAppearance_Compat_Notification_Info_Media = 10180;

        public static final int TextAppearance_Compat_Notification_Line2 = 10181;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 10182;

        public static final int TextAppearance_Compat_Notification_Media = 10183;

        public static final int TextAppearance_Compat_Notification_Time = 10184;

        public static final int TextAppearance_Compat_Notification_Time_Media = 10185;

        public static final int TextAppearance_Compat_Notification_Title = 10186;

        public static final int TextAppearance_Compat_Notification_Title_Media = 10187;

        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10188;

        public static final int TextAppearance_Design_Counter = 10189;

        public static final int TextAppearance_Design_Counter_Overflow = 10190;

        public static final int TextAppearance_Design_Error = 10191;

        public static final int TextAppearance_Design_HelperText = 10192;

        public static final int TextAppearance_Design_Hint = 10193;

        public static final int TextAppearance_Design_Placeholder = 10194;

        public static final int TextAppearance_Design_Prefix = 10195;

        public static final int TextAppearance_Design_Snackbar_Message = 10196;

        public static final int TextAppearance_Design_Suffix = 10197;

        public static final int TextAppearance_Design_Tab = 10198;

        public static final int TextAppearance_MaterialComponents_Badge = 10199;

        public static final int TextAppearance_MaterialComponents_Body1 = 10200;

        public static final int TextAppearance_MaterialComponents_Body2 = 10201;

        public static final int TextAppearance_MaterialComponents_Button = 10202;

        public static final int TextAppearance_MaterialComponents_Caption = 10203;

        public static final int TextAppearance_MaterialComponents_Chip = 10204;

        public static final int TextAppearance_MaterialComponents_Headline1 = 10205;

        public static final int TextAppearance_MaterialComponents_Headline2 = 10206;

        public static final int TextAppearance_MaterialComponents_Headline3 = 10207;

        public static final int TextAppearance_MaterialComponents_Headline4 = 10208;

        public static final int TextAppearance_MaterialComponents_Headline5 = 10209;

        public static final int TextAppearance_MaterialComponents_Headline6 = 10210;

        public static final int TextAppearance_MaterialComponents_Overline = 10211;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 10212;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 10213;

        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 10214;
        /**
         * The Widget_MaterialComponents_ entries run 10495 to 10564 and continue into
         * Widget_MediaRouter_ and Widget_Support_ at 10565 to 10567.
         */
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 10495;

        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 10496;

        public static final int Widget_MaterialComponents_CompoundButton_Switch = 10497;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 10498;

        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 10499;

        public static final int Widget_MaterialComponents_FloatingActionButton = 10500;

        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 10501;

        public static final int Widget_MaterialComponents_LinearProgressIndicator = 10502;

        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 10503;

        public static final int Widget_MaterialComponents_MaterialCalendar = 10504;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10505;

        /**
         * MaterialCalendar_DayTextView (10509) is listed before the Day_ variants numbered 10506
         * to 10508, since 'T' sorts before '_'.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10509;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 10506;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10507;

        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 10508;

        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 10510;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 10511;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 10512;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 10513;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 10514;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 10515;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 10516;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 10517;

        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 10518;

        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 10519;

        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 10520;

        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 10521;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10522;

        /**
         * Likewise, YearNavigationButton (10525) precedes Year_Selected (10523) and Year_Today
         * (10524), which carry lower numbers.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 10525;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 10523;

        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 10524;

        public static final int Widget_MaterialComponents_NavigationView = 10526;

        public static final int Widget_MaterialComponents_PopupMenu = 10527;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 10528;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10529;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 10530;

        public static final int Widget_MaterialComponents_ProgressIndicator = 10531;

        public static final int Widget_MaterialComponents_ShapeableImageView = 10532;

        public static final int Widget_MaterialComponents_Slider = 10533;

        public static final int Widget_MaterialComponents_Snackbar = 10534;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10535;

        public static final int Widget_MaterialComponents_Snackbar_TextView = 10536;

        public static final int Widget_MaterialComponents_TabLayout = 10537;

        public static final int Widget_MaterialComponents_TabLayout_Colored = 10538;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 10539;

        /**
         * The TextInputEditText and TextInputLayout styles run 10540 to 10551, each box style
         * followed by its Dense and ExposedDropdownMenu forms.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 10540;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 10541;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 10542;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10543;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 10544;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 10545;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 10546;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 10547;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 10548;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 10549;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 10550;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 10551;

        public static final int Widget_MaterialComponents_TextView = 10552;

        /**
         * The TimePicker styles take 10553 to 10559, the Toolbar styles 10560 to 10563, and
         * Tooltip 10564.
         */
        public static final int Widget_MaterialComponents_TimePicker = 10553;

        public static final int Widget_MaterialComponents_TimePicker_Button = 10554;

        public static final int Widget_MaterialComponents_TimePicker_Clock = 10555;

        public static final int Widget_MaterialComponents_TimePicker_Display = 10556;

        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 10557;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 10558;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 10559;

        public static final int Widget_MaterialComponents_Toolbar = 10560;

        public static final int Widget_MaterialComponents_Toolbar_Primary = 10561;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 10562;

        public static final int Widget_MaterialComponents_Toolbar_Surface = 10563;

        public static final int Widget_MaterialComponents_Tooltip = 10564;

        public static final int Widget_MediaRouter_Light_MediaRouteButton = 10565;

        public static final int Widget_MediaRouter_MediaRouteButton = 10566;

        public static final int Widget_Support_CoordinatorLayout = 10567;

        /**
         * ZxingTheme (10568) is the last capitalised name. The lower-case names after it, 10569 to
         * 10587, come later because lower-case letters sort after upper-case ones.
         */
        public static final int ZxingTheme = 10568;

        public static final int actionActivity = 10569;

        public static final int custom_dialog2 = 10570;

        public static final int dialog_style = 10571;

        public static final int foodRatingBar = 10572;

        public static final int loading_dialog = 10573;

        public static final int picker_view_scale_anim = 10574;

        public static final int picker_view_slide_anim = 10575;

        public static final int pop_animation = 10576;

        public static final int popupwindow_anim_style = 10577;

        public static final int translucentTheme = 10578;

        public static final int ucrop_ImageViewWidgetIcon = 10579;

        public static final int ucrop_TextViewCropAspectRatio = 10580;

        public static final int ucrop_TextViewWidget = 10581;

        public static final int ucrop_TextViewWidgetText = 10582;

        public static final int ucrop_WrapperIconState = 10583;

        public static final int ucrop_WrapperRotateButton = 10584;

        public static final int video_popup_toast_anim = 10585;

        public static final int video_style_dialog_progress = 10586;

        /**
         * The highest style value, 10587, one below styleable's first value, 10588.
         */
        public static final int video_vertical_progressBar = 10587;
    }
    /**
     * String constants run from 8476 to 8802, each line one more than the line above, so the
     * listing is also the numeric order. Names mix camel case, underscores and trailing digits and
     * are used as they stand.
     */
    public static final class string {
        /**
         * The abc_ entries take 8476 to 8502.
         */
        public static final int abc_action_bar_home_description = 8476;

        public static final int abc_action_bar_up_description = 8477;

        public static final int abc_action_menu_overflow_description = 8478;

        public static final int abc_action_mode_done = 8479;

        public static final int abc_activity_chooser_view_see_all = 8480;

        public static final int abc_activitychooserview_choose_application = 8481;

        public static final int abc_capital_off = 8482;

        public static final int abc_capital_on = 8483;

        public static final int abc_menu_alt_shortcut_label = 8484;

        public static final int abc_menu_ctrl_shortcut_label = 8485;

        public static final int abc_menu_delete_shortcut_label = 8486;

        public static final int abc_menu_enter_shortcut_label = 8487;

        public static final int abc_menu_function_shortcut_label = 8488;

        public static final int abc_menu_meta_shortcut_label = 8489;

        public static final int abc_menu_shift_shortcut_label = 8490;

        public static final int abc_menu_space_shortcut_label = 8491;

        public static final int abc_menu_sym_shortcut_label = 8492;

        public static final int abc_prepend_shortcut_label = 8493;

        public static final int abc_search_hint = 8494;

        public static final int abc_searchview_description_clear = 8495;

        public static final int abc_searchview_description_query = 8496;

        public static final int abc_searchview_description_search = 8497;

        public static final int abc_searchview_description_submit = 8498;

        public static final int abc_searchview_description_voice = 8499;

        public static final int abc_shareactionprovider_share_with = 8500;

        public static final int abc_shareactionprovider_share_with_application = 8501;

        public static final int abc_toolbar_collapse_description = 8502;

        /**
         * aboutWe (8503) follows abc_toolbar_collapse_description (8502) because 'c' sorts before
         * 'o'; order is by character, not by word.
         */
        public static final int aboutWe = 8503;

        public static final int accept = 8504;

        public static final int accept_call = 8505;

        public static final int accepted = 8506;

        public static final int accordingHeat = 8507;

        public static final int accordingTime = 8508;

        public static final int accordingYear = 8509;

        public static final int account = 8510;

        public static final int accountDetail = 8511;

        public static final int accountSafe = 8512;

        public static final int activity = 8513;

        public static final int activityRule = 8514;

        public static final int actualOperationVideo = 8515;

        public static final int add_group_member = 8516;

        public static final int add_no_me = 8517;

        public static final int address = 8518;

        public static final int after_course_exam = 8519;

        /**
         * The 27 agentweb_ entries fill 8520 to 8546.
         */
        public static final int agentweb_camera = 8520;

        public static final int agentweb_cancel = 8521;

        public static final int agentweb_click_open = 8522;

        public static final int agentweb_coming_soon_download = 8523;

        public static final int agentweb_continue = 8524;

        public static final int agentweb_current_downloaded_length = 8525;

        public static final int agentweb_current_downloading_progress = 8526;

        public static final int agentweb_default_page_error = 8527;

        public static final int agentweb_download = 8528;

        public static final int agentweb_download_fail = 8529;

        public static final int agentweb_download_task_has_been_exist = 8530;

        public static final int agentweb_file_chooser = 8531;

        public static final int agentweb_file_download = 8532;

        public static final int agentweb_honeycomblow = 8533;

        public static final int agentweb_leave = 8534;

        public static final int agentweb_leave_app_and_go_other_page = 8535;

        public static final int agentweb_loading = 8536;

        public static final int agentweb_max_file_length_limit = 8537;

        public static final int agentweb_message_show_continue = 8538;

        public static final int agentweb_message_show_ssl_error = 8539;

        public static final int agentweb_message_show_ssl_expired = 8540;

        public static final int agentweb_message_show_ssl_hostname_mismatch = 8541;

        public static final int agentweb_message_show_ssl_not_yet_valid = 8542;

        public static final int agentweb_message_show_ssl_untrusted = 8543;

        public static final int agentweb_tips = 8544;

        public static final int agentweb_title_ssl_error = 8545;

        public static final int agentweb_trickter = 8546;

        public static final int agree_request_online = 8547;

        public static final int agree_request_pk = 8548;

        public static final int aliPay = 8549;

        /**
         * all (8550) precedes allArea (8551), and the camel-case all… names (8551 to 8555) precede
         * all_course (8556) and all_question (8557), since upper-case letters have lower character
         * codes than '_'.
         */
        public static final int all = 8550;

        public static final int allArea = 8551;

        public static final int allComment = 8552;

        public static final int allList = 8553;

        public static final int allReply = 8554;

        public static final int allSpecialSubject = 8555;

        public static final int all_course = 8556;

        public static final int all_question = 8557;

        public static final int alreadyBuy = 8558;

        public static final int alreadyFocus = 8559;

        public static final int alreadyGet = 8560;

        /**
         * Names that differ only by a trailing digit are adjacent: alreadyGet 8560 and alreadyGet2
         * 8561, alreadyHas 8562 and alreadyHas2 8563.
         */
        public static final int alreadyGet2 = 8561;

        public static final int alreadyHas = 8562;

        public static final int alreadyHas2 = 8563;

        public static final int alreadyInvite = 8564;

        public static final int alreadyInviteFriend = 8565;

        public static final int alreadyStudy = 8566;

        public static final int alreadyStudyFriend = 8567;

        public static final int already_continue_sign = 8568;

        public static final int already_study = 8569;

        public static final int analysis = 8570;

        public static final int and_and = 8571;

        public static final int answer_anlyze = 8572;

        public static final int answer_wrong = 8573;

        /**
         * app_name is 8574, and appbar_scrolling_view_behavior follows at 8575 because '_' has a
         * lower character code than 'b'.
         */
        public static final int app_name = 8574;

        public static final int appbar_scrolling_view_behavior = 8575;

        public static final int at_all = 8576;

        public static final int audio = 8577;

        public static final int audio_call = 8578;

        public static final int audio_extra = 8579;

        public static final int audio_permission_error = 8580;

        public static final int auth_code = 8581;

        public static final int auth_code_login = 8582;

        public static final int auto_judge = 8583;

        public static final int averageScore = 8584;

        public static final int back = 8585;

        public static final int backToCourse = 8586;

        public static final int banned = 8587;

        public static final int banner_adapter_null_error = 8588;

        public static final int banner_adapter_use_error = 8589;

        public static final int be_friend = 8590;

        public static final int be_group_manager = 8591;

        public static final int bestLuck = 8592;

        public static final int bind_phone = 8593;

        public static final int birthday = 8594;

        public static final int blacklist = 8595;

        public static final int block = 8596;

        public static final int blockSelect = 8597;

        public static final int bookFinish = 8598;

        public static final int bottom_sheet_behavior = 8599;

        public static final int bottomsheet_action_expand_halfway = 8600;

        public static final int branch_college = 8601;

        public static final int branch_company = 8602;

        public static final int brvah_app_name = 8603;

        public static final int brvah_load_end = 8604;

        public static final int brvah_load_failed = 8605;

        public static final int brvah_loading = 8606;

        public static final int button_call = 8607;

        public static final int button_ok = 8608;

        public static final int buyBlackVip = 8609;

        public static final int buyCoursePersonCount = 8610;

        public static final int buyRights = 8611;

        public static final int buyRightsDes = 8612;

        public static final int calebdarYear = 8613;

        public static final int call_time_out = 8614;

        public static final int canUseMoney = 8615;

        public static final int cancel = 8616;

        public static final int cancle_banned = 8617;

        public static final int cancle_call = 8618;

        public static final int cancle_calling = 8619;

        public static final int cancle_group_call = 8620;

        public static final int cancle_group_manager = 8621;

        /**
         * The cast_ strings fill 8622 to 8673.
         */
        public static final int cast_ad_label = 8622;

        public static final int cast_casting_to_device = 8623;

        public static final int cast_closed_captions = 8624;

        public static final int cast_closed_captions_unavailable = 8625;

        public static final int cast_connecting_to_device = 8626;

        public static final int cast_device_chooser_searching_for_devices = 8627;

        public static final int cast_device_chooser_title = 8628;

        public static final int cast_disconnect = 8629;

        public static final int cast_dynamic_group_name_format = 8630;

        public static final int cast_expanded_controller_ad_image_description = 8631;

        public static final int cast_expanded_controller_ad_in_progress = 8632;

        public static final int cast_expanded_controller_background_image = 8633;

        public static final int cast_expanded_controller_live_head_description = 8634;

        public static final int cast_expanded_controller_live_stream_indicator = 8635;

        public static final int cast_expanded_controller_loading = 8636;

        public static final int cast_expanded_controller_skip_ad_label = 8637;

        public static final int cast_expanded_controller_skip_ad_text = 8638;

        public static final int cast_forward = 8639;

        public static final int cast_forward_10 = 8640;

        public static final int cast_forward_30 = 8641;

        public static final int cast_intro_overlay_button_text = 8642;

        public static final int cast_invalid_stream_duration_text = 8643;

        public static final int cast_invalid_stream_position_text = 8644;

        public static final int cast_live_label = 8645;

        public static final int cast_mute = 8646;

        public static final int cast_notification_connected_message = 8647;

        public static final int cast_notification_connecting_message = 8648;

        public static final int cast_notification_default_channel_name = 8649;

        public static final int cast_notification_disconnect = 8650;

        public static final int cast_pause = 8651;

        public static final int cast_play = 8652;

        public static final int cast_rewind = 8653;

        public static final int cast_rewind_10 = 8654;

        public static final int cast_rewind_30 = 8655;

        public static final int cast_seek_bar = 8656;

        public static final int cast_skip_next = 8657;

        public static final int cast_skip_prev = 8658;

        public static final int cast_stop = 8659;

        public static final int cast_stop_live_stream = 8660;

        public static final int cast_tracks_chooser_dialog_audio = 8661;

        public static final int cast_tracks_chooser_dialog_cancel = 8662;

        public static final int cast_tracks_chooser_dialog_closed_captions = 8663;

        public static final int cast_tracks_chooser_dialog_default_track_name = 8664;

        public static final int cast_tracks_chooser_dialog_none = 8665;

        public static final int cast_tracks_chooser_dialog_ok = 8666;

        public static final int cast_tracks_chooser_dialog_subtitles = 8667;

        public static final int cast_unmute = 8668;

        public static final int cast_wifi_warning_description = 8669;

        public static final int cast_wifi_warning_title = 8670;

        public static final int cast_zero_devices_found = 8671;

        public static final int cast_zero_devices_found_done_button_label = 8672;

        public static final int cast_zero_devices_learn_more_description = 8673;

        public static final int catalog_chapter_order = 8674;

        public static final int catalog_error_text = 8675;

        public static final int catalog_title = 8676;

        public static final int catalogue = 8677;

        public static final int certificate = 8678;

        public static final int changeToAverageRedPacket = 8679;

        public static final int changeToPinRedPacket = 8680;

        public static final int character_counter_content_description = 8681;

        public static final int character_counter_overflowed_content_description = 8682;

        public static final int character_counter_pattern = 8683;

        public static final int chat_roon = 8684;

        public static final int chat_roon_tip = 8685;

        public static final int chat_to_top = 8686;

        public static final int checkVersion = 8687;

        public static final int chip_text = 8688;

        public static final int choicenessProduct = 8689;

        public static final int ci = 8690;

        public static final int claimArea = 8691;

        public static final int classSchedule = 8692;

        public static final int classify = 8693;

        public static final int clearCache = 8694;

        public static final int clear_text_end_icon_content_description = 8695;

        public static final int clickScore = 8696;

        public static final int clickWatchAll = 8697;

        public static final int close_flash = 8698;

        public static final int close_online = 8699;

        public static final int close_silent = 8700;

        public static final int collect = 8701;

        public static final int college_info = 8702;

        public static final int college_introduced = 8703;

        public static final int comment = 8704;

        public static final int commitComment = 8705;

        public static final int commitSuccess = 8706;

        public static final int common_function = 8707;

        /**
         * The common_google_play_services_ strings take 8708 to 8722, between common_function
         * (8707) and common_open_on_phone (8723).
         */
        public static final int common_google_play_services_enable_button = 8708;

        public static final int common_google_play_services_enable_text = 8709;

        public static final int common_google_play_services_enable_title = 8710;

        public static final int common_google_play_services_install_button = 8711;

        public static final int common_google_play_services_install_text = 8712;

        public static final int common_google_play_services_install_title = 8713;

        public static final int common_google_play_services_notification_channel_name = 8714;

        public static final int common_google_play_services_notification_ticker = 8715;

        public static final int common_google_play_services_unknown_issue = 8716;

        public static final int common_google_play_services_unsupported_text = 8717;

        public static final int common_google_play_services_update_button = 8718;

        public static final int common_google_play_services_update_text = 8719;

        public static final int common_google_play_services_update_title = 8720;

        public static final int common_google_play_services_updating_text = 8721;

        public static final int common_google_play_services_wear_update_text = 8722;

        public static final int common_open_on_phone = 8723;

        public static final int common_signin_button_text = 8724;

        public static final int common_signin_button_text_long = 8725;

        public static final int companyFarmAddress = 8726;

        public static final int companyFarmName = 8727;

        public static final int companyInfo = 8728;

        public static final int compare_last_month_up = 8729;

        public static final int completed = 8730;

        public static final int confirm = 8731;

        public static final int confirmPay = 8732;

        public static final int congratulationYouGetRedPacket = 8733;

        public static final int congratulation_finish_test = 8734;

        public static final int contactCustomerService = 8735;

        public static final int contactPhone = 8736;

        public static final int contact_count = 8737;

        public static final int contact_title = 8738;

        public static final int continu_learning = 8739;

        public static final int conversation_title = 8740;

        public static final int copy_action = 8741;

        public static final int correlation_recommended = 8742;

        public static final int costCalculation = 8743;

        public static final int count = 8744;

        public static final int countCertificate = 8745;

        public static final int coupon = 8746;

        public static final int coupon2 = 8747;

        public static final int couponDetail = 8748;

        public static final int course = 8749;

        public static final int courseClassify = 8750;

        public static final int courseContentSetScore = 8751;

        public static final int courseContentSetScore2 = 8752;

        public static final int courseEvaluate = 8753;

        public static final int courseList = 8754;

        public static final int courseRecommended = 8755;

        public static final int course_suggest = 8756;

        public static final int course_type = 8757;

        public static final int create_group = 8758;

        public static final int credit = 8759;

        public static final int cumulative_learning = 8760;

        public static final int currentIsAverageShouQi = 8761;

        public static final int currentIsPinShouQi = 8762;

        public static final int currentRank = 8763;

        public static final int current_change1 = 8764;

        public static final int current_study_info = 8765;

        public static final int custom = 8766;

        public static final int custom_emoji = 8767;

        public static final int custom_msg = 8768;

        public static final int custome = 8769;

        public static final int customerManager = 8770;

        public static final int data = 8771;

        /**
         * The date_ strings span 8772 to 8785. Each unit name is followed by its _short form one
         * higher, for example date_hour 8774 and date_hour_short 8775.
         */
        public static final int date_day = 8772;

        public static final int date_day_short = 8773;

        public static final int date_hour = 8774;

        public static final int date_hour_short = 8775;

        public static final int date_minute = 8776;

        public static final int date_minute_short = 8777;

        public static final int date_month = 8778;

        public static final int date_month_short = 8779;

        public static final int date_second = 8780;

        public static final int date_second_short = 8781;

        public static final int date_tommorow = 8782;

        public static final int date_year = 8783;

        public static final int date_year_short = 8784;

        public static final int date_yesterday = 8785;

        public static final int day = 8786;

        public static final int dealer = 8787;

        public static final int deanRecommend = 8788;

        public static final int default_friend = 8789;

        public static final int default_notification_channel_name = 8790;

        public static final int default_pwd = 8791;

        public static final int delete = 8792;

        public static final int delete_action = 8793;

        public static final int deliveryRecord = 8794;

        public static final int deliveryRemind = 8795;

        public static final int deliveryRemindAdd = 8796;

        public static final int deliveryRemindRecord = 8797;

        public static final int delivery_tool = 8798;

        public static final int deng = 8799;

        public static final int detail = 8800;

        public static final int detail2 = 8801;

        /**
         * The last and highest string value, 8802.
         */
        public static final int device_info = 8802;
    }
    /**
     * Drawable values are hexadecimal literals. The 0 after 0x is an ordinary hex digit, not an
     * octal marker, so 0x0b9c is 2972 in decimal. The 400 entries rise by one per line up to
     * 0x0d2b, which is 3371.
     */
    public static final class drawable {
        public static final int googleg_standard_color_18=0x0b9c;
        public static final int group_black_list=0x0b9d;
        public static final int group_common_list=0x0b9e;
        public static final int group_new_friend=0x0b9f;
        public static final int ic_add_image=0x0ba0;
        public static final int ic_arrow_back=0x0ba1;
        public static final int ic_audiotrack_dark=0x0ba2;
        public static final int ic_audiotrack_light=0x0ba3;
        public static final int ic_back=0x0ba4;
        public static final int ic_branch_select=0x0ba5;
        public static final int ic_branch_unselect=0x0ba6;
        public static final int ic_camera=0x0ba7;
        public static final int ic_cb_unselected=0x0ba8;
        public static final int ic_chapter_lock=0x0ba9;
        public static final int ic_chat_play_icon=0x0baa;
        public static final int ic_checked_checkbox=0x0bab;
        public static final int ic_clock_black_24dp=0x0bac;
        public static final int ic_close=0x0bad;
        public static final int ic_coupon_bg=0x0bae;
        public static final int ic_coupon_detail_bg=0x0baf;
        public static final int ic_course_select=0x0bb0;
        public static final int ic_course_unselect=0x0bb1;
        public static final int ic_cover_shade=0x0bb2;
        public static final int ic_default_image=0x0bb3;
        public static final int ic_default_logo=0x0bb4;
        public static final int ic_dialog_close_dark=0x0bb5;
        public static final int ic_dialog_close_light=0x0bb6;
        public static final int ic_find_select=0x0bb7;
        public static final int ic_find_unselect=0x0bb8;
        public static final int ic_forum_block_select=0x0bb9;
        public static final int ic_forum_block_unselect=0x0bba;
        public static final int ic_forum_index_select=0x0bbb;
        public static final int ic_forum_index_unselect=0x0bbc;
        public static final int ic_forum_question=0x0bbd;
        public static final int ic_forum_rb_bg=0x0bbe;
        /**
         * ic_group_collapse_00 to _15 take 0x0bbf to 0x0bce, so frame n is 0x0bbf + n;
         * ic_group_expand_00 starts right after at 0x0bcf.
         */
        public static final int ic_group_collapse_00=0x0bbf;
        public static final int ic_group_collapse_01=0x0bc0;
        public static final int ic_group_collapse_02=0x0bc1;
        public static final int ic_group_collapse_03=0x0bc2;
        public static final int ic_group_collapse_04=0x0bc3;
        public static final int ic_group_collapse_05=0x0bc4;
        public static final int ic_group_collapse_06=0x0bc5;
        public static final int ic_group_collapse_07=0x0bc6;
        public static final int ic_group_collapse_08=0x0bc7;
        public static final int ic_group_collapse_09=0x0bc8;
        public static final int ic_group_collapse_10=0x0bc9;
        public static final int ic_group_collapse_11=0x0bca;
        public static final int ic_group_collapse_12=0x0bcb;
        public static final int ic_group_collapse_13=0x0bcc;
        public static final int ic_group_collapse_14=0x0bcd;
        public static final int ic_group_collapse_15=0x0bce;
        /**
         * ic_group_expand_n is 0x0bcf + n, ending at 0x0bde for n = 15.
         */
        public static final int ic_group_expand_00=0x0bcf;
        public static final int ic_group_expand_01=0x0bd0;
        public static final int ic_group_expand_02=0x0bd1;
        public static final int ic_group_expand_03=0x0bd2;
        public static final int ic_group_expand_04=0x0bd3;
        public static final int ic_group_expand_05=0x0bd4;
        public static final int ic_group_expand_06=0x0bd5;
        public static final int ic_group_expand_07=0x0bd6;
        public static final int ic_group_expand_08=0x0bd7;
        public static final int ic_group_expand_09=0x0bd8;
        public static final int ic_group_expand_10=0x0bd9;
        public static final int ic_group_expand_11=0x0bda;
        public static final int ic_group_expand_12=0x0bdb;
        public static final int ic_group_expand_13=0x0bdc;
        public static final int ic_group_expand_14=0x0bdd;
        public static final int ic_group_expand_15=0x0bde;
        public static final int ic_half_star=0x0bdf;
        public static final int ic_has_audio=0x0be0;
        public static final int ic_input_face_normal=0x0be1;
        public static final int ic_input_face_pressed=0x0be2;
        public static final int ic_input_keyboard_normal=0x0be3;
        public static final int ic_input_keyboard_pressed=0x0be4;
        public static final int ic_input_more_normal=0x0be5;
        public static final int ic_input_more_pressed=0x0be6;
        public static final int ic_input_voice_normal=0x0be7;
        public static final int ic_input_voice_pressed=0x0be8;
        public static final int ic_item_delete=0x0be9;
        public static final int ic_keyboard_arrow_left_white_36dp=0x0bea;
        public static final int ic_keyboard_black_24dp=0x0beb;
        public static final int ic_logo_coupon=0x0bec;
        public static final int ic_mark_win=0x0bed;
        public static final int ic_media_pause_dark=0x0bee;
        public static final int ic_media_pause_light=0x0bef;
        public static final int ic_media_play_dark=0x0bf0;
        public static final int ic_media_play_light=0x0bf1;
        public static final int ic_media_stop_dark=0x0bf2;
        public static final int ic_media_stop_light=0x0bf3;
        public static final int ic_mine_select=0x0bf4;
        public static final int ic_mine_unselect=0x0bf5;
        public static final int ic_more_camera=0x0bf6;
        public static final int ic_more_file=0x0bf7;
        public static final int ic_more_group_live=0x0bf8;
        public static final int ic_more_picture=0x0bf9;
        public static final int ic_more_video=0x0bfa;
        /**
         * The ic_mr_button_connected_ frames alternate dark and light, so frame n has dark id
         * 0x0bfb + 2n and light id one higher; n = 30 gives 0x0c37 and 0x0c38.
         */
        public static final int ic_mr_button_connected_00_dark=0x0bfb;
        public static final int ic_mr_button_connected_00_light=0x0bfc;
        public static final int ic_mr_button_connected_01_dark=0x0bfd;
        public static final int ic_mr_button_connected_01_light=0x0bfe;
        public static final int ic_mr_button_connected_02_dark=0x0bff;
        public static final int ic_mr_button_connected_02_light=0x0c00;
        public static final int ic_mr_button_connected_03_dark=0x0c01;
        public static final int ic_mr_button_connected_03_light=0x0c02;
        public static final int ic_mr_button_connected_04_dark=0x0c03;
        public static final int ic_mr_button_connected_04_light=0x0c04;
        public static final int ic_mr_button_connected_05_dark=0x0c05;
        public static final int ic_mr_button_connected_05_light=0x0c06;
        public static final int ic_mr_button_connected_06_dark=0x0c07;
        public static final int ic_mr_button_connected_06_light=0x0c08;
        public static final int ic_mr_button_connected_07_dark=0x0c09;
        public static final int ic_mr_button_connected_07_light=0x0c0a;
        public static final int ic_mr_button_connected_08_dark=0x0c0b;
        public static final int ic_mr_button_connected_08_light=0x0c0c;
        public static final int ic_mr_button_connected_09_dark=0x0c0d;
        public static final int ic_mr_button_connected_09_light=0x0c0e;
        public static final int ic_mr_button_connected_10_dark=0x0c0f;
        public static final int ic_mr_button_connected_10_light=0x0c10;
        public static final int ic_mr_button_connected_11_dark=0x0c11;
        public static final int ic_mr_button_connected_11_light=0x0c12;
        public static final int ic_mr_button_connected_12_dark=0x0c13;
        public static final int ic_mr_button_connected_12_light=0x0c14;
        public static final int ic_mr_button_connected_13_dark=0x0c15;
        public static final int ic_mr_button_connected_13_light=0x0c16;
        public static final int ic_mr_button_connected_14_dark=0x0c17;
        public static final int ic_mr_button_connected_14_light=0x0c18;
        public static final int ic_mr_button_connected_15_dark=0x0c19;
        public static final int ic_mr_button_connected_15_light=0x0c1a;
        public static final int ic_mr_button_connected_16_dark=0x0c1b;
        public static final int ic_mr_button_connected_16_light=0x0c1c;
        public static final int ic_mr_button_connected_17_dark=0x0c1d;
        public static final int ic_mr_button_connected_17_light=0x0c1e;
        public static final int ic_mr_button_connected_18_dark=0x0c1f;
        public static final int ic_mr_button_connected_18_light=0x0c20;
        public static final int ic_mr_button_connected_19_dark=0x0c21;
        public static final int ic_mr_button_connected_19_light=0x0c22;
        public static final int ic_mr_button_connected_20_dark=0x0c23;
        public static final int ic_mr_button_connected_20_light=0x0c24;
        public static final int ic_mr_button_connected_21_dark=0x0c25;
        public static final int ic_mr_button_connected_21_light=0x0c26;
        public static final int ic_mr_button_connected_22_dark=0x0c27;
        public static final int ic_mr_button_connected_22_light=0x0c28;
        public static final int ic_mr_button_connected_23_dark=0x0c29;
        public static final int ic_mr_button_connected_23_light=0x0c2a;
        public static final int ic_mr_button_connected_24_dark=0x0c2b;
        public static final int ic_mr_button_connected_24_light=0x0c2c;
        public static final int ic_mr_button_connected_25_dark=0x0c2d;
        public static final int ic_mr_button_connected_25_light=0x0c2e;
        public static final int ic_mr_button_connected_26_dark=0x0c2f;
        public static final int ic_mr_button_connected_26_light=0x0c30;
        public static final int ic_mr_button_connected_27_dark=0x0c31;
        public static final int ic_mr_button_connected_27_light=0x0c32;
        public static final int ic_mr_button_connected_28_dark=0x0c33;
        public static final int ic_mr_button_connected_28_light=0x0c34;
        public static final int ic_mr_button_connected_29_dark=0x0c35;
        public static final int ic_mr_button_connected_29_light=0x0c36;
        public static final int ic_mr_button_connected_30_dark=0x0c37;
        public static final int ic_mr_button_connected_30_light=0x0c38;
        /**
         * The connecting frames use the same spacing from 0x0c39: frame n is dark at 0x0c39 + 2n
         * and light one higher, ending at 0x0c75 and 0x0c76 for n = 30.
         */
        public static final int ic_mr_button_connecting_00_dark=0x0c39;
        public static final int ic_mr_button_connecting_00_light=0x0c3a;
        public static final int ic_mr_button_connecting_01_dark=0x0c3b;
        public static final int ic_mr_button_connecting_01_light=0x0c3c;
        public static final int ic_mr_button_connecting_02_dark=0x0c3d;
        public static final int ic_mr_button_connecting_02_light=0x0c3e;
        public static final int ic_mr_button_connecting_03_dark=0x0c3f;
        public static final int ic_mr_button_connecting_03_light=0x0c40;
        public static final int ic_mr_button_connecting_04_dark=0x0c41;
        public static final int ic_mr_button_connecting_04_light=0x0c42;
        public static final int ic_mr_button_connecting_05_dark=0x0c43;
        public static final int ic_mr_button_connecting_05_light=0x0c44;
        public static final int ic_mr_button_connecting_06_dark=0x0c45;
        public static final int ic_mr_button_connecting_06_light=0x0c46;
        public static final int ic_mr_button_connecting_07_dark=0x0c47;
        public static final int ic_mr_button_connecting_07_light=0x0c48;
        public static final int ic_mr_button_connecting_08_dark=0x0c49;
        public static final int ic_mr_button_connecting_08_light=0x0c4a;
        public static final int ic_mr_button_connecting_09_dark=0x0c4b;
        public static final int ic_mr_button_connecting_09_light=0x0c4c;
        public static final int ic_mr_button_connecting_10_dark=0x0c4d;
        public static final int ic_mr_button_connecting_10_light=0x0c4e;
        public static final int ic_mr_button_connecting_11_dark=0x0c4f;
        public static final int ic_mr_button_connecting_11_light=0x0c50;
        public static final int ic_mr_button_connecting_12_dark=0x0c51;
        public static final int ic_mr_button_connecting_12_light=0x0c52;
        public static final int ic_mr_button_connecting_13_dark=0x0c53;
        public static final int ic_mr_button_connecting_13_light=0x0c54;
        public static final int ic_mr_button_connecting_14_dark=0x0c55;
        public static final int ic_mr_button_connecting_14_light=0x0c56;
        public static final int ic_mr_button_connecting_15_dark=0x0c57;
        public static final int ic_mr_button_connecting_15_light=0x0c58;
        public static final int ic_mr_button_connecting_16_dark=0x0c59;
        public static final int ic_mr_button_connecting_16_light=0x0c5a;
        public static final int ic_mr_button_connecting_17_dark=0x0c5b;
        public static final int ic_mr_button_connecting_17_light=0x0c5c;
        public static final int ic_mr_button_connecting_18_dark=0x0c5d;
        public static final int ic_mr_button_connecting_18_light=0x0c5e;
        public static final int ic_mr_button_connecting_19_dark=0x0c5f;
        public static final int ic_mr_button_connecting_19_light=0x0c60;
        public static final int ic_mr_button_connecting_20_dark=0x0c61;
        public static final int ic_mr_button_connecting_20_light=0x0c62;
        public static final int ic_mr_button_connecting_21_dark=0x0c63;
        public static final int ic_mr_button_connecting_21_light=0x0c64;
        public static final int ic_mr_button_connecting_22_dark=0x0c65;
        public static final int ic_mr_button_connecting_22_light=0x0c66;
        public static final int ic_mr_button_connecting_23_dark=0x0c67;
        public static final int ic_mr_button_connecting_23_light=0x0c68;
        public static final int ic_mr_button_connecting_24_dark=0x0c69;
        public static final int ic_mr_button_connecting_24_light=0x0c6a;
        public static final int ic_mr_button_connecting_25_dark=0x0c6b;
        public static final int ic_mr_button_connecting_25_light=0x0c6c;
        public static final int ic_mr_button_connecting_26_dark=0x0c6d;
        public static final int ic_mr_button_connecting_26_light=0x0c6e;
        public static final int ic_mr_button_connecting_27_dark=0x0c6f;
        public static final int ic_mr_button_connecting_27_light=0x0c70;
        public static final int ic_mr_button_connecting_28_dark=0x0c71;
        public static final int ic_mr_button_connecting_28_light=0x0c72;
        public static final int ic_mr_button_connecting_29_dark=0x0c73;
        public static final int ic_mr_button_connecting_29_light=0x0c74;
        public static final int ic_mr_button_connecting_30_dark=0x0c75;
        public static final int ic_mr_button_connecting_30_light=0x0c76;
        /**
         * The disabled, disconnected and grey button drawables take 0x0c77 to 0x0c7b.
         */
        public static final int ic_mr_button_disabled_dark=0x0c77;
        public static final int ic_mr_button_disabled_light=0x0c78;
        public static final int ic_mr_button_disconnected_dark=0x0c79;
        public static final int ic_mr_button_disconnected_light=0x0c7a;
        public static final int ic_mr_button_grey=0x0c7b;
        public static final int ic_mtrl_checked_circle=0x0c7c;
        public static final int ic_mtrl_chip_checked_black=0x0c7d;
        public static final int ic_mtrl_chip_checked_circle=0x0c7e;
        public static final int ic_mtrl_chip_close_circle=0x0c7f;
        public static final int ic_no_discount_coupon=0x0c80;
        public static final int ic_open=0x0c81;
        public static final int ic_out_of_date_logo=0x0c82;
        public static final int ic_personal_member=0x0c83;
        public static final int ic_photo=0x0c84;
        public static final int ic_ptt_logo2=0x0c85;
        public static final int ic_quiz_select=0x0c86;
        public static final int ic_quiz_unselect=0x0c87;
        public static final int ic_search_logo=0x0c88;
        public static final int ic_select_rating=0x0c89;
        public static final int ic_select_red=0x0c8a;
        public static final int ic_share_black_24dp=0x0c8b;
        public static final int ic_shop_classify_select=0x0c8c;
        public static final int ic_shop_classify_unselect=0x0c8d;
        public static final int ic_shop_index_select=0x0c8e;
        public static final int ic_shop_index_unselect=0x0c8f;
        public static final int ic_shop_mine_select=0x0c90;
        public static final int ic_shop_mine_unselect=0x0c91;
        public static final int ic_shoping_car_select=0x0c92;
        public static final int ic_shoping_car_unselect=0x0c93;
        public static final int ic_sign_icon=0x0c94;
        public static final int ic_stop_dlan=0x0c95;
        public static final int ic_subject_checked=0x0c96;
        public static final int ic_subject_unchecked=0x0c97;
        public static final int ic_unchecked_checkbox=0x0c98;
        public static final int ic_unselect_rating=0x0c99;
        public static final int ic_used_coupon_logo=0x0c9a;
        public static final int ic_vector_check=0x0c9b;
        public static final int ic_vector_delete=0x0c9c;
        public static final int ic_vol_mute=0x0c9d;
        public static final int ic_vol_type_speaker_dark=0x0c9e;
        public static final int ic_vol_type_speaker_group_dark=0x0c9f;
        public static final int ic_vol_type_speaker_group_light=0x0ca0;
        public static final int ic_vol_type_speaker_light=0x0ca1;
        public static final int ic_vol_type_tv_dark=0x0ca2;
        public static final int ic_vol_type_tv_light=0x0ca3;
        public static final int ic_vol_unmute=0x0ca4;
        /**
         * ic_volume_1 to ic_volume_8 take 0x0ca5 to 0x0cac, so level k is 0x0ca4 + k; 0x0ca4
         * itself is ic_vol_unmute.
         */
        public static final int ic_volume_1=0x0ca5;
        public static final int ic_volume_2=0x0ca6;
        public static final int ic_volume_3=0x0ca7;
        public static final int ic_volume_4=0x0ca8;
        public static final int ic_volume_5=0x0ca9;
        public static final int ic_volume_6=0x0caa;
        public static final int ic_volume_7=0x0cab;
        public static final int ic_volume_8=0x0cac;
        public static final int ic_volume_dialog_bg=0x0cad;
        public static final int ic_volume_dialog_cancel=0x0cae;
        public static final int ic_volume_dialog_length_short=0x0caf;
        public static final int img_faild=0x0cb0;
        public static final int img_success=0x0cb1;
        public static final int indicator_point_nomal=0x0cb2;
        public static final int indicator_point_select=0x0cb3;
        public static final int jverification_demo_o_qqx=0x0cb4;
        public static final int jverification_demo_o_wechat=0x0cb5;
        public static final int jverification_demo_o_weibo=0x0cb6;
        public static final int jverification_demo_shape_dailog_login_bg=0x0cb7;
        public static final int jverification_demo_shape_dailog_login_bt_no=0x0cb8;
        public static final int jverification_demo_shape_dailog_login_bt_yes=0x0cb9;
        public static final int layer_black_tab_indicator=0x0cba;
        public static final int layer_blue_tab_indicator=0x0cbb;
        public static final int layer_green_tab_indicator=0x0cbc;
        public static final int layer_list_read_seek_bar_bg=0x0cbd;
        public static final int layer_star=0x0cbe;
        public static final int layer_tab_indicator=0x0cbf;
        public static final int layer_tab_indicator_study_course=0x0cc0;
        public static final int live_ic_group_live=0x0cc1;
        public static final int lock=0x0cc2;
        public static final int main_btn=0x0cc3;
        public static final int main_btn_pressed=0x0cc4;
        public static final int material_cursor_drawable=0x0cc5;
        public static final int material_ic_calendar_black_24dp=0x0cc6;
        public static final int material_ic_clear_black_24dp=0x0cc7;
        public static final int material_ic_edit_black_24dp=0x0cc8;
        public static final int material_ic_keyboard_arrow_left_black_24dp=0x0cc9;
        public static final int material_ic_keyboard_arrow_next_black_24dp=0x0cca;
        public static final int material_ic_keyboard_arrow_previous_black_24dp=0x0ccb;
        public static final int material_ic_keyboard_arrow_right_black_24dp=0x0ccc;
        public static final int material_ic_menu_arrow_down_black_24dp=0x0ccd;
        public static final int material_ic_menu_arrow_up_black_24dp=0x0cce;
        /**
         * The media3_icon_ drawables fill 0x0ccf to 0x0d18 in name order.
         */
        public static final int media3_icon_album=0x0ccf;
        public static final int media3_icon_artist=0x0cd0;
        public static final int media3_icon_block=0x0cd1;
        public static final int media3_icon_bookmark_filled=0x0cd2;
        public static final int media3_icon_bookmark_unfilled=0x0cd3;
        public static final int media3_icon_check_circle_filled=0x0cd4;
        public static final int media3_icon_check_circle_unfilled=0x0cd5;
        public static final int media3_icon_circular_play=0x0cd6;
        public static final int media3_icon_closed_captions=0x0cd7;
        public static final int media3_icon_closed_captions_off=0x0cd8;
        public static final int media3_icon_fast_forward=0x0cd9;
        public static final int media3_icon_feed=0x0cda;
        public static final int media3_icon_flag_filled=0x0cdb;
        public static final int media3_icon_flag_unfilled=0x0cdc;
        public static final int media3_icon_heart_filled=0x0cdd;
        public static final int media3_icon_heart_unfilled=0x0cde;
        public static final int media3_icon_minus=0x0cdf;
        public static final int media3_icon_minus_circle_filled=0x0ce0;
        public static final int media3_icon_minus_circle_unfilled=0x0ce1;
        public static final int media3_icon_next=0x0ce2;
        public static final int media3_icon_pause=0x0ce3;
        public static final int media3_icon_play=0x0ce4;
        public static final int media3_icon_playback_speed=0x0ce5;
        /**
         * The seven playback-speed icons, 0x0ce6 to 0x0cec, are ordered by the digits in their
         * names, from 0_5 up to 2_0.
         */
        public static final int media3_icon_playback_speed_0_5=0x0ce6;
        public static final int media3_icon_playback_speed_0_8=0x0ce7;
        public static final int media3_icon_playback_speed_1_0=0x0ce8;
        public static final int media3_icon_playback_speed_1_2=0x0ce9;
        public static final int media3_icon_playback_speed_1_5=0x0cea;
        public static final int media3_icon_playback_speed_1_8=0x0ceb;
        public static final int media3_icon_playback_speed_2_0=0x0cec;
        public static final int media3_icon_playlist_add=0x0ced;
        public static final int media3_icon_playlist_remove=0x0cee;
        public static final int media3_icon_plus=0x0cef;
        public static final int media3_icon_plus_circle_filled=0x0cf0;
        public static final int media3_icon_plus_circle_unfilled=0x0cf1;
        public static final int media3_icon_previous=0x0cf2;
        public static final int media3_icon_quality=0x0cf3;
        public static final int media3_icon_queue_add=0x0cf4;
        public static final int media3_icon_queue_next=0x0cf5;
        public static final int media3_icon_queue_remove=0x0cf6;
        public static final int media3_icon_radio=0x0cf7;
        public static final int media3_icon_repeat_all=0x0cf8;
        public static final int media3_icon_repeat_off=0x0cf9;
        public static final int media3_icon_repeat_one=0x0cfa;
        public static final int media3_icon_rewind=0x0cfb;
        public static final int media3_icon_settings=0x0cfc;
        public static final int media3_icon_share=0x0cfd;
        public static final int media3_icon_shuffle_off=0x0cfe;
        public static final int media3_icon_shuffle_on=0x0cff;
        public static final int media3_icon_shuffle_star=0x0d00;
        public static final int media3_icon_signal=0x0d01;
        public static final int media3_icon_skip_back=0x0d02;
        /**
         * skip_back_10, _15 and _30 (0x0d03 to 0x0d05) come before skip_back_5 at 0x0d06, because
         * names compare character by character and '1' and '3' sort before '5'; the skip_forward_
         * icons repeat this pattern.
         */
        public static final int media3_icon_skip_back_10=0x0d03;
        public static final int media3_icon_skip_back_15=0x0d04;
        public static final int media3_icon_skip_back_30=0x0d05;
        public static final int media3_icon_skip_back_5=0x0d06;
        public static final int media3_icon_skip_forward=0x0d07;
        public static final int media3_icon_skip_forward_10=0x0d08;
        public static final int media3_icon_skip_forward_15=0x0d09;
        public static final int media3_icon_skip_forward_30=0x0d0a;
        public static final int media3_icon_skip_forward_5=0x0d0b;
        public static final int media3_icon_star_filled=0x0d0c;
        public static final int media3_icon_star_unfilled=0x0d0d;
        public static final int media3_icon_stop=0x0d0e;
        public static final int media3_icon_subtitles=0x0d0f;
        public static final int media3_icon_subtitles_off=0x0d10;
        public static final int media3_icon_sync=0x0d11;
        public static final int media3_icon_thumb_down_filled=0x0d12;
        public static final int media3_icon_thumb_down_unfilled=0x0d13;
        public static final int media3_icon_thumb_up_filled=0x0d14;
        public static final int media3_icon_thumb_up_unfilled=0x0d15;
        public static final int media3_icon_volume_down=0x0d16;
        public static final int media3_icon_volume_off=0x0d17;
        public static final int media3_icon_volume_up=0x0d18;
        public static final int media3_notification_small_icon=0x0d19;
        public static final int media_session_service_notification_ic_music_note=0x0d1a;
        public static final int message_send_border=0x0d1b;
        public static final int message_send_fail=0x0d1c;
        /**
         * The mr_button_ drawables 0x0d1d to 0x0d24 give dark and light forms for connected,
         * connecting and the base button, with a static form after each base one.
         */
        public static final int mr_button_connected_dark=0x0d1d;
        public static final int mr_button_connected_light=0x0d1e;
        public static final int mr_button_connecting_dark=0x0d1f;
        public static final int mr_button_connecting_light=0x0d20;
        public static final int mr_button_dark=0x0d21;
        public static final int mr_button_dark_static=0x0d22;
        public static final int mr_button_light=0x0d23;
        public static final int mr_button_light_static=0x0d24;
        public static final int mr_cast_checkbox=0x0d25;
        public static final int mr_cast_group_seekbar_track=0x0d26;
        public static final int mr_cast_mute_button=0x0d27;
        public static final int mr_cast_route_seekbar_track=0x0d28;
        public static final int mr_cast_stop=0x0d29;
        public static final int mr_cast_thumb=0x0d2a;
        /**
         * The last drawable value, 0x0d2b (3371).
         */
        public static final int mr_dialog_close_dark=0x0d2b;
    }
    /**
     * Attribute constants run from 478 to 1356, each line one more than the line above, so a value
     * can be found from its position. They cannot replace styleable values with the same suffix:
     * attr.dayInvalidStyle is 478, while MaterialCalendar_dayInvalidStyle is 11934.
     */
    public static final class attr {
        public static final int dayInvalidStyle = 478;
        public static final int daySelectedStyle = 479;
        public static final int dayStyle = 480;
        public static final int dayTodayStyle = 481;
        public static final int defaultDuration = 482;
        public static final int defaultQueryHint = 483;
        public static final int defaultState = 484;
        public static final int default_artwork = 485;
        public static final int default_image = 486;
        public static final int deltaPolarAngle = 487;
        public static final int deltaPolarRadius = 488;
        public static final int deriveConstraintsFrom = 489;
        public static final int dialogCornerRadius = 490;
        public static final int dialogPreferredPadding = 491;
        public static final int dialogTheme = 492;
        public static final int displayOptions = 493;
        public static final int divideLineColor = 494;
        public static final int divideLineWidth = 495;
        public static final int divider = 496;
        public static final int dividerHorizontal = 497;
        public static final int dividerPadding = 498;
        public static final int dividerVertical = 499;
        public static final int download_bg_line_color = 500;
        public static final int download_bg_line_width = 501;
        public static final int download_line_color = 502;
        public static final int download_line_width = 503;
        public static final int download_text_color = 504;
        public static final int download_text_size = 505;
        public static final int dragDirection = 506;
        public static final int dragScale = 507;
        public static final int dragThreshold = 508;
        public static final int drawPath = 509;
        public static final int drawSelectorOnTop = 510;
        public static final int drawableBottomCompat = 511;
        public static final int drawableEndCompat = 512;
        public static final int drawableLeftCompat = 513;
        public static final int drawableRightCompat = 514;
        public static final int drawableSize = 515;
        public static final int drawableStartCompat = 516;
        public static final int drawableTint = 517;
        public static final int drawableTintMode = 518;
        public static final int drawableTopCompat = 519;
        public static final int drawerArrowStyle = 520;
        public static final int dropDownListViewStyle = 521;
        public static final int dropdownListPreferredItemHeight = 522;
        /**
         * duration (523) is followed by duration_max (524), the suffix that
         * JCameraView_duration_max uses at 11675.
         */
        public static final int duration = 523;
        public static final int duration_max = 524;
        public static final int editTextBackground = 525;
        public static final int editTextColor = 526;
        public static final int editTextStyle = 527;
        /**
         * elevation (528) shares its name with several styleable entries, including
         * ActionBar_elevation 10600, AppBarLayout_elevation 10650, BottomAppBar_elevation 10860
         * and NavigationView_elevation 12088, each a different number.
         */
        public static final int elevation = 528;
        public static final int elevationOverlayColor = 529;
        public static final int elevationOverlayEnabled = 530;
        public static final int endIconCheckable = 531;
        public static final int endIconContentDescription = 532;
        public static final int endIconDrawable = 533;
        public static final int endIconMode = 534;
        public static final int endIconTint = 535;
        public static final int endIconTintMode = 536;
        public static final int enforceMaterialTheme = 537;
        public static final int enforceTextAppearance = 538;
        public static final int ensureMinTouchTargetSize = 539;
        public static final int errorContentDescription = 540;
        public static final int errorEnabled = 541;
        public static final int errorIconDrawable = 542;
        public static final int errorIconTint = 543;
        public static final int errorIconTintMode = 544;
        public static final int errorTextAppearance = 545;
        public static final int errorTextColor = 546;
        public static final int expandActivityOverflowButtonDrawable = 547;
        public static final int expanded = 548;
        public static final int expandedHintEnabled = 549;
        public static final int expandedTitleGravity = 550;
        public static final int expandedTitleMargin = 551;
        public static final int expandedTitleMarginBottom = 552;
        public static final int expandedTitleMarginEnd = 553;
        public static final int expandedTitleMarginStart = 554;
        public static final int expandedTitleMarginTop = 555;
        public static final int expandedTitleTextAppearance = 556;
        public static final int extendMotionSpec = 557;
        public static final int extendedFloatingActionButtonStyle = 558;
        public static final int externalRouteEnabledDrawable = 559;
        public static final int externalRouteEnabledDrawableStatic = 560;
        public static final int fabAlignmentMode = 561;
        public static final int fabAnimationMode = 562;
        public static final int fabCradleMargin = 563;
        public static final int fabCradleRoundedCornerRadius = 564;
        public static final int fabCradleVerticalOffset = 565;
        public static final int fabCustomSize = 566;
        public static final int fabSize = 567;
        public static final int fastScrollEnabled = 568;
        public static final int fastScrollHorizontalThumbDrawable = 569;
        public static final int fastScrollHorizontalTrackDrawable = 570;
        public static final int fastScrollVerticalThumbDrawable = 571;
        public static final int fastScrollVerticalTrackDrawable = 572;
        public static final int fastforward_icon = 573;
        public static final int firstBaselineToTopHeight = 574;
        public static final int floatingActionButtonStyle = 575;
        /**
         * The flow_ entries 576 to 594 correspond to the ConstraintLayout_Layout_flow_ entries
         * 11220 to 11237, except flow_padding (589), which has no match in that group.
         */
        public static final int flow_firstHorizontalBias = 576;
        public static final int flow_firstHorizontalStyle = 577;
        public static final int flow_firstVerticalBias = 578;
        public static final int flow_firstVerticalStyle = 579;
        public static final int flow_horizontalAlign = 580;
        public static final int flow_horizontalBias = 581;
        public static final int flow_horizontalGap = 582;
        public static final int flow_horizontalStyle = 583;
        public static final int flow_lastHorizontalBias = 584;
        public static final int flow_lastHorizontalStyle = 585;
        public static final int flow_lastVerticalBias = 586;
        public static final int flow_lastVerticalStyle = 587;
        public static final int flow_maxElementsWrap = 588;
        public static final int flow_padding = 589;
        public static final int flow_verticalAlign = 590;
        public static final int flow_verticalBias = 591;
        public static final int flow_verticalGap = 592;
        public static final int flow_verticalStyle = 593;
        public static final int flow_wrapMode = 594;
        public static final int focus_error = 595;
        public static final int focus_focusing = 596;
        public static final int focus_success = 597;
        public static final int focusedColor = 598;
        /**
         * font (599), fontFamily (600) and the fontProvider entries (601 to 607) keep the order
         * that FontFamily_ uses.
         */
        public static final int font = 599;
        public static final int fontFamily = 600;
        public static final int fontProviderAuthority = 601;
        public static final int fontProviderCerts = 602;
        public static final int fontProviderFetchStrategy = 603;
        public static final int fontProviderFetchTimeout = 604;
        public static final int fontProviderPackage = 605;
        public static final int fontProviderQuery = 606;
        public static final int fontProviderSystemFontFamily = 607;
        public static final int fontStyle = 608;
        public static final int fontVariationSettings = 609;
        public static final int fontWeight = 610;
        public static final int foregroundInsidePadding = 611;
        public static final int framePosition = 612;
        public static final int fullscreen_enter_icon = 613;
        public static final int fullscreen_exit_icon = 614;
        public static final int gapBetweenBars = 615;
        public static final int gestureInsetBottomIgnored = 616;
        public static final int goIcon = 617;
        public static final int guidelineUseRtl = 618;
        public static final int haloColor = 619;
        public static final int haloRadius = 620;
        public static final int headerLayout = 621;
        public static final int height = 622;
        public static final int helperText = 623;
        public static final int helperTextEnabled = 624;
        public static final int helperTextTextAppearance = 625;
        public static final int helperTextTextColor = 626;
        public static final int hideAnimationBehavior = 627;
        public static final int hideMotionSpec = 628;
        public static final int hideOnContentScroll = 629;
        public static final int hideOnScroll = 630;
        public static final int hide_during_ads = 631;
        public static final int hide_on_touch = 632;
        public static final int hintAnimationEnabled = 633;
        public static final int hintEnabled = 634;
        public static final int hintTextAppearance = 635;
        public static final int hintTextColor = 636;
        public static final int homeAsUpIndicator = 637;
        public static final int homeLayout = 638;
        public static final int horizontalOffset = 639;
        public static final int hoveredFocusedTranslationZ = 640;
        /**
         * The icon names from icon (641) to iconTintMode (652) serve several groups; iconSize at
         * 648 is shared by name with JCameraView_ and MaterialButton_.
         */
        public static final int icon = 641;
        public static final int iconEndPadding = 642;
        public static final int iconGravity = 643;
        public static final int iconLeft = 644;
        public static final int iconMargin = 645;
        public static final int iconPadding = 646;
        public static final int iconRight = 647;
        public static final int iconSize = 648;
        public static final int iconSrc = 649;
        public static final int iconStartPadding = 650;
        public static final int iconTint = 651;
        public static final int iconTintMode = 652;
        public static final int iconifiedByDefault = 653;
        public static final int ifTagNotSet = 654;
        public static final int ifTagSet = 655;
        public static final int imageAspectRatio = 656;
        public static final int imageAspectRatioAdjust = 657;
        public static final int imageButtonStyle = 658;
        public static final int imagePanX = 659;
        public static final int imagePanY = 660;
        public static final int imageRotate = 661;
        public static final int imageZoom = 662;
        public static final int image_display_mode = 663;
        public static final int image_radius = 664;
        public static final int implementationMode = 665;
        public static final int indeterminateAnimationType = 666;
        public static final int indeterminateProgressStyle = 667;
        public static final int indexBarPressBackground = 668;
        public static final int indexBarTextSize = 669;
        public static final int indicatorColor = 670;
        public static final int indicatorDirectionCircular = 671;
        public static final int indicatorDirectionLinear = 672;
        public static final int indicatorInset = 673;
        public static final int indicatorSize = 674;
        public static final int initialActivityCount = 675;
        public static final int inputType = 676;
        public static final int insetForeground = 677;
        public static final int isBottom = 678;
        public static final int isLightTheme = 679;
        public static final int isMaterialTheme = 680;
        public static final int isSwitch = 681;
        /**
         * item_checkCircle_backgroundColor (682), item_checkCircle_borderColor (683) and
         * item_placeholder (684) precede itemBackground (685) in both the listing and the numbers.
         */
        public static final int item_checkCircle_backgroundColor = 682;
        public static final int item_checkCircle_borderColor = 683;
        public static final int item_placeholder = 684;
        public static final int itemBackground = 685;
        public static final int itemFillColor = 686;
        public static final int itemHorizontalPadding = 687;
        public static final int itemHorizontalTranslationEnabled = 688;
        public static final int itemIconPadding = 689;
        public static final int itemIconSize = 690;
        public static final int itemIconTint = 691;
        public static final int itemMaxLines = 692;
        public static final int itemPadding = 693;
        public static final int itemRippleColor = 694;
        public static final int itemShapeAppearance = 695;
        public static final int itemShapeAppearanceOverlay = 696;
        public static final int itemShapeFillColor = 697;
        public static final int itemShapeInsetBottom = 698;
        public static final int itemShapeInsetEnd = 699;
        public static final int itemShapeInsetStart = 700;
        public static final int itemShapeInsetTop = 701;
        public static final int itemSpacing = 702;
        public static final int itemStrokeColor = 703;
        public static final int itemStrokeWidth = 704;
        public static final int itemTextAppearance = 705;
        public static final int itemTextAppearanceActive = 706;
        public static final int itemTextAppearanceInactive = 707;
        public static final int itemTextColor = 708;
        public static final int keep_content_on_player_reset = 709;
        public static final int keyPositionType = 710;
        public static final int keyboardIcon = 711;
        public static final int keylines = 712;
        public static final int labelBehavior = 713;
        public static final int labelStyle = 714;
        public static final int labelVisibilityMode = 715;
        public static final int lastBaselineToBottomHeight = 716;
        /**
         * layout (717) starts a run of layout-related names that ends at
         * layout_wrapBehaviorInParent (788).
         */
        public static final int layout = 717;
        public static final int layoutDescription = 718;
        public static final int layoutDuringTransition = 719;
        public static final int layoutManager = 720;
        public static final int layout_anchor = 721;
        public static final int layout_anchorGravity = 722;
        public static final int layout_behavior = 723;
        public static final int layout_collapseMode = 724;
        public static final int layout_collapseParallaxMultiplier = 725;
        public static final int layout_constrainedHeight = 726;
        public static final int layout_constrainedWidth = 727;
        public static final int layout_constraintBaseline_creator = 728;
        public static final int layout_constraintBaseline_toBaselineOf = 729;
        public static final int layout_constraintBaseline_toBottomOf = 730;
        public static final int layout_constraintBaseline_toTopOf = 731;
        public static final int layout_constraintBottom_creator = 732;
        public static final int layout_constraintBottom_toBottomOf = 733;
        public static final int layout_constraintBottom_toTopOf = 734;
        public static final int layout_constraintCircle = 735;
        public static final int layout_constraintCircleAngle = 736;
        public static final int layout_constraintCircleRadius = 737;
        public static final int layout_constraintDimensionRatio = 738;
        public static final int layout_constraintEnd_toEndOf = 739;
        public static final int layout_constraintEnd_toStartOf = 740;
        public static final int layout_constraintGuide_begin = 741;
        public static final int layout_constraintGuide_end = 742;
        public static final int layout_constraintGuide_percent = 743;
        public static final int layout_constraintHeight = 744;
        public static final int layout_constraintHeight_default = 745;
        public static final int layout_constraintHeight_max = 746;
        public static final int layout_constraintHeight_min = 747;
        public static final int layout_constraintHeight_percent = 748;
        public static final int layout_constraintHorizontal_bias = 749;
        public static final int layout_constraintHorizontal_chainStyle = 750;
        public static final int layout_constraintHorizontal_weight = 751;
        public static final int layout_constraintLeft_creator = 752;
        public static final int layout_constraintLeft_toLeftOf = 753;
        public static final int layout_constraintLeft_toRightOf = 754;
        public static final int layout_constraintRight_creator = 755;
        public static final int layout_constraintRight_toLeftOf = 756;
        public static final int layout_constraintRight_toRightOf = 757;
        public static final int layout_constraintStart_toEndOf = 758;
        public static final int layout_constraintStart_toStartOf = 759;
        public static final int layout_constraintTag = 760;
        public static final int layout_constraintTop_creator = 761;
        public static final int layout_constraintTop_toBottomOf = 762;
        public static final int layout_constraintTop_toTopOf = 763;
        public static final int layout_constraintVertical_bias = 764;
        public static final int layout_constraintVertical_chainStyle = 765;
        public static final int layout_constraintVertical_weight = 766;
        public static final int layout_constraintWidth = 767;
        public static final int layout_constraintWidth_default = 768;
        public static final int layout_constraintWidth_max = 769;
        public static final int layout_constraintWidth_min = 770;
        public static final int layout_constraintWidth_percent = 771;
        /**
         * layout_dodgeInsetEdges (772) falls between the constraint names and
         * layout_editor_absoluteX (773) in name order.
         */
        public static final int layout_dodgeInsetEdges = 772;
        public static final int layout_editor_absoluteX = 773;
        public static final int layout_editor_absoluteY = 774;
        public static final int layout_goneMarginBaseline = 775;
        public static final int layout_goneMarginBottom = 776;
        public static final int layout_goneMarginEnd = 777;
        public static final int layout_goneMarginLeft = 778;
        public static final int layout_goneMarginRight = 779;
        public static final int layout_goneMarginStart = 780;
        public static final int layout_goneMarginTop = 781;
        public static final int layout_insetEdge = 782;
        public static final int layout_keyline = 783;
        public static final int layout_marginBaseline = 784;
        public static final int layout_optimizationLevel = 785;
        public static final int layout_scrollFlags = 786;
        public static final int layout_scrollInterpolator = 787;
        public static final int layout_wrapBehaviorInParent = 788;
        public static final int liftOnScroll = 789;
        public static final int liftOnScrollTargetViewId = 790;
        public static final int limitBoundsTo = 791;
        /**
         * lineHeight is 792. AppCompatTextView_lineHeight (10694),
         * MaterialTextAppearance_lineHeight (11973) and MaterialTextView_lineHeight (11976) are
         * separate group entries for it.
         */
        public static final int lineHeight = 792;
        public static final int lineSpacing = 793;
        public static final int linearProgressIndicatorStyle = 794;
        public static final int listChoiceBackgroundIndicator = 795;
        public static final int listChoiceIndicatorMultipleAnimated = 796;
        public static final int listChoiceIndicatorSingleAnimated = 797;
        public static final int listDividerAlertDialog = 798;
        public static final int listItemLayout = 799;
        public static final int listLayout = 800;
        public static final int listMenuViewStyle = 801;
        public static final int listPopupWindowStyle = 802;
        public static final int listPreferredItemHeight = 803;
        public static final int listPreferredItemHeightLarge = 804;
        public static final int listPreferredItemHeightSmall = 805;
        public static final int listPreferredItemPaddingEnd = 806;
        public static final int listPreferredItemPaddingLeft = 807;
        public static final int listPreferredItemPaddingRight = 808;
        public static final int listPreferredItemPaddingStart = 809;
        public static final int logo = 810;
        public static final int logoDescription = 811;
        public static final int materialAlertDialogBodyTextStyle = 812;
        public static final int materialAlertDialogTheme = 813;
        public static final int materialAlertDialogTitleIconStyle = 814;
        public static final int materialAlertDialogTitlePanelStyle = 815;
        public static final int materialAlertDialogTitleTextStyle = 816;
        public static final int materialButtonOutlinedStyle = 817;
        public static final int materialButtonStyle = 818;
        public static final int materialButtonToggleGroupStyle = 819;
        public static final int materialCalendarDay = 820;
        public static final int materialCalendarFullscreenTheme = 821;
        public static final int materialCalendarHeaderCancelButton = 822;
        public static final int materialCalendarHeaderConfirmButton = 823;
        public static final int materialCalendarHeaderDivider = 824;
        public static final int materialCalendarHeaderLayout = 825;
        public static final int materialCalendarHeaderSelection = 826;
        public static final int materialCalendarHeaderTitle = 827;
        public static final int materialCalendarHeaderToggleButton = 828;
        public static final int materialCalendarMonth = 829;
        public static final int materialCalendarMonthNavigationButton = 830;
        public static final int materialCalendarStyle = 831;
        public static final int materialCalendarTheme = 832;
        public static final int materialCalendarYearNavigationButton = 833;
        public static final int materialCardViewStyle = 834;
        public static final int materialCircleRadius = 835;
        public static final int materialClockStyle = 836;
        public static final int materialThemeOverlay = 837;
        public static final int materialTimePickerStyle = 838;
        public static final int materialTimePickerTheme = 839;
        public static final int maxAcceleration = 840;
        public static final int maxActionInlineWidth = 841;
        public static final int maxButtonHeight = 842;
        public static final int maxCharacterCount = 843;
        public static final int maxCount = 844;
        public static final int maxHeight = 845;
        public static final int maxImageSize = 846;
        public static final int maxLines = 847;
        public static final int maxVelocity = 848;
        public static final int maxWidth = 849;
        public static final int max_select = 850;
        public static final int measureWithLargestChild = 851;
        public static final int mediaRouteAudioTrackDrawable = 852;
        public static final int mediaRouteBodyTextAppearance = 853;
        public static final int mediaRouteButtonStyle = 854;
        public static final int mediaRouteButtonTint = 855;
        public static final int mediaRouteCloseDrawable = 856;
        public static final int mediaRouteControlPanelThemeOverlay = 857;
        public static final int mediaRouteDefaultIconDrawable = 858;
        public static final int mediaRouteDividerColor = 859;
        public static final int mediaRouteHeaderTextAppearance = 860;
        public static final int mediaRoutePauseDrawable = 861;
        public static final int mediaRoutePlayDrawable = 862;
        public static final int mediaRouteSpeakerGroupIconDrawable = 863;
        public static final int mediaRouteSpeakerIconDrawable = 864;
        public static final int mediaRouteStopDrawable = 865;
        public static final int mediaRouteTheme = 866;
        public static final int mediaRouteTvIconDrawable = 867;
        /**
         * menu (868) is the attr value for the name that BottomNavigationView_menu (10881),
         * NavigationView_menu (12105) and Toolbar_menu (12622) use.
         */
        public static final int menu = 868;
        public static final int methodName = 869;
        public static final int minHeight = 870;
        public static final int minHideDelay = 871;
        public static final int minSeparation = 872;
        public static final int minTouchTargetSize = 873;
        public static final int minWidth = 874;
        public static final int mock_diagonalsColor = 875;
        public static final int mock_label = 876;
        public static final int mock_labelBackgroundColor = 877;
        public static final int mock_labelColor = 878;
        public static final int mock_showDiagonals = 879;
        public static final int mock_showLabel = 880;
        public static final int motionDebug = 881;
        public static final int motionEffect_alpha = 882;
        public static final int motionEffect_end = 883;
        public static final int motionEffect_move = 884;
        public static final int motionEffect_start = 885;
        public static final int motionEffect_strict = 886;
        public static final int motionEffect_translationX = 887;
        public static final int motionEffect_translationY = 888;
        public static final int motionEffect_viewTransition = 889;
        public static final int motionInterpolator = 890;
        public static final int motionPathRotate = 891;
        public static final int motionProgress = 892;
        public static final int motionStagger = 893;
        public static final int motionTarget = 894;
        public static final int motion_postLayoutCollision = 895;
        public static final int motion_triggerOnCollision = 896;
        public static final int moveWhenScrollAtTop = 897;
        public static final int multiChoiceItemLayout = 898;
        public static final int mvAnimDuration = 899;
        public static final int mvDirection = 900;
        public static final int mvFont = 901;
        public static final int mvGravity = 902;
        public static final int mvInterval = 903;
        public static final int mvSingleLine = 904;
        public static final int mvTextColor = 905;
        public static final int mvTextSize = 906;
        /**
         * name is 907; LineControllerView_name is 11869.
         */
        public static final int name = 907;
        public static final int navigationContentDescription = 908;
        public static final int navigationIcon = 909;
        public static final int navigationIconTint = 910;
        public static final int navigationMode = 911;
        public static final int navigationViewStyle = 912;
        public static final int nestedScrollFlags = 913;
        public static final int nestedScrollViewStyle = 914;
        public static final int nestedScrollable = 915;
        public static final int next_icon = 916;
        public static final int numColumns = 917;
        public static final int number = 918;
        public static final int numberProgressBarStyle = 919;
        public static final int numericModifiers = 920;
        public static final int onCross = 921;
        public static final int onHide = 922;
        public static final int onNegativeCross = 923;
        public static final int onPositiveCross = 924;
        public static final int onShow = 925;
        public static final int onStateTransition = 926;
        public static final int onTouchUp = 927;
        public static final int overlapAnchor = 928;
        public static final int overlay = 929;
        public static final int padding = 930;
        public static final int paddingBottomNoButtons = 931;
        public static final int paddingBottomSystemWindowInsets = 932;
        public static final int paddingEnd = 933;
        public static final int paddingLeftSystemWindowInsets = 934;
        public static final int paddingRightSystemWindowInsets = 935;
        public static final int paddingStart = 936;
        public static final int paddingTopNoTitle = 937;
        public static final int page_bg = 938;
        public static final int panEnabled = 939;
        public static final int panelBackground = 940;
        public static final int panelMenuListTheme = 941;
        public static final int panelMenuListWidth = 942;
        public static final int passwordToggleContentDescription = 943;
        public static final int passwordToggleDrawable = 944;
        public static final int passwordToggleEnabled = 945;
        public static final int passwordToggleTint = 946;
        public static final int passwordToggleTintMode = 947;
        public static final int pathMotionArc = 948;
        public static final int path_percent = 949;
        public static final int pause_icon = 950;
        public static final int percentHeight = 951;
        public static final int percentWidth = 952;
        public static final int percentX = 953;
        public static final int percentY = 954;
        public static final int perpendicularPath_percent = 955;
        public static final int pivotAnchor = 956;
        public static final int placeholderText = 957;
        public static final int placeholderTextAppearance = 958;
        public static final int placeholderTextColor = 959;
        public static final int placeholder_emptyVisibility = 960;
        /**
         * Among the play_ names, play_icon (963) sits between the bg_line pair (961, 962) and the
         * line pair (964, 965) because names compare letter by letter, and 'b' precedes 'i', which
         * precedes 'l'.
         */
        public static final int play_bg_line_color = 961;
        public static final int play_bg_line_width = 962;
        public static final int play_icon = 963;
        public static final int play_line_color = 964;
        public static final int play_line_width = 965;
        public static final int played_ad_marker_color = 966;

        /**
         * played_color is 967; DefaultTimeBar_played_color is 11570 and PlayerView_played_color is
         * 12221.
         */
        public static final int played_color = 967;

        public static final int player_layout_id = 968;

        public static final int polarRelativeTo = 969;

        public static final int popupMenuBackground = 970;

        public static final int popupMenuStyle = 971;

        public static final int popupTheme = 972;

        public static final int popupWindowStyle = 973;

        public static final int prefixText = 974;

        public static final int prefixTextAppearance = 975;

        public static final int prefixTextColor = 976;

        public static final int preserveIconSpacing = 977;

        public static final int pressedTranslationZ = 978;

        public static final int preview_bottomToolbar_apply_textColor = 979;

        public static final int preview_bottomToolbar_back_textColor = 980;

        public static final int previous_icon = 981;

        public static final int progress = 982;

        public static final int progressBarPadding = 983;

        public static final int progressBarStyle = 984;

        public static final int progress_current = 985;

        public static final int progress_end_color = 986;

        public static final int progress_max = 987;

        public static final int progress_reached_bar_height = 988;

        public static final int progress_reached_color = 989;

        public static final int progress_start_color = 990;

        public static final int progress_text_color = 991;

        public static final int progress_text_offset = 992;

        public static final int progress_text_size = 993;

        public static final int progress_text_visibility = 994;

        public static final int progress_unreached_bar_height = 995;

        public static final int progress_unreached_color = 996;

        public static final int progress_width = 997;

        public static final int psdType = 998;

        public static final int quantizeMotionInterpolator = 999;

        public static final int quantizeMotionPhase = 1000;

        public static final int quantizeMotionSteps = 1001;

        public static final int queryBackground = 1002;

        public static final int queryHint = 1003;

        public static final int queryPatterns = 1004;

        public static final int quickScaleEnabled = 1005;

        public static final int radioButtonStyle = 1006;

        public static final int radius = 1007;

        public static final int rangeFillColor = 1008;

        public static final int ratingBarStyle = 1009;

        public static final int ratingBarStyleIndicator = 1010;

        public static final int ratingBarStyleSmall = 1011;

        public static final int reactiveGuide_animateChange = 1012;

        public static final int reactiveGuide_applyToAllConstraintSets = 1013;

        public static final int reactiveGuide_applyToConstraintSet = 1014;

        public static final int reactiveGuide_valueId = 1015;

        public static final int rectAngle = 1016;

        public static final int recyclerViewStyle = 1017;

        public static final int region_heightLessThan = 1018;

        public static final int region_heightMoreThan = 1019;

        public static final int region_widthLessThan = 1020;

        public static final int region_widthMoreThan = 1021;

        public static final int repeat_all_icon = 1022;

        public static final int repeat_off_icon = 1023;

        public static final int repeat_one_icon = 1024;

        public static final int repeat_toggle_modes = 1025;

        public static final int resize_mode = 1026;

        public static final int reverseLayout = 1027;

        public static final int rewind_icon = 1028;

        public static final int rippleColor = 1029;

        public static final int rotationCenterId = 1030;

        public static final int round = 1031;

        public static final int roundPercent = 1032;

        public static final int saturation = 1033;

        public static final int sb_handlerColor = 1034;

        public static final int sb_horizontal = 1035;

        public static final int sb_indicatorColor = 1036;

        public static final int sb_indicatorTextColor = 1037;

        public static final int scaleFromTextSize = 1038;

        public static final int scaleType = 1039;

        public static final int scopeUris = 1040;

        public static final int scrimAnimationDuration = 1041;

        public static final int scrimBackground = 1042;

        public static final int scrimVisibleHeightTrigger = 1043;

        public static final int scrubber_color = 1044;

        public static final int scrubber_disabled_size = 1045;

        public static final int scrubber_dragged_size = 1046;

        public static final int scrubber_drawable = 1047;

        public static final int scrubber_enabled_size = 1048;

        public static final int searchHintIcon = 1049;

        public static final int searchIcon = 1050;

        public static final int searchViewStyle = 1051;

        public static final int seekBarStyle = 1052;

        public static final int selectableItemBackground = 1053;

        public static final int selectableItemBackgroundBorderless = 1054;

        public static final int selectionRequired = 1055;

        public static final int selectorSize = 1056;

        public static final int setsTag = 1057;

        public static final int shadeRadio = 1058;

        public static final int shadeWidth = 1059;

        /**
         * shapeAppearance (1060) and shapeAppearanceOverlay (1063) are separated by the Large and
         * Medium component names, and SmallComponent follows the overlay at 1064.
         */
        public static final int shapeAppearance = 1060;

        public static final int shapeAppearanceLargeComponent = 1061;

        public static final int shapeAppearanceMediumComponent = 1062;

        public static final int shapeAppearanceOverlay = 1063;

        public static final int shapeAppearanceSmallComponent = 1064;

        public static final int shortcutMatchRequired = 1065;

        public static final int showAnimationBehavior = 1066;

        public static final int showAsAction = 1067;

        public static final int showDelay = 1068;

        public static final int showDividers = 1069;

        public static final int showMotionSpec = 1070;

        public static final int showPaths = 1071;

        public static final int showText = 1072;

        public static final int showTitle = 1073;

        public static final int show_buffering = 1074;

        public static final int show_fastforward_button = 1075;

        public static final int show_next_button = 1076;

        public static final int show_previous_button = 1077;

        public static final int show_rewind_button = 1078;

        public static final int show_shuffle_button = 1079;

        public static final int show_subtitle_button = 1080;

        public static final int show_timeout = 1081;

        public static final int show_vr_button = 1082;

        public static final int shrinkMotionSpec = 1083;

        public static final int shuffle_off_icon = 1084;

        public static final int shuffle_on_icon = 1085;

        public static final int shutter_background_color = 1086;

        public static final int singleChoiceItemLayout = 1087;

        public static final int singleLine = 1088;

        public static final int singleSelection = 1089;

        public static final int sizePercent = 1090;

        public static final int sliderStyle = 1091;

        public static final int snackbarButtonStyle = 1092;

        public static final int snackbarStyle = 1093;

        public static final int snackbarTextViewStyle = 1094;

        public static final int spanCount = 1095;

        public static final int spinBars = 1096;

        public static final int spinnerDropDownItemStyle = 1097;

        public static final int spinnerStyle = 1098;

        public static final int splitTrack = 1099;

        public static final int springBoundary = 1100;

        public static final int springDamping = 1101;

        public static final int springMass = 1102;

        public static final int springStiffness = 1103;

        public static final int springStopThreshold = 1104;

        /**
         * src (1105) and srcCompat (1106) are adjacent here, and AppCompatImageView_ also keeps
         * android_src (10661) and srcCompat (10662) adjacent.
         */
        public static final int src = 1105;

        public static final int srcCompat = 1106;

        public static final int stackFromEnd = 1107;

        public static final int staggered = 1108;

        public static final int starCount = 1109;

        public static final int starEmpty = 1110;

        public static final int starFill = 1111;

        public static final int starHalf = 1112;

        public static final int starImageSize = 1113;

        public static final int starPadding = 1114;

        public static final int starStep = 1115;

        public static final int startIconCheckable = 1116;

        public static final int startIconContentDescription = 1117;

        public static final int startIconDrawable = 1118;

        public static final int startIconTint = 1119;

        public static final int startIconTintMode = 1120;

        public static final int state_above_anchor = 1121;

        public static final int state_collapsed = 1122;

        public static final int state_collapsible = 1123;

        public static final int state_dragged = 1124;

        public static final int state_liftable = 1125;

        public static final int state_lifted = 1126;

        public static final int statusBarBackground = 1127;

        public static final int statusBarForeground = 1128;

        public static final int statusBarScrim = 1129;

        public static final int stepSize = 1130;

        public static final int strokeColor = 1131;

        public static final int strokeWidth = 1132;

        /**
         * stroke_Width (1133) follows strokeWidth (1132). The two names differ by an underscore
         * and letter case, and each is a separate attribute value.
         */
        public static final int stroke_Width = 1133;

        public static final int subMenuArrow = 1134;

        public static final int subject = 1135;

        public static final int submitBackground = 1136;

        public static final int subtitle = 1137;

        public static final int subtitleTextAppearance = 1138;

        public static final int subtitleTextColor = 1139;

        public static final int subtitleTextStyle = 1140;

        public static final int subtitle_off_icon = 1141;

        public static final int subtitle_on_icon = 1142;

        public static final int suffixText = 1143;

        public static final int suffixTextAppearance = 1144;

        public static final int suffixTextColor = 1145;

        public static final int suggestionRowLayout = 1146;

        public static final int surface_type = 1147;

        public static final int switchMinWidth = 1148;

        public static final int switchPadding = 1149;

        public static final int switchStyle = 1150;

        public static final int switchTextAppearance = 1151;

        public static final int synthesized_default_image = 1152;

        public static final int synthesized_image_bg = 1153;

        public static final int synthesized_image_gap = 1154;

        public static final int synthesized_image_size = 1155;

        public static final int tabBackground = 1156;

        public static final int tabContentStart = 1157;

        public static final int tabGravity = 1158;

        public static final int tabIconTint = 1159;

        public static final int tabIconTintMode = 1160;

        public static final int tabIndicator = 1161;

        public static final int tabIndicatorAnimationDuration = 1162;

        public static final int tabIndicatorAnimationMode = 1163;

        public static final int tabIndicatorColor = 1164;

        public static final int tabIndicatorFullWidth = 1165;

        public static final int tabIndicatorGravity = 1166;

        public static final int tabIndicatorHeight = 1167;

        public static final int tabInlineLabel = 1168;

        public static final int tabMaxWidth = 1169;

        public static final int tabMinWidth = 1170;

        public static final int tabMode = 1171;

        public static final int tabPadding = 1172;

        public static final int tabPaddingBottom = 1173;

        public static final int tabPaddingEnd = 1174;

        public static final int tabPaddingStart = 1175;

        public static final int tabPaddingTop = 1176;

        public static final int tabRippleColor = 1177;

        public static final int tabSelectedTextColor = 1178;

        public static final int tabStyle = 1179;

        public static final int tabTextAppearance = 1180;

        public static final int tabTextColor = 1181;

        public static final int tabUnboundedRipple = 1182;

        public static final int tag_gravity = 1183;

        public static final int targetId = 1184;

        public static final int telltales_tailColor = 1185;

        public static final int telltales_tailScale = 1186;

        public static final int telltales_velocityMode = 1187;

        public static final int textAllCaps = 1188;

        public static final int textAppearanceBody1 = 1189;

        public static final int textAppearanceBody2 = 1190;

        public static final int textAppearanceButton = 1191;

        public static final int textAppearanceCaption = 1192;

        public static final int textAppearanceHeadline1 = 1193;

        public static final int textAppearanceHeadline2 = 1194;

        public static final int textAppearanceHeadline3 = 1195;

        public static final int textAppearanceHeadline4 = 1196;

        public static final int textAppearanceHeadline5 = 1197;

        public static final int textAppearanceHeadline6 = 1198;

        public static final int textAppearanceLargePopupMenu = 1199;

        public static final int textAppearanceLineHeightEnabled = 1200;

        public static final int textAppearanceListItem = 1201;

        public static final int textAppearanceListItemSecondary = 1202;

        public static final int textAppearanceListItemSmall = 1203;

        public static final int textAppearanceOverline = 1204;

        public static final int textAppearancePopupMenuHeader = 1205;

        public static final int textAppearanceSearchResultSubtitle = 1206;

        public static final int textAppearanceSearchResultTitle = 1207;

        public static final int textAppearanceSmallPopupMenu = 1208;

        public static final int textAppearanceSubtitle1 = 1209;

        public static final int textAppearanceSubtitle2 = 1210;

        public static final int textBackground = 1211;

        public static final int textBackgroundPanX = 1212;

        public static final int textBackgroundPanY = 1213;

        public static final int textBackgroundRotate = 1214;

        public static final int textBackgroundZoom = 1215;

        public static final int textColorAlertDialogListItem = 1216;

        public static final int textColorSearchUrl = 1217;

        public static final int textEndPadding = 1218;

        public static final int textFillColor = 1219;

        public static final int textInputLayoutFocusedRectEnabled = 1220;

        public static final int textInputStyle = 1221;

        public static final int textLocale = 1222;

        public static final int textOutlineColor = 1223;

        public static final int textOutlineThickness = 1224;

        public static final int textPanX = 1225;

        public static final int textPanY = 1226;

        public static final int textStartPadding = 1227;

        public static final int textureBlurFactor = 1228;

        public static final int textureEffect = 1229;

        public static final int textureHeight = 1230;

        public static final int textureWidth = 1231;

        /**
         * theme (1232) is followed by themeLineHeight (1233); View_theme is 12679 and
         * View_android_theme is 12675.
         */
        public static final int theme = 1232;

        public static final int themeLineHeight = 1233;

        public static final int thickness = 1234;

        public static final int thumbColor = 1235;

        public static final int thumbElevation = 1236;

        public static final int thumbRadius = 1237;

        public static final int thumbStrokeColor = 1238;

        public static final int thumbStrokeWidth = 1239;

        public static final int thumbTextPadding = 1240;

        public static final int thumbTint = 1241;

        public static final int thumbTintMode = 1242;

        public static final int tickColor = 1243;

        public static final int tickColorActive = 1244;

        public static final int tickColorInactive = 1245;

        public static final int tickMark = 1246;

        public static final int tickMarkTint = 1247;

        public static final int tickMarkTintMode = 1248;

        public static final int tickVisible = 1249;

        public static final int tileBackgroundColor = 1250;

        public static final int time_bar_min_update_interval = 1251;

        public static final int tint = 1252;

        public static final int tintMode = 1253;

        /**
         * title (1254) begins the title entries, which run up to titleTextStyle (1264).
         */
        public static final int title = 1254;

        public static final int titleEnabled = 1255;

        public static final int titleMargin = 1256;

        public static final int titleMarginBottom = 1257;

        public static final int titleMarginEnd = 1258;

        public static final int titleMarginStart = 1259;

        public static final int titleMarginTop = 1260;

        public static final int titleMargins = 1261;

        public static final int titleTextAppearance = 1262;

        public static final int titleTextColor = 1263;

        public static final int titleTextStyle = 1264;

        public static final int toolbar = 1265;

        public static final int toolbarId = 1266;

        public static final int toolbarNavigationButtonStyle = 1267;

        public static final int toolbarStyle = 1268;

        public static final int tooltipForegroundColor = 1269;

        public static final int tooltipFrameBackground = 1270;

        public static final int tooltipStyle = 1271;

        public static final int tooltipText = 1272;

        public static final int topNormal = 1273;

        public static final int touchAnchorId = 1274;

        public static final int touchAnchorSide = 1275;

        public static final int touchRegionId = 1276;

        public static final int touch_target_height = 1277;

        public static final int track = 1278;

        public static final int trackColor = 1279;

        public static final int trackColorActive = 1280;

        public static final int trackColorInactive = 1281;

        public static final int trackCornerRadius = 1282;

        public static final int trackHeight = 1283;

        public static final int trackThickness = 1284;

        public static final int trackTint = 1285;

        public static final int trackTintMode = 1286;

        public static final int transformPivotTarget = 1287;

        public static final int transitionDisable = 1288;

        public static final int transitionEasing = 1289;

        public static final int transitionFlags = 1290;

        public static final int transitionPathRotate = 1291;

        public static final int transitionShapeAppearance = 1292;

        public static final int triggerId = 1293;

        public static final int triggerReceiver = 1294;

        public static final int triggerSlack = 1295;

        public static final int ttcIndex = 1296;

        /**
         * The ucrop_ attrs run 1297 to 1312 in the same order as the ucrop_AspectRatioTextView_
         * and ucrop_UCropView_ styleable entries 12720 to 12735. Each pair differs by 11423 across
         * this run, though nothing here derives one value from the other.
         */
        public static final int ucrop_artv_ratio_title = 1297;

        public static final int ucrop_artv_ratio_x = 1298;

        public static final int ucrop_artv_ratio_y = 1299;

        public static final int ucrop_aspect_ratio_x = 1300;

        public static final int ucrop_aspect_ratio_y = 1301;

        public static final int ucrop_circle_dimmed_layer = 1302;

        public static final int ucrop_dimmed_color = 1303;

        public static final int ucrop_frame_color = 1304;

        public static final int ucrop_frame_stroke_size = 1305;

        public static final int ucrop_grid_color = 1306;

        public static final int ucrop_grid_column_count = 1307;

        public static final int ucrop_grid_row_count = 1308;

        public static final int ucrop_grid_stroke_size = 1309;

        public static final int ucrop_show_frame = 1310;

        public static final int ucrop_show_grid = 1311;

        public static final int ucrop_show_oval_crop_frame = 1312;

        public static final int unplayed_color = 1313;

        public static final int upDuration = 1314;

        public static final int useCompatPadding = 1315;

        public static final int useMaterialThemeColors = 1316;

        public static final int use_artwork = 1317;

        public static final int use_controller = 1318;

        public static final int values = 1319;

        public static final int verticalOffset = 1320;

        public static final int viewInflaterClass = 1321;

        public static final int viewTransitionMode = 1322;

        public static final int viewTransitionOnCross = 1323;

        public static final int viewTransitionOnNegativeCross = 1324;

        public static final int viewTransitionOnPositiveCross = 1325;

        public static final int visibilityMode = 1326;

        public static final int voiceIcon = 1327;

        public static final int vr_icon = 1328;

        public static final int warmth = 1329;

        public static final int waveDecay = 1330;

        public static final int waveOffset = 1331;

        public static final int wavePeriod = 1332;

        public static final int wavePhase = 1333;

        public static final int waveShape = 1334;

        public static final int waveVariesBy = 1335;

        /**
         * The wheelview_ attrs, 1336 to 1342, match the pickerview_wheelview_ styleable entries
         * 12709 to 12715 one for one.
         */
        public static final int wheelview_dividerColor = 1336;

        public static final int wheelview_dividerWidth = 1337;

        public static final int wheelview_gravity = 1338;

        public static final int wheelview_lineSpacingMultiplier = 1339;

        public static final int wheelview_textColorCenter = 1340;

        public static final int wheelview_textColorOut = 1341;

        public static final int wheelview_textSize = 1342;

        public static final int windowActionBar = 1343;

        public static final int windowActionBarOverlay = 1344;

        public static final int windowActionModeOverlay = 1345;

        public static final int windowFixedHeightMajor = 1346;

        public static final int windowFixedHeightMinor = 1347;

        public static final int windowFixedWidthMajor = 1348;

        public static final int windowFixedWidthMinor = 1349;

        public static final int windowMinWidthMajor = 1350;

        public static final int windowMinWidthMinor = 1351;

        public static final int windowNoTitle = 1352;

        public static final int yearSelectedStyle = 1353;

        public static final int yearStyle = 1354;

        public static final int yearTodayStyle = 1355;

        /**
         * The highest attr value, 1356; PictureLongScaleImageView_zoomEnabled is 12153.
         */
        public static final int zoomEnabled = 1356;
    }
    /**
     * Animation values start at 1 and rise by one per line up to 80.
     */
    public static final class anim {
        /**
         * The twelve abc_ animations take 1 to 12.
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
         * alpha_welcome (13) and the eight anim_ direction entries (14 to 21) follow the abc_
         * block.
         */
        public static final int alpha_welcome = 13;

        public static final int anim_bottom_in = 14;

        public static final int anim_bottom_out = 15;

        public static final int anim_left_in = 16;

        public static final int anim_left_out = 17;

        public static final int anim_right_in = 18;

        public static final int anim_right_out = 19;

        public static final int anim_top_in = 20;

        public static final int anim_top_out = 21;

        /**
         * The twelve btn_ animations, 22 to 33, are six checkbox entries followed by six radio
         * entries.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 22;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 23;

        public static final int btn_checkbox_to_checked_icon_null_animation = 24;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 25;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 26;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 27;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 28;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 29;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 30;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 31;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 32;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 33;

        public static final int design_bottom_sheet_slide_in = 34;

        public static final int design_bottom_sheet_slide_out = 35;

        public static final int design_snackbar_in = 36;

        public static final int design_snackbar_out = 37;

        public static final int fade_in = 38;

        public static final int fade_out = 39;

        public static final int focusview_show = 40;

        public static final int fragment_fast_out_extra_slow_in = 41;

        public static final int hide_to_bottom = 42;

        public static final int mtrl_bottom_sheet_slide_in = 43;

        public static final int mtrl_bottom_sheet_slide_out = 44;

        public static final int mtrl_card_lowers_interpolator = 45;

        public static final int pickerview_dialog_scale_in = 46;

        public static final int pickerview_dialog_scale_out = 47;

        public static final int pickerview_slide_in_bottom = 48;

        public static final int pickerview_slide_out_bottom = 49;

        /**
         * The ps_anim_ entries fill 50 to 65.
         */
        public static final int ps_anim_album_dismiss = 50;

        public static final int ps_anim_album_show = 51;

        public static final int ps_anim_alpha_enter = 52;

        public static final int ps_anim_alpha_exit = 53;

        public static final int ps_anim_anticipate_interpolator = 54;

        public static final int ps_anim_down_out = 55;

        public static final int ps_anim_enter = 56;

        public static final int ps_anim_exit = 57;

        public static final int ps_anim_fade_in = 58;

        public static final int ps_anim_fade_out = 59;

        public static final int ps_anim_fall_enter = 60;

        public static final int ps_anim_layout_fall_enter = 61;

        public static final int ps_anim_modal_in = 62;

        public static final int ps_anim_modal_out = 63;

        public static final int ps_anim_overshoot_interpolator = 64;

        public static final int ps_anim_up_in = 65;

        public static final int read_setting_bottom_enter = 66;

        public static final int read_setting_bottom_exit = 67;

        public static final int read_setting_top_enter = 68;

        public static final int read_setting_top_exit = 69;

        public static final int show_from_bottom = 70;

        public static final int top_in = 71;

        public static final int top_out = 72;

        public static final int translate_dialog_in = 73;

        public static final int translate_dialog_out = 74;

        public static final int translate_pop_in = 75;

        public static final int translate_pop_out = 76;

        /**
         * The ucrop_ animations end the holder at 77 to 80.
         */
        public static final int ucrop_item_animation_fall_down = 77;

        public static final int ucrop_layout_animation_fall_down = 78;

        public static final int ucrop_loader_circle_path = 79;

        public static final int ucrop_loader_circle_scale = 80;
    }
    /**
     * Array values continue directly after the anim holder's last value, 80, starting at 81 and
     * ending at 85.
     */
    public static final class array {
        public static final int cast_expanded_controller_default_control_buttons = 81;

        public static final int cast_mini_controller_default_control_buttons = 82;

        public static final int emoji_filter = 83;

        /**
         * exo_controls_playback_speeds is 84; the seven media3_icon_playback_speed_ drawables are
         * separate constants at 0x0ce6 to 0x0cec.
         */
        public static final int exo_controls_playback_speeds = 84;

        public static final int group_join_type = 85;
    }
}
