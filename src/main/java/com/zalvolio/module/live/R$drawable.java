/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no changing
 * state and no order of calls to respect. Each public static final field pairs a name with one
 * int. The values rise from 2131230726 on the first field to 2131231143 on the last, following the
 * names, which run in character-code order. Callers can only read these numbers, so the type's
 * whole job is to give each number a stable symbolic name that can be written in place of the raw
 * int.
 */
package com.zalvolio.module.live;

/**
 * Because the class is final and its one constructor is private, it can be neither subclassed nor
 * instantiated from outside, so its fields are reached statically, as R$drawable.some_name. Every
 * field is a static final int with a literal initializer, which makes each one a compile-time
 * constant. javac copies the number into any class that uses it, and the field can also serve as a
 * case label in a switch. Editing a value here therefore changes nothing in already-compiled
 * callers until they are rebuilt.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the class. It sorts ahead of the abc_ entries because '_' has
     * character code 95 and 'a' has 97. From here down to abc_vector_test the numbers run without
     * a break: 2131230726 through 2131230805 is 80 values for 80 fields. Within that run, a
     * field's value is 2131230726 plus its position counted from zero; for example, the fourth
     * field, abc_btn_borderless_material, holds 2131230726 + 3 = 2131230729.
     */
    public static final int _xpopup_shadow = 2131230726;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The _000 and _015 suffixes are only text in the name. These two fields differ by exactly
     * one, 2131230732 and 2131230733, not by fifteen. No arithmetic on a suffix recovers a value,
     * so each constant has to be referenced by its own name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * The numbering jumps here. abc_vector_test holds 2131230805 and this field holds 2131230808,
     * so 2131230806 and 2131230807 belong to no field in the class. Code that walks the range by
     * adding one, or that works out a count from the first and last values, must allow for holes
     * like this. It is the first of seven in the class.
     */
    public static final int avd_hide_password = 2131230808;
    public static final int avd_show_password = 2131230809;
    public static final int btn_checkbox_checked_mtrl = 2131230810;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230811;
    public static final int btn_checkbox_unchecked_mtrl = 2131230812;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230813;
    public static final int btn_radio_off_mtrl = 2131230814;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230815;
    public static final int btn_radio_on_mtrl = 2131230816;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230817;
    public static final int bugreport_about_icon_analysismode_hig = 2131230818;
    public static final int bugreport_about_icon_analysismode_nor = 2131230819;
    public static final int bugreport_about_icon_log_nor = 2131230820;
    public static final int bugreport_about_icon_save_hig = 2131230821;
    public static final int bugreport_about_icon_save_nor = 2131230822;
    public static final int bugreport_button_analysis_mode_selector = 2131230823;
    public static final int bugreport_button_bar_back_selector = 2131230824;
    public static final int bugreport_button_black_share_selector = 2131230825;
    public static final int bugreport_button_dialog_bottom_selector = 2131230826;
    public static final int bugreport_button_dialog_left_selector = 2131230827;
    public static final int bugreport_button_dialog_right_selector = 2131230828;
    public static final int bugreport_button_item_line_selector = 2131230829;
    public static final int bugreport_button_save_black_selector = 2131230830;
    public static final int bugreport_common_icon_arrowright_nor = 2131230831;
    public static final int bugreport_common_icon_back_hig = 2131230832;
    public static final int bugreport_common_icon_back_nor = 2131230833;
    public static final int bugreport_devicemanager_icon_share_hig = 2131230834;
    public static final int bugreport_devicemanager_icon_share_nor = 2131230835;
    public static final int bugreport_devicemanager_icon_sshare_hig = 2131230836;
    public static final int bugreport_devicemanager_icon_sshare_nor = 2131230837;
    public static final int bugreport_ic_analysismode = 2131230838;
    public static final int bugreport_ic_back = 2131230839;
    public static final int bugreport_ic_save = 2131230840;
    public static final int bugreport_ic_share = 2131230841;
    public static final int bugreport_item_bottom_drawable = 2131230842;
    public static final int bugreport_item_divider_gray = 2131230843;
    public static final int bugreport_item_drawable = 2131230844;
    public static final int bugreport_item_mid_drawable = 2131230845;
    public static final int bugreport_item_top_drawable = 2131230846;
    public static final int bugreport_shape_thumb_on_disable = 2131230847;
    public static final int bugreport_shape_track_off = 2131230848;
    public static final int bugreport_shape_track_off_disable = 2131230849;
    public static final int bugreport_shape_track_on = 2131230850;
    public static final int bugreport_shape_track_on_disable = 2131230851;
    public static final int bugreport_switch_button_back_color = 2131230852;
    public static final int bugreport_switch_thumb_selector = 2131230853;
    public static final int bugreport_switch_track_selector = 2131230854;
    public static final int button_bar_back_selector = 2131230855;
    public static final int button_more_menu_selector = 2131230856;
    public static final int button_search_selector = 2131230857;
    /**
     * Each channel name comes as a plain entry followed at once by its _on twin, because the
     * suffix only lengthens a shared prefix. The pair therefore always sits one apart, as in
     * 2131230858 and 2131230859. The bases themselves sort alphabetically as words (eight, four,
     * nine, one, six, sixteen, thirteen, two), not in the order of the counts they spell.
     */
    public static final int channeleight_circlebg = 2131230858;
    public static final int channeleight_circlebg_on = 2131230859;
    public static final int channelfour_circlebg = 2131230860;
    public static final int channelfour_circlebg_on = 2131230861;
    public static final int channelnine_circlebg = 2131230862;
    public static final int channelnine_circlebg_on = 2131230863;
    public static final int channelone_circlebg = 2131230864;
    public static final int channelone_circlebg_on = 2131230865;
    public static final int channelsix_circlebg = 2131230866;
    public static final int channelsix_circlebg_on = 2131230867;
    public static final int channelsixteen_circlebg = 2131230868;
    public static final int channelsixteen_circlebg_on = 2131230869;
    public static final int channelthirteen_circlebg = 2131230870;
    public static final int channelthirteen_circlebg_on = 2131230871;
    public static final int channeltwo_circlebg = 2131230872;
    public static final int channeltwo_circlebg_on = 2131230873;
    public static final int common_bg_dialog_input = 2131230874;
    public static final int common_bg_normal_input_dialog = 2131230875;
    public static final int common_btn_cloud_upgrade_update = 2131230876;
    public static final int common_camera = 2131230877;
    public static final int common_circle_bg_black_alpha60 = 2131230878;
    public static final int common_circle_bg_gray_alpha100 = 2131230879;
    public static final int common_circle_bg_red = 2131230880;
    public static final int common_circle_selector = 2131230881;
    public static final int common_cursor = 2131230882;
    public static final int common_detail_origpic_img = 2131230883;
    public static final int common_device_off_line_bg = 2131230884;
    public static final int common_device_on_line_bg = 2131230885;
    /**
     * Digit suffixes sort as text, not as numbers. radius10 comes before radius2 because the
     * character '1' sorts ahead of '2', which gives radius10 = 2131230886, radius2 = 2131230887
     * and radius4 = 2131230888. Any new suffixed entry placed among these follows the same
     * character order.
     */
    public static final int common_device_shape_radius10 = 2131230886;
    public static final int common_device_shape_radius2 = 2131230887;
    public static final int common_device_shape_radius4 = 2131230888;
    public static final int common_empty_box = 2131230889;
    public static final int common_error_camera = 2131230890;
    public static final int common_expandable_up_down_arrow = 2131230891;
    public static final int common_full_open_on_phone = 2131230892;
    public static final int common_full_screen = 2131230893;
    public static final int common_google_signin_btn_icon_dark = 2131230894;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230895;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230896;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230897;
    public static final int common_google_signin_btn_icon_disabled = 2131230898;
    public static final int common_google_signin_btn_icon_light = 2131230899;
    public static final int common_google_signin_btn_icon_light_focused = 2131230900;
    public static final int common_google_signin_btn_icon_light_normal = 2131230901;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230902;
    public static final int common_google_signin_btn_text_dark = 2131230903;
    public static final int common_google_signin_btn_text_dark_focused = 2131230904;
    public static final int common_google_signin_btn_text_dark_normal = 2131230905;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230906;
    public static final int common_google_signin_btn_text_disabled = 2131230907;
    public static final int common_google_signin_btn_text_light = 2131230908;
    public static final int common_google_signin_btn_text_light_focused = 2131230909;
    public static final int common_google_signin_btn_text_light_normal = 2131230910;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230911;
    public static final int common_ic_car_selector_bg = 2131230912;
    public static final int common_ic_face_selector_bg = 2131230913;
    public static final int common_ic_other_selector_bg = 2131230914;
    public static final int common_ic_person_selector_bg = 2131230915;
    public static final int common_ic_plate_selector_bg = 2131230916;
    public static final int common_ic_search_camera = 2131230917;
    public static final int common_ic_search_event = 2131230918;
    public static final int common_ic_search_site = 2131230919;
    public static final int common_ic_search_time = 2131230920;
    public static final int common_ic_white_back10 = 2131230921;
    public static final int common_ic_white_capture = 2131230922;
    public static final int common_ic_white_forward10 = 2131230923;
    public static final int common_ic_white_record = 2131230924;
    public static final int common_icon_alarm_selector = 2131230925;
    public static final int common_icon_camera_selector = 2131230926;
    public static final int common_icon_dmpause_dis = 2131230927;
    public static final int common_icon_person_selector = 2131230928;
    public static final int common_icon_search_selector = 2131230929;
    public static final int common_ipc_select = 2131230930;
    public static final int common_mask_play_icon = 2131230931;
    public static final int common_mask_voice_icon = 2131230932;
    public static final int common_mul_play_icon = 2131230933;
    public static final int common_mul_voice_icon = 2131230934;
    /**
     * Across these five single-digit suffixes, 0 through 4, the suffix happens to equal the offset
     * from type_0: 2131230935 + 3 = 2131230938 for type_3. That holds only because no suffix here
     * has two digits. The vehicle list further down shows the pattern breaking once one does.
     */
    public static final int common_non_vehicle_type_0 = 2131230935;
    public static final int common_non_vehicle_type_1 = 2131230936;
    public static final int common_non_vehicle_type_2 = 2131230937;
    public static final int common_non_vehicle_type_3 = 2131230938;
    public static final int common_non_vehicle_type_4 = 2131230939;
    public static final int common_notif_bg = 2131230940;
    public static final int common_operatorcapture_selector = 2131230941;
    public static final int common_operatorcollect_selector = 2131230942;
    public static final int common_operatorplayback_selector = 2131230943;
    public static final int common_operatorptz_selector = 2131230944;
    public static final int common_operatorrecord_selector = 2131230945;
    public static final int common_operatortalk_selector = 2131230946;
    public static final int common_play_back = 2131230947;
    public static final int common_play_forward = 2131230948;
    public static final int common_player_mask_bottom_bg = 2131230949;
    public static final int common_player_mask_top_bg = 2131230950;
    /**
     * The property colours run _1, _10, _11, _12, _13, then _2 through _9, again in character
     * order. So _1 is 2131230951, but _2 is 2131230956 rather than 2131230952, which belongs to
     * _10. Picking a colour by adding an index to _1 would select the wrong field for every index
     * from 1 upward.
     */
    public static final int common_property_color_1 = 2131230951;
    public static final int common_property_color_10 = 2131230952;
    public static final int common_property_color_11 = 2131230953;
    public static final int common_property_color_12 = 2131230954;
    public static final int common_property_color_13 = 2131230955;
    public static final int common_property_color_2 = 2131230956;
    public static final int common_property_color_3 = 2131230957;
    public static final int common_property_color_4 = 2131230958;
    public static final int common_property_color_5 = 2131230959;
    public static final int common_property_color_6 = 2131230960;
    public static final int common_property_color_7 = 2131230961;
    public static final int common_property_color_8 = 2131230962;
    public static final int common_property_color_9 = 2131230963;
    public static final int common_recording = 2131230964;
    public static final int common_rect_selector_bg_radius12 = 2131230965;
    public static final int common_rect_shape_color_blue_radius12 = 2131230966;
    public static final int common_rect_shape_color_white_radius12 = 2131230967;
    public static final int common_resolution_open = 2131230968;
    public static final int common_rv_divider_gray = 2131230969;
    public static final int common_search_edit_bg = 2131230970;
    public static final int common_selector_playback_tv_date = 2131230971;
    public static final int common_selector_playback_tv_live = 2131230972;
    public static final int common_selector_tv_login = 2131230973;
    public static final int common_shape_blue_radius10 = 2131230974;
    public static final int common_shape_color_black60_blr_radius10 = 2131230975;
    public static final int common_shape_color_black60_radius4 = 2131230976;
    public static final int common_shape_color_blue_radius = 2131230977;
    public static final int common_shape_color_blue_radius4 = 2131230978;
    public static final int common_shape_color_gray_radius = 2131230979;
    public static final int common_shape_color_mark_radius = 2131230980;
    public static final int common_shape_color_white = 2131230981;
    public static final int common_shape_color_white_radius4 = 2131230982;
    public static final int common_shape_lb_rb_radius10_color_white = 2131230983;
    public static final int common_shape_lt_rt_radius10_color_white = 2131230984;
    public static final int common_shape_radius10 = 2131230985;
    public static final int common_shape_radius10_color_gray = 2131230986;
    public static final int common_shape_radius10_color_white = 2131230987;
    public static final int common_shape_radius10_stroke1_color_blue = 2131230988;
    public static final int common_shape_radius10_stroke1_color_blue_content_white = 2131230989;
    public static final int common_shape_radius10_stroke1_color_gray = 2131230990;
    public static final int common_shape_radius10_stroke1_color_white_gray = 2131230991;
    /**
     * radius22 sorts before radius2_stroke1 because, at the character after "radius2", '2' (code
     * 50) comes before '_' (code 95). That is why 2131230992 precedes 2131230993 even though 22 is
     * the larger number.
     */
    public static final int common_shape_radius22_stroke1_color_blue = 2131230992;
    public static final int common_shape_radius2_stroke1_color_blue = 2131230993;
    public static final int common_shape_radius4_stroke1_color_blue = 2131230994;
    public static final int common_shape_radius4_stroke1_color_gray = 2131230995;
    public static final int common_shape_red_point = 2131230996;
    public static final int common_unrecord = 2131230997;
    /**
     * As with the colours above, the vehicle types are ordered 0, 1, 10, 11, 12, 2 through 9.
     * type_0 + 2 lands on type_10 (2131231000), not type_2, which is 2131231003. Only type_0 and
     * type_1 line up with simple addition, so any mapping from a numeric type to one of these
     * fields must name each field explicitly.
     */
    public static final int common_vehicle_type_0 = 2131230998;
    public static final int common_vehicle_type_1 = 2131230999;
    public static final int common_vehicle_type_10 = 2131231000;
    public static final int common_vehicle_type_11 = 2131231001;
    public static final int common_vehicle_type_12 = 2131231002;
    public static final int common_vehicle_type_2 = 2131231003;
    public static final int common_vehicle_type_3 = 2131231004;
    public static final int common_vehicle_type_4 = 2131231005;
    public static final int common_vehicle_type_5 = 2131231006;
    public static final int common_vehicle_type_6 = 2131231007;
    public static final int common_vehicle_type_7 = 2131231008;
    public static final int common_vehicle_type_8 = 2131231009;
    public static final int common_vehicle_type_9 = 2131231010;
    public static final int design_fab_background = 2131231011;
    public static final int design_ic_visibility = 2131231012;
    public static final int design_ic_visibility_off = 2131231013;
    public static final int design_password_eye = 2131231014;
    /**
     * This closes the second unbroken run, 2131230808 through 2131231015. That is 208 values for
     * the 208 fields from avd_hide_password to here.
     */
    public static final int design_snackbar_background = 2131231015;
    /**
     * Six values, 2131231016 through 2131231021, are skipped before this field. That is the
     * largest hole so far, and a reminder that neighbouring names do not imply neighbouring
     * numbers.
     */
    public static final int devicemanager_icon_biginternetseach_hig = 2131231022;
    public static final int frame_bg_loading = 2131231023;
    public static final int frame_progress_bar_states = 2131231024;
    public static final int googleg_disabled_color_18 = 2131231025;
    public static final int googleg_standard_color_18 = 2131231026;
    public static final int ic_clock_black_24dp = 2131231027;
    /**
     * The value jumps from 2131231027 to 2131231030, skipping 2131231028 and 2131231029. The
     * following twelve fields then run without a break to 2131231042.
     */
    public static final int ic_index_dashboard = 2131231030;
    public static final int ic_keyboard_black_24dp = 2131231031;
    public static final int ic_launcher = 2131231032;
    public static final int ic_mtrl_checked_circle = 2131231033;
    public static final int ic_mtrl_chip_checked_black = 2131231034;
    public static final int ic_mtrl_chip_checked_circle = 2131231035;
    public static final int ic_mtrl_chip_close_circle = 2131231036;
    public static final int ic_notifications_black_24dp = 2131231037;
    public static final int ic_progress_puzzle = 2131231038;
    /**
     * The icon_ names follow every ic_ name because, at the third character, '_' (code 95) sorts
     * before 'o' (code 111). That places ic_progress_puzzle at 2131231038, directly ahead of this
     * field at 2131231039.
     */
    public static final int icon_camera_add_big = 2131231039;
    public static final int icon_camera_add_middle = 2131231040;
    public static final int icon_camera_pause_big = 2131231041;
    public static final int icon_camera_pause_middle = 2131231042;
    /**
     * Three values, 2131231043 through 2131231045, are skipped here. From this field the numbers
     * run unbroken through the 27 fields up to live_thumbnail_bg at 2131231073.
     */
    public static final int information_ic_filter = 2131231046;
    public static final int live_bottom_operate_bg = 2131231047;
    public static final int live_cameracontrol_selector = 2131231048;
    public static final int live_checkoutline_selector = 2131231049;
    public static final int live_cruise_pause = 2131231050;
    public static final int live_cruise_play = 2131231051;
    public static final int live_four_screen = 2131231052;
    public static final int live_full_screen = 2131231053;
    public static final int live_icon_addcamera_nor = 2131231054;
    public static final int live_mul_four_screen = 2131231055;
    public static final int live_mul_full_screen = 2131231056;
    public static final int live_mul_nine_screen = 2131231057;
    public static final int live_mul_one_screen = 2131231058;
    public static final int live_mul_play_back = 2131231059;
    public static final int live_mul_play_forward = 2131231060;
    public static final int live_nine_screen = 2131231061;
    public static final int live_one_screen = 2131231062;
    public static final int live_play_back = 2131231063;
    public static final int live_play_forward = 2131231064;
    public static final int live_popup_four = 2131231065;
    public static final int live_popup_nine = 2131231066;
    public static final int live_popup_one = 2131231067;
    public static final int live_premakepoint_selector = 2131231068;
    public static final int live_ptzoperate_selector = 2131231069;
    public static final int live_resolution_open = 2131231070;
    public static final int live_switch_channel = 2131231071;
    public static final int live_talk_mic_bg = 2131231072;
    public static final int live_thumbnail_bg = 2131231073;
    /**
     * A single value, 2131231074, is skipped between live_thumbnail_bg and this field. It is the
     * smallest of the seven holes.
     */
    public static final int material_cursor_drawable = 2131231075;
    public static final int material_ic_calendar_black_24dp = 2131231076;
    public static final int material_ic_clear_black_24dp = 2131231077;
    public static final int material_ic_edit_black_24dp = 2131231078;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231079;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231080;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231081;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231082;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231083;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231084;
    /**
     * selected sorts before selector because, after the shared "select", 'e' comes before 'o'. The
     * _dark variant of each name follows its plain form directly, since the plain name is a prefix
     * of the longer one.
     */
    public static final int md_btn_selected = 2131231085;
    public static final int md_btn_selected_dark = 2131231086;
    public static final int md_btn_selector = 2131231087;
    public static final int md_btn_selector_dark = 2131231088;
    public static final int md_btn_shape = 2131231089;
    public static final int md_item_selected = 2131231090;
    public static final int md_item_selected_dark = 2131231091;
    public static final int md_item_selector = 2131231092;
    public static final int md_item_selector_dark = 2131231093;
    public static final int md_item_shape = 2131231094;
    public static final int md_nav_back = 2131231095;
    public static final int md_transparent = 2131231096;
    public static final int mtrl_dialog_background = 2131231097;
    public static final int mtrl_dropdown_arrow = 2131231098;
    public static final int mtrl_ic_arrow_drop_down = 2131231099;
    public static final int mtrl_ic_arrow_drop_up = 2131231100;
    public static final int mtrl_ic_cancel = 2131231101;
    public static final int mtrl_ic_error = 2131231102;
    public static final int mtrl_navigation_bar_item_background = 2131231103;
    public static final int mtrl_popupmenu_background = 2131231104;
    public static final int mtrl_popupmenu_background_dark = 2131231105;
    public static final int mtrl_tabs_default_indicator = 2131231106;
    public static final int navigation_empty_icon = 2131231107;
    public static final int notification_action_background = 2131231108;
    /**
     * A bare name always sorts ahead of any longer name that extends it. So notification_bg
     * (2131231109) precedes notification_bg_low and notification_bg_normal, and each _pressed form
     * follows its own base.
     */
    public static final int notification_bg = 2131231109;
    public static final int notification_bg_low = 2131231110;
    public static final int notification_bg_low_normal = 2131231111;
    public static final int notification_bg_low_pressed = 2131231112;
    public static final int notification_bg_normal = 2131231113;
    public static final int notification_bg_normal_pressed = 2131231114;
    public static final int notification_icon_background = 2131231115;
    public static final int notification_template_icon_bg = 2131231116;
    public static final int notification_template_icon_low_bg = 2131231117;
    public static final int notification_tile_bg = 2131231118;
    /**
     * notify_ comes after every notification_ entry because, at the sixth character, 'i' sorts
     * before 'y'. This field, at 2131231119, ends the run that began at 2131231076.
     */
    public static final int notify_panel_notification_icon_bg = 2131231119;
    /**
     * Three values, 2131231120 through 2131231122, are skipped before this field.
     */
    public static final int playback_icon_horizontalcameralist_hig = 2131231123;
    /**
     * Ten values, 2131231124 through 2131231133, are skipped here, the widest hole in the class.
     * After it, the last nine fields run unbroken from 2131231134 to 2131231143.
     */
    public static final int player_icon_audio_open = 2131231134;
    public static final int player_icon_record_start = 2131231135;
    public static final int player_icon_recorder_timer = 2131231136;
    public static final int player_icon_talk_open = 2131231137;
    public static final int player_shape_round = 2131231138;
    public static final int player_shape_round_recorder_timer = 2131231139;
    public static final int selector_cb_agree = 2131231140;
    public static final int test_custom_background = 2131231141;
    public static final int tooltip_frame_dark = 2131231142;
    /**
     * This is the largest value in the class. The 391 fields span 418 numbers from 2131230726 to
     * 2131231143, and the 27 unused numbers match the seven holes: 2 + 6 + 2 + 3 + 1 + 3 + 10.
     * Values strictly rise from field to field, so no two fields share a number, and a switch over
     * these constants cannot hit a duplicate case label. The top value sits 16252504 below
     * Integer.MAX_VALUE.
     */
    public static final int tooltip_frame_light = 2131231143;

    /**
     * Private, so no code outside this class can create an instance. The class carries no instance
     * fields, so an object of it would hold nothing beyond the static constants.
     */
    private R$drawable() {}
}
