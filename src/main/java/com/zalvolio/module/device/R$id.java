/*
 * Declares a flat table of 794 named int identifiers for the com.zalvolio.module.device package:
 * public static final int fields and a private constructor, with no methods and no mutable state.
 * Other code reads the fields by name, so there is no call order and no shared runtime state to
 * keep in step. The fields are listed in ASCII order of their names, with uppercase before
 * underscore before lowercase. The values climb along that list from 2131296257 to 2131297454,
 * with gaps where the sequence skips numbers, so the rules that matter here concern the values
 * themselves rather than any behaviour.
 */
package com.zalvolio.module.device;

/**
 * R$id is a top-level class, because '$' is a legal identifier character in Java, so source code
 * refers to it literally as R$id and not as a nested R.id. It is final and has only the private
 * constructor at the end. That means it can be neither subclassed nor instantiated, and every
 * field is reached through the class name alone.
 */
public final class R$id {
  /**
   * Each field is a constant variable in the Java sense: a static final int with a literal
   * initialiser. javac therefore copies the number into each class that reads it, so after a value
   * here changes, classes compiled against the old number keep using it until they are rebuilt.
   * The same property lets these names serve as switch case labels. If two labels in one switch
   * had equal values, that would be a compile error.
   */
  public static final int BOTTOM_END = 2131296257;

  /**
   * BOTTOM_START is BOTTOM_END plus one (2131296257 + 1 = 2131296258), but adjacency is not a rule
   * of this table. The very next field jumps by three, so no code should derive one id by adding a
   * fixed offset to another.
   */
  public static final int BOTTOM_START = 2131296258;

  /**
   * Between 2131296258 and 2131296261 the numbers 2131296259 and 2131296260 are skipped. No field
   * in this class carries them, so a value falling into such a gap cannot be resolved back to a
   * name here.
   */
  public static final int FixedBehind = 2131296261;

  public static final int FixedFront = 2131296262;

  public static final int MatchLayout = 2131296264;

  /**
   * NO_DEBUG sorts before the SHOW_ names because 'N' precedes 'S'. The step from 2131296265 to
   * 2131296267 skips one number. SHOW_ALL, SHOW_PATH and SHOW_PROGRESS then take 2131296267,
   * 2131296268 and 2131296269 without a gap, ordered by the letter after the underscore.
   */
  public static final int NO_DEBUG = 2131296265;

  public static final int SHOW_ALL = 2131296267;

  public static final int SHOW_PATH = 2131296268;

  public static final int SHOW_PROGRESS = 2131296269;

  /**
   * Scale here (2131296271) and scale further down (2131297096) are different fields, because Java
   * names are case-sensitive. They lie 825 apart, so a wrong capital letter still compiles and
   * silently yields another valid id instead of an error.
   */
  public static final int Scale = 2131296271;

  public static final int TOP_END = 2131296272;

  public static final int TOP_START = 2131296273;

  public static final int Translate = 2131296274;

  /**
   * _ll_temp sits after the uppercase names and before the lowercase ones because '_' (95) falls
   * between 'Z' (90) and 'a' (97) in ASCII. Its value 2131296275 is Translate's 2131296274 plus
   * one, so the numbers keep climbing across that boundary.
   */
  public static final int _ll_temp = 2131296275;

  public static final int accelerate = 2131296276;

  public static final int accessibility_action_clickable_span = 2131296277;

  /**
   * The accessibility_custom_action_N fields are ordered by text, not by N. So _1 is followed by
   * _10 through _19, then by _2, _20 and so on, and their values follow that text order. This
   * means N cannot be turned into an id by arithmetic: _0 is 2131296278 and _1 is 2131296279, yet
   * _2 is 2131296290, twelve above _0.
   */
  public static final int accessibility_custom_action_0 = 2131296278;

  public static final int accessibility_custom_action_1 = 2131296279;

  /**
   * accessibility_custom_action_10 is 2131296280, just one above _1, because "1" followed by "0"
   * sorts before "2". Any lookup from a number N to one of these fields has to name each field
   * explicitly.
   */
  public static final int accessibility_custom_action_10 = 2131296280;

  public static final int accessibility_custom_action_11 = 2131296281;

  public static final int accessibility_custom_action_12 = 2131296282;

  public static final int accessibility_custom_action_13 = 2131296283;

  public static final int accessibility_custom_action_14 = 2131296284;

  public static final int accessibility_custom_action_15 = 2131296285;

  public static final int accessibility_custom_action_16 = 2131296286;

  public static final int accessibility_custom_action_17 = 2131296287;

  public static final int accessibility_custom_action_18 = 2131296288;

  public static final int accessibility_custom_action_19 = 2131296289;

  public static final int accessibility_custom_action_2 = 2131296290;

  public static final int accessibility_custom_action_20 = 2131296291;

  public static final int accessibility_custom_action_21 = 2131296292;

  public static final int accessibility_custom_action_22 = 2131296293;

  public static final int accessibility_custom_action_23 = 2131296294;

  public static final int accessibility_custom_action_24 = 2131296295;

  public static final int accessibility_custom_action_25 = 2131296296;

  public static final int accessibility_custom_action_26 = 2131296297;

  public static final int accessibility_custom_action_27 = 2131296298;

  public static final int accessibility_custom_action_28 = 2131296299;

  public static final int accessibility_custom_action_29 = 2131296300;

  /**
   * accessibility_custom_action_3 is 2131296301 and _30 is 2131296302. Within this series each
   * single-digit name comes directly before its two-digit extensions, and here those are _30 and
   * _31 before _4 takes 2131296304.
   */
  public static final int accessibility_custom_action_3 = 2131296301;

  public static final int accessibility_custom_action_30 = 2131296302;

  public static final int accessibility_custom_action_31 = 2131296303;

  public static final int accessibility_custom_action_4 = 2131296304;

  public static final int accessibility_custom_action_5 = 2131296305;

  public static final int accessibility_custom_action_6 = 2131296306;

  public static final int accessibility_custom_action_7 = 2131296307;

  public static final int accessibility_custom_action_8 = 2131296308;

