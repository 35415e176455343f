package com.mimevia.pttlearn;

/**
 * Holds only int constants grouped under nested classes. Each field is static final with a literal
 * initializer, so it is a compile-time constant. javac copies the number into every class that
 * reads it, and those classes keep the old number until they are recompiled. Being constant is
 * also what lets these fields serve as switch case labels and annotation arguments, which a
 * non-final field could not. The class declares no constructor, so Java supplies a default one,
 * but every member is static and no instance is ever needed.
 */
public final class R2 {
    /**
     * The lowercase nested name is part of every reference, as in R2.style.CardView, so renaming
     * or moving it breaks each such reference. It is static, so no outer instance is needed to
     * reach its fields.
     */
    public static final class style {
        /**
         * Values in this class run from 9915 up to 10214, and no two fields share a number. A
         * value therefore names exactly one entry here, and an entry can be found from its number.
         */
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 9915;

        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 9916;

        public static final int Base_Widget_AppCompat_Button_Colored = 9917;

        public static final int Base_Widget_AppCompat_Button_Small = 9918;

        /**
         * The numbers skip from 9918 to 9921, and 9919 and 9920 belong to no field in this class.
         * Code must not assume that fields next to each other differ by one, or that every number
         * in the range has a field.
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

        public static final int BottomDialogAnimation = 9975;

        public static final int ButtonNormal = 9976;

        /* CardView styles. */
        public static final int CardView = 9977;

        public static final int CardView_Dark = 9978;

        public static final int CardView_Light = 9979;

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

        public static final int ExoMediaButton_FastForward = 9989;

        public static final int ExoMediaButton_Next = 9990;

        public static final int ExoMediaButton_Pause = 9991;

        public static final int ExoMediaButton_Play = 9992;

        public static final int ExoMediaButton_Previous = 9993;

        public static final int ExoMediaButton_Rewind = 9994;

        public static final int ExoMediaButton_VR = 9995;

        public static final int ExoStyledControls = 9996;

        /* Styles for the Player control UI. */
        public static final int ExoStyledControls_Button = 9997;

        public static final int ExoStyledControls_Button_Bottom = 9998;

        public static final int ExoStyledControls_Button_Bottom_AudioTrack = 9999;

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

        public static final int MyDialog = 10032;

        public static final int MyDialogStyleBottom = 10033;

        public static final int MyTransparent = 10034;

        public static final int NumberProgressBar_Beauty_Red = 10035;

        public static final int NumberProgressBar_Default = 10036;

        public static final int NumberProgressBar_Funny_Orange = 10037;

        public static final int NumberProgressBar_Grace_Yellow = 10038;

        public static final int NumberProgressBar_Passing_Green = 10039;

        public static final int NumberProgressBar_Relax_Blue = 10040;

        public static final int NumberProgressBar_Twinkle_Night = 10041;

        public static final int NumberProgressBar_Warning_Red = 10042;

        /**
         * These Picture_Theme_ entries (10043 to 10046) are numbered before
         * PictureThemeDialogFragmentAnim (10047). The numbering follows an order in which an
         * underscore sorts ahead of any letter.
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
         * The ShapeAppearance_ entries (10085 to 10090) come before ShapeAppearanceOverlay
         * (10091). Here the listing and the numbering agree, both putting the underscore first.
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
         * These six entries hold 10116 to 10121, higher than the Test_ entries listed after them,
         * which hold 10111 to 10115. Under the underscore-first rule, Test_ takes the lower
         * numbers even though it appears later in the file. Sorting the fields by their name as
         * written here does not sort them by value.
         */
        public static final int TestStyleWithLineHeight = 10116;

        public static final int TestStyleWithLineHeightAppearance = 10117;

        public static final int TestStyleWithThemeLineHeightAttribute = 10118;

        public static final int TestStyleWithoutLineHeight = 10119;

        public static final int TestThemeWithLineHeight = 10120;

        public static final int TestThemeWithLineHeightDisabled = 10121;

        /**
         * These five entries fill 10111 to 10115, directly after TabLayoutTextStyle at 10110. That
         * closes the run left open below 10116.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10111;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 10112;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 10113;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 10114;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10115;

        /**
         * Numbering resumes at 10122, one past TestThemeWithLineHeightDisabled (10121). It does
         * not continue from the Test_ entry directly above.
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

        public static final int TextAppearance_CastExpandedController_AdInProgressLabel = 10170;

        public static final int TextAppearance_CastExpandedController_AdLabel = 10171;

        public static final int TextAppearance_CastIntroOverlay_Button = 10172;

        public static final int TextAppearance_CastIntroOverlay_Title = 10173;

        public static final int TextAppearance_CastMediaRouteChooserDialog_SecondaryText = 10174;

        public static final int TextAppearance_CastMediaRouteChooserDialog_Title = 10175;

        public static final int TextAppearance_CastMiniController_Subtitle = 10176;

        public static final int TextAppearance_CastMiniController_Title = 10177;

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

        /**
         * This is the highest value in the class, 10214. From 9915 to here, only 9919 and 9920 go
         * unused, so the class holds 298 fields.
         */
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 10214;
    }
}
