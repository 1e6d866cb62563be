/*
 * Fills ShareOperationViewModel's userDataMap directly and observes dataListResult forever. It
 * then calls forEachResult for three inputs, idling the main looper after each, and expects
 * exactly one posted list per input, in input order.
 */
package com.daltavia.pins_mine.viewmodel

import android.os.Looper
import com.callenia.baselibrary.bean.invitePanelListBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Share to friends: the search finds users by id or by nickname, and an empty input finds nobody. */
@RunWith(RobolectricTestRunner::class)
class ShareOperationViewModelTest {

    @Test
    fun searchMatchesIdOrNickname() {
        val viewModel = ShareOperationViewModel()
        // Input 12 occurs only in Ann's id 5123, and Bo occurs only in Bob's nickname. Each input
        // should therefore find one user.
        val ann = invitePanelListBean(5123, 20, "Ann", 1, "", 2, false, 0)
        val bob = invitePanelListBean(777, 22, "Bob", 1, "", 1, false, 0)
        viewModel.userDataMap[ann.userId] = ann
        viewModel.userDataMap[bob.userId] = bob
        val results = mutableListOf<List<Any>>()
        viewModel.dataListResult.observeForever { results += it }

        // The empty input comes last and must yield an empty list, not every user.
        for (input in listOf("12", "Bo", "")) {
            viewModel.forEachResult(input)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(listOf<Any>(ann), listOf<Any>(bob), emptyList<Any>()), results)
    }
}
