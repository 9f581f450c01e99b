/*
 * Maps each string resource name to a fixed int id under the 0x7f12 prefix, one public static
 * final int per string, listed in name order with ids rising in that order. The low 16 bits index
 * the entry among strings and are spread with large gaps, running from 0x0021 up to 0x0411. A name
 * may match a field in another R$ class, such as material_clock_display_divider in R$layout, yet
 * the ids differ because the type byte differs. The class has no behaviour, and readers get the
 * constants inlined at compile time.
 */
package com.zalvolio.module.notif;

/**
 * Final and never instantiated; only its constants are used.
 */
public final class R$string {
  /**
   * Entry 0x21, that is 33, is the lowest string id here; 0x7f120021 splits into package 0x7f,
   * type 0x12 and entry 0x0021.
   */
  public static final int abc_action_bar_home_description = 0x7f120021;

  public static final int abc_action_bar_up_description = 0x7f120022;

  public static final int abc_action_menu_overflow_description = 0x7f120023;

  public static final int abc_action_mode_done = 0x7f120024;

  public static final int abc_activity_chooser_view_see_all = 0x7f120025;

  public static final int abc_activitychooserview_choose_application = 0x7f120026;

  public static final int abc_capital_off = 0x7f120027;

  public static final int abc_capital_on = 0x7f120028;

  public static final int abc_menu_alt_shortcut_label = 0x7f120029;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12002a;

  public static final int abc_menu_delete_shortcut_label = 0x7f12002b;

  public static final int abc_menu_enter_shortcut_label = 0x7f12002c;

  public static final int abc_menu_function_shortcut_label = 0x7f12002d;

  public static final int abc_menu_meta_shortcut_label = 0x7f12002e;

  public static final int abc_menu_shift_shortcut_label = 0x7f12002f;

  public static final int abc_menu_space_shortcut_label = 0x7f120030;

  public static final int abc_menu_sym_shortcut_label = 0x7f120031;

  public static final int abc_prepend_shortcut_label = 0x7f120032;

  public static final int abc_search_hint = 0x7f120033;

  public static final int abc_searchview_description_clear = 0x7f120034;

  public static final int abc_searchview_description_query = 0x7f120035;

  public static final int abc_searchview_description_search = 0x7f120036;

  public static final int abc_searchview_description_submit = 0x7f120037;

  public static final int abc_searchview_description_voice = 0x7f120038;

  public static final int abc_shareactionprovider_share_with = 0x7f120039;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12003a;

  /**
   * abc_toolbar_collapse_description at 0x3b closes a run of 27 contiguous abc_ entries that
   * starts at 0x21.
   */
  public static final int abc_toolbar_collapse_description = 0x7f12003b;

  /**
   * app_name at 0x3e skips two entries after 0x3b, and appbar_scrolling_view_behavior follows at
   * 0x3f.
   */
  public static final int app_name = 0x7f12003e;

  public static final int appbar_scrolling_view_behavior = 0x7f12003f;

  public static final int bottom_sheet_behavior = 0x7f120042;

  public static final int bottomsheet_action_expand_halfway = 0x7f120043;

  /**
   * Five fields, from character_counter_content_description to
   * clear_text_end_icon_content_description, fill 0x51 to 0x55 after a jump from 0x43.
   */
  public static final int character_counter_content_description = 0x7f120051;

  public static final int character_counter_overflowed_content_description = 0x7f120052;

  public static final int character_counter_pattern = 0x7f120053;

  public static final int chip_text = 0x7f120054;

  public static final int clear_text_end_icon_content_description = 0x7f120055;

  /**
   * This is the largest jump so far, from 0x0055 to 0x0178, which is 291 entries apart; the 15
   * common_google_play_services_ fields then run unbroken to 0x186.
   */
  public static final int common_google_play_services_enable_button = 0x7f120178;

  public static final int common_google_play_services_enable_text = 0x7f120179;

  public static final int common_google_play_services_enable_title = 0x7f12017a;

  public static final int common_google_play_services_install_button = 0x7f12017b;

  public static final int common_google_play_services_install_text = 0x7f12017c;

