/*
 * Exposes WxPayBaseActivity under this package's wxapi path, adding nothing.
 */
package com.obrinex.yr.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

class WXPayEntryActivity : WxPayBaseActivity()
