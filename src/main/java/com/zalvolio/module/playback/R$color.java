/*
 * Holds the int ids of this module's color resources as static constants, one field per color
 * name, following the Android R-class convention so other code can refer to a color by name rather
 * than by a raw number. There are no methods and no state that changes after loading. Most fields
 * are constant expressions, which Java copies into the code that reads them. Thirteen are blank
 * finals that the static block at the end fills in. Names sit in ASCII order and the ids rise with
 * them, so a field's neighbours show which slot it holds.
 */
package com.zalvolio.module.playback;

/**
 * Final, with a private constructor and only static fields, so it acts as a plain namespace: it
 * cannot be subclassed or instantiated, and every use of it is a static field read such as
 * R$color.black.
 */
public final class R$color {
  /**
   * Names that start with an underscore come first because '_' (code 95) sorts before every
   * lowercase letter in ASCII. This first id ends in 0001, and from here the low digits climb by
   * one per entry, so _xpopup_white_color, the seventh field, ends in 0007.
   */
  public static final int _xpopup_content_color = 0x7f050001;

  public static final int _xpopup_dark_color = 0x7f050002;

  public static final int _xpopup_light_color = 0x7f050003;

  public static final int _xpopup_list_dark_divider = 0x7f050004;

  public static final int _xpopup_list_divider = 0x7f050005;

  public static final int _xpopup_title_color = 0x7f050006;

  public static final int _xpopup_white_color = 0x7f050007;

  /**
   * The id follows 0x7f050007 directly, so at this point in the list the low four hex digits still
   * equal the field's position: 8 here means this is the eighth field.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f050008;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f050009;

  public static final int abc_btn_colored_borderless_text_material = 0x7f05000a;

  public static final int abc_btn_colored_text_material = 0x7f05000b;

  public static final int abc_color_highlight_material = 0x7f05000c;

  public static final int abc_decor_view_status_guard = 0x7f05000d;

  public static final int abc_decor_view_status_guard_light = 0x7f05000e;

  public static final int abc_hint_foreground_material_dark = 0x7f05000f;

  public static final int abc_hint_foreground_material_light = 0x7f050010;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f050011;

  public static final int abc_primary_text_disable_only_material_light = 0x7f050012;

  public static final int abc_primary_text_material_dark = 0x7f050013;

  public static final int abc_primary_text_material_light = 0x7f050014;

  public static final int abc_search_url_text = 0x7f050015;

  public static final int abc_search_url_text_normal = 0x7f050016;

  public static final int abc_search_url_text_pressed = 0x7f050017;

  public static final int abc_search_url_text_selected = 0x7f050018;

  public static final int abc_secondary_text_material_dark = 0x7f050019;

  public static final int abc_secondary_text_material_light = 0x7f05001a;

  public static final int abc_tint_btn_checkable = 0x7f05001b;

  public static final int abc_tint_default = 0x7f05001c;

  public static final int abc_tint_edittext = 0x7f05001d;

  public static final int abc_tint_seek_thumb = 0x7f05001e;

  public static final int abc_tint_spinner = 0x7f05001f;

  public static final int abc_tint_switch_track = 0x7f050020;

  public static final int accent_material_dark = 0x7f050021;

  public static final int accent_material_light = 0x7f050022;

  /**
   * Plain color names such as this one share a single sequence with the prefixed names rather than
   * forming a block of their own. ASCII order places aliceblue (0x23) after accent_material_light
   * (0x22) and before the androidx_core_ names, and its id follows that order.
   */
  public static final int aliceblue = 0x7f050023;

  public static final int androidx_core_ripple_material_light = 0x7f050025;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f050026;

  public static final int antiquewhite = 0x7f050027;

  public static final int aqua = 0x7f050028;

  public static final int aquamarine = 0x7f050029;

  public static final int azure = 0x7f05002a;

  public static final int background_floating_material_dark = 0x7f05002b;

  public static final int background_floating_material_light = 0x7f05002c;

  public static final int background_material_dark = 0x7f05002d;

  public static final int background_material_light = 0x7f05002e;

  public static final int beige = 0x7f05002f;

  public static final int bisque = 0x7f050030;

  /**
   * The value is an id chosen by list position, not a packed color: 0x7f050031 says nothing about
   * the shade named. Getting the real color means a resource lookup with this id.
   */
  public static final int black = 0x7f050031;

  public static final int blanchedalmond = 0x7f050032;

  public static final int blue = 0x7f050033;

  public static final int blueviolet = 0x7f050034;

  public static final int bright_foreground_disabled_material_dark = 0x7f050035;

  public static final int bright_foreground_disabled_material_light = 0x7f050036;

  public static final int bright_foreground_inverse_material_dark = 0x7f050037;

  public static final int bright_foreground_inverse_material_light = 0x7f050038;

