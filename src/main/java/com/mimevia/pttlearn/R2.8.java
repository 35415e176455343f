package com.mimevia.pttlearn;

// This file shows one section of the R2 class: constant identifiers for drawable resources, from googleg_standard_color_18 through mr_dialog_close_dark. The remaining sections are in other files.
public final class R2 {
  /**
   * Each field is a static final int with a literal initializer, so it is a compile-time constant.
   * Java copies its value into each class that uses it at compile time, and it may appear as a
   * switch case label or an annotation element value. A changed value reaches those classes only
   * when they are recompiled.
   */
  public static final class drawable {
    /**
     * Every value in this section is exactly one more than the one above it, and the names are in
     * ascending string order. So 400 values run from 0x0b9c (2972) to 0x0d2b (3371) with no gap or
     * repeat. Adding, removing or renaming an entry moves every later name's value by one, which
     * also breaks the per-group arithmetic noted on the frame sequences.
     */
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
     * The two-digit suffixes keep name order equal to frame order, so the sixteen collapse frames
     * take 0x0bbf through 0x0bce in sequence. Frame n is 0x0bbf + n, so frame 10 is 0x0bc9.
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
     * The expand frames follow straight on. Frame n is 0x0bcf + n, ending at 0x0bde for frame 15.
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
    /**
     * For pause, play and stop, light is dark + 1. Here dark is even (0x0bee), but in the
     * connected frames dark is odd (0x0bfb), so parity does not mark the variant across groups.
     */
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
     * The connected frames run from 00 to 30 with dark and light interleaved, giving 62 values
     * from 0x0bfb to 0x0c38 with no gaps. Frame n dark is 0x0bfb + 2n and light is one more, so
     * frame 30 gives 0x0bfb + 60 = 0x0c37 and 0x0c38.
     */
    public static final int ic_mr_button_connected_00_dark=0x0bfb;
    public static final int ic_mr_button_connected_00_light=0x0bfc;
    public static final int ic_mr_button_connected_01_dark=0x0bfd;
    public static final int ic_mr_button_connected_01_light=0x0bfe;
    public static final int ic_mr_button_connected_02_dark=0x0bff;
    /**
     * The sequence is plain integer increment, so it carries on from 0x0bff to 0x0c00 with no
     * break at the byte boundary; the same happens at 0x0cff to 0x0d00.
     */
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
     * The connecting frames follow the same pattern from 0x0c39. Frame n dark is 0x0c39 + 2n, so
     * frame 30 dark is 0x0c75 and light is 0x0c76.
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
    /**
     * String order puts speaker_group between speaker_dark and speaker_light, so the two plain
     * speaker variants are not adjacent: dark is 0x0c9e and light is 0x0ca1.
     */
    public static final int ic_vol_type_speaker_dark=0x0c9e;
    public static final int ic_vol_type_speaker_group_dark=0x0c9f;
    public static final int ic_vol_type_speaker_group_light=0x0ca0;
    public static final int ic_vol_type_speaker_light=0x0ca1;
    public static final int ic_vol_type_tv_dark=0x0ca2;
    public static final int ic_vol_type_tv_light=0x0ca3;
    public static final int ic_vol_unmute=0x0ca4;
    /**
     * The eight volume levels are consecutive, 0x0ca5 to 0x0cac, so level n is 0x0ca4 + n.
     * Single-digit suffixes keep this order only while there are no more than nine levels; a level
     * 10 would sort between 1 and 2.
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
    /**
     * Several names here keep their spelling as it stands, such as dailog and faild above. Code
     * refers to a constant by its exact name, and renaming one also moves its place in the sorted
     * order.
     */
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
     * These seven speeds sort by name in the same order as by speed, from 0x0ce6 for 0_5 up to
     * 0x0cec for 2_0.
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
    public static final int media3_icon_skip_back_10=0x0d03;
    public static final int media3_icon_skip_back_15=0x0d04;
    public static final int media3_icon_skip_back_30=0x0d05;
    /**
     * Name order, not number order, sets these values. skip_back_5 sorts after skip_back_30, so it
     * gets 0x0d06, the highest of the four, and the seconds cannot be read off the value.
     */
    public static final int media3_icon_skip_back_5=0x0d06;
    public static final int media3_icon_skip_forward=0x0d07;
    public static final int media3_icon_skip_forward_10=0x0d08;
    public static final int media3_icon_skip_forward_15=0x0d09;
    public static final int media3_icon_skip_forward_30=0x0d0a;
    /**
     * The same holds going forward: skip_forward_5 is 0x0d0b, one past skip_forward_30 at 0x0d0a.
     */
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
    public static final int mr_dialog_close_dark=0x0d2b;
  }
}
