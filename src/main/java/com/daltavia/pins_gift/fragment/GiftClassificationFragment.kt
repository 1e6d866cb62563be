/*
 * Shows one tab's gifts as horizontally paged grids of eight, with a row of page dots below and an
 * empty-state view when there are no gifts. newInstance puts the list, tab type, dark flag and
 * source into arguments. initView reads them and wires the RecyclerView, snap helper and scroll
 * listener, and lazyLoad later splits the list into pages and builds the dots. A click clears
 * check state on the other pages and passes the gift to the host callback. The host calls
 * uncheckGiftPageSelection and updateSendGiftItem to keep selection and the backpack tab in step,
 * and mGiftList and the adapter's pages share the same gift objects, so check-state changes made
 * through either show in both.
 */
package com.daltavia.pins_gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_gift.R
import com.daltavia.pins_gift.adapter.GiftPageAdapter
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.callback.GiftItemClickCallback
import com.daltavia.pins_gift.databinding.ThreexdjyGiftFragmentGiftClassificationBinding
import com.daltavia.pins_gift.databinding.ThreexdjyGiftPageEmptyViewBinding

/**
 * desc：礼物分类页和展示页
 */
class GiftClassificationFragment : BaseFragment() {
    companion object {
        /**
         * Only the list, tab type, dark flag and source go into arguments; the click callback is
         * set directly on the new instance field.
         */
        fun newInstance(
            gftList: ArrayList<GiftItemInfoBean>,
            tabType: Int,
            darkUi: Boolean,
            source: String,
            giftItemClickCallback: GiftItemClickCallback
        ) = GiftClassificationFragment().apply {
            val bundle = Bundle()
            bundle.putParcelableArrayList("intent_page_data", gftList)
            bundle.putInt("intent_tab_type", tabType)
            bundle.putBoolean("intent_dark_ui", darkUi)
            bundle.putString("intent_open_source", source)
            this.arguments = bundle
            onGiftItemClickLister = giftItemClickCallback
        }
    }

    private lateinit var mBinding: ThreexdjyGiftFragmentGiftClassificationBinding

    private var onGiftItemClickLister: GiftItemClickCallback? = null

    private var mSource = ""

    private var mIsDarkMode = false

    /**
     * Used when the arguments carry no tab type; 1101, 1102 and 1103 pick the empty-page tip, and
     * 1103 is the only type updateSendGiftItem acts on.
     */
    private var mGiftType: Int = 1101

    /**
     * Used as both window size and step when lazyLoad splits mGiftList into pages.
     */
    private val giftPageSize: Int = 8

    /**
     * Lazy because it reads mBinding, so first access must come after onCreateContentView; it is
     * inflated unattached and handed to the adapter in showEmptyView.
     */
    private val emptyViewBinding:ThreexdjyGiftPageEmptyViewBinding by lazy {
         ThreexdjyGiftPageEmptyViewBinding.inflate(LayoutInflater.from(context), mBinding.rvGiftClassification, false)
    }

    private val emptyTipsTextColorLight by lazy {
        ArmsUtils.getColor(R.color.gift_empty_page_light_text_color)
    }

    private val emptyTipsTextColorDark by lazy {
        ArmsUtils.getColor(R.color.gift_empty_page_dark_text_color)
    }

    /**
     * The dark flag is read once, when the adapter is first created; initView calls initArgs
     * before initRecycler so the value from arguments is already set.
     */
    private val mGiftPageAdapter by lazy {
        GiftPageAdapter(mIsDarkMode)
    }

    //礼物列表横滑布局
    private val snapHelper by lazy {
        PagerSnapHelper()
    }

    private var mGiftList = arrayListOf<GiftItemInfoBean>()

    /**
     * Returns the first gift in the flat list whose checkState is true, or null when none is
     * checked or the list is empty; this works because the pages hold the same objects.
     */
    fun getSelectedGift(): GiftItemInfoBean? {
        mGiftList.forEach {
            if (it.checkState) {
                return it
            }
        }
        return null
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyGiftFragmentGiftClassificationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Order matters: arguments must be read before initRecycler first touches the lazy adapter.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initRecycler()
        registerViewClick()
    }