  public static final int bright_foreground_material_dark = 0x7f050039;

  public static final int bright_foreground_material_light = 0x7f05003a;

  public static final int brown = 0x7f05003b;

  public static final int bugreport_cancel_color = 0x7f05003c;

  public static final int bugreport_common_bar_bg = 0x7f05003d;

  public static final int bugreport_common_button_blue_text_disable = 0x7f05003e;

  public static final int bugreport_common_button_blue_text_pressed = 0x7f05003f;

  public static final int bugreport_common_button_blue_text_unpressed = 0x7f050040;

  public static final int bugreport_common_dialog_bg = 0x7f050041;

  public static final int bugreport_common_dialog_commit_bg = 0x7f050042;

  public static final int bugreport_common_dialog_commit_click_bg = 0x7f050043;

  public static final int bugreport_common_line_ea = 0x7f050044;

  public static final int bugreport_common_list_line_click = 0x7f050045;

  public static final int bugreport_common_text_black = 0x7f050046;

  public static final int bugreport_common_text_gray = 0x7f050047;

  public static final int bugreport_content_bg = 0x7f050048;

  public static final int bugreport_content_text_color = 0x7f050049;

  public static final int bugreport_divide_line_color = 0x7f05004a;

  public static final int bugreport_hint_color = 0x7f05004b;

  public static final int bugreport_item_color = 0x7f05004c;

  public static final int bugreport_share_bg = 0x7f05004d;

  public static final int bugreport_status_bar_color = 0x7f05004e;

  public static final int bugreport_sure_color = 0x7f05004f;

  public static final int bugreport_switch_track_checked = 0x7f050050;

  public static final int bugreport_switch_track_unchecked = 0x7f050051;

  public static final int bugreport_switch_track_unchecked_disable = 0x7f050052;

  public static final int bugreport_text_blue_selector = 0x7f050053;

  public static final int bugreport_title_text_color = 0x7f050054;

  public static final int burlywood = 0x7f050055;

  public static final int button_circle_white_text_selector = 0x7f050056;

  public static final int button_material_dark = 0x7f050057;

  public static final int button_material_light = 0x7f050058;

  public static final int cadetblue = 0x7f050059;

  public static final int cardview_dark_background = 0x7f05005a;

  public static final int cardview_light_background = 0x7f05005b;

  public static final int cardview_shadow_end_color = 0x7f05005c;

  public static final int cardview_shadow_start_color = 0x7f05005d;

  public static final int chartreuse = 0x7f05005e;

  public static final int checkbox_themeable_attribute_color = 0x7f05005f;

  public static final int chocolate = 0x7f050060;

  public static final int color_1492FF = 0x7f050061;

  /**
   * Java names are case-sensitive, so color_18A2FF and color_18a2ff are two separate fields with
   * two separate ids, 0x62 and 0x63 in the low byte. The uppercase one comes first because 'A'
   * (65) sorts before 'a' (97). Renaming either so the two names match exactly would declare the
   * same field twice, and the class would no longer compile.
   */
  public static final int color_18A2FF = 0x7f050062;

  public static final int color_18a2ff = 0x7f050063;

  public static final int common_bar_blue_bg = 0x7f050064;

  public static final int common_bar_white_bg = 0x7f050065;

  public static final int common_bg_press_color = 0x7f050066;

  public static final int common_bg_white = 0x7f050067;

  public static final int common_black_text = 0x7f050068;

  public static final int common_button_bg_disable = 0x7f050069;

  public static final int common_button_blue_bg_disable = 0x7f05006a;

  public static final int common_button_blue_bg_pressed = 0x7f05006b;

  public static final int common_button_blue_bg_unpressed = 0x7f05006c;

  public static final int common_button_blue_text_disable = 0x7f05006d;

  public static final int common_button_blue_text_pressed = 0x7f05006e;

  public static final int common_button_blue_text_unpressed = 0x7f05006f;

  public static final int common_button_text_disable = 0x7f050070;

  public static final int common_button_text_white_disable = 0x7f050071;

  public static final int common_button_text_white_pressed = 0x7f050072;

  public static final int common_button_text_white_unpressed = 0x7f050073;

  public static final int common_color_item_text_light_selected = 0x7f050074;

  public static final int common_color_item_text_selected = 0x7f050075;

  public static final int common_color_item_text_selected_33 = 0x7f050076;

  public static final int common_color_pop_mask = 0x7f050077;

  public static final int common_content_black_bg = 0x7f050078;

  public static final int common_content_gray_bg = 0x7f050079;

  public static final int common_content_white_bg = 0x7f05007a;

  public static final int common_dialog_input_bg_color = 0x7f05007b;

  public static final int common_dialog_vertical_line_color = 0x7f05007c;

