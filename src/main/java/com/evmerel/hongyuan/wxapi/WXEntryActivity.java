/*
 * Declares no members, so all its behavior comes from WxLoginBaseActivity.
 */
package com.evmerel.hongyuan.wxapi;

import kotlin.Metadata;

import zyxd.fish.live.ui.activity.WxLoginBaseActivity;

@Metadata
public final class WXEntryActivity extends WxLoginBaseActivity {
}
