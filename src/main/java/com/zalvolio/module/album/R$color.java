/*
 * Holds one int constant per color resource, so code can pass a name-checked id to the Android
 * resource system instead of a raw number. At runtime a constant is turned into an actual color or
 * color state list by a call such as ContextCompat.getColor or Resources.getColorStateList, which
 * look the id up in the app's resource table. The constants hold no state and need no call order,
 * and nothing is computed here. The 527 fields are listed with their ids rising down the page, and
 * the class cannot be instantiated.
 */
package com.zalvolio.module.album;

/**
 * Final and holding only static final int fields with constant initializers, so each field is a
 * compile-time constant that javac copies into every class that reads it. Changing a value here
 * has no effect on already compiled callers until they are rebuilt too, which is why an id must
 * not be edited by hand while other compiled code still holds the old number.
 */
public final class R$color {
  /**
   * An Android resource id packs three parts into 32 bits: package in the top byte, type in the
   * next byte, entry index in the low 16 bits. Tracing 0x7f060000: package 0x7f, type 0x06, entry
   * 0x0000, the first entry of that type. Every id in this class shares the 0x7f06 prefix, so they
   * differ only in the entry index. Because the top byte 0x7f is below 0x80, the sign bit is clear
   * and every id is a positive int, never the 0 that Android treats as no resource.
   */
  public static final int _transparent = 0x7f060000;

  /**
   * The ids from 0x7f060001 to 0x7f060007 run with no gaps, but neighbouring ids say nothing about
   * related colors. Each id is only a key into the resource table, and what it resolves to comes
   * from there. Code that needs one of these colors must name the field rather than add an offset
   * to another id.
   */
  public static final int _xpopup_content_color = 0x7f060001;

  public static final int _xpopup_dark_color = 0x7f060002;

  public static final int _xpopup_light_color = 0x7f060003;

  public static final int _xpopup_list_dark_divider = 0x7f060004;

  public static final int _xpopup_list_divider = 0x7f060005;

  public static final int _xpopup_title_color = 0x7f060006;

  public static final int _xpopup_white_color = 0x7f060007;

  /**
   * An id of the color type can point either to a single color or to a color state list that
   * changes with view state. Nothing in this class tells the two apart. ContextCompat.getColor on
   * a state list returns its default color, while getColorStateList keeps the per-state colors. So
   * the caller must pick the lookup that matches how the color is used, for example as a tint
   * versus a fixed fill.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060008;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060009;

  public static final int abc_btn_colored_borderless_text_material = 0x7f06000a;

  public static final int abc_btn_colored_text_material = 0x7f06000b;

  public static final int abc_color_highlight_material = 0x7f06000c;

  public static final int abc_decor_view_status_guard = 0x7f06000d;

  public static final int abc_decor_view_status_guard_light = 0x7f06000e;

  public static final int abc_hint_foreground_material_dark = 0x7f06000f;

  public static final int abc_hint_foreground_material_light = 0x7f060010;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060011;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060012;

  public static final int abc_primary_text_material_dark = 0x7f060013;

  public static final int abc_primary_text_material_light = 0x7f060014;

  public static final int abc_search_url_text = 0x7f060015;

  public static final int abc_search_url_text_normal = 0x7f060016;

  public static final int abc_search_url_text_pressed = 0x7f060017;

  public static final int abc_search_url_text_selected = 0x7f060018;

  public static final int abc_secondary_text_material_dark = 0x7f060019;

  public static final int abc_secondary_text_material_light = 0x7f06001a;

  public static final int abc_tint_btn_checkable = 0x7f06001b;

  public static final int abc_tint_default = 0x7f06001c;

  public static final int abc_tint_edittext = 0x7f06001d;

  public static final int abc_tint_seek_thumb = 0x7f06001e;

  public static final int abc_tint_spinner = 0x7f06001f;

  public static final int abc_tint_switch_track = 0x7f060020;

  public static final int accent_material_dark = 0x7f060021;

  public static final int accent_material_light = 0x7f060022;

  /**
   * Names such as this one sit in the same sequence as the prefixed groups around them, ordered by
   * name. Adding or removing any color name can therefore shift the entry index of every name
   * after it in the next build. This is one more reason to refer to a color only by its field name
   * and never store the number itself, for example in saved preferences.
   */
  public static final int aliceblue = 0x7f060023;

  public static final int almost_transparent = 0x7f060024;

  public static final int androidx_core_ripple_material_light = 0x7f060025;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060026;

  public static final int antiquewhite = 0x7f060027;

  public static final int aqua = 0x7f060028;

  public static final int aquamarine = 0x7f060029;

  public static final int azure = 0x7f06002a;

