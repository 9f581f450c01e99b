package com.bumptech.glide;

/**
 * Holds string resource IDs as int constants. Each value has the Android form 0xPPTTEEEE: package
 * byte 0x7f, type byte 0x12 and a 16-bit entry index. For example, 0x7f120021 is entry 0x0021, or
 * 2131886113 in decimal, as the trailing comment shows.
 */
public final class R$string {
    /**
     * These are compile-time constants, so Java inlines them into reading code; a changed ID
     * reaches only recompiled callers.
     */
    public static final int abc_action_bar_home_description = 0x7f120021; //string 2131886113
    public static final int abc_action_bar_up_description = 0x7f120022; //string 2131886114
    public static final int abc_action_menu_overflow_description = 0x7f120023; //string 2131886115
    public static final int abc_action_mode_done = 0x7f120024; //string 2131886116
    public static final int abc_activity_chooser_view_see_all = 0x7f120025; //string 2131886117
    public static final int abc_activitychooserview_choose_application = 0x7f120026; //string 2131886118
    public static final int abc_capital_off = 0x7f120027; //string 2131886119
    public static final int abc_capital_on = 0x7f120028; //string 2131886120
    public static final int abc_menu_alt_shortcut_label = 0x7f120029; //string 2131886121
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12002a; //string 2131886122
    public static final int abc_menu_delete_shortcut_label = 0x7f12002b; //string 2131886123
    public static final int abc_menu_enter_shortcut_label = 0x7f12002c; //string 2131886124
    public static final int abc_menu_function_shortcut_label = 0x7f12002d; //string 2131886125
    public static final int abc_menu_meta_shortcut_label = 0x7f12002e; //string 2131886126
    public static final int abc_menu_shift_shortcut_label = 0x7f12002f; //string 2131886127
    public static final int abc_menu_space_shortcut_label = 0x7f120030; //string 2131886128
    public static final int abc_menu_sym_shortcut_label = 0x7f120031; //string 2131886129
    public static final int abc_prepend_shortcut_label = 0x7f120032; //string 2131886130
    public static final int abc_search_hint = 0x7f120033; //string 2131886131
    public static final int abc_searchview_description_clear = 0x7f120034; //string 2131886132
    public static final int abc_searchview_description_query = 0x7f120035; //string 2131886133
    public static final int abc_searchview_description_search = 0x7f120036; //string 2131886134
    public static final int abc_searchview_description_submit = 0x7f120037; //string 2131886135
    public static final int abc_searchview_description_voice = 0x7f120038; //string 2131886136
    public static final int abc_shareactionprovider_share_with = 0x7f120039; //string 2131886137
    public static final int abc_shareactionprovider_share_with_application = 0x7f12003a; //string 2131886138
    public static final int abc_toolbar_collapse_description = 0x7f12003b; //string 2131886139
    /**
     * Entry indices are not contiguous (0x003b jumps to 0x03ea), so never derive one ID from
     * another arithmetically.
     */
    public static final int search_menu_title = 0x7f1203ea; //string 2131887082
    public static final int status_bar_notification_info_overflow = 0x7f120400; //string 2131887104

    /**
     * Private constructor blocks instantiation; the class only groups constants.
     */
    private R$string() {
    }
}
