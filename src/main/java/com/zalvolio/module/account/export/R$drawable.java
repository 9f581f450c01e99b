/*
 * Holds int identifiers for drawable resources, one per drawable name, so that code can pass a
 * resource reference around instead of the drawable itself. Nothing here runs or computes: every
 * member is a public static final int set from a literal, which makes each one a Java constant
 * variable that the compiler copies into any code that names it. The fields are listed in
 * alphabetical order, and their values rise strictly from top to bottom, so no two names share an
 * identifier. The class is final and its only constructor is private, so it works purely as a
 * namespace for these constants.
 */
package com.zalvolio.module.account.export;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$drawable is the full name of a
 * top-level class. Source code refers to a field as R$drawable.name. The final modifier rules out
 * subclasses that could add or hide constants under the same name.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the class: 0x7f080006, or 2131230726 in decimal. Logs and
   * debuggers often print resource ids in decimal, so convert the number before searching for its
   * name here. Because the value is inlined into callers at compile time, changing this literal
   * leaves already-compiled callers holding the old number until they are rebuilt.
   */
  public static final int _xpopup_shadow = 0x7f080006;

  /**
   * The run of abc_ names starts here and ends at abc_vector_test. Its values climb by exactly one
   * per name, from 0x7f080007 to 0x7f080055, which is 85 - 7 + 1 = 79 consecutive entries that
   * match the 79 fields in the run.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * A name and its _anim sibling differ by one only because of alphabetical order: 0x7f08000a,
   * then 0x7f08000b. Callers must name the variant they want directly rather than add one to the
   * static id, because that offset holds only while no other name sorts between them.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The numeric suffixes 00001 and 00012 are part of the names and are unrelated to the ids. The
   * ids are consecutive, 0x7f080014 and 0x7f080015, so the gap of eleven between the suffixes does
   * not show up in the values.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_voice_search_api_material = 0x7f080028;

  public static final int abc_item_background_holo_dark = 0x7f080029;

  public static final int abc_item_background_holo_light = 0x7f08002a;

  public static final int abc_list_divider_material = 0x7f08002b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

  public static final int abc_list_focused_holo = 0x7f08002d;

  public static final int abc_list_longpressed_holo = 0x7f08002e;

  public static final int abc_list_pressed_holo_dark = 0x7f08002f;

  public static final int abc_list_pressed_holo_light = 0x7f080030;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

  public static final int abc_list_selector_holo_dark = 0x7f080035;

  public static final int abc_list_selector_holo_light = 0x7f080036;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

  public static final int abc_popup_background_mtrl_mult = 0x7f080038;

  public static final int abc_ratingbar_indicator_material = 0x7f080039;

  public static final int abc_ratingbar_material = 0x7f08003a;

  public static final int abc_ratingbar_small_material = 0x7f08003b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

  public static final int abc_seekbar_thumb_material = 0x7f080041;

  public static final int abc_seekbar_tick_mark_material = 0x7f080042;

  public static final int abc_seekbar_track_material = 0x7f080043;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

  public static final int abc_spinner_textfield_background_material = 0x7f080045;

  public static final int abc_star_black_48dp = 0x7f080046;

  public static final int abc_star_half_black_48dp = 0x7f080047;

  public static final int abc_switch_thumb_material = 0x7f080048;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

  public static final int abc_tab_indicator_material = 0x7f08004a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

  public static final int abc_text_cursor_material = 0x7f08004c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_material = 0x7f080054;

  /**
   * This is the last name in the abc_ run, with value 0x7f080055. The next field is 0x7f080058, so
   * the values skip two integers. Code that walks ids numerically between two names here will
   * reach integers that no field in this class names.
   */
  public static final int abc_vector_test = 0x7f080055;

  /**
   * The hide and show entries sort next to each other and get adjacent ids, 0x7f080058 and
   * 0x7f080059. Code that swaps between them has to name both fields; the offset of one is not a
   * rule any other pair can rely on.
   */
  public static final int avd_hide_password = 0x7f080058;

  public static final int avd_show_password = 0x7f080059;

  /**
   * These checkbox and radio names alternate between a still state and a transition. The
   * transitions sort after their still state because of the longer name: checked_mtrl 0x7f08005a
   * comes before checked_to_unchecked 0x7f08005b.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08005a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08005c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005d;

  public static final int btn_radio_off_mtrl = 0x7f08005e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08005f;

  public static final int btn_radio_on_mtrl = 0x7f080060;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080061;

  /**
   * The bugreport_ run begins here at 0x7f080062 and ends at bugreport_switch_track_selector,
   * 0x7f080086. That is 0x86 - 0x62 + 1 = 37 consecutive ids. Inside the run, _hig names sort
   * before their _nor partners.
   */
  public static final int bugreport_about_icon_analysismode_hig = 0x7f080062;

  public static final int bugreport_about_icon_analysismode_nor = 0x7f080063;

  public static final int bugreport_about_icon_log_nor = 0x7f080064;

  public static final int bugreport_about_icon_save_hig = 0x7f080065;

  public static final int bugreport_about_icon_save_nor = 0x7f080066;

  public static final int bugreport_button_analysis_mode_selector = 0x7f080067;

  public static final int bugreport_button_bar_back_selector = 0x7f080068;

  public static final int bugreport_button_black_share_selector = 0x7f080069;

  public static final int bugreport_button_dialog_bottom_selector = 0x7f08006a;

  public static final int bugreport_button_dialog_left_selector = 0x7f08006b;

  public static final int bugreport_button_dialog_right_selector = 0x7f08006c;

  public static final int bugreport_button_item_line_selector = 0x7f08006d;

  public static final int bugreport_button_save_black_selector = 0x7f08006e;

  public static final int bugreport_common_icon_arrowright_nor = 0x7f08006f;

  /**
   * For a given icon, _hig sorts before _nor. So back_hig is 0x7f080070 and back_nor is
   * 0x7f080071, the same ordering as the analysismode pair at 0x7f080062 and 0x7f080063. Any table
   * that maps a state to an icon must list both fields explicitly.
   */
  public static final int bugreport_common_icon_back_hig = 0x7f080070;

  public static final int bugreport_common_icon_back_nor = 0x7f080071;

  public static final int bugreport_devicemanager_icon_share_hig = 0x7f080072;

  public static final int bugreport_devicemanager_icon_share_nor = 0x7f080073;

  /**
   * The sshare pair and the share pair above it are separate names with their own ids, 0x7f080074
   * to 0x7f080075 against 0x7f080072 to 0x7f080073. Choosing between them is up to the caller;
   * nothing here connects them.
   */
  public static final int bugreport_devicemanager_icon_sshare_hig = 0x7f080074;

  public static final int bugreport_devicemanager_icon_sshare_nor = 0x7f080075;

  public static final int bugreport_ic_analysismode = 0x7f080076;

  public static final int bugreport_ic_back = 0x7f080077;

  public static final int bugreport_ic_save = 0x7f080078;

  public static final int bugreport_ic_share = 0x7f080079;

  public static final int bugreport_item_bottom_drawable = 0x7f08007a;

  public static final int bugreport_item_divider_gray = 0x7f08007b;

  public static final int bugreport_item_drawable = 0x7f08007c;

  public static final int bugreport_item_mid_drawable = 0x7f08007d;

  public static final int bugreport_item_top_drawable = 0x7f08007e;

  public static final int bugreport_shape_thumb_on_disable = 0x7f08007f;

  public static final int bugreport_shape_track_off = 0x7f080080;

  public static final int bugreport_shape_track_off_disable = 0x7f080081;

  public static final int bugreport_shape_track_on = 0x7f080082;

  public static final int bugreport_shape_track_on_disable = 0x7f080083;

  public static final int bugreport_switch_button_back_color = 0x7f080084;

  public static final int bugreport_switch_thumb_selector = 0x7f080085;

  public static final int bugreport_switch_track_selector = 0x7f080086;

  /**
   * These three selector names have no prefix. They sort after every bugreport_ name, so they take
   * the next ids, starting at 0x7f080087 right after bugreport_switch_track_selector at
   * 0x7f080086.
   */
  public static final int button_bar_back_selector = 0x7f080087;

  public static final int button_more_menu_selector = 0x7f080088;

  public static final int button_search_selector = 0x7f080089;

  /**
   * Channel names sort by the spelled-out word, not by the number the word stands for.
   * channeleight is 0x7f08008a, ahead of channelfour at 0x7f08008c and channelone at 0x7f080090. A
   * number therefore has to be mapped to a field explicitly and cannot be turned into an id with
   * arithmetic. Each base name is followed by its _on variant at the next id.
   */
  public static final int channeleight_circlebg = 0x7f08008a;

  public static final int channeleight_circlebg_on = 0x7f08008b;

  public static final int channelfour_circlebg = 0x7f08008c;

  public static final int channelfour_circlebg_on = 0x7f08008d;

  public static final int channelnine_circlebg = 0x7f08008e;

  public static final int channelnine_circlebg_on = 0x7f08008f;

  public static final int channelone_circlebg = 0x7f080090;

  public static final int channelone_circlebg_on = 0x7f080091;

  public static final int channelsix_circlebg = 0x7f080092;

  public static final int channelsix_circlebg_on = 0x7f080093;

  public static final int channelsixteen_circlebg = 0x7f080094;

  public static final int channelsixteen_circlebg_on = 0x7f080095;

  public static final int channelthirteen_circlebg = 0x7f080096;

  public static final int channelthirteen_circlebg_on = 0x7f080097;

  public static final int channeltwo_circlebg = 0x7f080098;

  public static final int channeltwo_circlebg_on = 0x7f080099;

  /**
   * The common_ run begins here at 0x7f08009a and ends at common_vehicle_type_9, 0x7f080122.
   * Values stay consecutive across the whole run. Names with numeric suffixes inside it sort as
   * text, which the property_color and vehicle_type groups below make plain.
   */
  public static final int common_bg_dialog_input = 0x7f08009a;

  public static final int common_bg_normal_input_dialog = 0x7f08009b;

  public static final int common_btn_cloud_upgrade_update = 0x7f08009c;

  public static final int common_camera = 0x7f08009d;

  public static final int common_circle_bg_black_alpha60 = 0x7f08009e;

  public static final int common_circle_bg_gray_alpha100 = 0x7f08009f;

  public static final int common_circle_bg_red = 0x7f0800a0;

  public static final int common_circle_selector = 0x7f0800a1;

  public static final int common_cursor = 0x7f0800a2;

  public static final int common_detail_origpic_img = 0x7f0800a3;

  public static final int common_device_off_line_bg = 0x7f0800a4;

  public static final int common_device_on_line_bg = 0x7f0800a5;

  public static final int common_device_shape_radius10 = 0x7f0800a6;

  public static final int common_device_shape_radius2 = 0x7f0800a7;

  public static final int common_device_shape_radius4 = 0x7f0800a8;

  public static final int common_empty_box = 0x7f0800a9;

  public static final int common_error_camera = 0x7f0800aa;

  public static final int common_expandable_up_down_arrow = 0x7f0800ab;

  public static final int common_full_open_on_phone = 0x7f0800ac;

  public static final int common_full_screen = 0x7f0800ad;

  /**
   * These eighteen names share one prefix and fill 0x7f0800ae through 0x7f0800bf with no gaps.
   * Within the group, disabled names sort between the dark and light names, so position in the
   * list does not follow any visual grouping of the variants.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800ae;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800af;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800b0;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800b1;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800b2;

  public static final int common_google_signin_btn_icon_light = 0x7f0800b3;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800b4;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800b5;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800b6;

  public static final int common_google_signin_btn_text_dark = 0x7f0800b7;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800b8;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800b9;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800ba;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800bb;

  public static final int common_google_signin_btn_text_light = 0x7f0800bc;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800bd;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800be;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800bf;

  public static final int common_ic_car_selector_bg = 0x7f0800c0;

  public static final int common_ic_face_selector_bg = 0x7f0800c1;

  public static final int common_ic_other_selector_bg = 0x7f0800c2;

  public static final int common_ic_person_selector_bg = 0x7f0800c3;

  public static final int common_ic_plate_selector_bg = 0x7f0800c4;

  public static final int common_ic_search_camera = 0x7f0800c5;

  public static final int common_ic_search_event = 0x7f0800c6;

  public static final int common_ic_search_site = 0x7f0800c7;

  public static final int common_ic_search_time = 0x7f0800c8;

  public static final int common_ic_white_back10 = 0x7f0800c9;

  public static final int common_ic_white_capture = 0x7f0800ca;

  public static final int common_ic_white_forward10 = 0x7f0800cb;

  public static final int common_ic_white_record = 0x7f0800cc;

  /**
   * Because every field is final and set from a literal, these names are legal case labels in a
   * switch statement. Code can branch on a stored resource id with plain int comparison; it never
   * needs the drawable itself.
   */
  public static final int common_icon_alarm_selector = 0x7f0800cd;

  public static final int common_icon_camera_selector = 0x7f0800ce;

  public static final int common_icon_dmpause_dis = 0x7f0800cf;

  public static final int common_icon_person_selector = 0x7f0800d0;

  public static final int common_icon_search_selector = 0x7f0800d1;

  public static final int common_ipc_select = 0x7f0800d2;

  public static final int common_mask_play_icon = 0x7f0800d3;

  public static final int common_mask_voice_icon = 0x7f0800d4;

  public static final int common_mul_play_icon = 0x7f0800d5;

  public static final int common_mul_voice_icon = 0x7f0800d6;

  /**
   * For these five single-digit suffixes, the id happens to equal 0x7f0800d7 plus the suffix:
   * type_4 is 0x7f0800db. This holds only because no two-digit suffix exists in this group, so it
   * must not be copied to the groups below.
   */
  public static final int common_non_vehicle_type_0 = 0x7f0800d7;

  public static final int common_non_vehicle_type_1 = 0x7f0800d8;

  public static final int common_non_vehicle_type_2 = 0x7f0800d9;

  public static final int common_non_vehicle_type_3 = 0x7f0800da;

  public static final int common_non_vehicle_type_4 = 0x7f0800db;

  public static final int common_notif_bg = 0x7f0800dc;

  public static final int common_operatorcapture_selector = 0x7f0800dd;

  public static final int common_operatorcollect_selector = 0x7f0800de;

  public static final int common_operatorplayback_selector = 0x7f0800df;

  public static final int common_operatorptz_selector = 0x7f0800e0;

  public static final int common_operatorrecord_selector = 0x7f0800e1;

  public static final int common_operatortalk_selector = 0x7f0800e2;

  public static final int common_play_back = 0x7f0800e3;

  public static final int common_play_forward = 0x7f0800e4;

  public static final int common_player_mask_bottom_bg = 0x7f0800e5;

  public static final int common_player_mask_top_bg = 0x7f0800e6;

  /**
   * The color suffixes sort as text. _1 is 0x7f0800e7, _10 follows at 0x7f0800e8, and _2 appears
   * only at 0x7f0800ec. Computing base plus (n - 1) for n = 2 would give 0x7f0800e8, which is _10,
   * so picking a color by number needs an explicit table or switch.
   */
  public static final int common_property_color_1 = 0x7f0800e7;

  public static final int common_property_color_10 = 0x7f0800e8;

  public static final int common_property_color_11 = 0x7f0800e9;

  public static final int common_property_color_12 = 0x7f0800ea;

  public static final int common_property_color_13 = 0x7f0800eb;

  public static final int common_property_color_2 = 0x7f0800ec;

  public static final int common_property_color_3 = 0x7f0800ed;

  public static final int common_property_color_4 = 0x7f0800ee;

  public static final int common_property_color_5 = 0x7f0800ef;

  public static final int common_property_color_6 = 0x7f0800f0;

  public static final int common_property_color_7 = 0x7f0800f1;

  public static final int common_property_color_8 = 0x7f0800f2;

  public static final int common_property_color_9 = 0x7f0800f3;

  public static final int common_recording = 0x7f0800f4;

  public static final int common_rect_selector_bg_radius12 = 0x7f0800f5;

  public static final int common_rect_shape_color_blue_radius12 = 0x7f0800f6;

  public static final int common_rect_shape_color_white_radius12 = 0x7f0800f7;

  public static final int common_resolution_open = 0x7f0800f8;

  public static final int common_rv_divider_gray = 0x7f0800f9;

  public static final int common_search_edit_bg = 0x7f0800fa;

  public static final int common_selector_playback_tv_date = 0x7f0800fb;

  public static final int common_selector_playback_tv_live = 0x7f0800fc;

  public static final int common_selector_tv_login = 0x7f0800fd;

  public static final int common_shape_blue_radius10 = 0x7f0800fe;

  public static final int common_shape_color_black60_blr_radius10 = 0x7f0800ff;

  public static final int common_shape_color_black60_radius4 = 0x7f080100;

  public static final int common_shape_color_blue_radius = 0x7f080101;

  public static final int common_shape_color_blue_radius4 = 0x7f080102;

  public static final int common_shape_color_gray_radius = 0x7f080103;

  public static final int common_shape_color_mark_radius = 0x7f080104;

  public static final int common_shape_color_white = 0x7f080105;

  public static final int common_shape_color_white_radius4 = 0x7f080106;

  public static final int common_shape_lb_rb_radius10_color_white = 0x7f080107;

  public static final int common_shape_lt_rt_radius10_color_white = 0x7f080108;

  public static final int common_shape_radius10 = 0x7f080109;

  public static final int common_shape_radius10_color_gray = 0x7f08010a;

  public static final int common_shape_radius10_color_white = 0x7f08010b;

  public static final int common_shape_radius10_stroke1_color_blue = 0x7f08010c;

  public static final int common_shape_radius10_stroke1_color_blue_content_white = 0x7f08010d;

  public static final int common_shape_radius10_stroke1_color_gray = 0x7f08010e;

  public static final int common_shape_radius10_stroke1_color_white_gray = 0x7f08010f;

  public static final int common_shape_radius22_stroke1_color_blue = 0x7f080110;

  public static final int common_shape_radius2_stroke1_color_blue = 0x7f080111;

  public static final int common_shape_radius4_stroke1_color_blue = 0x7f080112;

  public static final int common_shape_radius4_stroke1_color_gray = 0x7f080113;

  public static final int common_shape_red_point = 0x7f080114;

  public static final int common_unrecord = 0x7f080115;

  /**
   * The thirteen vehicle types, 0 to 12, fill 0x7f080116 through 0x7f080122 in text order: _0, _1,
   * _10, _11, _12, _2 and so on up to _9. So _2 is 0x7f08011b, not 0x7f080118, and _9 is the last
   * one at 0x7f080122.
   */
  public static final int common_vehicle_type_0 = 0x7f080116;

  public static final int common_vehicle_type_1 = 0x7f080117;

  public static final int common_vehicle_type_10 = 0x7f080118;

  public static final int common_vehicle_type_11 = 0x7f080119;

  public static final int common_vehicle_type_12 = 0x7f08011a;

  public static final int common_vehicle_type_2 = 0x7f08011b;

  public static final int common_vehicle_type_3 = 0x7f08011c;

  public static final int common_vehicle_type_4 = 0x7f08011d;

  public static final int common_vehicle_type_5 = 0x7f08011e;

  public static final int common_vehicle_type_6 = 0x7f08011f;

  public static final int common_vehicle_type_7 = 0x7f080120;

  public static final int common_vehicle_type_8 = 0x7f080121;

  public static final int common_vehicle_type_9 = 0x7f080122;

  /**
   * The design_ names continue straight after the common_ run, at 0x7f080123 through 0x7f080127.
   * The field after this group jumps to 0x7f08012e.
   */
  public static final int design_fab_background = 0x7f080123;

  public static final int design_ic_visibility = 0x7f080124;

  public static final int design_ic_visibility_off = 0x7f080125;

  public static final int design_password_eye = 0x7f080126;

  public static final int design_snackbar_background = 0x7f080127;

  /**
   * This entry is 0x7f08012e, six past the previous field's 0x7f080127. Any check that an id falls
   * inside this class's range is not the same as checking that a field here names it.
   */
  public static final int devicemanager_icon_biginternetseach_hig = 0x7f08012e;

  public static final int frame_bg_loading = 0x7f08012f;

  public static final int frame_progress_bar_states = 0x7f080130;

  public static final int googleg_disabled_color_18 = 0x7f080131;

  public static final int googleg_standard_color_18 = 0x7f080132;

  public static final int ic_clock_black_24dp = 0x7f080133;

  /**
   * The value skips from 0x7f080133 on the previous field to 0x7f080136 here, another break in the
   * sequence that numeric iteration would run into.
   */
  public static final int ic_index_dashboard = 0x7f080136;

  public static final int ic_keyboard_black_24dp = 0x7f080137;

  public static final int ic_launcher = 0x7f080138;

  public static final int ic_mtrl_checked_circle = 0x7f080139;

  public static final int ic_mtrl_chip_checked_black = 0x7f08013a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08013b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08013c;

  public static final int ic_notifications_black_24dp = 0x7f08013d;

  public static final int ic_progress_puzzle = 0x7f08013e;

  /**
   * The add and pause icons come in big and middle sizes as separate, adjacent ids, 0x7f08013f
   * through 0x7f080142. Choosing a size means choosing a field; no size value is encoded in the
   * id.
   */
  public static final int icon_camera_add_big = 0x7f08013f;

  public static final int icon_camera_add_middle = 0x7f080140;

  public static final int icon_camera_pause_big = 0x7f080141;

  public static final int icon_camera_pause_middle = 0x7f080142;

  public static final int information_ic_filter = 0x7f080146;

  public static final int live_icon_addcamera_nor = 0x7f08014e;

  /**
   * The values leading up to this field jump from 0x7f080142 to 0x7f080146, then to 0x7f08014e,
   * then to 0x7f080163 here. The material_ names from this point on are consecutive again, up to
   * 0x7f08016c.
   */
  public static final int material_cursor_drawable = 0x7f080163;

  public static final int material_ic_calendar_black_24dp = 0x7f080164;

  public static final int material_ic_clear_black_24dp = 0x7f080165;

  public static final int material_ic_edit_black_24dp = 0x7f080166;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080167;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080168;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080169;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08016a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08016b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08016c;

  /**
   * md_ names pair each light form with a _dark form at the next id: md_btn_selected is 0x7f08016d
   * and md_btn_selected_dark is 0x7f08016e. A theme switch must name both fields rather than rely
   * on that offset.
   */
  public static final int md_btn_selected = 0x7f08016d;

  public static final int md_btn_selected_dark = 0x7f08016e;

  public static final int md_btn_selector = 0x7f08016f;

  public static final int md_btn_selector_dark = 0x7f080170;

  public static final int md_btn_shape = 0x7f080171;

  public static final int md_item_selected = 0x7f080172;

  public static final int md_item_selected_dark = 0x7f080173;

  public static final int md_item_selector = 0x7f080174;

  public static final int md_item_selector_dark = 0x7f080175;

  public static final int md_item_shape = 0x7f080176;

  public static final int md_nav_back = 0x7f080177;

  public static final int md_transparent = 0x7f080178;

  public static final int mtrl_dialog_background = 0x7f080179;

  public static final int mtrl_dropdown_arrow = 0x7f08017a;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08017b;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08017c;

  public static final int mtrl_ic_cancel = 0x7f08017d;

  public static final int mtrl_ic_error = 0x7f08017e;

  public static final int mtrl_navigation_bar_item_background = 0x7f08017f;

  public static final int mtrl_popupmenu_background = 0x7f080180;

  public static final int mtrl_popupmenu_background_dark = 0x7f080181;

  public static final int mtrl_tabs_default_indicator = 0x7f080182;

  public static final int navigation_empty_icon = 0x7f080183;

  /**
   * The notification_ names fill 0x7f080184 through 0x7f08018e in alphabetical order, so
   * bg_low_normal and bg_low_pressed sit between bg_low and bg_normal rather than next to their
   * own base name.
   */
  public static final int notification_action_background = 0x7f080184;

  public static final int notification_bg = 0x7f080185;

  public static final int notification_bg_low = 0x7f080186;

  public static final int notification_bg_low_normal = 0x7f080187;

  public static final int notification_bg_low_pressed = 0x7f080188;

  public static final int notification_bg_normal = 0x7f080189;

  public static final int notification_bg_normal_pressed = 0x7f08018a;

  public static final int notification_icon_background = 0x7f08018b;

  public static final int notification_template_icon_bg = 0x7f08018c;

  public static final int notification_template_icon_low_bg = 0x7f08018d;

  public static final int notification_tile_bg = 0x7f08018e;

  public static final int notify_panel_notification_icon_bg = 0x7f08018f;

  /**
   * This value, 0x7f080193, follows 0x7f08018f. The next field is at 0x7f08019e, so two breaks in
   * the sequence come one after the other.
   */
  public static final int playback_icon_horizontalcameralist_hig = 0x7f080193;

  public static final int player_icon_audio_open = 0x7f08019e;

  public static final int player_icon_record_start = 0x7f08019f;

  public static final int player_icon_recorder_timer = 0x7f0801a0;

  public static final int player_icon_talk_open = 0x7f0801a1;

  public static final int player_shape_round = 0x7f0801a2;

  public static final int player_shape_round_recorder_timer = 0x7f0801a3;

  /**
   * From player_icon_audio_open at 0x7f08019e onward, the ids are consecutive through the final
   * field. Each of these fields holds only an identifier, which has to be resolved through the
   * platform's resource APIs before there is any drawable to draw.
   */
  public static final int selector_cb_agree = 0x7f0801a4;

  public static final int test_custom_background = 0x7f0801a5;

  public static final int tooltip_frame_dark = 0x7f0801a6;

  /**
   * This is the largest value in the class: 0x7f0801a7, or 2131231143 in decimal. Together with
   * 2131230726 for the first field, it bounds every id declared here, though not every integer
   * between the two has a name.
   */
  public static final int tooltip_frame_light = 0x7f0801a7;

  /**
   * The constructor is private and empty, and no other constructor is declared, so no instance can
   * exist and the constants are reached only through the class name.
   */
  private R$drawable() {}
}