  public static final int background_floating_material_dark = 0x7f06002b;

  public static final int background_floating_material_light = 0x7f06002c;

  public static final int background_material_dark = 0x7f06002d;

  public static final int background_material_light = 0x7f06002e;

  public static final int beige = 0x7f06002f;

  public static final int bisque = 0x7f060030;

  public static final int black = 0x7f060031;

  public static final int blanchedalmond = 0x7f060032;

  public static final int blue = 0x7f060033;

  public static final int blueviolet = 0x7f060034;

  public static final int bright_foreground_disabled_material_dark = 0x7f060035;

  public static final int bright_foreground_disabled_material_light = 0x7f060036;

  public static final int bright_foreground_inverse_material_dark = 0x7f060037;

  public static final int bright_foreground_inverse_material_light = 0x7f060038;

  public static final int bright_foreground_material_dark = 0x7f060039;

  public static final int bright_foreground_material_light = 0x7f06003a;

  public static final int brown = 0x7f06003b;

  /**
   * The constants that share one name prefix run in a single block of consecutive ids here, from
   * 0x7f06003c to 0x7f060054, because of the name ordering. The block gives no grouping at
   * runtime: a lookup of any of them is an independent table read. The shared prefix only keeps
   * them together in the list.
   */
  public static final int bugreport_cancel_color = 0x7f06003c;

  public static final int bugreport_common_bar_bg = 0x7f06003d;

  public static final int bugreport_common_button_blue_text_disable = 0x7f06003e;

  public static final int bugreport_common_button_blue_text_pressed = 0x7f06003f;

  public static final int bugreport_common_button_blue_text_unpressed = 0x7f060040;

  public static final int bugreport_common_dialog_bg = 0x7f060041;

  public static final int bugreport_common_dialog_commit_bg = 0x7f060042;

  public static final int bugreport_common_dialog_commit_click_bg = 0x7f060043;

  public static final int bugreport_common_line_ea = 0x7f060044;

  public static final int bugreport_common_list_line_click = 0x7f060045;

  public static final int bugreport_common_text_black = 0x7f060046;

  public static final int bugreport_common_text_gray = 0x7f060047;

  public static final int bugreport_content_bg = 0x7f060048;

  public static final int bugreport_content_text_color = 0x7f060049;

  public static final int bugreport_divide_line_color = 0x7f06004a;

  public static final int bugreport_hint_color = 0x7f06004b;

  public static final int bugreport_item_color = 0x7f06004c;

  public static final int bugreport_share_bg = 0x7f06004d;

  public static final int bugreport_status_bar_color = 0x7f06004e;

  public static final int bugreport_sure_color = 0x7f06004f;

  public static final int bugreport_switch_track_checked = 0x7f060050;

  public static final int bugreport_switch_track_unchecked = 0x7f060051;

  public static final int bugreport_switch_track_unchecked_disable = 0x7f060052;

  public static final int bugreport_text_blue_selector = 0x7f060053;

  public static final int bugreport_title_text_color = 0x7f060054;

  public static final int burlywood = 0x7f060055;

  public static final int button_circle_white_text_selector = 0x7f060056;

  public static final int button_material_dark = 0x7f060057;

  public static final int button_material_light = 0x7f060058;

  public static final int cadetblue = 0x7f060059;

  public static final int cardview_dark_background = 0x7f06005a;

  public static final int cardview_light_background = 0x7f06005b;

  public static final int cardview_shadow_end_color = 0x7f06005c;

  public static final int cardview_shadow_start_color = 0x7f06005d;

  public static final int chartreuse = 0x7f06005e;

  public static final int checkbox_themeable_attribute_color = 0x7f06005f;

  public static final int chocolate = 0x7f060060;

  /**
   * The ids in this short run run 0x7f060061, 0x7f060062, 0x7f060063. The names differ only in
   * letter case, and Java identifiers are case-sensitive, so they are distinct fields with
   * distinct ids. Uppercase letters sort before lowercase ones, which is why the uppercase
   * spelling takes the lower id. Each can resolve to its own value, so editing the resource behind
   * one name leaves the other unchanged.
   */
  public static final int color_1492FF = 0x7f060061;

  public static final int color_18A2FF = 0x7f060062;

  public static final int color_18a2ff = 0x7f060063;

  public static final int common_bar_blue_bg = 0x7f060064;

  public static final int common_bar_white_bg = 0x7f060065;

  public static final int common_bg_press_color = 0x7f060066;

  public static final int common_bg_white = 0x7f060067;

  public static final int common_black_text = 0x7f060068;

  public static final int common_button_bg_disable = 0x7f060069;

  public static final int common_button_blue_bg_disable = 0x7f06006a;