  /**
   * accessibility_custom_action_9 closes the 32-name series (_0 to _31) at 2131296309. That is
   * exactly 31 above _0's 2131296278, so the 32 fields fill one unbroken block even though their
   * order inside it is by text.
   */
  public static final int accessibility_custom_action_9 = 2131296309;

  /**
   * action0 is 2131296311, two past the end of that block. It sorts before actionDown because '0'
   * (48) precedes 'D' (68). actionDown, actionDownUp and actionUp then take 2131296312 to
   * 2131296314 in a row, with the prefix actionDown placed before its extension actionDownUp.
   */
  public static final int action0 = 2131296311;

  public static final int actionDown = 2131296312;

  public static final int actionDownUp = 2131296313;

  public static final int actionUp = 2131296314;

  /**
   * action_bar follows actionUp because '_' (95) comes after 'U' (85). The action_bar fields then
   * run from 2131296315 to 2131296321 with no gap, with the bare action_bar first since a prefix
   * always sorts ahead of its longer forms.
   */
  public static final int action_bar = 2131296315;

  public static final int action_bar_activity_content = 2131296316;

  public static final int action_bar_container = 2131296317;

  public static final int action_bar_root = 2131296318;

  public static final int action_bar_spinner = 2131296319;

  public static final int action_bar_subtitle = 2131296320;

  public static final int action_bar_title = 2131296321;

  public static final int action_container = 2131296322;

  public static final int action_context_bar = 2131296323;

  public static final int action_divider = 2131296324;

  public static final int action_image = 2131296325;

  public static final int action_menu_divider = 2131296326;

  public static final int action_menu_presenter = 2131296327;

  public static final int action_mode_bar = 2131296328;

  public static final int action_mode_bar_stub = 2131296329;

  public static final int action_mode_close_button = 2131296330;

  public static final int action_text = 2131296331;

  /**
   * After action_text at 2131296331 the value jumps by four to 2131296335, and the next field
   * jumps by three more to 2131296338. Neighbouring fields in this list can therefore be several
   * numbers apart.
   */
  public static final int action_to_fragment_modify_site_info = 2131296335;

  public static final int action_to_ipc_collection_modify_fragment = 2131296338;

  public static final int actions = 2131296339;

  public static final int activity_chooser_view_content = 2131296340;

  public static final int add = 2131296341;

  public static final int adjust_height = 2131296344;

  public static final int adjust_width = 2131296345;

  public static final int alertTitle = 2131296348;

  public static final int aligned = 2131296349;

  public static final int allStates = 2131296351;

  public static final int animateToEnd = 2131296353;

  public static final int animateToStart = 2131296354;

  public static final int antiClockwise = 2131296355;

  public static final int anticipate = 2131296356;

  public static final int app_name_tv = 2131296357;

  public static final int appbar_title = 2131296358;

  public static final int arc = 2131296359;

  public static final int asConfigured = 2131296360;

  public static final int async = 2131296361;

  public static final int attachPopupContainer = 2131296362;

  public static final int auto = 2131296363;

  public static final int autoComplete = 2131296364;

  public static final int autoCompleteToEnd = 2131296365;

  public static final int autoCompleteToStart = 2131296366;

  public static final int barrier = 2131296367;

  public static final int baseline = 2131296370;

  public static final int bestChoice = 2131296380;

  public static final int blocking = 2131296381;

  public static final int both_month_week_view = 2131296382;

  /**
   * bottom (2131296383) and BOTTOM_END (2131296257) are separate fields 126 apart. The uppercase
   * one sorts at the very top of the class, while the lowercase one sits among the b names.
   */
  public static final int bottom = 2131296383;

  public static final int bottomPopupContainer = 2131296384;

  public static final int bounce = 2131296386;

  public static final int btn_change_model = 2131296390;

  public static final int btn_change_statues = 2131296391;

  public static final int btn_dialog_cancel = 2131296392;

  public static final int btn_dialog_commit = 2131296393;

  public static final int btn_get_select_view = 2131296394;

  public static final int bubbleContainer = 2131296395;

  public static final int bugreport_statusbarutil_fake_status_bar_view = 2131296396;

  public static final int bugreport_statusbarutil_translucent_view = 2131296397;

  public static final int buttonPanel = 2131296398;

  public static final int callMeasure = 2131296402;

  public static final int cancel_action = 2131296404;

  public static final int cancel_button = 2131296405;

  public static final int carryVelocity = 2131296407;

  /**
   * center and centerCrop are consecutive (2131296409, 2131296410) because a name that is a prefix
   * of another sorts right before it. centerPopupContainer follows at 2131296411 since 'C' (67)
   * precedes 'P' (80).
   */
  public static final int center = 2131296409;

  public static final int centerCrop = 2131296410;

  public static final int centerPopupContainer = 2131296411;

  public static final int chain = 2131296414;

  public static final int chain2 = 2131296415;

  public static final int check_view = 2131296418;

  public static final int checkbox = 2131296419;

  public static final int checked = 2131296420;

  /**
   * chip, chip1, chip2 and chip3 occupy 2131296421 to 2131296424: a prefix followed by its digit
   * suffixes. chip_group comes next at 2131296425, because '_' sorts after every digit.
   */
  public static final int chip = 2131296421;

  public static final int chip1 = 2131296422;

  public static final int chip2 = 2131296423;

  public static final int chip3 = 2131296424;

  public static final int chip_group = 2131296425;

  public static final int chronometer = 2131296426;

  public static final int circle = 2131296427;

  public static final int circle_center = 2131296428;

  public static final int cl_analysis_mode = 2131296436;

  public static final int cl_bottom = 2131296439;

  public static final int cl_content = 2131296442;

  public static final int cl_device_info = 2131296443;

  public static final int cl_dialog_normal_input = 2131296444;

  public static final int cl_error_tips = 2131296446;

  public static final int cl_group = 2131296447;

  public static final int cl_item_user_log = 2131296449;

  public static final int cl_play_status = 2131296451;

  public static final int cl_site_device = 2131296453;

  public static final int cl_title_bar = 2131296455;

