/*
 * Declares an activity that adds nothing to WxLoginBaseActivity.
 */
package com.zenvivik.bbjy.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

class WXEntryActivity : WxLoginBaseActivity() {
}
