package com.callenia.baselibrary.svga

import android.os.Looper
import com.opensource.svgaplayer.SVGAImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Gift and entrance animations: a source that can't be played reports its error, so callers move on. */
@RunWith(RobolectricTestRunner::class)
class SvgaManagerTest {
    /** SvgaManager holds views weakly and drops the result of a collected one, so the test holds its views. */
    private val views = mutableListOf<SVGAImageView>()

    @Test
    fun unplayableSourcesReportTheirError() {
        val app = RuntimeEnvironment.getApplication()
        val errors = mutableListOf<SvgaError>()
        val listener = object : SvgaListener {
            override fun onError(error: SvgaError) {
                errors += error
            }
        }

        SvgaManager.playUrl(app, SVGAImageView(app).also { views += it }, "ftp://cdn.example/gift.svga", listener = listener)
        SvgaManager.playAsset(app, SVGAImageView(app).also { views += it }, "no_such_gift.svga", listener = listener)
        val deadline = System.currentTimeMillis() + 20000
        while (errors.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(SvgaError.INVALID_SOURCE, SvgaError.DECODE_FAILED), errors)
    }
}
