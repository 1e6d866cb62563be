/*
 * Shows one tab's chat rooms as a paged grid whose data comes from ChatRoomRoomListViewModel's
 * LiveData streams. newInstance stores the tab type, settlement flag and source in a Bundle, and
 * initArgs reads them back. initView binds the loading dialog to page status, sets up a three-span
 * grid and routes item clicks to the room screen. initData passes the tab type to the view model
 * and subscribes to its refresh, load-more and error streams. Each refresh may restyle the first
 * three rooms and insert a banner row before the list reaches the adapter.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomRoomListAdapter
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomRoomListBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomRoomListViewModel
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_chatroom.event.ChatRoomCloseEvent
import com.daltavia.pins_chatroom.event.ChatRoomRefreshRoomListEvent
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomRoomListFragment : BaseListFragment() {

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomRoomListBinding

    private var mType = 0
    private var mFromSettlement = false
    private var mSource = ""
    private val mViewModel by viewModels<ChatRoomRoomListViewModel>()
    private val mAdapter by lazy { ChatRoomRoomListAdapter() }
    /**
     * Lazy because requireContext only succeeds once the fragment is attached, so the dialog is
     * built on the first status change.
     */
    private val loadingDialog by lazy { ShapeLoadingDialog.Builder(requireContext()).create() }

    override fun getListViewModel(): ChatRoomRoomListViewModel {
        return mViewModel
    }

    override fun getRecycleView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return mBinding.refreshLayout
    }

    override fun onCreateContentView(): Any {
        // mBinding is lateinit, so getRecycleView and getRefreshLayout throw if they run before
        // this assignment.
        mBinding = ThreexdjyChatroomFragmentChatRoomRoomListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        initArgs()
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun initArgs() {
        arguments?.let {
            // The keys must match those written in newInstance, and each default keeps the field's
            // initial value when a key is absent.
            mType = it.getInt("intent_tab_type", mType)
            mFromSettlement = it.getBoolean("intent_enter_source", mFromSettlement)
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.adapter = mAdapter

        // The grid has three spans per row; the lookup below decides how many of them each item
        // takes.
        val layoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerView.layoutManager = layoutManager

        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                val itemCount = mAdapter.itemCount
                // A position at or past the adapter's item count gets one span instead of being
                // asked for its view type.
                return if (i >= itemCount) {
                    1
                } else {
                    // 类型4的条目每行放3个，其余占满一行
                    if (mAdapter.getItemViewType(i) == 4) 1 else 3
                }
            }
        })
    }

    override fun initData() {
        mViewModel.initTabType(mType, mFromSettlement)

        observePageListChange()
    }

    override fun lazyLoad() {
        loadPageData(true, "lazyLoad")
    }

    private fun loadPageData(isFirstPage: Boolean, source: String) {
        // Only isFirstPage reaches the view model; true asks for the first page again, as the
        // retry and event handlers do.
        mViewModel.requestPageData(isFirstPage)
    }

    private fun registerViewClick() {
        mAdapter.setOnItemClickListener { _, _, position ->
            activity?.let { activity ->
                val item = mAdapter.getItem(position)

                ChatRoomPinsRouter.launchChatRoomActivity(
                    activity,
                    item.roomId,
                    1,
                    "房间列表"
                )
            }
        }
    }

    private fun initPageState() {
        // Any status other than LOADING hides the dialog, including error and empty states.
        mViewModel.mLiveData4PageStatus.observe(this, {

            when (it) {
                PageStatusEnum.LOADING -> {
                    loadingDialog.showLoading()
                }
                else -> {
                    loadingDialog.hideLoading()
                }
            }
        })
    }

    /**
     * 观察页面 数据变化
     */
    private fun observePageListChange() {
        mViewModel.mLiveData4Refresh.observe(this) { bean ->
            val mutableList = bean?.toMutableList()
            val bannerList = GlobalBannerHelper.bannerListFlow.value?.chatRoomListBanner
            // A null or non-true value counts as false, so the rooms are not restyled.
            val getMultiplePeople = (mViewModel.mLiveData4ShowTop.value as Boolean?) == true
            if (getMultiplePeople && !mutableList.isNullOrEmpty()) {
                // Only indices 0 to 2 are changed; a list of two rooms gets both restyled.
                for (i in 0 until mutableList.size) {
                    if (i < 3) {
                        mutableList[i] = mutableList[i].copy(itemType = 4)
                    }
                }
            }
            if (!mutableList.isNullOrEmpty() && !bannerList.isNullOrEmpty()) {
                // With the top three restyled, a list of 10 gets the banner at index 6; a list of
                // 5 is not longer than 6, so the banner goes at the end, at index 5.
                val getTargetIndex = if (getMultiplePeople) 6 else 4 // 横幅插入位置
                // The banner row is a copy of the first room with the banner list set and itemType
                // 2, so its other fields are the first room's.
                val bannerBean = mutableList.firstOrNull()?.copy(banner = bannerList, itemType = 2)
                if (bannerBean != null) {
                    if (mutableList.size > getTargetIndex) {
                        mutableList.add(getTargetIndex, bannerBean)
                    } else {
                        mutableList.add(bannerBean)
                    }
                }
            }
            // setList replaces the adapter's whole content; load-more pages are appended without
            // the restyling or the banner.
            mAdapter.setList(mutableList)
        }
        mViewModel.mLiveData4LoadMore.observe(this) { list ->
            mAdapter.addData(list)
        }
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) { messageBean ->
            mAdapter.setNewInstance(null)
            handleErrorOrEmptyView(messageBean.first, messageBean.second)
        }
    }

    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String?) {
        when (errorCode) {
            // 1001 shows the empty view; any other code shows the error view with a retry button.
            1001 -> {
                val emptyView = getCommonEmptyView()
                CommonPageStatusViewHelper.setCommonEmptyViewDetails(emptyView, getEmptyViewIconResId(), getEmptyViewTipsMsg())
                mAdapter.setEmptyView(emptyView)
            }

            else -> {
                val errorView = getCommonErrorView()
                // A null message becomes an empty string.
                CommonPageStatusViewHelper.setCommonErrorViewDetails(errorView, errorCode, errorMsg.orEmpty()) {
                    onRetryButtonClick(it)
                }
                mAdapter.setEmptyView(errorView)
            }
        }
    }

    private fun getEmptyViewIconResId(): Int {
        return R.mipmap.threexdjy_common_empty_home_ic
    }

    private fun getEmptyViewTipsMsg(): String {
        return "暂无开播房间，去找人聊聊天吧~"
    }

    private fun onRetryButtonClick(errorCode: Int) {
        // Retry reloads the first page whatever code it receives.
        loadPageData(true, "onRetryButtonClick")
    }

    /**********************************************************************************************
    【监听事件】 刷新列表数据
     *********************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRoomListEvent(event: ChatRoomRefreshRoomListEvent) {
        loadPageData(true, "onRefreshRoomListEvent")
    }

    /**********************************************************************************************
        【监听事件】 关闭房间
     *********************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseRoomEvent(event: ChatRoomCloseEvent) {
        loadPageData(true, "onCloseRoomEvent")
    }

    companion object {
        /**
         * The defaults let callers pass only the tab type, and initArgs reads these keys back.
         */
        fun newInstance(type: Int, fromSettlement: Boolean = false, source: String = ""): ChatRoomRoomListFragment {
            val fragment = ChatRoomRoomListFragment()
            val args = Bundle()
            args.putInt("intent_tab_type", type)
            args.putBoolean("intent_enter_source", fromSettlement)
            args.putString("intent_open_source", source)
            fragment.arguments = args
            return fragment
        }
    }
}
