/*
 * Holds Android string resource IDs as named int constants, grouped loosely by name prefix, for
 * code in this package to pass to resource lookups instead of raw numbers. Each value follows
 * Android's resource ID layout: the top byte is the package (0x7f), the next byte is the resource
 * type (0x10 here for every entry), and the low 16 bits are the entry index. The class has no
 * logic, shared state or call order; it is a table of constants. What matters for correctness is
 * that each number matches the entry of the same name in the resource table packaged with the app,
 * and that callers are rebuilt when a number changes.
 */
package com.zalvolio.module.account.export;

/**
 * Final with a private constructor, so it is only a namespace for constants. Every field is public
 * static final int with a literal initializer, which makes each one a compile-time constant. Java
 * copies such values into the calling class when it is compiled, so editing a number here has no
 * effect on an already-built caller until that caller is recompiled too. The same property lets
 * these fields appear as case labels in a switch, which would stop compiling if a field became
 * non-final.
 */
public final class R$string {
		/**
		 * The first six constants take entry indexes 0, 1, 2, 4, 8 and 15 (0x7f100000 to
		 * 0x7f10000f); the numbers skip values, so adding one to an ID does not give the next
		 * field here. Worked example: 0x7f100000 is 127 × 16777216 + 16 × 65536 = 2131755008. That
		 * is positive because the top byte 0x7f is below 0x80, so the sign bit is clear and any
		 * comparison or sort on these ints behaves as plain positive numbers.
		 */
		public static final int AP=0x7f100000;
		public static final int CN=0x7f100001;
		public static final int EU=0x7f100002;
		public static final int GLB=0x7f100004;
		public static final int RU=0x7f100008;
		public static final int US=0x7f10000f;
		/**
		 * The abc_ IDs run without a gap from 0x7f100021 to 0x7f10003b, in the same order as their
		 * names sort. The low 16 bits are the entry index: abc_action_bar_home_description is
		 * entry 0x21 = 33 and abc_toolbar_collapse_description is entry 0x3b = 59. A lookup with
		 * one of these IDs resolves only if the packaged resource table has a string entry at that
		 * exact index. If it does not, Resources.getString throws Resources.NotFoundException at
		 * run time; the compiler cannot catch the mismatch.
		 */
		public static final int abc_action_bar_home_description=0x7f100021;
		public static final int abc_action_bar_up_description=0x7f100022;
		public static final int abc_action_menu_overflow_description=0x7f100023;
		public static final int abc_action_mode_done=0x7f100024;
		public static final int abc_activity_chooser_view_see_all=0x7f100025;
		public static final int abc_activitychooserview_choose_application=0x7f100026;
		public static final int abc_capital_off=0x7f100027;
		public static final int abc_capital_on=0x7f100028;
		public static final int abc_menu_alt_shortcut_label=0x7f100029;
		public static final int abc_menu_ctrl_shortcut_label=0x7f10002a;
		public static final int abc_menu_delete_shortcut_label=0x7f10002b;
		public static final int abc_menu_enter_shortcut_label=0x7f10002c;
		public static final int abc_menu_function_shortcut_label=0x7f10002d;
		public static final int abc_menu_meta_shortcut_label=0x7f10002e;
		public static final int abc_menu_shift_shortcut_label=0x7f10002f;
		public static final int abc_menu_space_shortcut_label=0x7f100030;
		public static final int abc_menu_sym_shortcut_label=0x7f100031;
		public static final int abc_prepend_shortcut_label=0x7f100032;
		public static final int abc_search_hint=0x7f100033;
		public static final int abc_searchview_description_clear=0x7f100034;
		public static final int abc_searchview_description_query=0x7f100035;
		public static final int abc_searchview_description_search=0x7f100036;
		public static final int abc_searchview_description_submit=0x7f100037;
		public static final int abc_searchview_description_voice=0x7f100038;
		public static final int abc_shareactionprovider_share_with=0x7f100039;
		public static final int abc_shareactionprovider_share_with_application=0x7f10003a;
		public static final int abc_toolbar_collapse_description=0x7f10003b;
		/**
		 * Entry 0x3c is skipped between abc_toolbar_collapse_description (0x3b) and
		 * androidx_startup (0x3d), so the IDs are ordered but not dense. Do not derive a
		 * neighbouring ID by arithmetic. Look up the named field instead, because an index with no
		 * field in this class may name nothing or some string this module does not expect.
		 */
		public static final int androidx_startup=0x7f10003d;
		public static final int app_name=0x7f10003e;
		public static final int appbar_scrolling_view_behavior=0x7f10003f;
		/**
		 * bottom_sheet_behavior (0x42) and bottomsheet_action_expand_halfway (0x43) are followed
		 * by the bugreport_ block at 0x44 to 0x50, declared much lower in the file. Declaration
		 * order in this class does not affect any value. Moving a field only changes where a
		 * reader finds it, not the ID it holds.
		 */
		public static final int bottom_sheet_behavior=0x7f100042;
		public static final int bottomsheet_action_expand_halfway=0x7f100043;
		/**
		 * These three character_counter_ IDs are consecutive (0x51, 0x52, 0x53).
		 * clear_text_end_icon_content_description at 0x55 is the last ID below the common_ block,
		 * which starts at 0x58. chip_text holds 0x54 between them.
		 */
		public static final int character_counter_content_description=0x7f100051;
		public static final int character_counter_overflowed_content_description=0x7f100052;
		public static final int character_counter_pattern=0x7f100053;
		public static final int chip_text=0x7f100054;
		public static final int clear_text_end_icon_content_description=0x7f100055;
		/**
		 * cv_app_name is 0x7f10030f, one above common_zoom (0x7f10030e), the highest common_ ID.
		 * Any common_ string given a new index would have to avoid colliding with this value and
		 * the ones that follow it. Two fields with the same value would resolve to the same
		 * string.
		 */
		public static final int cv_app_name=0x7f10030f;
		public static final int default_notification_channel_id=0x7f100310;
		/**
		 * download_duration (0x313) and download_title (0x314) sit just after
		 * define_zxingandroidembedded (0x312), which is declared far below in the file. The
		 * numeric order of these IDs follows their names' sort order, not the order of the source
		 * lines.
		 */
		public static final int download_duration=0x7f100313;
		public static final int download_title=0x7f100314;
		public static final int error_icon_content_description=0x7f100315;
		public static final int exposed_dropdown_menu_content_description=0x7f100317;
		public static final int fab_transformation_scrim_behavior=0x7f100318;
		public static final int fab_transformation_sheet_behavior=0x7f100319;
		public static final int fcm_fallback_notification_channel_label=0x7f10031a;
		/**
		 * frame_lce_empty_view (0x31d) and frame_network_error (0x322) bracket the four
		 * frame_lce_error_ IDs declared further down (0x31e to 0x321). Together these six fields
		 * take the whole run 0x31d to 0x322. Keep them consistent with each other when the
		 * resource table changes.
		 */
		public static final int frame_lce_empty_view=0x7f10031d;
		public static final int frame_network_error=0x7f100322;
		/**
		 * The day constants are not in weekday order. fri is 0x323, mon 0x36d, sat 0x3e9, sun
		 * 0x401, thu 0x403, tue 0x408 and wed 0x40b, which is alphabetical order of the names. A
		 * day number therefore cannot be turned into one of these IDs by offset. Map each day to
		 * its named field explicitly.
		 */
		public static final int fri=0x7f100323;
		public static final int hello_blank_fragment=0x7f100329;
		public static final int hide_bottom_view_on_scroll_behavior=0x7f10032a;
		/**
		 * hms_push_channel (0x330) belongs to a run of hms_ IDs that spans 0x32b to 0x331 but is
		 * split across three places in this file: here, the block starting at
		 * hms_bindfaildlg_message, and the block after the //hms comment. Check all three places
		 * when renumbering that run.
		 */
		public static final int hms_push_channel=0x7f100330;
		public static final int icon_content_description=0x7f100332;
		public static final int item_view_role_description=0x7f100334;
		public static final int language=0x7f100335;
		/**
		 * The material_ IDs run from 0x347 to 0x35a in name order, so
		 * material_clock_display_divider is entry 0x347 = 839 and
		 * material_timepicker_text_input_mode_description is 0x35a = 858. The five
		 * material_motion_easing_ names sit in the middle of that run at 0x34d to 0x351.
		 */
		public static final int material_clock_display_divider=0x7f100347;
		public static final int material_clock_toggle_content_description=0x7f100348;
		public static final int material_hour_selection=0x7f100349;
		public static final int material_hour_suffix=0x7f10034a;
		public static final int material_minute_selection=0x7f10034b;
		public static final int material_minute_suffix=0x7f10034c;
		public static final int material_motion_easing_accelerated=0x7f10034d;
		public static final int material_motion_easing_decelerated=0x7f10034e;
		public static final int material_motion_easing_emphasized=0x7f10034f;
		public static final int material_motion_easing_linear=0x7f100350;
		public static final int material_motion_easing_standard=0x7f100351;
		public static final int material_slider_range_end=0x7f100352;
		public static final int material_slider_range_start=0x7f100353;
		public static final int material_timepicker_am=0x7f100354;
		public static final int material_timepicker_clock_mode_description=0x7f100355;
		public static final int material_timepicker_hour=0x7f100356;
		public static final int material_timepicker_minute=0x7f100357;
		public static final int material_timepicker_pm=0x7f100358;
		public static final int material_timepicker_select_time=0x7f100359;
		public static final int material_timepicker_text_input_mode_description=0x7f10035a;
		/**
		 * mon is 0x36d and is the only day constant between the material_ run (ending 0x35a) and
		 * the mtrl_ run (starting 0x36e). Its position again reflects name order, with "mon"
		 * sorting between "material" and "mtrl".
		 */
		public static final int mon=0x7f10036d;
		/**
		 * The mtrl_ IDs are consecutive from 0x36e to 0x390.
		 * mtrl_badge_numberless_content_description is entry 0x36e = 878 and
		 * mtrl_picker_toggle_to_year_selection is 0x390 = 912, so 35 indexes span this block. The
		 * picker names follow one another in sort order, for example mtrl_picker_cancel at 0x375
		 * directly before mtrl_picker_confirm at 0x376.
		 */
		public static final int mtrl_badge_numberless_content_description=0x7f10036e;
		public static final int mtrl_chip_close_icon_content_description=0x7f10036f;
		public static final int mtrl_exceed_max_badge_number_content_description=0x7f100370;
		public static final int mtrl_exceed_max_badge_number_suffix=0x7f100371;
		public static final int mtrl_picker_a11y_next_month=0x7f100372;
		public static final int mtrl_picker_a11y_prev_month=0x7f100373;
		public static final int mtrl_picker_announce_current_selection=0x7f100374;
		public static final int mtrl_picker_cancel=0x7f100375;
		public static final int mtrl_picker_confirm=0x7f100376;
		public static final int mtrl_picker_date_header_selected=0x7f100377;
		public static final int mtrl_picker_date_header_title=0x7f100378;
		public static final int mtrl_picker_date_header_unselected=0x7f100379;
		public static final int mtrl_picker_day_of_week_column_header=0x7f10037a;
		public static final int mtrl_picker_invalid_format=0x7f10037b;
		public static final int mtrl_picker_invalid_format_example=0x7f10037c;
		public static final int mtrl_picker_invalid_format_use=0x7f10037d;
		public static final int mtrl_picker_invalid_range=0x7f10037e;
		public static final int mtrl_picker_navigate_to_year_description=0x7f10037f;
		public static final int mtrl_picker_out_of_range=0x7f100380;
		public static final int mtrl_picker_range_header_only_end_selected=0x7f100381;
		public static final int mtrl_picker_range_header_only_start_selected=0x7f100382;
		public static final int mtrl_picker_range_header_selected=0x7f100383;
		public static final int mtrl_picker_range_header_title=0x7f100384;
		public static final int mtrl_picker_range_header_unselected=0x7f100385;
		public static final int mtrl_picker_save=0x7f100386;
		public static final int mtrl_picker_text_input_date_hint=0x7f100387;
		public static final int mtrl_picker_text_input_date_range_end_hint=0x7f100388;
		public static final int mtrl_picker_text_input_date_range_start_hint=0x7f100389;
		public static final int mtrl_picker_text_input_day_abbr=0x7f10038a;
		public static final int mtrl_picker_text_input_month_abbr=0x7f10038b;
		public static final int mtrl_picker_text_input_year_abbr=0x7f10038c;
		public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f10038d;
		public static final int mtrl_picker_toggle_to_day_selection=0x7f10038e;
		public static final int mtrl_picker_toggle_to_text_input_mode=0x7f10038f;
		public static final int mtrl_picker_toggle_to_year_selection=0x7f100390;
		/**
		 * nav_app_bar_navigate_up_description (0x391) follows directly after the last mtrl_ ID
		 * (0x390). password_toggle_content_description and the four path_password_ IDs then
		 * continue without a gap up to 0x397.
		 */
		public static final int nav_app_bar_navigate_up_description=0x7f100391;
		public static final int nav_app_bar_open_drawer_description=0x7f100392;
		public static final int password_toggle_content_description=0x7f100393;
		/**
		 * The path_password_ fields are ordinary string resource IDs like the rest. Their type
		 * byte is 0x10, the same as every other field in this class. Nothing in the value itself
		 * marks them apart from a plain text string.
		 */
		public static final int path_password_eye=0x7f100394;
		public static final int path_password_eye_mask_strike_through=0x7f100395;
		public static final int path_password_eye_mask_visible=0x7f100396;
		public static final int path_password_strike_through=0x7f100397;
		/**
		 * push_cat_body (0x3d9) and push_cat_head (0x3da) are followed by record_type_ai_other at
		 * 0x3dc. "body" sorts before "head", which is why the body ID is the lower of the two.
		 */
		public static final int push_cat_body=0x7f1003d9;
		public static final int push_cat_head=0x7f1003da;
		/**
		 * sat (0x3e9) and search_menu_title (0x3ea) sit just above the record_type_ block, which
		 * ends at 0x3e7, and below the srl_ block, which starts at 0x3ef.
		 */
		public static final int sat=0x7f1003e9;
		public static final int search_menu_title=0x7f1003ea;
		/**
		 * status_bar_notification_info_overflow is 0x400 and sun is 0x401. These two come right
		 * after srl_header_update (0x3ff), the last srl_ entry.
		 */
		public static final int status_bar_notification_info_overflow=0x7f100400;
		public static final int sun=0x7f100401;
		public static final int thu=0x7f100403;
		public static final int tue=0x7f100408;
		public static final int wed=0x7f10040b;
		/**
		 * The xpopup_ IDs are consecutive from 0x40c to 0x411, starting just after wed (0x40b).
		 * xpopup_cancel is entry 0x40c = 1036 and xpopup_saved_to_gallery is 0x411 = 1041.
		 */
		public static final int xpopup_cancel=0x7f10040c;
		public static final int xpopup_image_not_exist=0x7f10040d;
		public static final int xpopup_ok=0x7f10040e;
		public static final int xpopup_save=0x7f10040f;
		public static final int xpopup_saved_fail=0x7f100410;
		public static final int xpopup_saved_to_gallery=0x7f100411;
		/**
		 * The four zxing_ IDs (0x412 to 0x415) hold the highest values in this class.
		 * zxing_msg_default_status at 0x7f100415 has entry index 0x415 = 1045. Every entry index
		 * here stays far below the 16-bit limit of 0xffff, so the type byte is never disturbed.
		 */
		public static final int zxing_app_name=0x7f100412;
		public static final int zxing_button_ok=0x7f100413;
		public static final int zxing_msg_camera_framework_bug=0x7f100414;
		public static final int zxing_msg_default_status=0x7f100415;

