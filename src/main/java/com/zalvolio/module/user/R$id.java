/*
 * Supplies a flat table of 638 named int constants and nothing else: each field is static and
 * final with a hexadecimal literal initializer, and the class can be neither instantiated nor
 * subclassed, so callers only read the fields by name. Every value has the same high 16 bits,
 * 0x7f0a, and differs only in the low 16 bits, which run from 0x0001 at the top to 0x04ae at the
 * bottom. The declarations are ordered so that the values strictly ascend from top to bottom and
 * no two are equal. Because the fields are constant variables, the Java compiler copies each value
 * into any class that names it, so there is no shared state and no call order at run time.
 */
package com.zalvolio.module.user;

/**
 * The class is final and its only constructor is private, so no instance or subclass can exist and
 * every use is a static field read such as R$id.title. The dollar sign is an ordinary Java
 * identifier character here, so the name must be written exactly as R$id wherever it is
 * referenced.
 */
public final class R$id {
    /**
     * A value's decimal form is 2131361792 plus its low 16 bits, since 0x7f0a0000 is 32522 times
     * 65536. For this first constant that gives 2131361792 + 1 = 2131361793. The top byte 0x7f is
     * below 0x80, so the int sign bit is clear and every constant in the class is positive. A
     * reader compiled against these fields keeps the numbers it was compiled with, so changing a
     * value here leaves unrecompiled readers with the old number.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * The values do not form a contiguous run. BOTTOM_START holds 0x7f0a0002 and FixedBehind holds
     * 0x7f0a0005, and the class declares nothing for 0x7f0a0003 or 0x7f0a0004. Code that steps
     * from one constant to the next by adding one can land on a number that no field here names.
     */
    public static final int FixedBehind = 0x7f0a0005;
    public static final int FixedFront = 0x7f0a0006;
    /**
     * The names are case-sensitive and follow character-code order rather than dictionary order.
     * Capitalised names such as MatchLayout and NO_DEBUG come before every lowercase name, because
     * 'A' to 'Z' are codes 65 to 90 and 'a' to 'z' are 97 to 122. The values ascend alongside that
     * order, so a new name inserted by the same rule keeps the listing ascending.
     */
    public static final int MatchLayout = 0x7f0a0008;
    public static final int NO_DEBUG = 0x7f0a0009;
    public static final int SHOW_ALL = 0x7f0a000b;
    public static final int SHOW_PATH = 0x7f0a000c;
    public static final int SHOW_PROGRESS = 0x7f0a000d;
    /**
     * Scale and the lowercase scale further down are two separate fields with different values.
     * This one is 0x7f0a000f, decimal 2131361807; scale is 0x7f0a0348, decimal 2131362632. Mixing
     * up the capital letter compiles without complaint and yields the other number.
     */
    public static final int Scale = 0x7f0a000f;
    public static final int TOP_END = 0x7f0a0010;
    public static final int TOP_START = 0x7f0a0011;
    public static final int Translate = 0x7f0a0012;
    /**
     * A leading underscore is legal in a Java identifier. The name sits after TOP_START and
     * Translate and before accelerate because '_' is code 95, between the capitals (65 to 90) and
     * the lowercase letters (97 to 122). Its value 0x7f0a0013 fits between 0x7f0a0012 and
     * 0x7f0a0014 on that basis.
     */
    public static final int _ll_temp = 0x7f0a0013;
    public static final int accelerate = 0x7f0a0014;
    public static final int accessibility_action_clickable_span = 0x7f0a0015;
    /**
     * These thirty-two fields are ordered by their names as text, not by the number in the suffix,
     * so the value cannot be computed as a base plus the suffix. _0 is 0x7f0a0016 and _1 is
     * 0x7f0a0017, but the next value, 0x7f0a0018, belongs to _10, and _2 is 0x7f0a0022. Adding 2
     * to the _0 value therefore gives _11, not _2.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0016;
    public static final int accessibility_custom_action_1 = 0x7f0a0017;
    public static final int accessibility_custom_action_10 = 0x7f0a0018;
    public static final int accessibility_custom_action_11 = 0x7f0a0019;
    public static final int accessibility_custom_action_12 = 0x7f0a001a;
    public static final int accessibility_custom_action_13 = 0x7f0a001b;
    public static final int accessibility_custom_action_14 = 0x7f0a001c;
    public static final int accessibility_custom_action_15 = 0x7f0a001d;
    public static final int accessibility_custom_action_16 = 0x7f0a001e;
    public static final int accessibility_custom_action_17 = 0x7f0a001f;
    public static final int accessibility_custom_action_18 = 0x7f0a0020;
    public static final int accessibility_custom_action_19 = 0x7f0a0021;
    public static final int accessibility_custom_action_2 = 0x7f0a0022;
    public static final int accessibility_custom_action_20 = 0x7f0a0023;
    public static final int accessibility_custom_action_21 = 0x7f0a0024;
    public static final int accessibility_custom_action_22 = 0x7f0a0025;
    public static final int accessibility_custom_action_23 = 0x7f0a0026;
    public static final int accessibility_custom_action_24 = 0x7f0a0027;
    public static final int accessibility_custom_action_25 = 0x7f0a0028;
    public static final int accessibility_custom_action_26 = 0x7f0a0029;
    public static final int accessibility_custom_action_27 = 0x7f0a002a;
    public static final int accessibility_custom_action_28 = 0x7f0a002b;
    public static final int accessibility_custom_action_29 = 0x7f0a002c;
    public static final int accessibility_custom_action_3 = 0x7f0a002d;
    public static final int accessibility_custom_action_30 = 0x7f0a002e;
    public static final int accessibility_custom_action_31 = 0x7f0a002f;
    public static final int accessibility_custom_action_4 = 0x7f0a0030;
    public static final int accessibility_custom_action_5 = 0x7f0a0031;
    public static final int accessibility_custom_action_6 = 0x7f0a0032;
    public static final int accessibility_custom_action_7 = 0x7f0a0033;
    public static final int accessibility_custom_action_8 = 0x7f0a0034;
    public static final int accessibility_custom_action_9 = 0x7f0a0035;
    /**
     * The order action0, actionDown, actionDownUp, actionUp, action_bar follows the codes of the
     * seventh character: '0' is 48, 'D' is 68, 'U' is 85 and '_' is 95. Between
     * accessibility_custom_action_9 at 0x7f0a0035 and this field at 0x7f0a0037, the class declares
     * nothing for 0x7f0a0036.
     */
    public static final int action0 = 0x7f0a0037;
    public static final int actionDown = 0x7f0a0038;
    public static final int actionDownUp = 0x7f0a0039;
    public static final int actionUp = 0x7f0a003a;
    public static final int action_bar = 0x7f0a003b;
    public static final int action_bar_activity_content = 0x7f0a003c;
    public static final int action_bar_container = 0x7f0a003d;
    public static final int action_bar_root = 0x7f0a003e;
    public static final int action_bar_spinner = 0x7f0a003f;
    public static final int action_bar_subtitle = 0x7f0a0040;
    public static final int action_bar_title = 0x7f0a0041;
    public static final int action_container = 0x7f0a0042;
    public static final int action_context_bar = 0x7f0a0043;
    public static final int action_divider = 0x7f0a0044;
    public static final int action_image = 0x7f0a0045;
    public static final int action_menu_divider = 0x7f0a0046;
    public static final int action_menu_presenter = 0x7f0a0047;
    public static final int action_mode_bar = 0x7f0a0048;
    public static final int action_mode_bar_stub = 0x7f0a0049;
    public static final int action_mode_close_button = 0x7f0a004a;
    public static final int action_text = 0x7f0a004b;
    /**
     * The jump from action_text at 0x7f0a004b to this field at 0x7f0a0053 leaves seven values,
     * 0x7f0a004c through 0x7f0a0052, with no field here. The name comes after every action_ name
     * because 's' (115) sorts after '_' (95).
     */
    public static final int actions = 0x7f0a0053;
    public static final int activity_chooser_view_content = 0x7f0a0054;
    public static final int add = 0x7f0a0055;
    public static final int adjust_height = 0x7f0a0058;
    public static final int adjust_width = 0x7f0a0059;
    public static final int alertTitle = 0x7f0a005c;
    public static final int aligned = 0x7f0a005d;
    public static final int allStates = 0x7f0a005f;
    public static final int animateToEnd = 0x7f0a0061;
    public static final int animateToStart = 0x7f0a0062;
    public static final int antiClockwise = 0x7f0a0063;
    public static final int anticipate = 0x7f0a0064;
    public static final int app_name_tv = 0x7f0a0065;
    public static final int arc = 0x7f0a0067;
    public static final int asConfigured = 0x7f0a0068;
    public static final int async = 0x7f0a0069;
    public static final int attachPopupContainer = 0x7f0a006a;
    public static final int auto = 0x7f0a006b;
    public static final int autoComplete = 0x7f0a006c;
    public static final int autoCompleteToEnd = 0x7f0a006d;
    public static final int autoCompleteToStart = 0x7f0a006e;
    public static final int barrier = 0x7f0a006f;
    public static final int baseline = 0x7f0a0072;
    public static final int bestChoice = 0x7f0a007c;
    public static final int blocking = 0x7f0a007d;
    public static final int both_month_week_view = 0x7f0a007e;
    public static final int bottom = 0x7f0a007f;
    public static final int bottomPopupContainer = 0x7f0a0080;
    public static final int bounce = 0x7f0a0082;
    public static final int btn_change_model = 0x7f0a0086;
    public static final int btn_change_statues = 0x7f0a0087;
    public static final int btn_dialog_cancel = 0x7f0a0088;
    public static final int btn_dialog_commit = 0x7f0a0089;
    public static final int btn_get_select_view = 0x7f0a008a;
    public static final int bubbleContainer = 0x7f0a008b;
    /**
     * This field and statusbarutil_fake_status_bar_view further down differ only by a leading
     * prefix, and they hold different numbers: 0x7f0a008c here against 0x7f0a0395 there. The same
     * holds for the two translucent_view fields, 0x7f0a008d against 0x7f0a0396. Each reference has
     * to name the exact field it needs.
     */
    public static final int bugreport_statusbarutil_fake_status_bar_view = 0x7f0a008c;
    public static final int bugreport_statusbarutil_translucent_view = 0x7f0a008d;
    public static final int buttonPanel = 0x7f0a008e;
    public static final int callMeasure = 0x7f0a0092;
    public static final int cancel_action = 0x7f0a0094;
    public static final int cancel_button = 0x7f0a0095;
    public static final int carryVelocity = 0x7f0a0097;
    public static final int center = 0x7f0a0099;
    public static final int centerCrop = 0x7f0a009a;
    public static final int centerPopupContainer = 0x7f0a009b;
    public static final int chain = 0x7f0a009e;
    public static final int chain2 = 0x7f0a009f;
    public static final int check_view = 0x7f0a00a2;
    public static final int checkbox = 0x7f0a00a3;
    public static final int checked = 0x7f0a00a4;
    public static final int chip = 0x7f0a00a5;
    /**
     * chip1, chip2 and chip3 happen to be consecutive, 0x7f0a00a6 to 0x7f0a00a8, directly after
     * chip at 0x7f0a00a5. So chip1 + 2 equals chip3 in this listing. That holds only because no
     * other name sorts between them, not because of any rule in the code.
     */
    public static final int chip1 = 0x7f0a00a6;
    public static final int chip2 = 0x7f0a00a7;
    public static final int chip3 = 0x7f0a00a8;
    public static final int chip_group = 0x7f0a00a9;
    public static final int chronometer = 0x7f0a00aa;
    public static final int circle = 0x7f0a00ab;
    public static final int circle_center = 0x7f0a00ac;
    public static final int cl_analysis_mode = 0x7f0a00b4;
    public static final int cl_bottom = 0x7f0a00b7;
    public static final int cl_content = 0x7f0a00ba;
    public static final int cl_dialog_normal_input = 0x7f0a00bc;
    public static final int cl_item_user_log = 0x7f0a00c1;
    public static final int cl_play_status = 0x7f0a00c3;
    public static final int cl_title_bar = 0x7f0a00c7;
    public static final int cl_title_bar_log = 0x7f0a00c8;
    public static final int classic_foot = 0x7f0a00ca;
    public static final int classic_head = 0x7f0a00cb;
    public static final int clear_text = 0x7f0a00cc;
    public static final int clockwise = 0x7f0a00cf;
    public static final int closest = 0x7f0a00d2;
    public static final int common_bottom_title = 0x7f0a00d6;
    public static final int common_content = 0x7f0a00d7;
    public static final int common_notif_title = 0x7f0a00d8;
    public static final int common_refresh_recyclerview = 0x7f0a00d9;
    public static final int common_refresh_top_frame = 0x7f0a00da;
    public static final int common_search_cancel = 0x7f0a00db;
    public static final int common_search_cons = 0x7f0a00dc;
    public static final int common_search_et = 0x7f0a00dd;
    public static final int common_search_img = 0x7f0a00de;
    public static final int common_smart_refresh = 0x7f0a00df;
    public static final int common_smart_refresh_cons = 0x7f0a00e0;
    public static final int confirm_button = 0x7f0a00e1;
    public static final int constraint = 0x7f0a00e3;
    public static final int container = 0x7f0a00e4;
    public static final int content = 0x7f0a00e5;
    public static final int contentPanel = 0x7f0a00e6;
    public static final int content_tv = 0x7f0a00e7;
    public static final int contiguous = 0x7f0a00e8;
    public static final int continuousVelocity = 0x7f0a00e9;
    public static final int coordinator = 0x7f0a00ea;
    public static final int core_content_container = 0x7f0a00eb;
    public static final int core_toolBar_container = 0x7f0a00ec;
    public static final int cos = 0x7f0a00ed;
    public static final int counterclockwise = 0x7f0a00ee;
    public static final int currentState = 0x7f0a00f2;
    public static final int custom = 0x7f0a00f3;
    public static final int customPanel = 0x7f0a00f4;
    public static final int cut = 0x7f0a00f5;
    public static final int dark = 0x7f0a00f6;
    public static final int date_picker_actions = 0x7f0a00f7;
    public static final int decelerate = 0x7f0a00f9;
    public static final int decelerateAndComplete = 0x7f0a00fa;
    public static final int decor_content_parent = 0x7f0a00fb;
    public static final int decoration_view_ratio = 0x7f0a00fc;
    public static final int default_activity_button = 0x7f0a00fd;
    public static final int default_mode = 0x7f0a00fe;
    public static final int deltaRelative = 0x7f0a00ff;
    public static final int design_bottom_sheet = 0x7f0a0101;
    public static final int design_menu_item_action_area = 0x7f0a0102;
    public static final int design_menu_item_action_area_stub = 0x7f0a0103;
    public static final int design_menu_item_text = 0x7f0a0104;
    public static final int design_navigation_view = 0x7f0a0105;
    /**
     * dialog_button at 0x7f0a0115 follows design_navigation_view at 0x7f0a0105, so fifteen values,
     * 0x7f0a0106 through 0x7f0a0114, have no field in this class. A decimal number seen at run
     * time between 2131362054 and 2131362068 will not match any constant here.
     */
    public static final int dialog_button = 0x7f0a0115;
    public static final int disabled = 0x7f0a011c;
    public static final int disjoint = 0x7f0a011d;
    public static final int dragAnticlockwise = 0x7f0a011f;
    public static final int dragClockwise = 0x7f0a0120;
    public static final int dragDown = 0x7f0a0121;
    public static final int dragEnd = 0x7f0a0122;
    public static final int dragLeft = 0x7f0a0123;
    public static final int dragRight = 0x7f0a0124;
    public static final int dragStart = 0x7f0a0125;
    public static final int dragUp = 0x7f0a0126;
    public static final int drawerContentContainer = 0x7f0a0127;
    public static final int drawerLayout = 0x7f0a0128;
    public static final int dropdown_menu = 0x7f0a0129;
    public static final int easeIn = 0x7f0a012a;
    public static final int easeInOut = 0x7f0a012b;
    public static final int easeOut = 0x7f0a012c;
    public static final int east = 0x7f0a012d;
    public static final int edit_query = 0x7f0a012e;
    public static final int edt_model = 0x7f0a0133;
    public static final int edt_status = 0x7f0a013c;
    public static final int elastic = 0x7f0a013e;
    public static final int empty_view_nest = 0x7f0a0143;
    public static final int enable_service_text = 0x7f0a0144;
    public static final int end = 0x7f0a0145;
    public static final int endToStart = 0x7f0a0146;
    public static final int end_padder = 0x7f0a0147;
    public static final int et_dialog_input = 0x7f0a014c;
    public static final int et_input = 0x7f0a014d;
    public static final int expand = 0x7f0a014f;
    public static final int expand_activities_button = 0x7f0a0150;
    public static final int expanded_menu = 0x7f0a0151;
    public static final int fade = 0x7f0a0152;
    public static final int fill = 0x7f0a0157;
    public static final int filled = 0x7f0a015a;
    public static final int first_day_of_month = 0x7f0a015b;
    public static final int fitCenter = 0x7f0a015c;
    public static final int fitXY = 0x7f0a015e;
    public static final int fixed = 0x7f0a015f;
    public static final int fl_web = 0x7f0a0162;
    public static final int flip = 0x7f0a0163;
    public static final int floating = 0x7f0a0164;
    public static final int forever = 0x7f0a0165;
    public static final int fragment_container_view_tag = 0x7f0a0168;
    public static final int frameContent = 0x7f0a016c;
    public static final int frost = 0x7f0a016d;
    public static final int fullPopupContainer = 0x7f0a016e;
    public static final int ghost_view = 0x7f0a016f;
    public static final int ghost_view_holder = 0x7f0a0170;
    public static final int glide_custom_view_target_tag = 0x7f0a0172;
    public static final int gone = 0x7f0a0174;
    public static final int group_divider = 0x7f0a0178;
    public static final int guideline = 0x7f0a017f;
    public static final int header_title = 0x7f0a0180;
    public static final int heavy = 0x7f0a0181;
    public static final int home = 0x7f0a0183;
    public static final int honorRequest = 0x7f0a0185;
    public static final int horizontal_only = 0x7f0a0186;
    public static final int icon = 0x7f0a018a;
    public static final int icon_group = 0x7f0a018b;
    public static final int icon_only = 0x7f0a018c;
    public static final int ignore = 0x7f0a018e;
    public static final int ignoreRequest = 0x7f0a018f;
    public static final int image = 0x7f0a0191;
    public static final int immediateStop = 0x7f0a0198;
    public static final int include = 0x7f0a0199;
    /**
     * included is 0x7f0a01ad, while include just above is 0x7f0a0199, so nineteen values in
     * between are not declared here. The two names share a prefix but their values are not
     * adjacent, and neither can be derived from the other.
     */
    public static final int included = 0x7f0a01ad;
    public static final int info = 0x7f0a01af;
    public static final int invisible = 0x7f0a01b5;
    public static final int inward = 0x7f0a01b6;
    public static final int italic = 0x7f0a01b7;
    /**
     * item1 to item4 are consecutive, 0x7f0a01b8 to 0x7f0a01bb, so item4 - item1 is 3. As with the
     * chip fields, this is only a property of the current listing, and it would stop holding if a
     * name sorting between them were added.
     */
    public static final int item1 = 0x7f0a01b8;
    public static final int item2 = 0x7f0a01b9;
    public static final int item3 = 0x7f0a01ba;
    public static final int item4 = 0x7f0a01bb;
    public static final int item_touch_helper_previous_elevation = 0x7f0a01bc;
    public static final int iv_add = 0x7f0a01c2;
    public static final int iv_audio = 0x7f0a01c4;
    public static final int iv_common_title_bar_back = 0x7f0a01cd;
    public static final int iv_common_title_bar_right = 0x7f0a01ce;
    public static final int iv_common_title_bar_right2 = 0x7f0a01cf;
    public static final int iv_error = 0x7f0a01d5;
    public static final int iv_image = 0x7f0a01da;
    public static final int iv_item_choice = 0x7f0a01db;
    public static final int iv_left_log = 0x7f0a01df;
    public static final int iv_log_icon = 0x7f0a01e0;
    public static final int iv_log_qrcode = 0x7f0a01e1;
    public static final int iv_pause = 0x7f0a01e5;
    public static final int iv_record = 0x7f0a01e7;
    public static final int iv_right_log = 0x7f0a01ea;
    public static final int iv_talk = 0x7f0a01f8;
    public static final int jumpToEnd = 0x7f0a01fa;
    public static final int jumpToStart = 0x7f0a01fb;
    public static final int labeled = 0x7f0a01fc;
    public static final int large_icon = 0x7f0a01fd;
    public static final int lastTouchTimeTag = 0x7f0a01fe;
    public static final int last_select_day = 0x7f0a01ff;
    public static final int last_select_day_ignore_current = 0x7f0a0200;
    public static final int layout = 0x7f0a0201;
    public static final int layout_content = 0x7f0a0202;
    public static final int lce_common_title_bar = 0x7f0a0203;
    public static final int lce_container = 0x7f0a0204;
    public static final int lce_container_view_stub = 0x7f0a0205;
    public static final int lce_empty_view_stub = 0x7f0a0206;
    public static final int lce_error_view_stub = 0x7f0a0207;
    public static final int lce_loading_view_stub = 0x7f0a0208;
    public static final int left = 0x7f0a0209;
    public static final int leftToRight = 0x7f0a020a;
    public static final int light = 0x7f0a020d;
    public static final int line = 0x7f0a020e;
    public static final int line1 = 0x7f0a020f;
    public static final int line3 = 0x7f0a0211;
    public static final int linear = 0x7f0a0212;
    public static final int listMode = 0x7f0a0213;
    public static final int list_item = 0x7f0a0214;
    public static final int literal = 0x7f0a0215;
    /**
     * ll_common_bar_left at 0x7f0a0232 follows literal at 0x7f0a0215. That is a jump of 29,
     * leaving twenty-eight undeclared values, the widest gap in this part of the table. The
     * neighbouring ll_common_bar_right is 0x7f0a0233, one higher.
     */
    public static final int ll_common_bar_left = 0x7f0a0232;
    public static final int ll_common_bar_right = 0x7f0a0233;
    public static final int ll_week = 0x7f0a023a;
    public static final int loading_tips = 0x7f0a023b;
    public static final int loadview = 0x7f0a023c;
    public static final int main_root_container = 0x7f0a023f;
    public static final int masked = 0x7f0a0240;
    public static final int match_constraint = 0x7f0a0241;
    public static final int match_parent = 0x7f0a0242;
    /**
     * The six material_clock_ fields run without a break from 0x7f0a0243 to 0x7f0a0248, and the
     * material_ and md_ names that follow continue the run to 0x7f0a0269. Within that stretch,
     * each value is exactly one more than the line above.
     */
    public static final int material_clock_display = 0x7f0a0243;
    public static final int material_clock_face = 0x7f0a0244;
    public static final int material_clock_hand = 0x7f0a0245;
    public static final int material_clock_period_am_button = 0x7f0a0246;
    public static final int material_clock_period_pm_button = 0x7f0a0247;
    public static final int material_clock_period_toggle = 0x7f0a0248;
    public static final int material_hour_text_input = 0x7f0a0249;
    public static final int material_hour_tv = 0x7f0a024a;
    public static final int material_label = 0x7f0a024b;
    public static final int material_minute_text_input = 0x7f0a024c;
    public static final int material_minute_tv = 0x7f0a024d;
    public static final int material_textinput_timepicker = 0x7f0a024e;
    public static final int material_timepicker_cancel_button = 0x7f0a024f;
    public static final int material_timepicker_container = 0x7f0a0250;
    public static final int material_timepicker_edit_text = 0x7f0a0251;
    public static final int material_timepicker_mode_button = 0x7f0a0252;
    public static final int material_timepicker_ok_button = 0x7f0a0253;
    public static final int material_timepicker_view = 0x7f0a0254;
    public static final int material_value_index = 0x7f0a0255;
    public static final int md_button_layout = 0x7f0a0256;
    public static final int md_button_negative = 0x7f0a0257;
    public static final int md_button_neutral = 0x7f0a0258;
    public static final int md_button_positive = 0x7f0a0259;
    public static final int md_checkbox_prompt = 0x7f0a025a;
    public static final int md_content_layout = 0x7f0a025b;
    public static final int md_control = 0x7f0a025c;
    public static final int md_grid_icon = 0x7f0a025d;
    public static final int md_grid_title = 0x7f0a025e;
    public static final int md_icon_title = 0x7f0a025f;
    public static final int md_recyclerview_content = 0x7f0a0260;
    public static final int md_root = 0x7f0a0261;
    public static final int md_root_bottom_sheet = 0x7f0a0262;
    public static final int md_scrollview_content = 0x7f0a0263;
    public static final int md_scrollview_frame_content = 0x7f0a0264;
    public static final int md_text_message = 0x7f0a0265;
    public static final int md_text_title = 0x7f0a0266;
    public static final int md_title = 0x7f0a0267;
    public static final int md_title_layout = 0x7f0a0268;
    public static final int media_actions = 0x7f0a0269;
    public static final int message = 0x7f0a026c;
    public static final int middle = 0x7f0a026e;
    public static final int mine_user_edit_dialog_root = 0x7f0a026f;
    public static final int mini = 0x7f0a0270;
    public static final int mode_all = 0x7f0a0271;
    public static final int mode_fix = 0x7f0a0272;
    public static final int mode_only_current = 0x7f0a0273;
    public static final int mon = 0x7f0a0274;
    public static final int month_grid = 0x7f0a0275;
    public static final int month_navigation_bar = 0x7f0a0276;
    public static final int month_navigation_fragment_toggle = 0x7f0a0277;
    public static final int month_navigation_next = 0x7f0a0278;
    public static final int month_navigation_previous = 0x7f0a0279;
    public static final int month_title = 0x7f0a027a;
    public static final int motion_base = 0x7f0a027b;
    /**
     * motion_base at 0x7f0a027b is followed by this field at 0x7f0a0288, so twelve values,
     * 0x7f0a027c through 0x7f0a0287, have no field here. From this field the mtrl_ names then
     * climb one by one to 0x7f0a02a0 at multiply.
     */
    public static final int mtrl_anchor_parent = 0x7f0a0288;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0289;
    public static final int mtrl_calendar_days_of_week = 0x7f0a028a;
    public static final int mtrl_calendar_frame = 0x7f0a028b;
    public static final int mtrl_calendar_main_pane = 0x7f0a028c;
    public static final int mtrl_calendar_months = 0x7f0a028d;
    public static final int mtrl_calendar_selection_frame = 0x7f0a028e;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a028f;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0290;
    public static final int mtrl_card_checked_layer_id = 0x7f0a0291;
    public static final int mtrl_child_content_container = 0x7f0a0292;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0293;
    public static final int mtrl_motion_snapshot_view = 0x7f0a0294;
    public static final int mtrl_picker_fullscreen = 0x7f0a0295;
    public static final int mtrl_picker_header = 0x7f0a0296;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0297;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0298;
    public static final int mtrl_picker_header_toggle = 0x7f0a0299;
    public static final int mtrl_picker_text_input_date = 0x7f0a029a;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a029b;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a029c;
    public static final int mtrl_picker_title_text = 0x7f0a029d;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a029e;
    public static final int multi_mode = 0x7f0a029f;
    public static final int multiply = 0x7f0a02a0;
    public static final int nav_controller_view_tag = 0x7f0a02a2;
    public static final int nav_host_fragment_container = 0x7f0a02a5;
    public static final int navigation_bar_item_icon_view = 0x7f0a02aa;
    public static final int navigation_bar_item_labels_group = 0x7f0a02ab;
    public static final int navigation_bar_item_large_label_view = 0x7f0a02ac;
    public static final int navigation_bar_item_small_label_view = 0x7f0a02ad;
    public static final int navigation_header_container = 0x7f0a02af;
    public static final int neverCompleteToEnd = 0x7f0a02ba;
    public static final int neverCompleteToStart = 0x7f0a02bb;
    public static final int noState = 0x7f0a02be;
    public static final int no_data_txt_des = 0x7f0a02bf;
    public static final int nodata_img_des = 0x7f0a02c1;
    public static final int none = 0x7f0a02c2;
    public static final int normal = 0x7f0a02c3;
    public static final int north = 0x7f0a02c4;
    public static final int notification_background = 0x7f0a02c5;
    public static final int notification_main_column = 0x7f0a02c6;
    public static final int notification_main_column_container = 0x7f0a02c7;
    public static final int off = 0x7f0a02c9;
    public static final int on = 0x7f0a02ca;
    public static final int only_month_view = 0x7f0a02cc;
    public static final int only_week_view = 0x7f0a02cd;
    public static final int outline = 0x7f0a02d2;
    public static final int outward = 0x7f0a02d3;
    public static final int overshoot = 0x7f0a02d5;
    public static final int packed = 0x7f0a02d6;
    public static final int pager = 0x7f0a02d7;
    public static final int parallax = 0x7f0a02d8;
    public static final int parent = 0x7f0a02d9;
    public static final int parentPanel = 0x7f0a02da;
    public static final int parentRelative = 0x7f0a02db;
    public static final int parent_matrix = 0x7f0a02dc;
    public static final int password_toggle = 0x7f0a02de;
    public static final int path = 0x7f0a02df;
    public static final int pathRelative = 0x7f0a02e0;
    public static final int percent = 0x7f0a02e3;
    public static final int photoViewContainer = 0x7f0a02e5;
    public static final int pin = 0x7f0a02e6;
    public static final int placeholderView = 0x7f0a02e7;
    public static final int playerVideoViewLayout = 0x7f0a02ea;
    /**
     * This field is 0x7f0a0311 and playerVideoViewLayout just above is 0x7f0a02ea. The difference
     * is 0x27, or 39, which leaves thirty-eight undeclared values, the widest gap in the class.
     * The lowercase 'v' in player_videoView_ sorts after the capital 'V' in playerVideoView, which
     * is why these six follow it.
     */
    public static final int player_videoView_borderView = 0x7f0a0311;
    public static final int player_videoView_ctrlView = 0x7f0a0312;
    public static final int player_videoView_rectView = 0x7f0a0313;
    public static final int player_videoView_scaleView = 0x7f0a0314;
    public static final int player_videoView_stateView = 0x7f0a0315;
    public static final int player_videoView_sufaceview = 0x7f0a0316;
    public static final int position = 0x7f0a0317;
    public static final int positionPopupContainer = 0x7f0a0318;
    public static final int postLayout = 0x7f0a0319;
    public static final int progress_circular = 0x7f0a031c;
    public static final int progress_horizontal = 0x7f0a031d;
    public static final int pv = 0x7f0a0320;
    public static final int radio = 0x7f0a0321;
    public static final int range_mode = 0x7f0a0322;
    public static final int rect = 0x7f0a0324;
    public static final int rectangles = 0x7f0a0325;
    public static final int recyclerView = 0x7f0a0326;
    public static final int reverseSawtooth = 0x7f0a0327;
    public static final int right = 0x7f0a032a;
    public static final int rightToLeft = 0x7f0a032b;
    public static final int right_icon = 0x7f0a032d;
    public static final int right_side = 0x7f0a032e;
    public static final int round_rect = 0x7f0a0331;
    public static final int rounded = 0x7f0a0332;
    public static final int row_index_key = 0x7f0a0333;
    public static final int rv_log = 0x7f0a033b;
    public static final int rv_simple_choice = 0x7f0a033f;
    public static final int sat = 0x7f0a0341;
    public static final int save_non_transition_alpha = 0x7f0a0342;
    public static final int save_overlay_view = 0x7f0a0343;
    public static final int sawtooth = 0x7f0a0344;
    /**
     * This lowercase scale, at 0x7f0a0348 (decimal 2131362632), is separate from Scale at the top
     * of the class, which is 0x7f0a000f. A switch statement can use both as case labels without a
     * duplicate-label error, because the labels must be distinct constants and these two are.
     */
    public static final int scale = 0x7f0a0348;
    public static final int screen = 0x7f0a0349;
    public static final int scrollIndicatorDown = 0x7f0a0351;
    public static final int scrollIndicatorUp = 0x7f0a0352;
    public static final int scrollView = 0x7f0a0353;
    public static final int scrollable = 0x7f0a0354;
    public static final int search_badge = 0x7f0a0355;
    public static final int search_bar = 0x7f0a0356;
    public static final int search_button = 0x7f0a0357;
    public static final int search_close_btn = 0x7f0a0358;
    public static final int search_edit_frame = 0x7f0a0359;
    public static final int search_go_btn = 0x7f0a035a;
    public static final int search_mag_icon = 0x7f0a035b;
    public static final int search_plate = 0x7f0a035c;
    public static final int search_src_text = 0x7f0a035d;
    public static final int search_voice_btn = 0x7f0a0361;
    public static final int selectLayout = 0x7f0a0362;
    public static final int select_dialog_listview = 0x7f0a0363;
    public static final int selected = 0x7f0a0364;
    public static final int selection_type = 0x7f0a0365;
    public static final int sharedValueSet = 0x7f0a0366;
    public static final int sharedValueUnset = 0x7f0a0367;
    public static final int shortcut = 0x7f0a0368;
    public static final int shrink = 0x7f0a036c;
    public static final int sin = 0x7f0a036d;
    public static final int single_mode = 0x7f0a036e;
    public static final int skipped = 0x7f0a0371;
    public static final int slide = 0x7f0a0372;
    public static final int small_icon = 0x7f0a0373;
    public static final int snackbar_action = 0x7f0a0374;
    public static final int snackbar_text = 0x7f0a0375;
    public static final int south = 0x7f0a0378;
    public static final int spacer = 0x7f0a037a;
    public static final int special_effects_controller_view_tag = 0x7f0a037b;
    public static final int spline = 0x7f0a037c;
    public static final int split_action_bar = 0x7f0a037d;
    public static final int spread = 0x7f0a037e;
    public static final int spread_inside = 0x7f0a037f;
    public static final int spring = 0x7f0a0380;
    public static final int square = 0x7f0a0381;
    public static final int src_atop = 0x7f0a0382;
    public static final int src_in = 0x7f0a0383;
    public static final int src_over = 0x7f0a0384;
    public static final int srl_classics_arrow = 0x7f0a0385;
    public static final int srl_classics_center = 0x7f0a0386;
    public static final int srl_classics_progress = 0x7f0a0387;
    public static final int srl_classics_title = 0x7f0a0388;
    public static final int srl_classics_update = 0x7f0a0389;
    public static final int srl_tag = 0x7f0a038a;
    public static final int standard = 0x7f0a038b;
    public static final int start = 0x7f0a038c;
    public static final int startHorizontal = 0x7f0a038d;
    public static final int startToEnd = 0x7f0a038e;
    public static final int startVertical = 0x7f0a038f;
    public static final int staticLayout = 0x7f0a0392;
    public static final int staticPostLayout = 0x7f0a0393;
    public static final int status_bar_latest_event_content = 0x7f0a0394;
    /**
     * This field and its bugreport_ counterpart near the top hold 0x7f0a0395 and 0x7f0a008c.
     * Taking the low parts, 0x0395 - 0x008c is 0x0309, or 777, so their decimal forms are
     * 2131362709 and 2131361932.
     */
    public static final int statusbarutil_fake_status_bar_view = 0x7f0a0395;
    public static final int statusbarutil_translucent_view = 0x7f0a0396;
    public static final int stop = 0x7f0a0397;
    public static final int stretch = 0x7f0a0398;
    public static final int submenuarrow = 0x7f0a039d;
    public static final int submit_area = 0x7f0a039e;
    public static final int sun = 0x7f0a039f;
    public static final int sw_analysis_mode = 0x7f0a03a1;
    public static final int tabMode = 0x7f0a03a2;
    /**
     * The thirteen tag_ fields are consecutive from 0x7f0a03a7 to 0x7f0a03b3. They begin after a
     * gap of four undeclared values following tabMode at 0x7f0a03a2.
     */
    public static final int tag_accessibility_actions = 0x7f0a03a7;
    public static final int tag_accessibility_clickable_spans = 0x7f0a03a8;
    public static final int tag_accessibility_heading = 0x7f0a03a9;
    public static final int tag_accessibility_pane_title = 0x7f0a03aa;
    public static final int tag_on_apply_window_listener = 0x7f0a03ab;
    public static final int tag_on_receive_content_listener = 0x7f0a03ac;
    public static final int tag_on_receive_content_mime_types = 0x7f0a03ad;
    public static final int tag_screen_reader_focusable = 0x7f0a03ae;
    public static final int tag_state_description = 0x7f0a03af;
    public static final int tag_transition_group = 0x7f0a03b0;
    public static final int tag_unhandled_key_event_manager = 0x7f0a03b1;
    public static final int tag_unhandled_key_listeners = 0x7f0a03b2;
    public static final int tag_window_insets_animation_callback = 0x7f0a03b3;
    public static final int test_checkbox_android_button_tint = 0x7f0a03b7;
    public static final int test_checkbox_app_button_tint = 0x7f0a03b8;
    public static final int test_radiobutton_android_button_tint = 0x7f0a03b9;
    public static final int test_radiobutton_app_button_tint = 0x7f0a03ba;
    public static final int text = 0x7f0a03bb;
    public static final int text2 = 0x7f0a03bc;
    public static final int textSpacerNoButtons = 0x7f0a03be;
    public static final int textSpacerNoTitle = 0x7f0a03bf;
    public static final int text_input_end_icon = 0x7f0a03c3;
    public static final int text_input_error_icon = 0x7f0a03c4;
    public static final int text_input_start_icon = 0x7f0a03c5;
    public static final int textinput_counter = 0x7f0a03c6;
    public static final int textinput_error = 0x7f0a03c7;
    public static final int textinput_helper_text = 0x7f0a03c8;
    public static final int textinput_placeholder = 0x7f0a03c9;
    public static final int textinput_prefix_text = 0x7f0a03ca;
    public static final int textinput_suffix_text = 0x7f0a03cb;
    public static final int time = 0x7f0a03cc;
    public static final int time_hour = 0x7f0a03ce;
    public static final int time_min = 0x7f0a03d0;
    public static final int time_tv = 0x7f0a03d1;
    public static final int title = 0x7f0a03d2;
    public static final int titleDividerNoCustom = 0x7f0a03d3;
    public static final int title_template = 0x7f0a03d6;
    public static final int title_tv = 0x7f0a03d7;
    public static final int top = 0x7f0a03d9;
    public static final int topPanel = 0x7f0a03da;
    public static final int touch_outside = 0x7f0a03dc;
    public static final int transition_current_scene = 0x7f0a03e0;
    public static final int transition_layout_save = 0x7f0a03e1;
    public static final int transition_position = 0x7f0a03e2;
    public static final int transition_scene_layoutid_cache = 0x7f0a03e3;
    public static final int transition_transform = 0x7f0a03e4;
    public static final int triangle = 0x7f0a03e5;
    /**
     * tv_calendar_split at 0x7f0a03fa follows triangle at 0x7f0a03e5, a jump of 21. The tv_ names
     * after it are spread unevenly, for example tv_share_qrcode at 0x7f0a044d and then tv_text at
     * 0x7f0a0465, with twenty-three undeclared values in between.
     */
    public static final int tv_calendar_split = 0x7f0a03fa;
    public static final int tv_cancel = 0x7f0a03fd;
    public static final int tv_click = 0x7f0a0403;
    public static final int tv_common_title_bar_right = 0x7f0a0405;
    public static final int tv_common_title_bar_title = 0x7f0a0406;
    public static final int tv_confirm = 0x7f0a0407;
    public static final int tv_content = 0x7f0a0408;
    public static final int tv_dialog_hint = 0x7f0a0419;
    public static final int tv_dialog_tip = 0x7f0a041a;
    public static final int tv_dialog_title = 0x7f0a041b;
    public static final int tv_error_show = 0x7f0a0423;
    public static final int tv_item = 0x7f0a042a;
    public static final int tv_left_bottom_label = 0x7f0a042e;
    public static final int tv_log_hint = 0x7f0a0431;
    public static final int tv_log_name = 0x7f0a0432;
    public static final int tv_log_time = 0x7f0a0433;
    public static final int tv_pager_indicator = 0x7f0a043f;
    public static final int tv_record_time = 0x7f0a0442;
    public static final int tv_save = 0x7f0a0445;
    public static final int tv_save_qrcode = 0x7f0a0446;
    public static final int tv_send_log = 0x7f0a044b;
    public static final int tv_share_qrcode = 0x7f0a044d;
    public static final int tv_text = 0x7f0a0465;
    public static final int tv_tip = 0x7f0a0466;
    public static final int tv_title = 0x7f0a0468;
    /**
     * From here to the end, each line's value is still strictly greater than the one above it. So
     * the last field holds the largest value in the class, and any lookup from a number back to a
     * name can stop once it passes the number it is looking for.
     */
    public static final int unchecked = 0x7f0a046f;
    public static final int uniform = 0x7f0a0470;
    public static final int unlabeled = 0x7f0a0471;
    public static final int up = 0x7f0a0472;
    public static final int upper = 0x7f0a0473;
    public static final int vertical_only = 0x7f0a0479;
    public static final int view_line = 0x7f0a0484;
    public static final int view_line_horizontal = 0x7f0a0485;
    public static final int view_offset_helper = 0x7f0a0486;
    public static final int view_transition = 0x7f0a048c;
    public static final int view_tree_lifecycle_owner = 0x7f0a048d;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a048e;
    public static final int view_tree_view_model_store_owner = 0x7f0a048f;
    public static final int visible = 0x7f0a0490;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0491;
    public static final int vp_month = 0x7f0a0492;
    public static final int vp_week = 0x7f0a0493;
    public static final int vv_divider = 0x7f0a0494;
    public static final int west = 0x7f0a0495;
    public static final int wide = 0x7f0a0496;
    public static final int withinBounds = 0x7f0a0498;
    public static final int wrap = 0x7f0a0499;
    public static final int wrap_content = 0x7f0a049a;
    public static final int wrap_content_constrained = 0x7f0a049b;
    public static final int x_left = 0x7f0a049c;
    public static final int x_right = 0x7f0a049d;
    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are consecutive, 0x7f0a049e to
     * 0x7f0a04a0. The suffixes happen to match the offsets here, but only because nothing else
     * sorts between the three names.
     */
    public static final int xpopup_divider = 0x7f0a049e;
    public static final int xpopup_divider1 = 0x7f0a049f;
    public static final int xpopup_divider2 = 0x7f0a04a0;
    public static final int zero_corner_chip = 0x7f0a04a1;
    /**
     * The thirteen zxing_ fields form an unbroken run from 0x7f0a04a2 to 0x7f0a04ae, with only
     * 0x7f0a04a1, held by zero_corner_chip, before them. In decimal they span 2131362978 to
     * 2131362990.
     */
    public static final int zxing_back_button = 0x7f0a04a2;
    public static final int zxing_barcode_scanner = 0x7f0a04a3;
    public static final int zxing_barcode_surface = 0x7f0a04a4;
    public static final int zxing_camera_closed = 0x7f0a04a5;
    public static final int zxing_camera_error = 0x7f0a04a6;
    public static final int zxing_decode = 0x7f0a04a7;
    public static final int zxing_decode_failed = 0x7f0a04a8;
    public static final int zxing_decode_succeeded = 0x7f0a04a9;
    public static final int zxing_possible_result_points = 0x7f0a04aa;
    public static final int zxing_preview_failed = 0x7f0a04ab;
    public static final int zxing_prewiew_size_ready = 0x7f0a04ac;
    public static final int zxing_status_view = 0x7f0a04ad;
    /**
     * This is the largest value in the class, 0x7f0a04ae, which is 1198 in its low half and
     * 2131362990 in decimal. The 638 fields cover 638 of the 1198 low values from 0x0001 to
     * 0x04ae, and the other 560 have no name here. A new field placed by name order has to receive
     * a value between its neighbours' values, or the ascending order stops holding.
     */
    public static final int zxing_viewfinder_view = 0x7f0a04ae;

    /**
     * Making the constructor private stops code outside the class from creating an instance. That
     * keeps the fields the only members callers can use, and since the class has no instance
     * fields, an object would carry nothing anyway.
     */
    private R$id() {
    }
}
