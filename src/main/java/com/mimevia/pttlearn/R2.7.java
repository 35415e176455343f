package com.mimevia.pttlearn;

/**
 * Holds only compile-time int constants in two nested groups. Each value is a constant expression,
 * so it can appear in switch case labels and annotation arguments. javac copies the number into
 * every class that references it, so a changed number here only reaches a caller once that caller
 * is recompiled.
 */
public final class R2 {
  /**
   * String identifiers form one unbroken run from 8476 to 8802, which is 327 constants for 327
   * names. No value repeats and none is zero. Code that compares or switches on these numbers
   * relies on each name mapping to exactly one distinct value.
   */
  public static final class string {
    /**
     * Names are declared in plain character-code order, with upper case before '_' and '_' before
     * lower case. For example, "allSpecialSubject" comes before "all_course", and "accept_call"
     * comes before "accepted". In this group the numbers rise one per line in that same order.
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
     * "all" is 8550 and every name that extends it follows with the next numbers. A new entry
     * placed between them would shift every later value by one if the run is kept unbroken.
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
     * Entries prefixed "abc_", "agentweb_", "brvah_", "cast_" and "common_google_play_services_"
     * sit in the same run as the unprefixed names. The prefix gives them no separate number range.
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

    /**
     * "current_change1" sorts after "currentRank" because '_' has a higher character code than
     * 'R'. Its value, 8764, is one more than 8763.
     */
    public static final int current_change1 = 8764;

    public static final int current_study_info = 8765;

    public static final int custom = 8766;

    public static final int custom_emoji = 8767;

    public static final int custom_msg = 8768;

    public static final int custome = 8769;

    public static final int customerManager = 8770;

    public static final int data = 8771;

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

    public static final int device_info = 8802;
  }

  /**
   * Style identifiers run from 10495 to 10587, which is 93 constants for 93 names, again with no
   * repeats. This range lies entirely above the string range, so a style value never equals a
   * string value within this class.
   */
  public static final class style {
    /**
     * Unlike the string group, style numbers do not always follow declaration order. Where a name
     * continues with '_' after a shared stem, the '_' variants take the lower numbers even though
     * they are declared later. A value cannot be inferred from its neighbour's position.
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

    /**
     * "Day" is 10505, and its '_' variants take 10506 to 10508 below.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10505;

    /**
     * "DayTextView" is declared before the "Day_" entries, yet its number, 10509, comes after all
     * three. The sequence continues with "Fullscreen" at 10510.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10509;

    /**
     * 10506 follows "Day" at 10505 directly, even though one declaration sits between them.
     */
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

    /**
     * "Year" is 10522, and the '_' variants below take 10523 and 10524.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10522;

    /**
     * "YearNavigationButton" is declared ahead of "Year_Selected" and "Year_Today" but numbered
     * after them at 10525. "NavigationView" resumes at 10526.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 10525;

    /**
     * 10523 follows "Year" at 10522, skipping past the declaration just above.
     */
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

    /**
     * The run stays unbroken across the change of prefix: "Tooltip" is 10564 and this entry is
     * 10565.
     */
    public static final int Widget_MediaRouter_Light_MediaRouteButton = 10565;

    public static final int Widget_MediaRouter_MediaRouteButton = 10566;

    public static final int Widget_Support_CoordinatorLayout = 10567;

    /**
     * After the capitalised "Widget_" and "ZxingTheme" names, lower-case names follow in
     * character-code order. Upper case sorts before lower case, so "ZxingTheme" at 10568 precedes
     * "actionActivity" at 10569.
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

    /**
     * The "ucrop_" entries run from 10579 to 10584 in declaration order. None of them has a '_'
     * continuation of a shared stem, so no reordering happens here.
     */
    public static final int ucrop_ImageViewWidgetIcon = 10579;

    public static final int ucrop_TextViewCropAspectRatio = 10580;

    public static final int ucrop_TextViewWidget = 10581;

    public static final int ucrop_TextViewWidgetText = 10582;

    public static final int ucrop_WrapperIconState = 10583;

    public static final int ucrop_WrapperRotateButton = 10584;

    public static final int video_popup_toast_anim = 10585;

    public static final int video_style_dialog_progress = 10586;

    /**
     * This is the last style value, 10587, which matches 10495 + 93 − 1 for 93 entries.
     */
    public static final int video_vertical_progressBar = 10587;
  }
}
