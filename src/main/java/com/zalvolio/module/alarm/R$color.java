/*
 * Gives the module a fixed set of named int constants for color entries, one public static final
 * int per name, which callers read directly by field name. There is no behavior, no shared mutable
 * state and no call order to respect, since every member is a compile-time constant and the class
 * cannot be instantiated. The values mostly rise by one in declaration order, but the sequence has
 * gaps and one swapped pair, so callers must always refer to a field by its name and never work
 * out one value from another.
 */
package com.zalvolio.module.alarm;

/**
 * The class is declared final and its only constructor is private, so it can be neither subclassed
 * nor instantiated; it serves purely as a namespace for the constants below. The dollar sign is a
 * legal character in a Java identifier, so R$color is an ordinary top-level class name. Source
 * code must write it out in full, dollar sign included, for example R$color.white, because nothing
 * maps a dotted name onto it.
 */
public final class R$color {
    /**
     * Every field here is static final int with a literal initializer, which makes it a constant
     * expression. The compiler copies the literal into each class that reads the field, so reading
     * it never triggers class initialization. Editing a value in this file does not update callers
     * that were compiled earlier; they keep the old number until they are recompiled too. The
     * constants can also serve as case labels in a switch statement.
     */
    public static final int _xpopup_content_color = 2131099649;
    public static final int _xpopup_dark_color = 2131099650;
    public static final int _xpopup_light_color = 2131099651;
    /**
     * This field holds 2131099653, one more than the field on the next line, even though it is
     * declared first. Declaration order and numeric order therefore disagree here, and code that
     * assumes the fields are sorted by value will put these two in the wrong order.
     */
    public static final int _xpopup_list_divider = 2131099653;
    /**
     * At 2131099652, this field is numerically the lower of the divider pair despite being
     * declared second. Its value is still distinct from every neighbour, so lookups keyed on the
     * int remain unambiguous.
     */
    public static final int _xpopup_list_dark_divider = 2131099652;
    public static final int _xpopup_title_color = 2131099654;
    public static final int _xpopup_white_color = 2131099655;
    public static final int abc_background_cache_hint_selector_material_dark = 2131099656;
    public static final int abc_background_cache_hint_selector_material_light = 2131099657;
    public static final int abc_btn_colored_borderless_text_material = 2131099658;
    public static final int abc_btn_colored_text_material = 2131099659;
    public static final int abc_color_highlight_material = 2131099660;
    public static final int abc_decor_view_status_guard = 2131099661;
    public static final int abc_decor_view_status_guard_light = 2131099662;
    public static final int abc_hint_foreground_material_dark = 2131099663;
    public static final int abc_hint_foreground_material_light = 2131099664;
    public static final int abc_primary_text_disable_only_material_dark = 2131099665;
    public static final int abc_primary_text_disable_only_material_light = 2131099666;
    public static final int abc_primary_text_material_dark = 2131099667;
    public static final int abc_primary_text_material_light = 2131099668;
    public static final int abc_search_url_text = 2131099669;
    public static final int abc_search_url_text_normal = 2131099670;
    public static final int abc_search_url_text_pressed = 2131099671;
    public static final int abc_search_url_text_selected = 2131099672;
    public static final int abc_secondary_text_material_dark = 2131099673;
    public static final int abc_secondary_text_material_light = 2131099674;
    public static final int abc_tint_btn_checkable = 2131099675;
    public static final int abc_tint_default = 2131099676;
    public static final int abc_tint_edittext = 2131099677;
    public static final int abc_tint_seek_thumb = 2131099678;
    public static final int abc_tint_spinner = 2131099679;
    public static final int abc_tint_switch_track = 2131099680;
    public static final int accent_material_dark = 2131099681;
    public static final int accent_material_light = 2131099682;
    public static final int aliceblue = 2131099683;
    /**
     * aliceblue on the line above is 2131099683, while this field is 2131099685, not 2131099684.
     * That is one of several gaps in the sequence, so computing an id as "previous plus one" would
     * produce a number that no field in this class declares.
     */
    public static final int androidx_core_ripple_material_light = 2131099685;
    public static final int androidx_core_secondary_text_default_material_light = 2131099686;
    public static final int antiquewhite = 2131099687;
    public static final int aqua = 2131099688;
    public static final int aquamarine = 2131099689;
    public static final int azure = 2131099690;
    public static final int background_floating_material_dark = 2131099691;
    public static final int background_floating_material_light = 2131099692;
    public static final int background_material_dark = 2131099693;
    public static final int background_material_light = 2131099694;
    public static final int beige = 2131099695;
    public static final int bisque = 2131099696;
    /**
     * Names such as black, white and red are ordinary identifiers with arbitrary int values. The
     * ints encode no color and no ordering by hue, so code has to pass the constant on to whatever
     * resolves it, not interpret the number itself.
     */
    public static final int black = 2131099697;
    public static final int blanchedalmond = 2131099698;
    public static final int blue = 2131099699;
    public static final int blueviolet = 2131099700;
    public static final int bright_foreground_disabled_material_dark = 2131099701;
    public static final int bright_foreground_disabled_material_light = 2131099702;
    public static final int bright_foreground_inverse_material_dark = 2131099703;
    public static final int bright_foreground_inverse_material_light = 2131099704;
    public static final int bright_foreground_material_dark = 2131099705;
    public static final int bright_foreground_material_light = 2131099706;
    public static final int brown = 2131099707;
    public static final int bugreport_cancel_color = 2131099708;
    public static final int bugreport_common_bar_bg = 2131099709;
    public static final int bugreport_common_button_blue_text_disable = 2131099710;
    public static final int bugreport_common_button_blue_text_pressed = 2131099711;
    public static final int bugreport_common_button_blue_text_unpressed = 2131099712;
    public static final int bugreport_common_dialog_bg = 2131099713;
    public static final int bugreport_common_dialog_commit_bg = 2131099714;
    public static final int bugreport_common_dialog_commit_click_bg = 2131099715;
    public static final int bugreport_common_line_ea = 2131099716;
    public static final int bugreport_common_list_line_click = 2131099717;
    public static final int bugreport_common_text_black = 2131099718;
    public static final int bugreport_common_text_gray = 2131099719;
    public static final int bugreport_content_bg = 2131099720;
    public static final int bugreport_content_text_color = 2131099721;
    public static final int bugreport_divide_line_color = 2131099722;
    public static final int bugreport_hint_color = 2131099723;
    public static final int bugreport_item_color = 2131099724;
    public static final int bugreport_share_bg = 2131099725;
    public static final int bugreport_status_bar_color = 2131099726;
    public static final int bugreport_sure_color = 2131099727;
    public static final int bugreport_switch_track_checked = 2131099728;
    public static final int bugreport_switch_track_unchecked = 2131099729;
    public static final int bugreport_switch_track_unchecked_disable = 2131099730;
    public static final int bugreport_text_blue_selector = 2131099731;
    public static final int bugreport_title_text_color = 2131099732;
    public static final int burlywood = 2131099733;
    public static final int button_circle_white_text_selector = 2131099734;
    public static final int button_material_dark = 2131099735;
    public static final int button_material_light = 2131099736;
    public static final int cadetblue = 2131099737;
    public static final int cardview_dark_background = 2131099738;
    public static final int cardview_light_background = 2131099739;
    public static final int cardview_shadow_end_color = 2131099740;
    public static final int cardview_shadow_start_color = 2131099741;
    public static final int chartreuse = 2131099742;
    public static final int checkbox_themeable_attribute_color = 2131099743;
    public static final int chocolate = 2131099744;
    public static final int color_1492FF = 2131099745;
    /**
     * Its value is 2131099746, one below the lowercase spelling on the next line. Code that
     * compares these ints will therefore treat the two spellings as different entries.
     */
    public static final int color_18A2FF = 2131099746;
    public static final int color_18a2ff = 2131099747;
    public static final int common_bar_blue_bg = 2131099748;
    public static final int common_bar_white_bg = 2131099749;
    public static final int common_bg_press_color = 2131099750;
    public static final int common_bg_white = 2131099751;
    public static final int common_black_text = 2131099752;
    public static final int common_button_bg_disable = 2131099753;
    public static final int common_button_blue_bg_disable = 2131099754;
    public static final int common_button_blue_bg_pressed = 2131099755;
    public static final int common_button_blue_bg_unpressed = 2131099756;
    public static final int common_button_blue_text_disable = 2131099757;
    public static final int common_button_blue_text_pressed = 2131099758;
    public static final int common_button_blue_text_unpressed = 2131099759;
    public static final int common_button_text_disable = 2131099760;
    public static final int common_button_text_white_disable = 2131099761;
    public static final int common_button_text_white_pressed = 2131099762;
    public static final int common_button_text_white_unpressed = 2131099763;
    public static final int common_color_item_text_light_selected = 2131099764;
    public static final int common_color_item_text_selected = 2131099765;
    public static final int common_color_item_text_selected_33 = 2131099766;
    public static final int common_color_pop_mask = 2131099767;
    public static final int common_content_black_bg = 2131099768;
    public static final int common_content_gray_bg = 2131099769;
    public static final int common_content_white_bg = 2131099770;
    public static final int common_dialog_input_bg_color = 2131099771;
    public static final int common_dialog_vertical_line_color = 2131099772;
    public static final int common_divide_line_color = 2131099773;
    public static final int common_google_signin_btn_text_dark = 2131099774;
    public static final int common_google_signin_btn_text_dark_default = 2131099775;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099776;
    public static final int common_google_signin_btn_text_dark_focused = 2131099777;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099778;
    public static final int common_google_signin_btn_text_light = 2131099779;
    public static final int common_google_signin_btn_text_light_default = 2131099780;
    public static final int common_google_signin_btn_text_light_disabled = 2131099781;
    public static final int common_google_signin_btn_text_light_focused = 2131099782;
    public static final int common_google_signin_btn_text_light_pressed = 2131099783;
    public static final int common_google_signin_btn_tint = 2131099784;
    public static final int common_gray_cloud_upgrade = 2131099785;
    public static final int common_ipc_bg = 2131099786;
    public static final int common_mark = 2131099787;
    public static final int common_page_bg_color = 2131099788;
    public static final int common_red_point = 2131099789;
    public static final int common_rv_item_content_text_color = 2131099790;
    public static final int common_rv_item_title_text_color = 2131099791;
    public static final int common_scan_bg = 2131099792;
    public static final int common_search_bg = 2131099793;
    public static final int common_stroke_gray = 2131099794;
    public static final int common_text_black = 2131099795;
    public static final int common_text_black_black60_selector = 2131099796;
    public static final int common_text_black_blue_selector = 2131099797;
    public static final int common_text_checked_color = 2131099798;
    public static final int common_text_cloud_upgrade_update = 2131099799;
    public static final int common_text_color_black_trans_40 = 2131099800;
    public static final int common_text_color_black_trans_70 = 2131099801;
    public static final int common_text_color_black_trans_80 = 2131099802;
    public static final int common_text_color_black_trans_85 = 2131099803;
    public static final int common_text_color_black_trans_90 = 2131099804;
    public static final int common_text_color_trans_90 = 2131099805;
    public static final int common_text_gray = 2131099806;
    public static final int common_text_gray_trans_80 = 2131099807;
    public static final int common_text_hint_color = 2131099808;
    public static final int common_text_press_color = 2131099809;
    public static final int common_text_select_color = 2131099810;
    public static final int common_text_white = 2131099811;
    public static final int common_text_white_select_color = 2131099812;
    public static final int common_title_bar_text_black = 2131099813;
    public static final int common_title_bar_text_white = 2131099814;
    public static final int common_title_bg = 2131099815;
    public static final int common_title_text_black = 2131099816;
    public static final int common_top_divider = 2131099817;
    public static final int common_week_text_color = 2131099818;
    public static final int common_white_ee = 2131099819;
    public static final int coral = 2131099820;
    public static final int cornflowerblue = 2131099821;
    public static final int cornsilk = 2131099822;
    public static final int crimson = 2131099823;
    public static final int cyan = 2131099824;
    public static final int darkblue = 2131099825;
    public static final int darkcyan = 2131099826;
    public static final int darkgoldenrod = 2131099827;
    public static final int darkgray = 2131099828;
    public static final int darkgreen = 2131099829;
    public static final int darkgrey = 2131099830;
    public static final int darkkhaki = 2131099831;
    public static final int darkmagenta = 2131099832;
    public static final int darkolivegreen = 2131099833;
    public static final int darkorange = 2131099834;
    public static final int darkorchid = 2131099835;
    public static final int darkred = 2131099836;
    public static final int darksalmon = 2131099837;
    public static final int darkseagreen = 2131099838;
    public static final int darkslateblue = 2131099839;
    public static final int darkslategray = 2131099840;
    public static final int darkslategrey = 2131099841;
    public static final int darkturquoise = 2131099842;
    public static final int darkviolet = 2131099843;
    public static final int deeppink = 2131099844;
    public static final int deepskyblue = 2131099845;
    public static final int design_bottom_navigation_shadow_color = 2131099846;
    public static final int design_box_stroke_color = 2131099847;
    public static final int design_dark_default_color_background = 2131099848;
    public static final int design_dark_default_color_error = 2131099849;
    public static final int design_dark_default_color_on_background = 2131099850;
    public static final int design_dark_default_color_on_error = 2131099851;
    public static final int design_dark_default_color_on_primary = 2131099852;
    public static final int design_dark_default_color_on_secondary = 2131099853;
    public static final int design_dark_default_color_on_surface = 2131099854;
    public static final int design_dark_default_color_primary = 2131099855;
    public static final int design_dark_default_color_primary_dark = 2131099856;
    public static final int design_dark_default_color_primary_variant = 2131099857;
    public static final int design_dark_default_color_secondary = 2131099858;
    public static final int design_dark_default_color_secondary_variant = 2131099859;
    public static final int design_dark_default_color_surface = 2131099860;
    public static final int design_default_color_background = 2131099861;
    public static final int design_default_color_error = 2131099862;
    public static final int design_default_color_on_background = 2131099863;
    public static final int design_default_color_on_error = 2131099864;
    public static final int design_default_color_on_primary = 2131099865;
    public static final int design_default_color_on_secondary = 2131099866;
    public static final int design_default_color_on_surface = 2131099867;
    public static final int design_default_color_primary = 2131099868;
    public static final int design_default_color_primary_dark = 2131099869;
    public static final int design_default_color_primary_variant = 2131099870;
    public static final int design_default_color_secondary = 2131099871;
    public static final int design_default_color_secondary_variant = 2131099872;
    public static final int design_default_color_surface = 2131099873;
    public static final int design_error = 2131099874;
    public static final int design_fab_shadow_end_color = 2131099875;
    public static final int design_fab_shadow_mid_color = 2131099876;
    public static final int design_fab_shadow_start_color = 2131099877;
    public static final int design_fab_stroke_end_inner_color = 2131099878;
    public static final int design_fab_stroke_end_outer_color = 2131099879;
    public static final int design_fab_stroke_top_inner_color = 2131099880;
    public static final int design_fab_stroke_top_outer_color = 2131099881;
    public static final int design_icon_tint = 2131099882;
    public static final int design_snackbar_background_color = 2131099883;
    /**
     * The previous field, design_snackbar_background_color, is 2131099883, and this one is
     * 2131099885. The skipped value is another place where adding one to a neighbour does not land
     * on a field of this class.
     */
    public static final int device_off_end_color = 2131099885;
    public static final int device_off_start_color = 2131099886;
    public static final int device_on_end_color = 2131099887;
    public static final int device_on_start_color = 2131099888;
    public static final int dim_foreground_disabled_material_dark = 2131099889;
    public static final int dim_foreground_disabled_material_light = 2131099890;
    public static final int dim_foreground_material_dark = 2131099891;
    public static final int dim_foreground_material_light = 2131099892;
    public static final int dimgray = 2131099893;
    public static final int dimgrey = 2131099894;
    public static final int dodgerblue = 2131099895;
    /**
     * This field and the two after it are named with numeric suffixes 1, 10 and 7, but their
     * values, 2131099896 through 2131099898, follow the string order of the names rather than the
     * numbers in them. The suffix therefore says nothing about the size of the int.
     */
    public static final int emui_color_gray_1 = 2131099896;
    public static final int emui_color_gray_10 = 2131099897;
    public static final int emui_color_gray_7 = 2131099898;
    public static final int error_color_material_dark = 2131099899;
    public static final int error_color_material_light = 2131099900;
    public static final int firebrick = 2131099901;
    public static final int floralwhite = 2131099902;
    public static final int foreground_material_dark = 2131099903;
    public static final int foreground_material_light = 2131099904;
    public static final int forestgreen = 2131099905;
    public static final int frame_lce_button_stroke_color = 2131099906;
    public static final int frame_lce_color_btn = 2131099907;
    public static final int frame_lce_color_neterror_bg = 2131099908;
    public static final int frame_lce_color_neterror_text = 2131099909;
    public static final int frame_lce_color_warn = 2131099910;
    public static final int fuchsia = 2131099911;
    public static final int gainsboro = 2131099912;
    public static final int ghostwhite = 2131099913;
    public static final int gold = 2131099914;
    public static final int goldenrod = 2131099915;
    public static final int gray = 2131099916;
    /**
     * The suffix in this name is part of the identifier only. The field's value, 2131099917, is
     * unrelated to the digits in the name, so the digits must not be read as the color that the
     * constant resolves to.
     */
    public static final int gray_333333 = 2131099917;
    public static final int green = 2131099918;
    public static final int greenyellow = 2131099919;
    public static final int grey = 2131099920;
    public static final int highlighted_text_material_dark = 2131099921;
    public static final int highlighted_text_material_light = 2131099922;
    public static final int honeydew = 2131099923;
    public static final int hotpink = 2131099924;
    public static final int indianred = 2131099925;
    public static final int indigo = 2131099926;
    public static final int ivory = 2131099927;
    public static final int khaki = 2131099928;
    public static final int lavender = 2131099929;
    public static final int lavenderblush = 2131099930;
    public static final int lawngreen = 2131099931;
    public static final int lemonchiffon = 2131099932;
    public static final int lightblue = 2131099933;
    public static final int lightcoral = 2131099934;
    public static final int lightcyan = 2131099935;
    public static final int lightgoldenrodyellow = 2131099936;
    public static final int lightgray = 2131099937;
    public static final int lightgreen = 2131099938;
    public static final int lightgrey = 2131099939;
    public static final int lightpink = 2131099940;
    public static final int lightsalmon = 2131099941;
    public static final int lightseagreen = 2131099942;
    public static final int lightskyblue = 2131099943;
    public static final int lightslategray = 2131099944;
    public static final int lightslategrey = 2131099945;
    public static final int lightsteelblue = 2131099946;
    public static final int lightyellow = 2131099947;
    public static final int lime = 2131099948;
    public static final int limegreen = 2131099949;
    public static final int linen = 2131099950;
    public static final int login_bg_color = 2131099951;
    public static final int login_btn_bg_color_enable_false = 2131099952;
    public static final int magenta = 2131099953;
    /**
     * magenta on the line above is 2131099953 and this field is 2131099955. It is a further gap in
     * an otherwise consecutive run, which is one more reason to reach every entry through its own
     * field.
     */
    public static final int main_color_bottom_nav_item_text_normal = 2131099955;
    public static final int maroon = 2131099956;
    public static final int material_blue_grey_800 = 2131099957;
    public static final int material_blue_grey_900 = 2131099958;
    public static final int material_blue_grey_950 = 2131099959;
    public static final int material_cursor_color = 2131099960;
    public static final int material_deep_teal_200 = 2131099961;
    public static final int material_deep_teal_500 = 2131099962;
    public static final int material_grey_100 = 2131099963;
    public static final int material_grey_300 = 2131099964;
    public static final int material_grey_50 = 2131099965;
    public static final int material_grey_600 = 2131099966;
    public static final int material_grey_800 = 2131099967;
    public static final int material_grey_850 = 2131099968;
    public static final int material_grey_900 = 2131099969;
    public static final int material_on_background_disabled = 2131099970;
    public static final int material_on_background_emphasis_high_type = 2131099971;
    public static final int material_on_background_emphasis_medium = 2131099972;
    public static final int material_on_primary_disabled = 2131099973;
    public static final int material_on_primary_emphasis_high_type = 2131099974;
    public static final int material_on_primary_emphasis_medium = 2131099975;
    public static final int material_on_surface_disabled = 2131099976;
    public static final int material_on_surface_emphasis_high_type = 2131099977;
    public static final int material_on_surface_emphasis_medium = 2131099978;
    public static final int material_on_surface_stroke = 2131099979;
    public static final int material_slider_active_tick_marks_color = 2131099980;
    public static final int material_slider_active_track_color = 2131099981;
    public static final int material_slider_halo_color = 2131099982;
    public static final int material_slider_inactive_tick_marks_color = 2131099983;
    public static final int material_slider_inactive_track_color = 2131099984;
    public static final int material_slider_thumb_color = 2131099985;
    public static final int material_timepicker_button_background = 2131099986;
    public static final int material_timepicker_button_stroke = 2131099987;
    public static final int material_timepicker_clock_text_color = 2131099988;
    public static final int material_timepicker_clockface = 2131099989;
    public static final int material_timepicker_modebutton_tint = 2131099990;
    public static final int md_btn_selected = 2131099991;
    public static final int md_btn_selected_dark = 2131099992;
    public static final int md_disabled_text_dark_theme = 2131099993;
    public static final int md_disabled_text_light_theme = 2131099994;
    public static final int md_divider_dark_theme = 2131099995;
    public static final int md_divider_light_theme = 2131099996;
    public static final int md_list_item_textcolor = 2131099997;
    public static final int mediumaquamarine = 2131099998;
    public static final int mediumblue = 2131099999;
    public static final int mediumorchid = 2131100000;
    public static final int mediumpurple = 2131100001;
    public static final int mediumseagreen = 2131100002;
    public static final int mediumslateblue = 2131100003;
    public static final int mediumspringgreen = 2131100004;
    public static final int mediumturquoise = 2131100005;
    public static final int mediumvioletred = 2131100006;
    public static final int midnightblue = 2131100007;
    public static final int mintcream = 2131100008;
    public static final int mistyrose = 2131100009;
    public static final int moccasin = 2131100010;
    public static final int mtrl_btn_bg_color_selector = 2131100011;
    public static final int mtrl_btn_ripple_color = 2131100012;
    public static final int mtrl_btn_stroke_color_selector = 2131100013;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100014;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100015;
    public static final int mtrl_btn_text_color_disabled = 2131100016;
    public static final int mtrl_btn_text_color_selector = 2131100017;
    public static final int mtrl_btn_transparent_bg_color = 2131100018;
    public static final int mtrl_calendar_item_stroke_color = 2131100019;
    public static final int mtrl_calendar_selected_range = 2131100020;
    public static final int mtrl_card_view_foreground = 2131100021;
    public static final int mtrl_card_view_ripple = 2131100022;
    public static final int mtrl_chip_background_color = 2131100023;
    public static final int mtrl_chip_close_icon_tint = 2131100024;
    public static final int mtrl_chip_surface_color = 2131100025;
    public static final int mtrl_chip_text_color = 2131100026;
    public static final int mtrl_choice_chip_background_color = 2131100027;
    public static final int mtrl_choice_chip_ripple_color = 2131100028;
    public static final int mtrl_choice_chip_text_color = 2131100029;
    public static final int mtrl_error = 2131100030;
    public static final int mtrl_fab_bg_color_selector = 2131100031;
    public static final int mtrl_fab_icon_text_color_selector = 2131100032;
    public static final int mtrl_fab_ripple_color = 2131100033;
    public static final int mtrl_filled_background_color = 2131100034;
    public static final int mtrl_filled_icon_tint = 2131100035;
    public static final int mtrl_filled_stroke_color = 2131100036;
    public static final int mtrl_indicator_text_color = 2131100037;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100038;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100039;
    public static final int mtrl_navigation_bar_item_tint = 2131100040;
    public static final int mtrl_navigation_bar_ripple_color = 2131100041;
    public static final int mtrl_navigation_item_background_color = 2131100042;
    public static final int mtrl_navigation_item_icon_tint = 2131100043;
    public static final int mtrl_navigation_item_text_color = 2131100044;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100045;
    public static final int mtrl_on_surface_ripple_color = 2131100046;
    public static final int mtrl_outlined_icon_tint = 2131100047;
    public static final int mtrl_outlined_stroke_color = 2131100048;
    public static final int mtrl_popupmenu_overlay_color = 2131100049;
    public static final int mtrl_scrim_color = 2131100050;
    public static final int mtrl_tabs_colored_ripple_color = 2131100051;
    public static final int mtrl_tabs_icon_color_selector = 2131100052;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100053;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100054;
    public static final int mtrl_tabs_ripple_color = 2131100055;
    public static final int mtrl_text_btn_text_color_selector = 2131100056;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100057;
    public static final int mtrl_textinput_disabled_color = 2131100058;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100059;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100060;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100061;
    public static final int navajowhite = 2131100062;
    public static final int navy = 2131100063;
    public static final int notification_action_color_filter = 2131100064;
    public static final int notification_icon_bg_color = 2131100065;
    public static final int notification_material_background_media_default_color = 2131100066;
    public static final int oldlace = 2131100067;
    public static final int olive = 2131100068;
    public static final int olivedrab = 2131100069;
    public static final int orange = 2131100070;
    public static final int orangered = 2131100071;
    public static final int orchid = 2131100072;
    public static final int palegoldenrod = 2131100073;
    public static final int palegreen = 2131100074;
    public static final int paleturquoise = 2131100075;
    public static final int palevioletred = 2131100076;
    public static final int papayawhip = 2131100077;
    public static final int peachpuff = 2131100078;
    public static final int peru = 2131100079;
    public static final int pink = 2131100080;
    public static final int playback_play_no_data = 2131100081;
    /**
     * playback_play_no_data on the line above is 2131100081, and this field jumps to 2131100084,
     * skipping two values. Loops that walk a range of ids from a start field to an end field would
     * therefore visit values that no field here declares.
     */
    public static final int playback_speed_text_dis = 2131100084;
    public static final int playback_speed_text_dis_landspace = 2131100085;
    public static final int playback_speed_text_nor = 2131100086;
    public static final int playback_speed_text_nor_landspace = 2131100087;
    public static final int playback_speed_text_selected = 2131100088;
    public static final int playback_speed_text_selected_landspace = 2131100089;
    public static final int player_color_bg_loading = 2131100090;
    public static final int player_color_bg_trans60 = 2131100091;
    public static final int player_color_err_text = 2131100092;
    public static final int player_color_label_text = 2131100093;
    public static final int player_color_record_timer_bg = 2131100094;
    public static final int player_color_scale_text = 2131100095;
    public static final int plum = 2131100096;
    /**
     * plum is 2131100096 and this field is 2131100098, so the run breaks again here. Any lookup
     * table built from this class should be filled from the named fields, not from a numeric
     * range.
     */
    public static final int powderblue = 2131100098;
    public static final int primary_dark_material_dark = 2131100099;
    public static final int primary_dark_material_light = 2131100100;
    public static final int primary_material_dark = 2131100101;
    public static final int primary_material_light = 2131100102;
    public static final int primary_text_default_material_dark = 2131100103;
    public static final int primary_text_default_material_light = 2131100104;
    public static final int primary_text_disabled_material_dark = 2131100105;
    public static final int primary_text_disabled_material_light = 2131100106;
    public static final int purple = 2131100107;
    public static final int purple_200 = 2131100108;
    public static final int purple_500 = 2131100109;
    public static final int purple_700 = 2131100110;
    public static final int radiobutton_themeable_attribute_color = 2131100111;
    /**
     * The record_type fields run from 2131100112 to 2131100123 in alphabetical order of their
     * suffixes. If code maps a record kind to one of these constants, the mapping has to name each
     * field, because the order of the values follows the names, not any ordering of the kinds.
     */
    public static final int record_type_ai_other = 2131100112;
    public static final int record_type_face = 2131100113;
    public static final int record_type_intelligent = 2131100114;
    public static final int record_type_manual = 2131100115;
    public static final int record_type_motion = 2131100116;
    public static final int record_type_perimeter = 2131100117;
    public static final int record_type_pir = 2131100118;
    public static final int record_type_plate = 2131100119;
    public static final int record_type_pos = 2131100120;
    public static final int record_type_schedule = 2131100121;
    public static final int record_type_sensor = 2131100122;
    public static final int record_type_tripwire = 2131100123;
    public static final int red = 2131100124;
    public static final int ripple_material_dark = 2131100125;
    public static final int ripple_material_light = 2131100126;
    public static final int rosybrown = 2131100127;
    public static final int royalblue = 2131100128;
    public static final int saddlebrown = 2131100129;
    public static final int salmon = 2131100130;
    public static final int sandybrown = 2131100131;
    /**
     * Unlike its neighbours, this identifier mixes upper and lower case. Because Java is
     * case-sensitive, a reference spelled seashell will not compile against this class; it must
     * match this spelling exactly.
     */
    public static final int seaShell = 2131100132;
    public static final int seagreen = 2131100133;
    public static final int secondary_text_default_material_dark = 2131100134;
    public static final int secondary_text_default_material_light = 2131100135;
    public static final int secondary_text_disabled_material_dark = 2131100136;
    public static final int secondary_text_disabled_material_light = 2131100137;
    public static final int sienna = 2131100138;
    public static final int silver = 2131100139;
    public static final int skyblue = 2131100140;
    public static final int slateblue = 2131100141;
    public static final int slategray = 2131100142;
    public static final int slategrey = 2131100143;
    public static final int snow = 2131100144;
    public static final int springgreen = 2131100145;
    public static final int steelblue = 2131100146;
    public static final int switch_button_back_color = 2131100147;
    public static final int switch_thumb_disabled_material_dark = 2131100148;
    public static final int switch_thumb_disabled_material_light = 2131100149;
    public static final int switch_thumb_material_dark = 2131100150;
    public static final int switch_thumb_material_light = 2131100151;
    public static final int switch_thumb_normal_material_dark = 2131100152;
    public static final int switch_thumb_normal_material_light = 2131100153;
    public static final int tan = 2131100154;
    public static final int teal = 2131100155;
    public static final int teal_200 = 2131100156;
    public static final int teal_700 = 2131100157;
    /**
     * Fields are public regardless of their prefix, so this one and the next can be read from
     * anywhere that can see the class, like every other constant here.
     */
    public static final int test_mtrl_calendar_day = 2131100158;
    public static final int test_mtrl_calendar_day_selected = 2131100159;
    public static final int thistle = 2131100160;
    public static final int tomato = 2131100161;
    public static final int tooltip_background_dark = 2131100162;
    public static final int tooltip_background_light = 2131100163;
    public static final int turquoise = 2131100164;
    public static final int violet = 2131100165;
    public static final int wheat = 2131100166;
    public static final int white = 2131100167;
    public static final int whitesmoke = 2131100168;
    public static final int yellow = 2131100169;
    public static final int zxing_custom_possible_result_points = 2131100170;
    public static final int zxing_custom_result_view = 2131100171;
    public static final int zxing_custom_viewfinder_laser = 2131100172;
    public static final int zxing_custom_viewfinder_mask = 2131100173;
    public static final int zxing_possible_result_points = 2131100174;
    public static final int zxing_result_view = 2131100175;
    public static final int zxing_status_text = 2131100176;
    public static final int zxing_transparent = 2131100177;
    public static final int zxing_viewfinder_laser = 2131100178;
    public static final int zxing_viewfinder_mask = 2131100179;

    /**
     * As the only constructor, and a private one, it blocks instantiation from outside the class,
     * and the class itself never calls it. Creating an instance would serve no purpose anyway,
     * since every member is static.
     */
    private R$color() {
    }
}