  public static final int cl_title_bar_log = 2131296456;

  public static final int classic_foot = 2131296458;

  public static final int classic_head = 2131296459;

  public static final int clear_text = 2131296460;

  public static final int clockwise = 2131296463;

  public static final int closest = 2131296466;

  /**
   * The eleven common_ fields from common_bottom_title (2131296470) to common_smart_refresh_cons
   * (2131296480) form one contiguous block. common_smart_refresh at 2131296479 comes just before
   * its longer form.
   */
  public static final int common_bottom_title = 2131296470;

  public static final int common_content = 2131296471;

  public static final int common_notif_title = 2131296472;

  public static final int common_refresh_recyclerview = 2131296473;

  public static final int common_refresh_top_frame = 2131296474;

  public static final int common_search_cancel = 2131296475;

  public static final int common_search_cons = 2131296476;

  public static final int common_search_et = 2131296477;

  public static final int common_search_img = 2131296478;

  public static final int common_smart_refresh = 2131296479;

  public static final int common_smart_refresh_cons = 2131296480;

  public static final int confirm_button = 2131296481;

  public static final int cons_site_type = 2131296482;

  public static final int constraint = 2131296483;

  public static final int container = 2131296484;

  public static final int content = 2131296485;

  public static final int contentPanel = 2131296486;

  public static final int content_tv = 2131296487;

  public static final int contiguous = 2131296488;

  public static final int continuousVelocity = 2131296489;

  public static final int coordinator = 2131296490;

  public static final int core_content_container = 2131296491;

  public static final int core_toolBar_container = 2131296492;

  public static final int cos = 2131296493;

  public static final int counterclockwise = 2131296494;

  public static final int currentState = 2131296498;

  public static final int custom = 2131296499;

  public static final int customPanel = 2131296500;

  public static final int cut = 2131296501;

  public static final int dark = 2131296502;

  public static final int date_picker_actions = 2131296503;

  public static final int decelerate = 2131296505;

  public static final int decelerateAndComplete = 2131296506;

  public static final int decor_content_parent = 2131296507;

  public static final int decoration_view_ratio = 2131296508;

  public static final int default_activity_button = 2131296509;

  public static final int default_mode = 2131296510;

  public static final int deltaRelative = 2131296511;

  public static final int design_bottom_sheet = 2131296513;

  public static final int design_menu_item_action_area = 2131296514;

  public static final int design_menu_item_action_area_stub = 2131296515;

  public static final int design_menu_item_text = 2131296516;

  public static final int design_navigation_view = 2131296517;

  /**
   * The eleven device_ fields run without a gap from 2131296522 to 2131296532. device_view
   * (2131296531) precedes device_viewpager (2131296532) by the prefix rule, and device_tabLayout
   * (2131296530) precedes both because 't' sorts before 'v'.
   */
  public static final int device_cloud_storage = 2131296522;

  public static final int device_collect = 2131296523;

  public static final int device_cons_content = 2131296524;

  public static final int device_cons_title_bar = 2131296525;

  public static final int device_navigation_ipc_collection = 2131296526;

  public static final int device_navigation_site_info = 2131296527;

  public static final int device_play_all = 2131296528;

  public static final int device_recent_watch = 2131296529;

  public static final int device_tabLayout = 2131296530;

  public static final int device_view = 2131296531;

  public static final int device_viewpager = 2131296532;

  public static final int dialog_button = 2131296533;

  public static final int disabled = 2131296540;

  public static final int disjoint = 2131296541;

  public static final int dragAnticlockwise = 2131296543;

  public static final int dragClockwise = 2131296544;

  public static final int dragDown = 2131296545;

  public static final int dragEnd = 2131296546;

  public static final int dragLeft = 2131296547;

  public static final int dragRight = 2131296548;

  public static final int dragStart = 2131296549;

  public static final int dragUp = 2131296550;

  public static final int drawerContentContainer = 2131296551;

  public static final int drawerLayout = 2131296552;

  public static final int dropdown_menu = 2131296553;

  public static final int easeIn = 2131296554;

  public static final int easeInOut = 2131296555;

  public static final int easeOut = 2131296556;

  public static final int east = 2131296557;

  public static final int edit_query = 2131296558;

  /**
   * The edt_ fields are not contiguous. edt_device_name is 2131296560 but edt_model is 2131296563,
   * and edt_serial_number is 2131296565. From there the site fields step by one up to edt_status
   * at 2131296572.
   */
  public static final int edt_device_name = 2131296560;

  public static final int edt_model = 2131296563;

  public static final int edt_serial_number = 2131296565;

  public static final int edt_site_city = 2131296566;

  public static final int edt_site_contact_number = 2131296567;

  public static final int edt_site_contacts = 2131296568;

  public static final int edt_site_detail_address = 2131296569;

  public static final int edt_site_name = 2131296570;

  public static final int edt_site_remarks = 2131296571;

  public static final int edt_status = 2131296572;

  public static final int elastic = 2131296574;

  public static final int empty_view_nest = 2131296579;

  public static final int enable_service_text = 2131296580;

  public static final int end = 2131296581;

  public static final int endToStart = 2131296582;

  public static final int end_padder = 2131296583;

  public static final int et_dialog_input = 2131296588;

  public static final int et_input = 2131296589;

  public static final int expand = 2131296591;

  public static final int expand_activities_button = 2131296592;

  public static final int expanded_menu = 2131296593;

  public static final int fade = 2131296594;

  public static final int fill = 2131296599;

  public static final int filled = 2131296602;

  public static final int first_day_of_month = 2131296603;

  public static final int fitCenter = 2131296604;

  public static final int fitXY = 2131296606;

  public static final int fixed = 2131296607;

  public static final int fl_camera = 2131296608;

  public static final int fl_web = 2131296610;

  public static final int flip = 2131296611;

  public static final int floating = 2131296612;

  public static final int forever = 2131296613;

  public static final int fragment_collection = 2131296615;

  public static final int fragment_container_view_tag = 2131296616;

  public static final int fragment_device_list = 2131296617;

  public static final int fragment_site_info = 2131296619;

