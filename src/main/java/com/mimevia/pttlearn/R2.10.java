package com.mimevia.pttlearn;

/**
 * Every field in this class is a static final int with a literal value, so each is a compile-time
 * constant. Java copies such values into the classes that use them when those are compiled, so a
 * changed number only takes effect in code that is recompiled. Being constants also lets them
 * appear in annotation arguments and switch case labels. No two fields in the class share a value.
 */
public final class R2 {
    /**
     * The anim values start at 1 and go up by one per name in character-code order, ending at 80.
     * That makes 80 entries in this group.
     */
    public static final class anim {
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

        public static final int alpha_welcome = 13;

        public static final int anim_bottom_in = 14;

        public static final int anim_bottom_out = 15;

        public static final int anim_left_in = 16;

        public static final int anim_left_out = 17;

        public static final int anim_right_in = 18;

        public static final int anim_right_out = 19;

        public static final int anim_top_in = 20;

        public static final int anim_top_out = 21;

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

        public static final int ucrop_item_animation_fall_down = 77;

        public static final int ucrop_layout_animation_fall_down = 78;

        public static final int ucrop_loader_circle_path = 79;

        /**
         * This is the highest anim value. The array group starts right after it at 81, so a new
         * anim entry numbered 81 would collide with
         * cast_expanded_controller_default_control_buttons.
         */
        public static final int ucrop_loader_circle_scale = 80;
    }

    /**
     * The array values continue straight on from the last anim value (80), running 81 to 85 for
     * five entries. This keeps every number in the class distinct across groups.
     */
    public static final class array {
        public static final int cast_expanded_controller_default_control_buttons = 81;

        public static final int cast_mini_controller_default_control_buttons = 82;

        public static final int emoji_filter = 83;

        public static final int exo_controls_playback_speeds = 84;

        /**
         * This is the last array value. Nothing in this class uses 86 through 965, and attr starts
         * at 966.
         */
        public static final int group_join_type = 85;
    }

    /**
     * The attr values run without gaps from 966 to 1356, so this group holds 1356 - 966 + 1 = 391
     * entries. Names are in character-code order and each value is one more than the one before.
     * Inserting a name mid-list while keeping both rules would renumber every later entry.
     */
    public static final class attr {
        /**
         * This is the lowest attr value and the first attr name in sort order. Any name that sorts
         * before it would need a value below 966.
         */
        public static final int played_ad_marker_color = 966;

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

        /**
         * This sorts after progressBarStyle (984) because uppercase letters have lower character
         * codes than '_'. Lowercase letters sort after both, which is why progress (982) comes
         * before all of its suffixed forms.
         */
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

        /**
         * The paired LessThan and MoreThan names are separate constants next to each other (1018
         * to 1021). Sorting places "Less" before "More", so heightLessThan is 1018 and
         * heightMoreThan is 1019.
         */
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
         * This is a separate entry from strokeWidth (1132). Names are matched exactly, so case and
         * underscores both count. strokeWidth comes first because 'W' has a lower character code
         * than '_'.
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
         * This is the highest value in the whole class and the last attr name in sort order.
         */
        public static final int zoomEnabled = 1356;
    }
}
