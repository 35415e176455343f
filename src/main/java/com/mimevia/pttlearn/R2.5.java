package com.mimevia.pttlearn;

// Holds the nested resource-ID constants for the styleable and style groups.
public final class R2 {

    /**
     * Every constant is a static final int set from a literal, so the Java compiler copies the
     * number into each class that reads it. Changing a value here does not reach callers that are
     * already compiled until they are rebuilt. Being constant expressions, these fields may also
     * serve as switch case labels.
     */
    public static final class styleable {
        /**
         * The values in this class run from 12603 to 12744 without a gap or a repeat, 142 entries
         * for 142 numbers. A switch over them therefore never has two equal labels.
         */
        public static final int TextInputLayout_suffixTextColor = 12603;
        public static final int ThemeEnforcement_android_textAppearance = 12604;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12605;
        public static final int ThemeEnforcement_enforceTextAppearance = 12606;
        public static final int Themes_numberProgressBarStyle = 12607;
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
        public static final int Toolbar_titleMargin = 12630;
        public static final int Toolbar_titleMarginBottom = 12631;
        public static final int Toolbar_titleMarginEnd = 12632;
        public static final int Toolbar_titleMarginStart = 12633;
        public static final int Toolbar_titleMarginTop = 12634;
        public static final int Toolbar_titleMargins = 12635;
        public static final int Toolbar_titleTextAppearance = 12636;
        public static final int Toolbar_titleTextColor = 12637;
        /**
         * The Tooltip values do not follow the listing order. textAppearance is 12638, padding
         * 12639, layout_margin 12640, minWidth 12641, minHeight 12642 and text 12643. Look entries
         * up by name and never infer a value from its neighbours.
         */
        public static final int Tooltip_android_layout_margin = 12640;
        public static final int Tooltip_android_minHeight = 12642;
        public static final int Tooltip_android_minWidth = 12641;
        public static final int Tooltip_android_padding = 12639;
        public static final int Tooltip_android_text = 12643;
        public static final int Tooltip_android_textAppearance = 12638;
        public static final int Tooltip_backgroundTint = 12644;
        /**
         * Transform is listed alphabetically, but its values run in another order, from
         * transformPivotX at 12645 to transformPivotTarget at 12656. Elevation, listed first,
         * holds 12655.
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
         * Transition_android_id is 12657 and ViewTransition_android_id is 12687. They share an
         * attribute name but not a value. The same holds for duration (12661 against 12691),
         * motionInterpolator, pathMotionArc and transitionDisable, so only the group prefix tells
         * such pairs apart.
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
        public static final int UserIconView_default_image = 12668;
        public static final int UserIconView_image_radius = 12669;
        public static final int Variant_constraints = 12670;
        public static final int Variant_region_heightLessThan = 12671;
        public static final int Variant_region_heightMoreThan = 12672;
        public static final int Variant_region_widthLessThan = 12673;
        public static final int Variant_region_widthMoreThan = 12674;
        public static final int ViewBackgroundHelper_android_background = 12680;
        public static final int ViewBackgroundHelper_backgroundTint = 12681;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12682;
        public static final int ViewPager2_android_orientation = 12683;
        public static final int ViewStubCompat_android_id = 12684;
        /**
         * inflatedId is declared before android_layout but holds the higher value, 12686 against
         * 12685.
         */
        public static final int ViewStubCompat_android_inflatedId = 12686;
        public static final int ViewStubCompat_android_layout = 12685;
        /**
         * These fifteen ViewTransition entries take 12687 to 12701. They must stay apart from the
         * Transition group's 12657 to 12667, because shared attribute names do not mean shared
         * values.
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
         * The View_ entries are listed after ViewTransition because '_' sorts after letters in
         * character order. Their values, 12675 to 12679, come just before ViewBackgroundHelper at
         * 12680, so a range check cannot take the surrounding lines as its bounds.
         */
        public static final int View_android_focusable = 12676;
        public static final int View_android_theme = 12675;
        public static final int View_paddingEnd = 12677;
        public static final int View_paddingStart = 12678;
        public static final int View_theme = 12679;
        /**
         * The lower-case groups come after every capitalised group, both in the listing and in
         * value, starting with download_ at 12702 and ending with vericationCodeInput_padding at
         * 12744.
         */
        public static final int download_download_bg_line_color = 12702;
        public static final int download_download_bg_line_width = 12703;
        public static final int download_download_line_color = 12704;
        public static final int download_download_line_width = 12705;
        public static final int download_download_text_color = 12706;
        public static final int download_download_text_size = 12707;
        public static final int include_constraintSet = 12708;
        public static final int pickerview_wheelview_dividerColor = 12709;
        public static final int pickerview_wheelview_dividerWidth = 12710;
        public static final int pickerview_wheelview_gravity = 12711;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 12712;
        public static final int pickerview_wheelview_textColorCenter = 12713;
        public static final int pickerview_wheelview_textColorOut = 12714;
        public static final int pickerview_wheelview_textSize = 12715;
        public static final int play_play_bg_line_color = 12716;
        public static final int play_play_bg_line_width = 12717;
        public static final int play_play_line_color = 12718;
        public static final int play_play_line_width = 12719;
        /**
         * The ucrop_ prefix covers two groups. The three AspectRatioTextView entries take 12720 to
         * 12722, and the thirteen UCropView entries take 12723 to 12735.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 12720;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 12721;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 12722;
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
         * Nine entries here take 12736 to 12744, the highest values in this class.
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
     * The values in this class lie between 9743 and 9920, all below the styleable class's lowest
     * value of 12603. No style constant equals a styleable constant, and within this class no two
     * entries share a value.
     */
    public static final class style {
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
         * This is 9762, one above Base_DialogWindowTitle_AppCompat on the next line at 9761,
         * though it is listed first.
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
         * The Base_ThemeOverlay entries are listed before the Base_Theme ones, yet their values
         * 9852 to 9863 come after the Base_Theme block, which runs from 9818 to 9851.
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
         * The Base_Theme block is numbered from 9818, straight after the Base_TextAppearance
         * block, which ends at 9817 on the line above the ThemeOverlay entries.
         */
        public static final int Base_Theme_AppCompat = 9818;
        public static final int Base_Theme_AppCompat_CompactMenu = 9819;
        public static final int Base_Theme_AppCompat_Dialog = 9820;
        /**
         * DialogWhenLarge at 9824 is listed ahead of the Dialog_ variants at 9821 to 9823. The
         * same pattern holds for the Light and MaterialComponents DialogWhenLarge entries below.
         */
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
        public static final int Base_Widget_AppCompat_Button = 9913;
        /**
         * ButtonBar at 9919 and ButtonBar_AlertDialog at 9920 are listed before Button_Borderless,
         * which is 9914.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 9919;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 9920;
        public static final int Base_Widget_AppCompat_Button_Borderless = 9914;
    }
}
