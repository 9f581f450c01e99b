/*
 * Maps each layout resource name to a fixed int id, one public static final int per layout, so
 * Java code can name a layout by constant instead of by string. Every value has the same 0x7f0c
 * prefix and differs only in its low 16 bits, which index the entry within the layout type. Fields
 * are listed in name order, and their ids rise in that same order but with gaps, so a value can
 * only be read from its constant, never worked out from its position. The class holds no state and
 * does nothing at run time.
 */
package com.zalvolio.module.notif;

/**
 * Final with a private constructor, so it only holds constants and can be neither subclassed nor
 * instantiated.
 */
public final class R$layout {
  /**
   * Read with the Android id split of package byte, type byte and 16-bit entry: 0x7f0c0000 gives
   * package 0x7f, type 0x0c and entry 0. Because the initializer is a constant expression, the
   * Java compiler inlines the number into every class that reads it, so a changed value reaches
   * callers only when they are recompiled.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  /**
   * Entry 0x000a, that is 10; the eleven fields from _xpopup_adapter_text to here fill entries 0
   * to 10 with no gap.
   */
  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  /**
   * The underscore-prefixed names come first because '_' (0x5F) sorts below every lowercase
   * letter; this field closes that run at entry 0x10, that is 16.
   */
  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * The abc_ run continues straight on at 0x11 and ends with abc_tooltip at 0x2c, so all 45
   * entries from 0 to 44 are filled.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * The ids jump here from 0x7f0c002c to 0x7f0c0041, a step of 21 rather than 1, which is why an
   * id must be taken from its constant and not counted from the field order.
   */
  public static final int activity_endisable_service = 0x7f0c0041;

  /**
   * A further jump of 44, from 0x0041 to 0x006d; ids in this class strictly increase and never
   * repeat.
   */
  public static final int common_notif_popup_layout = 0x7f0c006d;

  public static final int custom_dialog = 0x7f0c0074;

  public static final int cv_layout_calendar_view = 0x7f0c0075;

  public static final int cv_week_bar = 0x7f0c0076;

  /**
   * The 15 design_ fields fill 0x77 through 0x85 without a gap: 0x85 minus 0x77 is 14, plus one
   * for the first.
   */
  public static final int design_bottom_navigation_item = 0x7f0c0077;

  public static final int design_bottom_sheet_dialog = 0x7f0c0078;

  public static final int design_layout_snackbar = 0x7f0c0079;

  public static final int design_layout_snackbar_include = 0x7f0c007a;

  public static final int design_layout_tab_icon = 0x7f0c007b;

  public static final int design_layout_tab_text = 0x7f0c007c;

  public static final int design_menu_item_action_area = 0x7f0c007d;

  public static final int design_navigation_item = 0x7f0c007e;

  public static final int design_navigation_item_header = 0x7f0c007f;

  public static final int design_navigation_item_separator = 0x7f0c0080;

  public static final int design_navigation_item_subheader = 0x7f0c0081;

  public static final int design_navigation_menu = 0x7f0c0082;

  public static final int design_navigation_menu_item = 0x7f0c0083;

  public static final int design_text_input_end_icon = 0x7f0c0084;

  public static final int design_text_input_start_icon = 0x7f0c0085;

  /**
   * Entry 0xcb, that is 203, stands alone between two gaps, with 0x85 before it and 0xea after it.
   */
  public static final int hwpush_trans_activity = 0x7f0c00cb;

  /**
   * The 14 material_ fields fill 0xea through 0xf7 contiguously.
   */
  public static final int material_chip_input_combo = 0x7f0c00ea;

  public static final int material_clock_display = 0x7f0c00eb;

  public static final int material_clock_display_divider = 0x7f0c00ec;

  public static final int material_clock_period_toggle = 0x7f0c00ed;

  public static final int material_clock_period_toggle_land = 0x7f0c00ee;

  /**
   * Ordering is by character code, so material_clock_period_toggle_land comes before
   * material_clockface_textview: at the first difference, '_' (0x5F) is below 'f' (0x66).
   */
  public static final int material_clockface_textview = 0x7f0c00ef;

  public static final int material_clockface_view = 0x7f0c00f0;

  public static final int material_radial_view_group = 0x7f0c00f1;

  public static final int material_textinput_timepicker = 0x7f0c00f2;

  public static final int material_time_chip = 0x7f0c00f3;

  public static final int material_time_input = 0x7f0c00f4;

  public static final int material_timepicker = 0x7f0c00f5;

  public static final int material_timepicker_dialog = 0x7f0c00f6;

  public static final int material_timepicker_textinput_display = 0x7f0c00f7;

  /**
   * The mtrl_ run spans 0x105 to 0x121, which is 29 entries, and normal_notif_layout follows at
   * 0x122 with no gap.
   */
  public static final int mtrl_alert_dialog = 0x7f0c0105;