  public static final int common_button_blue_bg_pressed = 0x7f06006b;

  public static final int common_button_blue_bg_unpressed = 0x7f06006c;

  public static final int common_button_blue_text_disable = 0x7f06006d;

  public static final int common_button_blue_text_pressed = 0x7f06006e;

  public static final int common_button_blue_text_unpressed = 0x7f06006f;

  public static final int common_button_text_disable = 0x7f060070;

  public static final int common_button_text_white_disable = 0x7f060071;

  public static final int common_button_text_white_pressed = 0x7f060072;

  public static final int common_button_text_white_unpressed = 0x7f060073;

  public static final int common_color_item_text_light_selected = 0x7f060074;

  public static final int common_color_item_text_selected = 0x7f060075;

  public static final int common_color_item_text_selected_33 = 0x7f060076;

  public static final int common_color_pop_mask = 0x7f060077;

  public static final int common_content_black_bg = 0x7f060078;

  public static final int common_content_gray_bg = 0x7f060079;

  public static final int common_content_white_bg = 0x7f06007a;

  public static final int common_dialog_input_bg_color = 0x7f06007b;

  public static final int common_dialog_vertical_line_color = 0x7f06007c;

  public static final int common_divide_line_color = 0x7f06007d;

  /**
   * Several ids in this run are nearly identical names that differ by a state word. Each is a
   * separate resource entry, so the state words in a name carry no runtime meaning on their own.
   * Any link between them, such as one being a state list that refers to the others, exists only
   * in the resource definitions, not in these ints.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f06007e;

  public static final int common_google_signin_btn_text_dark_default = 0x7f06007f;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060080;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060081;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060082;

  public static final int common_google_signin_btn_text_light = 0x7f060083;

  public static final int common_google_signin_btn_text_light_default = 0x7f060084;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060085;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060086;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060087;

  public static final int common_google_signin_btn_tint = 0x7f060088;

  public static final int common_gray_cloud_upgrade = 0x7f060089;

  public static final int common_ipc_bg = 0x7f06008a;

  public static final int common_mark = 0x7f06008b;

  public static final int common_page_bg_color = 0x7f06008c;

  public static final int common_red_point = 0x7f06008d;

  public static final int common_rv_item_content_text_color = 0x7f06008e;

  public static final int common_rv_item_title_text_color = 0x7f06008f;

  public static final int common_scan_bg = 0x7f060090;

  public static final int common_search_bg = 0x7f060091;

  public static final int common_stroke_gray = 0x7f060092;

  public static final int common_text_black = 0x7f060093;

  public static final int common_text_black_black60_selector = 0x7f060094;

  public static final int common_text_black_blue_selector = 0x7f060095;

  public static final int common_text_checked_color = 0x7f060096;

  public static final int common_text_cloud_upgrade_update = 0x7f060097;

  public static final int common_text_color_black_trans_40 = 0x7f060098;

  public static final int common_text_color_black_trans_70 = 0x7f060099;

  public static final int common_text_color_black_trans_80 = 0x7f06009a;

  public static final int common_text_color_black_trans_85 = 0x7f06009b;

  public static final int common_text_color_black_trans_90 = 0x7f06009c;

  public static final int common_text_color_trans_90 = 0x7f06009d;

  public static final int common_text_gray = 0x7f06009e;

  public static final int common_text_gray_trans_80 = 0x7f06009f;

  public static final int common_text_hint_color = 0x7f0600a0;

  public static final int common_text_press_color = 0x7f0600a1;

  public static final int common_text_select_color = 0x7f0600a2;

  public static final int common_text_white = 0x7f0600a3;

  public static final int common_text_white_select_color = 0x7f0600a4;

  public static final int common_title_bar_text_black = 0x7f0600a5;

  public static final int common_title_bar_text_white = 0x7f0600a6;

  public static final int common_title_bg = 0x7f0600a7;

  public static final int common_title_text_black = 0x7f0600a8;

  public static final int common_top_divider = 0x7f0600a9;

  public static final int common_week_text_color = 0x7f0600aa;

  public static final int common_white_ee = 0x7f0600ab;

  public static final int coral = 0x7f0600ac;

  public static final int cornflowerblue = 0x7f0600ad;

  public static final int cornsilk = 0x7f0600ae;

  public static final int crimson = 0x7f0600af;

  public static final int cyan = 0x7f0600b0;

  public static final int darkblue = 0x7f0600b1;

  public static final int darkcyan = 0x7f0600b2;

  public static final int darkgoldenrod = 0x7f0600b3;

  /**
   * The spellings with "gray" and "grey" get separate ids here, 0x7f0600b4 and 0x7f0600b6, with
   * another name between them in the sort. Code comparing ids for equality will treat them as
   * different colors even when both resolve to the same value. Equality of resolved colors must be
   * checked on the int returned by the lookup, not on these ids.
   */
  public static final int darkgray = 0x7f0600b4;

