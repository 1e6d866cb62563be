/*
 * Empty subclass; all of its behavior comes from WxLoginBaseActivity.
 */
package zyxd.fish.daltavia.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

class WXEntryActivity : WxLoginBaseActivity() {
}
