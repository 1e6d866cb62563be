package com.daltavia.module_fate.dialog

import com.daltavia.pins_common.base.ConfigStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-people guide dialog is locked (no back, no outside touch, dim 0.5) on a style of its own. */
@RunWith(RobolectricTestRunner::class)
class FateGuideNewPeopleDialogTest {

    /** Creating the dialog leaves the shared CENTER preset as it was. */
    @Test
    fun guideDialogLeavesTheSharedCenterStyleAsItWas() {
        val center = ConfigStyle.CENTER
        val before = Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount)
        val dialog = FateGuideNewPeopleDialog.newInstance(null)

        assertEquals(before, Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount))
        assertEquals(Triple(false, false, 0.5f), Triple(dialog.config.cancelable, dialog.config.canceledOnTouchOutside, dialog.config.dimAmount))
    }
}
