package com.evmerel.hongyuan.wxapi;

import c.l_2;

import zyxd.fish.live.ui.activity.WxPayBaseActivity;

/**
 * Empty body; all behaviour is inherited from WxPayBaseActivity.
 */
@l_2
public final class WXPayEntryActivity extends WxPayBaseActivity {
}
