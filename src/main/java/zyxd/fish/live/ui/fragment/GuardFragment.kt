/*
 * Shows a paged list of guard records for the current user, fetched through RankPresenter and
 * drawn by a GuardianAdapter that wraps the same mGuardList instance. Requests come from initView,
 * pull-to-refresh, load-more, network-change events and the retry button, and each goes through
 * requestData using the current page. getGuardListSuccess then fills the list and notifies the
 * adapter. showErrorView shows an empty or error overlay only while the list has no entries. The
 * presenter is attached in initView before the first request is sent.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.GuardRecordInfo
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.GuardRequest
import com.callenia.baselibrary.bean.MyLoveList
import com.callenia.baselibrary.bean.visiterList
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.R
import zyxd.fish.live.adapter.GuardianAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.mvp.contract.RankContract
import zyxd.fish.live.mvp.presenter.RankPresenter
import zyxd.fish.live.utils.SettingUtil

class GuardFragment : BaseFragment(), RankContract.View {
    private val TAG = "守护列表："
    /**
     * Shared by reference with mAdapter, so changes here appear on screen after
     * notifyDataSetChanged.
     */
    private val mGuardList = arrayListOf<GuardRecordInfo>()
    /**
     * Page number sent with each request; pull-to-refresh resets it to 1, and load-more advances
     * it only while it is below totalPage.
     */
    private var currentPage = 1
    private var totalPage: Int = 1
    private val mPresenter: RankPresenter by lazy {
        RankPresenter()
    }

    private val mAdapter: GuardianAdapter by lazy {
        GuardianAdapter(mGuardList)
    }

    companion object {
        /**
         * Builds the fragment and stores cid in its arguments under the key "cid".
         */
        fun getInstance(cid: Int): GuardFragment {
            val fragmentCall = GuardFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragmentCall.arguments = bundle
            return fragmentCall
        }
    }

    override fun attachLayoutRes(): Int {
        printName("GuardFragment")
        return com.zenvivik.jml.R.layout.threexdjy_fragment_guard
    }

    override fun initView() {
        // Must come before requestData so the presenter has this view attached when the first
        // request goes out.
        mPresenter.attachView(this)
        if (NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            requestData()
        } else {
            // The list is still empty at this point, so type 0 shows the network-error overlay
            // with a retry button.
            showErrorView(0)
        }
        initRl()
        initRefreshLayout()
    }

    override fun lazyLoad() {
    }

    /**
     * Runs on the main thread. On reconnect it refetches only when nothing is loaded yet, so shown
     * entries are not reloaded; on disconnect the overlay appears only if the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        if (event.isConnected) {
            if (mGuardList.isEmpty()) {
                requestData()
            }
        } else {
            showErrorView(0)
        }
    }

    private fun initRl() {
        val mChatList = requireView().findViewById<RecyclerView>(R.id.guardianRecycler)
        mChatList.isNestedScrollingEnabled = true
        mChatList.adapter = mAdapter
        mChatList.layoutManager = LinearLayoutManager(
            mChatList.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        mChatList.setHasFixedSize(true)
        // Keeps the spacing decoration from being added a second time if initRl runs again on the
        // same RecyclerView.
        if (mChatList.itemDecorationCount == 0) {
            mChatList.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    30
                )
            )
        }
        // Only taps on the guardLayout child open a chat; position indexes mGuardList directly
        // because the adapter wraps that list.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            if (id == com.zenvivik.jml.R.id.guardLayout) {
                jumpToChatPage(position)
            }
        }
    }

    private fun initRefreshLayout() {
        val header = ScrollHeaderView(activity)
        val footer = ScrollFooterView(activity)
        val rl = requireView().findViewById<SmartRefreshLayout>(R.id.guardianFresh)
        rl.setRefreshHeader(header, -1, 150)
        rl.setRefreshFooter(footer, -1, 200)
        footer.setNoMore(false)
        // Refresh restarts at page 1. finishRefresh(1000) closes the header after a delay, whether
        // or not the response has arrived.
        rl.setOnRefreshListener { refreshLayout: RefreshLayout ->
            currentPage = 1
            requestData()
            refreshLayout.finishRefresh(1000)
        }
        rl.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            if (currentPage < totalPage) {
                currentPage++
                requestData()
                footer.setNoMore(false)
            } else {
                footer.setNoMore(true)
            }
            refreshLayout.finishLoadMore(500)
        }
    }

    override fun getGuardListSuccess(guardRecordList: GuardRecordList) {
        // Both page counters are overwritten from the response before the list is updated. When
        // currentPage ends up as 1 the list is replaced; otherwise the records are appended to the
        // shown ones.
        totalPage = guardRecordList.pageIndex
        currentPage = guardRecordList.total
        if (currentPage == 1) {
            mGuardList.clear()
            mGuardList.addAll(guardRecordList.records)
        } else {
            mGuardList.addAll(guardRecordList.records)
        }
        // Type 1 hides the overlay when records exist, or shows the empty-list message when none
        // came back.
        showErrorView(1)
        mAdapter.notifyDataSetChanged()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, msgCode, ZyBaseAgent.getActivity(), msg)
    }

    private fun jumpToChatPage(position: Int) {
        val info = mGuardList[position]
        IMNAgent.startChatActivity(ZyBaseAgent.getActivity(),
            info.userId.toString(),
            info.name,
            info.icon,
            "守护页面"
        )
    }

    fun requestData() {
        // Requests whatever page currentPage holds at call time, for the cached user id.
        mPresenter.getGuardList(GuardRequest(CacheData.mUserId, currentPage))
    }

    private fun showErrorView(type: Int) {
        // Type 1 is the empty state after a load, and any other type is the network-error state
        // with a retry button. In both cases the overlay is shown only while the list is empty and
        // hidden otherwise.
        if (type == 1) {
            if (mGuardList.size <= 0) {
                val nullTip = view?.findViewById<TextView?>(R.id.nullTip)
                if (nullTip != null) {
                    // The message depends on CacheData.mSex: 0 picks guard_me_null, and any other
                    // value picks me_guard_null.
                    nullTip.text =
                        if (CacheData.mSex == 0) AppUtils.getString(com.zenvivik.jml.R.string.guard_me_null) else AppUtils.getString(
                            com.zenvivik.jml.R.string.me_guard_null
                        )
                }
                val nullIcon = view?.findViewById<ImageView?>(R.id.nullIcon)
                nullIcon?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_friend_ic)
                view?.findViewById<LinearLayout?>(R.id.nullLl).visible()
                val nullBtn = view?.findViewById<TextView?>(R.id.nullBtn)
                nullBtn.visible()
                // The empty-state button switches the home page to the chat tab and closes the
                // hosting activity.
                nullBtn?.setOnClickListener {
                    AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
                    activity?.finish()
                }
            } else {
                view?.findViewById<LinearLayout?>(R.id.nullLl).gone()
            }
        } else {
            if (mGuardList.size <= 0) {
                view?.findViewById<LinearLayout?>(R.id.nullLl).visible()
                val nullTip = view?.findViewById<TextView?>(R.id.nullTip)
                nullTip?.text = getString(com.zenvivik.jml.R.string.error_null)

                val icon = view?.findViewById<ImageView?>(R.id.nullIcon)
                icon?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_friend_ic)

                val nullBtn = view?.findViewById<TextView?>(R.id.nullBtn)
                nullBtn?.text = getString(com.zenvivik.jml.R.string.error_btn)
                nullBtn?.setOnClickListener {
                    // Retry checks connectivity first and shows a toast instead of sending a
                    // request when offline.
                    if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getActivity())) {
                        ToastUtil.showToast(getString(com.zenvivik.jml.R.string.no_network_toast))
                        return@setOnClickListener
                    }
                    requestData()
                }
            } else {
                view?.findViewById<LinearLayout?>(R.id.nullLl).gone()
            }
        }
    }

    /**
     * Required by RankContract.View; this screen does nothing with these results.
     */
    override fun getvisiterListSuccess(rankList: visiterList) {
    }

    override fun getCallRecordListSuccess(callRecordList: CallRecordList) {
    }

    override fun myLoveListPageSuccess(loveList: MyLoveList) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
