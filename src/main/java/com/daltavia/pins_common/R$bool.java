/*
 * Holds the ids of three boolean resources at type 0x05, entries 0 to 2, which callers read as
 * inlined constants.
 */
package com.daltavia.pins_common;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034114;
}