  public static final int darkgreen = 0x7f0600b5;

  public static final int darkgrey = 0x7f0600b6;

  public static final int darkkhaki = 0x7f0600b7;

  public static final int darkmagenta = 0x7f0600b8;

  public static final int darkolivegreen = 0x7f0600b9;

  public static final int darkorange = 0x7f0600ba;

  public static final int darkorchid = 0x7f0600bb;

  public static final int darkred = 0x7f0600bc;

  public static final int darksalmon = 0x7f0600bd;

  public static final int darkseagreen = 0x7f0600be;

  public static final int darkslateblue = 0x7f0600bf;

  public static final int darkslategray = 0x7f0600c0;

  public static final int darkslategrey = 0x7f0600c1;

  public static final int darkturquoise = 0x7f0600c2;

  public static final int darkviolet = 0x7f0600c3;

  public static final int deeppink = 0x7f0600c4;

  public static final int deepskyblue = 0x7f0600c5;

  public static final int design_bottom_navigation_shadow_color = 0x7f0600c6;

  public static final int design_box_stroke_color = 0x7f0600c7;

  public static final int design_dark_default_color_background = 0x7f0600c8;

  public static final int design_dark_default_color_error = 0x7f0600c9;

  public static final int design_dark_default_color_on_background = 0x7f0600ca;

  public static final int design_dark_default_color_on_error = 0x7f0600cb;

  public static final int design_dark_default_color_on_primary = 0x7f0600cc;

  public static final int design_dark_default_color_on_secondary = 0x7f0600cd;

  public static final int design_dark_default_color_on_surface = 0x7f0600ce;

  public static final int design_dark_default_color_primary = 0x7f0600cf;

  public static final int design_dark_default_color_primary_dark = 0x7f0600d0;

  public static final int design_dark_default_color_primary_variant = 0x7f0600d1;

  public static final int design_dark_default_color_secondary = 0x7f0600d2;

  public static final int design_dark_default_color_secondary_variant = 0x7f0600d3;

  public static final int design_dark_default_color_surface = 0x7f0600d4;

  public static final int design_default_color_background = 0x7f0600d5;

  public static final int design_default_color_error = 0x7f0600d6;

  public static final int design_default_color_on_background = 0x7f0600d7;

  public static final int design_default_color_on_error = 0x7f0600d8;

  public static final int design_default_color_on_primary = 0x7f0600d9;

  public static final int design_default_color_on_secondary = 0x7f0600da;

  public static final int design_default_color_on_surface = 0x7f0600db;

  public static final int design_default_color_primary = 0x7f0600dc;

  public static final int design_default_color_primary_dark = 0x7f0600dd;

  public static final int design_default_color_primary_variant = 0x7f0600de;

  public static final int design_default_color_secondary = 0x7f0600df;

  public static final int design_default_color_secondary_variant = 0x7f0600e0;

  public static final int design_default_color_surface = 0x7f0600e1;

  public static final int design_error = 0x7f0600e2;

  public static final int design_fab_shadow_end_color = 0x7f0600e3;

  public static final int design_fab_shadow_mid_color = 0x7f0600e4;

  public static final int design_fab_shadow_start_color = 0x7f0600e5;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600e6;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600e7;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600e8;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600e9;

  public static final int design_icon_tint = 0x7f0600ea;

  /**
   * The entry index steps from 0x00eb here to 0x00ed on the next field, so no field in this class
   * has index 0x00ec. Ids in this class are therefore not a dense range. A loop from the first id
   * to the last, or any arithmetic between ids, can land on an index with no field here and must
   * not be used to walk the colors.
   */
  public static final int design_snackbar_background_color = 0x7f0600eb;

  public static final int device_off_end_color = 0x7f0600ed;

  public static final int device_off_start_color = 0x7f0600ee;

  public static final int device_on_end_color = 0x7f0600ef;

  public static final int device_on_start_color = 0x7f0600f0;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600f1;

  public static final int dim_foreground_disabled_material_light = 0x7f0600f2;

  public static final int dim_foreground_material_dark = 0x7f0600f3;

  public static final int dim_foreground_material_light = 0x7f0600f4;

  public static final int dimgray = 0x7f0600f5;

  public static final int dimgrey = 0x7f0600f6;

  public static final int dodgerblue = 0x7f0600f7;

  /**
   * The three ids follow string order of the suffixes, 1, 10, 7, not numeric order, because names
   * are compared character by character and '1' sorts before '7'. The trailing number of a name
   * therefore cannot be used to predict which id is larger.
   */
  public static final int emui_color_gray_1 = 0x7f0600f8;