		// SmartRefreshLayout库保留的常量
		public static final int srl_component_falsify                 = 0x7f1003ef;
		public static final int srl_content_empty                     = 0x7f1003f0;
		public static final int srl_footer_failed                     = 0x7f1003f1;
		public static final int srl_footer_finish                     = 0x7f1003f2;
		public static final int srl_footer_loading                    = 0x7f1003f3;
		public static final int srl_footer_nothing                    = 0x7f1003f4;
		public static final int srl_footer_pulling                    = 0x7f1003f5;
		public static final int srl_footer_refreshing                 = 0x7f1003f6;
		public static final int srl_footer_release                    = 0x7f1003f7;
		public static final int srl_header_failed                     = 0x7f1003f8;
		public static final int srl_header_finish                     = 0x7f1003f9;
		public static final int srl_header_loading                    = 0x7f1003fa;
		public static final int srl_header_pulling                    = 0x7f1003fb;
		public static final int srl_header_refreshing                 = 0x7f1003fc;
		public static final int srl_header_release                    = 0x7f1003fd;
		public static final int srl_header_secondary                  = 0x7f1003fe;
		public static final int srl_header_update                     = 0x7f1003ff;

		/**
		 * These three hms_ IDs (0x32c, 0x32d, 0x32e) are consecutive. The bindfaildlg message ID
		 * is lower than its title because "message" sorts before "title". hms_confirm follows them
		 * at 0x32e.
		 */
		public static final int hms_bindfaildlg_message               = 0x7f10032c;
		public static final int hms_bindfaildlg_title =0x7f10032d;
		public static final int hms_confirm                           = 0x7f10032e;

		/**
		 * The frame_lce_error_ IDs go from 0x31e to 0x321 in name order. They fill the gap between
		 * frame_lce_empty_view (0x31d) and frame_network_error (0x322), both declared near the top
		 * of the file.
		 */
		public static final int frame_lce_error_load_error            = 0x7f10031e;
		public static final int frame_lce_error_net_exception         = 0x7f10031f;
		public static final int frame_lce_error_retry                 = 0x7f100320;
		public static final int frame_lce_error_text                  = 0x7f100321;

		/**
		 * The bugreport_ fields are not declared in numeric order. bugreport_log_detail_remind
		 * comes first here but holds 0x49, while bugreport_cancel holds the lowest value, 0x44.
		 * Sorted by name, the 13 fields fill 0x44 to 0x50 with no gap, for example
		 * bugreport_saved_success at 0x4c and bugreport_share_pic at 0x4d. Because the fields are
		 * matched by name, reordering these lines is harmless, but swapping two values would
		 * silently show the wrong text.
		 */
		public static final int bugreport_log_detail_remind           = 0x7f100049;
		public static final int bugreport_cancel                      = 0x7f100044;
		public static final int bugreport_log_analysis_mode_step      = 0x7f100046;
		public static final int bugreport_log_analysis                = 0x7f100045;
		public static final int bugreport_log_crash_remind_detail    = 0x7f100047;
		public static final int bugreport_log_crash_remind_title      = 0x7f100048;
		public static final int bugreport_log_report                  = 0x7f10004a;
		public static final int bugreport_log_send_report             = 0x7f10004b;
		public static final int bugreport_share_pic                   = 0x7f10004d;
		public static final int bugreport_sure                        = 0x7f10004e;
		public static final int bugreport_saved_success               = 0x7f10004c;
		public static final int bugreport_upload_success              = 0x7f100050;
		public static final int bugreport_upload_fail                 = 0x7f10004f;