  public static final int common_divide_line_color = 0x7f05007d;

  public static final int common_google_signin_btn_text_dark = 0x7f05007e;

  public static final int common_google_signin_btn_text_dark_default = 0x7f05007f;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f050080;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f050081;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f050082;

  public static final int common_google_signin_btn_text_light = 0x7f050083;

  public static final int common_google_signin_btn_text_light_default = 0x7f050084;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f050085;

  public static final int common_google_signin_btn_text_light_focused = 0x7f050086;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f050087;

  public static final int common_google_signin_btn_tint = 0x7f050088;

  public static final int common_gray_cloud_upgrade = 0x7f050089;

  public static final int common_ipc_bg = 0x7f05008a;

  public static final int common_mark = 0x7f05008b;

  public static final int common_page_bg_color = 0x7f05008c;

  public static final int common_red_point = 0x7f05008d;

  public static final int common_rv_item_content_text_color = 0x7f05008e;

  public static final int common_rv_item_title_text_color = 0x7f05008f;

  public static final int common_scan_bg = 0x7f050090;

  public static final int common_search_bg = 0x7f050091;

  public static final int common_stroke_gray = 0x7f050092;

  public static final int common_text_black = 0x7f050093;

  /**
   * Written in decimal, but it is the same kind of id as its hex neighbours. 0x7f050000 is
   * 2131034112, and 2131034260 minus that is 148, which is 0x94. That is the slot between
   * common_text_black at 0x93 and common_text_black_blue_selector at 0x95. Any edit must keep the
   * same number, whichever base it is written in.
   */
  public static final int common_text_black_black60_selector = 2131034260;

  public static final int common_text_black_blue_selector = 0x7f050095;

  public static final int common_text_checked_color = 0x7f050096;

  public static final int common_text_cloud_upgrade_update = 0x7f050097;

  public static final int common_text_color_black_trans_40 = 0x7f050098;

  public static final int common_text_color_black_trans_70 = 0x7f050099;

  public static final int common_text_color_black_trans_80 = 0x7f05009a;

  public static final int common_text_color_black_trans_85 = 0x7f05009b;

  public static final int common_text_color_black_trans_90 = 0x7f05009c;

  public static final int common_text_color_trans_90 = 0x7f05009d;

  public static final int common_text_gray = 0x7f05009e;

  public static final int common_text_gray_trans_80 = 0x7f05009f;

  public static final int common_text_hint_color = 0x7f0500a0;

  public static final int common_text_press_color = 0x7f0500a1;

  public static final int common_text_select_color = 0x7f0500a2;

  public static final int common_text_white = 0x7f0500a3;

  /**
   * Declared with no value; the static block assigns it 2131034276. That is 2131034112 plus 164,
   * or 0x7f0500a4, the slot between common_text_white (0xa3) and common_title_bar_text_black
   * (0xa5). Java requires a blank static final to be assigned exactly once in a static
   * initializer, so removing that assignment or adding a second one stops the class compiling.
   */
  public static final int common_text_white_select_color;

  public static final int common_title_bar_text_black = 0x7f0500a5;

  public static final int common_title_bar_text_white = 0x7f0500a6;

  public static final int common_title_bg = 0x7f0500a7;

  public static final int common_title_text_black = 0x7f0500a8;

  public static final int common_top_divider = 0x7f0500a9;

  public static final int common_week_text_color = 0x7f0500aa;

  public static final int common_white_ee = 0x7f0500ab;

  public static final int coral = 0x7f0500ac;

  public static final int cornflowerblue = 0x7f0500ad;

  public static final int cornsilk = 0x7f0500ae;

  public static final int crimson = 0x7f0500af;

  public static final int cyan = 0x7f0500b0;

  public static final int darkblue = 0x7f0500b1;

  public static final int darkcyan = 0x7f0500b2;

  public static final int darkgoldenrod = 0x7f0500b3;

  public static final int darkgray = 0x7f0500b4;

  public static final int darkgreen = 0x7f0500b5;

  /**
   * Spelling variants are separate fields with separate ids: darkgray is 0xb4 and darkgrey is 0xb6
   * in the low byte. An equality check on the ints treats them as two different resources, even
   * though the names read alike. The same holds for gray and grey, and for the slategray and
   * slategrey pairs.
   */
  public static final int darkgrey = 0x7f0500b6;

  public static final int darkkhaki = 0x7f0500b7;

  public static final int darkmagenta = 0x7f0500b8;

  public static final int darkolivegreen = 0x7f0500b9;

  public static final int darkorange = 0x7f0500ba;

  public static final int darkorchid = 0x7f0500bb;

  public static final int darkred = 0x7f0500bc;

  public static final int darksalmon = 0x7f0500bd;

  public static final int darkseagreen = 0x7f0500be;

  public static final int darkslateblue = 0x7f0500bf;

