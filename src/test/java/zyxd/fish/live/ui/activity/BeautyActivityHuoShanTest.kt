/*
 * Opens BeautyActivityHuoShan with TRTC's cloud shadowed, taps its tabs, style items and reset,
 * and reads back row visibility, the page's type and the value stored in CacheData.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import org.robolectric.shadows.ShadowDialog
import com.zenvivik.jml.host.ShadowTRTCCloud
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zyxd.fish.live.R
import zyxd.fish.live.data.CacheData

/** The HuoShan beauty page: its tabs and style items. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class])
class BeautyActivityHuoShanTest : JobsTestBase() {

    /**
     * Each test builds its own page, so no selection carries over between tests.
     */
    private fun page() = Robolectric.buildActivity(BeautyActivityHuoShan::class.java).setup().get()

    @Test
    fun filterTabShowsOnlyTheFilterRow() {
        val page = page()
        page.findViewById<View>(R.id.beauty_tab3).performClick()
        assertEquals(View.GONE, page.findViewById<View>(R.id.beauty_horizon1).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.beauty_horizon3).visibility)
    }

    @Test
    fun secondStyleItemIsSelected() {
        val page = page()
        page.findViewById<View>(R.id.lin_styte1).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.line_bg12).visibility)
        // 32 is the type the page sets for the second style item.
        assertEquals(32, page.type)
    }

    @Test
    fun xlAndZlRowsPickTheirOwnItems() {
        val page = page()
        page.findViewById<View>(R.id.lin_xl).performClick()
        assertEquals(1, page.type)
        page.findViewById<View>(R.id.lin_zl).performClick()
        // Each row sets its own type, so the second tap replaces the 1 with 17.
        assertEquals(17, page.type)
    }

    @Test
    fun cancelledResetKeepsTheValues() {
        val page = page()
        // beauty(2, 40) stores 40 for item 2, which CacheData.beauty2 then holds.
        page.beauty(2, 40)
        page.findViewById<View>(R.id.beauty_cz2).performClick()
        // btn_cancel on the reset dialog declines the reset, so the value stays at 40.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(40, CacheData.beauty2)
    }
}