		/**
		 * The common_ block starts at common_about, entry 0x58 = 88, and ends at common_zoom,
		 * 0x30e = 782, near the bottom of the block. Within it the IDs rise in the byte order of
		 * the names, so an uppercase letter sorts before a lowercase one. Values are written with
		 * aligned spacing, but the spacing has no meaning to the compiler.
		 */
		public static final int common_about                          = 0x7f100058;
		public static final int common_account_avatar                 = 0x7f100059;
		public static final int common_account_has_been_activate      = 0x7f10005a;
		public static final int common_account_management             = 0x7f10005b;
		public static final int common_add                            = 0x7f10005c;
		public static final int common_add_by_input                   = 0x7f10005d;
		public static final int common_add_device                     = 0x7f10005e;
		public static final int common_add_failed                     = 0x7f10005f;
		public static final int common_add_fav                        = 0x7f100060;
		public static final int common_add_site                       = 0x7f100061;
		public static final int common_add_site_info                  = 0x7f100062;
		public static final int common_add_success                    = 0x7f100063;
		/**
		 * common_age_0 to common_age_5 are consecutive (0x64 to 0x69), so entry 0x64 + n holds for
		 * n from 0 to 5 in this group. The word-named ages that follow (elderly, infant, juvenile,
		 * midlife, unknown, youth) then continue in alphabetical order from 0x6a to 0x6f. A
		 * numeric age code above 5 has no field here.
		 */
		public static final int common_age_0                          = 0x7f100064;
		public static final int common_age_1                          = 0x7f100065;
		public static final int common_age_2                          = 0x7f100066;
		public static final int common_age_3                          = 0x7f100067;
		public static final int common_age_4                          = 0x7f100068;
		public static final int common_age_5                          = 0x7f100069;
		public static final int common_age_elderly                    = 0x7f10006a;
		public static final int common_age_infant                     = 0x7f10006b;
		public static final int common_age_juvenile                   = 0x7f10006c;
		public static final int common_age_midlife                    = 0x7f10006d;
		public static final int common_age_unknown                    = 0x7f10006e;
		public static final int common_age_youth                      = 0x7f10006f;
		public static final int common_agree_and_read                 = 0x7f100070;
		public static final int common_ai_alarm                       = 0x7f100071;
		public static final int common_album                          = 0x7f100072;
		public static final int common_all                            = 0x7f100073;
		public static final int common_all_read                       = 0x7f100074;
		/**
		 * common_all_status is declared before common_all_site but holds the higher value (0x76
		 * versus 0x75), because "site" sorts before "status". When adding or editing a field,
		 * check the value itself and not its position among the neighbouring lines.
		 */
		public static final int common_all_status                     = 0x7f100076;
		public static final int common_all_site                       = 0x7f100075;
		public static final int common_and                            = 0x7f100077;
		public static final int common_aperture                       = 0x7f100078;
		public static final int common_ask_device_delete              = 0x7f100079;
		public static final int common_ask_sign_out                   = 0x7f10007a;
		public static final int common_ask_site_delete                = 0x7f10007b;
		public static final int common_avatar                         = 0x7f10007c;
		public static final int common_base_info                      = 0x7f10007d;
		/**
		 * The bottom_ channel fields and common_blank are declared out of numeric order. Their
		 * values are blank 0x7e, bottom_add_channel 0x7f, bottom_close_all_channel 0x80 and
		 * bottom_close_channel 0x81, matching name order. The source order shown differs, but
		 * lookups only use the values.
		 */
		public static final int common_bottom_close_all_channel       = 0x7f100080;
		public static final int common_bottom_close_channel           = 0x7f100081;
		public static final int common_bottom_add_channel             = 0x7f10007f;
		public static final int common_blank                          = 0x7f10007e;
		public static final int common_brand                          = 0x7f100082;
		public static final int common_bugreport                      = 0x7f100083;
		public static final int common_cancel                         = 0x7f100084;
		public static final int common_cancel_collect_success         = 0x7f100085;
		public static final int common_cancel_fav                     = 0x7f100086;
		public static final int common_cant_connect_device            = 0x7f100087;
		public static final int common_capture                        = 0x7f100088;
		public static final int common_car_type                       = 0x7f100089;
		public static final int common_change_password                = 0x7f10008a;
		public static final int common_checkversion_munual            = 0x7f10008b;
		public static final int common_checkversion_sucess            = 0x7f10008c;
		public static final int common_choice_site                    = 0x7f10008d;
		public static final int common_choice_site_hint               = 0x7f10008e;
		public static final int common_city                           = 0x7f10008f;
		public static final int common_city_hint                      = 0x7f100090;
		/**
		 * common_clothes_type_0 to _2 are consecutive (0x91 to 0x93). A code outside 0 to 2 has no
		 * constant in this group, so any mapping from a code to one of these IDs needs an explicit
		 * default for other codes.
		 */
		public static final int common_clothes_type_0                 = 0x7f100091;
		public static final int common_clothes_type_1                 = 0x7f100092;
		public static final int common_clothes_type_2                 = 0x7f100093;
		public static final int common_cloud_storage                  = 0x7f100094;
		public static final int common_cloudup_abnormality            = 0x7f100095;
		public static final int common_collect                        = 0x7f100096;
		public static final int common_collect_cancel                 = 0x7f100097;
		public static final int common_collect_cancel_check           = 0x7f100098;
		public static final int common_collect_cancel_confirm         = 0x7f100099;
		public static final int common_collect_cancel_format          = 0x7f10009a;
		public static final int common_collect_empty                  = 0x7f10009b;
		public static final int common_collect_format                 = 0x7f10009c;
		public static final int common_collect_success                = 0x7f10009d;
		public static final int common_color                          = 0x7f10009e;
		public static final int common_confirm_close_all              = 0x7f10009f;
		public static final int common_confirm_password               = 0x7f1000a0;
		public static final int common_construction                   = 0x7f1000a1;
		public static final int common_contact_number                 = 0x7f1000a2;
		public static final int common_contact_number_hint            = 0x7f1000a3;
		public static final int common_contacts                       = 0x7f1000a4;
		public static final int common_contacts_hint                  = 0x7f1000a5;
		public static final int common_crop_max_video_length          = 0x7f1000a6;
		public static final int common_current_already_play           = 0x7f1000a7;
		public static final int common_current_build                  = 0x7f1000a8;
		public static final int common_current_device_no_play         = 0x7f1000a9;
		public static final int common_current_period_no_data         = 0x7f1000aa;
		public static final int common_custom                         = 0x7f1000ab;
		public static final int common_date_and_time                  = 0x7f1000ac;
		public static final int common_debug                          = 0x7f1000ad;
		public static final int common_delete_device                  = 0x7f1000ae;
		public static final int common_delete_site                    = 0x7f1000af;
		public static final int common_delete_success                 = 0x7f1000b0;
		public static final int common_detail_address                 = 0x7f1000b1;
		public static final int common_detail_address_hint            = 0x7f1000b2;
		public static final int common_detail_age                     = 0x7f1000b3;
		public static final int common_detail_alarm_end_time          = 0x7f1000b4;
		public static final int common_detail_alarm_time              = 0x7f1000b5;
		public static final int common_detail_bag                     = 0x7f1000b6;
		public static final int common_detail_basic_info              = 0x7f1000b7;
		public static final int common_detail_birthday                = 0x7f1000b8;
		public static final int common_detail_bottoms                 = 0x7f1000b9;
		public static final int common_detail_bottoms_color           = 0x7f1000ba;
		public static final int common_detail_car                     = 0x7f1000bb;
		public static final int common_detail_car_info                = 0x7f1000bc;
		public static final int common_detail_car_owner               = 0x7f1000bd;
		public static final int common_detail_car_type                = 0x7f1000be;
		public static final int common_detail_card_number             = 0x7f1000bf;
		public static final int common_detail_card_type               = 0x7f1000c0;
		public static final int common_detail_coat                    = 0x7f1000c1;
		public static final int common_detail_coat_color              = 0x7f1000c2;
		public static final int common_detail_device                  = 0x7f1000c3;
		public static final int common_detail_face                    = 0x7f1000c4;
		public static final int common_detail_field                   = 0x7f1000c5;
		public static final int common_detail_glass                   = 0x7f1000c6;
		public static final int common_detail_group                   = 0x7f1000c7;
		public static final int common_detail_hat                     = 0x7f1000c8;
		public static final int common_detail_idcard                  = 0x7f1000c9;
		public static final int common_detail_ipc                     = 0x7f1000ca;
		public static final int common_detail_man                     = 0x7f1000cb;
		public static final int common_detail_mask                    = 0x7f1000cc;
		public static final int common_detail_name                    = 0x7f1000cd;
		public static final int common_detail_nativeplace             = 0x7f1000ce;
		public static final int common_detail_non_car                 = 0x7f1000cf;
		public static final int common_detail_non_car_info            = 0x7f1000d0;
		public static final int common_detail_note                    = 0x7f1000d1;
		public static final int common_detail_number                  = 0x7f1000d2;
		public static final int common_detail_oriention               = 0x7f1000d3;
		public static final int common_detail_person                  = 0x7f1000d4;
		public static final int common_detail_person_info             = 0x7f1000d5;
		public static final int common_detail_phonenumber             = 0x7f1000d6;
		public static final int common_detail_plate                   = 0x7f1000d7;
		public static final int common_detail_plate_group             = 0x7f1000d8;
		public static final int common_detail_plate_info              = 0x7f1000d9;
		public static final int common_detail_plate_number            = 0x7f1000da;
		public static final int common_detail_plate_number_hint       = 0x7f1000db;
		public static final int common_detail_recover                 = 0x7f1000dc;
		public static final int common_detail_sensor                  = 0x7f1000dd;
		public static final int common_detail_sex                     = 0x7f1000de;
		public static final int common_detail_site                    = 0x7f1000df;
		public static final int common_detail_skirt                   = 0x7f1000e0;
		public static final int common_detail_status                  = 0x7f1000e1;
		public static final int common_detail_target                  = 0x7f1000e2;
		public static final int common_detail_woman                   = 0x7f1000e3;
		public static final int common_device_alarm                   = 0x7f1000e4;
		public static final int common_device_bind_fail               = 0x7f1000e5;
		public static final int common_device_bind_overtime           = 0x7f1000e6;
		public static final int common_device_bind_success            = 0x7f1000e7;
		public static final int common_device_busy                    = 0x7f1000e8;
		public static final int common_device_cloud_upgrade           = 0x7f1000e9;
		public static final int common_device_external_interruption   = 0x7f1000ea;
		public static final int common_device_management              = 0x7f1000eb;
		public static final int common_device_model                   = 0x7f1000ec;
		public static final int common_device_name                    = 0x7f1000ed;
		public static final int common_device_name_hint               = 0x7f1000ee;
		public static final int common_device_not_online              = 0x7f1000ef;
		public static final int common_device_safe_code_error         = 0x7f1000f0;
		public static final int common_device_security_code           = 0x7f1000f1;
		public static final int common_device_security_code_hint      = 0x7f1000f2;
		public static final int common_device_serial_number           = 0x7f1000f3;
		public static final int common_device_serial_number_hint      = 0x7f1000f4;
		public static final int common_device_waiting_download        = 0x7f1000f5;
		/**
		 * common_direction_0 to _3 run from 0xf6 to 0xf9, one index per value. Using the named
		 * fields keeps a lookup correct even if the packaged table later places these entries
		 * elsewhere.
		 */
		public static final int common_direction_0                    = 0x7f1000f6;
		public static final int common_direction_1                    = 0x7f1000f7;
		public static final int common_direction_2                    = 0x7f1000f8;
		public static final int common_direction_3                    = 0x7f1000f9;
		public static final int common_domain                         = 0x7f1000fa;
		public static final int common_domain_tips                    = 0x7f1000fb;
		public static final int common_doubleclick_exit_app           = 0x7f1000fc;
		public static final int common_down_user_no_site              = 0x7f1000fd;
		public static final int common_download                       = 0x7f1000fe;
		public static final int common_download_add_success           = 0x7f1000ff;
		public static final int common_download_list_dis              = 0x7f100100;
		public static final int common_download_start                 = 0x7f100101;
		public static final int common_download_status_failed         = 0x7f100102;
		/**
		 * The download_status IDs are 0x102 for common_download_status_failed and 0x103 for the
		 * _with_decode variant. The longer name sorts after its prefix, so it gets the next index.
		 */
		public static final int common_download_status_failed_with_decode = 0x7f100103;
		public static final int common_download_task_limit_tips                   = 0x7f100104;
		public static final int common_downloading_progress           = 0x7f100105;
		public static final int common_eamil_message                  = 0x7f100106;
		public static final int common_email                          = 0x7f100107;
		public static final int common_email_notify_tip               = 0x7f100108;
		public static final int common_end_time                       = 0x7f100109;
		public static final int common_end_time_error                 = 0x7f10010a;
		/**
		 * The common_errorCode_ IDs run without a gap from 0x10b to 0x139 in name order, 47
		 * entries. common_errorCode_account_unregister is the lowest at 0x10b and
		 * common_errorCode_version_not_allow_binding the highest at 0x139. Each field maps to
		 * exactly one string, so several conditions sharing a message must pick the same field
		 * rather than rely on neighbouring values.
		 */
		public static final int common_errorCode_account_unregister           = 0x7f10010b;
		public static final int common_errorCode_already_collection           = 0x7f10010c;
		public static final int common_errorCode_cant_operate_current_device  = 0x7f10010d;
		public static final int common_errorCode_cant_operate_current_site    = 0x7f10010e;
		public static final int common_errorCode_data_not_exist               = 0x7f10010f;
		public static final int common_errorCode_device_already_bind          = 0x7f100110;
		public static final int common_errorCode_device_bind_to_another_account = 0x7f100111;
		public static final int common_errorCode_dynamic_code_verification_failed = 0x7f100112;
		public static final int common_errorCode_email_cannot_be_modified     = 0x7f100113;
		public static final int common_errorCode_email_exist                  = 0x7f100114;
		public static final int common_errorCode_email_used                   = 0x7f100115;
		public static final int common_errorCode_enterprise_name_exist        = 0x7f100116;
		public static final int common_errorCode_file_too_large               = 0x7f100117;
		public static final int common_errorCode_identity_mismatch            = 0x7f100118;
		public static final int common_errorCode_image_verification_code_is_error = 0x7f100119;
		public static final int common_errorCode_incorrect_mailbox_format     = 0x7f10011a;
		public static final int common_errorCode_invite_email_not_exist       = 0x7f10011b;
		public static final int common_errorCode_license_is_not_purchased     = 0x7f10011c;
		public static final int common_errorCode_license_service_has_expired  = 0x7f10011d;
		public static final int common_errorCode_license_service_has_reached_the_upper_limit = 0x7f10011e;
		public static final int common_errorCode_license_validity_tob_enterprise_id_cannot_be_empty  = 0x7f10011f;
		public static final int common_errorCode_max_token_num                = 0x7f100120;
		public static final int common_errorCode_no_permission_to_operate     = 0x7f100121;
		public static final int common_errorCode_no_response                  = 0x7f100122;
		public static final int common_errorCode_password_changes             = 0x7f100123;
		public static final int common_errorCode_password_error               = 0x7f100124;
		public static final int common_errorCode_please_activate_the_user_first = 0x7f100125;
		public static final int common_errorCode_push_config_already_exist    = 0x7f100126;
		public static final int common_errorCode_repeated_invitations         = 0x7f100127;
		public static final int common_errorCode_same_password                = 0x7f100128;
		public static final int common_errorCode_service_error                = 0x7f100129;
		public static final int common_errorCode_site_being_bound_device      = 0x7f10012a;
		public static final int common_errorCode_site_has_device              = 0x7f10012b;
		public static final int common_errorCode_site_no_exist                = 0x7f10012c;
		public static final int common_errorCode_site_type_not_exist          = 0x7f10012d;
		public static final int common_errorCode_sn_not_exist                 = 0x7f10012e;
		public static final int common_errorCode_the_device_is_being_bound    = 0x7f10012f;
		public static final int common_errorCode_the_site_name_is_already_in_use = 0x7f100130;
		public static final int common_errorCode_token_expires                = 0x7f100131;
		public static final int common_errorCode_too_frequent_operation       = 0x7f100132;
		public static final int common_errorCode_unsupported_file_type        = 0x7f100133;
		public static final int common_errorCode_uploads_reached_limit        = 0x7f100134;
		public static final int common_errorCode_user_account_or_password_wrong = 0x7f100135;
		public static final int common_errorCode_user_activated               = 0x7f100136;
		public static final int common_errorCode_user_does_not_exist          = 0x7f100137;
		public static final int common_errorCode_user_exist                   = 0x7f100138;
		public static final int common_errorCode_version_not_allow_binding    = 0x7f100139;
		/**
		 * common_errorcode_retry_cloud_upgrade (lowercase "code") holds 0x13a, above every
		 * common_errorCode_ ID. In byte order uppercase 'C' (0x43) sorts before lowercase 'c'
		 * (0x63), so the lowercase name comes after the whole errorCode run. It is a separate
		 * field and not part of that group.
		 */
		public static final int common_errorcode_retry_cloud_upgrade          = 0x7f10013a;
		public static final int common_event_type                     = 0x7f10013b;
		/**
		 * The common_event_type_ IDs start at 0x13b with common_event_type and end at 0x164 with
		 * signalShelter. Mixed-case names such as alarmOut (0x14b) and alarmServerOffline (0x14c)
		 * are ordered by byte value, so 'O' sorts before 'S'. common_event_type_ai_vehicle_detect
		 * (0x14a) comes directly after common_event_type_ai_vehicle (0x149).
		 */
		public static final int common_event_type_ai_cdd              = 0x7f10013c;
		public static final int common_event_type_ai_face_detect      = 0x7f10013d;
		public static final int common_event_type_ai_face_match_stranger = 0x7f10013e;
		public static final int common_event_type_ai_face_match_success = 0x7f10013f;
		public static final int common_event_type_ai_fire_point       = 0x7f100140;
		public static final int common_event_type_ai_osc              = 0x7f100141;
		public static final int common_event_type_ai_pea_perimeter    = 0x7f100142;
		public static final int common_event_type_ai_pea_tripwire     = 0x7f100143;
		public static final int common_event_type_ai_person           = 0x7f100144;
		public static final int common_event_type_ai_plate_match_stranger = 0x7f100145;
		public static final int common_event_type_ai_plate_match_success = 0x7f100146;
		public static final int common_event_type_ai_spl              = 0x7f100147;
		public static final int common_event_type_ai_temperature      = 0x7f100148;
		public static final int common_event_type_ai_vehicle          = 0x7f100149;
		public static final int common_event_type_ai_vehicle_detect    = 0x7f10014a;
		public static final int common_event_type_alarmOut            = 0x7f10014b;
		public static final int common_event_type_alarmServerOffline  = 0x7f10014c;
		public static final int common_event_type_avd                 = 0x7f10014d;
		public static final int common_event_type_combination         = 0x7f10014e;
		public static final int common_event_type_diskFailure         = 0x7f10014f;
		public static final int common_event_type_diskFull            = 0x7f100150;
		public static final int common_event_type_diskIoError         = 0x7f100151;
		/**
		 * The face_recog_ and plate_recog_ triples are each consecutive: 0x152 to 0x154 and 0x15c
		 * to 0x15e. The events between them, from frontOffline to noDisk, separate the two
		 * triples, so the plate IDs cannot be reached from the face IDs by a fixed offset of 3.
		 */
		public static final int common_event_type_face_recog_0        = 0x7f100152;
		public static final int common_event_type_face_recog_1        = 0x7f100153;
		public static final int common_event_type_face_recog_2        = 0x7f100154;
		public static final int common_event_type_frontOffline        = 0x7f100155;
		public static final int common_event_type_hddPullOut          = 0x7f100156;
		public static final int common_event_type_illeigalAccess      = 0x7f100157;
		public static final int common_event_type_ipConflict          = 0x7f100158;
		public static final int common_event_type_motion              = 0x7f100159;
		public static final int common_event_type_netDisconnect       = 0x7f10015a;
		public static final int common_event_type_noDisk              = 0x7f10015b;
		public static final int common_event_type_plate_recog_0       = 0x7f10015c;
		public static final int common_event_type_plate_recog_1       = 0x7f10015d;
		public static final int common_event_type_plate_recog_2       = 0x7f10015e;
		public static final int common_event_type_raidException       = 0x7f10015f;
		public static final int common_event_type_raidHotError        = 0x7f100160;
		public static final int common_event_type_raidSubhealth       = 0x7f100161;
		public static final int common_event_type_raidUnavailable     = 0x7f100162;
		public static final int common_event_type_sensor              = 0x7f100163;
		public static final int common_event_type_signalShelter       = 0x7f100164;
		public static final int common_exit_hint                      = 0x7f100165;
		public static final int common_factory                        = 0x7f100166;
		public static final int common_feedback                       = 0x7f100167;
		public static final int common_field                          = 0x7f100168;
		public static final int common_filter_namenum                 = 0x7f100169;
		public static final int common_filter_namenum_hint            = 0x7f10016a;
		public static final int common_focal                          = 0x7f10016b;
		public static final int common_forget_password                = 0x7f10016c;
		public static final int common_format_channel_online_count    = 0x7f10016d;
		public static final int common_format_device_sn               = 0x7f10016e;
		/**
		 * Each small enumerated group here is consecutive on its own: gauze_mask 0x16f to 0x171,
		 * gender 0x172 to 0x174 and glasses 0x175 to 0x177. The groups happen to touch, but each
		 * has only indexes 0 to 2, so a code of 3 has no field in these groups.
		 */
		public static final int common_gauze_mask_0                   = 0x7f10016f;
		public static final int common_gauze_mask_1                   = 0x7f100170;
		public static final int common_gauze_mask_2                   = 0x7f100171;
		public static final int common_gender_0                       = 0x7f100172;
		public static final int common_gender_1                       = 0x7f100173;
		public static final int common_gender_2                       = 0x7f100174;
		public static final int common_glasses_0                      = 0x7f100175;
		public static final int common_glasses_1                      = 0x7f100176;
		public static final int common_glasses_2                      = 0x7f100177;
		/**
		 * The common_google_play_services_ IDs run from 0x178 to 0x186 in name order. For example
		 * the _enable_ trio (button, text, title) is 0x178 to 0x17a and _wear_update_text is the
		 * last at 0x186.
		 */
		public static final int common_google_play_services_enable_button           = 0x7f100178;
		public static final int common_google_play_services_enable_text             = 0x7f100179;
		public static final int common_google_play_services_enable_title            = 0x7f10017a;
		public static final int common_google_play_services_install_button          = 0x7f10017b;
		public static final int common_google_play_services_install_text            = 0x7f10017c;
		public static final int common_google_play_services_install_title           = 0x7f10017d;
		public static final int common_google_play_services_notification_channel_name = 0x7f10017e;
		public static final int common_google_play_services_notification_ticker      = 0x7f10017f;
		public static final int common_google_play_services_unknown_issue           = 0x7f100180;
		public static final int common_google_play_services_unsupported_text        = 0x7f100181;
		public static final int common_google_play_services_update_button           = 0x7f100182;
		public static final int common_google_play_services_update_text             = 0x7f100183;
		public static final int common_google_play_services_update_title            = 0x7f100184;
		public static final int common_google_play_services_updating_text           = 0x7f100185;
		public static final int common_google_play_services_wear_update_text        = 0x7f100186;
		public static final int common_has_deleted_tips               = 0x7f100187;
		public static final int common_hat_0                          = 0x7f100188;
		public static final int common_hat_1                          = 0x7f100189;
		public static final int common_hat_2                          = 0x7f10018a;
		/**
		 * The common_hint_ IDs run from 0x18b to 0x19e. common_hint_debug_format_is_incorrect
		 * (0x18e) sorts before common_hint_debug_nat_format_is_incorrect (0x18f) because 'f'
		 * precedes 'n', even though the second name is longer.
		 */
		public static final int common_hint_album_permission          = 0x7f10018b;
		public static final int common_hint_camera_permission         = 0x7f10018c;
		public static final int common_hint_debug_address             = 0x7f10018d;
		public static final int common_hint_debug_format_is_incorrect = 0x7f10018e;
		public static final int common_hint_debug_nat_format_is_incorrect = 0x7f10018f;
		public static final int common_hint_enter_device_name         = 0x7f100190;
		public static final int common_hint_file_permission           = 0x7f100191;
		public static final int common_hint_input_account             = 0x7f100192;
		public static final int common_hint_input_graphic_code        = 0x7f100193;
		public static final int common_hint_input_password            = 0x7f100194;
		public static final int common_hint_input_verification_code   = 0x7f100195;
		public static final int common_hint_new_password              = 0x7f100196;
		public static final int common_hint_new_password_again        = 0x7f100197;
		public static final int common_hint_new_password_format_is_incorrect = 0x7f100198;
		/**
		 * common_hint_notification_permission is 0x199, between new_password_format_is_incorrect
		 * (0x198) and old_password (0x19a). The extra spaces before its '=' do not change
		 * anything.
		 */
		public static final int common_hint_notification_permission            = 0x7f100199;
		public static final int common_hint_old_password              = 0x7f10019a;
		public static final int common_hint_read_agreement            = 0x7f10019b;
		public static final int common_hint_set_new_password          = 0x7f10019c;
		public static final int common_hint_two_new_password_are_different     = 0x7f10019d;
		public static final int common_hint_username                  = 0x7f10019e;
		public static final int common_hotel                          = 0x7f10019f;
		public static final int common_info_car_alarm                 = 0x7f1001a0;
		public static final int common_info_car_no_moto_alarm         = 0x7f1001a1;
		public static final int common_info_detail                    = 0x7f1001a2;
		public static final int common_info_face_detect               = 0x7f1001a3;
		public static final int common_info_face_rec_success          = 0x7f1001a4;
		public static final int common_info_other_ai_alarm            = 0x7f1001a5;
		public static final int common_info_person_alarm              = 0x7f1001a6;
		public static final int common_info_plate_detect              = 0x7f1001a7;
		public static final int common_info_plate_rec_success         = 0x7f1001a8;
		public static final int common_info_select                    = 0x7f1001a9;
		public static final int common_info_sensor_alarm              = 0x7f1001aa;
		public static final int common_info_setting                   = 0x7f1001ab;
		public static final int common_info_strange_person            = 0x7f1001ac;
		public static final int common_info_strange_plate             = 0x7f1001ad;
		public static final int common_inform_all_read                = 0x7f1001ae;
		public static final int common_inform_setting                 = 0x7f1001af;
		public static final int common_init_9000_first                = 0x7f1001b0;
		public static final int common_input_cant_empty               = 0x7f1001b1;
		public static final int common_ipc_choice_title               = 0x7f1001b2;
		public static final int common_ipc_connect_status             = 0x7f1001b3;
		public static final int common_ipc_has_deleted                = 0x7f1001b4;
		public static final int common_ipc_net_disconnect             = 0x7f1001b5;
		public static final int common_ipc_no_permission              = 0x7f1001b6;
		public static final int common_ipc_opened                     = 0x7f1001b7;
		public static final int common_ipc_select_count               = 0x7f1001b8;
		public static final int common_ipc_selected                   = 0x7f1001b9;
		public static final int common_ipc_selected_limit             = 0x7f1001ba;
		public static final int common_ipc_selected_one               = 0x7f1001bb;
		public static final int common_ipc_upgrade                    = 0x7f1001bc;
		public static final int common_ipc_upgrade_hint               = 0x7f1001bd;
		public static final int common_is_lastest_version             = 0x7f1001be;
		/**
		 * common_knapsack_0 to _3 are consecutive (0x1bf to 0x1c2), which gives four values here
		 * against three for most other clothing and accessory groups. Code mapping an index to
		 * these IDs must accept 0 to 3.
		 */
		public static final int common_knapsack_0                     = 0x7f1001bf;
		public static final int common_knapsack_1                     = 0x7f1001c0;
		public static final int common_knapsack_2                     = 0x7f1001c1;
		public static final int common_knapsack_3                     = 0x7f1001c2;
		/**
		 * common_last_30 (0x1c3) sorts before common_last_build (0x1c4) and common_last_seven
		 * (0x1c5) because digits sort before letters.
		 */
		public static final int common_last_30                        = 0x7f1001c3;
		public static final int common_last_build                     = 0x7f1001c4;
		public static final int common_last_seven                     = 0x7f1001c5;
		public static final int common_light                          = 0x7f1001c6;
		public static final int common_login                          = 0x7f1001c7;
		public static final int common_login_success                  = 0x7f1001c8;
		public static final int common_logout_success                 = 0x7f1001c9;
		public static final int common_mainstream                     = 0x7f1001ca;
		public static final int common_mark                           = 0x7f1001cb;
		public static final int common_message_notify                 = 0x7f1001cc;
		public static final int common_message_notify_tip             = 0x7f1001cd;
		public static final int common_modify_site_info               = 0x7f1001ce;
		public static final int common_modify_success                 = 0x7f1001cf;
		public static final int common_module_name                    = 0x7f1001d0;
		public static final int common_name                           = 0x7f1001d1;
		public static final int common_network_error                  = 0x7f1001d2;
		public static final int common_new_password                   = 0x7f1001d3;
		public static final int common_next_step                      = 0x7f1001d4;
		public static final int common_no_camera                      = 0x7f1001d5;
		public static final int common_no_data                        = 0x7f1001d6;
		public static final int common_no_find_camera                 = 0x7f1001d7;
		public static final int common_no_image_or_video              = 0x7f1001d8;
		public static final int common_no_play_camera                 = 0x7f1001d9;
		public static final int common_no_preset_data                 = 0x7f1001da;
		public static final int common_no_ptz_check_line              = 0x7f1001db;
		public static final int common_no_recent_play                 = 0x7f1001dc;
		public static final int common_no_search_result               = 0x7f1001dd;
		public static final int common_no_upgradeable_camera          = 0x7f1001de;
		/**
		 * common_non_vehicle_type_0 to _4 are consecutive from 0x1df to 0x1e3, five values in all.
		 * This is a separate set from common_vehicle_type_, which spans 0 to 12 further down.
		 */
		public static final int common_non_vehicle_type_0             = 0x7f1001df;
		public static final int common_non_vehicle_type_1             = 0x7f1001e0;
		public static final int common_non_vehicle_type_2             = 0x7f1001e1;
		public static final int common_non_vehicle_type_3             = 0x7f1001e2;
		public static final int common_non_vehicle_type_4             = 0x7f1001e3;
		public static final int common_notify_tips                    = 0x7f1001e4;
		public static final int common_nvr_download_success_hint      = 0x7f1001e5;
		public static final int common_nvr_upgrade                    = 0x7f1001e6;
		public static final int common_nvr_upgrade_hint               = 0x7f1001e7;
		public static final int common_nvr_upgrading_hint             = 0x7f1001e8;
		public static final int common_offline                        = 0x7f1001e9;
		public static final int common_old_password                   = 0x7f1001ea;
		public static final int common_online                         = 0x7f1001eb;
		public static final int common_open_on_phone                  = 0x7f1001ec;
		public static final int common_operate_fail                   = 0x7f1001ed;
		public static final int common_other                          = 0x7f1001ee;
		public static final int common_out_max_date_range             = 0x7f1001ef;
		public static final int common_parameter_error                = 0x7f1001f0;
		public static final int common_park                          = 0x7f1001f1;
		public static final int common_password_ruler                 = 0x7f1001f2;
		public static final int common_pattern_mm_ss                  = 0x7f1001f3;
		public static final int common_permission_refuse_audio        = 0x7f1001f4;
		public static final int common_permission_reject_audio        = 0x7f1001f5;
		public static final int common_person_video_alarm             = 0x7f1001f6;
		public static final int common_photo                          = 0x7f1001f7;
		public static final int common_picture_saved_to_album         = 0x7f1001f8;
		public static final int common_play_back                      = 0x7f1001f9;
		/**
		 * The playback_recordtype_ IDs run from 0x1fa to 0x1fd with _title last, and the speed and
		 * stream-type IDs continue after them. common_playback_spped_title holds 0x204 and
		 * common_playback_streamtype_title holds 0x205.
		 */
		public static final int common_playback_recordtype_ai         = 0x7f1001fa;
		public static final int common_playback_recordtype_atleastone = 0x7f1001fb;
		public static final int common_playback_recordtype_normal     = 0x7f1001fc;
		public static final int common_playback_recordtype_title      = 0x7f1001fd;
		/**
		 * The speed IDs are in name order, not speed order: 16X is 0x1fe, 1X 0x1ff, 1_2X 0x200,
		 * 1_4X 0x201, 4X 0x202 and 8X 0x203. Sorting these IDs numerically therefore does not list
		 * speeds from slowest to fastest. A speed selector needs its own ordered list of fields.
		 */
		public static final int common_playback_speed_16X             = 0x7f1001fe;
		public static final int common_playback_speed_1X              = 0x7f1001ff;
		public static final int common_playback_speed_1_2X            = 0x7f100200;
		public static final int common_playback_speed_1_4X            = 0x7f100201;
		public static final int common_playback_speed_4X              = 0x7f100202;
		public static final int common_playback_speed_8X              = 0x7f100203;
		public static final int common_playback_spped_title           = 0x7f100204;
		public static final int common_playback_streamtype_title      = 0x7f100205;
		public static final int common_playback_tips_live             = 0x7f100206;
		public static final int common_preview                        = 0x7f100207;
		public static final int common_privacy_statement              = 0x7f100208;
		/**
		 * The common_property_color_ IDs follow the name order 0, 1, 10, 11, 12, 13, 2, …, 9. So
		 * color_1 is 0x20a but color_2 is 0x20f, five indexes apart, and color_10 sits between
		 * them at 0x20b. Computing 0x209 + n would return the wrong string for every n from 2 to
		 * 13.
		 */
		public static final int common_property_color_0               = 0x7f100209;
		public static final int common_property_color_1               = 0x7f10020a;
		public static final int common_property_color_10              = 0x7f10020b;
		public static final int common_property_color_11              = 0x7f10020c;
		public static final int common_property_color_12              = 0x7f10020d;
		public static final int common_property_color_13              = 0x7f10020e;
		public static final int common_property_color_2               = 0x7f10020f;
		public static final int common_property_color_3               = 0x7f100210;
		public static final int common_property_color_4               = 0x7f100211;
		public static final int common_property_color_5               = 0x7f100212;
		public static final int common_property_color_6               = 0x7f100213;
		public static final int common_property_color_7               = 0x7f100214;
		public static final int common_property_color_8               = 0x7f100215;
		public static final int common_property_color_9               = 0x7f100216;
		public static final int common_ptz                            = 0x7f100217;
		public static final int common_ptz_camera_operator            = 0x7f100218;
		public static final int common_ptz_check_line                 = 0x7f100219;
		public static final int common_ptz_operator                   = 0x7f10021a;
		public static final int common_ptz_pre_point                  = 0x7f10021b;
		public static final int common_re_upgrade                     = 0x7f10021c;
		public static final int common_recent_watch                   = 0x7f10021d;
		public static final int common_record                         = 0x7f10021e;
		public static final int common_remark                         = 0x7f10021f;
		public static final int common_remark_hint                    = 0x7f100220;
		/**
		 * The common_res_ IDs run from 0x221 to 0x22c by name. common_res_1080p (0x221) sorts
		 * before common_res_720p (0x222) because '1' precedes '7'. A higher ID therefore says
		 * nothing about a higher resolution.
		 */
		public static final int common_res_1080p                      = 0x7f100221;
		public static final int common_res_720p                       = 0x7f100222;
		public static final int common_res_cif                        = 0x7f100223;
		public static final int common_res_d1                         = 0x7f100224;
		public static final int common_res_hd                         = 0x7f100225;
		public static final int common_res_low_clearance              = 0x7f100226;
		public static final int common_res_lowest_clearance           = 0x7f100227;
		public static final int common_res_none_clearance             = 0x7f100228;
		public static final int common_res_sd                         = 0x7f100229;
		public static final int common_res_ultra_clear                = 0x7f10022a;
		public static final int common_res_very_clear                 = 0x7f10022b;
		public static final int common_res_wd1                        = 0x7f10022c;
		public static final int common_reset                          = 0x7f10022d;
		public static final int common_resolution                     = 0x7f10022e;
		public static final int common_restaurant                     = 0x7f10022f;
		public static final int common_retrieve                       = 0x7f100230;
		public static final int common_retrieve_password              = 0x7f100231;
		public static final int common_rollback_default               = 0x7f100232;
		public static final int common_save_failed                    = 0x7f100233;
		public static final int common_save_success                   = 0x7f100234;
		public static final int common_save_up_to_9                   = 0x7f100235;
		public static final int common_scan                           = 0x7f100236;
		public static final int common_scan_unrecognized              = 0x7f100237;
		public static final int common_scene                          = 0x7f100238;
		public static final int common_scene_hint                     = 0x7f100239;
		public static final int common_screen_car                     = 0x7f10023a;
		public static final int common_screen_car_license             = 0x7f10023b;
		public static final int common_screen_face                    = 0x7f10023c;
		public static final int common_select_from_album              = 0x7f10023d;
		public static final int common_select_ipc                     = 0x7f10023e;
		public static final int common_select_one_file_please         = 0x7f10023f;
		public static final int common_send_email                     = 0x7f100240;
		public static final int common_send_verification_code_fail    = 0x7f100241;
		public static final int common_send_verification_code_success = 0x7f100242;
		public static final int common_send_verify_code               = 0x7f100243;
		public static final int common_service_agreement              = 0x7f100244;
		public static final int common_setting                        = 0x7f100245;
		public static final int common_share                          = 0x7f100246;
		public static final int common_shutdown_cloudup               = 0x7f100247;
		public static final int common_sign_out                       = 0x7f100248;
		public static final int common_signin_button_text             = 0x7f100249;
		public static final int common_signin_button_text_long        = 0x7f10024a;
		public static final int common_site                           = 0x7f10024b;
		/**
		 * common_site_device is declared before common_site_city_no_null but holds the higher
		 * value (0x24d versus 0x24c), because "city" sorts before "device". common_site is 0x24b,
		 * one below both.
		 */
		public static final int common_site_device                    = 0x7f10024d;
		public static final int common_site_city_no_null              = 0x7f10024c;
		public static final int common_site_info                      = 0x7f10024e;
		public static final int common_site_manage                    = 0x7f10024f;
		public static final int common_site_name_hint                 = 0x7f100250;
		public static final int common_site_name_no_null              = 0x7f100251;
		public static final int common_site_type_choice               = 0x7f100252;
		public static final int common_site_type_no_null              = 0x7f100253;
		/**
		 * The skirt triple (0x254 to 0x256) and, further on, the trousers_type triple (0x26c to
		 * 0x26e) each accept indexes 0 to 2 only. They are not adjacent to each other.
		 */
		public static final int common_skirt_0                        = 0x7f100254;
		public static final int common_skirt_1                        = 0x7f100255;
		public static final int common_skirt_2                        = 0x7f100256;
		public static final int common_split_screen                   = 0x7f100257;
		public static final int common_start_experience               = 0x7f100258;
		public static final int common_start_time                     = 0x7f100259;
		public static final int common_status_offline                 = 0x7f10025a;
		public static final int common_status_offline_tips            = 0x7f10025b;
		public static final int common_stop_record                    = 0x7f10025c;
		public static final int common_store                          = 0x7f10025d;
		public static final int common_substream                      = 0x7f10025e;
		public static final int common_sure                           = 0x7f10025f;
		public static final int common_sure_delete                    = 0x7f100260;
		public static final int common_sure_modify_domian_tips        = 0x7f100261;
		public static final int common_switch_channel                 = 0x7f100262;
		public static final int common_tab_camera                     = 0x7f100263;
		public static final int common_tab_message                    = 0x7f100264;
		public static final int common_tab_mine                       = 0x7f100265;
		public static final int common_tab_search                     = 0x7f100266;
		public static final int common_talk                           = 0x7f100267;
		public static final int common_talk_normal                    = 0x7f100268;
		public static final int common_talking                        = 0x7f100269;
		public static final int common_time                           = 0x7f10026a;
		public static final int common_today                          = 0x7f10026b;
		public static final int common_trousers_type_0                = 0x7f10026c;
		public static final int common_trousers_type_1                = 0x7f10026d;
		public static final int common_trousers_type_2                = 0x7f10026e;
		public static final int common_type                           = 0x7f10026f;
		public static final int common_unauthorized_tips              = 0x7f100270;
		public static final int common_update_content                 = 0x7f100271;
		public static final int common_update_now                     = 0x7f100272;
		public static final int common_upgrade_fail                   = 0x7f100273;
		public static final int common_upgrade_success                = 0x7f100274;
		public static final int common_upgrading                      = 0x7f100275;
		public static final int common_upload_success                 = 0x7f100276;
		public static final int common_user_account_is_locked         = 0x7f100277;
		public static final int common_user_account_will_be_locked    = 0x7f100278;
		public static final int common_user_experience                = 0x7f100279;
		public static final int common_username                       = 0x7f10027a;
		/**
		 * The common_vehicle_brand_ IDs are assigned in string order of the suffix, 0, 1, 10, 100,
		 * 101, …, 109, 11, 110, …, 128, 12, 13, …, 99, over entries 0x27b to 0x2fb, which is 129
		 * values. Worked example: brand_1 is 0x7f10027c but brand_2 is 0x7f1002a4, 0x28 = 40
		 * indexes later, because the 38 three-digit brands 100 to 128 and brands 10 and 11 … 19
		 * sort in between. A numeric brand code must be mapped through these named fields and
		 * never added to brand_0.
		 */
		public static final int common_vehicle_brand_0                = 0x7f10027b;
		public static final int common_vehicle_brand_1                = 0x7f10027c;
		public static final int common_vehicle_brand_10               = 0x7f10027d;
		public static final int common_vehicle_brand_100              = 0x7f10027e;
		public static final int common_vehicle_brand_101              = 0x7f10027f;
		public static final int common_vehicle_brand_102              = 0x7f100280;
		public static final int common_vehicle_brand_103              = 0x7f100281;
		public static final int common_vehicle_brand_104              = 0x7f100282;
		public static final int common_vehicle_brand_105              = 0x7f100283;
		public static final int common_vehicle_brand_106              = 0x7f100284;
		public static final int common_vehicle_brand_107              = 0x7f100285;
		public static final int common_vehicle_brand_108              = 0x7f100286;
		public static final int common_vehicle_brand_109              = 0x7f100287;
		public static final int common_vehicle_brand_11               = 0x7f100288;
		public static final int common_vehicle_brand_110              = 0x7f100289;
		public static final int common_vehicle_brand_111              = 0x7f10028a;
		public static final int common_vehicle_brand_112              = 0x7f10028b;
		public static final int common_vehicle_brand_113              = 0x7f10028c;
		public static final int common_vehicle_brand_114              = 0x7f10028d;
		public static final int common_vehicle_brand_115              = 0x7f10028e;
		public static final int common_vehicle_brand_116              = 0x7f10028f;
		public static final int common_vehicle_brand_117              = 0x7f100290;
		public static final int common_vehicle_brand_118              = 0x7f100291;
		public static final int common_vehicle_brand_119              = 0x7f100292;
		public static final int common_vehicle_brand_12               = 0x7f100293;
		public static final int common_vehicle_brand_120              = 0x7f100294;
		public static final int common_vehicle_brand_121              = 0x7f100295;
		public static final int common_vehicle_brand_122              = 0x7f100296;
		public static final int common_vehicle_brand_123              = 0x7f100297;
		public static final int common_vehicle_brand_124              = 0x7f100298;
		public static final int common_vehicle_brand_125              = 0x7f100299;
		public static final int common_vehicle_brand_126              = 0x7f10029a;
		public static final int common_vehicle_brand_127              = 0x7f10029b;
		public static final int common_vehicle_brand_128              = 0x7f10029c;
		public static final int common_vehicle_brand_13               = 0x7f10029d;
		public static final int common_vehicle_brand_14               = 0x7f10029e;
		public static final int common_vehicle_brand_15               = 0x7f10029f;
		public static final int common_vehicle_brand_16               = 0x7f1002a0;
		public static final int common_vehicle_brand_17               = 0x7f1002a1;
		public static final int common_vehicle_brand_18               = 0x7f1002a2;
		public static final int common_vehicle_brand_19               = 0x7f1002a3;
		/**
		 * common_vehicle_brand_2 at 0x2a4 comes right after brand_19 (0x2a3) and before brand_20
		 * (0x2a5). This is the string ordering described above, shown on actual neighbours.
		 */
		public static final int common_vehicle_brand_2                = 0x7f1002a4;
		public static final int common_vehicle_brand_20               = 0x7f1002a5;
		public static final int common_vehicle_brand_21               = 0x7f1002a6;
		public static final int common_vehicle_brand_22               = 0x7f1002a7;
		public static final int common_vehicle_brand_23               = 0x7f1002a8;
		public static final int common_vehicle_brand_24               = 0x7f1002a9;
		public static final int common_vehicle_brand_25               = 0x7f1002aa;
		public static final int common_vehicle_brand_26               = 0x7f1002ab;
		public static final int common_vehicle_brand_27               = 0x7f1002ac;
		public static final int common_vehicle_brand_28               = 0x7f1002ad;
		public static final int common_vehicle_brand_29               = 0x7f1002ae;
		public static final int common_vehicle_brand_3                = 0x7f1002af;
		public static final int common_vehicle_brand_30               = 0x7f1002b0;
		public static final int common_vehicle_brand_31               = 0x7f1002b1;
		public static final int common_vehicle_brand_32               = 0x7f1002b2;
		public static final int common_vehicle_brand_33               = 0x7f1002b3;
		public static final int common_vehicle_brand_34               = 0x7f1002b4;
		public static final int common_vehicle_brand_35               = 0x7f1002b5;
		public static final int common_vehicle_brand_36               = 0x7f1002b6;
		public static final int common_vehicle_brand_37               = 0x7f1002b7;
		public static final int common_vehicle_brand_38               = 0x7f1002b8;
		public static final int common_vehicle_brand_39               = 0x7f1002b9;
		public static final int common_vehicle_brand_4                = 0x7f1002ba;
		public static final int common_vehicle_brand_40               = 0x7f1002bb;
		public static final int common_vehicle_brand_41               = 0x7f1002bc;
		public static final int common_vehicle_brand_42               = 0x7f1002bd;
		public static final int common_vehicle_brand_43               = 0x7f1002be;
		public static final int common_vehicle_brand_44               = 0x7f1002bf;
		public static final int common_vehicle_brand_45               = 0x7f1002c0;
		public static final int common_vehicle_brand_46               = 0x7f1002c1;
		public static final int common_vehicle_brand_47               = 0x7f1002c2;
		public static final int common_vehicle_brand_48               = 0x7f1002c3;
		public static final int common_vehicle_brand_49               = 0x7f1002c4;
		public static final int common_vehicle_brand_5                = 0x7f1002c5;
		public static final int common_vehicle_brand_50               = 0x7f1002c6;
		public static final int common_vehicle_brand_51               = 0x7f1002c7;
		public static final int common_vehicle_brand_52               = 0x7f1002c8;
		public static final int common_vehicle_brand_53               = 0x7f1002c9;
		public static final int common_vehicle_brand_54               = 0x7f1002ca;
		public static final int common_vehicle_brand_55               = 0x7f1002cb;
		public static final int common_vehicle_brand_56               = 0x7f1002cc;
		public static final int common_vehicle_brand_57               = 0x7f1002cd;
		public static final int common_vehicle_brand_58               = 0x7f1002ce;
		public static final int common_vehicle_brand_59               = 0x7f1002cf;
		public static final int common_vehicle_brand_6                = 0x7f1002d0;
		public static final int common_vehicle_brand_60               = 0x7f1002d1;
		public static final int common_vehicle_brand_61               = 0x7f1002d2;
		public static final int common_vehicle_brand_62               = 0x7f1002d3;
		public static final int common_vehicle_brand_63               = 0x7f1002d4;
		public static final int common_vehicle_brand_64               = 0x7f1002d5;
		public static final int common_vehicle_brand_65               = 0x7f1002d6;
		public static final int common_vehicle_brand_66               = 0x7f1002d7;
		public static final int common_vehicle_brand_67               = 0x7f1002d8;
		public static final int common_vehicle_brand_68               = 0x7f1002d9;
		public static final int common_vehicle_brand_69               = 0x7f1002da;
		public static final int common_vehicle_brand_7                = 0x7f1002db;
		public static final int common_vehicle_brand_70               = 0x7f1002dc;
		public static final int common_vehicle_brand_71               = 0x7f1002dd;
		public static final int common_vehicle_brand_72               = 0x7f1002de;
		public static final int common_vehicle_brand_73               = 0x7f1002df;
		public static final int common_vehicle_brand_74               = 0x7f1002e0;
		public static final int common_vehicle_brand_75               = 0x7f1002e1;
		public static final int common_vehicle_brand_76               = 0x7f1002e2;
		public static final int common_vehicle_brand_77               = 0x7f1002e3;
		public static final int common_vehicle_brand_78               = 0x7f1002e4;
		public static final int common_vehicle_brand_79               = 0x7f1002e5;
		public static final int common_vehicle_brand_8                = 0x7f1002e6;
		public static final int common_vehicle_brand_80               = 0x7f1002e7;
		public static final int common_vehicle_brand_81               = 0x7f1002e8;
		public static final int common_vehicle_brand_82               = 0x7f1002e9;
		public static final int common_vehicle_brand_83               = 0x7f1002ea;
		public static final int common_vehicle_brand_84               = 0x7f1002eb;
		public static final int common_vehicle_brand_85               = 0x7f1002ec;
		public static final int common_vehicle_brand_86               = 0x7f1002ed;
		public static final int common_vehicle_brand_87               = 0x7f1002ee;
		public static final int common_vehicle_brand_88               = 0x7f1002ef;
		public static final int common_vehicle_brand_89               = 0x7f1002f0;
		public static final int common_vehicle_brand_9                = 0x7f1002f1;
		public static final int common_vehicle_brand_90               = 0x7f1002f2;
		public static final int common_vehicle_brand_91               = 0x7f1002f3;
		public static final int common_vehicle_brand_92               = 0x7f1002f4;
		public static final int common_vehicle_brand_93               = 0x7f1002f5;
		public static final int common_vehicle_brand_94               = 0x7f1002f6;
		public static final int common_vehicle_brand_95               = 0x7f1002f7;
		public static final int common_vehicle_brand_96               = 0x7f1002f8;
		public static final int common_vehicle_brand_97               = 0x7f1002f9;
		public static final int common_vehicle_brand_98               = 0x7f1002fa;
		public static final int common_vehicle_brand_99               = 0x7f1002fb;
		/**
		 * The common_vehicle_type_ IDs have the same string order: 0 is 0x2fc, 1 is 0x2fd, then
		 * 10, 11 and 12 at 0x2fe to 0x300, and 2 to 9 at 0x301 to 0x308. Type 2 is therefore 0x2fc
		 * + 5, not 0x2fc + 2.
		 */
		public static final int common_vehicle_type_0                 = 0x7f1002fc;
		public static final int common_vehicle_type_1                 = 0x7f1002fd;
		public static final int common_vehicle_type_10                = 0x7f1002fe;
		public static final int common_vehicle_type_11                = 0x7f1002ff;
		public static final int common_vehicle_type_12                = 0x7f100300;
		public static final int common_vehicle_type_2                 = 0x7f100301;
		public static final int common_vehicle_type_3                 = 0x7f100302;
		public static final int common_vehicle_type_4                 = 0x7f100303;
		public static final int common_vehicle_type_5                 = 0x7f100304;
		public static final int common_vehicle_type_6                 = 0x7f100305;
		public static final int common_vehicle_type_7                 = 0x7f100306;
		public static final int common_vehicle_type_8                 = 0x7f100307;
		public static final int common_vehicle_type_9                 = 0x7f100308;
		/**
		 * common_vehicle_video_alarm (0x309) comes directly after common_vehicle_type_9 (0x308).
		 * The remaining common_ IDs from video_saved_to_album to zoom take 0x30a to 0x30e, closing
		 * the block just before cv_app_name.
		 */
		public static final int common_vehicle_video_alarm            = 0x7f100309;
		public static final int common_video_saved_to_album           = 0x7f10030a;
		public static final int common_villa                          = 0x7f10030b;
		public static final int common_warehouse                      = 0x7f10030c;
		public static final int common_yesterday                      = 0x7f10030d;
		public static final int common_zoom                           = 0x7f10030e;

