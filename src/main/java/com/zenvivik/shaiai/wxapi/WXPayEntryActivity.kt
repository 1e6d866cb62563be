/*
 * Declares no members; the shaiai pay entry runs WxPayBaseActivity unchanged.
 */
package com.zenvivik.shaiai.wxapi

import zyxd.fish.live.ui.activity.WxPayBaseActivity

class WXPayEntryActivity : WxPayBaseActivity()
