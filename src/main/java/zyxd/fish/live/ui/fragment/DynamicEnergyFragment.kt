/*
 * Shows a vertical list of banner entries for the ENERGY location, with pull-to-refresh and an
 * empty or retry placeholder. Requests go out through EntranceIconHelper in getDynamicEnergyList.
 * The list is filled only when receiveBannerInfo gets an EventBannerInfo of type ENERGY over
 * EventBus, which useEventBus turns on. loadData replaces dataList, attaches the adapter on first
 * use and then calls checkDataResult to pick the placeholder. Network events and the retry button
 * go back into getDynamicEnergyList with clickTag 0, while pull-to-refresh uses clickTag 1.
 */
package zyxd.fish.live.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.NetworkChangeEvent
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.EntrancePresenter
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.DynamicEnergyAdapter
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.mvp.presenter.HomePresenter
import zyxd.fish.live.utils.RefreshFooter

class DynamicEnergyFragment : BaseSimpleFragment(), IView {

    /**
     * Once load-more sets this to true it stays true for the fragment's life, and MyFooter then
     * shows its no-more text whatever the state.
     */
    private var isNoMore = false
    private var refresh = false
    private var currentPage = 1
    private var totalPage = 1
    private var isFirst = true
    /**
     * The adapter receives this list by reference, so loadData must change it in place rather than
     * replace it.
     */
    private val dataList = arrayListOf<com.callenia.baselibrary.bean.banner>()

    private val mAdapter by lazy {
        DynamicEnergyAdapter(dataList)
    }

    private val mPresenter by lazy {
        HomePresenter()
    }
    private val bannerPresenter by lazy { EntrancePresenter() }
    private val bannerHelper by lazy { EntranceIconHelper(bannerPresenter) }


