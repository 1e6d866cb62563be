package com.callenia.baselibrary.animation.gift

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gift animation queue: a gift enqueued on an idle queue is picked at once, a reciprocal one too. */
@RunWith(RobolectricTestRunner::class)
class GiftAnimationQueueTest {
    /** A reciprocal gift (flag 11) enqueued on an idle queue is picked without waiting for an ordinary gift. */
    @Test
    fun reciprocalGiftOnIdleQueueIsPicked() {
        val errors = mutableListOf<GiftAnimationError>()
        val queue = GiftAnimationQueue(RuntimeEnvironment.getApplication(), object : GiftAnimationQueueListener {
            override fun onTaskError(task: GiftAnimationTask, error: GiftAnimationError) {
                errors += error
            }
        })
        // A .webp URL resolves to no playable type, so a picked task ends at once with UNSUPPORTED_TYPE.
        queue.enqueue(GiftAnimationTask("https://cdn.example/gift.webp", flag = 11))
        shadowOf(Looper.getMainLooper()).idle()
        queue.release()

        assertEquals(listOf(GiftAnimationError.UNSUPPORTED_TYPE), errors)
    }
}
