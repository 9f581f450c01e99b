/*
 * Declares 921 public static final int constants in a final class that cannot be instantiated, so
 * callers read each one as R$string.<name> and never hold an object. Fields appear in ascending
 * name order, where uppercase-initial names come before lowercase ones and digit suffixes are
 * compared character by character rather than numerically. Their values rise with that order, from
 * 2131886080 to 2131887125. Each value is a fixed literal with no computation, lookup, shared
 * state or required call order, and each is a compile-time constant that the Java compiler copies
 * into every class that reads it.
 */
package com.zalvolio.module.account;

/**
 * Final and holding only static members, with a private constructor at the end, so no code outside
 * can create or extend it. Because every field is a constant expression, callers may use these
 * names as switch case labels. Values rise strictly from one field to the next, so no two fields
 * share a value and such a switch cannot hit a duplicate-label error. A changed value reaches only
 * the classes recompiled after the change; already-compiled readers keep the number inlined
 * earlier.
 */
public final class R$string {
  /**
   * AP holds the lowest value in the class, 2131886080. The six all-uppercase names AP, CN, EU,
   * GLB, RU and US come before every lowercase name because uppercase letters precede lowercase
   * ones in char order. AP and CN are consecutive (2131886080, 2131886081), but that does not hold
   * across the whole class.
   */
  public static final int AP=2131886080;

  public static final int CN=2131886081;

  public static final int EU=2131886082;

  /**
   * The values jump here: EU is 2131886082 and GLB is 2131886084, so no field holds 2131886083. RU
   * is 2131886088 and US is 2131886095 further on. Code must not assume neighboring fields differ
   * by one or derive one constant by adding an offset to another.
   */
  public static final int GLB=2131886084;

  public static final int RU=2131886088;

  public static final int US=2131886095;

  /**
   * The 27 abc_ fields take every value from 2131886113 to 2131886139 with none skipped. They
   * follow US (2131886095) after a step of 18, so the unbroken run starts here and ends at
   * abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description=2131886113;

  public static final int abc_action_bar_up_description=2131886114;

  public static final int abc_action_menu_overflow_description=2131886115;

  public static final int abc_action_mode_done=2131886116;

  public static final int abc_activity_chooser_view_see_all=2131886117;

  public static final int abc_activitychooserview_choose_application=2131886118;

  public static final int abc_capital_off=2131886119;

  public static final int abc_capital_on=2131886120;

  public static final int abc_menu_alt_shortcut_label=2131886121;

  public static final int abc_menu_ctrl_shortcut_label=2131886122;

  public static final int abc_menu_delete_shortcut_label=2131886123;

  public static final int abc_menu_enter_shortcut_label=2131886124;

  public static final int abc_menu_function_shortcut_label=2131886125;

  public static final int abc_menu_meta_shortcut_label=2131886126;

  public static final int abc_menu_shift_shortcut_label=2131886127;

  public static final int abc_menu_space_shortcut_label=2131886128;

  public static final int abc_menu_sym_shortcut_label=2131886129;

  public static final int abc_prepend_shortcut_label=2131886130;

  public static final int abc_search_hint=2131886131;

  public static final int abc_searchview_description_clear=2131886132;

  public static final int abc_searchview_description_query=2131886133;

  public static final int abc_searchview_description_search=2131886134;

  public static final int abc_searchview_description_submit=2131886135;

  public static final int abc_searchview_description_voice=2131886136;

  public static final int abc_shareactionprovider_share_with=2131886137;

  public static final int abc_shareactionprovider_share_with_application=2131886138;

  public static final int abc_toolbar_collapse_description=2131886139;

  /**
   * Comes after the abc_ fields because "account" is compared with "abc_" at the second character,
   * and 'c' follows 'b'. Its value 2131886140 continues the abc_ run by exactly one.
   */
  public static final int account_module_name=2131886140;

  public static final int androidx_startup=2131886141;

  public static final int app_name=2131886142;

  public static final int appbar_scrolling_view_behavior=2131886143;

  /**
   * appbar_scrolling_view_behavior is 2131886143 and this field is 2131886146, so 2131886144 and
   * 2131886145 belong to no field here. Any table that walks a numeric range of these values must
   * tolerate such holes.
   */
  public static final int bottom_sheet_behavior=2131886146;

  public static final int bottomsheet_action_expand_halfway=2131886147;

  /**
   * The 13 bugreport_ fields run without a break from 2131886148 to 2131886160, continuing
   * straight on from bottomsheet_action_expand_halfway at 2131886147.
   */
  public static final int bugreport_cancel=2131886148;

  public static final int bugreport_log_analysis=2131886149;

  public static final int bugreport_log_analysis_mode_step=2131886150;

  public static final int bugreport_log_crash_remind_detail=2131886151;

  public static final int bugreport_log_crash_remind_title=2131886152;

  public static final int bugreport_log_detail_remind=2131886153;

  public static final int bugreport_log_report=2131886154;

  public static final int bugreport_log_send_report=2131886155;

  public static final int bugreport_saved_success=2131886156;

  public static final int bugreport_share_pic=2131886157;

  public static final int bugreport_sure=2131886158;

  public static final int bugreport_upload_fail=2131886159;

  public static final int bugreport_upload_success=2131886160;

  public static final int character_counter_content_description=2131886161;

  public static final int character_counter_overflowed_content_description=2131886162;

  public static final int character_counter_pattern=2131886163;

  public static final int chip_text=2131886164;

  public static final int clear_text_end_icon_content_description=2131886165;

  /**
   * Starts the largest unbroken run. The 695 fields from common_about to common_zoom take every
   * value from 2131886168 through 2131886862, since 2131886862 − 2131886168 + 1 = 695. The field
   * before it, clear_text_end_icon_content_description, is 2131886165, so 2131886166 and
   * 2131886167 are unused.
   */
  public static final int common_about=2131886168;

  public static final int common_account_avatar=2131886169;

  public static final int common_account_has_been_activate=2131886170;

  public static final int common_account_management=2131886171;

  public static final int common_add=2131886172;

  public static final int common_add_by_input=2131886173;

  public static final int common_add_device=2131886174;

  public static final int common_add_failed=2131886175;

  public static final int common_add_fav=2131886176;

  public static final int common_add_site=2131886177;

  public static final int common_add_site_info=2131886178;

  public static final int common_add_success=2131886179;

  /**
   * common_age_0 through common_age_5 are 2131886180 to 2131886185, so inside this group
   * common_age_n equals common_age_0 + n. For example, 2131886180 + 3 gives 2131886183, which is
   * common_age_3. The property-color and vehicle groups further down show that this arithmetic
   * breaks once suffixes reach two digits.
   */
  public static final int common_age_0=2131886180;

  public static final int common_age_1=2131886181;

  public static final int common_age_2=2131886182;

  public static final int common_age_3=2131886183;

  public static final int common_age_4=2131886184;

  public static final int common_age_5=2131886185;

  /**
   * The word-suffixed age fields sort after the digit-suffixed ones because digits precede
   * letters. They run alphabetically: elderly 2131886186, infant 2131886187, juvenile 2131886188,
   * midlife 2131886189, unknown 2131886190, youth 2131886191. Their value order therefore does not
   * follow any age order implied by the names, and code must not rely on comparing these values.
   */
  public static final int common_age_elderly=2131886186;

  public static final int common_age_infant=2131886187;

  public static final int common_age_juvenile=2131886188;

  public static final int common_age_midlife=2131886189;

  public static final int common_age_unknown=2131886190;

  public static final int common_age_youth=2131886191;

  public static final int common_agree_and_read=2131886192;

