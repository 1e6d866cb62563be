/*
 * Exposes WxLoginBaseActivity under this package's wxapi path, adding nothing.
 */
package com.hl.bbk.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

class WXEntryActivity : WxLoginBaseActivity()