  public static final int darkslategray = 0x7f0500c0;

  public static final int darkslategrey = 0x7f0500c1;

  public static final int darkturquoise = 0x7f0500c2;

  public static final int darkviolet = 0x7f0500c3;

  public static final int deeppink = 0x7f0500c4;

  public static final int deepskyblue = 0x7f0500c5;

  public static final int design_bottom_navigation_shadow_color = 0x7f0500c6;

  public static final int design_box_stroke_color = 0x7f0500c7;

  /**
   * design_dark_ sorts before design_default_ because, after the shared "design_d", 'a' precedes
   * 'e'. The dark group of thirteen names runs 0xc8 to 0xd4, and the matching thirteen default
   * names follow at 0xd5 to 0xe1. Each dark entry therefore sits exactly thirteen slots below its
   * default partner; for example, background is 0xc8 against 0xd5.
   */
  public static final int design_dark_default_color_background = 0x7f0500c8;

  public static final int design_dark_default_color_error = 0x7f0500c9;

  public static final int design_dark_default_color_on_background = 0x7f0500ca;

  public static final int design_dark_default_color_on_error = 0x7f0500cb;

  public static final int design_dark_default_color_on_primary = 0x7f0500cc;

  public static final int design_dark_default_color_on_secondary = 0x7f0500cd;

  public static final int design_dark_default_color_on_surface = 0x7f0500ce;

  public static final int design_dark_default_color_primary = 0x7f0500cf;

  public static final int design_dark_default_color_primary_dark = 0x7f0500d0;

  public static final int design_dark_default_color_primary_variant = 0x7f0500d1;

  public static final int design_dark_default_color_secondary = 0x7f0500d2;

  public static final int design_dark_default_color_secondary_variant = 0x7f0500d3;

  public static final int design_dark_default_color_surface = 0x7f0500d4;

  public static final int design_default_color_background = 0x7f0500d5;

  public static final int design_default_color_error = 0x7f0500d6;

  public static final int design_default_color_on_background = 0x7f0500d7;

  public static final int design_default_color_on_error = 0x7f0500d8;

  public static final int design_default_color_on_primary = 0x7f0500d9;

  public static final int design_default_color_on_secondary = 0x7f0500da;

  public static final int design_default_color_on_surface = 0x7f0500db;

  public static final int design_default_color_primary = 0x7f0500dc;

  public static final int design_default_color_primary_dark = 0x7f0500dd;

  public static final int design_default_color_primary_variant = 0x7f0500de;

  public static final int design_default_color_secondary = 0x7f0500df;

  public static final int design_default_color_secondary_variant = 0x7f0500e0;

  public static final int design_default_color_surface = 0x7f0500e1;

  public static final int design_error = 0x7f0500e2;

  public static final int design_fab_shadow_end_color = 0x7f0500e3;

  public static final int design_fab_shadow_mid_color = 0x7f0500e4;

  public static final int design_fab_shadow_start_color = 0x7f0500e5;

  public static final int design_fab_stroke_end_inner_color = 0x7f0500e6;

  public static final int design_fab_stroke_end_outer_color = 0x7f0500e7;

  public static final int design_fab_stroke_top_inner_color = 0x7f0500e8;

  public static final int design_fab_stroke_top_outer_color = 0x7f0500e9;

  public static final int design_icon_tint = 0x7f0500ea;

  public static final int design_snackbar_background_color = 0x7f0500eb;

  /**
   * Another decimal literal: 2131034349 minus 2131034112 is 237, or 0xED. The four device_ ids are
   * 2131034349 to 2131034352, which is 0xed to 0xf0. They sit after
   * design_snackbar_background_color (0xeb) and just below dim_foreground_disabled_material_dark
   * at 0xf1.
   */
  public static final int device_off_end_color = 2131034349;

  public static final int device_off_start_color = 2131034350;

  public static final int device_on_end_color = 2131034351;

  public static final int device_on_start_color = 2131034352;

  public static final int dim_foreground_disabled_material_dark = 0x7f0500f1;

  public static final int dim_foreground_disabled_material_light = 0x7f0500f2;

  public static final int dim_foreground_material_dark = 0x7f0500f3;

  public static final int dim_foreground_material_light = 0x7f0500f4;

  public static final int dimgray = 0x7f0500f5;

  public static final int dimgrey = 0x7f0500f6;

  public static final int dodgerblue = 0x7f0500f7;

  public static final int emui_color_gray_1 = 0x7f0500f8;

  public static final int emui_color_gray_10 = 0x7f0500f9;

  public static final int emui_color_gray_7 = 0x7f0500fa;

  public static final int error_color_material_dark = 0x7f0500fb;

  public static final int error_color_material_light = 0x7f0500fc;

