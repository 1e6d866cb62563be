package com.callenia.baselibrary.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.frame.app.delegate.AppLifecycleDelegate
import com.daltavia.pins_common.base.ConfigStyle
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A tips dialog with a countdown: confirm stays locked until the count runs out, then answers true. */
@RunWith(RobolectricTestRunner::class)
class CommonTipsDialogTest {

    @Test
    fun confirmUnlocksWhenTheCountdownEnds() {
        // As the app starts: the lifecycle delegate, then the static contexts.
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDelegate(app).onAppCreate(app)
        KBaseAgent.context = app
        KBaseAgent.application = app
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val dialog = CommonTipsDialog.newInstance2(CommonTipsDialogConfig(content = "tips"), 2, "OK", "test") { answers += it }
        dialog.show(activity.supportFragmentManager, "tips")
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = dialog.requireView().findViewById<TextView>(R.id.tvConfirm)

        assertEquals("OK(2)", confirm.text.toString())
        assertFalse(confirm.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("OK", confirm.text.toString())
        assertTrue(confirm.isClickable)

        confirm.performClick()
        assertEquals(listOf(true), answers)
    }

    @Test
    fun aPlainDialogShownAfterACountdownOneHasAnOpenConfirm() {
        val app = RuntimeEnvironment.getApplication()
        AppLifecycleDelegate(app).onAppCreate(app)
        KBaseAgent.context = app
        KBaseAgent.application = app
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonTipsDialog.newInstance2(CommonTipsDialogConfig(content = "risk"), 3, "继续", "test", null)
            .show(activity.supportFragmentManager, "risk")
        shadowOf(Looper.getMainLooper()).idle()
        val plain = CommonTipsDialog.newInstance(CommonTipsDialogConfig(content = "tips", rightBtnText = "确定"))
        plain.show(activity.supportFragmentManager, "tips")
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = plain.requireView().findViewById<TextView>(R.id.tvConfirm)

        // The countdown is the first dialog's own: the plain one neither counts down nor locks.
        assertEquals("确定", confirm.text.toString())
        assertTrue(confirm.isClickable)
    }

    /** The kick-offline dialog is locked (no back, no outside touch, dim 0.7) on a style of its own: the shared CENTER preset keeps its values. */
    @Test
    fun kickOfflineDialogLeavesTheSharedCenterStyleAsItWas() {
        val center = ConfigStyle.CENTER
        val before = Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount)
        val dialog = KickOfflineDialog.newInstance("test", "msg")

        assertEquals(before, Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount))
        assertEquals(Triple(false, false, 0.7f), Triple(dialog.config.cancelable, dialog.config.canceledOnTouchOutside, dialog.config.dimAmount))
    }
}
