package zyxd.fish.chat.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

/*
 * 微信支付回调
 */
class WXPayEntryActivity : WxPayBaseActivity()
