/*
 * Declares no members; the ha wxapi entry runs WxLoginBaseActivity unchanged.
 */
package com.zenvivik.ha.wxapi

import zyxd.fish.live.ui.activity.WxLoginBaseActivity

class WXEntryActivity : WxLoginBaseActivity()