  public static final int common_ai_alarm=2131886193;

  public static final int common_album=2131886194;

  public static final int common_all=2131886195;

  public static final int common_all_read=2131886196;

  public static final int common_all_site=2131886197;

  public static final int common_all_status=2131886198;

  public static final int common_and=2131886199;

  public static final int common_aperture=2131886200;

  public static final int common_ask_device_delete=2131886201;

  public static final int common_ask_sign_out=2131886202;

  public static final int common_ask_site_delete=2131886203;

  public static final int common_avatar=2131886204;

  public static final int common_base_info=2131886205;

  public static final int common_blank=2131886206;

  public static final int common_bottom_add_channel=2131886207;

  public static final int common_bottom_close_all_channel=2131886208;

  public static final int common_bottom_close_channel=2131886209;

  public static final int common_brand=2131886210;

  public static final int common_bugreport=2131886211;

  public static final int common_cancel=2131886212;

  public static final int common_cancel_collect_success=2131886213;

  public static final int common_cancel_fav=2131886214;

  public static final int common_cant_connect_device=2131886215;

  public static final int common_capture=2131886216;

  public static final int common_car_type=2131886217;

  public static final int common_change_password=2131886218;

  public static final int common_checkversion_munual=2131886219;

  public static final int common_checkversion_sucess=2131886220;

  public static final int common_choice_site=2131886221;

  public static final int common_choice_site_hint=2131886222;

  public static final int common_city=2131886223;

  public static final int common_city_hint=2131886224;

  /**
   * The three common_clothes_type_ fields are consecutive, 2131886225 to 2131886227. With
   * single-digit suffixes, common_clothes_type_0 + n reaches suffix n for n from 0 to 2.
   */
  public static final int common_clothes_type_0=2131886225;

  public static final int common_clothes_type_1=2131886226;

  public static final int common_clothes_type_2=2131886227;

  public static final int common_cloud_storage=2131886228;

  public static final int common_cloudup_abnormality=2131886229;

  public static final int common_collect=2131886230;

  public static final int common_collect_cancel=2131886231;

  public static final int common_collect_cancel_check=2131886232;

  public static final int common_collect_cancel_confirm=2131886233;

  public static final int common_collect_cancel_format=2131886234;

  public static final int common_collect_empty=2131886235;

  public static final int common_collect_format=2131886236;

  public static final int common_collect_success=2131886237;

  public static final int common_color=2131886238;

  public static final int common_confirm_close_all=2131886239;

  public static final int common_confirm_password=2131886240;

  public static final int common_construction=2131886241;

  public static final int common_contact_number=2131886242;

  public static final int common_contact_number_hint=2131886243;

  public static final int common_contacts=2131886244;

  public static final int common_contacts_hint=2131886245;

  public static final int common_crop_max_video_length=2131886246;

  public static final int common_current_already_play=2131886247;

  public static final int common_current_build=2131886248;

  public static final int common_current_device_no_play=2131886249;

  public static final int common_current_period_no_data=2131886250;

  public static final int common_custom=2131886251;

  public static final int common_date_and_time=2131886252;

  public static final int common_debug=2131886253;

  public static final int common_delete_device=2131886254;

  public static final int common_delete_site=2131886255;

  public static final int common_delete_success=2131886256;

  public static final int common_detail_address=2131886257;

  public static final int common_detail_address_hint=2131886258;

  public static final int common_detail_age=2131886259;

  public static final int common_detail_alarm_end_time=2131886260;

  public static final int common_detail_alarm_time=2131886261;

  public static final int common_detail_bag=2131886262;

  public static final int common_detail_basic_info=2131886263;

  public static final int common_detail_birthday=2131886264;

  public static final int common_detail_bottoms=2131886265;

  public static final int common_detail_bottoms_color=2131886266;

  public static final int common_detail_car=2131886267;

  public static final int common_detail_car_info=2131886268;

  public static final int common_detail_car_owner=2131886269;

  public static final int common_detail_car_type=2131886270;

  public static final int common_detail_card_number=2131886271;

  public static final int common_detail_card_type=2131886272;

  public static final int common_detail_coat=2131886273;

  public static final int common_detail_coat_color=2131886274;

  public static final int common_detail_device=2131886275;

  public static final int common_detail_face=2131886276;

  public static final int common_detail_field=2131886277;

  public static final int common_detail_glass=2131886278;

  public static final int common_detail_group=2131886279;

  public static final int common_detail_hat=2131886280;

  public static final int common_detail_idcard=2131886281;

  public static final int common_detail_ipc=2131886282;

  /**
   * common_detail_man is 2131886283 and common_detail_woman is 2131886307, with every
   * common_detail_ name starting with n through w in between. Related names can sit far apart when
   * the alphabet separates them.
   */
  public static final int common_detail_man=2131886283;

  public static final int common_detail_mask=2131886284;

  public static final int common_detail_name=2131886285;

  public static final int common_detail_nativeplace=2131886286;

  public static final int common_detail_non_car=2131886287;

  public static final int common_detail_non_car_info=2131886288;

  public static final int common_detail_note=2131886289;

  public static final int common_detail_number=2131886290;

  public static final int common_detail_oriention=2131886291;

  public static final int common_detail_person=2131886292;

  public static final int common_detail_person_info=2131886293;

  public static final int common_detail_phonenumber=2131886294;

  public static final int common_detail_plate=2131886295;

  public static final int common_detail_plate_group=2131886296;

  public static final int common_detail_plate_info=2131886297;

  public static final int common_detail_plate_number=2131886298;

  public static final int common_detail_plate_number_hint=2131886299;

  public static final int common_detail_recover=2131886300;

  public static final int common_detail_sensor=2131886301;

  public static final int common_detail_sex=2131886302;

  public static final int common_detail_site=2131886303;

  public static final int common_detail_skirt=2131886304;

  public static final int common_detail_status=2131886305;

  public static final int common_detail_target=2131886306;

  public static final int common_detail_woman=2131886307;

  public static final int common_device_alarm=2131886308;

  public static final int common_device_bind_fail=2131886309;

  public static final int common_device_bind_overtime=2131886310;

  public static final int common_device_bind_success=2131886311;

  public static final int common_device_busy=2131886312;

  public static final int common_device_cloud_upgrade=2131886313;

  public static final int common_device_external_interruption=2131886314;

  public static final int common_device_management=2131886315;

  public static final int common_device_model=2131886316;

  public static final int common_device_name=2131886317;

  public static final int common_device_name_hint=2131886318;

  public static final int common_device_not_online=2131886319;

  public static final int common_device_safe_code_error=2131886320;

  public static final int common_device_security_code=2131886321;

  public static final int common_device_security_code_hint=2131886322;

  public static final int common_device_serial_number=2131886323;

  public static final int common_device_serial_number_hint=2131886324;

  public static final int common_device_waiting_download=2131886325;

  /**
   * common_direction_0 to common_direction_3 hold 2131886326 to 2131886329 with no gap. As with
   * the other single-digit groups, suffix n maps to common_direction_0 + n only for n from 0 to 3.
   */
  public static final int common_direction_0=2131886326;

  public static final int common_direction_1=2131886327;

  public static final int common_direction_2=2131886328;

  public static final int common_direction_3=2131886329;

  public static final int common_domain=2131886330;

  public static final int common_domain_tips=2131886331;

  public static final int common_doubleclick_exit_app=2131886332;

  public static final int common_down_user_no_site=2131886333;

  public static final int common_download=2131886334;

  public static final int common_download_add_success=2131886335;

  public static final int common_download_list_dis=2131886336;