  public static final int firebrick = 0x7f0500fd;

  public static final int floralwhite = 0x7f0500fe;

  public static final int foreground_material_dark = 0x7f0500ff;

  public static final int foreground_material_light = 0x7f050100;

  public static final int forestgreen = 0x7f050101;

  public static final int frame_lce_button_stroke_color = 0x7f050102;

  public static final int frame_lce_color_btn = 0x7f050103;

  public static final int frame_lce_color_neterror_bg = 0x7f050104;

  public static final int frame_lce_color_neterror_text = 0x7f050105;

  public static final int frame_lce_color_warn = 0x7f050106;

  public static final int fuchsia = 0x7f050107;

  public static final int gainsboro = 0x7f050108;

  public static final int ghostwhite = 0x7f050109;

  public static final int gold = 0x7f05010a;

  public static final int goldenrod = 0x7f05010b;

  public static final int gray = 0x7f05010c;

  public static final int gray_333333 = 0x7f05010d;

  public static final int green = 0x7f05010e;

  public static final int greenyellow = 0x7f05010f;

  public static final int grey = 0x7f050110;

  public static final int highlighted_text_material_dark = 0x7f050111;

  public static final int highlighted_text_material_light = 0x7f050112;

  public static final int honeydew = 0x7f050113;

  public static final int hotpink = 0x7f050114;

  public static final int indianred = 0x7f050115;

  public static final int indigo = 0x7f050116;

  public static final int ivory = 0x7f050117;

  public static final int khaki = 0x7f050118;

  public static final int lavender = 0x7f050119;

  public static final int lavenderblush = 0x7f05011a;

  public static final int lawngreen = 0x7f05011b;

  public static final int lemonchiffon = 0x7f05011c;

  public static final int lightblue = 0x7f05011d;

  public static final int lightcoral = 0x7f05011e;

  public static final int lightcyan = 0x7f05011f;

  public static final int lightgoldenrodyellow = 0x7f050120;

  public static final int lightgray = 0x7f050121;

  public static final int lightgreen = 0x7f050122;

  public static final int lightgrey = 0x7f050123;

  public static final int lightpink = 0x7f050124;

  public static final int lightsalmon = 0x7f050125;

  public static final int lightseagreen = 0x7f050126;

  public static final int lightskyblue = 0x7f050127;

  public static final int lightslategray = 0x7f050128;

  public static final int lightslategrey = 0x7f050129;

  public static final int lightsteelblue = 0x7f05012a;

  public static final int lightyellow = 0x7f05012b;

  public static final int lime = 0x7f05012c;

  public static final int limegreen = 0x7f05012d;

  public static final int linen = 0x7f05012e;

  public static final int login_bg_color = 0x7f05012f;

  public static final int login_btn_bg_color_enable_false = 0x7f050130;

  public static final int magenta = 0x7f050131;

  /**
   * 2131034419 minus 2131034112 is 307, or 0x133. That places this id between magenta at 0x131 and
   * maroon at 0x134, which is where "main_" falls in ASCII order between "mag" and "mar".
   */
  public static final int main_color_bottom_nav_item_text_normal = 2131034419;

  public static final int maroon = 0x7f050134;

  public static final int material_blue_grey_800 = 0x7f050135;

  public static final int material_blue_grey_900 = 0x7f050136;

  public static final int material_blue_grey_950 = 0x7f050137;

  public static final int material_cursor_color = 0x7f050138;

  public static final int material_deep_teal_200 = 0x7f050139;

  public static final int material_deep_teal_500 = 0x7f05013a;

  public static final int material_grey_100 = 0x7f05013b;

  public static final int material_grey_300 = 0x7f05013c;

  public static final int material_grey_50 = 0x7f05013d;

  public static final int material_grey_600 = 0x7f05013e;

  public static final int material_grey_800 = 0x7f05013f;

  public static final int material_grey_850 = 0x7f050140;

  public static final int material_grey_900 = 0x7f050141;

  public static final int material_on_background_disabled = 0x7f050142;

  public static final int material_on_background_emphasis_high_type = 0x7f050143;

  public static final int material_on_background_emphasis_medium = 0x7f050144;

  public static final int material_on_primary_disabled = 0x7f050145;

  public static final int material_on_primary_emphasis_high_type = 0x7f050146;

  public static final int material_on_primary_emphasis_medium = 0x7f050147;

  public static final int material_on_surface_disabled = 0x7f050148;

  public static final int material_on_surface_emphasis_high_type = 0x7f050149;

  public static final int material_on_surface_emphasis_medium = 0x7f05014a;

  public static final int material_on_surface_stroke = 0x7f05014b;

  public static final int material_slider_active_tick_marks_color = 0x7f05014c;

  public static final int material_slider_active_track_color = 0x7f05014d;

