/*
 * Empty subclass; all of its behavior comes from WxPayBaseActivity.
 */
package zyxd.fish.daltavia.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

class WXPayEntryActivity : WxPayBaseActivity() {
}