  public static final int common_download_start=2131886337;

  public static final int common_download_status_failed=2131886338;

  public static final int common_download_status_failed_with_decode=2131886339;

  public static final int common_download_task_limit_tips=2131886340;

  public static final int common_downloading_progress=2131886341;

  public static final int common_eamil_message=2131886342;

  public static final int common_email=2131886343;

  public static final int common_email_notify_tip=2131886344;

  public static final int common_end_time=2131886345;

  public static final int common_end_time_error=2131886346;

  /**
   * The common_errorCode_ fields sort among themselves by their suffix text. For example,
   * account_unregister (2131886347) comes before already_collection (2131886348) because 'c'
   * precedes 'l' at the third letter.
   */
  public static final int common_errorCode_account_unregister=2131886347;

  public static final int common_errorCode_already_collection=2131886348;

  public static final int common_errorCode_cant_operate_current_device=2131886349;

  public static final int common_errorCode_cant_operate_current_site=2131886350;

  public static final int common_errorCode_data_not_exist=2131886351;

  public static final int common_errorCode_device_already_bind=2131886352;

  public static final int common_errorCode_device_bind_to_another_account=2131886353;

  public static final int common_errorCode_dynamic_code_verification_failed=2131886354;

  public static final int common_errorCode_email_cannot_be_modified=2131886355;

  public static final int common_errorCode_email_exist=2131886356;

  public static final int common_errorCode_email_used=2131886357;

  public static final int common_errorCode_enterprise_name_exist=2131886358;

  public static final int common_errorCode_file_too_large=2131886359;

  public static final int common_errorCode_identity_mismatch=2131886360;

  public static final int common_errorCode_image_verification_code_is_error=2131886361;

  public static final int common_errorCode_incorrect_mailbox_format=2131886362;

  public static final int common_errorCode_invite_email_not_exist=2131886363;

  public static final int common_errorCode_license_is_not_purchased=2131886364;

  public static final int common_errorCode_license_service_has_expired=2131886365;

  public static final int common_errorCode_license_service_has_reached_the_upper_limit=2131886366;

  public static final int common_errorCode_license_validity_tob_enterprise_id_cannot_be_empty=2131886367;

  public static final int common_errorCode_max_token_num=2131886368;

  public static final int common_errorCode_no_permission_to_operate=2131886369;

  public static final int common_errorCode_no_response=2131886370;

  public static final int common_errorCode_password_changes=2131886371;

  public static final int common_errorCode_password_error=2131886372;

  public static final int common_errorCode_please_activate_the_user_first=2131886373;

  public static final int common_errorCode_push_config_already_exist=2131886374;

  public static final int common_errorCode_repeated_invitations=2131886375;

  public static final int common_errorCode_same_password=2131886376;

  public static final int common_errorCode_service_error=2131886377;

  public static final int common_errorCode_site_being_bound_device=2131886378;

  public static final int common_errorCode_site_has_device=2131886379;

  public static final int common_errorCode_site_no_exist=2131886380;

  public static final int common_errorCode_site_type_not_exist=2131886381;

  public static final int common_errorCode_sn_not_exist=2131886382;

  public static final int common_errorCode_the_device_is_being_bound=2131886383;

  public static final int common_errorCode_the_site_name_is_already_in_use=2131886384;

  public static final int common_errorCode_token_expires=2131886385;

  public static final int common_errorCode_too_frequent_operation=2131886386;

  public static final int common_errorCode_unsupported_file_type=2131886387;

  public static final int common_errorCode_uploads_reached_limit=2131886388;

  public static final int common_errorCode_user_account_or_password_wrong=2131886389;

  public static final int common_errorCode_user_activated=2131886390;

  public static final int common_errorCode_user_does_not_exist=2131886391;

  public static final int common_errorCode_user_exist=2131886392;

  public static final int common_errorCode_version_not_allow_binding=2131886393;

  /**
   * Written with a lowercase c, unlike the fields above, and placed after every common_errorCode_
   * field. Uppercase 'C' (0x43) sorts before lowercase 'c' (0x63), so
   * common_errorCode_version_not_allow_binding is 2131886393 and this field is 2131886394. A
   * lookup by name is case-sensitive, so common_errorCode_retry_cloud_upgrade does not name this
   * field.
   */
  public static final int common_errorcode_retry_cloud_upgrade=2131886394;

  public static final int common_event_type=2131886395;

  public static final int common_event_type_ai_cdd=2131886396;

  public static final int common_event_type_ai_face_detect=2131886397;

  public static final int common_event_type_ai_face_match_stranger=2131886398;

  public static final int common_event_type_ai_face_match_success=2131886399;

  public static final int common_event_type_ai_fire_point=2131886400;

  public static final int common_event_type_ai_osc=2131886401;

  public static final int common_event_type_ai_pea_perimeter=2131886402;

  public static final int common_event_type_ai_pea_tripwire=2131886403;

  public static final int common_event_type_ai_person=2131886404;

  public static final int common_event_type_ai_plate_match_stranger=2131886405;

  public static final int common_event_type_ai_plate_match_success=2131886406;

  public static final int common_event_type_ai_spl=2131886407;

  public static final int common_event_type_ai_temperature=2131886408;

  public static final int common_event_type_ai_vehicle=2131886409;

  public static final int common_event_type_ai_vehicle_detect=2131886410;

  /**
   * Follows all common_event_type_ai_ names because "ai" and "al" differ at the second letter, and
   * 'i' precedes 'l'. Within the camel-case names, alarmOut (2131886411) precedes
   * alarmServerOffline (2131886412) because 'O' precedes 'S'. After those come avd and combination
   * in plain alphabetical order.
   */
  public static final int common_event_type_alarmOut=2131886411;

  public static final int common_event_type_alarmServerOffline=2131886412;

  public static final int common_event_type_avd=2131886413;

  public static final int common_event_type_combination=2131886414;

  public static final int common_event_type_diskFailure=2131886415;

  public static final int common_event_type_diskFull=2131886416;

  public static final int common_event_type_diskIoError=2131886417;

  /**
   * common_event_type_face_recog_0 to _2 are 2131886418 to 2131886420. The matching plate_recog_0
   * to _2 further down are 2131886428 to 2131886430, so the two groups sit ten apart only because
   * of how many names fall between them alphabetically, not by any rule in the code.
   */
  public static final int common_event_type_face_recog_0=2131886418;

  public static final int common_event_type_face_recog_1=2131886419;

  public static final int common_event_type_face_recog_2=2131886420;

  public static final int common_event_type_frontOffline=2131886421;

  public static final int common_event_type_hddPullOut=2131886422;

  public static final int common_event_type_illeigalAccess=2131886423;

  public static final int common_event_type_ipConflict=2131886424;

  public static final int common_event_type_motion=2131886425;

  public static final int common_event_type_netDisconnect=2131886426;

  public static final int common_event_type_noDisk=2131886427;

  public static final int common_event_type_plate_recog_0=2131886428;

  public static final int common_event_type_plate_recog_1=2131886429;

  public static final int common_event_type_plate_recog_2=2131886430;

  public static final int common_event_type_raidException=2131886431;

  public static final int common_event_type_raidHotError=2131886432;

  public static final int common_event_type_raidSubhealth=2131886433;

  public static final int common_event_type_raidUnavailable=2131886434;

  public static final int common_event_type_sensor=2131886435;

  public static final int common_event_type_signalShelter=2131886436;

  public static final int common_exit_hint=2131886437;

  public static final int common_factory=2131886438;

  public static final int common_feedback=2131886439;

  public static final int common_field=2131886440;

