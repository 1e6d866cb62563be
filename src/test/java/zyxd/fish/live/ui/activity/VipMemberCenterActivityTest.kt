/*
 * Drives the VIP membership page under Robolectric: a bare host activity launches the VIP center
 * through AppUtils.startActivity, and the page is then built from the intent that launch recorded.
 * The test waits for the goods request, taps the open-VIP button and waits for the order request.
 * It then checks that pay requests reached the backend while CacheData.isRechargeVipSuccess stays
 * false.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.widget.TextView
import com.callenia.baselibrary.utils.AppUtils
import zyxd.fish.live.data.CacheData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.R

/** VIP: buying a membership ends unpaid, as the backend stand-in refuses pay orders. */
@RunWith(RobolectricTestRunner::class)
class VipMemberCenterActivityTest : JobsTestBase() {

    @Test
    fun buyingVipEndsUnpaid() {
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils.startActivity(mine, VipMemberCenterActivity::class.java, false)
        // The page is built from started(...), the intent recorded for VipMemberCenterActivity, so
        // it receives whatever extras the launch above put in it.
        val vip = Robolectric.buildActivity(VipMemberCenterActivity::class.java, started(VipMemberCenterActivity::class.java)).setup().get()
        until { backend.asked.any { it.startsWith("pay/getGoods") } }

        vip.findViewById<TextView>(R.id.open_vip_txt).performClick()
        until { backend.asked.any { it == "pay/saveOrder" } }

        // The asked list is the assertion message, so a failure prints every path the backend saw.
        assertTrue(backend.asked.toString(), backend.asked.any { it.startsWith("pay/") })
        assertFalse(CacheData.isRechargeVipSuccess)
    }
}
