/*
 * Shows the home top menu entries as a horizontally paged RecyclerView with four entries per page
 * and a row of dot indicators below it. handleMenuStyle splits the list into pages, runs a
 * one-time setup and hands the pages to the adapter. The setup installs the layout manager,
 * adapter, snap helper, click forwarding and a scroll listener, guarded by isInited. The indicator
 * dots are then rebuilt on every call. Because setup happens only once, every call on one instance
 * should pass the same RecyclerView and indicator container.
 */
package com.daltavia.module_fate.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.callenia.baselibrary.bean.HomeTopInfo
import com.daltavia.module_fate.R
import com.daltavia.module_fate.adapter.FateHomeTopMenuAdapter
import com.daltavia.module_fate.pins.adapter.AbsFateHomeTopMenuAdapter

class HomeTopMenuUiHelper {
        /**
         * LazyThreadSafetyMode.NONE adds no locking, so these values must only be touched from one
         * thread, such as the UI thread.
         */
        private val snapHelper: PagerSnapHelper by lazy(LazyThreadSafetyMode.NONE) { PagerSnapHelper() }
        private val adapter: FateHomeTopMenuAdapter by lazy(LazyThreadSafetyMode.NONE) { FateHomeTopMenuAdapter() }


        var onItemMenuClickLister: ((menuInfo: HomeTopInfo) -> Unit)? = null

        /**
         * Stops repeated handleMenuStyle calls from adding a second scroll listener or reattaching
         * the adapter and snap helper.
         */
        private var isInited = false

        fun handleMenuStyle(
            rvMenu: RecyclerView,
            indicatorsContainer: LinearLayout,
            homeTopMenus: List<HomeTopInfo>
        ) {
            adapter.let { adapter ->
                // Group the menus into pages of 4
                val homeTopMenu = homeTopMenus.windowed(4, 4, partialWindows = true).toMutableList()
                setupBannerMenu(rvMenu, adapter, homeTopMenu.size, indicatorsContainer)
                adapter.setNewInstance(homeTopMenu)
            }
        }

        private fun setupBannerMenu(
            rvMenu: RecyclerView,
            adapter: AbsFateHomeTopMenuAdapter,
            size: Int,
            layoutIndicators: LinearLayout
        ) {
            if (!isInited) {
                rvMenu.layoutManager = LinearLayoutManager(rvMenu.context, LinearLayoutManager.HORIZONTAL, false)
                rvMenu.adapter = adapter

                snapHelper.attachToRecyclerView(rvMenu)

                // The forwarding lambda reads the helper's property at click time, so the caller
                // may assign or change it after setup.
                adapter.onItemMenuClickLister = {
                    onItemMenuClickLister?.invoke(it)
                }
                initIndicators(rvMenu, layoutIndicators, snapHelper)
                isInited = true
            }

            // Rebuilt on each call with the first page marked, whatever page the list was showing
            // before.
            setupIndicators(layoutIndicators, size, 0)
            // One page or none hides the dots; 3 pages show them.
            layoutIndicators.visibility = if (size > 1) View.VISIBLE else View.GONE

        }

        private fun initIndicators(
            rvMenu: RecyclerView,
            indicatorsContainer: LinearLayout,
            snapHelper: SnapHelper
        ) {
            // 添加滑动监听器以更新指示器
            rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only reacting when scrolling settles keeps the dots from changing during a
                    // drag or fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snappedView = snapHelper.findSnapView(rvMenu.layoutManager)
                        snappedView?.let {
                            val currentIndex =
                                rvMenu.layoutManager?.getPosition(it) ?: 0
                            updateCurrentIndicator(currentIndex, indicatorsContainer)
                        }
                    }
                }
            })
        }

        private fun setupIndicators(layoutIndicators: LinearLayout, size: Int, currentIndex: Int) {
            layoutIndicators.removeAllViews()
            for (i in 0 until size) {
                val indicator = ImageView(layoutIndicators.context)
                indicator.setImageResource(
                        if (i == currentIndex) R.drawable.threexdjy_fate_shape_banner_indicator_selected
                        else R.drawable.threexdjy_fate_shape_banner_indicator_default
                )
                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not dp.
                params.setMargins(8, 0, 8, 0)
                layoutIndicators.addView(indicator, params)
            }
        }

        internal fun updateCurrentIndicator(index: Int, layoutIndicators: LinearLayout) {
            for (i in 0 until layoutIndicators.childCount) {
                // The cast requires every child to be one of the ImageViews added by
                // setupIndicators; an index past the child count leaves all dots unselected.
                val indicator = layoutIndicators.getChildAt(i) as ImageView
                indicator.setImageResource(
                        if (i == index) R.drawable.threexdjy_fate_shape_banner_indicator_selected
                        else R.drawable.threexdjy_fate_shape_banner_indicator_default
                )
            }
        }


}