  public static final int common_filter_namenum=2131886441;

  public static final int common_filter_namenum_hint=2131886442;

  public static final int common_focal=2131886443;

  public static final int common_forget_password=2131886444;

  public static final int common_format_channel_online_count=2131886445;

  public static final int common_format_device_sn=2131886446;

  public static final int common_gauze_mask_0=2131886447;

  public static final int common_gauze_mask_1=2131886448;

  public static final int common_gauze_mask_2=2131886449;

  public static final int common_gender_0=2131886450;

  public static final int common_gender_1=2131886451;

  public static final int common_gender_2=2131886452;

  public static final int common_glasses_0=2131886453;

  public static final int common_glasses_1=2131886454;

  public static final int common_glasses_2=2131886455;

  public static final int common_google_play_services_enable_button=2131886456;

  public static final int common_google_play_services_enable_text=2131886457;

  public static final int common_google_play_services_enable_title=2131886458;

  public static final int common_google_play_services_install_button=2131886459;

  public static final int common_google_play_services_install_text=2131886460;

  public static final int common_google_play_services_install_title=2131886461;

  public static final int common_google_play_services_notification_channel_name=2131886462;

  public static final int common_google_play_services_notification_ticker=2131886463;

  public static final int common_google_play_services_unknown_issue=2131886464;

  public static final int common_google_play_services_unsupported_text=2131886465;

  public static final int common_google_play_services_update_button=2131886466;

  public static final int common_google_play_services_update_text=2131886467;

  public static final int common_google_play_services_update_title=2131886468;

  public static final int common_google_play_services_updating_text=2131886469;

  public static final int common_google_play_services_wear_update_text=2131886470;

  public static final int common_has_deleted_tips=2131886471;

  public static final int common_hat_0=2131886472;

  public static final int common_hat_1=2131886473;

  public static final int common_hat_2=2131886474;

  public static final int common_hint_album_permission=2131886475;

  public static final int common_hint_camera_permission=2131886476;

  public static final int common_hint_debug_address=2131886477;

  public static final int common_hint_debug_format_is_incorrect=2131886478;

  public static final int common_hint_debug_nat_format_is_incorrect=2131886479;

  public static final int common_hint_enter_device_name=2131886480;

  public static final int common_hint_file_permission=2131886481;

  public static final int common_hint_input_account=2131886482;

  public static final int common_hint_input_graphic_code=2131886483;

  public static final int common_hint_input_password=2131886484;

  public static final int common_hint_input_verification_code=2131886485;

  public static final int common_hint_new_password=2131886486;

  public static final int common_hint_new_password_again=2131886487;

  public static final int common_hint_new_password_format_is_incorrect=2131886488;

  public static final int common_hint_notification_permission=2131886489;

  public static final int common_hint_old_password=2131886490;

  public static final int common_hint_read_agreement=2131886491;

  public static final int common_hint_set_new_password=2131886492;

  public static final int common_hint_two_new_password_are_different=2131886493;

  public static final int common_hint_username=2131886494;

  public static final int common_hotel=2131886495;

  public static final int common_info_car_alarm=2131886496;

  public static final int common_info_car_no_moto_alarm=2131886497;

  public static final int common_info_detail=2131886498;

  public static final int common_info_face_detect=2131886499;

  public static final int common_info_face_rec_success=2131886500;

  public static final int common_info_other_ai_alarm=2131886501;

  public static final int common_info_person_alarm=2131886502;

  public static final int common_info_plate_detect=2131886503;

  public static final int common_info_plate_rec_success=2131886504;

  public static final int common_info_select=2131886505;

  public static final int common_info_sensor_alarm=2131886506;

  public static final int common_info_setting=2131886507;

  public static final int common_info_strange_person=2131886508;

  public static final int common_info_strange_plate=2131886509;

  public static final int common_inform_all_read=2131886510;

  public static final int common_inform_setting=2131886511;

  public static final int common_init_9000_first=2131886512;

  public static final int common_input_cant_empty=2131886513;

  public static final int common_ipc_choice_title=2131886514;

  public static final int common_ipc_connect_status=2131886515;

  public static final int common_ipc_has_deleted=2131886516;

  public static final int common_ipc_net_disconnect=2131886517;

  public static final int common_ipc_no_permission=2131886518;

  public static final int common_ipc_opened=2131886519;

  public static final int common_ipc_select_count=2131886520;

  public static final int common_ipc_selected=2131886521;

  public static final int common_ipc_selected_limit=2131886522;

  public static final int common_ipc_selected_one=2131886523;

  public static final int common_ipc_upgrade=2131886524;

  public static final int common_ipc_upgrade_hint=2131886525;

  public static final int common_is_lastest_version=2131886526;

  public static final int common_knapsack_0=2131886527;

  public static final int common_knapsack_1=2131886528;

  public static final int common_knapsack_2=2131886529;

  public static final int common_knapsack_3=2131886530;

  /**
   * common_last_30 (2131886531) comes before common_last_build (2131886532) and common_last_seven
   * (2131886533), because a digit sorts before any letter. The numeric suffix and the spelled-out
   * word land wherever character order puts them.
   */
  public static final int common_last_30=2131886531;

  public static final int common_last_build=2131886532;

  public static final int common_last_seven=2131886533;

  public static final int common_light=2131886534;

  public static final int common_login=2131886535;

  public static final int common_login_success=2131886536;

  public static final int common_logout_success=2131886537;

  public static final int common_mainstream=2131886538;

  public static final int common_mark=2131886539;

  public static final int common_message_notify=2131886540;

  public static final int common_message_notify_tip=2131886541;

  public static final int common_modify_site_info=2131886542;

  public static final int common_modify_success=2131886543;

  public static final int common_module_name=2131886544;

  public static final int common_name=2131886545;

  public static final int common_network_error=2131886546;

  public static final int common_new_password=2131886547;

  public static final int common_next_step=2131886548;

  public static final int common_no_camera=2131886549;

  public static final int common_no_data=2131886550;

  public static final int common_no_find_camera=2131886551;

  public static final int common_no_image_or_video=2131886552;

  public static final int common_no_play_camera=2131886553;

  public static final int common_no_preset_data=2131886554;

  public static final int common_no_ptz_check_line=2131886555;

  public static final int common_no_recent_play=2131886556;

  public static final int common_no_search_result=2131886557;

  public static final int common_no_upgradeable_camera=2131886558;

  public static final int common_non_vehicle_type_0=2131886559;

  public static final int common_non_vehicle_type_1=2131886560;

  public static final int common_non_vehicle_type_2=2131886561;

  public static final int common_non_vehicle_type_3=2131886562;

  public static final int common_non_vehicle_type_4=2131886563;

  public static final int common_notify_tips=2131886564;

  public static final int common_nvr_download_success_hint=2131886565;

  public static final int common_nvr_upgrade=2131886566;

  public static final int common_nvr_upgrade_hint=2131886567;

  public static final int common_nvr_upgrading_hint=2131886568;

  public static final int common_offline=2131886569;

  public static final int common_old_password=2131886570;

  public static final int common_online=2131886571;

  public static final int common_open_on_phone=2131886572;

  public static final int common_operate_fail=2131886573;

  public static final int common_other=2131886574;

  public static final int common_out_max_date_range=2131886575;

  public static final int common_parameter_error=2131886576;

  public static final int common_park=2131886577;

  public static final int common_password_ruler=2131886578;

  public static final int common_pattern_mm_ss=2131886579;

  public static final int common_permission_refuse_audio=2131886580;

  public static final int common_permission_reject_audio=2131886581;

  public static final int common_person_video_alarm=2131886582;

