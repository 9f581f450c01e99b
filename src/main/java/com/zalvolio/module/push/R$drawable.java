/*
 * Declares one public int constant per drawable resource name, for code elsewhere in the app to
 * pass to Android APIs that take a resource ID, such as Resources.getDrawable or
 * ImageView.setImageResource. It has no methods or mutable state, so nothing here has a call order
 * or runs at runtime beyond class loading. Every value shares the high bits 0x7f08, and the values
 * are distinct and rise strictly in declaration order. Some values in between, such as 0x7f080056
 * and 0x7f080057, are not declared here, so those IDs have no name in this class.
 */
package com.zalvolio.module.push;

/**
 * The class is final and its only constructor is private, so it can only be used through its
 * static fields and cannot be subclassed or instantiated. Each field is a static final int set
 * from a literal, which makes it a compile-time constant: javac copies the number into any class
 * that reads it, so editing a value here does not change classes already compiled against the old
 * one until they are rebuilt.
 */
public final class R$drawable {
  /**
   * The first value is 0x7f080007 rather than 0x7f080000, so the lowest seven IDs in this range
   * have no name in this class. Any lookup that maps an ID back to a name through these fields
   * finds nothing for them.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The plain, _anim and _to_on_mtrl_ entries for the same widget get separate consecutive IDs,
   * 0x7f08000a through 0x7f08000d for the check button. Code must pick the one it needs, because
   * no field here relates one to another.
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
   * The numeric suffixes are part of the field names and do not follow the ID values. For example,
   * _00001 maps to 0x7f080014 and _00012 to 0x7f080015, which differ by one.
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
   * The next declared value, avd_hide_password at 0x7f080058, is three higher than this one, at
   * 0x7f080055. That leaves 0x7f080056 and 0x7f080057 undeclared in this class.
   */
  public static final int abc_vector_test = 0x7f080055;

  public static final int avd_hide_password = 0x7f080058;

  public static final int avd_show_password = 0x7f080059;

  public static final int btn_checkbox_checked_mtrl = 0x7f08005a;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005b;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08005c;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005d;

  public static final int btn_radio_off_mtrl = 0x7f08005e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08005f;

  public static final int btn_radio_on_mtrl = 0x7f080060;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080061;

  /**
   * The ID 0x7f0800ad, between this entry and the next one at 0x7f0800ae, is not declared here.
   * This is a gap like the earlier ones, so ordering by name and ordering by value still agree
   * across it.
   */
  public static final int common_full_open_on_phone = 0x7f0800ac;

  /**
   * These 18 sign-in button names run without gaps from 0x7f0800ae to 0x7f0800bf. Code that
   * chooses among the dark, light, focused, normal and disabled variants has to name the field
   * directly, because nothing here computes one ID from another.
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

  /**
   * The values jump from 0x7f0800bf to 0x7f080123. Callers should treat each ID as an opaque token
   * and never do arithmetic on it to reach a neighbouring drawable.
   */
  public static final int design_fab_background = 0x7f080123;

  public static final int design_ic_visibility = 0x7f080124;

  public static final int design_ic_visibility_off = 0x7f080125;

  public static final int design_password_eye = 0x7f080126;

  public static final int design_snackbar_background = 0x7f080127;

  public static final int googleg_disabled_color_18 = 0x7f080131;

  public static final int googleg_standard_color_18 = 0x7f080132;

  /**
   * ic_clock_black_24dp is 0x7f080133 and the next field, ic_keyboard_black_24dp, is 0x7f080137.
   * IDs 0x7f080134 through 0x7f080136 are therefore unnamed in this class.
   */
  public static final int ic_clock_black_24dp = 0x7f080133;

  public static final int ic_keyboard_black_24dp = 0x7f080137;

  public static final int ic_mtrl_checked_circle = 0x7f080139;

  public static final int ic_mtrl_chip_checked_black = 0x7f08013a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08013b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08013c;

  public static final int ic_notifications_black_24dp = 0x7f08013d;

  /**
   * The material_ group runs without gaps from 0x7f080163 to 0x7f08016c. The next group starts at
   * 0x7f080179.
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
   * The mtrl_ entries and the notification_ and notify_ entries after them run without gaps from
   * 0x7f080179 to 0x7f08018f. Within that run, each value is one more than the field above it.
   */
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
   * The notification background variants, normal, low and pressed, each have their own constant. A
   * caller that wants a pressed state must reference that field itself, because this class holds
   * no selector logic.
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
   * The values jump from 0x7f08018f to 0x7f0801a5 here. test_custom_background is still an
   * ordinary constant and can be referenced like any other.
   */
  public static final int test_custom_background = 0x7f0801a5;

  public static final int tooltip_frame_dark = 0x7f0801a6;

  /**
   * At 0x7f0801a7, this is the highest value in the class. An ID above it with the same 0x7f08
   * prefix has no matching field here.
   */
  public static final int tooltip_frame_light = 0x7f0801a7;

  /**
   * The empty private constructor replaces the default public one, so no code outside this class
   * can create an instance.
   */
  private R$drawable() {}
}