  public static final int material_slider_halo_color = 0x7f05014e;

  public static final int material_slider_inactive_tick_marks_color = 0x7f05014f;

  public static final int material_slider_inactive_track_color = 0x7f050150;

  public static final int material_slider_thumb_color = 0x7f050151;

  public static final int material_timepicker_button_background = 0x7f050152;

  public static final int material_timepicker_button_stroke = 0x7f050153;

  public static final int material_timepicker_clock_text_color = 0x7f050154;

  public static final int material_timepicker_clockface = 0x7f050155;

  public static final int material_timepicker_modebutton_tint = 0x7f050156;

  public static final int md_btn_selected = 0x7f050157;

  public static final int md_btn_selected_dark = 0x7f050158;

  public static final int md_disabled_text_dark_theme = 0x7f050159;

  public static final int md_disabled_text_light_theme = 0x7f05015a;

  public static final int md_divider_dark_theme = 0x7f05015b;

  public static final int md_divider_light_theme = 0x7f05015c;

  public static final int md_list_item_textcolor = 0x7f05015d;

  public static final int mediumaquamarine = 0x7f05015e;

  public static final int mediumblue = 0x7f05015f;

  public static final int mediumorchid = 0x7f050160;

  public static final int mediumpurple = 0x7f050161;

  public static final int mediumseagreen = 0x7f050162;

  public static final int mediumslateblue = 0x7f050163;

  public static final int mediumspringgreen = 0x7f050164;

  public static final int mediumturquoise = 0x7f050165;

  public static final int mediumvioletred = 0x7f050166;

  public static final int midnightblue = 0x7f050167;

  public static final int mintcream = 0x7f050168;

  public static final int mistyrose = 0x7f050169;

  public static final int moccasin = 0x7f05016a;

  public static final int mtrl_btn_bg_color_selector = 0x7f05016b;

  public static final int mtrl_btn_ripple_color = 0x7f05016c;

  public static final int mtrl_btn_stroke_color_selector = 0x7f05016d;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f05016e;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f05016f;

  public static final int mtrl_btn_text_color_disabled = 0x7f050170;

  public static final int mtrl_btn_text_color_selector = 0x7f050171;

  public static final int mtrl_btn_transparent_bg_color = 0x7f050172;

  public static final int mtrl_calendar_item_stroke_color = 0x7f050173;

  public static final int mtrl_calendar_selected_range = 0x7f050174;

  public static final int mtrl_card_view_foreground = 0x7f050175;

  public static final int mtrl_card_view_ripple = 0x7f050176;

  public static final int mtrl_chip_background_color = 0x7f050177;

  public static final int mtrl_chip_close_icon_tint = 0x7f050178;

  public static final int mtrl_chip_surface_color = 0x7f050179;

  public static final int mtrl_chip_text_color = 0x7f05017a;

  public static final int mtrl_choice_chip_background_color = 0x7f05017b;

  public static final int mtrl_choice_chip_ripple_color = 0x7f05017c;

  public static final int mtrl_choice_chip_text_color = 0x7f05017d;

  public static final int mtrl_error = 0x7f05017e;

  public static final int mtrl_fab_bg_color_selector = 0x7f05017f;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f050180;

  public static final int mtrl_fab_ripple_color = 0x7f050181;

  public static final int mtrl_filled_background_color = 0x7f050182;

  public static final int mtrl_filled_icon_tint = 0x7f050183;

  public static final int mtrl_filled_stroke_color = 0x7f050184;

  public static final int mtrl_indicator_text_color = 0x7f050185;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f050186;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f050187;

  public static final int mtrl_navigation_bar_item_tint = 0x7f050188;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f050189;

  public static final int mtrl_navigation_item_background_color = 0x7f05018a;

  public static final int mtrl_navigation_item_icon_tint = 0x7f05018b;

  public static final int mtrl_navigation_item_text_color = 0x7f05018c;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f05018d;

  public static final int mtrl_on_surface_ripple_color = 0x7f05018e;

  public static final int mtrl_outlined_icon_tint = 0x7f05018f;

  public static final int mtrl_outlined_stroke_color = 0x7f050190;

  public static final int mtrl_popupmenu_overlay_color = 0x7f050191;

  public static final int mtrl_scrim_color = 0x7f050192;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f050193;

  public static final int mtrl_tabs_icon_color_selector = 0x7f050194;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f050195;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f050196;

  public static final int mtrl_tabs_ripple_color = 0x7f050197;

  public static final int mtrl_text_btn_text_color_selector = 0x7f050198;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f050199;

  public static final int mtrl_textinput_disabled_color = 0x7f05019a;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f05019b;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f05019c;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f05019d;

  public static final int navajowhite = 0x7f05019e;

  public static final int navy = 0x7f05019f;

  public static final int notification_action_color_filter = 0x7f0501a0;