		/**
		 * The library_zxingandroidembedded_ IDs are consecutive from 0x336 to 0x33e, nine values.
		 * Names with uppercase letters sort ahead: authorWebsite is 0x337 after author (0x336),
		 * and isOpenSource (0x338) comes before libraryDescription (0x339).
		 */
		public static final int library_zxingandroidembedded_author = 0x7f100336;
		public static final int library_zxingandroidembedded_authorWebsite = 0x7f100337;
		public static final int library_zxingandroidembedded_isOpenSource = 0x7f100338;
		public static final int library_zxingandroidembedded_libraryDescription = 0x7f100339;
		public static final int library_zxingandroidembedded_libraryName = 0x7f10033a;
		public static final int library_zxingandroidembedded_libraryVersion = 0x7f10033b;
		public static final int library_zxingandroidembedded_libraryWebsite = 0x7f10033c;
		public static final int library_zxingandroidembedded_licenseId = 0x7f10033d;
		public static final int library_zxingandroidembedded_repositoryLink = 0x7f10033e;
		/**
		 * define_zxingandroidembedded holds 0x312, well below the library_ entries it is declared
		 * next to. Its name starts with "d", which puts its index between cv_app_name-adjacent IDs
		 * and download_duration (0x313).
		 */
		public static final int define_zxingandroidembedded=0x7f100312;
		//hms
		public static final int hms_apk_not_installed_hints = 0x7f10032b;
		public static final int hms_is_spoof = 0x7f10032f;
		public static final int hms_spoof_hints = 0x7f100331;