  public static final int frameContent = 2131296620;

  public static final int frost = 2131296621;

  public static final int fullPopupContainer = 2131296622;

  public static final int ghost_view = 2131296623;

  public static final int ghost_view_holder = 2131296624;

  public static final int gl = 2131296625;

  public static final int glide_custom_view_target_tag = 2131296626;

  public static final int gone = 2131296628;

  public static final int group_divider = 2131296632;

  public static final int guideline = 2131296639;

  public static final int header_title = 2131296640;

  public static final int heavy = 2131296641;

  public static final int home = 2131296643;

  public static final int honorRequest = 2131296645;

  public static final int horizontal_only = 2131296646;

  public static final int icon = 2131296650;

  public static final int icon_group = 2131296651;

  public static final int icon_only = 2131296652;

  public static final int ignore = 2131296654;

  public static final int ignoreRequest = 2131296655;

  public static final int image = 2131296657;

  public static final int img_add = 2131296660;

  public static final int img_play_back = 2131296661;

  public static final int img_search = 2131296662;

  public static final int img_site_arrow = 2131296663;

  public static final int immediateStop = 2131296664;

  /**
   * include is 2131296665 and include_city is 2131296668, so the prefix comes first even though
   * two numbers lie between them unnamed.
   */
  public static final int include = 2131296665;

  public static final int include_city = 2131296668;

  public static final int include_contacts = 2131296669;

  public static final int include_device = 2131296670;

  public static final int include_group_add_sn = 2131296672;

  public static final int include_group_name_and_site = 2131296673;

  public static final int include_group_name_and_sn = 2131296674;

  public static final int include_name = 2131296676;

  public static final int include_remarks = 2131296680;

  public static final int include_site_city = 2131296681;

  public static final int include_site_contacts = 2131296682;

  public static final int include_site_name = 2131296683;

  public static final int included = 2131296685;

  public static final int info = 2131296687;

  public static final int invisible = 2131296693;

  public static final int inward = 2131296694;

  public static final int italic = 2131296695;

  /**
   * item1 to item4 take 2131296696 to 2131296699 in a row. item_touch_helper_previous_elevation
   * follows at 2131296700, because digits (48 to 57) sort before '_' (95).
   */
  public static final int item1 = 2131296696;

  public static final int item2 = 2131296697;

  public static final int item3 = 2131296698;

  public static final int item4 = 2131296699;

  public static final int item_touch_helper_previous_elevation = 2131296700;

  /**
   * ivTips (2131296704) precedes iv_add (2131296706) because 'T' (84) sorts before '_' (95). The
   * same ordering places tvTips at 2131297265 ahead of tv_add at 2131297267 further down.
   */
  public static final int ivTips = 2131296704;

  public static final int iv_add = 2131296706;

  public static final int iv_arrow = 2131296707;

  public static final int iv_audio = 2131296708;

  public static final int iv_camera = 2131296713;

  public static final int iv_choice_site = 2131296714;

  public static final int iv_common_title_bar_back = 2131296717;

  public static final int iv_common_title_bar_right = 2131296718;

  public static final int iv_common_title_bar_right2 = 2131296719;

  public static final int iv_delete = 2131296720;

  public static final int iv_device = 2131296721;

  public static final int iv_device_cloud_upgrade = 2131296722;

  public static final int iv_device_name = 2131296723;

  public static final int iv_error = 2131296725;

  public static final int iv_have_cloud_upgrade = 2131296728;

  public static final int iv_icon = 2131296729;

  public static final int iv_image = 2131296730;

  public static final int iv_item_choice = 2131296731;

  public static final int iv_left_log = 2131296735;

  public static final int iv_log_icon = 2131296736;

  public static final int iv_log_qrcode = 2131296737;

  public static final int iv_pause = 2131296741;

  public static final int iv_play = 2131296742;

  public static final int iv_record = 2131296743;

  public static final int iv_right_arrow = 2131296745;

  public static final int iv_right_log = 2131296746;

  public static final int iv_security_code_mark = 2131296748;

  public static final int iv_select = 2131296749;

  public static final int iv_serial_number_mark = 2131296750;

  public static final int iv_setting = 2131296751;

  public static final int iv_site_location = 2131296753;

  public static final int iv_site_manager = 2131296754;

  public static final int iv_site_mark = 2131296755;

  public static final int iv_site_name_mark = 2131296756;

  public static final int iv_site_type = 2131296757;

  public static final int iv_site_type_mark = 2131296758;

  public static final int iv_tab_status = 2131296759;

  public static final int iv_talk = 2131296760;

  public static final int jumpToEnd = 2131296762;

  public static final int jumpToStart = 2131296763;

  public static final int labeled = 2131296764;

  public static final int large_icon = 2131296765;

  public static final int lastTouchTimeTag = 2131296766;

  public static final int last_select_day = 2131296767;

  public static final int last_select_day_ignore_current = 2131296768;

  public static final int layout = 2131296769;

  public static final int layout_content = 2131296770;

  public static final int lce_common_title_bar = 2131296771;

  public static final int lce_container = 2131296772;

  public static final int lce_container_view_stub = 2131296773;

  public static final int lce_empty_view_stub = 2131296774;

  public static final int lce_error_view_stub = 2131296775;

  public static final int lce_loading_view_stub = 2131296776;

  public static final int left = 2131296777;

  public static final int leftToRight = 2131296778;

  public static final int light = 2131296781;

  public static final int line = 2131296782;

  /**
   * line1 is 2131296783 and line3 is 2131296785, and no field here holds 2131296784. Code stepping
   * upward from line1 by one would therefore land on a number with no name in this class.
   */
  public static final int line1 = 2131296783;

  public static final int line3 = 2131296785;

  public static final int linear = 2131296786;

  public static final int listMode = 2131296787;

  public static final int list_item = 2131296788;

  public static final int literal = 2131296789;

  /**
   * ll_common_bar_left at 2131296818 is 29 above literal at 2131296789, so 28 numbers between them
   * belong to no field here.
   */
  public static final int ll_common_bar_left = 2131296818;

