package com.daltavia.pins_common.widget.titlebar

import android.graphics.drawable.ColorDrawable
import com.daltavia.pins_common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The title bar of the pages that declare it in XML: its bottom line shows when asked, in the divider colour unless one is given. */
@RunWith(RobolectricTestRunner::class)
class CommonTitleBarViewTest {

    @Test
    fun aShownBottomLineKeepsTheDividerColour() {
        val app = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.lineVisible, "true").build()
        val bar = CommonTitleBarView(app, attrs)
        val line = bar.findViewById<android.view.View>(R.id.viewLine)
        assertEquals(app.getColor(R.color.theme_divider_color), (line.background as ColorDrawable).color)
    }
}
