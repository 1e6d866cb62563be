/*
 * Shows the current user's like notifications as a paged, pull-to-refresh list. On resume and on
 * network-change events, it shows the network error view when offline and otherwise calls
 * requestData, which fetches the page held in currentPage. A successful response updates totalPage
 * and currentPage, replaces or merges notifyMsg, and then refreshes the status view and the
 * adapter. Pull-to-refresh sets currentPage back to 1, and load-more only requests while
 * currentPage has not passed totalPage, so these three fields are the state every path shares.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.callenia.baselibrary.bean.DynamicNotifyMsg
import com.callenia.baselibrary.bean.DynamicNotifyMsgList
import com.callenia.baselibrary.bean.DynamicNotifyReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.DynamicNotifyAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.manager.DynamicNotifyManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager

/**
 * 点赞通知
 */
class NotifyLikesFragment : BaseFragment() {

    private val TAG = "互动通知_点赞_"

    /**
     * Backing list for the adapter; the first page clears and refills it in place, while later
     * pages assign the list returned by DynamicNotifyManager.getDedList.
     */
    private var notifyMsg = mutableListOf<DynamicNotifyMsg>()
    /**
     * Page sent with the next request; it is set from each response and incremented when that
     * response carried items.
     */
    private var currentPage = 1
    private var totalPage = 1
    /**
     * Built on first use, in initRl, around the notifyMsg list that exists at that moment.
     */
    private val mAdapter: DynamicNotifyAdapter by lazy { DynamicNotifyAdapter(notifyMsg, 0) }

    companion object {
        /**
         * Puts cid into the arguments Bundle under the key "cid".
         */
        fun getInstance(cid: Int): NotifyLikesFragment {
            val fragment = NotifyLikesFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachLayoutRes(): Int {
        printName("NotifyLikesFragment")
        return com.zenvivik.jml.R.layout.threexdjy_fragment_dynamic_notify
    }

    override fun initView() {
        initRl()
        initRefreshLayout()
    }

    /**
     * Left empty because loading is driven from onResume and network events.
     */
    override fun lazyLoad() {}

    /**
     * Runs on every resume, so returning to this screen refetches currentPage when online and
     * shows the retry view when offline.
     */
    override fun onResume() {
        super.onResume()
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            netErrorView()
        } else {
            requestData()
        }

        DynamicNotifyManager.hideInputView(activity)
    }

    /**
     * Delivered on the main thread, so requestData and the error view can touch views directly; a
     * reconnect refetches the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        if (event.isConnected) {
            // 有网重新请求接口
            requestData()
        } else {
            netErrorView()
        }
    }

    private fun initRl() {
        val rl = requireView().findViewById<RecyclerView>(R.id.dynamicNotifyRl)
        rl.setNestedScrollingEnabled(true)
        rl.setAdapter(mAdapter)
        rl.setLayoutManager(LinearLayoutManager(rl.context, LinearLayoutManager.VERTICAL, false))
        rl.setHasFixedSize(true)
        mAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            // 跳转动态详情
            DynamicNotifyManager.jumpToDynamicDetailAt(activity, notifyMsg, position)
        })
    }

    private fun initRefreshLayout() {
        val mHeader = ScrollHeaderView(activity)
        val mFooter = ScrollFooterView(activity)

        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setRefreshHeader(mHeader, -1, 150)
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setRefreshFooter(mFooter, -1, 200)
        // The footer starts in its has-more state, and load-more switches it once currentPage
        // passes totalPage.
        mFooter.setNoMore(false)

        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setOnRefreshListener { refreshLayout: RefreshLayout ->
                if (AppUtils.updateViewTime14(5000)) {
                    currentPage = 1
                    requestData()
                }
                refreshLayout.finishRefresh(500)
            }

        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setOnLoadMoreListener {
                // With totalPage 3, currentPage 3 still requests, while currentPage 4 only marks
                // the footer as having no more.
                if (currentPage <= totalPage) {
                    requestData()
                    mFooter.setNoMore(false)
                } else {
                    mFooter.setNoMore(true)
                }
                it.finishLoadMore(500)
            }
    }

    private fun requestData() {
        val dynamicNotifyReq = DynamicNotifyReq(CacheData.mUserId, 1, currentPage)
        RequestManager.dynamicInteractNotify(dynamicNotifyReq, object : RequestBack() {
            override fun onSuccess(data: Any?, msg: String?, code: Int, type: Int) {
                super.onSuccess(data, msg, code, type)

                if (data != null) {

                    val dynamicNotifyMsgList = data as DynamicNotifyMsgList
                    totalPage = dynamicNotifyMsgList.page
                    currentPage = dynamicNotifyMsgList.total

                    val actions = dynamicNotifyMsgList.items
                    // An empty or missing item list leaves notifyMsg unchanged and skips the
                    // increment.
                    if (!actions.isNullOrEmpty()) {
                        if (currentPage == 1) {
                            // 第一页，直接赋值
                            notifyMsg.clear()
                            notifyMsg.addAll(actions)
                            val mPkgInfo = DynamicNotifyManager.getPkgInfo()
                            if (mPkgInfo != null) {
                                // Loading the first page sets fans to 0 on the package info from
                                // DynamicNotifyManager, when that info exists.
                                mPkgInfo.fans = 0
                            }
                        } else { // 下一页
                            notifyMsg = DynamicNotifyManager.getDedList(notifyMsg, actions)!!
                        }
                        currentPage++
                    }
                }
                // 数据处理
                DynamicNotifyManager.showErrorView(activity, 1, notifyMsg, 0, null)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun netErrorView() {
        // Mode 0 shows the network error state; callback value 1 is the retry tap, which calls
        // requestData for currentPage.
        DynamicNotifyManager.showErrorView(activity, 0, notifyMsg, 0) {
            when (it) {
                1 -> {
                    // 网络异常，点击刷新
                    requestData()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