    /**
     * The presenter is attached before the first request, the refresh layout is set up after it,
     * and starting offline calls showErrorView(0).
     */
    override fun initViews(view: View) {
        mPresenter.attachView(this)
        getDynamicEnergyList(0)
        initRefreshLayout()
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getActivity())) {
            showErrorView(0)
        }
    }

    private fun initRefreshLayout() {
        val footer = RefreshFooter(context)
        footer.setNoMore(false)
        // requireView throws if the view does not exist yet, so this may only run once the view is
        // created, as it does from initViews.
        val mRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.dynamicPersonaRefresh)
        mRefreshLayout.setOnRefreshListener { refreshLayout ->
            currentPage = 1
            refresh = true
            getDynamicEnergyList(1)
            // The refresh animation is closed after 1000 ms, independent of when receiveBannerInfo
            // delivers data.
            refreshLayout.finishRefresh(1000)
        }

        // Load-more requests nothing: it ends the gesture after 500 ms and only sets the no-more
        // state by comparing currentPage with totalPage.
        mRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore(500)
            refresh = false
            if (currentPage <= totalPage) {
                footer.setNoMore(false)
            } else {
                isNoMore = true
                footer.setNoMore(true)
            }
        }
        footer.setNoMore(false)
        // Per SmartRefreshLayout's setRefreshHeader(header, width, height), -1 makes the header
        // match the parent's width and 150 is its height in pixels.
        mRefreshLayout.setRefreshHeader(MyHeader(context), -1, 150)
        mRefreshLayout.setRefreshFooter(MyFooter(context))
    }

    /**
     * Null or empty input leaves dataList empty, which checkDataResult then shows as the empty
     * placeholder.
     */
    private fun loadData(bannerDataList: List<com.callenia.baselibrary.bean.banner>?) {
        dataList.clear()
        mAdapter.notifyItemRangeChanged(0, 0)
        if (bannerDataList != null && bannerDataList.isNotEmpty()) {
            dataList.addAll(bannerDataList)
        }
        // The RecyclerView is wired only once, so later calls just refresh the adapter and never
        // set a second adapter or layout manager.
        if (isFirst) {
            val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.dynamicPersonaRecycler)
            mRecyclerView.isNestedScrollingEnabled = true
            mRecyclerView.adapter = mAdapter
            mRecyclerView.setLayoutManager(LinearLayoutManager(mRecyclerView.getContext(), RecyclerView.VERTICAL, false))
            mRecyclerView.setHasFixedSize(true)
            isFirst = false
        }

        showErrorView(1)
        mAdapter.notifyDataSetChanged()
        // This must come after the list update so that the placeholder reflects the new contents.
        checkDataResult()
    }

    private fun showErrorView(errorType: Int) {

    }

    /**
     * clickTag 0 pushes an entrance event, 1 updates data, and any other value does nothing; no
     * request is made when ZyBaseAgent has no application.
     */
    private fun getDynamicEnergyList(clickTag: Int) {
        if (ZyBaseAgent.getApplication() == null) return
        // Only refresh requests pass through this gate. For example, a pull while
        // updateViewTime10(5000) returns false sends no request, though the spinner still closes
        // after 1000 ms.
        if (clickTag == 1 && !AppUtils.updateViewTime10(5000)) return

        when (clickTag){
            0 -> bannerHelper.pushEntranceEvent(BannerLocation.ENERGY)
            1 -> bannerHelper.updateData(BannerLocation.ENERGY)
            else -> {}
        }
    }

    /**
     * Reconnecting reloads with clickTag 0, which skips the refresh gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        if (event.isConnected) {
            getDynamicEnergyList(clickTag = 0)
        } else {
            showErrorView(0)
        }
    }

    /**
     * Returns without change when the view or emptyContainer is missing, for example after the
     * view has been destroyed.
     */
    override fun checkDataResult() {
        super.checkDataResult()
        val root = view ?: return
        val emptyContainer = root.findViewById<View>(com.zenvivik.jml.R.id.emptyContainer) ?: return
        val emptyIcon = emptyContainer.findViewById<ImageView>(com.zenvivik.jml.R.id.emptyIcon)
        val emptyTips = emptyContainer.findViewById<TextView>(com.zenvivik.jml.R.id.emptyTips)
        val emptyButton = emptyContainer.findViewById<TextView>(com.zenvivik.jml.R.id.emptyButton)

        // Any data hides the placeholder, whatever the network state.
        if (dataList.isNotEmpty()) {
            emptyContainer.visibility = View.GONE
            return
        }

        if (NetWorkUtil.isNetworkConnected()) {
            emptyButton.visibility = View.GONE
            emptyTips.text = "暂无内容哦"
            emptyContainer.visibility = View.VISIBLE
            emptyIcon.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_home_ic)
            return
        }

        // 无网络：显示重试
        emptyIcon.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_home_ic)
        emptyContainer.visibility = View.VISIBLE
        emptyButton.visibility = View.VISIBLE
        emptyTips.text = "加载失败，请点击重试"
        emptyButton.text = "点击重试"
        // Tapping retry shows a loading text and requests again after 500 ms with clickTag 0. The
        // placeholder only changes again when new data reaches loadData, which calls back into
        // this method.
        emptyButton.setOnClickListener {
            emptyTips.text = "努力加载中..."
            ZyBaseAgent.HANDLER.postDelayed({
                getDynamicEnergyList(clickTag = 0)
            }, 500)
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_fragment_dynamic_square
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoCheckDataResult(netEvent: NetworkChangeEvent) {
    }



    /**
     * The presenter is released in onDestroy, not onDestroyView. Reading the lazy property here
     * creates it if no request was ever made.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerPresenter.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveBannerInfo(event: EventBannerInfo) {
        // Events for other banner locations are ignored, so only ENERGY results replace this list.
        if (event.type != BannerLocation.ENERGY) {
            return
        }
        loadData(event.info)
    }

    /**
     * Inner so that it can read isNoMore; that flag overrides every state text and the finish
     * text.
     */
    inner class MyFooter(context: Context?) : ClassicsFooter(context) {
        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            super.onStateChanged(refreshLayout, oldState, newState)
            if (isNoMore) {
                mTitleText.text = "没有更多数据了"
                return
            }
            when (newState) {
                RefreshState.PullUpToLoad -> mTitleText.text = "上拉加载更多"
                RefreshState.Loading, RefreshState.LoadReleased -> mTitleText.text = "正在加载..."
                RefreshState.ReleaseToLoad -> mTitleText.text = "释放立即加载"
                RefreshState.Refreshing -> mTitleText.text = "正在刷新..."
                RefreshState.LoadFinish -> mTitleText.text = "加载完成"
                else -> {}
            }
        }

        override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
            super.onFinish(layout, success)
            if (success) {
                mTitleText.text = "加载完成"
            } else {
                mTitleText.text = "加载失败"
            }
            if (isNoMore) {
                mTitleText.text = "没有更多数据了"
            }
            return 500 // 延迟500毫秒之后再弹回
        }

        /**
         * Always returns true after matching the title text to the flag passed in.
         */
        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            super.setNoMoreData(noMoreData)
            if (noMoreData) {
                mTitleText.text = "没有更多数据了"
            } else {
                mTitleText.text = "上拉加载更多"
            }
            return true
        }
    }

    /**
     * Nested and private because it reads no fragment state. Each state change and each finish
     * rewrites the last-update line from mLastTime in MM-dd HH:mm form.
     */
    private class MyHeader(context: Context?) : ClassicsHeader(context) {
        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            super.onStateChanged(refreshLayout, oldState, newState)
            val date2 = SystemUtil.getDate(mLastTime.time, "MM-dd HH:mm")
            mLastUpdateText.text = "上次更新 $date2"
            when (newState) {
                RefreshState.PullDownToRefresh -> mTitleText.text = "下拉可以刷新"
                RefreshState.Refreshing, RefreshState.RefreshReleased -> mTitleText.text = "正在刷新..."
                RefreshState.ReleaseToRefresh -> mTitleText.text = "释放立即刷新"
                RefreshState.ReleaseToTwoLevel -> mTitleText.text = "释放进入二楼"
                RefreshState.Loading -> mTitleText.text = "正在加载..."
                RefreshState.LoadFinish -> mTitleText.text = "刷新完成"
                else -> {}
            }
        }

        override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
            super.onFinish(layout, success)
            if (success) {
                mTitleText.text = "刷新完成"
            } else {
                mTitleText.text = "刷新失败"
            }
            val date2 = SystemUtil.getDate(mLastTime.time, "MM-dd HH:mm")
            mLastUpdateText.text = "上次更新 $date2"
            return 500 // 延迟500毫秒之后再弹回
        }
    }

    companion object {

    }
}