  public static final int notification_icon_bg_color = 0x7f0501a1;

  public static final int notification_material_background_media_default_color = 0x7f0501a2;

  public static final int oldlace = 0x7f0501a3;

  public static final int olive = 0x7f0501a4;

  public static final int olivedrab = 0x7f0501a5;

  public static final int orange = 0x7f0501a6;

  public static final int orangered = 0x7f0501a7;

  public static final int orchid = 0x7f0501a8;

  public static final int palegoldenrod = 0x7f0501a9;

  public static final int palegreen = 0x7f0501aa;

  public static final int paleturquoise = 0x7f0501ab;

  public static final int palevioletred = 0x7f0501ac;

  public static final int papayawhip = 0x7f0501ad;

  public static final int peachpuff = 0x7f0501ae;

  public static final int peru = 0x7f0501af;

  public static final int pink = 0x7f0501b0;

  /**
   * This and the next eight fields are written in decimal and climb by one, from 2131034545 to
   * 2131034553. In hex that is 0x7f0501b1 to 0x7f0501b9, so the run continues straight on from
   * pink at 0x1b0.
   */
  public static final int playback_play_no_data = 2131034545;

  public static final int playback_speed_text_color = 2131034546;

  public static final int playback_speed_text_color_landspace = 2131034547;

  public static final int playback_speed_text_dis = 2131034548;

  public static final int playback_speed_text_dis_landspace = 2131034549;

  public static final int playback_speed_text_nor = 2131034550;

  public static final int playback_speed_text_nor_landspace = 2131034551;

  /**
   * Each _landspace field is its own id, one above its partner: playback_speed_text_selected is
   * 2131034552 and playback_speed_text_selected_landspace is 2131034553. Nothing here links the
   * two, so code that switches between them has to name the right field itself.
   */
  public static final int playback_speed_text_selected = 2131034552;

  public static final int playback_speed_text_selected_landspace = 2131034553;


  /**
   * Hex picks up again at 0x1ba, right after the decimal playback run ended at 2131034553 (0x1b9).
   * playback_ sorts ahead of player_ because, after the shared "play", 'b' precedes 'e'.
   */
  public static final int player_color_bg_loading = 0x7f0501ba;

  public static final int player_color_bg_trans60 = 0x7f0501bb;

  public static final int player_color_err_text = 0x7f0501bc;

  public static final int player_color_label_text = 0x7f0501bd;

  /**
   * 2131034558 minus 2131034112 is 446, or 0x1be, which fills the gap between
   * player_color_label_text at 0x1bd and player_color_scale_text at 0x1bf.
   */
  public static final int player_color_record_timer_bg = 2131034558;

  public static final int player_color_scale_text = 0x7f0501bf;

  public static final int plum = 0x7f0501c0;

  public static final int powderblue = 0x7f0501c2;

  public static final int primary_dark_material_dark = 0x7f0501c3;

  public static final int primary_dark_material_light = 0x7f0501c4;

  public static final int primary_material_dark = 0x7f0501c5;

  public static final int primary_material_light = 0x7f0501c6;

  public static final int primary_text_default_material_dark = 0x7f0501c7;

  public static final int primary_text_default_material_light = 0x7f0501c8;

  public static final int primary_text_disabled_material_dark = 0x7f0501c9;

  public static final int primary_text_disabled_material_light = 0x7f0501ca;

  public static final int purple = 0x7f0501cb;

  public static final int purple_200 = 0x7f0501cc;

  public static final int purple_500 = 0x7f0501cd;

  public static final int purple_700 = 0x7f0501ce;

  public static final int radiobutton_themeable_attribute_color = 0x7f0501cf;

  /**
   * This is the first of twelve record_type_ blank finals. The static block gives them 2131034576
   * to 2131034587, which is 0x7f0501d0 to 0x7f0501db. That fills the run between
   * radiobutton_themeable_attribute_color (0x1cf) and red (0x1dc). Because they are not constant
   * expressions, they cannot be used as case labels in a switch; code that branches on them has to
   * compare them with if or else tests.
   */
  public static final int record_type_ai_other;

  public static final int record_type_face;

  public static final int record_type_intelligent;

  public static final int record_type_manual;

  public static final int record_type_motion;

  public static final int record_type_perimeter;

  public static final int record_type_pir;

  public static final int record_type_plate;

  public static final int record_type_pos;

  public static final int record_type_schedule;

  public static final int record_type_sensor;

  public static final int record_type_tripwire;

  public static final int red = 0x7f0501dc;

  public static final int ripple_material_dark = 0x7f0501dd;

  public static final int ripple_material_light = 0x7f0501de;

  public static final int rosybrown = 0x7f0501df;

  public static final int royalblue = 0x7f0501e0;

