/*
 * Payment entry activity that declares no members beyond WxPayBaseActivity's own.
 */
package com.ralrivan.nv.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

class WXPayEntryActivity : WxPayBaseActivity()