  public static final int common_photo=2131886583;

  public static final int common_picture_saved_to_album=2131886584;

  public static final int common_play_back=2131886585;

  public static final int common_playback_recordtype_ai=2131886586;

  public static final int common_playback_recordtype_atleastone=2131886587;

  public static final int common_playback_recordtype_normal=2131886588;

  public static final int common_playback_recordtype_title=2131886589;

  /**
   * The playback speed fields follow character order, not speed. "16X" precedes "1X" because '6'
   * precedes 'X'. "1X" precedes "1_2X" because 'X' (0x58) precedes '_' (0x5F). The resulting order
   * is 16X 2131886590, 1X 2131886591, 1_2X 2131886592, 1_4X 2131886593, 4X 2131886594 and 8X
   * 2131886595. Comparing these values does not compare speeds.
   */
  public static final int common_playback_speed_16X=2131886590;

  public static final int common_playback_speed_1X=2131886591;

  public static final int common_playback_speed_1_2X=2131886592;

  public static final int common_playback_speed_1_4X=2131886593;

  public static final int common_playback_speed_4X=2131886594;

  public static final int common_playback_speed_8X=2131886595;

  /**
   * common_playback_spped_title is the name as declared. Any reference must use this exact
   * spelling to compile.
   */
  public static final int common_playback_spped_title=2131886596;

  public static final int common_playback_streamtype_title=2131886597;

  public static final int common_playback_tips_live=2131886598;

  public static final int common_preview=2131886599;

  public static final int common_privacy_statement=2131886600;

  /**
   * Two-digit suffixes break offset arithmetic here. The order is 0 (2131886601), 1 (2131886602),
   * 10 (2131886603), 11, 12, 13 (2131886606), then 2 (2131886607) through 9 (2131886614). For
   * example, common_property_color_0 + 2 gives 2131886603, which is common_property_color_10, not
   * common_property_color_2. Callers that map an index to a field need an explicit table.
   */
  public static final int common_property_color_0=2131886601;

  public static final int common_property_color_1=2131886602;

  public static final int common_property_color_10=2131886603;

  public static final int common_property_color_11=2131886604;

  public static final int common_property_color_12=2131886605;

  public static final int common_property_color_13=2131886606;

  public static final int common_property_color_2=2131886607;

  public static final int common_property_color_3=2131886608;

  public static final int common_property_color_4=2131886609;

  public static final int common_property_color_5=2131886610;

  public static final int common_property_color_6=2131886611;

  public static final int common_property_color_7=2131886612;

  public static final int common_property_color_8=2131886613;

  public static final int common_property_color_9=2131886614;

  public static final int common_ptz=2131886615;

  public static final int common_ptz_camera_operator=2131886616;

  public static final int common_ptz_check_line=2131886617;

  public static final int common_ptz_operator=2131886618;

  public static final int common_ptz_pre_point=2131886619;

  public static final int common_re_upgrade=2131886620;

  public static final int common_recent_watch=2131886621;

  public static final int common_record=2131886622;

  public static final int common_remark=2131886623;

  public static final int common_remark_hint=2131886624;

  /**
   * common_res_1080p (2131886625) precedes common_res_720p (2131886626) because '1' precedes '7'.
   * The rest of the common_res_ group then runs alphabetically (cif, d1, hd, low_clearance and so
   * on), unrelated to any resolution order the names suggest.
   */
  public static final int common_res_1080p=2131886625;

  public static final int common_res_720p=2131886626;

  public static final int common_res_cif=2131886627;

  public static final int common_res_d1=2131886628;

  public static final int common_res_hd=2131886629;

  public static final int common_res_low_clearance=2131886630;

  public static final int common_res_lowest_clearance=2131886631;

  public static final int common_res_none_clearance=2131886632;

  public static final int common_res_sd=2131886633;

  public static final int common_res_ultra_clear=2131886634;

  public static final int common_res_very_clear=2131886635;

  public static final int common_res_wd1=2131886636;

  public static final int common_reset=2131886637;

  public static final int common_resolution=2131886638;

  public static final int common_restaurant=2131886639;

  public static final int common_retrieve=2131886640;

  public static final int common_retrieve_password=2131886641;

  public static final int common_rollback_default=2131886642;

  public static final int common_save_failed=2131886643;

  public static final int common_save_success=2131886644;

  public static final int common_save_up_to_9=2131886645;

  public static final int common_scan=2131886646;

  public static final int common_scan_unrecognized=2131886647;

  public static final int common_scene=2131886648;

  public static final int common_scene_hint=2131886649;

  public static final int common_screen_car=2131886650;

  public static final int common_screen_car_license=2131886651;

  public static final int common_screen_face=2131886652;

  public static final int common_select_from_album=2131886653;

  public static final int common_select_ipc=2131886654;

  public static final int common_select_one_file_please=2131886655;

  public static final int common_send_email=2131886656;

  public static final int common_send_verification_code_fail=2131886657;

  public static final int common_send_verification_code_success=2131886658;

  public static final int common_send_verify_code=2131886659;

  public static final int common_service_agreement=2131886660;

  public static final int common_setting=2131886661;

  public static final int common_share=2131886662;

  public static final int common_shutdown_cloudup=2131886663;

  public static final int common_sign_out=2131886664;

  public static final int common_signin_button_text=2131886665;

  public static final int common_signin_button_text_long=2131886666;

  public static final int common_site=2131886667;

  public static final int common_site_city_no_null=2131886668;

  public static final int common_site_device=2131886669;

  public static final int common_site_info=2131886670;

  public static final int common_site_manage=2131886671;

  public static final int common_site_name_hint=2131886672;

  public static final int common_site_name_no_null=2131886673;

  public static final int common_site_type_choice=2131886674;

  public static final int common_site_type_no_null=2131886675;

  public static final int common_skirt_0=2131886676;

  public static final int common_skirt_1=2131886677;

  public static final int common_skirt_2=2131886678;

  public static final int common_split_screen=2131886679;

  public static final int common_start_experience=2131886680;

  public static final int common_start_time=2131886681;

  public static final int common_status_offline=2131886682;

  public static final int common_status_offline_tips=2131886683;

  public static final int common_stop_record=2131886684;

  public static final int common_store=2131886685;

  public static final int common_substream=2131886686;

  public static final int common_sure=2131886687;

  public static final int common_sure_delete=2131886688;

  public static final int common_sure_modify_domian_tips=2131886689;

  public static final int common_switch_channel=2131886690;

  public static final int common_tab_camera=2131886691;

  public static final int common_tab_message=2131886692;

  public static final int common_tab_mine=2131886693;

  public static final int common_tab_search=2131886694;

  public static final int common_talk=2131886695;

  public static final int common_talk_normal=2131886696;

  public static final int common_talking=2131886697;

  public static final int common_time=2131886698;

  public static final int common_today=2131886699;

  public static final int common_trousers_type_0=2131886700;

  public static final int common_trousers_type_1=2131886701;

  public static final int common_trousers_type_2=2131886702;

  public static final int common_type=2131886703;

  public static final int common_unauthorized_tips=2131886704;

  public static final int common_update_content=2131886705;

  public static final int common_update_now=2131886706;

  public static final int common_upgrade_fail=2131886707;

  public static final int common_upgrade_success=2131886708;

  public static final int common_upgrading=2131886709;

  public static final int common_upload_success=2131886710;

  public static final int common_user_account_is_locked=2131886711;

  public static final int common_user_account_will_be_locked=2131886712;

  public static final int common_user_experience=2131886713;

  public static final int common_username=2131886714;

