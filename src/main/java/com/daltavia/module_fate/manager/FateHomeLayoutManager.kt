/*
 * Picks how a home tab lays out its items by pairing a RecyclerView layout manager with a
 * SpacingItemDecoration, based on the account's sex value and the tab id given at construction. A
 * new pair is built on each createLayoutManager call.
 */
package com.daltavia.module_fate.manager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.decorate.SpacingItemDecoration
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_account.helper.AppAccountHelper

class FateHomeLayoutManager(
    private val context: Context?,
    private val tabId: Int
) {

    val bannerPos = 4

    /**
     * The decoration is never null on any branch here, even though the return type allows it.
     */
    fun createLayoutManager(): Pair<RecyclerView.LayoutManager, RecyclerView.ItemDecoration?> {

        return when {

            // The sex check comes first, so a value of 0 always gives the single-column list with
            // 16dp sides and top, whatever the tabId.
            AppAccountHelper.getUserSex() == 0 -> {
                LinearLayoutManager(context, RecyclerView.VERTICAL, false) to SpacingItemDecoration(
                    start = ArmsUtils.dp2px(16f),
                    end = ArmsUtils.dp2px(16f),
                    top = ArmsUtils.dp2px(16f)
                ) // 1 列表
            }

            else -> {
                // Tab 3 keeps the single-column list even when the sex value is not 0; every other
                // tab gets the two-column grid.
                if (tabId == 3) {
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false) to SpacingItemDecoration(
                        start = ArmsUtils.dp2px(16f),
                        end = ArmsUtils.dp2px(16f),
                        top = ArmsUtils.dp2px(16f)
                    )
                } else {
                    // 两列网格
                    GridLayoutManager(context, 2) to SpacingItemDecoration(
                        horizontalSpace = ArmsUtils.dp2px(8f),
                        start = ArmsUtils.dp2px(8f),
                        end = ArmsUtils.dp2px(16f),
                        top = ArmsUtils.dp2px(16f),
                        bottom = ArmsUtils.dp2px(5f)
                    )
                }
            }
        }
    }

}