  public static final int ll_common_bar_right = 2131296819;

  public static final int ll_week = 2131296826;

  public static final int loading_tips = 2131296827;

  public static final int loadview = 2131296828;

  public static final int main_root_container = 2131296831;

  public static final int masked = 2131296832;

  public static final int match_constraint = 2131296833;

  public static final int match_parent = 2131296834;

  /**
   * The nineteen material_ fields, from material_clock_display (2131296835) to
   * material_value_index (2131296853), fill one unbroken block. The md_ fields that follow
   * continue straight on from 2131296854 to 2131296872, another nineteen.
   */
  public static final int material_clock_display = 2131296835;

  public static final int material_clock_face = 2131296836;

  public static final int material_clock_hand = 2131296837;

  public static final int material_clock_period_am_button = 2131296838;

  public static final int material_clock_period_pm_button = 2131296839;

  public static final int material_clock_period_toggle = 2131296840;

  public static final int material_hour_text_input = 2131296841;

  public static final int material_hour_tv = 2131296842;

  public static final int material_label = 2131296843;

  public static final int material_minute_text_input = 2131296844;

  public static final int material_minute_tv = 2131296845;

  public static final int material_textinput_timepicker = 2131296846;

  public static final int material_timepicker_cancel_button = 2131296847;

  public static final int material_timepicker_container = 2131296848;

  public static final int material_timepicker_edit_text = 2131296849;

  public static final int material_timepicker_mode_button = 2131296850;

  public static final int material_timepicker_ok_button = 2131296851;

  public static final int material_timepicker_view = 2131296852;

  public static final int material_value_index = 2131296853;

  public static final int md_button_layout = 2131296854;

  public static final int md_button_negative = 2131296855;

  public static final int md_button_neutral = 2131296856;

  public static final int md_button_positive = 2131296857;

  public static final int md_checkbox_prompt = 2131296858;

  public static final int md_content_layout = 2131296859;

  public static final int md_control = 2131296860;

  public static final int md_grid_icon = 2131296861;

  public static final int md_grid_title = 2131296862;

  public static final int md_icon_title = 2131296863;

  public static final int md_recyclerview_content = 2131296864;

  public static final int md_root = 2131296865;

  public static final int md_root_bottom_sheet = 2131296866;

  public static final int md_scrollview_content = 2131296867;

  public static final int md_scrollview_frame_content = 2131296868;

  public static final int md_text_message = 2131296869;

  public static final int md_text_title = 2131296870;

  public static final int md_title = 2131296871;

  public static final int md_title_layout = 2131296872;

  public static final int media_actions = 2131296873;

  public static final int message = 2131296876;

  public static final int middle = 2131296878;

  /**
   * mine_user_edit_dialog_root (2131296879) falls between middle (2131296878) and mini
   * (2131296880). This is because "mid" sorts before "min", and "mine_" sorts before "mini" since
   * 'e' precedes 'i'.
   */
  public static final int mine_user_edit_dialog_root = 2131296879;

  public static final int mini = 2131296880;

  public static final int mode_all = 2131296881;

  public static final int mode_fix = 2131296882;

  public static final int mode_only_current = 2131296883;

  /**
   * mode_only_current (2131296883) comes before mon because 'd' precedes 'n'. mon (2131296884)
   * then comes before month_grid (2131296885) under the prefix rule.
   */
  public static final int mon = 2131296884;

  public static final int month_grid = 2131296885;

  public static final int month_navigation_bar = 2131296886;

  public static final int month_navigation_fragment_toggle = 2131296887;

  public static final int month_navigation_next = 2131296888;

  public static final int month_navigation_previous = 2131296889;

  public static final int month_title = 2131296890;

  public static final int motion_base = 2131296891;

  /**
   * mtrl_anchor_parent is 2131296904, thirteen above motion_base at 2131296891. The twelve numbers
   * in between are unnamed here.
   */
  public static final int mtrl_anchor_parent = 2131296904;

  public static final int mtrl_calendar_day_selector_frame = 2131296905;

  public static final int mtrl_calendar_days_of_week = 2131296906;

  public static final int mtrl_calendar_frame = 2131296907;

  public static final int mtrl_calendar_main_pane = 2131296908;

  public static final int mtrl_calendar_months = 2131296909;

  public static final int mtrl_calendar_selection_frame = 2131296910;

  public static final int mtrl_calendar_text_input_frame = 2131296911;

  public static final int mtrl_calendar_year_selector_frame = 2131296912;

  public static final int mtrl_card_checked_layer_id = 2131296913;

  public static final int mtrl_child_content_container = 2131296914;

  public static final int mtrl_internal_children_alpha_tag = 2131296915;

  public static final int mtrl_motion_snapshot_view = 2131296916;

  public static final int mtrl_picker_fullscreen = 2131296917;

  public static final int mtrl_picker_header = 2131296918;

  public static final int mtrl_picker_header_selection_text = 2131296919;

  public static final int mtrl_picker_header_title_and_selection = 2131296920;

  public static final int mtrl_picker_header_toggle = 2131296921;

  public static final int mtrl_picker_text_input_date = 2131296922;

  public static final int mtrl_picker_text_input_range_end = 2131296923;

  public static final int mtrl_picker_text_input_range_start = 2131296924;

  public static final int mtrl_picker_title_text = 2131296925;

  public static final int mtrl_view_tag_bottom_padding = 2131296926;

  public static final int multi_mode = 2131296927;

  public static final int multiply = 2131296928;

  public static final int nav_controller_view_tag = 2131296930;

  public static final int nav_fragment_ipc_collection_modify = 2131296931;

  public static final int nav_fragment_ipc_collection_show = 2131296932;

  public static final int nav_host_fragment_container = 2131296933;

  public static final int navigation_add_site_info = 2131296935;

  public static final int navigation_bar_item_icon_view = 2131296938;

  public static final int navigation_bar_item_labels_group = 2131296939;

  public static final int navigation_bar_item_large_label_view = 2131296940;

  public static final int navigation_bar_item_small_label_view = 2131296941;

  public static final int navigation_header_container = 2131296943;