		/**
		 * The playerctrl_ fields are mostly in numeric order from 0x39a to 0x3ac, but three are
		 * declared after playerctrl_task_no with values that fall earlier. Those are
		 * playerctrl_Talk_Failed (0x399), playerctrl_please_oepn_autoadapter (0x3a8) and
		 * playerctrl_pwd_error (0x3a9). Sorted by value, the block is a gapless run of 20 entries
		 * from 0x399 to 0x3ac.
		 */
		public static final int playerctrl_change_resolution_error    = 0x7f10039a;
		public static final int playerctrl_connect_error              = 0x7f10039b;
		public static final int playerctrl_ctrl_error                 = 0x7f10039c;
		public static final int playerctrl_device_busy                = 0x7f10039d;
		public static final int playerctrl_disconnect                 = 0x7f10039e;
		public static final int playerctrl_loading                    = 0x7f10039f;
		public static final int playerctrl_net_error                  = 0x7f1003a0;
		public static final int playerctrl_noauth                     = 0x7f1003a1;
		public static final int playerctrl_nochannel                  = 0x7f1003a2;
		public static final int playerctrl_nodata                     = 0x7f1003a3;
		public static final int playerctrl_nodata_playback            = 0x7f1003a4;
		public static final int playerctrl_nodata_playback_end        = 0x7f1003a5;
		public static final int playerctrl_not_support                = 0x7f1003a6;
		public static final int playerctrl_offline                    = 0x7f1003a7;
		public static final int playerctrl_success                    = 0x7f1003aa;
		public static final int playerctrl_task_exist                 = 0x7f1003ab;
		public static final int playerctrl_task_no                    = 0x7f1003ac;
		/**
		 * playerctrl_Talk_Failed holds the lowest playerctrl_ value, 0x399, because uppercase 'T'
		 * (0x54) sorts before every lowercase first letter of the other suffixes. Renaming it to
		 * lowercase would not change this constant's value, but the packaged table it has to match
		 * is ordered by the actual name.
		 */
		public static final int playerctrl_Talk_Failed                = 0x7f100399;
		public static final int playerctrl_please_oepn_autoadapter    = 0x7f1003a8;
		public static final int playerctrl_pwd_error                  = 0x7f1003a9;

