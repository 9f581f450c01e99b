/*
 * Maps string resource names to the int IDs that the Android resource system uses to find each
 * piece of text. The whole file is one class of static final int constants, with no methods and no
 * state that changes at run time. Names appear in ASCII alphabetical order, and values climb with
 * that order. A caller reads a field and hands the int to a resource lookup. The value only means
 * something when matched against the app's compiled resource table, so these numbers must stay in
 * step with that table.
 */
package com.zalvolio.module.live;

/**
 * Final with a private constructor, so the class is only a namespace of constants and can be
 * neither subclassed nor instantiated. Each field is a static final int initialized with a
 * literal, which makes it a compile-time constant. Java copies such a value into every class that
 * reads it, and allows it as a switch case label. If a value here changes, every class that refers
 * to it must be recompiled, or that class keeps the old number.
 */
public final class R$string {
    /**
     * Every value follows the Android packed ID layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For 0x7f120000, the package byte is 0x7f, the type byte is 0x12
     * and the entry is 0x0000. All values in this class share the 0x7f12 upper half, so only the
     * low 16 bits tell two IDs apart. The highest entry here is 0x0415, well inside the 16-bit
     * range.
     */
    public static final int AP=0x7f120000;
    public static final int CN=0x7f120001;
    public static final int EU=0x7f120002;
    /**
     * Values are not consecutive. 0x7f120002 is followed by 0x7f120004, then 0x7f120008 and
     * 0x7f12000f. So an ID can't be reached by adding one to a neighbour's value. Code that needs
     * a set of IDs should name each field, not compute offsets.
     */
    public static final int GLB=0x7f120004;
    public static final int RU=0x7f120008;
    public static final int US=0x7f12000f;
    /**
     * Uppercase letters come before lowercase in ASCII. That is why the all-capital names above
     * sort ahead of this abc_ run, which starts at entry 0x0021. The abc_ names take entries
     * 0x0021 through 0x003b with no holes, which is 27 values for 27 names.
     */
    public static final int abc_action_bar_home_description=0x7f120021;
    public static final int abc_action_bar_up_description=0x7f120022;
    public static final int abc_action_menu_overflow_description=0x7f120023;
    public static final int abc_action_mode_done=0x7f120024;
    public static final int abc_activity_chooser_view_see_all=0x7f120025;
    public static final int abc_activitychooserview_choose_application=0x7f120026;
    public static final int abc_capital_off=0x7f120027;
    public static final int abc_capital_on=0x7f120028;
    public static final int abc_menu_alt_shortcut_label=0x7f120029;
    public static final int abc_menu_ctrl_shortcut_label=0x7f12002a;
    public static final int abc_menu_delete_shortcut_label=0x7f12002b;
    public static final int abc_menu_enter_shortcut_label=0x7f12002c;
    public static final int abc_menu_function_shortcut_label=0x7f12002d;
    public static final int abc_menu_meta_shortcut_label=0x7f12002e;
    public static final int abc_menu_shift_shortcut_label=0x7f12002f;
    public static final int abc_menu_space_shortcut_label=0x7f120030;
    public static final int abc_menu_sym_shortcut_label=0x7f120031;
    public static final int abc_prepend_shortcut_label=0x7f120032;
    public static final int abc_search_hint=0x7f120033;
    public static final int abc_searchview_description_clear=0x7f120034;
    public static final int abc_searchview_description_query=0x7f120035;
    public static final int abc_searchview_description_search=0x7f120036;
    public static final int abc_searchview_description_submit=0x7f120037;
    public static final int abc_searchview_description_voice=0x7f120038;
    public static final int abc_shareactionprovider_share_with=0x7f120039;
    public static final int abc_shareactionprovider_share_with_application=0x7f12003a;
    public static final int abc_toolbar_collapse_description=0x7f12003b;
    /**
     * Entry 0x003c is skipped between the last abc_ name at 0x003b and this one at 0x003d. This is
     * another place where a neighbour-plus-one calculation would land on a number with no field.
     */
    public static final int androidx_startup=0x7f12003d;
    /**
     * An ordinary name used like any other here. The int becomes text only through a lookup such
     * as Resources.getString(int) or Context.getString(int). The int itself holds no characters,
     * and printing it shows only the number.
     */
    public static final int app_name=0x7f12003e;
    public static final int appbar_scrolling_view_behavior=0x7f12003f;
    /**
     * The underscore (0x5F) sorts before the letter s (0x73). So bottom_sheet_behavior at 0x0042
     * comes ahead of bottomsheet_action_expand_halfway at 0x0043, even though the two names read
     * almost the same.
     */
    public static final int bottom_sheet_behavior=0x7f120042;
    public static final int bottomsheet_action_expand_halfway=0x7f120043;
    /**
     * The bugreport_ names fill entries 0x0044 through 0x0050 with no holes: 13 values for 13
     * names, ending with bugreport_upload_success. Within the run, order is alphabetical by the
     * rest of the name, not the order a report flow might show them.
     */
    public static final int bugreport_cancel=0x7f120044;
    public static final int bugreport_log_analysis=0x7f120045;
    public static final int bugreport_log_analysis_mode_step=0x7f120046;
    public static final int bugreport_log_crash_remind_detail=0x7f120047;
    public static final int bugreport_log_crash_remind_title=0x7f120048;
    public static final int bugreport_log_detail_remind=0x7f120049;
    public static final int bugreport_log_report=0x7f12004a;
    public static final int bugreport_log_send_report=0x7f12004b;
    public static final int bugreport_saved_success=0x7f12004c;
    public static final int bugreport_share_pic=0x7f12004d;
    public static final int bugreport_sure=0x7f12004e;
    public static final int bugreport_upload_fail=0x7f12004f;
    public static final int bugreport_upload_success=0x7f120050;
    /**
     * Three character_counter_ names take 0x0051 to 0x0053. Then chip_text at 0x0054 and
     * clear_text_end_icon_content_description at 0x0055 follow before a two-entry gap ahead of the
     * common_ block.
     */
    public static final int character_counter_content_description=0x7f120051;
    public static final int character_counter_overflowed_content_description=0x7f120052;
    public static final int character_counter_pattern=0x7f120053;
    public static final int chip_text=0x7f120054;
    public static final int clear_text_end_icon_content_description=0x7f120055;
    /**
     * The common_ block starts here at 0x7f120058 and ends with common_zoom at 0x7f12030e. That
     * range holds 695 values, and the block declares 695 names, so inside it the entries run
     * without a gap. Even so, a name's position in the block isn't stable, because adding a name
     * that sorts earlier would shift every later entry.
     */
    public static final int common_about=0x7f120058;
    public static final int common_account_avatar=0x7f120059;
    public static final int common_account_has_been_activate=0x7f12005a;
    public static final int common_account_management=0x7f12005b;
    public static final int common_add=0x7f12005c;
    public static final int common_add_by_input=0x7f12005d;
    public static final int common_add_device=0x7f12005e;
    public static final int common_add_failed=0x7f12005f;
    public static final int common_add_fav=0x7f120060;
    public static final int common_add_site=0x7f120061;
    public static final int common_add_site_info=0x7f120062;
    public static final int common_add_success=0x7f120063;
    /**
     * common_age_0 to common_age_5 happen to sit on consecutive entries 0x0064 to 0x0069, so base
     * plus index gives the right field today. Nothing in the class ties them together, though. The
     * worded age names that follow are in alphabetical order (elderly, infant, juvenile, midlife,
     * unknown, youth), not in order of age.
     */
    public static final int common_age_0=0x7f120064;
    public static final int common_age_1=0x7f120065;
    public static final int common_age_2=0x7f120066;
    public static final int common_age_3=0x7f120067;
    public static final int common_age_4=0x7f120068;
    public static final int common_age_5=0x7f120069;
    public static final int common_age_elderly=0x7f12006a;
    public static final int common_age_infant=0x7f12006b;
    public static final int common_age_juvenile=0x7f12006c;
    public static final int common_age_midlife=0x7f12006d;
    public static final int common_age_unknown=0x7f12006e;
    public static final int common_age_youth=0x7f12006f;
    /**
     * common_agree_and_read sorts after the common_age_ names because the two prefixes first
     * differ at their fourth letter, where e (age) comes before r (agree).
     */
    public static final int common_agree_and_read=0x7f120070;
    public static final int common_ai_alarm=0x7f120071;
    public static final int common_album=0x7f120072;
    public static final int common_all=0x7f120073;
    public static final int common_all_read=0x7f120074;
    public static final int common_all_site=0x7f120075;
    public static final int common_all_status=0x7f120076;
    public static final int common_and=0x7f120077;
    public static final int common_aperture=0x7f120078;
    public static final int common_ask_device_delete=0x7f120079;
    public static final int common_ask_sign_out=0x7f12007a;
    public static final int common_ask_site_delete=0x7f12007b;
    public static final int common_avatar=0x7f12007c;
    public static final int common_base_info=0x7f12007d;
    public static final int common_blank=0x7f12007e;
    public static final int common_bottom_add_channel=0x7f12007f;
    public static final int common_bottom_close_all_channel=0x7f120080;
    public static final int common_bottom_close_channel=0x7f120081;
    public static final int common_brand=0x7f120082;
    public static final int common_bugreport=0x7f120083;
    public static final int common_cancel=0x7f120084;
    public static final int common_cancel_collect_success=0x7f120085;
    public static final int common_cancel_fav=0x7f120086;
    public static final int common_cant_connect_device=0x7f120087;
    public static final int common_capture=0x7f120088;
    public static final int common_car_type=0x7f120089;
    public static final int common_change_password=0x7f12008a;
    public static final int common_checkversion_munual=0x7f12008b;
    public static final int common_checkversion_sucess=0x7f12008c;
    public static final int common_choice_site=0x7f12008d;
    public static final int common_choice_site_hint=0x7f12008e;
    public static final int common_city=0x7f12008f;
    public static final int common_city_hint=0x7f120090;
    /**
     * Three numbered names, suffixes 0 to 2, on consecutive entries 0x0091 to 0x0093. The same
     * small indexed pattern repeats later for gauze_mask, gender, glasses, hat, skirt and
     * trousers_type.
     */
    public static final int common_clothes_type_0=0x7f120091;
    public static final int common_clothes_type_1=0x7f120092;
    public static final int common_clothes_type_2=0x7f120093;
    public static final int common_cloud_storage=0x7f120094;
    public static final int common_cloudup_abnormality=0x7f120095;
    public static final int common_collect=0x7f120096;
    public static final int common_collect_cancel=0x7f120097;
    public static final int common_collect_cancel_check=0x7f120098;
    public static final int common_collect_cancel_confirm=0x7f120099;
    public static final int common_collect_cancel_format=0x7f12009a;
    public static final int common_collect_empty=0x7f12009b;
    public static final int common_collect_format=0x7f12009c;
    public static final int common_collect_success=0x7f12009d;
    public static final int common_color=0x7f12009e;
    public static final int common_confirm_close_all=0x7f12009f;
    public static final int common_confirm_password=0x7f1200a0;
    public static final int common_construction=0x7f1200a1;
    public static final int common_contact_number=0x7f1200a2;
    public static final int common_contact_number_hint=0x7f1200a3;
    public static final int common_contacts=0x7f1200a4;
    public static final int common_contacts_hint=0x7f1200a5;
    /**
     * common_crop_max_video_length sits at 0x00a6 between common_contacts_hint and
     * common_current_already_play. Only the letters decide position, so related names with
     * different wording can end up far apart in this class.
     */
    public static final int common_crop_max_video_length=0x7f1200a6;
    public static final int common_current_already_play=0x7f1200a7;
    public static final int common_current_build=0x7f1200a8;
    public static final int common_current_device_no_play=0x7f1200a9;
    public static final int common_current_period_no_data=0x7f1200aa;
    public static final int common_custom=0x7f1200ab;
    public static final int common_date_and_time=0x7f1200ac;
    public static final int common_debug=0x7f1200ad;
    public static final int common_delete_device=0x7f1200ae;
    public static final int common_delete_site=0x7f1200af;
    public static final int common_delete_success=0x7f1200b0;
    public static final int common_detail_address=0x7f1200b1;
    public static final int common_detail_address_hint=0x7f1200b2;
    public static final int common_detail_age=0x7f1200b3;
    /**
     * The common_detail_ names run from 0x00b4 to 0x00e3 in strict alphabetical order. Alarm
     * times, clothing fields, vehicle fields and person fields are mixed together by spelling, not
     * grouped by the screen or record they may belong to.
     */
    public static final int common_detail_alarm_end_time=0x7f1200b4;
    public static final int common_detail_alarm_time=0x7f1200b5;
    public static final int common_detail_bag=0x7f1200b6;
    public static final int common_detail_basic_info=0x7f1200b7;
    public static final int common_detail_birthday=0x7f1200b8;
    public static final int common_detail_bottoms=0x7f1200b9;
    public static final int common_detail_bottoms_color=0x7f1200ba;
    public static final int common_detail_car=0x7f1200bb;
    public static final int common_detail_car_info=0x7f1200bc;
    public static final int common_detail_car_owner=0x7f1200bd;
    public static final int common_detail_car_type=0x7f1200be;
    public static final int common_detail_card_number=0x7f1200bf;
    public static final int common_detail_card_type=0x7f1200c0;
    public static final int common_detail_coat=0x7f1200c1;
    public static final int common_detail_coat_color=0x7f1200c2;
    public static final int common_detail_device=0x7f1200c3;
    public static final int common_detail_face=0x7f1200c4;
    public static final int common_detail_field=0x7f1200c5;
    public static final int common_detail_glass=0x7f1200c6;
    public static final int common_detail_group=0x7f1200c7;
    public static final int common_detail_hat=0x7f1200c8;
    public static final int common_detail_idcard=0x7f1200c9;
    public static final int common_detail_ipc=0x7f1200ca;
    /**
     * common_detail_man at 0x00cb and common_detail_woman at 0x00e3 are 24 entries apart because
     * of the alphabet, not because of any link between them. Code that pairs them has to name both
     * fields.
     */
    public static final int common_detail_man=0x7f1200cb;
    public static final int common_detail_mask=0x7f1200cc;
    public static final int common_detail_name=0x7f1200cd;
    public static final int common_detail_nativeplace=0x7f1200ce;
    public static final int common_detail_non_car=0x7f1200cf;
    public static final int common_detail_non_car_info=0x7f1200d0;
    public static final int common_detail_note=0x7f1200d1;
    public static final int common_detail_number=0x7f1200d2;
    public static final int common_detail_oriention=0x7f1200d3;
    public static final int common_detail_person=0x7f1200d4;
    public static final int common_detail_person_info=0x7f1200d5;
    public static final int common_detail_phonenumber=0x7f1200d6;
    public static final int common_detail_plate=0x7f1200d7;
    public static final int common_detail_plate_group=0x7f1200d8;
    public static final int common_detail_plate_info=0x7f1200d9;
    public static final int common_detail_plate_number=0x7f1200da;
    public static final int common_detail_plate_number_hint=0x7f1200db;
    public static final int common_detail_recover=0x7f1200dc;
    public static final int common_detail_sensor=0x7f1200dd;
    public static final int common_detail_sex=0x7f1200de;
    public static final int common_detail_site=0x7f1200df;
    public static final int common_detail_skirt=0x7f1200e0;
    public static final int common_detail_status=0x7f1200e1;
    public static final int common_detail_target=0x7f1200e2;
    public static final int common_detail_woman=0x7f1200e3;
    public static final int common_device_alarm=0x7f1200e4;
    public static final int common_device_bind_fail=0x7f1200e5;
    public static final int common_device_bind_overtime=0x7f1200e6;
    public static final int common_device_bind_success=0x7f1200e7;
    public static final int common_device_busy=0x7f1200e8;
    public static final int common_device_cloud_upgrade=0x7f1200e9;
    public static final int common_device_external_interruption=0x7f1200ea;
    public static final int common_device_management=0x7f1200eb;
    public static final int common_device_model=0x7f1200ec;
    public static final int common_device_name=0x7f1200ed;
    public static final int common_device_name_hint=0x7f1200ee;
    public static final int common_device_not_online=0x7f1200ef;
    public static final int common_device_safe_code_error=0x7f1200f0;
    public static final int common_device_security_code=0x7f1200f1;
    public static final int common_device_security_code_hint=0x7f1200f2;
    public static final int common_device_serial_number=0x7f1200f3;
    public static final int common_device_serial_number_hint=0x7f1200f4;
    public static final int common_device_waiting_download=0x7f1200f5;
    /**
     * common_direction_0 to common_direction_3 take consecutive entries 0x00f6 to 0x00f9. With
     * single-digit suffixes, alphabetical order matches numeric order here, unlike the families
     * below that reach two digits.
     */
    public static final int common_direction_0=0x7f1200f6;
    public static final int common_direction_1=0x7f1200f7;
    public static final int common_direction_2=0x7f1200f8;
    public static final int common_direction_3=0x7f1200f9;
    public static final int common_domain=0x7f1200fa;
    public static final int common_domain_tips=0x7f1200fb;
    public static final int common_doubleclick_exit_app=0x7f1200fc;
    public static final int common_down_user_no_site=0x7f1200fd;
    /**
     * A name that is a prefix of another sorts first. So common_download at 0x00fe comes before
     * common_download_add_success at 0x00ff and the other common_download_ names.
     */
    public static final int common_download=0x7f1200fe;
    public static final int common_download_add_success=0x7f1200ff;
    public static final int common_download_list_dis=0x7f120100;
    public static final int common_download_start=0x7f120101;
    public static final int common_download_status_failed=0x7f120102;
    public static final int common_download_status_failed_with_decode=0x7f120103;
    public static final int common_download_task_limit_tips=0x7f120104;
    public static final int common_downloading_progress=0x7f120105;
    /**
     * common_eamil_message is spelled as it stands. Because the letter a sorts before m, it lands
     * at 0x0106, just before common_email at 0x0107. Code must use the spelling exactly as
     * declared, or the field won't resolve.
     */
    public static final int common_eamil_message=0x7f120106;
    public static final int common_email=0x7f120107;
    public static final int common_email_notify_tip=0x7f120108;
    public static final int common_end_time=0x7f120109;
    public static final int common_end_time_error=0x7f12010a;
    /**
     * The common_errorCode_ names, with a capital C, fill entries 0x010b to 0x0139. That is 47
     * values for 47 names, with no holes. The capital C (0x43) sorts before the lowercase c of the
     * next name, which keeps this whole run ahead of it.
     */
    public static final int common_errorCode_account_unregister=0x7f12010b;
    public static final int common_errorCode_already_collection=0x7f12010c;
    public static final int common_errorCode_cant_operate_current_device=0x7f12010d;
    public static final int common_errorCode_cant_operate_current_site=0x7f12010e;
    public static final int common_errorCode_data_not_exist=0x7f12010f;
    public static final int common_errorCode_device_already_bind=0x7f120110;
    public static final int common_errorCode_device_bind_to_another_account=0x7f120111;
    public static final int common_errorCode_dynamic_code_verification_failed=0x7f120112;
    public static final int common_errorCode_email_cannot_be_modified=0x7f120113;
    public static final int common_errorCode_email_exist=0x7f120114;
    public static final int common_errorCode_email_used=0x7f120115;
    public static final int common_errorCode_enterprise_name_exist=0x7f120116;
    public static final int common_errorCode_file_too_large=0x7f120117;
    public static final int common_errorCode_identity_mismatch=0x7f120118;
    public static final int common_errorCode_image_verification_code_is_error=0x7f120119;
    public static final int common_errorCode_incorrect_mailbox_format=0x7f12011a;
    public static final int common_errorCode_invite_email_not_exist=0x7f12011b;
    public static final int common_errorCode_license_is_not_purchased=0x7f12011c;
    public static final int common_errorCode_license_service_has_expired=0x7f12011d;
    public static final int common_errorCode_license_service_has_reached_the_upper_limit=0x7f12011e;
    public static final int common_errorCode_license_validity_tob_enterprise_id_cannot_be_empty=0x7f12011f;
    public static final int common_errorCode_max_token_num=0x7f120120;
    public static final int common_errorCode_no_permission_to_operate=0x7f120121;
    public static final int common_errorCode_no_response=0x7f120122;
    public static final int common_errorCode_password_changes=0x7f120123;
    public static final int common_errorCode_password_error=0x7f120124;
    public static final int common_errorCode_please_activate_the_user_first=0x7f120125;
    public static final int common_errorCode_push_config_already_exist=0x7f120126;
    public static final int common_errorCode_repeated_invitations=0x7f120127;
    public static final int common_errorCode_same_password=0x7f120128;
    public static final int common_errorCode_service_error=0x7f120129;
    public static final int common_errorCode_site_being_bound_device=0x7f12012a;
    public static final int common_errorCode_site_has_device=0x7f12012b;
    public static final int common_errorCode_site_no_exist=0x7f12012c;
    public static final int common_errorCode_site_type_not_exist=0x7f12012d;
    public static final int common_errorCode_sn_not_exist=0x7f12012e;
    public static final int common_errorCode_the_device_is_being_bound=0x7f12012f;
    public static final int common_errorCode_the_site_name_is_already_in_use=0x7f120130;
    public static final int common_errorCode_token_expires=0x7f120131;
    public static final int common_errorCode_too_frequent_operation=0x7f120132;
    public static final int common_errorCode_unsupported_file_type=0x7f120133;
    public static final int common_errorCode_uploads_reached_limit=0x7f120134;
    public static final int common_errorCode_user_account_or_password_wrong=0x7f120135;
    public static final int common_errorCode_user_activated=0x7f120136;
    public static final int common_errorCode_user_does_not_exist=0x7f120137;
    public static final int common_errorCode_user_exist=0x7f120138;
    public static final int common_errorCode_version_not_allow_binding=0x7f120139;
    /**
     * This name differs from the run above only by a lowercase c. That is why it sorts after all
     * 47 common_errorCode_ names, at 0x013a. A lookup that folds case would mix up the two
     * spellings.
     */
    public static final int common_errorcode_retry_cloud_upgrade=0x7f12013a;
    /**
     * common_event_type at 0x013b comes before its own longer variants because it is their prefix.
     * Inside the run, every common_event_type_ai_ name precedes common_event_type_alarmOut, since
     * i sorts before l. Then alarmOut precedes alarmServerOffline, since O sorts before S.
     */
    public static final int common_event_type=0x7f12013b;
    public static final int common_event_type_ai_cdd=0x7f12013c;
    public static final int common_event_type_ai_face_detect=0x7f12013d;
    public static final int common_event_type_ai_face_match_stranger=0x7f12013e;
    public static final int common_event_type_ai_face_match_success=0x7f12013f;
    public static final int common_event_type_ai_fire_point=0x7f120140;
    public static final int common_event_type_ai_osc=0x7f120141;
    public static final int common_event_type_ai_pea_perimeter=0x7f120142;
    public static final int common_event_type_ai_pea_tripwire=0x7f120143;
    public static final int common_event_type_ai_person=0x7f120144;
    public static final int common_event_type_ai_plate_match_stranger=0x7f120145;
    public static final int common_event_type_ai_plate_match_success=0x7f120146;
    public static final int common_event_type_ai_spl=0x7f120147;
    public static final int common_event_type_ai_temperature=0x7f120148;
    public static final int common_event_type_ai_vehicle=0x7f120149;
    public static final int common_event_type_ai_vehicle_detect=0x7f12014a;
    public static final int common_event_type_alarmOut=0x7f12014b;
    public static final int common_event_type_alarmServerOffline=0x7f12014c;
    public static final int common_event_type_avd=0x7f12014d;
    public static final int common_event_type_combination=0x7f12014e;
    public static final int common_event_type_diskFailure=0x7f12014f;
    public static final int common_event_type_diskFull=0x7f120150;
    public static final int common_event_type_diskIoError=0x7f120151;
    /**
     * The three numbered face_recog names take 0x0152 to 0x0154, and the three plate_recog names
     * further down take 0x015c to 0x015e. The two runs are separated by unrelated event names, so
     * one can't be reached from the other by a fixed offset.
     */
    public static final int common_event_type_face_recog_0=0x7f120152;
    public static final int common_event_type_face_recog_1=0x7f120153;
    public static final int common_event_type_face_recog_2=0x7f120154;
    public static final int common_event_type_frontOffline=0x7f120155;
    public static final int common_event_type_hddPullOut=0x7f120156;
    public static final int common_event_type_illeigalAccess=0x7f120157;
    public static final int common_event_type_ipConflict=0x7f120158;
    public static final int common_event_type_motion=0x7f120159;
    public static final int common_event_type_netDisconnect=0x7f12015a;
    public static final int common_event_type_noDisk=0x7f12015b;
    public static final int common_event_type_plate_recog_0=0x7f12015c;
    public static final int common_event_type_plate_recog_1=0x7f12015d;
    public static final int common_event_type_plate_recog_2=0x7f12015e;
    public static final int common_event_type_raidException=0x7f12015f;
    public static final int common_event_type_raidHotError=0x7f120160;
    public static final int common_event_type_raidSubhealth=0x7f120161;
    public static final int common_event_type_raidUnavailable=0x7f120162;
    public static final int common_event_type_sensor=0x7f120163;
    public static final int common_event_type_signalShelter=0x7f120164;
    public static final int common_exit_hint=0x7f120165;
    public static final int common_factory=0x7f120166;
    public static final int common_feedback=0x7f120167;
    public static final int common_field=0x7f120168;
    public static final int common_filter_namenum=0x7f120169;
    public static final int common_filter_namenum_hint=0x7f12016a;
    public static final int common_focal=0x7f12016b;
    public static final int common_forget_password=0x7f12016c;
    /**
     * These two names may look like they share a role with the numbered families around them. Only
     * their spelling decides where they sit, at 0x016d and 0x016e.
     */
    public static final int common_format_channel_online_count=0x7f12016d;
    public static final int common_format_device_sn=0x7f12016e;
    public static final int common_gauze_mask_0=0x7f12016f;
    public static final int common_gauze_mask_1=0x7f120170;
    public static final int common_gauze_mask_2=0x7f120171;
    /**
     * common_gender_0 to common_gender_2 take 0x0172 to 0x0174, and the three glasses names follow
     * straight after at 0x0175 to 0x0177. Adding 3 to a gender ID therefore gives a glasses ID,
     * which shows why offsets across family borders carry no meaning.
     */
    public static final int common_gender_0=0x7f120172;
    public static final int common_gender_1=0x7f120173;
    public static final int common_gender_2=0x7f120174;
    public static final int common_glasses_0=0x7f120175;
    public static final int common_glasses_1=0x7f120176;
    public static final int common_glasses_2=0x7f120177;
    /**
     * Fifteen common_google_play_services_ names take entries 0x0178 to 0x0186 in one unbroken
     * run. Because they begin with common_, they sort inside the common_ block next to the other
     * app names rather than into a separate group.
     */
    public static final int common_google_play_services_enable_button=0x7f120178;
    public static final int common_google_play_services_enable_text=0x7f120179;
    public static final int common_google_play_services_enable_title=0x7f12017a;
    public static final int common_google_play_services_install_button=0x7f12017b;
    public static final int common_google_play_services_install_text=0x7f12017c;
    public static final int common_google_play_services_install_title=0x7f12017d;
    public static final int common_google_play_services_notification_channel_name=0x7f12017e;
    public static final int common_google_play_services_notification_ticker=0x7f12017f;
    public static final int common_google_play_services_unknown_issue=0x7f120180;
    public static final int common_google_play_services_unsupported_text=0x7f120181;
    public static final int common_google_play_services_update_button=0x7f120182;
    public static final int common_google_play_services_update_text=0x7f120183;
    public static final int common_google_play_services_update_title=0x7f120184;
    public static final int common_google_play_services_updating_text=0x7f120185;
    public static final int common_google_play_services_wear_update_text=0x7f120186;
    public static final int common_has_deleted_tips=0x7f120187;
    public static final int common_hat_0=0x7f120188;
    public static final int common_hat_1=0x7f120189;
    public static final int common_hat_2=0x7f12018a;
    /**
     * The common_hint_ names run from 0x018b to 0x019e in alphabetical order. So permission hints,
     * password hints and debug hints alternate by spelling, and the two new-password hints sit
     * apart from common_hint_old_password.
     */
    public static final int common_hint_album_permission=0x7f12018b;
    public static final int common_hint_camera_permission=0x7f12018c;
    public static final int common_hint_debug_address=0x7f12018d;
    public static final int common_hint_debug_format_is_incorrect=0x7f12018e;
    public static final int common_hint_debug_nat_format_is_incorrect=0x7f12018f;
    public static final int common_hint_enter_device_name=0x7f120190;
    public static final int common_hint_file_permission=0x7f120191;
    public static final int common_hint_input_account=0x7f120192;
    public static final int common_hint_input_graphic_code=0x7f120193;
    public static final int common_hint_input_password=0x7f120194;
    public static final int common_hint_input_verification_code=0x7f120195;
    public static final int common_hint_new_password=0x7f120196;
    public static final int common_hint_new_password_again=0x7f120197;
    public static final int common_hint_new_password_format_is_incorrect=0x7f120198;
    public static final int common_hint_notification_permission=0x7f120199;
    public static final int common_hint_old_password=0x7f12019a;
    public static final int common_hint_read_agreement=0x7f12019b;
    public static final int common_hint_set_new_password=0x7f12019c;
    public static final int common_hint_two_new_password_are_different=0x7f12019d;
    public static final int common_hint_username=0x7f12019e;
    public static final int common_hotel=0x7f12019f;
    public static final int common_info_car_alarm=0x7f1201a0;
    public static final int common_info_car_no_moto_alarm=0x7f1201a1;
    public static final int common_info_detail=0x7f1201a2;
    public static final int common_info_face_detect=0x7f1201a3;
    public static final int common_info_face_rec_success=0x7f1201a4;
    public static final int common_info_other_ai_alarm=0x7f1201a5;
    public static final int common_info_person_alarm=0x7f1201a6;
    public static final int common_info_plate_detect=0x7f1201a7;
    public static final int common_info_plate_rec_success=0x7f1201a8;
    public static final int common_info_select=0x7f1201a9;
    public static final int common_info_sensor_alarm=0x7f1201aa;
    public static final int common_info_setting=0x7f1201ab;
    public static final int common_info_strange_person=0x7f1201ac;
    public static final int common_info_strange_plate=0x7f1201ad;
    public static final int common_inform_all_read=0x7f1201ae;
    public static final int common_inform_setting=0x7f1201af;
    /**
     * The digits 9000 inside this name are only part of the name. The field is an int ID at
     * 0x01b0, like the rest.
     */
    public static final int common_init_9000_first=0x7f1201b0;
    public static final int common_input_cant_empty=0x7f1201b1;
    public static final int common_ipc_choice_title=0x7f1201b2;
    public static final int common_ipc_connect_status=0x7f1201b3;
    public static final int common_ipc_has_deleted=0x7f1201b4;
    public static final int common_ipc_net_disconnect=0x7f1201b5;
    public static final int common_ipc_no_permission=0x7f1201b6;
    public static final int common_ipc_opened=0x7f1201b7;
    public static final int common_ipc_select_count=0x7f1201b8;
    public static final int common_ipc_selected=0x7f1201b9;
    public static final int common_ipc_selected_limit=0x7f1201ba;
    public static final int common_ipc_selected_one=0x7f1201bb;
    public static final int common_ipc_upgrade=0x7f1201bc;
    public static final int common_ipc_upgrade_hint=0x7f1201bd;
    public static final int common_is_lastest_version=0x7f1201be;
    /**
     * Four numbered names, suffixes 0 to 3, at 0x01bf to 0x01c2. This is the widest single-digit
     * indexed family in the class apart from age and non_vehicle_type.
     */
    public static final int common_knapsack_0=0x7f1201bf;
    public static final int common_knapsack_1=0x7f1201c0;
    public static final int common_knapsack_2=0x7f1201c1;
    public static final int common_knapsack_3=0x7f1201c2;
    /**
     * Digits sort before letters. So common_last_30 at 0x01c3 precedes common_last_build at 0x01c4
     * and common_last_seven at 0x01c5. The two time-span names are therefore not neighbours.
     */
    public static final int common_last_30=0x7f1201c3;
    public static final int common_last_build=0x7f1201c4;
    public static final int common_last_seven=0x7f1201c5;
    public static final int common_light=0x7f1201c6;
    public static final int common_login=0x7f1201c7;
    public static final int common_login_success=0x7f1201c8;
    public static final int common_logout_success=0x7f1201c9;
    public static final int common_mainstream=0x7f1201ca;
    public static final int common_mark=0x7f1201cb;
    public static final int common_message_notify=0x7f1201cc;
    public static final int common_message_notify_tip=0x7f1201cd;
    public static final int common_modify_site_info=0x7f1201ce;
    public static final int common_modify_success=0x7f1201cf;
    public static final int common_module_name=0x7f1201d0;
    public static final int common_name=0x7f1201d1;
    public static final int common_network_error=0x7f1201d2;
    public static final int common_new_password=0x7f1201d3;
    public static final int common_next_step=0x7f1201d4;
    public static final int common_no_camera=0x7f1201d5;
    public static final int common_no_data=0x7f1201d6;
    public static final int common_no_find_camera=0x7f1201d7;
    public static final int common_no_image_or_video=0x7f1201d8;
    public static final int common_no_play_camera=0x7f1201d9;
    public static final int common_no_preset_data=0x7f1201da;
    public static final int common_no_ptz_check_line=0x7f1201db;
    public static final int common_no_recent_play=0x7f1201dc;
    public static final int common_no_search_result=0x7f1201dd;
    public static final int common_no_upgradeable_camera=0x7f1201de;
    /**
     * common_non_vehicle_type_0 to _4 sit on consecutive entries 0x01df to 0x01e3, so index 4 maps
     * to base plus 4 in the shown values.
     */
    public static final int common_non_vehicle_type_0=0x7f1201df;
    public static final int common_non_vehicle_type_1=0x7f1201e0;
    public static final int common_non_vehicle_type_2=0x7f1201e1;
    public static final int common_non_vehicle_type_3=0x7f1201e2;
    public static final int common_non_vehicle_type_4=0x7f1201e3;
    public static final int common_notify_tips=0x7f1201e4;
    public static final int common_nvr_download_success_hint=0x7f1201e5;
    public static final int common_nvr_upgrade=0x7f1201e6;
    public static final int common_nvr_upgrade_hint=0x7f1201e7;
    public static final int common_nvr_upgrading_hint=0x7f1201e8;
    /**
     * common_offline at 0x01e9 and common_online at 0x01eb are separate fields with separate IDs,
     * and common_status_offline further down is yet another. Choosing between them is up to the
     * caller; nothing here links them.
     */
    public static final int common_offline=0x7f1201e9;
    public static final int common_old_password=0x7f1201ea;
    public static final int common_online=0x7f1201eb;
    public static final int common_open_on_phone=0x7f1201ec;
    public static final int common_operate_fail=0x7f1201ed;
    public static final int common_other=0x7f1201ee;
    public static final int common_out_max_date_range=0x7f1201ef;
    public static final int common_parameter_error=0x7f1201f0;
    public static final int common_park=0x7f1201f1;
    public static final int common_password_ruler=0x7f1201f2;
    public static final int common_pattern_mm_ss=0x7f1201f3;
    public static final int common_permission_refuse_audio=0x7f1201f4;
    public static final int common_permission_reject_audio=0x7f1201f5;
    public static final int common_person_video_alarm=0x7f1201f6;
    public static final int common_photo=0x7f1201f7;
    public static final int common_picture_saved_to_album=0x7f1201f8;
    public static final int common_play_back=0x7f1201f9;
    public static final int common_playback_recordtype_ai=0x7f1201fa;
    public static final int common_playback_recordtype_atleastone=0x7f1201fb;
    public static final int common_playback_recordtype_normal=0x7f1201fc;
    public static final int common_playback_recordtype_title=0x7f1201fd;
    /**
     * The playback speed names are in string order, not speed order. 16X (0x01fe) comes first,
     * then 1X, 1_2X, 1_4X, 4X and 8X (0x0203). A picker built by walking these fields in declared
     * order would list 16X before 1X.
     */
    public static final int common_playback_speed_16X=0x7f1201fe;
    public static final int common_playback_speed_1X=0x7f1201ff;
    public static final int common_playback_speed_1_2X=0x7f120200;
    public static final int common_playback_speed_1_4X=0x7f120201;
    public static final int common_playback_speed_4X=0x7f120202;
    public static final int common_playback_speed_8X=0x7f120203;
    /**
     * The title name spelled spped sorts after all the speed names, because e comes before p at
     * the point where the spellings first differ. It also has to be referenced with that exact
     * spelling.
     */
    public static final int common_playback_spped_title=0x7f120204;
    public static final int common_playback_streamtype_title=0x7f120205;
    public static final int common_playback_tips_live=0x7f120206;
    public static final int common_preview=0x7f120207;
    public static final int common_privacy_statement=0x7f120208;
    /**
     * The color suffixes reach two digits, which breaks numeric order. color_0 is 0x0209, color_1
     * is 0x020a, color_10 to color_13 are 0x020b to 0x020e, and color_2 is 0x020f. Adding 2 to the
     * color_0 value gives 0x020b, which is color_10, so an index from 0 to 13 must be mapped to
     * its field explicitly.
     */
    public static final int common_property_color_0=0x7f120209;
    public static final int common_property_color_1=0x7f12020a;
    public static final int common_property_color_10=0x7f12020b;
    public static final int common_property_color_11=0x7f12020c;
    public static final int common_property_color_12=0x7f12020d;
    public static final int common_property_color_13=0x7f12020e;
    public static final int common_property_color_2=0x7f12020f;
    public static final int common_property_color_3=0x7f120210;
    public static final int common_property_color_4=0x7f120211;
    public static final int common_property_color_5=0x7f120212;
    public static final int common_property_color_6=0x7f120213;
    public static final int common_property_color_7=0x7f120214;
    public static final int common_property_color_8=0x7f120215;
    public static final int common_property_color_9=0x7f120216;
    public static final int common_ptz=0x7f120217;
    public static final int common_ptz_camera_operator=0x7f120218;
    public static final int common_ptz_check_line=0x7f120219;
    public static final int common_ptz_operator=0x7f12021a;
    public static final int common_ptz_pre_point=0x7f12021b;
    public static final int common_re_upgrade=0x7f12021c;
    public static final int common_recent_watch=0x7f12021d;
    public static final int common_record=0x7f12021e;
    public static final int common_remark=0x7f12021f;
    public static final int common_remark_hint=0x7f120220;
    /**
     * The resolution names are alphabetical: 1080p, 720p, cif, d1, hd, low_clearance,
     * lowest_clearance, none_clearance, sd, ultra_clear, very_clear, wd1. Their IDs from 0x0221 to
     * 0x022c therefore carry no ranking by picture quality.
     */
    public static final int common_res_1080p=0x7f120221;
    public static final int common_res_720p=0x7f120222;
    public static final int common_res_cif=0x7f120223;
    public static final int common_res_d1=0x7f120224;
    public static final int common_res_hd=0x7f120225;
    public static final int common_res_low_clearance=0x7f120226;
    public static final int common_res_lowest_clearance=0x7f120227;
    public static final int common_res_none_clearance=0x7f120228;
    public static final int common_res_sd=0x7f120229;
    public static final int common_res_ultra_clear=0x7f12022a;
    public static final int common_res_very_clear=0x7f12022b;
    public static final int common_res_wd1=0x7f12022c;
    public static final int common_reset=0x7f12022d;
    public static final int common_resolution=0x7f12022e;
    public static final int common_restaurant=0x7f12022f;
    public static final int common_retrieve=0x7f120230;
    public static final int common_retrieve_password=0x7f120231;
    public static final int common_rollback_default=0x7f120232;
    public static final int common_save_failed=0x7f120233;
    public static final int common_save_success=0x7f120234;
    /**
     * The digit 9 in this name is part of its spelling. The constant is only the entry 0x0235 and
     * holds no limit value that code could read.
     */
    public static final int common_save_up_to_9=0x7f120235;
    public static final int common_scan=0x7f120236;
    public static final int common_scan_unrecognized=0x7f120237;
    public static final int common_scene=0x7f120238;
    public static final int common_scene_hint=0x7f120239;
    public static final int common_screen_car=0x7f12023a;
    public static final int common_screen_car_license=0x7f12023b;
    public static final int common_screen_face=0x7f12023c;
    public static final int common_select_from_album=0x7f12023d;
    public static final int common_select_ipc=0x7f12023e;
    public static final int common_select_one_file_please=0x7f12023f;
    public static final int common_send_email=0x7f120240;
    public static final int common_send_verification_code_fail=0x7f120241;
    public static final int common_send_verification_code_success=0x7f120242;
    public static final int common_send_verify_code=0x7f120243;
    public static final int common_service_agreement=0x7f120244;
    public static final int common_setting=0x7f120245;
    public static final int common_share=0x7f120246;
    public static final int common_shutdown_cloudup=0x7f120247;
    public static final int common_sign_out=0x7f120248;
    public static final int common_signin_button_text=0x7f120249;
    public static final int common_signin_button_text_long=0x7f12024a;
    public static final int common_site=0x7f12024b;
    public static final int common_site_city_no_null=0x7f12024c;
    public static final int common_site_device=0x7f12024d;
    public static final int common_site_info=0x7f12024e;
    public static final int common_site_manage=0x7f12024f;
    public static final int common_site_name_hint=0x7f120250;
    public static final int common_site_name_no_null=0x7f120251;
    public static final int common_site_type_choice=0x7f120252;
    public static final int common_site_type_no_null=0x7f120253;
    /**
     * The skirt family takes 0x0254 to 0x0256, and trousers_type takes 0x026c to 0x026e. Both are
     * three-entry indexed runs, kept apart by the unrelated names between them.
     */
    public static final int common_skirt_0=0x7f120254;
    public static final int common_skirt_1=0x7f120255;
    public static final int common_skirt_2=0x7f120256;
    public static final int common_split_screen=0x7f120257;
    public static final int common_start_experience=0x7f120258;
    public static final int common_start_time=0x7f120259;
    public static final int common_status_offline=0x7f12025a;
    public static final int common_status_offline_tips=0x7f12025b;
    public static final int common_stop_record=0x7f12025c;
    public static final int common_store=0x7f12025d;
    public static final int common_substream=0x7f12025e;
    public static final int common_sure=0x7f12025f;
    public static final int common_sure_delete=0x7f120260;
    public static final int common_sure_modify_domian_tips=0x7f120261;
    public static final int common_switch_channel=0x7f120262;
    public static final int common_tab_camera=0x7f120263;
    public static final int common_tab_message=0x7f120264;
    public static final int common_tab_mine=0x7f120265;
    public static final int common_tab_search=0x7f120266;
    public static final int common_talk=0x7f120267;
    public static final int common_talk_normal=0x7f120268;
    public static final int common_talking=0x7f120269;
    public static final int common_time=0x7f12026a;
    public static final int common_today=0x7f12026b;
    public static final int common_trousers_type_0=0x7f12026c;
    public static final int common_trousers_type_1=0x7f12026d;
    public static final int common_trousers_type_2=0x7f12026e;
    public static final int common_type=0x7f12026f;
    public static final int common_unauthorized_tips=0x7f120270;
    public static final int common_update_content=0x7f120271;
    public static final int common_update_now=0x7f120272;
    public static final int common_upgrade_fail=0x7f120273;
    public static final int common_upgrade_success=0x7f120274;
    public static final int common_upgrading=0x7f120275;
    public static final int common_upload_success=0x7f120276;
    public static final int common_user_account_is_locked=0x7f120277;
    public static final int common_user_account_will_be_locked=0x7f120278;
    public static final int common_user_experience=0x7f120279;
    public static final int common_username=0x7f12027a;
    /**
     * The 129 vehicle brand names, suffixes 0 to 128, fill 0x027b to 0x02fb with no holes, but in
     * string order. brand_1 is 0x027c, then brand_10 at 0x027d and brand_100 at 0x027e, while
     * brand_2 is far off at 0x02a4. Base plus 2 gives 0x027d, which is brand_10, so a brand number
     * can't become an ID by adding it to brand_0.
     */
    public static final int common_vehicle_brand_0=0x7f12027b;
    public static final int common_vehicle_brand_1=0x7f12027c;
    public static final int common_vehicle_brand_10=0x7f12027d;
    public static final int common_vehicle_brand_100=0x7f12027e;
    public static final int common_vehicle_brand_101=0x7f12027f;
    public static final int common_vehicle_brand_102=0x7f120280;
    public static final int common_vehicle_brand_103=0x7f120281;
    public static final int common_vehicle_brand_104=0x7f120282;
    public static final int common_vehicle_brand_105=0x7f120283;
    public static final int common_vehicle_brand_106=0x7f120284;
    public static final int common_vehicle_brand_107=0x7f120285;
    public static final int common_vehicle_brand_108=0x7f120286;
    public static final int common_vehicle_brand_109=0x7f120287;
    public static final int common_vehicle_brand_11=0x7f120288;
    public static final int common_vehicle_brand_110=0x7f120289;
    public static final int common_vehicle_brand_111=0x7f12028a;
    public static final int common_vehicle_brand_112=0x7f12028b;
    public static final int common_vehicle_brand_113=0x7f12028c;
    public static final int common_vehicle_brand_114=0x7f12028d;
    public static final int common_vehicle_brand_115=0x7f12028e;
    public static final int common_vehicle_brand_116=0x7f12028f;
    public static final int common_vehicle_brand_117=0x7f120290;
    public static final int common_vehicle_brand_118=0x7f120291;
    public static final int common_vehicle_brand_119=0x7f120292;
    public static final int common_vehicle_brand_12=0x7f120293;
    public static final int common_vehicle_brand_120=0x7f120294;
    public static final int common_vehicle_brand_121=0x7f120295;
    public static final int common_vehicle_brand_122=0x7f120296;
    public static final int common_vehicle_brand_123=0x7f120297;
    public static final int common_vehicle_brand_124=0x7f120298;
    public static final int common_vehicle_brand_125=0x7f120299;
    public static final int common_vehicle_brand_126=0x7f12029a;
    public static final int common_vehicle_brand_127=0x7f12029b;
    public static final int common_vehicle_brand_128=0x7f12029c;
    public static final int common_vehicle_brand_13=0x7f12029d;
    public static final int common_vehicle_brand_14=0x7f12029e;
    public static final int common_vehicle_brand_15=0x7f12029f;
    public static final int common_vehicle_brand_16=0x7f1202a0;
    public static final int common_vehicle_brand_17=0x7f1202a1;
    public static final int common_vehicle_brand_18=0x7f1202a2;
    public static final int common_vehicle_brand_19=0x7f1202a3;
    /**
     * brand_2 lands after brand_19 at 0x02a3. Every single-digit brand after brand_1 follows the
     * whole block of longer names that share its first digit.
     */
    public static final int common_vehicle_brand_2=0x7f1202a4;
    public static final int common_vehicle_brand_20=0x7f1202a5;
    public static final int common_vehicle_brand_21=0x7f1202a6;
    public static final int common_vehicle_brand_22=0x7f1202a7;
    public static final int common_vehicle_brand_23=0x7f1202a8;
    public static final int common_vehicle_brand_24=0x7f1202a9;
    public static final int common_vehicle_brand_25=0x7f1202aa;
    public static final int common_vehicle_brand_26=0x7f1202ab;
    public static final int common_vehicle_brand_27=0x7f1202ac;
    public static final int common_vehicle_brand_28=0x7f1202ad;
    public static final int common_vehicle_brand_29=0x7f1202ae;
    public static final int common_vehicle_brand_3=0x7f1202af;
    public static final int common_vehicle_brand_30=0x7f1202b0;
    public static final int common_vehicle_brand_31=0x7f1202b1;
    public static final int common_vehicle_brand_32=0x7f1202b2;
    public static final int common_vehicle_brand_33=0x7f1202b3;
    public static final int common_vehicle_brand_34=0x7f1202b4;
    public static final int common_vehicle_brand_35=0x7f1202b5;
    public static final int common_vehicle_brand_36=0x7f1202b6;
    public static final int common_vehicle_brand_37=0x7f1202b7;
    public static final int common_vehicle_brand_38=0x7f1202b8;
    public static final int common_vehicle_brand_39=0x7f1202b9;
    public static final int common_vehicle_brand_4=0x7f1202ba;
    public static final int common_vehicle_brand_40=0x7f1202bb;
    public static final int common_vehicle_brand_41=0x7f1202bc;
    public static final int common_vehicle_brand_42=0x7f1202bd;
    public static final int common_vehicle_brand_43=0x7f1202be;
    public static final int common_vehicle_brand_44=0x7f1202bf;
    public static final int common_vehicle_brand_45=0x7f1202c0;
    public static final int common_vehicle_brand_46=0x7f1202c1;
    public static final int common_vehicle_brand_47=0x7f1202c2;
    public static final int common_vehicle_brand_48=0x7f1202c3;
    public static final int common_vehicle_brand_49=0x7f1202c4;
    public static final int common_vehicle_brand_5=0x7f1202c5;
    public static final int common_vehicle_brand_50=0x7f1202c6;
    public static final int common_vehicle_brand_51=0x7f1202c7;
    public static final int common_vehicle_brand_52=0x7f1202c8;
    public static final int common_vehicle_brand_53=0x7f1202c9;
    public static final int common_vehicle_brand_54=0x7f1202ca;
    public static final int common_vehicle_brand_55=0x7f1202cb;
    public static final int common_vehicle_brand_56=0x7f1202cc;
    public static final int common_vehicle_brand_57=0x7f1202cd;
    public static final int common_vehicle_brand_58=0x7f1202ce;
    public static final int common_vehicle_brand_59=0x7f1202cf;
    public static final int common_vehicle_brand_6=0x7f1202d0;
    public static final int common_vehicle_brand_60=0x7f1202d1;
    public static final int common_vehicle_brand_61=0x7f1202d2;
    public static final int common_vehicle_brand_62=0x7f1202d3;
    public static final int common_vehicle_brand_63=0x7f1202d4;
    public static final int common_vehicle_brand_64=0x7f1202d5;
    public static final int common_vehicle_brand_65=0x7f1202d6;
    public static final int common_vehicle_brand_66=0x7f1202d7;
    public static final int common_vehicle_brand_67=0x7f1202d8;
    public static final int common_vehicle_brand_68=0x7f1202d9;
    public static final int common_vehicle_brand_69=0x7f1202da;
    public static final int common_vehicle_brand_7=0x7f1202db;
    public static final int common_vehicle_brand_70=0x7f1202dc;
    public static final int common_vehicle_brand_71=0x7f1202dd;
    public static final int common_vehicle_brand_72=0x7f1202de;
    public static final int common_vehicle_brand_73=0x7f1202df;
    public static final int common_vehicle_brand_74=0x7f1202e0;
    public static final int common_vehicle_brand_75=0x7f1202e1;
    public static final int common_vehicle_brand_76=0x7f1202e2;
    public static final int common_vehicle_brand_77=0x7f1202e3;
    public static final int common_vehicle_brand_78=0x7f1202e4;
    public static final int common_vehicle_brand_79=0x7f1202e5;
    public static final int common_vehicle_brand_8=0x7f1202e6;
    public static final int common_vehicle_brand_80=0x7f1202e7;
    public static final int common_vehicle_brand_81=0x7f1202e8;
    public static final int common_vehicle_brand_82=0x7f1202e9;
    public static final int common_vehicle_brand_83=0x7f1202ea;
    public static final int common_vehicle_brand_84=0x7f1202eb;
    public static final int common_vehicle_brand_85=0x7f1202ec;
    public static final int common_vehicle_brand_86=0x7f1202ed;
    public static final int common_vehicle_brand_87=0x7f1202ee;
    public static final int common_vehicle_brand_88=0x7f1202ef;
    public static final int common_vehicle_brand_89=0x7f1202f0;
    public static final int common_vehicle_brand_9=0x7f1202f1;
    public static final int common_vehicle_brand_90=0x7f1202f2;
    public static final int common_vehicle_brand_91=0x7f1202f3;
    public static final int common_vehicle_brand_92=0x7f1202f4;
    public static final int common_vehicle_brand_93=0x7f1202f5;
    public static final int common_vehicle_brand_94=0x7f1202f6;
    public static final int common_vehicle_brand_95=0x7f1202f7;
    public static final int common_vehicle_brand_96=0x7f1202f8;
    public static final int common_vehicle_brand_97=0x7f1202f9;
    public static final int common_vehicle_brand_98=0x7f1202fa;
    public static final int common_vehicle_brand_99=0x7f1202fb;
    /**
     * The thirteen vehicle types, suffixes 0 to 12, take 0x02fc to 0x0308 with the same two-digit
     * ordering. type_10 is 0x02fe, type_11 is 0x02ff, type_12 is 0x0300, and type_2 only comes at
     * 0x0301.
     */
    public static final int common_vehicle_type_0=0x7f1202fc;
    public static final int common_vehicle_type_1=0x7f1202fd;
    public static final int common_vehicle_type_10=0x7f1202fe;
    public static final int common_vehicle_type_11=0x7f1202ff;
    public static final int common_vehicle_type_12=0x7f120300;
    public static final int common_vehicle_type_2=0x7f120301;
    public static final int common_vehicle_type_3=0x7f120302;
    public static final int common_vehicle_type_4=0x7f120303;
    public static final int common_vehicle_type_5=0x7f120304;
    public static final int common_vehicle_type_6=0x7f120305;
    public static final int common_vehicle_type_7=0x7f120306;
    public static final int common_vehicle_type_8=0x7f120307;
    public static final int common_vehicle_type_9=0x7f120308;
    public static final int common_vehicle_video_alarm=0x7f120309;
    public static final int common_video_saved_to_album=0x7f12030a;
    public static final int common_villa=0x7f12030b;
    public static final int common_warehouse=0x7f12030c;
    public static final int common_yesterday=0x7f12030d;
    public static final int common_zoom=0x7f12030e;
    /**
     * The first name past the common_ block, at 0x030f. It follows common_zoom because the letter
     * v sorts after o.
     */
    public static final int cv_app_name=0x7f12030f;
    public static final int default_notification_channel_id=0x7f120310;
    /**
     * Entry 0x0311 is skipped here, so this name takes 0x0312 although the previous one is at
     * 0x0310.
     */
    public static final int define_zxingandroidembedded=0x7f120312;
    public static final int download_duration=0x7f120313;
    public static final int download_title=0x7f120314;
    public static final int error_icon_content_description=0x7f120315;
    public static final int exposed_dropdown_menu_content_description=0x7f120317;
    public static final int fab_transformation_scrim_behavior=0x7f120318;
    public static final int fab_transformation_sheet_behavior=0x7f120319;
    public static final int fcm_fallback_notification_channel_label=0x7f12031a;
    /**
     * The frame_ names take 0x031d to 0x0322. Entries 0x031b and 0x031c are skipped just before
     * them.
     */
    public static final int frame_lce_empty_view=0x7f12031d;
    public static final int frame_lce_error_load_error=0x7f12031e;
    public static final int frame_lce_error_net_exception=0x7f12031f;
    public static final int frame_lce_error_retry=0x7f120320;
    public static final int frame_lce_error_text=0x7f120321;
    public static final int frame_network_error=0x7f120322;
    /**
     * The weekday names are scattered by spelling: fri 0x0323, mon 0x036d, sat 0x03e9, sun 0x0401,
     * thu 0x0403, tue 0x0408, wed 0x040b. Their IDs follow alphabetical order, not the order of
     * the week, so a week display has to list the seven fields itself.
     */
    public static final int fri=0x7f120323;
    public static final int hello_blank_fragment=0x7f120329;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f12032a;
    /**
     * Seven hms_ names fill 0x032b to 0x0331 without a gap. Only the shared prefix groups them;
     * the class gives them nothing else in common.
     */
    public static final int hms_apk_not_installed_hints=0x7f12032b;
    public static final int hms_bindfaildlg_message=0x7f12032c;
    public static final int hms_bindfaildlg_title=0x7f12032d;
    public static final int hms_confirm=0x7f12032e;
    public static final int hms_is_spoof=0x7f12032f;
    public static final int hms_push_channel=0x7f120330;
    public static final int hms_spoof_hints=0x7f120331;
    public static final int icon_content_description=0x7f120332;
    public static final int item_view_role_description=0x7f120334;
    public static final int language=0x7f120335;
    /**
     * Nine library_zxingandroidembedded_ names take 0x0336 to 0x033e. authorWebsite follows author
     * because a name that is a prefix sorts first.
     */
    public static final int library_zxingandroidembedded_author=0x7f120336;
    public static final int library_zxingandroidembedded_authorWebsite=0x7f120337;
    public static final int library_zxingandroidembedded_isOpenSource=0x7f120338;
    public static final int library_zxingandroidembedded_libraryDescription=0x7f120339;
    public static final int library_zxingandroidembedded_libraryName=0x7f12033a;
    public static final int library_zxingandroidembedded_libraryVersion=0x7f12033b;
    public static final int library_zxingandroidembedded_libraryWebsite=0x7f12033c;
    public static final int library_zxingandroidembedded_licenseId=0x7f12033d;
    public static final int library_zxingandroidembedded_repositoryLink=0x7f12033e;
    /**
     * A jump of eight entries, from 0x033e to 0x0347, comes before this material_ run, which ends
     * at 0x0359 with material_timepicker_text_input_mode_description.
     */
    public static final int material_clock_display_divider=0x7f120347;
    public static final int material_clock_toggle_content_description=0x7f120348;
    public static final int material_hour_selection=0x7f120349;
    public static final int material_hour_suffix=0x7f12034a;
    public static final int material_minute_selection=0x7f12034b;
    public static final int material_minute_suffix=0x7f12034c;
    public static final int material_motion_easing_accelerated=0x7f12034d;
    public static final int material_motion_easing_decelerated=0x7f12034e;
    public static final int material_motion_easing_emphasized=0x7f12034f;
    public static final int material_motion_easing_linear=0x7f120350;
    public static final int material_motion_easing_standard=0x7f120351;
    public static final int material_slider_range_end=0x7f120352;
    public static final int material_slider_range_start=0x7f120353;
    public static final int material_timepicker_am=0x7f120354;
    public static final int material_timepicker_clock_mode_description=0x7f120355;
    public static final int material_timepicker_hour=0x7f120356;
    public static final int material_timepicker_minute=0x7f120357;
    public static final int material_timepicker_pm=0x7f120358;
    public static final int material_timepicker_select_time=0x7f120359;
    public static final int material_timepicker_text_input_mode_description=0x7f12035a;
    /**
     * mon at 0x036d comes after a further gap of 19 entries past the last material_ value at
     * 0x0359. It sits between the material_ and mtrl_ runs only because of its spelling.
     */
    public static final int mon=0x7f12036d;
    /**
     * Thirty-five mtrl_ names fill 0x036e to 0x0390 with no holes. The badge and chip names come
     * first, then the picker names in alphabetical order.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f12036e;
    public static final int mtrl_chip_close_icon_content_description=0x7f12036f;
    public static final int mtrl_exceed_max_badge_number_content_description=0x7f120370;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f120371;
    public static final int mtrl_picker_a11y_next_month=0x7f120372;
    public static final int mtrl_picker_a11y_prev_month=0x7f120373;
    public static final int mtrl_picker_announce_current_selection=0x7f120374;
    public static final int mtrl_picker_cancel=0x7f120375;
    public static final int mtrl_picker_confirm=0x7f120376;
    public static final int mtrl_picker_date_header_selected=0x7f120377;
    public static final int mtrl_picker_date_header_title=0x7f120378;
    public static final int mtrl_picker_date_header_unselected=0x7f120379;
    public static final int mtrl_picker_day_of_week_column_header=0x7f12037a;
    public static final int mtrl_picker_invalid_format=0x7f12037b;
    public static final int mtrl_picker_invalid_format_example=0x7f12037c;
    public static final int mtrl_picker_invalid_format_use=0x7f12037d;
    public static final int mtrl_picker_invalid_range=0x7f12037e;
    public static final int mtrl_picker_navigate_to_year_description=0x7f12037f;
    public static final int mtrl_picker_out_of_range=0x7f120380;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f120381;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f120382;
    public static final int mtrl_picker_range_header_selected=0x7f120383;
    public static final int mtrl_picker_range_header_title=0x7f120384;
    public static final int mtrl_picker_range_header_unselected=0x7f120385;
    public static final int mtrl_picker_save=0x7f120386;
    public static final int mtrl_picker_text_input_date_hint=0x7f120387;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f120388;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f120389;
    public static final int mtrl_picker_text_input_day_abbr=0x7f12038a;
    public static final int mtrl_picker_text_input_month_abbr=0x7f12038b;
    public static final int mtrl_picker_text_input_year_abbr=0x7f12038c;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f12038d;
    public static final int mtrl_picker_toggle_to_day_selection=0x7f12038e;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f12038f;
    public static final int mtrl_picker_toggle_to_year_selection=0x7f120390;
    public static final int nav_app_bar_navigate_up_description=0x7f120391;
    public static final int nav_app_bar_open_drawer_description=0x7f120392;
    public static final int password_toggle_content_description=0x7f120393;
    /**
     * The four path_password_ names take 0x0394 to 0x0397. Entry 0x0398 is skipped before the
     * playerctrl_ run.
     */
    public static final int path_password_eye=0x7f120394;
    public static final int path_password_eye_mask_strike_through=0x7f120395;
    public static final int path_password_eye_mask_visible=0x7f120396;
    public static final int path_password_strike_through=0x7f120397;
    /**
     * This playerctrl_ name has a capital T, so it sorts ahead of all the lowercase playerctrl_
     * names and takes the first entry of the run, 0x0399. The run ends at 0x03ac with
     * playerctrl_task_no.
     */
    public static final int playerctrl_Talk_Failed=0x7f120399;
    public static final int playerctrl_change_resolution_error=0x7f12039a;
    public static final int playerctrl_connect_error=0x7f12039b;
    public static final int playerctrl_ctrl_error=0x7f12039c;
    public static final int playerctrl_device_busy=0x7f12039d;
    public static final int playerctrl_disconnect=0x7f12039e;
    public static final int playerctrl_loading=0x7f12039f;
    public static final int playerctrl_net_error=0x7f1203a0;
    public static final int playerctrl_noauth=0x7f1203a1;
    public static final int playerctrl_nochannel=0x7f1203a2;
    public static final int playerctrl_nodata=0x7f1203a3;
    public static final int playerctrl_nodata_playback=0x7f1203a4;
    public static final int playerctrl_nodata_playback_end=0x7f1203a5;
    public static final int playerctrl_not_support=0x7f1203a6;
    public static final int playerctrl_offline=0x7f1203a7;
    /**
     * oepn is spelled as it stands, and the field has to be referenced that way. The letter p
     * after o makes it sort just after playerctrl_offline.
     */
    public static final int playerctrl_please_oepn_autoadapter=0x7f1203a8;
    public static final int playerctrl_pwd_error=0x7f1203a9;
    public static final int playerctrl_success=0x7f1203aa;
    public static final int playerctrl_task_exist=0x7f1203ab;
    public static final int playerctrl_task_no=0x7f1203ac;
    /**
     * The value jumps from 0x03ac to 0x03d9 here, a gap of 44 entries, so the push_cat_ pair isn't
     * next to the playerctrl_ run in ID terms.
     */
    public static final int push_cat_body=0x7f1203d9;
    public static final int push_cat_head=0x7f1203da;
    /**
     * Twelve record_type_ names fill 0x03dc to 0x03e7 in alphabetical order, from ai_other to
     * tripwire. Entry 0x03db is skipped before them.
     */
    public static final int record_type_ai_other=0x7f1203dc;
    public static final int record_type_face=0x7f1203dd;
    public static final int record_type_intelligent=0x7f1203de;
    public static final int record_type_manual=0x7f1203df;
    public static final int record_type_motion=0x7f1203e0;
    public static final int record_type_perimeter=0x7f1203e1;
    public static final int record_type_pir=0x7f1203e2;
    public static final int record_type_plate=0x7f1203e3;
    public static final int record_type_pos=0x7f1203e4;
    public static final int record_type_schedule=0x7f1203e5;
    public static final int record_type_sensor=0x7f1203e6;
    public static final int record_type_tripwire=0x7f1203e7;
    public static final int sat=0x7f1203e9;
    public static final int search_menu_title=0x7f1203ea;
    /**
     * The seventeen srl_ names take 0x03ef to 0x03ff. The single component name comes first, then
     * the footer names, then the header names, because c sorts before f and f before h.
     */
    public static final int srl_component_falsify=0x7f1203ef;
    public static final int srl_content_empty=0x7f1203f0;
    public static final int srl_footer_failed=0x7f1203f1;
    public static final int srl_footer_finish=0x7f1203f2;
    public static final int srl_footer_loading=0x7f1203f3;
    public static final int srl_footer_nothing=0x7f1203f4;
    public static final int srl_footer_pulling=0x7f1203f5;
    public static final int srl_footer_refreshing=0x7f1203f6;
    public static final int srl_footer_release=0x7f1203f7;
    public static final int srl_header_failed=0x7f1203f8;
    public static final int srl_header_finish=0x7f1203f9;
    public static final int srl_header_loading=0x7f1203fa;
    public static final int srl_header_pulling=0x7f1203fb;
    public static final int srl_header_refreshing=0x7f1203fc;
    public static final int srl_header_release=0x7f1203fd;
    public static final int srl_header_secondary=0x7f1203fe;
    public static final int srl_header_update=0x7f1203ff;
    public static final int status_bar_notification_info_overflow=0x7f120400;
    /**
     * sun at 0x0401, thu at 0x0403, tue at 0x0408 and wed at 0x040b complete the scattered weekday
     * set. The skipped entries between them keep even adjacent names from differing by one.
     */
    public static final int sun=0x7f120401;
    public static final int thu=0x7f120403;
    public static final int tue=0x7f120408;
    public static final int wed=0x7f12040b;
    /**
     * Six xpopup_ names fill 0x040c to 0x0411 straight after wed.
     */
    public static final int xpopup_cancel=0x7f12040c;
    public static final int xpopup_image_not_exist=0x7f12040d;
    public static final int xpopup_ok=0x7f12040e;
    public static final int xpopup_save=0x7f12040f;
    public static final int xpopup_saved_fail=0x7f120410;
    public static final int xpopup_saved_to_gallery=0x7f120411;
    /**
     * The zxing_ names close the class and hold the highest values, 0x0412 to 0x0415. Any name
     * that sorts later would get an entry above 0x0415.
     */
    public static final int zxing_app_name=0x7f120412;
    public static final int zxing_button_ok=0x7f120413;
    public static final int zxing_msg_camera_framework_bug=0x7f120414;
    public static final int zxing_msg_default_status=0x7f120415;

    /**
     * Private, so no instance of the class can be created from outside; all members are static
     * fields reached through the class name.
     */
    private R$string() {}
}