  public static final int common_google_play_services_install_title = 0x7f12017d;

  public static final int common_google_play_services_notification_channel_name = 0x7f12017e;

  public static final int common_google_play_services_notification_ticker = 0x7f12017f;

  public static final int common_google_play_services_unknown_issue = 0x7f120180;

  public static final int common_google_play_services_unsupported_text = 0x7f120181;

  public static final int common_google_play_services_update_button = 0x7f120182;

  public static final int common_google_play_services_update_text = 0x7f120183;

  public static final int common_google_play_services_update_title = 0x7f120184;

  public static final int common_google_play_services_updating_text = 0x7f120185;

  public static final int common_google_play_services_wear_update_text = 0x7f120186;

  /**
   * common_open_on_phone sits alone at 0x1ec, followed by common_signin_button_text at 0x249 and
   * its _long variant at 0x24a.
   */
  public static final int common_open_on_phone = 0x7f1201ec;

  public static final int common_signin_button_text = 0x7f120249;

  public static final int common_signin_button_text_long = 0x7f12024a;

  /**
   * cv_app_name (0x30f) and app_name (0x3e) are distinct fields with distinct ids despite the
   * shared suffix.
   */
  public static final int cv_app_name = 0x7f12030f;

  public static final int default_notification_channel_id = 0x7f120310;

  public static final int error_icon_content_description = 0x7f120315;

  public static final int exposed_dropdown_menu_content_description = 0x7f120317;

  public static final int fab_transformation_scrim_behavior = 0x7f120318;

  public static final int fab_transformation_sheet_behavior = 0x7f120319;

  public static final int fcm_fallback_notification_channel_label = 0x7f12031a;

  /**
   * The fields fri, mon, sat, sun, thu, tue and wed are placed by spelling like every other field,
   * so fri (0x323) has the lowest id of the seven and wed (0x40b) the highest; code that needs
   * them in another order must list them itself.
   */
  public static final int fri = 0x7f120323;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f12032a;

  /**
   * The seven hms_ fields fill 0x32b to 0x331, directly after hide_bottom_view_on_scroll_behavior
   * at 0x32a.
   */
  public static final int hms_apk_not_installed_hints = 0x7f12032b;

  public static final int hms_bindfaildlg_message = 0x7f12032c;

  public static final int hms_bindfaildlg_title = 0x7f12032d;

  public static final int hms_confirm = 0x7f12032e;

  public static final int hms_is_spoof = 0x7f12032f;

  public static final int hms_push_channel = 0x7f120330;

  public static final int hms_spoof_hints = 0x7f120331;

  public static final int icon_content_description = 0x7f120332;

  /**
   * 0x333 is skipped between icon_content_description at 0x332 and item_view_role_description at
   * 0x334.
   */
  public static final int item_view_role_description = 0x7f120334;

  /**
   * Shares its name with the layout field of the same name, but this one is 0x7f120347 and that
   * one is 0x7f0c00ec; the type byte, 0x12 against 0x0c, keeps them apart.
   */
  public static final int material_clock_display_divider = 0x7f120347;

  public static final int material_clock_toggle_content_description = 0x7f120348;

  public static final int material_hour_selection = 0x7f120349;

  public static final int material_hour_suffix = 0x7f12034a;

  public static final int material_minute_selection = 0x7f12034b;

  public static final int material_minute_suffix = 0x7f12034c;

  public static final int material_motion_easing_accelerated = 0x7f12034d;

  public static final int material_motion_easing_decelerated = 0x7f12034e;

  public static final int material_motion_easing_emphasized = 0x7f12034f;

  public static final int material_motion_easing_linear = 0x7f120350;

  public static final int material_motion_easing_standard = 0x7f120351;

  public static final int material_slider_range_end = 0x7f120352;

  public static final int material_slider_range_start = 0x7f120353;

  public static final int material_timepicker_am = 0x7f120354;

  public static final int material_timepicker_clock_mode_description = 0x7f120355;

  public static final int material_timepicker_hour = 0x7f120356;

  public static final int material_timepicker_minute = 0x7f120357;