  public static final int navigation_modify_site_info = 2131296948;

  public static final int navigation_show_site_info = 2131296952;

  public static final int neverCompleteToEnd = 2131296954;

  public static final int neverCompleteToStart = 2131296955;

  public static final int noState = 2131296958;

  public static final int no_data_txt_des = 2131296959;

  public static final int nodata_img_des = 2131296961;

  public static final int none = 2131296962;

  public static final int normal = 2131296963;

  public static final int north = 2131296964;

  public static final int notification_background = 2131296965;

  public static final int notification_main_column = 2131296966;

  public static final int notification_main_column_container = 2131296967;

  public static final int off = 2131296969;

  public static final int on = 2131296970;

  public static final int only_month_view = 2131296972;

  public static final int only_week_view = 2131296973;

  public static final int outline = 2131296978;

  public static final int outward = 2131296979;

  public static final int overshoot = 2131296981;

  public static final int packed = 2131296982;

  public static final int pager = 2131296983;

  public static final int parallax = 2131296984;

  public static final int parent = 2131296985;

  public static final int parentPanel = 2131296986;

  public static final int parentRelative = 2131296987;

  public static final int parent_matrix = 2131296988;

  public static final int password_toggle = 2131296990;

  public static final int path = 2131296991;

  public static final int pathRelative = 2131296992;

  public static final int percent = 2131296995;

  public static final int photoViewContainer = 2131296997;

  public static final int pin = 2131296998;

  public static final int placeholderView = 2131296999;

  /**
   * playerVideoViewLayout (2131297002) sorts before the player_videoView_ fields because 'V' (86)
   * precedes '_' (95). The next field is 39 higher, at 2131297041.
   */
  public static final int playerVideoViewLayout = 2131297002;

  /**
   * The six player_videoView_ fields take 2131297041 to 2131297046 without a gap, ordered
   * borderView, ctrlView, rectView, scaleView, stateView, sufaceview by their text after the
   * shared prefix.
   */
  public static final int player_videoView_borderView = 2131297041;

  public static final int player_videoView_ctrlView = 2131297042;

  public static final int player_videoView_rectView = 2131297043;

  public static final int player_videoView_scaleView = 2131297044;

  public static final int player_videoView_stateView = 2131297045;

  public static final int player_videoView_sufaceview = 2131297046;

  public static final int position = 2131297047;

  public static final int positionPopupContainer = 2131297048;

  public static final int postLayout = 2131297049;

  public static final int progress_circular = 2131297052;

  public static final int progress_horizontal = 2131297053;

  public static final int pv = 2131297056;

  public static final int radio = 2131297057;

  public static final int range_mode = 2131297058;

  public static final int rect = 2131297060;

  public static final int rectangles = 2131297061;

  public static final int recyclerView = 2131297062;

  public static final int reverseSawtooth = 2131297063;

  public static final int right = 2131297066;

  public static final int rightToLeft = 2131297067;

  public static final int right_icon = 2131297069;

  public static final int right_side = 2131297070;

  public static final int rl_site_manager = 2131297072;

  public static final int round_rect = 2131297073;

  public static final int rounded = 2131297074;

  public static final int row_index_key = 2131297075;

  public static final int rv_ipc = 2131297081;

  public static final int rv_list = 2131297082;

  public static final int rv_log = 2131297083;

  public static final int rv_nvr = 2131297084;

  public static final int rv_selected = 2131297086;

  public static final int rv_simple_choice = 2131297087;

  public static final int sat = 2131297089;

  public static final int save_non_transition_alpha = 2131297090;

  public static final int save_overlay_view = 2131297091;

  public static final int sawtooth = 2131297092;

  public static final int scale = 2131297096;

  public static final int screen = 2131297097;

  public static final int scrollIndicatorDown = 2131297105;

  public static final int scrollIndicatorUp = 2131297106;

  public static final int scrollView = 2131297107;

  public static final int scrollable = 2131297108;

  public static final int search_badge = 2131297109;

  public static final int search_bar = 2131297110;

  public static final int search_button = 2131297111;

  public static final int search_close_btn = 2131297112;

  public static final int search_edit_frame = 2131297113;

  public static final int search_go_btn = 2131297114;

  public static final int search_mag_icon = 2131297115;

  public static final int search_plate = 2131297116;

  public static final int search_src_text = 2131297117;

  public static final int search_voice_btn = 2131297121;

  public static final int selectLayout = 2131297122;

  public static final int select_dialog_listview = 2131297123;

  public static final int selected = 2131297124;

  public static final int selection_type = 2131297125;

  public static final int sharedValueSet = 2131297126;

  public static final int sharedValueUnset = 2131297127;

  public static final int shortcut = 2131297128;

  public static final int shrink = 2131297132;

  public static final int sin = 2131297133;

  public static final int single_mode = 2131297134;

  public static final int site_title = 2131297135;

  public static final int skipped = 2131297137;

  public static final int slide = 2131297138;

  public static final int small_icon = 2131297139;

  public static final int snackbar_action = 2131297140;

  public static final int snackbar_text = 2131297141;

  public static final int south = 2131297144;

  public static final int spacer = 2131297146;

  public static final int special_effects_controller_view_tag = 2131297147;

  public static final int spline = 2131297148;

  public static final int split_action_bar = 2131297149;

  public static final int spread = 2131297150;

  public static final int spread_inside = 2131297151;

  public static final int spring = 2131297152;

  public static final int square = 2131297153;

  public static final int src_atop = 2131297154;

  public static final int src_in = 2131297155;

  public static final int src_over = 2131297156;

  public static final int srl_classics_arrow = 2131297157;

  public static final int srl_classics_center = 2131297158;

  public static final int srl_classics_progress = 2131297159;

  public static final int srl_classics_title = 2131297160;

  public static final int srl_classics_update = 2131297161;

  public static final int srl_tag = 2131297162;

  public static final int standard = 2131297163;

  public static final int start = 2131297164;

  public static final int startHorizontal = 2131297165;

  public static final int startToEnd = 2131297166;

  public static final int startVertical = 2131297167;