  public static final int mtrl_alert_dialog_actions = 0x7f0c0106;

  public static final int mtrl_alert_dialog_title = 0x7f0c0107;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c0108;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0109;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c010a;

  public static final int mtrl_calendar_day = 0x7f0c010b;

  /**
   * mtrl_calendar_day_of_week precedes mtrl_calendar_days_of_week because '_' (0x5F) is below 's'
   * (0x73), matching their ids 0x10c and 0x10d.
   */
  public static final int mtrl_calendar_day_of_week = 0x7f0c010c;

  public static final int mtrl_calendar_days_of_week = 0x7f0c010d;

  public static final int mtrl_calendar_horizontal = 0x7f0c010e;

  public static final int mtrl_calendar_month = 0x7f0c010f;

  public static final int mtrl_calendar_month_labeled = 0x7f0c0110;

  public static final int mtrl_calendar_month_navigation = 0x7f0c0111;

  public static final int mtrl_calendar_months = 0x7f0c0112;

  public static final int mtrl_calendar_vertical = 0x7f0c0113;

  public static final int mtrl_calendar_year = 0x7f0c0114;

  public static final int mtrl_layout_snackbar = 0x7f0c0115;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0116;

  public static final int mtrl_navigation_rail_item = 0x7f0c0117;

  public static final int mtrl_picker_actions = 0x7f0c0118;

  public static final int mtrl_picker_dialog = 0x7f0c0119;

  public static final int mtrl_picker_fullscreen = 0x7f0c011a;

  public static final int mtrl_picker_header_dialog = 0x7f0c011b;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c011c;

  public static final int mtrl_picker_header_selection_text = 0x7f0c011d;

  public static final int mtrl_picker_header_title_text = 0x7f0c011e;

  public static final int mtrl_picker_header_toggle = 0x7f0c011f;

  public static final int mtrl_picker_text_input_date = 0x7f0c0120;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0121;

  public static final int normal_notif_layout = 0x7f0c0122;

  /**
   * The 15 notification_ fields run unbroken from 0x123 to 0x131, directly after
   * normal_notif_layout.
   */
  public static final int notification_action = 0x7f0c0123;

  public static final int notification_action_tombstone = 0x7f0c0124;

  public static final int notification_media_action = 0x7f0c0125;

  public static final int notification_media_cancel_action = 0x7f0c0126;

  public static final int notification_template_big_media = 0x7f0c0127;

  public static final int notification_template_big_media_custom = 0x7f0c0128;

  public static final int notification_template_big_media_narrow = 0x7f0c0129;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c012a;

  public static final int notification_template_custom_big = 0x7f0c012b;

  public static final int notification_template_icon_group = 0x7f0c012c;

  public static final int notification_template_lines_media = 0x7f0c012d;

  public static final int notification_template_media = 0x7f0c012e;

  public static final int notification_template_media_custom = 0x7f0c012f;

  public static final int notification_template_part_chronometer = 0x7f0c0130;

  public static final int notification_template_part_time = 0x7f0c0131;

  /**
   * The next id steps by 12, from 0x131 to 0x13d; the three select_dialog_ fields then take 0x13d
   * to 0x13f.
   */
  public static final int select_dialog_item_material = 0x7f0c013d;

  public static final int select_dialog_multichoice_material = 0x7f0c013e;

  public static final int select_dialog_singlechoice_material = 0x7f0c013f;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0144;

  /**
   * The test_ fields start at 0x149 and skip 0x14d between test_design_radiobutton and
   * test_navigation_bar_item_layout.
   */
  public static final int test_action_chip = 0x7f0c0149;

  public static final int test_chip_zero_corner_radius = 0x7f0c014a;

  public static final int test_design_checkbox = 0x7f0c014b;

  public static final int test_design_radiobutton = 0x7f0c014c;

  public static final int test_navigation_bar_item_layout = 0x7f0c014e;

  public static final int test_reflow_chipgroup = 0x7f0c014f;

  public static final int test_toolbar = 0x7f0c0150;

  public static final int test_toolbar_custom_background = 0x7f0c0151;

  public static final int test_toolbar_elevation = 0x7f0c0152;

  public static final int test_toolbar_surface = 0x7f0c0153;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c0154;

  public static final int text_view_with_line_height_from_layout = 0x7f0c0155;

  public static final int text_view_with_line_height_from_style = 0x7f0c0156;

  public static final int text_view_with_theme_line_height = 0x7f0c0157;

  /**
   * This is the highest layout id in the class, entry 0x158, that is 344.
   */
  public static final int text_view_without_line_height = 0x7f0c0158;

  /**
   * Private, so no code outside the class can create an instance; there is nothing to hold per
   * instance.
   */
  private R$layout() {
  }
}
