/*
 * Maps image resource names to fixed int Android resource identifiers, one public static final int
 * per name, for callers to pass wherever such an identifier is expected. Every value shares the
 * upper half 0x7f0e. Values rise strictly from the top of the class to the bottom, following the
 * string order of the field names, so no two fields here hold the same number. The class holds no
 * state and needs no call order; it only carries constants, with names under several prefixes such
 * as common_, device_, download_, information_ and live_.
 */
package com.zalvolio.module.download;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated; its fields are read statically, for example R$mipmap.common_ic_add. Each field is
 * a compile-time constant, so the Java compiler copies its value into every class that reads it.
 * If a value here changes, classes compiled against the old number keep using the old number until
 * they are recompiled.
 */
public final class R$mipmap {
  /**
   * This is the lowest value in the class. Each later field is one higher than the one before it,
   * except at the jumps noted below, so the distance between two fields' values does not always
   * match the distance between their lines.
   */
  public static final int common_add_fav = 0x7f0e0008;
  public static final int common_agree = 0x7f0e0009;
  public static final int common_bg_account = 0x7f0e000a;
  public static final int common_donot_agree = 0x7f0e000b;
  public static final int common_ic_add = 0x7f0e000c;
  public static final int common_ic_add_device = 0x7f0e000d;
  public static final int common_ic_arrow_down = 0x7f0e000e;
  public static final int common_ic_big_circle_avatar_placeholder = 0x7f0e000f;
  public static final int common_ic_car_license_selected = 0x7f0e0010;
  public static final int common_ic_car_license_unselected = 0x7f0e0011;
  public static final int common_ic_car_selected = 0x7f0e0012;
  public static final int common_ic_car_unselected = 0x7f0e0013;
  public static final int common_ic_cloud = 0x7f0e0014;
  public static final int common_ic_collection_selected = 0x7f0e0015;
  public static final int common_ic_collection_unselected = 0x7f0e0016;
  public static final int common_ic_delete = 0x7f0e0017;
  public static final int common_ic_device = 0x7f0e0018;
  public static final int common_ic_domain_check = 0x7f0e0019;
  public static final int common_ic_face_selected = 0x7f0e001a;
  public static final int common_ic_face_unselected = 0x7f0e001b;
  /**
   * The value jumps from 0x7f0e001b on the line above to 0x7f0e001f here, so 0x7f0e001c through
   * 0x7f0e001e belong to no field in this class.
   */
  public static final int common_ic_half_selected = 0x7f0e001f;
  public static final int common_ic_history = 0x7f0e0020;
  public static final int common_ic_ipc_delete = 0x7f0e0021;
  public static final int common_ic_ipc_un_selected = 0x7f0e0022;
  /**
   * The capture, capture_dis and capture_press entries take the three consecutive values
   * 0x7f0e0023 to 0x7f0e0025, because the plain stem sorts before its suffixed forms. The record
   * entries that follow use a different set of suffixes: _record, _record_disable and _unrecord.
   */
  public static final int common_ic_land_live_capture = 0x7f0e0023;
  public static final int common_ic_land_live_capture_dis = 0x7f0e0024;
  public static final int common_ic_land_live_capture_press = 0x7f0e0025;
  public static final int common_ic_land_live_record = 0x7f0e0026;
  public static final int common_ic_land_live_record_disable = 0x7f0e0027;
  public static final int common_ic_land_live_unrecord = 0x7f0e0028;
  public static final int common_ic_large_avatar_placeholder = 0x7f0e0029;
  public static final int common_ic_light = 0x7f0e002a;
  public static final int common_ic_mic_nor = 0x7f0e002b;
  public static final int common_ic_mic_on = 0x7f0e002c;
  public static final int common_ic_modify = 0x7f0e002d;
  public static final int common_ic_monitor_black = 0x7f0e002e;
  /**
   * Each operator group below has the same three suffixes in the same order, _dis, _nor and _on,
   * because the fields follow string order. For example, common_ic_operatorcapture_dis is
   * 0x7f0e002f, _nor is 0x7f0e0030 and _on is 0x7f0e0031, and the next group starts at 0x7f0e0032.
   */
  public static final int common_ic_operatorcapture_dis = 0x7f0e002f;
  public static final int common_ic_operatorcapture_nor = 0x7f0e0030;
  public static final int common_ic_operatorcapture_on = 0x7f0e0031;
  public static final int common_ic_operatorcollect_dis = 0x7f0e0032;
  public static final int common_ic_operatorcollect_nor = 0x7f0e0033;
  public static final int common_ic_operatorcollect_on = 0x7f0e0034;
  public static final int common_ic_operatorplayback_dis = 0x7f0e0035;
  public static final int common_ic_operatorplayback_nor = 0x7f0e0036;
  public static final int common_ic_operatorplayback_on = 0x7f0e0037;
  public static final int common_ic_operatorptz_dis = 0x7f0e0038;
  public static final int common_ic_operatorptz_nor = 0x7f0e0039;
  public static final int common_ic_operatorptz_on = 0x7f0e003a;
  public static final int common_ic_operatorrecord_dis = 0x7f0e003b;
  public static final int common_ic_operatorrecord_nor = 0x7f0e003c;
  public static final int common_ic_operatorrecord_on = 0x7f0e003d;
  public static final int common_ic_operatortalk_dis = 0x7f0e003e;
  public static final int common_ic_operatortalk_nor = 0x7f0e003f;
  public static final int common_ic_operatortalk_on = 0x7f0e0040;
  /**
   * Selected and unselected pairs such as this one put _selected first, one value below
   * _unselected, because 's' sorts before 'u'; here that gives 0x7f0e0041 and 0x7f0e0042.
   */
  public static final int common_ic_other_screen_selected = 0x7f0e0041;
  public static final int common_ic_other_screen_unselected = 0x7f0e0042;
  public static final int common_ic_person_selected = 0x7f0e0043;
  public static final int common_ic_person_unselected = 0x7f0e0044;
  public static final int common_ic_popup_close = 0x7f0e0045;
  public static final int common_ic_popup_close_white = 0x7f0e0046;
  public static final int common_ic_rv_right_arrow = 0x7f0e0047;
  public static final int common_ic_save = 0x7f0e0048;
  public static final int common_ic_scan_from_album = 0x7f0e0049;
  public static final int common_ic_search = 0x7f0e004a;
  public static final int common_ic_search_camera = 0x7f0e004b;
  public static final int common_ic_search_camera_sel = 0x7f0e004c;
  public static final int common_ic_search_device = 0x7f0e004d;
  public static final int common_ic_search_device_sel = 0x7f0e004e;
  public static final int common_ic_search_event = 0x7f0e004f;
  public static final int common_ic_search_event_sel = 0x7f0e0050;
  public static final int common_ic_search_gray = 0x7f0e0051;
  public static final int common_ic_search_site = 0x7f0e0052;
  public static final int common_ic_search_site_sel = 0x7f0e0053;
  public static final int common_ic_search_time = 0x7f0e0054;
  public static final int common_ic_search_time_sel = 0x7f0e0055;
  public static final int common_ic_select_null = 0x7f0e0056;
  public static final int common_ic_selected = 0x7f0e0057;
  public static final int common_ic_share = 0x7f0e0058;
  public static final int common_ic_share_white = 0x7f0e0059;
  public static final int common_ic_site = 0x7f0e005a;
  public static final int common_ic_small_circle_avatar_placeholder = 0x7f0e005b;
  public static final int common_ic_switch_channel = 0x7f0e005c;
  public static final int common_ic_target_failed_img = 0x7f0e005d;
  public static final int common_ic_time_black = 0x7f0e005e;
  public static final int common_ic_unselected = 0x7f0e005f;
  public static final int common_ic_warn = 0x7f0e0060;
  /**
   * The names back10 and forwar10 are used as they stand. Each has a plain, a _dis and a _press
   * entry on three consecutive values: 0x7f0e0061 to 0x7f0e0063 and 0x7f0e0064 to 0x7f0e0066.
   */
  public static final int common_ic_white_back10 = 0x7f0e0061;
  public static final int common_ic_white_back10_dis = 0x7f0e0062;
  public static final int common_ic_white_back10_press = 0x7f0e0063;
  public static final int common_ic_white_forwar10 = 0x7f0e0064;
  public static final int common_ic_white_forwar10_dis = 0x7f0e0065;
  public static final int common_ic_white_forwar10_press = 0x7f0e0066;
  public static final int common_ic_white_left_arrow = 0x7f0e0067;
  public static final int common_ic_white_three_point = 0x7f0e0068;
  public static final int common_icon_alarm_normal = 0x7f0e0069;
  public static final int common_icon_alarm_selected = 0x7f0e006a;
  public static final int common_icon_arrowdown_nor = 0x7f0e006b;
  /**
   * Several icon groups add a _dis2 entry that sorts directly after _dis. For example,
   * common_icon_back_dis is 0x7f0e006c and common_icon_back_dis2 is 0x7f0e006d, before _nor at
   * 0x7f0e006e.
   */
  public static final int common_icon_back_dis = 0x7f0e006c;
  public static final int common_icon_back_dis2 = 0x7f0e006d;
  public static final int common_icon_back_nor = 0x7f0e006e;
  public static final int common_icon_back_press = 0x7f0e006f;
  public static final int common_icon_back_presss = 0x7f0e0070;
  public static final int common_icon_camera_normal = 0x7f0e0071;
  public static final int common_icon_camera_selected = 0x7f0e0072;
  public static final int common_icon_close_hig = 0x7f0e0073;
  public static final int common_icon_forward_dis = 0x7f0e0074;
  public static final int common_icon_forward_dis2 = 0x7f0e0075;
  public static final int common_icon_forward_nor = 0x7f0e0076;
  public static final int common_icon_forward_press = 0x7f0e0077;
  public static final int common_icon_fullscreen_dis2 = 0x7f0e0078;
  public static final int common_icon_fullscreen_nor = 0x7f0e0079;
  public static final int common_icon_fullscreen_press = 0x7f0e007a;
  /**
   * horizontalaudio and horizontalaudiooff are separate groups of four entries each. All audio_
   * entries come before the audiooff entries because '_' sorts before 'o', so
   * horizontalaudio_press is 0x7f0e007e and horizontalaudiooff_dis follows at 0x7f0e007f.
   */
  public static final int common_icon_horizontalaudio_dis = 0x7f0e007b;
  public static final int common_icon_horizontalaudio_dis2 = 0x7f0e007c;
  public static final int common_icon_horizontalaudio_nor = 0x7f0e007d;
  public static final int common_icon_horizontalaudio_press = 0x7f0e007e;
  public static final int common_icon_horizontalaudiooff_dis = 0x7f0e007f;
  public static final int common_icon_horizontalaudiooff_dis2 = 0x7f0e0080;
  public static final int common_icon_horizontalaudiooff_nor = 0x7f0e0081;
  public static final int common_icon_horizontalaudiooff_press = 0x7f0e0082;
  public static final int common_icon_horizontalpause_dis = 0x7f0e0083;
  public static final int common_icon_horizontalpause_dis2 = 0x7f0e0084;
  public static final int common_icon_horizontalpause_nor = 0x7f0e0085;
  public static final int common_icon_horizontalpause_press = 0x7f0e0086;
  public static final int common_icon_horizontalplay_dis = 0x7f0e0087;
  public static final int common_icon_horizontalplay_dis2 = 0x7f0e0088;
  public static final int common_icon_horizontalplay_nor = 0x7f0e0089;
  public static final int common_icon_horizontalplay_press = 0x7f0e008a;
  public static final int common_icon_person_normal = 0x7f0e008b;
  public static final int common_icon_person_selected = 0x7f0e008c;
  public static final int common_icon_playback_live = 0x7f0e008d;
  public static final int common_icon_resolution_dis = 0x7f0e008e;
  public static final int common_icon_resolution_dis2 = 0x7f0e008f;
  public static final int common_icon_resolution_nor = 0x7f0e0090;
  public static final int common_icon_resolution_press = 0x7f0e0091;
  public static final int common_icon_search_normal = 0x7f0e0092;
  public static final int common_icon_search_selected = 0x7f0e0093;
  public static final int common_iv_item_simple_choice = 0x7f0e0094;
  public static final int common_iv_left_arrow = 0x7f0e0095;
  public static final int common_iv_left_arrow_selected = 0x7f0e0096;
  /**
   * Non-vehicle types 0 to 4 each take a _nor then _sel pair of adjacent values, so type n's _nor
   * sits at 0x7f0e0097 plus 2n; for type 4 that gives 0x7f0e009f. This holds only because
   * single-digit numbers sort in numeric order.
   */
  public static final int common_non_vehicle_type_0_nor = 0x7f0e0097;
  public static final int common_non_vehicle_type_0_sel = 0x7f0e0098;
  public static final int common_non_vehicle_type_1_nor = 0x7f0e0099;
  public static final int common_non_vehicle_type_1_sel = 0x7f0e009a;
  public static final int common_non_vehicle_type_2_nor = 0x7f0e009b;
  public static final int common_non_vehicle_type_2_sel = 0x7f0e009c;
  public static final int common_non_vehicle_type_3_nor = 0x7f0e009d;
  public static final int common_non_vehicle_type_3_sel = 0x7f0e009e;
  public static final int common_non_vehicle_type_4_nor = 0x7f0e009f;
  public static final int common_non_vehicle_type_4_sel = 0x7f0e00a0;
  public static final int common_recent_watch = 0x7f0e00a1;
  public static final int common_select_black = 0x7f0e00a2;
  public static final int common_select_white = 0x7f0e00a3;
  /**
   * Vehicle types follow string order, not numeric order: types 10, 11 and 12 come between type 0
   * and type 1 because '0' sorts before '_'. So common_vehicle_type_10_nor is 0x7f0e00a6, right
   * after common_vehicle_type_0_sel at 0x7f0e00a5, while common_vehicle_type_1_nor is 0x7f0e00ac.
   */
  public static final int common_vehicle_type_0_nor = 0x7f0e00a4;
  public static final int common_vehicle_type_0_sel = 0x7f0e00a5;
  public static final int common_vehicle_type_10_nor = 0x7f0e00a6;
  public static final int common_vehicle_type_10_sel = 0x7f0e00a7;
  public static final int common_vehicle_type_11_nor = 0x7f0e00a8;
  public static final int common_vehicle_type_11_sel = 0x7f0e00a9;
  public static final int common_vehicle_type_12_nor = 0x7f0e00aa;
  public static final int common_vehicle_type_12_sel = 0x7f0e00ab;
  public static final int common_vehicle_type_1_nor = 0x7f0e00ac;
  public static final int common_vehicle_type_1_sel = 0x7f0e00ad;
  public static final int common_vehicle_type_2_nor = 0x7f0e00ae;
  public static final int common_vehicle_type_2_sel = 0x7f0e00af;
  public static final int common_vehicle_type_3_nor = 0x7f0e00b0;
  public static final int common_vehicle_type_3_sel = 0x7f0e00b1;
  public static final int common_vehicle_type_4_nor = 0x7f0e00b2;
  public static final int common_vehicle_type_4_sel = 0x7f0e00b3;
  public static final int common_vehicle_type_5_nor = 0x7f0e00b4;
  public static final int common_vehicle_type_5_sel = 0x7f0e00b5;
  public static final int common_vehicle_type_6_nor = 0x7f0e00b6;
  public static final int common_vehicle_type_6_sel = 0x7f0e00b7;
  public static final int common_vehicle_type_7_nor = 0x7f0e00b8;
  public static final int common_vehicle_type_7_sel = 0x7f0e00b9;
  public static final int common_vehicle_type_8_nor = 0x7f0e00ba;
  public static final int common_vehicle_type_8_sel = 0x7f0e00bb;
  public static final int common_vehicle_type_9_nor = 0x7f0e00bc;
  public static final int common_vehicle_type_9_sel = 0x7f0e00bd;
  /**
   * The two values 0x7f0e00be and 0x7f0e00bf are skipped before this field. Further on, 0x7f0e00c3
   * is skipped between device_ic_play_white and device_ic_setting.
   */
  public static final int device_ic_play = 0x7f0e00c0;
  public static final int device_ic_play_gray = 0x7f0e00c1;
  public static final int device_ic_play_white = 0x7f0e00c2;
  public static final int device_ic_setting = 0x7f0e00c4;
  /**
   * After device_ic_setting at 0x7f0e00c4, the next value here is 0x7f0e00cb, so the six values
   * 0x7f0e00c5 to 0x7f0e00ca have no field in this class.
   */
  public static final int download_icon = 0x7f0e00cb;
  public static final int download_icon_close = 0x7f0e00cc;
  public static final int download_icon_recorder = 0x7f0e00cd;
  /**
   * ic_launcher and icon_launcher are two distinct names with two distinct values, 0x7f0e00ce and
   * 0x7f0e00cf, so code must use the exact name it means.
   */
  public static final int ic_launcher = 0x7f0e00ce;
  public static final int icon_launcher = 0x7f0e00cf;
  /**
   * The information_ entries run without a gap from 0x7f0e00d0 to 0x7f0e00de, fifteen values for
   * fifteen fields.
   */
  public static final int information_ic_all_read = 0x7f0e00d0;
  public static final int information_ic_filter_nor = 0x7f0e00d1;
  public static final int information_ic_filter_sel = 0x7f0e00d2;
  public static final int information_ic_location = 0x7f0e00d3;
  public static final int information_ic_location_white = 0x7f0e00d4;
  public static final int information_ic_monitor = 0x7f0e00d5;
  public static final int information_ic_monitor_white = 0x7f0e00d6;
  public static final int information_ic_more = 0x7f0e00d7;
  public static final int information_ic_originpic = 0x7f0e00d8;
  public static final int information_ic_originpic_dis = 0x7f0e00d9;
  public static final int information_ic_play = 0x7f0e00da;
  public static final int information_ic_playback = 0x7f0e00db;
  public static final int information_ic_revocer = 0x7f0e00dc;
  public static final int information_ic_setting = 0x7f0e00dd;
  public static final int information_ic_time = 0x7f0e00de;
  /**
   * This is the last and highest value, 0x7f0e00fe. It follows 0x7f0e00de with a jump of 32, so
   * the 31 values in between belong to no field in this class.
   */
  public static final int live_preandcru_check = 0x7f0e00fe;

  /**
   * The constructor is private and empty, so no instance can be created; every member is static
   * and none needs one.
   */
  private R$mipmap() {}
}