  /**
   * The 129 common_vehicle_brand_ fields, suffixes 0 to 128, fill 2131886715 to 2131886843 with no
   * gap, in character order of the suffix. For example, common_vehicle_brand_2 is not 2131886715 +
   * 2 = 2131886717, which is common_vehicle_brand_10. It is 2131886756, because the suffixes 10,
   * 100 to 109, 11, 110 to 119, 12, 120 to 128 and 13 to 19 all sort before "2".
   */
  public static final int common_vehicle_brand_0=2131886715;

  public static final int common_vehicle_brand_1=2131886716;

  public static final int common_vehicle_brand_10=2131886717;

  /**
   * common_vehicle_brand_100 (2131886718) directly follows common_vehicle_brand_10 (2131886717),
   * since "10" is a prefix of "100" and a shorter prefix sorts first. common_vehicle_brand_11
   * comes only after all ten 10x names, at 2131886728.
   */
  public static final int common_vehicle_brand_100=2131886718;

  public static final int common_vehicle_brand_101=2131886719;

  public static final int common_vehicle_brand_102=2131886720;

  public static final int common_vehicle_brand_103=2131886721;

  public static final int common_vehicle_brand_104=2131886722;

  public static final int common_vehicle_brand_105=2131886723;

  public static final int common_vehicle_brand_106=2131886724;

  public static final int common_vehicle_brand_107=2131886725;

  public static final int common_vehicle_brand_108=2131886726;

  public static final int common_vehicle_brand_109=2131886727;

  public static final int common_vehicle_brand_11=2131886728;

  public static final int common_vehicle_brand_110=2131886729;

  public static final int common_vehicle_brand_111=2131886730;

  public static final int common_vehicle_brand_112=2131886731;

  public static final int common_vehicle_brand_113=2131886732;

  public static final int common_vehicle_brand_114=2131886733;

  public static final int common_vehicle_brand_115=2131886734;

  public static final int common_vehicle_brand_116=2131886735;

  public static final int common_vehicle_brand_117=2131886736;

  public static final int common_vehicle_brand_118=2131886737;

  public static final int common_vehicle_brand_119=2131886738;

  public static final int common_vehicle_brand_12=2131886739;

  public static final int common_vehicle_brand_120=2131886740;

  public static final int common_vehicle_brand_121=2131886741;

  public static final int common_vehicle_brand_122=2131886742;

  public static final int common_vehicle_brand_123=2131886743;

  public static final int common_vehicle_brand_124=2131886744;

  public static final int common_vehicle_brand_125=2131886745;

  public static final int common_vehicle_brand_126=2131886746;

  public static final int common_vehicle_brand_127=2131886747;

  public static final int common_vehicle_brand_128=2131886748;

  public static final int common_vehicle_brand_13=2131886749;

  public static final int common_vehicle_brand_14=2131886750;

  public static final int common_vehicle_brand_15=2131886751;

  public static final int common_vehicle_brand_16=2131886752;

  public static final int common_vehicle_brand_17=2131886753;

  public static final int common_vehicle_brand_18=2131886754;

  public static final int common_vehicle_brand_19=2131886755;

  public static final int common_vehicle_brand_2=2131886756;

  public static final int common_vehicle_brand_20=2131886757;

  public static final int common_vehicle_brand_21=2131886758;

  public static final int common_vehicle_brand_22=2131886759;

  public static final int common_vehicle_brand_23=2131886760;

  public static final int common_vehicle_brand_24=2131886761;

  public static final int common_vehicle_brand_25=2131886762;

  public static final int common_vehicle_brand_26=2131886763;

  public static final int common_vehicle_brand_27=2131886764;

  public static final int common_vehicle_brand_28=2131886765;

  public static final int common_vehicle_brand_29=2131886766;

  public static final int common_vehicle_brand_3=2131886767;

  public static final int common_vehicle_brand_30=2131886768;

  public static final int common_vehicle_brand_31=2131886769;

  public static final int common_vehicle_brand_32=2131886770;

  public static final int common_vehicle_brand_33=2131886771;

  public static final int common_vehicle_brand_34=2131886772;

  public static final int common_vehicle_brand_35=2131886773;

  public static final int common_vehicle_brand_36=2131886774;

  public static final int common_vehicle_brand_37=2131886775;

  public static final int common_vehicle_brand_38=2131886776;

  public static final int common_vehicle_brand_39=2131886777;

  public static final int common_vehicle_brand_4=2131886778;

  public static final int common_vehicle_brand_40=2131886779;

  public static final int common_vehicle_brand_41=2131886780;

  public static final int common_vehicle_brand_42=2131886781;

  public static final int common_vehicle_brand_43=2131886782;

  public static final int common_vehicle_brand_44=2131886783;

  public static final int common_vehicle_brand_45=2131886784;

  public static final int common_vehicle_brand_46=2131886785;

  public static final int common_vehicle_brand_47=2131886786;

  public static final int common_vehicle_brand_48=2131886787;

  public static final int common_vehicle_brand_49=2131886788;

  public static final int common_vehicle_brand_5=2131886789;

  public static final int common_vehicle_brand_50=2131886790;

  public static final int common_vehicle_brand_51=2131886791;

  public static final int common_vehicle_brand_52=2131886792;

  public static final int common_vehicle_brand_53=2131886793;

  public static final int common_vehicle_brand_54=2131886794;

  public static final int common_vehicle_brand_55=2131886795;

  public static final int common_vehicle_brand_56=2131886796;

  public static final int common_vehicle_brand_57=2131886797;

  public static final int common_vehicle_brand_58=2131886798;

  public static final int common_vehicle_brand_59=2131886799;

  public static final int common_vehicle_brand_6=2131886800;

  public static final int common_vehicle_brand_60=2131886801;

  public static final int common_vehicle_brand_61=2131886802;

  public static final int common_vehicle_brand_62=2131886803;

  public static final int common_vehicle_brand_63=2131886804;

  public static final int common_vehicle_brand_64=2131886805;

  public static final int common_vehicle_brand_65=2131886806;

  public static final int common_vehicle_brand_66=2131886807;

  public static final int common_vehicle_brand_67=2131886808;

  public static final int common_vehicle_brand_68=2131886809;

  public static final int common_vehicle_brand_69=2131886810;

  public static final int common_vehicle_brand_7=2131886811;

  public static final int common_vehicle_brand_70=2131886812;

  public static final int common_vehicle_brand_71=2131886813;

  public static final int common_vehicle_brand_72=2131886814;

  public static final int common_vehicle_brand_73=2131886815;

  public static final int common_vehicle_brand_74=2131886816;

  public static final int common_vehicle_brand_75=2131886817;

  public static final int common_vehicle_brand_76=2131886818;

  public static final int common_vehicle_brand_77=2131886819;

  public static final int common_vehicle_brand_78=2131886820;

  public static final int common_vehicle_brand_79=2131886821;

  public static final int common_vehicle_brand_8=2131886822;

  public static final int common_vehicle_brand_80=2131886823;

  public static final int common_vehicle_brand_81=2131886824;

  public static final int common_vehicle_brand_82=2131886825;

  public static final int common_vehicle_brand_83=2131886826;

  public static final int common_vehicle_brand_84=2131886827;

  public static final int common_vehicle_brand_85=2131886828;

  public static final int common_vehicle_brand_86=2131886829;

  public static final int common_vehicle_brand_87=2131886830;

  public static final int common_vehicle_brand_88=2131886831;

  public static final int common_vehicle_brand_89=2131886832;

  public static final int common_vehicle_brand_9=2131886833;

  public static final int common_vehicle_brand_90=2131886834;