  public static final int material_timepicker_pm = 0x7f120358;

  public static final int material_timepicker_select_time = 0x7f120359;

  /**
   * Last of the 20 material_ strings, which fill 0x347 through 0x35a without a gap.
   */
  public static final int material_timepicker_text_input_mode_description = 0x7f12035a;

  /**
   * mon at 0x36d sorts ahead of the mtrl_ fields because 'o' is below 't'; those fields then run
   * unbroken from 0x36e to 0x390.
   */
  public static final int mon = 0x7f12036d;

  public static final int mtrl_badge_numberless_content_description = 0x7f12036e;

  public static final int mtrl_chip_close_icon_content_description = 0x7f12036f;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120370;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120371;

  public static final int mtrl_picker_a11y_next_month = 0x7f120372;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120373;

  public static final int mtrl_picker_announce_current_selection = 0x7f120374;

  public static final int mtrl_picker_cancel = 0x7f120375;

  public static final int mtrl_picker_confirm = 0x7f120376;

  public static final int mtrl_picker_date_header_selected = 0x7f120377;

  public static final int mtrl_picker_date_header_title = 0x7f120378;

  public static final int mtrl_picker_date_header_unselected = 0x7f120379;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f12037a;

  public static final int mtrl_picker_invalid_format = 0x7f12037b;

  public static final int mtrl_picker_invalid_format_example = 0x7f12037c;

  public static final int mtrl_picker_invalid_format_use = 0x7f12037d;

  public static final int mtrl_picker_invalid_range = 0x7f12037e;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f12037f;

  public static final int mtrl_picker_out_of_range = 0x7f120380;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f120381;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f120382;

  public static final int mtrl_picker_range_header_selected = 0x7f120383;

  public static final int mtrl_picker_range_header_title = 0x7f120384;

  public static final int mtrl_picker_range_header_unselected = 0x7f120385;

  public static final int mtrl_picker_save = 0x7f120386;

  public static final int mtrl_picker_text_input_date_hint = 0x7f120387;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120388;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120389;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f12038a;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f12038b;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f12038c;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f12038d;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f12038e;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12038f;

  /**
   * Ends the 35 contiguous mtrl_ strings; 0x391 and 0x392 are skipped before
   * password_toggle_content_description at 0x393.
   */
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120390;

  public static final int password_toggle_content_description = 0x7f120393;

  public static final int path_password_eye = 0x7f120394;

  public static final int path_password_eye_mask_strike_through = 0x7f120395;

  public static final int path_password_eye_mask_visible = 0x7f120396;

  public static final int path_password_strike_through = 0x7f120397;

  /**
   * A jump of 66, from path_password_strike_through at 0x397 to push_cat_body at 0x3d9.
   */
  public static final int push_cat_body = 0x7f1203d9;

  public static final int push_cat_head = 0x7f1203da;

  public static final int sat = 0x7f1203e9;

  public static final int search_menu_title = 0x7f1203ea;

  /**
   * status_bar_notification_info_overflow at 0x400 and sun at 0x401 are adjacent, while thu, tue
   * and wed after them sit at 0x403, 0x408 and 0x40b.
   */
  public static final int status_bar_notification_info_overflow = 0x7f120400;

  public static final int sun = 0x7f120401;

  public static final int thu = 0x7f120403;

  public static final int tue = 0x7f120408;

  public static final int wed = 0x7f12040b;

  /**
   * The six xpopup_ strings close the class contiguously at 0x40c to 0x411.
   */
  public static final int xpopup_cancel = 0x7f12040c;

  public static final int xpopup_image_not_exist = 0x7f12040d;

  public static final int xpopup_ok = 0x7f12040e;

  public static final int xpopup_save = 0x7f12040f;

  public static final int xpopup_saved_fail = 0x7f120410;

  /**
   * This is the highest string id, entry 0x411, that is 1041.
   */
  public static final int xpopup_saved_to_gallery = 0x7f120411;

  /**
   * Private, so the class cannot be instantiated from outside; all access goes through the static
   * fields.
   */
  private R$string() {
  }
}