  public static final int staticLayout = 2131297170;

  public static final int staticPostLayout = 2131297171;

  public static final int status_bar_latest_event_content = 2131297172;

  /**
   * statusbarutil_fake_status_bar_view (2131297173) and
   * bugreport_statusbarutil_fake_status_bar_view (2131296396) share a long suffix but are distinct
   * fields 777 apart. A search for one name must match the whole identifier.
   */
  public static final int statusbarutil_fake_status_bar_view = 2131297173;

  public static final int statusbarutil_translucent_view = 2131297174;

  public static final int stop = 2131297175;

  public static final int stretch = 2131297176;

  public static final int submenuarrow = 2131297181;

  public static final int submit_area = 2131297182;

  public static final int sun = 2131297183;

  public static final int sw_analysis_mode = 2131297185;

  public static final int tabMode = 2131297186;

  public static final int tabview_device_status = 2131297189;

  public static final int tabview_site = 2131297190;

  /**
   * The thirteen tag_ fields run contiguously from 2131297191 (tag_accessibility_actions) to
   * 2131297203 (tag_window_insets_animation_callback).
   */
  public static final int tag_accessibility_actions = 2131297191;

  public static final int tag_accessibility_clickable_spans = 2131297192;

  public static final int tag_accessibility_heading = 2131297193;

  public static final int tag_accessibility_pane_title = 2131297194;

  public static final int tag_on_apply_window_listener = 2131297195;

  public static final int tag_on_receive_content_listener = 2131297196;

  public static final int tag_on_receive_content_mime_types = 2131297197;

  public static final int tag_screen_reader_focusable = 2131297198;

  public static final int tag_state_description = 2131297199;

  public static final int tag_transition_group = 2131297200;

  public static final int tag_unhandled_key_event_manager = 2131297201;

  public static final int tag_unhandled_key_listeners = 2131297202;

  public static final int tag_window_insets_animation_callback = 2131297203;

  public static final int test_checkbox_android_button_tint = 2131297207;

  public static final int test_checkbox_app_button_tint = 2131297208;

  public static final int test_radiobutton_android_button_tint = 2131297209;

  public static final int test_radiobutton_app_button_tint = 2131297210;

  /**
   * text and text2 are consecutive (2131297211, 2131297212). textSpacerNoButtons then skips
   * 2131297213 and lands on 2131297214.
   */
  public static final int text = 2131297211;

  public static final int text2 = 2131297212;

  public static final int textSpacerNoButtons = 2131297214;

  public static final int textSpacerNoTitle = 2131297215;

  public static final int text_input_end_icon = 2131297219;

  public static final int text_input_error_icon = 2131297220;

  public static final int text_input_start_icon = 2131297221;

  public static final int textinput_counter = 2131297222;

  public static final int textinput_error = 2131297223;

  public static final int textinput_helper_text = 2131297224;

  public static final int textinput_placeholder = 2131297225;

  public static final int textinput_prefix_text = 2131297226;

  public static final int textinput_suffix_text = 2131297227;

  public static final int time = 2131297228;

  public static final int time_hour = 2131297230;

  public static final int time_min = 2131297232;

  public static final int time_tv = 2131297233;

  public static final int title = 2131297234;

  public static final int titleDividerNoCustom = 2131297235;

  public static final int title_camera_list = 2131297236;

  public static final int title_template = 2131297238;

  public static final int title_tv = 2131297239;

  public static final int top = 2131297241;

  public static final int topPanel = 2131297242;

  public static final int touch_outside = 2131297244;

  public static final int transition_current_scene = 2131297248;

  public static final int transition_layout_save = 2131297249;

  public static final int transition_position = 2131297250;

  public static final int transition_scene_layoutid_cache = 2131297251;

  public static final int transition_transform = 2131297252;

  public static final int triangle = 2131297253;

  public static final int tvTips = 2131297265;

  public static final int tv_add = 2131297267;

  public static final int tv_add_device = 2131297268;

  public static final int tv_add_site = 2131297269;

  public static final int tv_calendar_split = 2131297274;

  public static final int tv_camera_place = 2131297275;

  public static final int tv_camera_status = 2131297276;

  public static final int tv_cancel = 2131297277;

  public static final int tv_checkversion = 2131297279;

  public static final int tv_choice_site = 2131297280;

  public static final int tv_click = 2131297283;

  public static final int tv_common_title_bar_right = 2131297285;

  public static final int tv_common_title_bar_title = 2131297286;

  public static final int tv_confirm = 2131297287;

  public static final int tv_content = 2131297288;

  public static final int tv_current_build = 2131297289;

  public static final int tv_current_build_title = 2131297290;

  public static final int tv_delete_device = 2131297293;

  public static final int tv_delete_site = 2131297294;

  public static final int tv_device_cloud_upgrade = 2131297295;

  public static final int tv_device_cloud_upgrade_title = 2131297296;

  public static final int tv_device_model = 2131297298;

  public static final int tv_device_model_title = 2131297299;

  public static final int tv_device_name = 2131297300;

  public static final int tv_device_name_title = 2131297301;

  public static final int tv_device_sn = 2131297302;

  public static final int tv_device_sn_title = 2131297303;

  public static final int tv_device_status = 2131297304;

  public static final int tv_dialog_hint = 2131297305;

  public static final int tv_dialog_tip = 2131297306;

  public static final int tv_dialog_title = 2131297307;

  public static final int tv_error_show = 2131297315;

  public static final int tv_ipc_name = 2131297318;

  public static final int tv_ipc_status = 2131297319;

  public static final int tv_ipc_upgrade_status = 2131297320;

  public static final int tv_ipc_upgrade_title = 2131297321;

  public static final int tv_item = 2131297322;

  public static final int tv_item_title = 2131297323;

  public static final int tv_last_build = 2131297324;

  public static final int tv_last_build_title = 2131297325;

  public static final int tv_left_bottom_label = 2131297326;

  public static final int tv_light = 2131297327;

  public static final int tv_log_hint = 2131297329;

  public static final int tv_log_name = 2131297330;

  public static final int tv_log_time = 2131297331;

