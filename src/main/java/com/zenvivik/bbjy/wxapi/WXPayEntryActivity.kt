/*
 * Declares an activity that adds nothing to WxPayBaseActivity.
 */
package com.zenvivik.bbjy.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

class WXPayEntryActivity : WxPayBaseActivity() {
}