  public static final int emui_color_gray_10 = 0x7f0600f9;

  public static final int emui_color_gray_7 = 0x7f0600fa;

  public static final int error_color_material_dark = 0x7f0600fb;

  public static final int error_color_material_light = 0x7f0600fc;

  public static final int firebrick = 0x7f0600fd;

  public static final int floralwhite = 0x7f0600fe;

  public static final int foreground_material_dark = 0x7f0600ff;

  public static final int foreground_material_light = 0x7f060100;

  public static final int forestgreen = 0x7f060101;

  public static final int frame_lce_button_stroke_color = 0x7f060102;

  public static final int frame_lce_color_btn = 0x7f060103;

  public static final int frame_lce_color_neterror_bg = 0x7f060104;

  public static final int frame_lce_color_neterror_text = 0x7f060105;

  public static final int frame_lce_color_warn = 0x7f060106;

  public static final int fuchsia = 0x7f060107;

  public static final int gainsboro = 0x7f060108;

  public static final int ghostwhite = 0x7f060109;

  public static final int gold = 0x7f06010a;

  public static final int goldenrod = 0x7f06010b;

  public static final int gray = 0x7f06010c;

  public static final int gray_333333 = 0x7f06010d;

  public static final int green = 0x7f06010e;

  public static final int greenyellow = 0x7f06010f;

  public static final int grey = 0x7f060110;

  public static final int highlighted_text_material_dark = 0x7f060111;

  public static final int highlighted_text_material_light = 0x7f060112;

  public static final int honeydew = 0x7f060113;

  public static final int hotpink = 0x7f060114;

  public static final int indianred = 0x7f060115;

  public static final int indigo = 0x7f060116;

  public static final int ivory = 0x7f060117;

  public static final int khaki = 0x7f060118;

  public static final int lavender = 0x7f060119;

  public static final int lavenderblush = 0x7f06011a;

  public static final int lawngreen = 0x7f06011b;

  public static final int lemonchiffon = 0x7f06011c;

  public static final int lightblue = 0x7f06011d;

  public static final int lightcoral = 0x7f06011e;

  public static final int lightcyan = 0x7f06011f;

  public static final int lightgoldenrodyellow = 0x7f060120;

  public static final int lightgray = 0x7f060121;

  public static final int lightgreen = 0x7f060122;

  public static final int lightgrey = 0x7f060123;

  public static final int lightpink = 0x7f060124;

  public static final int lightsalmon = 0x7f060125;

  public static final int lightseagreen = 0x7f060126;

  public static final int lightskyblue = 0x7f060127;

  public static final int lightslategray = 0x7f060128;

  public static final int lightslategrey = 0x7f060129;

  public static final int lightsteelblue = 0x7f06012a;

  public static final int lightyellow = 0x7f06012b;

  public static final int lime = 0x7f06012c;

  public static final int limegreen = 0x7f06012d;

  public static final int linen = 0x7f06012e;

  public static final int login_bg_color = 0x7f06012f;

  public static final int login_btn_bg_color_enable_false = 0x7f060130;

  /**
   * The index goes from 0x0131 on this field to 0x0133 on the next, so no field here has 0x0132.
   * This is a second break in the run, beyond the one near 0x00ec. Any table or switch built over
   * these ids needs explicit case values per field rather than an assumed contiguous range.
   */
  public static final int magenta = 0x7f060131;

  public static final int main_color_bottom_nav_item_text_normal = 0x7f060133;

  public static final int maroon = 0x7f060134;

  public static final int material_blue_grey_800 = 0x7f060135;

  public static final int material_blue_grey_900 = 0x7f060136;

  public static final int material_blue_grey_950 = 0x7f060137;

  public static final int material_cursor_color = 0x7f060138;

  public static final int material_deep_teal_200 = 0x7f060139;

  public static final int material_deep_teal_500 = 0x7f06013a;

  /**
   * The suffixes here run 100, 300, 50, 600, 800, 850, 900, so 50 lands after 300 in id order. As
   * with the other numbered names, this is plain character order. Ordering these colors by shade
   * cannot be done by sorting their ids; it would need an explicit list of fields in the wanted
   * order.
   */
  public static final int material_grey_100 = 0x7f06013b;

  public static final int material_grey_300 = 0x7f06013c;

  public static final int material_grey_50 = 0x7f06013d;

  public static final int material_grey_600 = 0x7f06013e;

  public static final int material_grey_800 = 0x7f06013f;

  public static final int material_grey_850 = 0x7f060140;

  public static final int material_grey_900 = 0x7f060141;

  public static final int material_on_background_disabled = 0x7f060142;