  public static final int common_vehicle_brand_91=2131886835;

  public static final int common_vehicle_brand_92=2131886836;

  public static final int common_vehicle_brand_93=2131886837;

  public static final int common_vehicle_brand_94=2131886838;

  public static final int common_vehicle_brand_95=2131886839;

  public static final int common_vehicle_brand_96=2131886840;

  public static final int common_vehicle_brand_97=2131886841;

  public static final int common_vehicle_brand_98=2131886842;

  public static final int common_vehicle_brand_99=2131886843;

  /**
   * common_vehicle_type_0 to _12 occupy 2131886844 to 2131886856 in the order 0, 1, 10, 11, 12, 2
   * through 9. common_vehicle_type_2 is therefore 2131886849, five above common_vehicle_type_0,
   * not two.
   */
  public static final int common_vehicle_type_0=2131886844;

  public static final int common_vehicle_type_1=2131886845;

  public static final int common_vehicle_type_10=2131886846;

  public static final int common_vehicle_type_11=2131886847;

  public static final int common_vehicle_type_12=2131886848;

  public static final int common_vehicle_type_2=2131886849;

  public static final int common_vehicle_type_3=2131886850;

  public static final int common_vehicle_type_4=2131886851;

  public static final int common_vehicle_type_5=2131886852;

  public static final int common_vehicle_type_6=2131886853;

  public static final int common_vehicle_type_7=2131886854;

  public static final int common_vehicle_type_8=2131886855;

  public static final int common_vehicle_type_9=2131886856;

  public static final int common_vehicle_video_alarm=2131886857;

  public static final int common_video_saved_to_album=2131886858;

  public static final int common_villa=2131886859;

  public static final int common_warehouse=2131886860;

  public static final int common_yesterday=2131886861;

  /**
   * Last field of the unbroken common_ run at 2131886862. cv_app_name after it is 2131886863, so
   * the run continues by one before the next hole.
   */
  public static final int common_zoom=2131886862;

  public static final int cv_app_name=2131886863;

  public static final int default_notification_channel_id=2131886864;

  /**
   * default_notification_channel_id is 2131886864 and this field is 2131886866, so 2131886865 has
   * no field here.
   */
  public static final int define_zxingandroidembedded=2131886866;

  public static final int download_duration=2131886867;

  public static final int download_title=2131886868;

  public static final int error_icon_content_description=2131886869;

  public static final int exposed_dropdown_menu_content_description=2131886871;

  public static final int fab_transformation_scrim_behavior=2131886872;

  public static final int fab_transformation_sheet_behavior=2131886873;

  public static final int fcm_fallback_notification_channel_label=2131886874;

  /**
   * fcm_fallback_notification_channel_label is 2131886874 and frame_lce_empty_view is 2131886877,
   * which skips 2131886875 and 2131886876. The six frame_ fields then run unbroken to 2131886882.
   */
  public static final int frame_lce_empty_view=2131886877;

  public static final int frame_lce_error_load_error=2131886878;

  public static final int frame_lce_error_net_exception=2131886879;

  public static final int frame_lce_error_retry=2131886880;

  public static final int frame_lce_error_text=2131886881;

  public static final int frame_network_error=2131886882;

  /**
   * The seven short weekday-named fields are ordered alphabetically, not by calendar: fri
   * 2131886883, mon 2131886957, sat 2131887081, sun 2131887105, thu 2131887107, tue 2131887112,
   * wed 2131887115. Code that turns a day index into one of these must list them explicitly,
   * because neither their order nor their spacing follows the week.
   */
  public static final int fri=2131886883;

  /**
   * fri is 2131886883 and this field is 2131886889, so the five values 2131886884 to 2131886888
   * have no field here.
   */
  public static final int hello_blank_fragment=2131886889;

  public static final int hide_bottom_view_on_scroll_behavior=2131886890;

  public static final int hms_apk_not_installed_hints=2131886891;

  public static final int hms_bindfaildlg_message=2131886892;

  public static final int hms_bindfaildlg_title=2131886893;

  public static final int hms_confirm=2131886894;

  public static final int hms_is_spoof=2131886895;

  public static final int hms_push_channel=2131886896;

  public static final int hms_spoof_hints=2131886897;

  public static final int icon_content_description=2131886898;

  public static final int item_view_role_description=2131886900;

  public static final int language=2131886901;

  /**
   * The nine library_zxingandroidembedded_ fields run from 2131886902 to 2131886910 in character
   * order. authorWebsite follows author because the shorter name is a prefix of the longer one.
   */
  public static final int library_zxingandroidembedded_author=2131886902;

  public static final int library_zxingandroidembedded_authorWebsite=2131886903;

  public static final int library_zxingandroidembedded_isOpenSource=2131886904;

  public static final int library_zxingandroidembedded_libraryDescription=2131886905;

  public static final int library_zxingandroidembedded_libraryName=2131886906;

  public static final int library_zxingandroidembedded_libraryVersion=2131886907;

  public static final int library_zxingandroidembedded_libraryWebsite=2131886908;

  public static final int library_zxingandroidembedded_licenseId=2131886909;

  public static final int library_zxingandroidembedded_repositoryLink=2131886910;

  /**
   * library_zxingandroidembedded_repositoryLink is 2131886910 and this field is 2131886919, so
   * 2131886911 to 2131886918 are unused. The 20 material_ fields then fill 2131886919 to
   * 2131886938 without a break.
   */
  public static final int material_clock_display_divider=2131886919;

  public static final int material_clock_toggle_content_description=2131886920;

  public static final int material_hour_selection=2131886921;

  public static final int material_hour_suffix=2131886922;

  public static final int material_minute_selection=2131886923;

  public static final int material_minute_suffix=2131886924;

  public static final int material_motion_easing_accelerated=2131886925;

  public static final int material_motion_easing_decelerated=2131886926;

  public static final int material_motion_easing_emphasized=2131886927;

  public static final int material_motion_easing_linear=2131886928;

  public static final int material_motion_easing_standard=2131886929;

  public static final int material_slider_range_end=2131886930;

  public static final int material_slider_range_start=2131886931;

  public static final int material_timepicker_am=2131886932;

  public static final int material_timepicker_clock_mode_description=2131886933;

  public static final int material_timepicker_hour=2131886934;

  public static final int material_timepicker_minute=2131886935;

  public static final int material_timepicker_pm=2131886936;

  public static final int material_timepicker_select_time=2131886937;

  public static final int material_timepicker_text_input_mode_description=2131886938;

  /**
   * material_timepicker_text_input_mode_description is 2131886938 and mon is 2131886957, so the 18
   * values from 2131886939 to 2131886956 have no field here.
   */
  public static final int mon=2131886957;

  /**
   * The 35 mtrl_ fields fill 2131886958 to 2131886992 with no gap, continuing directly after mon.
   */
  public static final int mtrl_badge_numberless_content_description=2131886958;

  public static final int mtrl_chip_close_icon_content_description=2131886959;

  public static final int mtrl_exceed_max_badge_number_content_description=2131886960;

  public static final int mtrl_exceed_max_badge_number_suffix=2131886961;

  public static final int mtrl_picker_a11y_next_month=2131886962;

  public static final int mtrl_picker_a11y_prev_month=2131886963;

  public static final int mtrl_picker_announce_current_selection=2131886964;

  public static final int mtrl_picker_cancel=2131886965;

  public static final int mtrl_picker_confirm=2131886966;

  public static final int mtrl_picker_date_header_selected=2131886967;

  public static final int mtrl_picker_date_header_title=2131886968;

  public static final int mtrl_picker_date_header_unselected=2131886969;