		/**
		 * The record_type_ IDs run from 0x3dd to 0x3e7 in name order, with record_type_ai_other
		 * declared last but holding the lowest value, 0x3dc. A recording-type code from elsewhere
		 * must be mapped to these fields through an explicit switch or table, since the IDs follow
		 * names rather than type codes.
		 */
		public static final int record_type_face                      = 0x7f1003dd;
		public static final int record_type_intelligent               = 0x7f1003de;
		public static final int record_type_manual                    = 0x7f1003df;
		public static final int record_type_motion                    = 0x7f1003e0;
		public static final int record_type_perimeter                 = 0x7f1003e1;
		public static final int record_type_pir                       = 0x7f1003e2;
		public static final int record_type_plate                     = 0x7f1003e3;
		public static final int record_type_pos                       = 0x7f1003e4;
		public static final int record_type_schedule                  = 0x7f1003e5;
		public static final int record_type_sensor                    = 0x7f1003e6;
		public static final int record_type_tripwire                  = 0x7f1003e7;
		/**
		 * record_type_ai_other is 0x3dc, one below record_type_face (0x3dd). "ai_other" sorts
		 * before "face", which puts it at the start of the run even though it is declared at the
		 * end.
		 */
		public static final int record_type_ai_other                  = 0x7f1003dc;

		/**
		 * Private and empty, so no instance can be made from outside this class. Every member is
		 * static, so an instance would have nothing to hold.
		 */
		private R$string() {}
	}