    private fun registerViewClick() {
    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
            mGiftType = it.getInt("intent_tab_type", mGiftType)
            mIsDarkMode = it.getBoolean("intent_dark_ui", mIsDarkMode)
            // A missing list key keeps the empty default, which lazyLoad turns into the empty
            // view.
            mGiftList = it.getParcelableArrayList("intent_page_data") ?: mGiftList
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * Fragment 可见的时候进行数据加载
     */
    override fun lazyLoad() {
        if (mGiftList.isNullOrEmpty()) {
            showEmptyView()
        } else {
            //分页处理
            val pageList = mGiftList.windowed(giftPageSize, giftPageSize, true)
            // windowed with partial windows kept splits, for example, 19 gifts into pages of 8, 8
            // and 3; each page is copied into a MutableList so updateSendGiftItem can replace or
            // remove single slots.
            val resultList = ArrayList<MutableList<GiftItemInfoBean>>()
            pageList.forEach {
                resultList.add(it.toMutableList())
            }
            mGiftPageAdapter.setNewInstance(resultList)
            //加载指示图
            val pageSize = resultList.size
            // One dot is built per page, and dot 0 starts selected to match the first page.
            setupIndicators(mBinding.indicatorsContainer, pageSize, 0)

            // With a single page the dot row is hidden.
            mBinding.indicatorsContainer.visibility = if (pageSize <= 1) View.GONE else View.VISIBLE
        }
    }

    private fun initRecycler() {
        mBinding.rvGiftClassification.animation = null
        mBinding.rvGiftClassification.adapter = mGiftPageAdapter

        // Snapping settles one page at a time, so findSnapView in the scroll listener returns the
        // page to mark in the dots.
        snapHelper.attachToRecyclerView(mBinding.rvGiftClassification)
        initIndicators(mBinding.rvGiftClassification, mBinding.indicatorsContainer, snapHelper)

        //礼物item点击
        mGiftPageAdapter.setOnGiftItemClickLister { giftInfo, pagePos, itemPos ->
            onGiftPageItemClick(pagePos, itemPos)
            // The clicked page's neighbours are cleared before the host is told, and the gift
            // arrives as Any and is cast to GiftItemInfoBean.
            onGiftItemClickLister?.onGiftItemClick(mGiftType, giftInfo as GiftItemInfoBean)
        }
    }

    /**
     * 初始化indicator
     */
    private fun initIndicators(
        rvMenu: RecyclerView, indicatorsContainer: LinearLayout,
        helper: SnapHelper
    ) {
        rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dots update only when scrolling settles; the snapped view's adapter position is
                // the page index, and 0 is used if there is no layout manager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentView = helper.findSnapView(rvMenu.layoutManager)
                    currentView?.let {
                        updateCurrentIndicator(
                            rvMenu.layoutManager?.getPosition(it) ?: 0,
                            indicatorsContainer
                        )
                    }
                }
            }
        })
    }

    /**
     * 设置indicator
     */
    private fun setupIndicators(
        indicatorsContainer: LinearLayout,
        dotsCount: Int,
        startPos: Int
    ) {
        // Old dots are removed first so repeated calls replace the row rather than append to it.
        indicatorsContainer.removeAllViews()
        for (i in 0 until dotsCount) {
            val imageView = ImageView(indicatorsContainer.context)
            imageView.setImageResource(
                if (i == startPos) R.drawable.threexdjy_theme_shape_dot_banner_circle_selected
                else R.drawable.threexdjy_theme_shape_dot_banner_normal
            )

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the gap is 8 px on each side of a dot.
            params.setMargins(8, 0, 8, 0) // 设置圆点之间的间距
            indicatorsContainer.addView(imageView, params)
        }
    }

    /**
     * 更新indicator
     */
    internal fun updateCurrentIndicator(position: Int, indicatorsContainer: LinearLayout) {
        val childCount = indicatorsContainer.childCount
        for (i in 0 until childCount) {
            // Every child is cast to ImageView, which holds as long as only setupIndicators fills
            // this container; a position with no matching dot leaves all dots normal.
            val imageView = indicatorsContainer.getChildAt(i) as ImageView
            imageView.setImageResource(
                if (i == position) R.drawable.threexdjy_theme_shape_dot_banner_circle_selected
                else R.drawable.threexdjy_theme_shape_dot_banner_normal
            )
        }
    }

    private fun showEmptyView() {
        // The list is stretched to full height so the empty view fills the page area.
        mBinding.rvGiftClassification.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val emptyView = emptyViewBinding.root
        CommonPageStatusViewHelper.setCommonEmptyViewDetails(
            errorView = emptyView, emptyIcon = getEmptyViewIconResId(),
            emptyTipsText = getEmptyViewTipsMsg(),
            emptyTipsTextColor = if (mIsDarkMode) emptyTipsTextColorDark else emptyTipsTextColorLight
        )
        mGiftPageAdapter.setEmptyView(emptyView)
    }

    /**
     * 1，同一时间只支持单选礼物；
     * 2，刷新item点中效果;
     */
    private fun onGiftPageItemClick(pagePos: Int, itemPos: Int) {
        //重置页面item选中状态
        for (i in 0 until mGiftPageAdapter.data.size) {
            if (i != pagePos) {
                uncheckSelection(mGiftPageAdapter.getItem(i))
            }
        }
        mGiftPageAdapter.notifyDataSetChanged()
    }

    /**
     * 取消item选中状态
     */
    fun uncheckGiftPageSelection(selectGiftType: Int) {
        // A selection made under another tab type clears every page here; for the same type the
        // pages are only redrawn.
        if (selectGiftType != mGiftType) {
            //切换页面重置item选中状态
            for (i in 0 until mGiftPageAdapter.data.size) {
                uncheckSelection(mGiftPageAdapter.getItem(i))
            }
        }
        mGiftPageAdapter.notifyDataSetChanged()
    }

    /**
     * Sets each gift's checkState to false; since the objects are shared, getSelectedGift sees the
     * change.
     */
    private fun uncheckSelection(giftList: MutableList<GiftItemInfoBean>) {
        giftList.forEachIndexed { _, giftInfo ->
            //取消选中状态
            giftInfo.checkState = false
        }
    }

    private fun getEmptyViewIconResId(): Int {
        return if (mIsDarkMode) R.mipmap.threexdjy_gift_page_empty_dark_ic else R.mipmap.threexdjy_gift_page_empty_light_ic
    }

    private fun getEmptyViewTipsMsg(): String {
        // Maps the tab type to the empty-page tip; unknown types get the general tip.
        return when (mGiftType) {
            1101 -> "暂无热门礼物哦~"
            1102 -> "暂无亲密礼物哦~"
            1103 -> "你的背包里还没有礼物哦~"
            else -> "这里还没有礼物哦~"
        }
    }

    /**
     * Acts only on the backpack type 1103: a non-null giftInfo replaces the sent gift, keeping its
     * check state, and null removes it from both the flat list and its page.
     */
    fun updateSendGiftItem(currSendGift: GiftItemInfoBean, giftInfo: GiftItemInfoBean?) {
        if (1103 == mGiftType) {
            // Page and slot are looked up in the adapter's current pages, since earlier removals
            // can shift gifts away from the positions the flat index would give.
            val giftPos = mGiftList.indexOf(currSendGift)
            val pagePos = mGiftPageAdapter.data.indexOfFirst { it.contains(currSendGift) }//页面下标
            val itemPos = if (pagePos >= 0) mGiftPageAdapter.getItem(pagePos).indexOf(currSendGift) else -1 //页面item列表下标
            giftInfo?.let {
                mGiftList[giftPos] = it
                if (pagePos >= 0) {
                    val pageGiftList = mGiftPageAdapter.getItem(pagePos)
                    it.checkState = currSendGift.checkState
                    if (pageGiftList.isNotEmpty()) {
                        if (itemPos <= pageGiftList.size - 1) {
                            pageGiftList[itemPos] = it
                        }
                    }
                    mGiftPageAdapter.notifyItemChanged(pagePos)
                }
            } ?: kotlin.run {
                mGiftList.removeAt(giftPos)
                if (pagePos >= 0) {
                    val pageGiftList = mGiftPageAdapter.getItem(pagePos)
                    if (pageGiftList.isNotEmpty()) {
                        if (itemPos <= pageGiftList.size - 1) {
                            // Removal does not shift gifts from later pages, so pages 8, 8, 3
                            // become 7, 8, 3 after removing a gift from the first page.
                            pageGiftList.removeAt(itemPos)
                        }
                    }
                    // Only the changed page is redrawn.
                    mGiftPageAdapter.notifyItemChanged(pagePos)
                }
                // After the last gift is gone, the pages are reset and the empty view with the
                // backpack tip is shown.
                if (mGiftList.isEmpty()) {
                    mGiftPageAdapter.setNewInstance(null)
                    showEmptyView()
                }
            }
        }
    }
}
