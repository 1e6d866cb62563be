/*
 * Declares no members, so all its behavior comes from WxPayBaseActivity.
 */
package com.evmerel.hongyuan.wxapi;

import kotlin.Metadata;

import zyxd.fish.live.ui.activity.WxPayBaseActivity;

@Metadata
public final class WXPayEntryActivity extends WxPayBaseActivity {
}