  public static final int saddlebrown = 0x7f0501e1;

  public static final int salmon = 0x7f0501e2;

  public static final int sandybrown = 0x7f0501e3;

  /**
   * The capital S is part of the name and must stay as written. It also puts seaShell ahead of
   * seagreen, since 'S' (83) sorts before 'g' (103) in ASCII, and the ids follow that order:
   * 0x1e4, then 0x1e5.
   */
  public static final int seaShell = 0x7f0501e4;

  public static final int seagreen = 0x7f0501e5;

  public static final int secondary_text_default_material_dark = 0x7f0501e6;

  public static final int secondary_text_default_material_light = 0x7f0501e7;

  public static final int secondary_text_disabled_material_dark = 0x7f0501e8;

  public static final int secondary_text_disabled_material_light = 0x7f0501e9;

  public static final int sienna = 0x7f0501ea;

  public static final int silver = 0x7f0501eb;

  public static final int skyblue = 0x7f0501ec;

  public static final int slateblue = 0x7f0501ed;

  public static final int slategray = 0x7f0501ee;

  public static final int slategrey = 0x7f0501ef;

  public static final int snow = 0x7f0501f0;

  public static final int springgreen = 0x7f0501f1;

  public static final int steelblue = 0x7f0501f2;

  /**
   * 2131034611 minus 2131034112 is 499, or 0x1f3, the slot between steelblue at 0x1f2 and
   * switch_thumb_disabled_material_dark at 0x1f4.
   */
  public static final int switch_button_back_color = 2131034611;

  public static final int switch_thumb_disabled_material_dark = 0x7f0501f4;

  public static final int switch_thumb_disabled_material_light = 0x7f0501f5;

  public static final int switch_thumb_material_dark = 0x7f0501f6;

  public static final int switch_thumb_material_light = 0x7f0501f7;

  public static final int switch_thumb_normal_material_dark = 0x7f0501f8;

  public static final int switch_thumb_normal_material_light = 0x7f0501f9;

  public static final int tan = 0x7f0501fa;

  public static final int teal = 0x7f0501fb;

  public static final int teal_200 = 0x7f0501fc;

  public static final int teal_700 = 0x7f0501fd;

  public static final int test_mtrl_calendar_day = 0x7f0501fe;

  public static final int test_mtrl_calendar_day_selected = 0x7f0501ff;

  public static final int thistle = 0x7f050200;

  public static final int tomato = 0x7f050201;

  public static final int tooltip_background_dark = 0x7f050202;

  public static final int tooltip_background_light = 0x7f050203;

  public static final int turquoise = 0x7f050204;

  public static final int violet = 0x7f050205;

  public static final int wheat = 0x7f050206;

  public static final int white = 0x7f050207;

  public static final int whitesmoke = 0x7f050208;

  public static final int yellow = 0x7f050209;

  public static final int zxing_custom_possible_result_points = 0x7f05020a;

  public static final int zxing_custom_result_view = 0x7f05020b;

  public static final int zxing_custom_viewfinder_laser = 0x7f05020c;

  public static final int zxing_custom_viewfinder_mask = 0x7f05020d;

  public static final int zxing_possible_result_points = 0x7f05020e;

  public static final int zxing_result_view = 0x7f05020f;

  public static final int zxing_status_text = 0x7f050210;

  public static final int zxing_transparent = 0x7f050211;

  public static final int zxing_viewfinder_laser = 0x7f050212;

  /**
   * This is the last and highest id in the list. The fields that were left blank above still hold
   * Java's default 0 until the static block below has run.
   */
  public static final int zxing_viewfinder_mask = 0x7f050213;

  // Assigned here, so these ids are not inlined as compile-time constants
  static {
    // Java runs this block once, when the class is initialized. Another class's first read of any
    // field here waits until that has finished, so readers get the assigned ids and not the
    // default 0. None of the assignments reads another field, so their order has no effect on the
    // results.
    common_text_white_select_color = 2131034276;
    // These twelve values climb by one from 2131034576. For example, record_type_motion is
    // 2131034580, four above the first, which is 0x7f0501d4. The order matches the ASCII order of
    // their declarations above.
    record_type_ai_other = 2131034576;
    record_type_face = 2131034577;
    record_type_intelligent = 2131034578;
    record_type_manual = 2131034579;
    record_type_motion = 2131034580;
    record_type_perimeter = 2131034581;
    record_type_pir = 2131034582;
    record_type_plate = 2131034583;
    record_type_pos = 2131034584;
    record_type_schedule = 2131034585;
    record_type_sensor = 2131034586;
    record_type_tripwire = 2131034587;
  }

  /**
   * Private and empty, so no code outside the class can create an instance; because the class is
   * final and every member is static, an instance would hold nothing anyway.
   */
  private R$color() {
  }
}
