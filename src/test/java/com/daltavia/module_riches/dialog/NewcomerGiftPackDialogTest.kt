package com.daltavia.module_riches.dialog

import com.daltavia.pins_common.base.ConfigStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The newcomer gift pack dialog is locked (no back, no outside touch, dim 0.7) on a style of its own. */
@RunWith(RobolectricTestRunner::class)
class NewcomerGiftPackDialogTest {

    /** Creating the dialog leaves the shared CENTER preset as it was. */
    @Test
    fun giftPackDialogLeavesTheSharedCenterStyleAsItWas() {
        val center = ConfigStyle.CENTER
        val before = Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount)
        val dialog = NewcomerGiftPackDialog.newInstance(null, "home")

        assertEquals(before, Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount))
        assertEquals(Triple(false, false, 0.7f), Triple(dialog.config.cancelable, dialog.config.canceledOnTouchOutside, dialog.config.dimAmount))
    }
}
