/*
 * Shows one category of mic-seat faces as horizontally swipeable pages of eight, with a row of dot
 * indicators, and sends a face when the user taps it. newInstance stores the category and source
 * in the arguments. initView reads them, wires the RecyclerView to a PagerSnapHelper and an
 * idle-scroll listener, and starts observing the view model. initData then asks the view model for
 * that category's list. Each list that arrives is either split into pages, with the dots rebuilt,
 * or replaced by the empty view. Because initData reads mCategory, it relies on initArgs having
 * already run.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.adapter.ChatRoomMicFacePageAdapter
import com.daltavia.module_chatroom.bean.ChatRoomMicFaceBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentFaceCategoryBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomMicFaceViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_gift.R
import com.daltavia.pins_gift.databinding.ThreexdjyGiftPageEmptyViewBinding

/**
 * 麦位表情 分类列表 Fragment
 */
class ChatRoomFaceCategoryFragment : BaseFragment() {

    /**
     * Assigned in onCreateContentView; every other member that touches views, including the lazy
     * empty view, needs that call to have happened first.
     */
    private lateinit var mBinding: ThreexdjyChatroomFragmentFaceCategoryBinding

    /**
     * 来源标识
     */
    private var mSource = ""

    /**
     * 分类
     */
    private var mCategory = 1

    private val micFaceViewModel by viewModels<ChatRoomMicFaceViewModel>()

    private val micFacePageAdapter: ChatRoomMicFacePageAdapter by lazy {
        ChatRoomMicFacePageAdapter()
    }

    // 轻量的滚动辅助类
    private val snapHelper: PagerSnapHelper by lazy {
        PagerSnapHelper()
    }

    /**
     * 麦位表情每页展示数量
     */
    private val giftPageSize = 8

    /**
     * 空布局
     */
    private val emptyViewBinding: ThreexdjyGiftPageEmptyViewBinding by lazy {
        // The RecyclerView is passed as parent only so layout params resolve; attachToRoot is
        // false because the adapter attaches the view through setEmptyView. Being lazy, it is only
        // inflated the first time a list comes back empty.
        val view =
            ThreexdjyGiftPageEmptyViewBinding.inflate(
                LayoutInflater.from(context),
                mBinding.rvFaceCategory,
                false,
            )
        view
    }

    override fun onCreateContentView(): Any? {
        mBinding = ThreexdjyChatroomFragmentFaceCategoryBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initRecycler()
        observeLiveDataChange()
    }

    override fun lazyLoad() {
    }

    private fun initArgs() {
        arguments?.apply {
            mSource = getString("intent_open_source", mSource)
            mCategory = getInt("intent_tab_type", mCategory)
        }
    }

    override fun initData() {
        micFaceViewModel.getMicFaceList(mCategory)
    }

    private fun initRecycler() {
        mBinding.rvFaceCategory.setAnimation(null)
        mBinding.rvFaceCategory.adapter = micFacePageAdapter
        // 绑定到 RecyclerView 上
        snapHelper.attachToRecyclerView(mBinding.rvFaceCategory)
        // 设置小圆点指示器
        initIndicators(mBinding.rvFaceCategory, mBinding.indicatorsContainer, snapHelper)
        micFacePageAdapter.setOnFaceItemClickLister { faceInfo, pagePos, itemPos ->
            onFacePageItemClick(faceInfo, pagePos, itemPos)
        }
    }

    private fun observeLiveDataChange() {
        // 麦位表情数据
        micFaceViewModel.mLiveData4MicFaceList.observe(this) {
            // A null emission is treated like an empty list, so it also leads to the empty view.
            handleMicFacePageData(it ?: mutableListOf())
        }
    }

