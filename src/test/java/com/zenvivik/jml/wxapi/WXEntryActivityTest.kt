/*
 * Checks that WXEntryActivity passes only a successful SendAuth answer's code on as a
 * WxAuthSuccessNewDialog EventBus event while Constants.isWxAuthNewDialog is set, and that the
 * flag is cleared afterwards.
 */
package com.zenvivik.jml.wxapi

import com.callenia.baselibrary.event.WxAuthSuccessNewDialog
import com.callenia.baselibrary.utils.Constants
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat's login answer: the app's own WXEntryActivity hands the code on to the waiting auth dialog. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /**
     * An EventBus subscriber that records every code it receives, in order.
     */
    class Codes {
        val seen = mutableListOf<String?>()

        @Subscribe
        fun on(event: WxAuthSuccessNewDialog) {
            seen += event.wxCode
        }
    }

    @Test
    fun aLoginAnswerHandsItsCodeToTheAuthDialog() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        val codes = Codes().also { EventBus.getDefault().register(it) }
        // The flag is set after the subscriber registers and before either answer arrives.
        Constants.isWxAuthNewDialog = true

        // The cancelled answer comes first; its code "refused" must not reach the list.
        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; code = "refused" })
        activity.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })

        assertEquals(listOf<String?>("wx-code-1"), codes.seen)
        // Only the successful answer could have cleared the flag.
        assertFalse(Constants.isWxAuthNewDialog)
    }
}
