/*
 * Places WXEntryActivity in this package, inheriting everything from WxLoginBaseActivity.
 */
package zyxd.fish.ban.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

class WXEntryActivity : WxLoginBaseActivity()
