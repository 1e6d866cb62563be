/*
 * Inherits all behaviour from WxLoginBaseActivity unchanged, under this package and class name.
 */
package tcbl.zysj.com.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

class WXEntryActivity : WxLoginBaseActivity()