  public static final int material_on_background_emphasis_high_type = 0x7f060143;

  public static final int material_on_background_emphasis_medium = 0x7f060144;

  public static final int material_on_primary_disabled = 0x7f060145;

  public static final int material_on_primary_emphasis_high_type = 0x7f060146;

  public static final int material_on_primary_emphasis_medium = 0x7f060147;

  public static final int material_on_surface_disabled = 0x7f060148;

  public static final int material_on_surface_emphasis_high_type = 0x7f060149;

  public static final int material_on_surface_emphasis_medium = 0x7f06014a;

  public static final int material_on_surface_stroke = 0x7f06014b;

  public static final int material_slider_active_tick_marks_color = 0x7f06014c;

  public static final int material_slider_active_track_color = 0x7f06014d;

  public static final int material_slider_halo_color = 0x7f06014e;

  public static final int material_slider_inactive_tick_marks_color = 0x7f06014f;

  public static final int material_slider_inactive_track_color = 0x7f060150;

  public static final int material_slider_thumb_color = 0x7f060151;

  public static final int material_timepicker_button_background = 0x7f060152;

  public static final int material_timepicker_button_stroke = 0x7f060153;

  public static final int material_timepicker_clock_text_color = 0x7f060154;

  public static final int material_timepicker_clockface = 0x7f060155;

  public static final int material_timepicker_modebutton_tint = 0x7f060156;

  public static final int md_btn_selected = 0x7f060157;

  public static final int md_btn_selected_dark = 0x7f060158;

  public static final int md_disabled_text_dark_theme = 0x7f060159;

  public static final int md_disabled_text_light_theme = 0x7f06015a;

  public static final int md_divider_dark_theme = 0x7f06015b;

  public static final int md_divider_light_theme = 0x7f06015c;

  public static final int md_list_item_textcolor = 0x7f06015d;

  public static final int mediumaquamarine = 0x7f06015e;

  public static final int mediumblue = 0x7f06015f;

  public static final int mediumorchid = 0x7f060160;

  public static final int mediumpurple = 0x7f060161;

  public static final int mediumseagreen = 0x7f060162;

  public static final int mediumslateblue = 0x7f060163;

  public static final int mediumspringgreen = 0x7f060164;

  public static final int mediumturquoise = 0x7f060165;

  public static final int mediumvioletred = 0x7f060166;

  public static final int midnightblue = 0x7f060167;

  public static final int mintcream = 0x7f060168;

  public static final int mistyrose = 0x7f060169;

  public static final int moccasin = 0x7f06016a;

  public static final int mtrl_btn_bg_color_selector = 0x7f06016b;

  public static final int mtrl_btn_ripple_color = 0x7f06016c;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06016d;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06016e;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f06016f;

  public static final int mtrl_btn_text_color_disabled = 0x7f060170;

  public static final int mtrl_btn_text_color_selector = 0x7f060171;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060172;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060173;

  public static final int mtrl_calendar_selected_range = 0x7f060174;

  public static final int mtrl_card_view_foreground = 0x7f060175;

  public static final int mtrl_card_view_ripple = 0x7f060176;

  public static final int mtrl_chip_background_color = 0x7f060177;

  public static final int mtrl_chip_close_icon_tint = 0x7f060178;

  public static final int mtrl_chip_surface_color = 0x7f060179;

  public static final int mtrl_chip_text_color = 0x7f06017a;

  public static final int mtrl_choice_chip_background_color = 0x7f06017b;

  public static final int mtrl_choice_chip_ripple_color = 0x7f06017c;

  public static final int mtrl_choice_chip_text_color = 0x7f06017d;

  public static final int mtrl_error = 0x7f06017e;

  public static final int mtrl_fab_bg_color_selector = 0x7f06017f;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060180;

  public static final int mtrl_fab_ripple_color = 0x7f060181;

  public static final int mtrl_filled_background_color = 0x7f060182;

  public static final int mtrl_filled_icon_tint = 0x7f060183;

  public static final int mtrl_filled_stroke_color = 0x7f060184;

  public static final int mtrl_indicator_text_color = 0x7f060185;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060186;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060187;

  public static final int mtrl_navigation_bar_item_tint = 0x7f060188;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f060189;

  public static final int mtrl_navigation_item_background_color = 0x7f06018a;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06018b;

  public static final int mtrl_navigation_item_text_color = 0x7f06018c;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06018d;

  public static final int mtrl_on_surface_ripple_color = 0x7f06018e;

  public static final int mtrl_outlined_icon_tint = 0x7f06018f;

  public static final int mtrl_outlined_stroke_color = 0x7f060190;

  public static final int mtrl_popupmenu_overlay_color = 0x7f060191;

