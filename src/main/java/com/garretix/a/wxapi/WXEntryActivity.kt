package com.garretix.a.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

/**
 * 微信登录
 */
class WXEntryActivity : WxLoginBaseActivity()
