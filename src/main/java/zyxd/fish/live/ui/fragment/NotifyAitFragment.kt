/*
 * Shows a paged list of interaction notifications in a RecyclerView inside a SmartRefreshLayout,
 * with pages loaded through RequestManager.dynamicInteractNotify. onResume and network-change
 * events either request data or show the error view through DynamicNotifyManager. Pull-to-refresh
 * resets currentPage to 1, and load-more asks for further pages until currentPage passes
 * totalPage. Every path ends in requestData, whose callback rewrites notifyMsg, currentPage and
 * totalPage and then redraws the adapter, so the listeners and the callback share that state.
 * initView must run after the view exists, because its helpers call requireView.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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

class NotifyAitFragment : BaseFragment() {

    private val TAG = "互动通知_@我_"

    companion object {
        /**
         * Stores cid in the arguments Bundle; nothing in this class reads it back.
         */
        fun getInstance(cid: Int): NotifyAitFragment {
            val fragment = NotifyAitFragment()
            val args = Bundle()
            args.putInt("cid", cid)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Backing list for the adapter; it is a var because load-more may replace it with the list
     * returned by getDedList.
     */
    private var notifyMsg: MutableList<DynamicNotifyMsg> = ArrayList()

    /**
     * Page to request next; it starts at 1, so the first response clears and refills the list.
     */
    private var currentPage: Int = 1
    private var totalPage: Int = 1
    /**
     * Built on first access, which happens in initRl, from the list that notifyMsg holds at that
     * moment.
     */
    private val mAdapter: DynamicNotifyAdapter by lazy {
        DynamicNotifyAdapter(notifyMsg, 2)
    }

    override fun attachLayoutRes(): Int {
        printName("NotifyAitFragment")
        return com.zenvivik.jml.R.layout.threexdjy_fragment_dynamic_notify
    }

    override fun initView() {
        initRl()
        initRefreshLayout()
    }

    override fun lazyLoad() {
    }

    override fun onResume() {
        super.onResume()
        // Connectivity is checked on every resume, so returning to the fragment either re-requests
        // the current page or shows the error view.
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            netErrorView()
        } else {
            requestData()
        }
        DynamicNotifyManager.hideInputView(activity)
    }

    // 网络切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(networkChangeEvent: NetworkChangeEvent2) {
        if (networkChangeEvent.isConnected) {
            requestData()
        } else {
            netErrorView()
        }
    }

    private fun requestData() {
        // Sends the user id, the constant 3 and currentPage; the result arrives in onSuccess on
        // the RequestBack.
        RequestManager.dynamicInteractNotify(
            DynamicNotifyReq(CacheData.mUserId, 3, currentPage),
            object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, extra: Int) {
                    super.onSuccess(data, msg, code, extra)
                    if (data != null) {
                        data as DynamicNotifyMsgList
                        totalPage = data.page
                        currentPage = data.total
                        val list = data.items
                        if (list != null && list.isNotEmpty()) {
                            // The first page replaces the list and zeroes likes on the package
                            // info, while later pages are merged through getDedList. For example,
                            // if the response sets currentPage to 1 and has 10 items, the list
                            // becomes those 10 and currentPage moves to 2.
                            if (currentPage == 1) {
                                notifyMsg.clear()
                                notifyMsg.addAll(list)
                                DynamicNotifyManager.getPkgInfo()?.likes = 0L
                            } else {
                                notifyMsg = DynamicNotifyManager.getDedList(notifyMsg, list)!!
                            }
                            // Advances only when items came back, so an empty or null page leaves
                            // currentPage unchanged.
                            currentPage++
                        }
                    }
                    // Runs even when data is null or empty, so the error or empty view always
                    // reflects the list as it now stands.
                    DynamicNotifyManager.showErrorView(activity, 1, notifyMsg, 2, null)
                    mAdapter.notifyDataSetChanged()
                }
            }
        )
    }

    private fun initRl() {
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.dynamicNotifyRl)
        mRecyclerView.isNestedScrollingEnabled = true
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context, RecyclerView.VERTICAL, false)
        mRecyclerView.setHasFixedSize(true)
        // Passes the whole list and the position, so the manager resolves which item was tapped.
        mAdapter.setOnItemClickListener { _, _, position ->
            DynamicNotifyManager.jumpToDynamicDetailAt(activity, notifyMsg, position)
        }
    }

    private fun initRefreshLayout() {
        val header = ScrollHeaderView(activity)
        val footer = ScrollFooterView(activity)
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setRefreshHeader(header, -1, 150)
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setRefreshFooter(footer, -1, 200)
        footer.setNoMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setOnRefreshListener { refreshLayout: RefreshLayout ->
                if (AppUtils.updateViewTime12(5000)) {
                    currentPage = 1
                    requestData()
                }
                refreshLayout.finishRefresh(500)
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setOnLoadMoreListener { refreshLayout: RefreshLayout ->
                if (currentPage <= totalPage) {
                    requestData()
                    footer.setNoMore(false)
                } else {
                    footer.setNoMore(true)
                }
                refreshLayout.finishLoadMore(500)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun netErrorView() {
        // A callback value of 1 retries the request with the current page; any other value does
        // nothing.
        DynamicNotifyManager.showErrorView(activity, 0, notifyMsg, 2) {
            if (it == 1) {
                requestData()
            }
        }
    }
}