  public static final int mtrl_scrim_color = 0x7f060192;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060193;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060194;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060195;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060196;

  public static final int mtrl_tabs_ripple_color = 0x7f060197;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060198;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060199;

  public static final int mtrl_textinput_disabled_color = 0x7f06019a;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06019b;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06019c;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06019d;

  public static final int navajowhite = 0x7f06019e;

  public static final int navy = 0x7f06019f;

  public static final int notification_action_color_filter = 0x7f0601a0;

  public static final int notification_icon_bg_color = 0x7f0601a1;

  public static final int notification_material_background_media_default_color = 0x7f0601a2;

  public static final int oldlace = 0x7f0601a3;

  public static final int olive = 0x7f0601a4;

  public static final int olivedrab = 0x7f0601a5;

  public static final int orange = 0x7f0601a6;

  public static final int orangered = 0x7f0601a7;

  public static final int orchid = 0x7f0601a8;

  public static final int palegoldenrod = 0x7f0601a9;

  public static final int palegreen = 0x7f0601aa;

  public static final int paleturquoise = 0x7f0601ab;

  public static final int palevioletred = 0x7f0601ac;

  public static final int papayawhip = 0x7f0601ad;

  public static final int peachpuff = 0x7f0601ae;

  public static final int peru = 0x7f0601af;

  public static final int pink = 0x7f0601b0;

  /**
   * Between 0x7f0601b1 here and 0x7f0601b4 on the next field, two entry indexes, 0x01b2 and
   * 0x01b3, have no field in this class. Together with the earlier breaks, this means the count of
   * fields is smaller than the span of indexes covered.
   */
  public static final int playback_play_no_data = 0x7f0601b1;

  public static final int playback_speed_text_dis = 0x7f0601b4;

  /**
   * The name pairs in this run differ by one suffix and each has its own id, one higher than its
   * partner. Picking the variant for an orientation is up to the caller: it must choose between
   * the two fields itself, since one id never switches to the other on its own.
   */
  public static final int playback_speed_text_dis_landspace = 0x7f0601b5;

  public static final int playback_speed_text_nor = 0x7f0601b6;

  public static final int playback_speed_text_nor_landspace = 0x7f0601b7;

  public static final int playback_speed_text_selected = 0x7f0601b8;

  public static final int playback_speed_text_selected_landspace = 0x7f0601b9;

  public static final int player_color_bg_loading = 0x7f0601ba;

  public static final int player_color_bg_trans60 = 0x7f0601bb;

  public static final int player_color_err_text = 0x7f0601bc;

  public static final int player_color_label_text = 0x7f0601bd;

  public static final int player_color_record_timer_bg = 0x7f0601be;

  public static final int player_color_scale_text = 0x7f0601bf;

  /**
   * The index skips from 0x01c0 here to 0x01c2 on the next field, so 0x01c1 has no field. This is
   * the last break in the sequence: from 0x01c2 to the end, every index up to 0x0213 belongs to
   * exactly one field below.
   */
  public static final int plum = 0x7f0601c0;

  public static final int powderblue = 0x7f0601c2;

  public static final int primary_dark_material_dark = 0x7f0601c3;

  public static final int primary_dark_material_light = 0x7f0601c4;

  public static final int primary_material_dark = 0x7f0601c5;

  public static final int primary_material_light = 0x7f0601c6;

  public static final int primary_text_default_material_dark = 0x7f0601c7;

  public static final int primary_text_default_material_light = 0x7f0601c8;

  public static final int primary_text_disabled_material_dark = 0x7f0601c9;

  public static final int primary_text_disabled_material_light = 0x7f0601ca;

  public static final int purple = 0x7f0601cb;

  public static final int purple_200 = 0x7f0601cc;

  public static final int purple_500 = 0x7f0601cd;

  public static final int purple_700 = 0x7f0601ce;

  public static final int radiobutton_themeable_attribute_color = 0x7f0601cf;

  /**
   * This run of twelve consecutive ids, 0x7f0601d0 to 0x7f0601db, shares one prefix. Any mapping
   * from a kind of record to one of these colors has to name each field. Deriving the id from a
   * position in the run would break as soon as a name in the prefix is added, removed or renamed,
   * because that moves the indexes.
   */
  public static final int record_type_ai_other = 0x7f0601d0;

  public static final int record_type_face = 0x7f0601d1;

  public static final int record_type_intelligent = 0x7f0601d2;

  public static final int record_type_manual = 0x7f0601d3;

  public static final int record_type_motion = 0x7f0601d4;

  public static final int record_type_perimeter = 0x7f0601d5;

  public static final int record_type_pir = 0x7f0601d6;

