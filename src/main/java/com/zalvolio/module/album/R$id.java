/*
 * Holds a fixed table of named int constants that other code can use by name instead of by raw
 * value. No instance, state or method is involved. Every field is a static final int set from a
 * literal, so it is a compile-time constant: javac copies the value into each class that refers to
 * it, and it can serve as a switch case label. The fields are sorted by name in plain
 * character-code order (uppercase, then underscore, then lowercase). Their values rise strictly in
 * that same order, so no two fields share a value.
 */
package com.zalvolio.module.album;

/**
 * Being final and having only a private constructor, the class can neither be subclassed nor
 * instantiated, so its fields are reached only statically. Changing any value here reaches callers
 * only when they are recompiled, because each caller already holds its own inlined copy.
 */
public final class R$id {
    /**
     * Every value in the table has the high byte 0x7f, which is below 0x80, so the sign bit is
     * clear and every constant is a positive int. Values are not consecutive: after 0x7f090002 the
     * next field holds 0x7f090005, so two values in between belong to no field here.
     */
    public static final int BOTTOM_END=0x7f090001;
    public static final int BOTTOM_START=0x7f090002;
    /**
     * Uppercase-initial names come first because uppercase letters have lower character codes than
     * underscore and lowercase letters. FixedBehind and FixedFront keep name order and take
     * consecutive values 0x7f090005 and 0x7f090006.
     */
    public static final int FixedBehind=0x7f090005;
    public static final int FixedFront=0x7f090006;
    public static final int MatchLayout=0x7f090008;
    public static final int NO_DEBUG=0x7f090009;
    /**
     * Among the S names, SHOW_PROGRESS precedes Scale because 'H' (0x48) sorts before 'c' (0x63).
     */
    public static final int SHOW_ALL=0x7f09000b;
    public static final int SHOW_PATH=0x7f09000c;
    public static final int SHOW_PROGRESS=0x7f09000d;
    /**
     * Java names are case-sensitive, so Scale (0x7f09000f) and the lowercase scale further down
     * (0x7f090348) are separate fields with different values. The same holds for Translate and
     * other pairs that differ only in case.
     */
    public static final int Scale=0x7f09000f;
    public static final int TOP_END=0x7f090010;
    public static final int TOP_START=0x7f090011;
    public static final int Translate=0x7f090012;
    /**
     * A leading underscore sorts after every uppercase letter and before every lowercase one,
     * which is why _ll_temp sits between Translate and accelerate and takes the next value,
     * 0x7f090013.
     */
    public static final int _ll_temp=0x7f090013;
    public static final int accelerate=0x7f090014;
    public static final int accessibility_action_clickable_span=0x7f090015;
    /**
     * These 32 fields hold the consecutive values 0x7f090016 through 0x7f090035 (0x35 - 0x16 + 1 =
     * 32), but they are ordered by name as text, not by the trailing number. As a result, the
     * suffix is not an offset from the base value. For example, _2 is 0x7f090022, while 0x7f090016
     * + 2 = 0x7f090018 is _10. Code that picks one of these fields by index has to map the index
     * to the field by name, not by adding to the _0 value.
     */
    public static final int accessibility_custom_action_0=0x7f090016;
    public static final int accessibility_custom_action_1=0x7f090017;
    public static final int accessibility_custom_action_10=0x7f090018;
    public static final int accessibility_custom_action_11=0x7f090019;
    public static final int accessibility_custom_action_12=0x7f09001a;
    public static final int accessibility_custom_action_13=0x7f09001b;
    public static final int accessibility_custom_action_14=0x7f09001c;
    public static final int accessibility_custom_action_15=0x7f09001d;
    public static final int accessibility_custom_action_16=0x7f09001e;
    public static final int accessibility_custom_action_17=0x7f09001f;
    public static final int accessibility_custom_action_18=0x7f090020;
    public static final int accessibility_custom_action_19=0x7f090021;
    public static final int accessibility_custom_action_2=0x7f090022;
    public static final int accessibility_custom_action_20=0x7f090023;
    public static final int accessibility_custom_action_21=0x7f090024;
    public static final int accessibility_custom_action_22=0x7f090025;
    public static final int accessibility_custom_action_23=0x7f090026;
    public static final int accessibility_custom_action_24=0x7f090027;
    public static final int accessibility_custom_action_25=0x7f090028;
    public static final int accessibility_custom_action_26=0x7f090029;
    public static final int accessibility_custom_action_27=0x7f09002a;
    public static final int accessibility_custom_action_28=0x7f09002b;
    public static final int accessibility_custom_action_29=0x7f09002c;
    public static final int accessibility_custom_action_3=0x7f09002d;
    public static final int accessibility_custom_action_30=0x7f09002e;
    public static final int accessibility_custom_action_31=0x7f09002f;
    public static final int accessibility_custom_action_4=0x7f090030;
    public static final int accessibility_custom_action_5=0x7f090031;
    public static final int accessibility_custom_action_6=0x7f090032;
    public static final int accessibility_custom_action_7=0x7f090033;
    public static final int accessibility_custom_action_8=0x7f090034;
    public static final int accessibility_custom_action_9=0x7f090035;
    /**
     * action0 comes before actionDown because '0' (0x30) sorts before 'D' (0x44). actionUp comes
     * before action_bar because 'U' (0x55) sorts before '_' (0x5f).
     */
    public static final int action0=0x7f090037;
    public static final int actionDown=0x7f090038;
    public static final int actionDownUp=0x7f090039;
    public static final int actionUp=0x7f09003a;
    public static final int action_bar=0x7f09003b;
    public static final int action_bar_activity_content=0x7f09003c;
    public static final int action_bar_container=0x7f09003d;
    public static final int action_bar_root=0x7f09003e;
    public static final int action_bar_spinner=0x7f09003f;
    public static final int action_bar_subtitle=0x7f090040;
    public static final int action_bar_title=0x7f090041;
    public static final int action_container=0x7f090042;
    public static final int action_context_bar=0x7f090043;
    public static final int action_divider=0x7f090044;
    public static final int action_image=0x7f090045;
    public static final int action_menu_divider=0x7f090046;
    public static final int action_menu_presenter=0x7f090047;
    public static final int action_mode_bar=0x7f090048;
    public static final int action_mode_bar_stub=0x7f090049;
    public static final int action_mode_close_button=0x7f09004a;
    public static final int action_text=0x7f09004b;
    public static final int action_to_fragment_album_modify=0x7f09004c;
    /**
     * The value jumps from 0x7f09004c for action_to_fragment_album_modify to 0x7f090053 here,
     * leaving six values unused by this table. actions follows the action_ names because '_' sorts
     * before 's'.
     */
    public static final int actions=0x7f090053;
    public static final int activity_chooser_view_content=0x7f090054;
    public static final int add=0x7f090055;
    public static final int adjust_height=0x7f090058;
    public static final int adjust_width=0x7f090059;
    public static final int album_navigation_album=0x7f09005b;
    public static final int alertTitle=0x7f09005c;
    public static final int aligned=0x7f09005d;
    public static final int allStates=0x7f09005f;
    public static final int animateToEnd=0x7f090061;
    public static final int animateToStart=0x7f090062;
    public static final int antiClockwise=0x7f090063;
    public static final int anticipate=0x7f090064;
    public static final int app_name_tv=0x7f090065;
    public static final int arc=0x7f090067;
    public static final int asConfigured=0x7f090068;
    public static final int async=0x7f090069;
    public static final int attachPopupContainer=0x7f09006a;
    public static final int auto=0x7f09006b;
    public static final int autoComplete=0x7f09006c;
    public static final int autoCompleteToEnd=0x7f09006d;
    public static final int autoCompleteToStart=0x7f09006e;
    public static final int barrier=0x7f09006f;
    public static final int baseline=0x7f090072;
    public static final int bestChoice=0x7f09007c;
    public static final int blocking=0x7f09007d;
    public static final int both_month_week_view=0x7f09007e;
    /**
     * bottom (0x7f09007f) is a separate constant from the uppercase BOTTOM_END and BOTTOM_START
     * near the top of the table. Code comparing against one of them does not match the others.
     */
    public static final int bottom=0x7f09007f;
    public static final int bottomPopupContainer=0x7f090080;
    public static final int bounce=0x7f090082;
    public static final int btn_change_model=0x7f090086;
    public static final int btn_change_statues=0x7f090087;
    public static final int btn_dialog_cancel=0x7f090088;
    public static final int btn_dialog_commit=0x7f090089;
    public static final int btn_get_select_view=0x7f09008a;
    public static final int bubbleContainer=0x7f09008b;
    /**
     * This field and statusbarutil_fake_status_bar_view further down have different values
     * (0x7f09008c versus 0x7f090395) despite the shared suffix, so they cannot be used
     * interchangeably.
     */
    public static final int bugreport_statusbarutil_fake_status_bar_view=0x7f09008c;
    public static final int bugreport_statusbarutil_translucent_view=0x7f09008d;
    public static final int buttonPanel=0x7f09008e;
    public static final int callMeasure=0x7f090092;
    public static final int cancel_action=0x7f090094;
    public static final int cancel_button=0x7f090095;
    public static final int carryVelocity=0x7f090097;
    public static final int center=0x7f090099;
    public static final int centerCrop=0x7f09009a;
    public static final int centerPopupContainer=0x7f09009b;
    public static final int chain=0x7f09009e;
    public static final int chain2=0x7f09009f;
    public static final int check_view=0x7f0900a2;
    public static final int checkbox=0x7f0900a3;
    public static final int checked=0x7f0900a4;
    public static final int chip=0x7f0900a5;
    public static final int chip1=0x7f0900a6;
    public static final int chip2=0x7f0900a7;
    public static final int chip3=0x7f0900a8;
    public static final int chip_group=0x7f0900a9;
    public static final int chronometer=0x7f0900aa;
    public static final int circle=0x7f0900ab;
    public static final int circle_center=0x7f0900ac;
    public static final int cl_analysis_mode=0x7f0900b4;
    public static final int cl_back=0x7f0900b6;
    public static final int cl_bottom=0x7f0900b7;
    public static final int cl_content=0x7f0900ba;
    public static final int cl_dialog_normal_input=0x7f0900bc;
    public static final int cl_item_user_log=0x7f0900c1;
    public static final int cl_play_status=0x7f0900c3;
    public static final int cl_title=0x7f0900c6;
    public static final int cl_title_bar=0x7f0900c7;
    public static final int cl_title_bar_log=0x7f0900c8;
    public static final int classic_foot=0x7f0900ca;
    public static final int classic_head=0x7f0900cb;
    public static final int clear_text=0x7f0900cc;
    public static final int clockwise=0x7f0900cf;
    public static final int closest=0x7f0900d2;
    public static final int common_bottom_title=0x7f0900d6;
    public static final int common_content=0x7f0900d7;
    public static final int common_notif_title=0x7f0900d8;
    public static final int common_refresh_recyclerview=0x7f0900d9;
    public static final int common_refresh_top_frame=0x7f0900da;
    public static final int common_search_cancel=0x7f0900db;
    public static final int common_search_cons=0x7f0900dc;
    public static final int common_search_et=0x7f0900dd;
    public static final int common_search_img=0x7f0900de;
    public static final int common_smart_refresh=0x7f0900df;
    public static final int common_smart_refresh_cons=0x7f0900e0;
    public static final int confirm_button=0x7f0900e1;
    public static final int constraint=0x7f0900e3;
    public static final int container=0x7f0900e4;
    public static final int content=0x7f0900e5;
    public static final int contentPanel=0x7f0900e6;
    public static final int content_tv=0x7f0900e7;
    public static final int contiguous=0x7f0900e8;
    public static final int continuousVelocity=0x7f0900e9;
    public static final int coordinator=0x7f0900ea;
    public static final int core_content_container=0x7f0900eb;
    public static final int core_toolBar_container=0x7f0900ec;
    public static final int cos=0x7f0900ed;
    public static final int counterclockwise=0x7f0900ee;
    public static final int currentState=0x7f0900f2;
    public static final int custom=0x7f0900f3;
    public static final int customPanel=0x7f0900f4;
    public static final int cut=0x7f0900f5;
    public static final int dark=0x7f0900f6;
    public static final int date_picker_actions=0x7f0900f7;
    public static final int decelerate=0x7f0900f9;
    public static final int decelerateAndComplete=0x7f0900fa;
    public static final int decor_content_parent=0x7f0900fb;
    public static final int decoration_view_ratio=0x7f0900fc;
    public static final int default_activity_button=0x7f0900fd;
    public static final int default_mode=0x7f0900fe;
    public static final int deltaRelative=0x7f0900ff;
    public static final int design_bottom_sheet=0x7f090101;
    public static final int design_menu_item_action_area=0x7f090102;
    public static final int design_menu_item_action_area_stub=0x7f090103;
    public static final int design_menu_item_text=0x7f090104;
    public static final int design_navigation_view=0x7f090105;
    public static final int device_view=0x7f090113;
    public static final int dialog_button=0x7f090115;
    public static final int disabled=0x7f09011c;
    public static final int disjoint=0x7f09011d;
    public static final int dragAnticlockwise=0x7f09011f;
    public static final int dragClockwise=0x7f090120;
    public static final int dragDown=0x7f090121;
    public static final int dragEnd=0x7f090122;
    public static final int dragLeft=0x7f090123;
    public static final int dragRight=0x7f090124;
    public static final int dragStart=0x7f090125;
    public static final int dragUp=0x7f090126;
    public static final int drawerContentContainer=0x7f090127;
    public static final int drawerLayout=0x7f090128;
    public static final int dropdown_menu=0x7f090129;
    public static final int easeIn=0x7f09012a;
    public static final int easeInOut=0x7f09012b;
    public static final int easeOut=0x7f09012c;
    public static final int east=0x7f09012d;
    public static final int edit_query=0x7f09012e;
    public static final int edt_model=0x7f090133;
    public static final int edt_status=0x7f09013c;
    public static final int elastic=0x7f09013e;
    public static final int empty_view_nest=0x7f090143;
    public static final int enable_service_text=0x7f090144;
    public static final int end=0x7f090145;
    public static final int endToStart=0x7f090146;
    public static final int end_padder=0x7f090147;
    public static final int et_dialog_input=0x7f09014c;
    public static final int et_input=0x7f09014d;
    public static final int expand=0x7f09014f;
    public static final int expand_activities_button=0x7f090150;
    public static final int expanded_menu=0x7f090151;
    public static final int fade=0x7f090152;
    public static final int ffwd=0x7f090153;
    public static final int fill=0x7f090157;
    public static final int filled=0x7f09015a;
    public static final int first_day_of_month=0x7f09015b;
    public static final int fitCenter=0x7f09015c;
    public static final int fitXY=0x7f09015e;
    public static final int fixed=0x7f09015f;
    public static final int fl_web=0x7f090162;
    public static final int flip=0x7f090163;
    public static final int floating=0x7f090164;
    public static final int forever=0x7f090165;
    public static final int fragment_album=0x7f090166;
    public static final int fragment_container_view_tag=0x7f090168;
    public static final int frameContent=0x7f09016c;
    public static final int frost=0x7f09016d;
    public static final int fullPopupContainer=0x7f09016e;
    public static final int ghost_view=0x7f09016f;
    public static final int ghost_view_holder=0x7f090170;
    public static final int glide_custom_view_target_tag=0x7f090172;
    public static final int gone=0x7f090174;
    public static final int group_divider=0x7f090178;
    public static final int guideline=0x7f09017f;
    public static final int header_title=0x7f090180;
    public static final int heavy=0x7f090181;
    public static final int home=0x7f090183;
    public static final int honorRequest=0x7f090185;
    public static final int horizontal_only=0x7f090186;
    public static final int icon=0x7f09018a;
    public static final int icon_group=0x7f09018b;
    public static final int icon_only=0x7f09018c;
    public static final int ignore=0x7f09018e;
    public static final int ignoreRequest=0x7f09018f;
    public static final int ijkPlayer=0x7f090190;
    public static final int image=0x7f090191;
    public static final int immediateStop=0x7f090198;
    /**
     * include (0x7f090199) and included (0x7f0901ad) are adjacent by name, yet 19 values lie
     * between them that no field here uses.
     */
    public static final int include=0x7f090199;
    public static final int included=0x7f0901ad;
    public static final int info=0x7f0901af;
    public static final int invisible=0x7f0901b5;
    public static final int inward=0x7f0901b6;
    public static final int italic=0x7f0901b7;
    public static final int item1=0x7f0901b8;
    public static final int item2=0x7f0901b9;
    public static final int item3=0x7f0901ba;
    public static final int item4=0x7f0901bb;
    public static final int item_touch_helper_previous_elevation=0x7f0901bc;
    public static final int iv_add=0x7f0901c2;
    public static final int iv_audio=0x7f0901c4;
    public static final int iv_back=0x7f0901c7;
    public static final int iv_common_title_bar_back=0x7f0901cd;
    public static final int iv_common_title_bar_right=0x7f0901ce;
    public static final int iv_common_title_bar_right2=0x7f0901cf;
    public static final int iv_delete=0x7f0901d0;
    public static final int iv_error=0x7f0901d5;
    public static final int iv_image=0x7f0901da;
    public static final int iv_item_choice=0x7f0901db;
    public static final int iv_left_log=0x7f0901df;
    public static final int iv_log_icon=0x7f0901e0;
    public static final int iv_log_qrcode=0x7f0901e1;
    public static final int iv_media=0x7f0901e2;
    public static final int iv_media_video=0x7f0901e3;
    public static final int iv_pause=0x7f0901e5;
    public static final int iv_play=0x7f0901e6;
    public static final int iv_record=0x7f0901e7;
    public static final int iv_right_log=0x7f0901ea;
    public static final int iv_save=0x7f0901eb;
    public static final int iv_select=0x7f0901ed;
    public static final int iv_share=0x7f0901f0;
    public static final int iv_talk=0x7f0901f8;
    public static final int jumpToEnd=0x7f0901fa;
    public static final int jumpToStart=0x7f0901fb;
    public static final int labeled=0x7f0901fc;
    public static final int large_icon=0x7f0901fd;
    public static final int lastTouchTimeTag=0x7f0901fe;
    public static final int last_select_day=0x7f0901ff;
    public static final int last_select_day_ignore_current=0x7f090200;
    public static final int layout=0x7f090201;
    public static final int layout_content=0x7f090202;
    public static final int lce_common_title_bar=0x7f090203;
    public static final int lce_container=0x7f090204;
    public static final int lce_container_view_stub=0x7f090205;
    public static final int lce_empty_view_stub=0x7f090206;
    public static final int lce_error_view_stub=0x7f090207;
    public static final int lce_loading_view_stub=0x7f090208;
    public static final int left=0x7f090209;
    public static final int leftToRight=0x7f09020a;
    public static final int light=0x7f09020d;
    public static final int line=0x7f09020e;
    public static final int line1=0x7f09020f;
    public static final int line3=0x7f090211;
    public static final int linear=0x7f090212;
    public static final int listMode=0x7f090213;
    public static final int list_item=0x7f090214;
    public static final int literal=0x7f090215;
    /**
     * After literal at 0x7f090215 the next value is 0x7f090232, the largest gap in this stretch of
     * the table.
     */
    public static final int ll_common_bar_left=0x7f090232;
    public static final int ll_common_bar_right=0x7f090233;
    public static final int ll_layout=0x7f090236;
    public static final int ll_week=0x7f09023a;
    public static final int loading_tips=0x7f09023b;
    public static final int loadview=0x7f09023c;
    public static final int local_player=0x7f09023d;
    public static final int main_root_container=0x7f09023f;
    public static final int masked=0x7f090240;
    public static final int match_constraint=0x7f090241;
    public static final int match_parent=0x7f090242;
    /**
     * This group of 19 fields takes the unbroken run 0x7f090243 through 0x7f090255, one value per
     * field in name order.
     */
    public static final int material_clock_display=0x7f090243;
    public static final int material_clock_face=0x7f090244;
    public static final int material_clock_hand=0x7f090245;
    public static final int material_clock_period_am_button=0x7f090246;
    public static final int material_clock_period_pm_button=0x7f090247;
    public static final int material_clock_period_toggle=0x7f090248;
    public static final int material_hour_text_input=0x7f090249;
    public static final int material_hour_tv=0x7f09024a;
    public static final int material_label=0x7f09024b;
    public static final int material_minute_text_input=0x7f09024c;
    public static final int material_minute_tv=0x7f09024d;
    public static final int material_textinput_timepicker=0x7f09024e;
    public static final int material_timepicker_cancel_button=0x7f09024f;
    public static final int material_timepicker_container=0x7f090250;
    public static final int material_timepicker_edit_text=0x7f090251;
    public static final int material_timepicker_mode_button=0x7f090252;
    public static final int material_timepicker_ok_button=0x7f090253;
    public static final int material_timepicker_view=0x7f090254;
    public static final int material_value_index=0x7f090255;
    /**
     * The md_ group of 19 fields likewise occupies the unbroken run 0x7f090256 through 0x7f090268,
     * continuing directly from the last material_ value.
     */
    public static final int md_button_layout=0x7f090256;
    public static final int md_button_negative=0x7f090257;
    public static final int md_button_neutral=0x7f090258;
    public static final int md_button_positive=0x7f090259;
    public static final int md_checkbox_prompt=0x7f09025a;
    public static final int md_content_layout=0x7f09025b;
    public static final int md_control=0x7f09025c;
    public static final int md_grid_icon=0x7f09025d;
    public static final int md_grid_title=0x7f09025e;
    public static final int md_icon_title=0x7f09025f;
    public static final int md_recyclerview_content=0x7f090260;
    public static final int md_root=0x7f090261;
    public static final int md_root_bottom_sheet=0x7f090262;
    public static final int md_scrollview_content=0x7f090263;
    public static final int md_scrollview_frame_content=0x7f090264;
    public static final int md_text_message=0x7f090265;
    public static final int md_text_title=0x7f090266;
    public static final int md_title=0x7f090267;
    public static final int md_title_layout=0x7f090268;
    public static final int media_actions=0x7f090269;
    public static final int media_controller=0x7f09026a;
    public static final int mediacontroller_progress=0x7f09026b;
    public static final int message=0x7f09026c;
    public static final int middle=0x7f09026e;
    public static final int mine_user_edit_dialog_root=0x7f09026f;
    public static final int mini=0x7f090270;
    public static final int mode_all=0x7f090271;
    public static final int mode_fix=0x7f090272;
    public static final int mode_only_current=0x7f090273;
    public static final int mon=0x7f090274;
    public static final int month_grid=0x7f090275;
    public static final int month_navigation_bar=0x7f090276;
    public static final int month_navigation_fragment_toggle=0x7f090277;
    public static final int month_navigation_next=0x7f090278;
    public static final int month_navigation_previous=0x7f090279;
    public static final int month_title=0x7f09027a;
    public static final int motion_base=0x7f09027b;
    /**
     * The 23 mtrl_ fields hold the unbroken run 0x7f090288 through 0x7f09029e, following a gap
     * after motion_base at 0x7f09027b.
     */
    public static final int mtrl_anchor_parent=0x7f090288;
    public static final int mtrl_calendar_day_selector_frame=0x7f090289;
    public static final int mtrl_calendar_days_of_week=0x7f09028a;
    public static final int mtrl_calendar_frame=0x7f09028b;
    public static final int mtrl_calendar_main_pane=0x7f09028c;
    public static final int mtrl_calendar_months=0x7f09028d;
    public static final int mtrl_calendar_selection_frame=0x7f09028e;
    public static final int mtrl_calendar_text_input_frame=0x7f09028f;
    public static final int mtrl_calendar_year_selector_frame=0x7f090290;
    public static final int mtrl_card_checked_layer_id=0x7f090291;
    public static final int mtrl_child_content_container=0x7f090292;
    public static final int mtrl_internal_children_alpha_tag=0x7f090293;
    public static final int mtrl_motion_snapshot_view=0x7f090294;
    public static final int mtrl_picker_fullscreen=0x7f090295;
    public static final int mtrl_picker_header=0x7f090296;
    public static final int mtrl_picker_header_selection_text=0x7f090297;
    public static final int mtrl_picker_header_title_and_selection=0x7f090298;
    public static final int mtrl_picker_header_toggle=0x7f090299;
    public static final int mtrl_picker_text_input_date=0x7f09029a;
    public static final int mtrl_picker_text_input_range_end=0x7f09029b;
    public static final int mtrl_picker_text_input_range_start=0x7f09029c;
    public static final int mtrl_picker_title_text=0x7f09029d;
    public static final int mtrl_view_tag_bottom_padding=0x7f09029e;
    public static final int multi_mode=0x7f09029f;
    public static final int multiply=0x7f0902a0;
    public static final int name=0x7f0902a1;
    public static final int nav_controller_view_tag=0x7f0902a2;
    public static final int nav_host_fragment_container=0x7f0902a5;
    public static final int navigation_album_modify=0x7f0902a8;
    public static final int navigation_album_show=0x7f0902a9;
    public static final int navigation_bar_item_icon_view=0x7f0902aa;
    public static final int navigation_bar_item_labels_group=0x7f0902ab;
    public static final int navigation_bar_item_large_label_view=0x7f0902ac;
    public static final int navigation_bar_item_small_label_view=0x7f0902ad;
    public static final int navigation_header_container=0x7f0902af;
    public static final int neverCompleteToEnd=0x7f0902ba;
    public static final int neverCompleteToStart=0x7f0902bb;
    public static final int next=0x7f0902bc;
    public static final int noState=0x7f0902be;
    public static final int no_data_txt_des=0x7f0902bf;
    public static final int nodata_img_des=0x7f0902c1;
    public static final int none=0x7f0902c2;
    public static final int normal=0x7f0902c3;
    public static final int north=0x7f0902c4;
    public static final int notification_background=0x7f0902c5;
    public static final int notification_main_column=0x7f0902c6;
    public static final int notification_main_column_container=0x7f0902c7;
    public static final int off=0x7f0902c9;
    public static final int on=0x7f0902ca;
    public static final int only_month_view=0x7f0902cc;
    public static final int only_week_view=0x7f0902cd;
    public static final int outline=0x7f0902d2;
    public static final int outward=0x7f0902d3;
    public static final int overshoot=0x7f0902d5;
    public static final int packed=0x7f0902d6;
    public static final int pager=0x7f0902d7;
    public static final int parallax=0x7f0902d8;
    public static final int parent=0x7f0902d9;
    public static final int parentPanel=0x7f0902da;
    public static final int parentRelative=0x7f0902db;
    public static final int parent_matrix=0x7f0902dc;
    public static final int password_toggle=0x7f0902de;
    public static final int path=0x7f0902df;
    public static final int pathRelative=0x7f0902e0;
    public static final int pause=0x7f0902e1;
    public static final int percent=0x7f0902e3;
    public static final int photoViewContainer=0x7f0902e5;
    public static final int pin=0x7f0902e6;
    public static final int placeholderView=0x7f0902e7;
    /**
     * playerVideoViewLayout sorts before the player_videoView_ fields because 'V' (0x56) comes
     * before '_' (0x5f). Its value is 0x7f0902ea, and the next field, player_videoView_borderView,
     * jumps to 0x7f090311, leaving 38 values between them unused here.
     */
    public static final int playerVideoViewLayout=0x7f0902ea;
    public static final int player_videoView_borderView=0x7f090311;
    public static final int player_videoView_ctrlView=0x7f090312;
    public static final int player_videoView_rectView=0x7f090313;
    public static final int player_videoView_scaleView=0x7f090314;
    public static final int player_videoView_stateView=0x7f090315;
    public static final int player_videoView_sufaceview=0x7f090316;
    public static final int position=0x7f090317;
    public static final int positionPopupContainer=0x7f090318;
    public static final int postLayout=0x7f090319;
    public static final int prev=0x7f09031b;
    public static final int progress_circular=0x7f09031c;
    public static final int progress_horizontal=0x7f09031d;
    public static final int pv=0x7f090320;
    public static final int radio=0x7f090321;
    public static final int range_mode=0x7f090322;
    public static final int rect=0x7f090324;
    public static final int rectangles=0x7f090325;
    public static final int recyclerView=0x7f090326;
    public static final int reverseSawtooth=0x7f090327;
    public static final int rew=0x7f090328;
    public static final int right=0x7f09032a;
    public static final int rightToLeft=0x7f09032b;
    public static final int right_icon=0x7f09032d;
    public static final int right_side=0x7f09032e;
    public static final int round_rect=0x7f090331;
    public static final int rounded=0x7f090332;
    public static final int row_index_key=0x7f090333;
    public static final int rv_log=0x7f09033b;
    public static final int rv_simple_choice=0x7f09033f;
    public static final int sat=0x7f090341;
    public static final int save_non_transition_alpha=0x7f090342;
    public static final int save_overlay_view=0x7f090343;
    public static final int sawtooth=0x7f090344;
    /**
     * This lowercase scale is distinct from Scale near the top of the table. Its much higher value
     * follows from lowercase names sorting after all uppercase ones.
     */
    public static final int scale=0x7f090348;
    public static final int screen=0x7f090349;
    public static final int scrollIndicatorDown=0x7f090351;
    public static final int scrollIndicatorUp=0x7f090352;
    public static final int scrollView=0x7f090353;
    public static final int scrollable=0x7f090354;
    public static final int search_badge=0x7f090355;
    public static final int search_bar=0x7f090356;
    public static final int search_button=0x7f090357;
    public static final int search_close_btn=0x7f090358;
    public static final int search_edit_frame=0x7f090359;
    public static final int search_go_btn=0x7f09035a;
    public static final int search_mag_icon=0x7f09035b;
    public static final int search_plate=0x7f09035c;
    public static final int search_src_text=0x7f09035d;
    public static final int search_voice_btn=0x7f090361;
    public static final int selectLayout=0x7f090362;
    public static final int select_dialog_listview=0x7f090363;
    public static final int selected=0x7f090364;
    public static final int selection_type=0x7f090365;
    public static final int sharedValueSet=0x7f090366;
    public static final int sharedValueUnset=0x7f090367;
    public static final int shortcut=0x7f090368;
    public static final int shrink=0x7f09036c;
    public static final int sin=0x7f09036d;
    public static final int single_mode=0x7f09036e;
    public static final int skipped=0x7f090371;
    public static final int slide=0x7f090372;
    public static final int small_icon=0x7f090373;
    public static final int snackbar_action=0x7f090374;
    public static final int snackbar_text=0x7f090375;
    public static final int south=0x7f090378;
    public static final int spacer=0x7f09037a;
    public static final int special_effects_controller_view_tag=0x7f09037b;
    public static final int spline=0x7f09037c;
    public static final int split_action_bar=0x7f09037d;
    public static final int spread=0x7f09037e;
    public static final int spread_inside=0x7f09037f;
    public static final int spring=0x7f090380;
    public static final int square=0x7f090381;
    public static final int src_atop=0x7f090382;
    public static final int src_in=0x7f090383;
    public static final int src_over=0x7f090384;
    public static final int srl_classics_arrow=0x7f090385;
    public static final int srl_classics_center=0x7f090386;
    public static final int srl_classics_progress=0x7f090387;
    public static final int srl_classics_title=0x7f090388;
    public static final int srl_classics_update=0x7f090389;
    public static final int srl_tag=0x7f09038a;
    public static final int standard=0x7f09038b;
    public static final int start=0x7f09038c;
    public static final int startHorizontal=0x7f09038d;
    public static final int startToEnd=0x7f09038e;
    public static final int startVertical=0x7f09038f;
    public static final int staticLayout=0x7f090392;
    public static final int staticPostLayout=0x7f090393;
    public static final int status_bar_latest_event_content=0x7f090394;
    /**
     * This field is not the same as bugreport_statusbarutil_fake_status_bar_view above. The two
     * only share a suffix and hold different values.
     */
    public static final int statusbarutil_fake_status_bar_view=0x7f090395;
    public static final int statusbarutil_translucent_view=0x7f090396;
    public static final int stop=0x7f090397;
    public static final int stretch=0x7f090398;
    public static final int submenuarrow=0x7f09039d;
    public static final int submit_area=0x7f09039e;
    public static final int sun=0x7f09039f;
    public static final int sw_analysis_mode=0x7f0903a1;
    public static final int tabMode=0x7f0903a2;
    public static final int table=0x7f0903a4;
    /**
     * The 13 tag_ fields take the unbroken run 0x7f0903a7 through 0x7f0903b3.
     */
    public static final int tag_accessibility_actions=0x7f0903a7;
    public static final int tag_accessibility_clickable_spans=0x7f0903a8;
    public static final int tag_accessibility_heading=0x7f0903a9;
    public static final int tag_accessibility_pane_title=0x7f0903aa;
    public static final int tag_on_apply_window_listener=0x7f0903ab;
    public static final int tag_on_receive_content_listener=0x7f0903ac;
    public static final int tag_on_receive_content_mime_types=0x7f0903ad;
    public static final int tag_screen_reader_focusable=0x7f0903ae;
    public static final int tag_state_description=0x7f0903af;
    public static final int tag_transition_group=0x7f0903b0;
    public static final int tag_unhandled_key_event_manager=0x7f0903b1;
    public static final int tag_unhandled_key_listeners=0x7f0903b2;
    public static final int tag_window_insets_animation_callback=0x7f0903b3;
    /**
     * The four test_ fields take consecutive values 0x7f0903b7 through 0x7f0903ba, with gaps on
     * both sides.
     */
    public static final int test_checkbox_android_button_tint=0x7f0903b7;
    public static final int test_checkbox_app_button_tint=0x7f0903b8;
    public static final int test_radiobutton_android_button_tint=0x7f0903b9;
    public static final int test_radiobutton_app_button_tint=0x7f0903ba;
    public static final int text=0x7f0903bb;
    public static final int text2=0x7f0903bc;
    public static final int textSpacerNoButtons=0x7f0903be;
    public static final int textSpacerNoTitle=0x7f0903bf;
    public static final int text_input_end_icon=0x7f0903c3;
    public static final int text_input_error_icon=0x7f0903c4;
    public static final int text_input_start_icon=0x7f0903c5;
    public static final int textinput_counter=0x7f0903c6;
    public static final int textinput_error=0x7f0903c7;
    public static final int textinput_helper_text=0x7f0903c8;
    public static final int textinput_placeholder=0x7f0903c9;
    public static final int textinput_prefix_text=0x7f0903ca;
    public static final int textinput_suffix_text=0x7f0903cb;
    public static final int time=0x7f0903cc;
    public static final int time_current=0x7f0903cd;
    public static final int time_hour=0x7f0903ce;
    public static final int time_min=0x7f0903d0;
    public static final int time_tv=0x7f0903d1;
    public static final int title=0x7f0903d2;
    public static final int titleDividerNoCustom=0x7f0903d3;
    public static final int title_template=0x7f0903d6;
    public static final int title_tv=0x7f0903d7;
    public static final int top=0x7f0903d9;
    public static final int topPanel=0x7f0903da;
    public static final int touch_outside=0x7f0903dc;
    public static final int transition_current_scene=0x7f0903e0;
    public static final int transition_layout_save=0x7f0903e1;
    public static final int transition_position=0x7f0903e2;
    public static final int transition_scene_layoutid_cache=0x7f0903e3;
    public static final int transition_transform=0x7f0903e4;
    public static final int triangle=0x7f0903e5;
    /**
     * The tv_ fields are far from consecutive; for example, tv_calendar_split is 0x7f0903fa and
     * the next one, tv_cancel, is 0x7f0903fd. Neighbouring names therefore give no way to compute
     * one value from another.
     */
    public static final int tv_calendar_split=0x7f0903fa;
    public static final int tv_cancel=0x7f0903fd;
    public static final int tv_click=0x7f090403;
    public static final int tv_common_title_bar_right=0x7f090405;
    public static final int tv_common_title_bar_title=0x7f090406;
    public static final int tv_confirm=0x7f090407;
    public static final int tv_content=0x7f090408;
    public static final int tv_date=0x7f09040b;
    public static final int tv_dialog_hint=0x7f090419;
    public static final int tv_dialog_tip=0x7f09041a;
    public static final int tv_dialog_title=0x7f09041b;
    public static final int tv_error_show=0x7f090423;
    public static final int tv_file_name=0x7f090424;
    public static final int tv_item=0x7f09042a;
    public static final int tv_left_bottom_label=0x7f09042e;
    public static final int tv_log_hint=0x7f090431;
    public static final int tv_log_name=0x7f090432;
    public static final int tv_log_time=0x7f090433;
    public static final int tv_pager_indicator=0x7f09043f;
    public static final int tv_record_time=0x7f090442;
    public static final int tv_save=0x7f090445;
    public static final int tv_save_qrcode=0x7f090446;
    public static final int tv_send_log=0x7f09044b;
    public static final int tv_share_qrcode=0x7f09044d;
    public static final int tv_text=0x7f090465;
    public static final int tv_tip=0x7f090466;
    public static final int tv_title=0x7f090468;
    public static final int unchecked=0x7f09046f;
    public static final int uniform=0x7f090470;
    public static final int unlabeled=0x7f090471;
    public static final int up=0x7f090472;
    public static final int upper=0x7f090473;
    public static final int value=0x7f090477;
    public static final int vertical_only=0x7f090479;
    public static final int view_line=0x7f090484;
    public static final int view_line_horizontal=0x7f090485;
    public static final int view_offset_helper=0x7f090486;
    public static final int view_pager=0x7f090487;
    public static final int view_transition=0x7f09048c;
    public static final int view_tree_lifecycle_owner=0x7f09048d;
    public static final int view_tree_saved_state_registry_owner=0x7f09048e;
    public static final int view_tree_view_model_store_owner=0x7f09048f;
    public static final int visible=0x7f090490;
    public static final int visible_removing_fragment_view_tag=0x7f090491;
    public static final int vp_month=0x7f090492;
    public static final int vp_week=0x7f090493;
    public static final int vv_divider=0x7f090494;
    public static final int west=0x7f090495;
    public static final int wide=0x7f090496;
    public static final int withinBounds=0x7f090498;
    public static final int wrap=0x7f090499;
    public static final int wrap_content=0x7f09049a;
    public static final int wrap_content_constrained=0x7f09049b;
    public static final int x_left=0x7f09049c;
    public static final int x_right=0x7f09049d;
    public static final int xpopup_divider=0x7f09049e;
    public static final int xpopup_divider1=0x7f09049f;
    public static final int xpopup_divider2=0x7f0904a0;
    public static final int zero_corner_chip=0x7f0904a1;
    /**
     * The final group of 13 fields holds the unbroken run 0x7f0904a2 through 0x7f0904ae.
     * zxing_viewfinder_view, being last by name, carries the highest value in the table.
     */
    public static final int zxing_back_button=0x7f0904a2;
    public static final int zxing_barcode_scanner=0x7f0904a3;
    public static final int zxing_barcode_surface=0x7f0904a4;
    public static final int zxing_camera_closed=0x7f0904a5;
    public static final int zxing_camera_error=0x7f0904a6;
    public static final int zxing_decode=0x7f0904a7;
    public static final int zxing_decode_failed=0x7f0904a8;
    public static final int zxing_decode_succeeded=0x7f0904a9;
    public static final int zxing_possible_result_points=0x7f0904aa;
    public static final int zxing_preview_failed=0x7f0904ab;
    public static final int zxing_prewiew_size_ready=0x7f0904ac;
    public static final int zxing_status_view=0x7f0904ad;
    public static final int zxing_viewfinder_view=0x7f0904ae;

    /**
     * The private constructor stops any instance from being created outside this class, and the
     * class body never calls it.
     */
    private R$id() {
    }
}