    private fun handleMicFacePageData(micFaceList: List<ChatRoomMicFaceBean>) {
        if (micFaceList.isNotEmpty()) {
            // Splits the flat list into pages of giftPageSize items; for example 20 faces become
            // pages of 8, 8 and 4, giving 3 dots.
            val pageList = micFaceList.chunked(giftPageSize)
            micFacePageAdapter.setNewInstance(pageList.map { it.toMutableList() }.toMutableList())
            // Dots are rebuilt from scratch on every emission, with the first dot selected.
            setupIndicators(mBinding.indicatorsContainer, pageList.size, 0)
            // With a single page there is nothing to swipe to, so the dots are hidden.
            mBinding.indicatorsContainer.isVisible = pageList.size > 1
        } else {
            showEmptyView()
        }
    }

    /**
     * 初始化小圆点指示器，在RecyclerView滚动时更新
     */
    private fun initIndicators(rvMenu: RecyclerView, indicatorsContainer: LinearLayout, helper: SnapHelper) {
        // 添加滚动监听器来更新小圆点
        rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 当RecyclerView停止滚动时更新小圆点
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Dots update only once scrolling has fully stopped, not mid-swipe; if no
                    // snapped view is found, the dots keep their previous state.
                    helper.findSnapView(rvMenu.layoutManager)?.let { snapView ->
                        val currentPosition = rvMenu.layoutManager?.getPosition(snapView) ?: 0
                        updateCurrentIndicator(currentPosition, indicatorsContainer)
                    }
                }
            }
        })
    }

    /**
     * 设置小圆点指示器
     */
    private fun setupIndicators(indicatorsContainer: LinearLayout, count: Int, startPos: Int) {
        // 清除现有的小圆点
        indicatorsContainer.removeAllViews()
        // 创建新的小圆点
        for (i in 0 until count) {
            val indicator = ImageView(indicatorsContainer.context)
            // 设置小圆点样式
            indicator.setImageResource(
                if (i == startPos) R.drawable.threexdjy_theme_shape_dot_banner_circle_selected else R.drawable.threexdjy_theme_shape_dot_banner_normal,
            )
            // 设置小圆点间距
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            // 设置左右间距为8
            params.setMargins(8, 0, 8, 0)
            indicatorsContainer.addView(indicator, params)
        }
    }

    /**
     * 更新当前小圆点选中状态
     */
    fun updateCurrentIndicator(position: Int, indicatorsContainer: LinearLayout) {
        val childCount = indicatorsContainer.childCount
        for (i in 0 until childCount) {
            // The cast assumes every child of the container is an ImageView added by
            // setupIndicators.
            val imageView = indicatorsContainer.getChildAt(i) as ImageView
            imageView.setImageResource(
                if (i == position) R.drawable.threexdjy_theme_shape_dot_banner_circle_selected else R.drawable.threexdjy_theme_shape_dot_banner_normal,
            )
        }
    }

    private fun showEmptyView() {
        // Stretches the list to full height so the empty view can fill the available space.
        mBinding.rvFaceCategory.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        emptyViewBinding.root.let {
            CommonPageStatusViewHelper.setCommonEmptyViewDetails(
                it,
                R.mipmap.threexdjy_gift_page_empty_light_ic,
                "暂无更多~",
                ArmsUtils.getColor(com.daltavia.module_chatroom.R.color.transparent_30_white),
            )
            micFacePageAdapter.setEmptyView(it)
        }
    }

    /**
     * 麦位表情项点击
     *
     * @param faceInfo 麦位表情信息
     * @param pagePos 麦位表情所在分页
     * @param itemPos 麦位表情所在条目
     */
    private fun onFacePageItemClick(faceInfo: ChatRoomMicFaceBean, pagePos: Int, itemPos: Int) {
        // Sending is delegated entirely to the view model, which receives only the face bean.
        micFaceViewModel.sendMicFace(faceInfo)
    }

    companion object {
        fun newInstance(
            tabType: Int,
            source: String = "",
        ): ChatRoomFaceCategoryFragment {
            val fragment = ChatRoomFaceCategoryFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in initArgs; a mismatch silently leaves the
            // defaults in place.
            bundle.putString("intent_open_source", source)
            bundle.putInt("intent_tab_type", tabType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