  public static final int record_type_plate = 0x7f0601d7;

  public static final int record_type_pos = 0x7f0601d8;

  public static final int record_type_schedule = 0x7f0601d9;

  public static final int record_type_sensor = 0x7f0601da;

  public static final int record_type_tripwire = 0x7f0601db;

  public static final int red = 0x7f0601dc;

  public static final int ripple_material_dark = 0x7f0601dd;

  public static final int ripple_material_light = 0x7f0601de;

  public static final int rosybrown = 0x7f0601df;

  public static final int royalblue = 0x7f0601e0;

  public static final int saddlebrown = 0x7f0601e1;

  public static final int salmon = 0x7f0601e2;

  public static final int sandybrown = 0x7f0601e3;

  /**
   * The name with a capital letter takes 0x7f0601e4, one below the all-lowercase name after it,
   * because 'S' sorts before 'g' in character order. Renaming it to lowercase would swap the two
   * ids in the next build. Any compiled caller that held the old number would then resolve the
   * wrong color until rebuilt.
   */
  public static final int seaShell = 0x7f0601e4;

  public static final int seagreen = 0x7f0601e5;

  public static final int secondary_text_default_material_dark = 0x7f0601e6;

  public static final int secondary_text_default_material_light = 0x7f0601e7;

  public static final int secondary_text_disabled_material_dark = 0x7f0601e8;

  public static final int secondary_text_disabled_material_light = 0x7f0601e9;

  public static final int sienna = 0x7f0601ea;

  public static final int silver = 0x7f0601eb;

  public static final int skyblue = 0x7f0601ec;

  public static final int slateblue = 0x7f0601ed;

  public static final int slategray = 0x7f0601ee;

  public static final int slategrey = 0x7f0601ef;

  public static final int snow = 0x7f0601f0;

  public static final int springgreen = 0x7f0601f1;

  public static final int steelblue = 0x7f0601f2;

  public static final int switch_button_back_color = 0x7f0601f3;

  public static final int switch_thumb_disabled_material_dark = 0x7f0601f4;

  public static final int switch_thumb_disabled_material_light = 0x7f0601f5;

  public static final int switch_thumb_material_dark = 0x7f0601f6;

  public static final int switch_thumb_material_light = 0x7f0601f7;

  public static final int switch_thumb_normal_material_dark = 0x7f0601f8;

  public static final int switch_thumb_normal_material_light = 0x7f0601f9;

  public static final int tan = 0x7f0601fa;

  public static final int teal = 0x7f0601fb;

  public static final int teal_200 = 0x7f0601fc;

  public static final int teal_700 = 0x7f0601fd;

  public static final int test_mtrl_calendar_day = 0x7f0601fe;

  public static final int test_mtrl_calendar_day_selected = 0x7f0601ff;

  public static final int thistle = 0x7f060200;

  public static final int tomato = 0x7f060201;

  public static final int tooltip_background_dark = 0x7f060202;

  public static final int tooltip_background_light = 0x7f060203;

  public static final int turquoise = 0x7f060204;

  public static final int violet = 0x7f060205;

  public static final int wheat = 0x7f060206;

  public static final int white = 0x7f060207;

  public static final int whitesmoke = 0x7f060208;

  public static final int yellow = 0x7f060209;

  /**
   * The names with this prefix run to the end of the list, from 0x7f06020a to 0x7f060213, ten ids
   * with no gaps. The prefixed names with and without "custom" are separate entries, so a screen
   * that reads one of them does not pick up a change made to the other.
   */
  public static final int zxing_custom_possible_result_points = 0x7f06020a;

  public static final int zxing_custom_result_view = 0x7f06020b;

  public static final int zxing_custom_viewfinder_laser = 0x7f06020c;

  public static final int zxing_custom_viewfinder_mask = 0x7f06020d;

  public static final int zxing_possible_result_points = 0x7f06020e;

  public static final int zxing_result_view = 0x7f06020f;

  public static final int zxing_status_text = 0x7f060210;

  public static final int zxing_transparent = 0x7f060211;

  public static final int zxing_viewfinder_laser = 0x7f060212;

  /**
   * This is the highest id in the class. Tracing the count: 0x7f060213 has entry index 0x213,
   * which is 531, so indexes 0 to 531 give 532 slots. The five indexes with no field (0x0ec,
   * 0x132, 0x1b2, 0x1b3, 0x1c1) leave 527, which matches the 527 fields declared.
   */
  public static final int zxing_viewfinder_mask = 0x7f060213;

  /**
   * The private constructor, together with the final class, stops both instantiation and
   * subclassing. The fields are reached only through the class name, so no object of this class is
   * ever needed to read an id.
   */
  private R$color() {}
}
