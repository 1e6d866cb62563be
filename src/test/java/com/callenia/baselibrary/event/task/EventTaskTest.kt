package com.callenia.baselibrary.event.task

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** The page event bus (EventTask): each message posted for an action reaches the receivers registered for it. */
@RunWith(RobolectricTestRunner::class)
class EventTaskTest {
    /** Two messages of one action drained in the same batch both reach that action's receiver. */
    @Test
    fun receiverGetsEveryMessageOfItsActionInOneBatch() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun msg(type: Int) = EventMsg().apply { action = EventConstant.Action.PAGE_RECORD; msgType = type }
        val received = mutableListOf<Int>()
        EventTask.getInstance().register(activity, EventConstant.Action.PAGE_RECORD) { data ->
            received += data.msgType
            // Posted while a drain runs, so both wait for the next batch together.
            if (data.msgType == 99) {
                EventTask.getInstance().post(msg(EventConstant.MsgType.REFUSE_MANY_TIME_DIALOG))
                EventTask.getInstance().post(msg(EventConstant.MsgType.RECEIVER_GIFT))
            }
        }
        // Off the main thread the drain runs on the posting thread, so join waits for all batches.
        thread { EventTask.getInstance().post(msg(99)) }.join()
        EventTask.getInstance().unregister(activity)

        assertEquals(listOf(99, EventConstant.MsgType.REFUSE_MANY_TIME_DIALOG, EventConstant.MsgType.RECEIVER_GIFT), received)
    }
}
