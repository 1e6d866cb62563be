package com.daltavia.module_fate.dialog

import com.daltavia.pins_common.base.ConfigStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family activity dialog is locked (no back, no outside touch, dim 0.7) on a style of its own. */
@RunWith(RobolectricTestRunner::class)
class FamilyActivityDialogFragmentTest {

    /** Creating the dialog leaves the shared CENTER preset as it was. */
    @Test
    fun familyActivityDialogLeavesTheSharedCenterStyleAsItWas() {
        val center = ConfigStyle.CENTER
        val before = Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount)
        val dialog = FamilyActivityDialogFragment.newInstance("a.png", "7")

        assertEquals(before, Triple(center.cancelable, center.canceledOnTouchOutside, center.dimAmount))
        assertEquals(Triple(false, false, 0.7f), Triple(dialog.config.cancelable, dialog.config.canceledOnTouchOutside, dialog.config.dimAmount))
    }
}