  public static final int tv_modify_site = 2131297334;

  public static final int tv_name = 2131297335;

  public static final int tv_nvr_name = 2131297339;

  public static final int tv_nvr_upgrade_status = 2131297340;

  public static final int tv_nvr_upgrade_title = 2131297341;

  public static final int tv_pager_indicator = 2131297343;

  public static final int tv_record_time = 2131297346;

  public static final int tv_save = 2131297349;

  public static final int tv_save_qrcode = 2131297350;

  public static final int tv_security_code = 2131297351;

  public static final int tv_security_code_title = 2131297352;

  public static final int tv_select_count = 2131297353;

  public static final int tv_selected_name = 2131297354;

  public static final int tv_send_log = 2131297355;

  public static final int tv_serial_number_title = 2131297356;

  public static final int tv_share_qrcode = 2131297357;

  /**
   * Each tv_site_ value field sits one below its _title partner, for example tv_site_city at
   * 2131297359 and tv_site_city_title at 2131297360. This follows from the prefix rule, not from
   * any pairing stored in the class.
   */
  public static final int tv_site_city = 2131297359;

  public static final int tv_site_city_title = 2131297360;

  public static final int tv_site_contact_number = 2131297361;

  public static final int tv_site_contact_number_title = 2131297362;

  public static final int tv_site_contacts = 2131297363;

  public static final int tv_site_contacts_title = 2131297364;

  public static final int tv_site_detail_address = 2131297365;

  public static final int tv_site_detail_address_title = 2131297366;

  public static final int tv_site_device = 2131297367;

  public static final int tv_site_location = 2131297368;

  public static final int tv_site_manager = 2131297370;

  public static final int tv_site_name = 2131297371;

  public static final int tv_site_name_title = 2131297372;

  public static final int tv_site_remarks = 2131297373;

  public static final int tv_site_remarks_title = 2131297374;

  public static final int tv_site_title = 2131297375;

  public static final int tv_site_type = 2131297376;

  public static final int tv_site_type_title = 2131297377;

  public static final int tv_status = 2131297379;

  public static final int tv_sure = 2131297380;

  public static final int tv_text = 2131297381;

  public static final int tv_tip = 2131297382;

  public static final int tv_title = 2131297384;

  public static final int tv_update_content = 2131297385;

  public static final int tv_update_content_title = 2131297386;

  public static final int tv_upgrade = 2131297387;

  public static final int unchecked = 2131297391;

  public static final int uniform = 2131297392;

  public static final int unlabeled = 2131297393;

  public static final int up = 2131297394;

  public static final int upper = 2131297395;

  public static final int vertical_only = 2131297401;

  /**
   * view_device_model, view_device_name and view_device_sn take 2131297403 to 2131297405.
   * view_group_device_name follows at 2131297407, leaving 2131297406 unnamed.
   */
  public static final int view_device_model = 2131297403;

  public static final int view_device_name = 2131297404;

  public static final int view_device_sn = 2131297405;

  public static final int view_group_device_name = 2131297407;

  public static final int view_group_serial_number = 2131297408;

  public static final int view_group_site_address = 2131297409;

  public static final int view_group_site_contacts = 2131297410;

  public static final int view_group_site_name = 2131297411;

  public static final int view_line = 2131297412;

  public static final int view_line_horizontal = 2131297413;

  public static final int view_offset_helper = 2131297414;

  public static final int view_red_point = 2131297417;

  public static final int view_rv_selected_down = 2131297418;

  public static final int view_transition = 2131297420;

  public static final int view_tree_lifecycle_owner = 2131297421;

  public static final int view_tree_saved_state_registry_owner = 2131297422;

  public static final int view_tree_view_model_store_owner = 2131297423;

  public static final int visible = 2131297424;

  public static final int visible_removing_fragment_view_tag = 2131297425;

  public static final int vp_month = 2131297426;

  public static final int vp_week = 2131297427;

  public static final int vv_divider = 2131297428;

  public static final int west = 2131297429;

  public static final int wide = 2131297430;

  public static final int withinBounds = 2131297432;

  public static final int wrap = 2131297433;

  public static final int wrap_content = 2131297434;

  public static final int wrap_content_constrained = 2131297435;

  public static final int x_left = 2131297436;

  public static final int x_right = 2131297437;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 are consecutive at 2131297438 to
   * 2131297440, with the bare name first.
   */
  public static final int xpopup_divider = 2131297438;

  public static final int xpopup_divider1 = 2131297439;

  public static final int xpopup_divider2 = 2131297440;

  public static final int zero_corner_chip = 2131297441;

  /**
   * The thirteen zxing_ fields close the class and run without a gap from 2131297442 to
   * 2131297454. zxing_preview_failed (2131297451) precedes zxing_prewiew_size_ready (2131297452)
   * because "prev" sorts before "prew".
   */
  public static final int zxing_back_button = 2131297442;

  public static final int zxing_barcode_scanner = 2131297443;

  public static final int zxing_barcode_surface = 2131297444;

  public static final int zxing_camera_closed = 2131297445;

  public static final int zxing_camera_error = 2131297446;

  public static final int zxing_decode = 2131297447;

  public static final int zxing_decode_failed = 2131297448;

  public static final int zxing_decode_succeeded = 2131297449;

  public static final int zxing_possible_result_points = 2131297450;

  public static final int zxing_preview_failed = 2131297451;

  public static final int zxing_prewiew_size_ready = 2131297452;

  public static final int zxing_status_view = 2131297453;

  /**
   * zxing_viewfinder_view holds the last and largest value, 2131297454, which is 16186193 below
   * Integer.MAX_VALUE (2147483647), so every value fits in an int. From the first field's
   * 2131296257 the span is 1197, covering 1198 numbers for 794 fields, which leaves 404 of those
   * numbers unnamed.
   */
  public static final int zxing_viewfinder_view = 2131297454;

  /**
   * The private constructor replaces the default public one, so new R$id() does not compile
   * outside this class. All members are static, and reading a static field neither needs an
   * instance nor runs this constructor.
   */
  private R$id() {}
}
