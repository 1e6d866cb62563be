/*
 * Shows the current user's comment notifications in a paged, pull-to-refresh list and lets the
 * user reply to one of them. Whenever the fragment resumes or a network-change event reports a
 * connection, it calls `requestData`, which fetches a page and updates the shared `notifyMsg` list
 * behind the adapter. Clicking a reply button stores the row index in `mPos`. `initInputView` then
 * opens a comment box for that row and posts the reply with that row's `image` and `remark`. While
 * the network is down, `netErrorView` shows an error view whose callback retries the request.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.DynamicCommentRequest
import com.callenia.baselibrary.bean.DynamicNotifyMsg
import com.callenia.baselibrary.bean.DynamicNotifyMsgList
import com.callenia.baselibrary.bean.DynamicNotifyReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.SoftKeyBoardHelper
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.adapter.DynamicNotifyAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.manager.CommentInputManager
import zyxd.fish.live.manager.DynamicNotifyManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager

class NotifyCommentFragment: BaseFragment() {

    /**
     * Index of the row whose child view was last clicked. Both the input setup and the later
     * submit callback read `notifyMsg[mPos]`, so a new click before submitting changes which row
     * gets the reply.
     */
    private var mPos = 0
    private val TAG = "互动通知_评论_"
    /**
     * Backing list for the adapter. The first page replaces its contents; later pages assign the
     * result of `getDedList`.
     */
    private var notifyMsg: MutableList<DynamicNotifyMsg> = ArrayList()
    private var currentPage = 1//当前页数
    private var totalPage = 1//总共页数
    /**
     * Built lazily on first access from whatever list `notifyMsg` holds at that moment.
     */
    private val mAdapter by lazy {
        DynamicNotifyAdapter(notifyMsg, 1)
    }

    companion object {
        /**
         * Packs `cid` into the arguments bundle; no shown code reads it back.
         */
        fun getInstance(cid: Int): NotifyCommentFragment {
            val fragment = NotifyCommentFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_fragment_dynamic_notify
    }

    override fun lazyLoad() {

    }

    override fun initView() {
        initRl()
        initRefreshLayout()
    }

    override fun onResume() {
        super.onResume()
        // The network check runs on every resume, so coming back while offline shows the error
        // view instead of requesting data.
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            netErrorView()
            return
        }
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 网络状态变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        // With `ThreadMode.MAIN`, the view updates in both branches run on the main thread.
        if (event.isConnected) {
            requestData()
        } else {
            //提示网络不佳
            netErrorView()
        }
    }

    private fun initRl() {
        requireView().findViewById<RecyclerView>(R.id.dynamicNotifyRl).apply {
            isNestedScrollingEnabled = true
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        //item点击事件，跳转动态详情
        mAdapter.setOnItemClickListener { _, _, position ->
            DynamicNotifyManager.jumpToDynamicDetailAt(activity,notifyMsg, position)
        }
        //点击子条目
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mPos = position
            // Only the reply button is handled; clicks on other child views only update `mPos`.
            when (view.id) {
                com.zenvivik.jml.R.id.notifyReplay -> {
                    // When `read` is true, the "deleted" toast is shown and no input opens.
                    if (notifyMsg[mPos].read) {
                        ToastUtil.showToast("该动态已被删除")
                    } else {
                        if (notifyMsg[mPos].top && !notifyMsg[mPos].deleted) {
                            // If `updateViewTime(1000)` returns false, a "clicking too fast" toast
                            // is shown instead of opening input. The same check guards the `top ==
                            // false` branch below.
                            if (AppUtils.updateViewTime(1000)) {
                                initInputView()
                            } else {
                                ToastUtil.showToast("点击太快了，休息一下吧")
                            }
                        } else if (!notifyMsg[mPos].top && !notifyMsg[mPos].deleted) {
                            if (AppUtils.updateViewTime(1000)) {
                                initInputView()
                            } else {
                                ToastUtil.showToast("点击太快了，休息一下吧")
                            }
                        } else {
                            // Reached only when `deleted` is true, whatever the value of `top`.
                            ToastUtil.showToast("该评论已被删除，无法回复")
                        }
                    }
                }
            }
        }
    }

    //上啦下拉刷新
    private fun initRefreshLayout(){
        val headerView = ScrollHeaderView(activity)
        val footer = ScrollFooterView(activity)

        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setRefreshHeader(headerView,-1,150)
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setRefreshFooter(footer,-1,200)
        // The footer starts out allowing load-more; the load-more listener later toggles this
        // state.
        footer.setNoMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setOnRefreshListener {
                // The page resets to 1 only when this throttle check passes. `finishRefresh(500)`
                // still runs either way, so the header always closes.
                if (AppUtils.updateViewTime13(5000)) {
                    currentPage = 1
                    requestData()
                }
                it.finishRefresh(500)
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.dynamicNotifyRefresh)
            .setOnLoadMoreListener {
                // If `currentPage` has gone past `totalPage`, the footer is marked as having no
                // more data and no request is sent.
                if (currentPage <= totalPage) {
                    requestData()
                    footer.setNoMore(false)
                } else {
                    footer.setNoMore(true)
                }
                it.finishLoadMore(500)
            }
    }

    private var keyboardHelper: SoftKeyBoardHelper? = null
    //请求数据
    private fun requestData(){
        // Sends the user id, the fixed value 2 and `currentPage`, so the page requested is
        // whatever the last response left in `currentPage`.
        RequestManager.dynamicInteractNotify(
            DynamicNotifyReq(
                CacheData.mUserId,
                2,
                currentPage
            ), object : RequestBack() {

                override fun onSuccess(obj: Any?, msg: String?, code: Int, type: Int) {
                    super.onSuccess(obj, msg, code, type)
                    if (obj != null) {
                        val data = obj as DynamicNotifyMsgList
                        // `totalPage` is taken from `page`, and `currentPage` from `total`,
                        // exactly as the response fields are named.
                        totalPage = data.page
                        currentPage = data.total
                        val a = data.items
                        if (a != null && a.isNotEmpty()) {
                            // Example: if the response sets `currentPage` to 1 and items are
                            // present, the list is replaced and `currentPage` becomes 2. A
                            // response with no items leaves both the list and the page counter
                            // unchanged.
                            if (currentPage == 1) {
                                notifyMsg.clear()
                                notifyMsg.addAll(a)
                                // Resets the `follows` counter on the package info when the first
                                // page loads; the safe call skips this if `getPkgInfo` returns
                                // null.
                                DynamicNotifyManager.getPkgInfo()?.follows = 0
                            } else {
                                // The `!!` throws if `getDedList` returns null.
                                val d = DynamicNotifyManager.getDedList(notifyMsg, a)!!
                                notifyMsg = d
                            }
                            currentPage += 1
                        }
                    }
                    // Runs on every successful callback, even when `obj` is null, so the empty or
                    // error state is re-evaluated against the current list.
                    DynamicNotifyManager.showErrorView(activity, 1,notifyMsg, 1, null)
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun netErrorView() {
        // The retry callback requests data again only when `type` is 1.
        DynamicNotifyManager.showErrorView(activity, 0,notifyMsg,1){
            type->
            if (type == 1){
                requestData()
            }
        }
    }


    /**
     * 点击回复评论
     */
    private fun initInputView() {
        // The `!!` throws if the fragment is detached or the activity has no view with this id.
        val inputView: EditText = activity?.findViewById<EditText>(com.zenvivik.jml.R.id.dynamicCommentInput)!!

        val commentInputManager = CommentInputManager()
        // One helper is reused across repeated openings; it is closed and cleared only after a
        // successful reply.
        if(keyboardHelper==null){
            keyboardHelper = SoftKeyBoardHelper()
        }

        // Anchors the input to the clicked row's `notifyLine` view and passes that row's `image`
        // and `remark`.
        commentInputManager.init(
            activity, view, requireView().findViewById<RecyclerView>(R.id.dynamicNotifyRl),
            mAdapter.getViewByPosition(mPos, com.zenvivik.jml.R.id.notifyLine),
            0, 0, "期待你的回复...",
            notifyMsg[mPos].image, notifyMsg[mPos].remark, true, 7, keyboardHelper
        )
        commentInputManager.setCallback { _, translation ->
            if (translation == 1) {
                val input = AppUtils.getEditText(inputView)
                // 提交时按当前选中的条目取评论参数
                RequestManager.commitComment(
                    DynamicCommentRequest(CacheData.mUserId, notifyMsg[mPos].image, notifyMsg[mPos].remark, input),
                    object : RequestBack() {
                        override fun onSuccess(obj: Any?, msg: String?, code: Int, type: Int) {
                            super.onSuccess(obj, msg, code, type)
                            ToastUtil.showToast("回复成功")

                            //关闭防顶起工具
                            if(keyboardHelper!=null){
                                keyboardHelper!!.close()
                                keyboardHelper = null
                            }

                            // The input is hidden only on success, so after a failed request the
                            // box stays open.
                            DynamicNotifyManager.hideInputView(activity)
                        }
                    })
            }
        }
    }

}