  public static final int mtrl_picker_day_of_week_column_header=2131886970;

  public static final int mtrl_picker_invalid_format=2131886971;

  public static final int mtrl_picker_invalid_format_example=2131886972;

  public static final int mtrl_picker_invalid_format_use=2131886973;

  public static final int mtrl_picker_invalid_range=2131886974;

  public static final int mtrl_picker_navigate_to_year_description=2131886975;

  public static final int mtrl_picker_out_of_range=2131886976;

  public static final int mtrl_picker_range_header_only_end_selected=2131886977;

  public static final int mtrl_picker_range_header_only_start_selected=2131886978;

  public static final int mtrl_picker_range_header_selected=2131886979;

  public static final int mtrl_picker_range_header_title=2131886980;

  public static final int mtrl_picker_range_header_unselected=2131886981;

  public static final int mtrl_picker_save=2131886982;

  public static final int mtrl_picker_text_input_date_hint=2131886983;

  public static final int mtrl_picker_text_input_date_range_end_hint=2131886984;

  public static final int mtrl_picker_text_input_date_range_start_hint=2131886985;

  public static final int mtrl_picker_text_input_day_abbr=2131886986;

  public static final int mtrl_picker_text_input_month_abbr=2131886987;

  public static final int mtrl_picker_text_input_year_abbr=2131886988;

  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131886989;

  public static final int mtrl_picker_toggle_to_day_selection=2131886990;

  public static final int mtrl_picker_toggle_to_text_input_mode=2131886991;

  public static final int mtrl_picker_toggle_to_year_selection=2131886992;

  public static final int nav_app_bar_navigate_up_description=2131886993;

  public static final int nav_app_bar_open_drawer_description=2131886994;

  public static final int password_toggle_content_description=2131886995;

  /**
   * The four path_password_ fields are 2131886996 to 2131886999. The next field,
   * playerctrl_Talk_Failed, is 2131887001, so 2131887000 has no field.
   */
  public static final int path_password_eye=2131886996;

  public static final int path_password_eye_mask_strike_through=2131886997;

  public static final int path_password_eye_mask_visible=2131886998;

  public static final int path_password_strike_through=2131886999;

  /**
   * Sorts first among the playerctrl_ names because uppercase 'T' precedes every lowercase letter.
   * The 20 playerctrl_ fields take 2131887001 to 2131887020 without a gap.
   */
  public static final int playerctrl_Talk_Failed=2131887001;

  public static final int playerctrl_change_resolution_error=2131887002;

  public static final int playerctrl_connect_error=2131887003;

  public static final int playerctrl_ctrl_error=2131887004;

  public static final int playerctrl_device_busy=2131887005;

  public static final int playerctrl_disconnect=2131887006;

  public static final int playerctrl_loading=2131887007;

  public static final int playerctrl_net_error=2131887008;

  public static final int playerctrl_noauth=2131887009;

  public static final int playerctrl_nochannel=2131887010;

  public static final int playerctrl_nodata=2131887011;

  public static final int playerctrl_nodata_playback=2131887012;

  public static final int playerctrl_nodata_playback_end=2131887013;

  public static final int playerctrl_not_support=2131887014;

  public static final int playerctrl_offline=2131887015;

  /**
   * playerctrl_please_oepn_autoadapter is the name as declared. References must match this
   * spelling exactly.
   */
  public static final int playerctrl_please_oepn_autoadapter=2131887016;

  public static final int playerctrl_pwd_error=2131887017;

  public static final int playerctrl_success=2131887018;

  public static final int playerctrl_task_exist=2131887019;

  public static final int playerctrl_task_no=2131887020;

  /**
   * playerctrl_task_no is 2131887020 and push_cat_body is 2131887065, the widest step in the
   * class: 44 values, from 2131887021 to 2131887064, lie between them with no field.
   */
  public static final int push_cat_body=2131887065;

  public static final int push_cat_head=2131887066;

  /**
   * push_cat_head is 2131887066 and this field is 2131887068, skipping 2131887067. The 12
   * record_type_ fields then run unbroken to 2131887079, in alphabetical order from ai_other to
   * tripwire.
   */
  public static final int record_type_ai_other=2131887068;

  public static final int record_type_face=2131887069;

  public static final int record_type_intelligent=2131887070;

  public static final int record_type_manual=2131887071;

  public static final int record_type_motion=2131887072;

  public static final int record_type_perimeter=2131887073;

  public static final int record_type_pir=2131887074;

  public static final int record_type_plate=2131887075;

  public static final int record_type_pos=2131887076;

  public static final int record_type_schedule=2131887077;

  public static final int record_type_sensor=2131887078;

  public static final int record_type_tripwire=2131887079;

  /**
   * record_type_tripwire is 2131887079 and sat is 2131887081, so 2131887080 is skipped.
   * search_menu_title follows directly at 2131887082.
   */
  public static final int sat=2131887081;

  public static final int search_menu_title=2131887082;

  /**
   * search_menu_title is 2131887082 and this field is 2131887087, skipping four values. The 17
   * srl_ fields then fill 2131887087 to 2131887103, with all srl_footer_ names before srl_header_
   * names because 'f' precedes 'h'.
   */
  public static final int srl_component_falsify=2131887087;

  public static final int srl_content_empty=2131887088;

  public static final int srl_footer_failed=2131887089;

  public static final int srl_footer_finish=2131887090;

  public static final int srl_footer_loading=2131887091;

  public static final int srl_footer_nothing=2131887092;

  public static final int srl_footer_pulling=2131887093;

  public static final int srl_footer_refreshing=2131887094;

  public static final int srl_footer_release=2131887095;

  public static final int srl_header_failed=2131887096;

  public static final int srl_header_finish=2131887097;

  public static final int srl_header_loading=2131887098;

  public static final int srl_header_pulling=2131887099;

  public static final int srl_header_refreshing=2131887100;

  public static final int srl_header_release=2131887101;

  public static final int srl_header_secondary=2131887102;

  public static final int srl_header_update=2131887103;

  public static final int status_bar_notification_info_overflow=2131887104;

  /**
   * sun is 2131887105, then thu is 2131887107, tue 2131887112 and wed 2131887115, so the steps
   * here are two, five and three. These weekday fields are not evenly spaced even among
   * themselves.
   */
  public static final int sun=2131887105;

  public static final int thu=2131887107;

  public static final int tue=2131887112;

  public static final int wed=2131887115;

  /**
   * The six xpopup_ fields run from 2131887116 to 2131887121, directly after wed at 2131887115.
   */
  public static final int xpopup_cancel=2131887116;

  public static final int xpopup_image_not_exist=2131887117;

  public static final int xpopup_ok=2131887118;

  public static final int xpopup_save=2131887119;

  public static final int xpopup_saved_fail=2131887120;

  public static final int xpopup_saved_to_gallery=2131887121;

  public static final int zxing_app_name=2131887122;

  public static final int zxing_button_ok=2131887123;

  public static final int zxing_msg_camera_framework_bug=2131887124;

  /**
   * Holds the highest value, 2131887125. The whole span from AP's 2131886080 covers 2131887125 −
   * 2131886080 + 1 = 1046 values, and 921 fields occupy them, so 125 values in that span belong to
   * no field here. Every value is positive and below Integer.MAX_VALUE (2147483647), so storing or
   * comparing them as int does not overflow.
   */
  public static final int zxing_msg_default_status=2131887125;

  /**
   * Private and empty, so no caller outside this class can create an instance. The class offers
   * nothing through an object anyway, since every member is a static constant.
   */
  private R$string() {
  }
}
