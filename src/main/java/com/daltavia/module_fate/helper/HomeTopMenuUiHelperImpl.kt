/*
 * Lays out top menu entries as a horizontally paged carousel, four entries per page, with dot
 * indicators. handleMenuStyle splits the list into pages, configures the RecyclerView on the first
 * call only (layout manager, adapter, pager snap helper and scroll listener), rebuilds the dots
 * for the new page count and then gives the pages to the adapter. After a swipe settles, the
 * scroll listener asks the snap helper which page is snapped and highlights that dot. Clicks
 * reported by the adapter are forwarded to the constructor callback.
 */
package com.daltavia.module_fate.helper

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.callenia.baselibrary.bean.HomeTopInfo
import com.daltavia.module_fate.R
import com.daltavia.module_fate.adapter.FateHomeTopMenuAdapter
import com.daltavia.module_fate.pins.adapter.AbsFateHomeTopMenuAdapter
import kotlin.LazyThreadSafetyMode

class HomeTopMenuUiHelperImpl(
    /**点击菜单回调 */
    val onItemMenuClickLister: ((info: HomeTopInfo) -> Unit)? = null
) {

    /**
     * Makes the RecyclerView setup run once per instance, so the scroll listener is not added
     * again on later calls; later calls only rebuild the dots and replace the data.
     */
    private var isInited = false

    private val snapHelper: PagerSnapHelper by lazy(LazyThreadSafetyMode.NONE) {
        PagerSnapHelper()
    }

    /**
     * The click lambda reads the constructor callback at click time, so a null callback makes
     * clicks do nothing.
     */
    private val adapter: FateHomeTopMenuAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeTopMenuAdapter().apply {
            onItemMenuClickLister = { this@HomeTopMenuUiHelperImpl.onItemMenuClickLister?.invoke(it) }
        }
    }

    fun handleMenuStyle(
        rvMenu: RecyclerView,
        indicatorsContainer: LinearLayout,
        homeTopMenus: List<HomeTopInfo>,
    ) {
        val adapter = adapter

        val innerList = mutableListOf<List<HomeTopInfo>>()
        // This splits the entries into pages of four with a shorter last page. For example, 10
        // entries give pages of 4, 4 and 2, which is 3 pages, and an empty list gives 0 pages.
        innerList.addAll(homeTopMenus.windowed(4, 4, partialWindows = true))

        //4个icon一页，轮播展示
        setupBannerMenu(rvMenu, adapter, innerList.size, indicatorsContainer)
        adapter.setNewInstance(innerList)
    }

    private fun setupBannerMenu(
        view: RecyclerView,
        adapter: AbsFateHomeTopMenuAdapter,
        count: Int,
        layout: LinearLayout
    ) {
        if (isInited.not()) {
            view.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            view.adapter = adapter
            snapHelper.attachToRecyclerView(view)
            initIndicators(view, layout, snapHelper)
            isInited = true
        }
        // The dots are always rebuilt with the first one selected, whatever page was showing
        // before.
        setupIndicators(layout, count, 0)
        // The indicator row is hidden for a single page or none.
        layout.isVisible = count > 1
    }

    /**
     * 初始化页面指示器的滑动监听
     *
     */
    private fun initIndicators(
        rvMenu: RecyclerView,
        layout: LinearLayout,
        helper: SnapHelper
    ) {

        rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当前页面停止滑动
                    helper.findSnapView(rvMenu.layoutManager)?.let {
                        // Each adapter item is one page, so the snapped view's position is also
                        // the page index. It falls back to 0 if there is no layout manager.
                        val currentPosition = rvMenu.layoutManager?.getPosition(it) ?: 0
                        updateCurrentIndicator(currentPosition, layout)
                    }
                }
            }
        })
    }

    /**
     * 设置指示图标
     *
     * @param spaceCount 指示器数量
     * @param index 选中的下标
     */
    private fun setupIndicators(layout: LinearLayout, spaceCount: Int, index: Int) {
        // Old dots are cleared first so the row always holds exactly spaceCount dots.
        layout.removeAllViews()
        for (i in 0 until spaceCount) {
            val imageView = ImageView(layout.context)
            imageView.setImageResource(
                if (i == index) R.drawable.threexdjy_fate_shape_banner_indicator_selected
                else R.drawable.threexdjy_fate_shape_banner_indicator_default
            )
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are raw pixels, not dp.
            params.setMargins(8, 0, 8, 0)
            layout.addView(imageView, params)
        }
    }

    /**
     * 更新指示器
     *
     * @param position 当前滑动到的页码
     */
    private fun updateCurrentIndicator(position: Int, layout: LinearLayout) {
        val count = layout.childCount
        for (i in 0 until count) {
            val view = layout.getChildAt(i)
            // The cast relies on setupIndicators adding only ImageViews; a position outside the
            // dot range leaves every dot unselected.
            val imageView = view as ImageView
            imageView.setImageResource(
                if (i == position) R.drawable.threexdjy_fate_shape_banner_indicator_selected
                else R.drawable.threexdjy_fate_shape_banner_indicator_default
            )
        }
    }

}
