/*
 * Inherits all behaviour from WxPayBaseActivity unchanged, under this package and class name.
 */
package tcbl.zysj.com.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

class WXPayEntryActivity : WxPayBaseActivity()
