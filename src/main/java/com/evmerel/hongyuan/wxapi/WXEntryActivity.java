package com.evmerel.hongyuan.wxapi;

import c.l_2;

import zyxd.fish.live.ui.activity.WxLoginBaseActivity;

/**
 * Empty body; all behaviour is inherited from WxLoginBaseActivity.
 */
@l_2
public final class WXEntryActivity extends WxLoginBaseActivity {
}
