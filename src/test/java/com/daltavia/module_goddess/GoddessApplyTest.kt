/*
 * Runs job 31 on JobsTestBase. backend.answers serves the goddess info with condition 1 at status
 * 1 and condition 2 at status 0. The page is opened by its route, then built by Robolectric with
 * the result of started for the activity class. Once the qualification list holds two rows, the
 * test reads each row's name and status in served order. It then clicks submit and expects the
 * prompt text, with no submit request sent to the backend.
 */
package com.daltavia.module_goddess

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.module_goddess.activity.BeautyGoddessApplyActivity
import com.daltavia.module_goddess.router.GoddessRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zyxd.fish.live.ui.activity.JobsTestBase

/** Job 31 (goddess application): the apply page, opened by its route, lists the served conditions and holds the submit while one is unmet. */
@RunWith(RobolectricTestRunner::class)
class GoddessApplyTest : JobsTestBase() {

    @Test
    fun applyPageListsTheServedConditionsAndSubmitsNothingWhileOneIsUnmet() {
        // The row statuses drive the expectations below: status 1 must show 已满足 and status 0 must
        // show 未完成.
        backend.answers["core/getBeautyGoddessInfo"] = mapOf("openReview" to true, "reviewStatus" to -1, "conditions" to listOf(
            mapOf("id" to 1, "name" to "完成真人认证", "subName" to "", "status" to 1, "icon" to ""),
            mapOf("id" to 2, "name" to "近7天回复消息", "subName" to "", "status" to 0, "icon" to "")))
        GoddessRouter.launchBeautyGoddessApplyActivity()
        val page = Robolectric.buildActivity(BeautyGoddessApplyActivity::class.java, started(BeautyGoddessApplyActivity::class.java)).setup().get()
        val rows = page.findViewById<LinearLayout>(R.id.goddessBeautyApplyQualificationList)
        // texts reads the TextView with the given id from every child of the list, in child order.
        val texts = { id: Int -> (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(id).text.toString() } }
        // The rows are filled after the page is set up, so the reads wait until exactly two rows
        // exist.
        until { rows.childCount == 2 }

        // backend.asked is the failure message, so a mismatch also shows which paths the page
        // requested.
        assertEquals(backend.asked.toString(), listOf("完成真人认证", "近7天回复消息"), texts(R.id.goddessBeautyConditionName))
        assertEquals(listOf("已满足", "未完成"), texts(R.id.goddessBeautyConditionStatus))
        page.findViewById<View>(R.id.goddessBeautyApplySubmit).performClick()
        // The app's toast is an overlay on the current page.
        assertEquals("不满足申请资格", page.findViewById<TextView>(com.zenvivik.jml.R.id.tv_prompt)?.text?.toString())
        // Condition 2 is unmet, so the click must stop at the prompt and never request
        // core/submitBeautyGoddessReview.
        assertFalse(backend.asked.contains("core/submitBeautyGoddessReview"))
    }
}
