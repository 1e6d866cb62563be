/*
 * Shows the user's companion list as a paged, pull-to-refresh list and opens a chat when an entry
 * is tapped. Pages are requested through RankPresenter.myLoveListPage, and each reply lands in
 * myLoveListPageSuccess, which replaces or extends mList before redrawing mAdapter. currentPage
 * and nextPage are shared by the refresh and load-more listeners and the reply handler, and they
 * decide whether another page is fetched. showErrorView draws the empty or offline panel, but only
 * while mList has no items. A network event reloads the list when it is still empty.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.GuardRequest
import com.callenia.baselibrary.bean.MyLoveInfo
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
import com.zenvivik.jml.R

import kotlinx.android.synthetic.main.threexdjy_fragment_companion.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.adapter.CompanionAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.mvp.contract.RankContract
import zyxd.fish.live.mvp.presenter.RankPresenter
import zyxd.fish.live.utils.SettingUtil

class CompanionFragment : BaseFragment(), RankContract.View {

    private val TAG = "我的情侣列表："
    /**
     * Rows shown by mAdapter, which is built from this list; every change is followed by
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<MyLoveInfo>()
    /**
     * Page sent by requestData. Pull-to-refresh resets it to 1, load-more adds 1, and each reply
     * overwrites it with loveList.total.
     */
    private var currentPage = 1
    /**
     * Overwritten by loveList.pageSize on each reply; load-more fetches only while currentPage is
     * below it.
     */
    private var nextPage = 1
    private val mPresenter by lazy { RankPresenter() }
    private val mAdapter by lazy { CompanionAdapter(mList) }

    companion object {
        fun getInstance(cid: Int): CompanionFragment {
            val fragment = CompanionFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachLayoutRes(): Int {
        printName("GuardFragment")
        return R.layout.threexdjy_fragment_companion
    }

    override fun initView() {
        // The presenter is attached before the first request so its reply can reach this view;
        // when offline, the error panel is shown and nothing is requested.
        mPresenter.attachView(this)
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            showErrorView(0)
        } else {
            requestData()
        }

        initRl()
        initRefreshLayout()
    }

    override fun lazyLoad() {
    }

    // 监听网络变化情况
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        // A reconnect loads the current page only while nothing has been loaded yet.
        if (event.isConnected) {
            if (mList.isEmpty()) {
                requestData()
            }
        } else {
            // showErrorView(0) shows the offline panel only when mList is empty; otherwise it
            // hides the panel.
            showErrorView(0)
        }
    }

    private fun initRl() {
        companionRl.isNestedScrollingEnabled = true
        companionRl.adapter = mAdapter
        companionRl.layoutManager = LinearLayoutManager(
            companionRl.context,
            LinearLayoutManager.VERTICAL, false
        )
        companionRl.setHasFixedSize(true)
        // Adds the spacing decoration only when none is present, so repeated setup never doubles
        // the gap.
        if (companionRl.itemDecorationCount == 0) {
            companionRl.addItemDecoration(SpaceItemDecoration(0, 30))
        }
        mAdapter.setOnItemChildClickListener(
            OnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // Only taps on the companionLayout child open a chat; position indexes mList.
                    R.id.companionLayout -> {
                        jumpToChatPage(position)
                    }
                }
            })
    }

    private fun initRefreshLayout() {
        val refreshHeaderView = ScrollHeaderView(activity)
        val refreshFooterView = ScrollFooterView(activity)
        companionFresh.setRefreshHeader(refreshHeaderView, -1, 150)
        companionFresh.setRefreshFooter(refreshFooterView, -1, 200)
        refreshFooterView.setNoMore(false)
        companionFresh.setOnRefreshListener {
            //下拉刷新
            currentPage = 1
            requestData()
            // Closes the refresh spinner after a fixed delay, whether or not the reply has
            // arrived.
            it.finishRefresh(1000)
        }
        companionFresh.setOnLoadMoreListener {
            //上拉加载更多
            if (currentPage < nextPage) {
                currentPage += 1
                requestData()
                refreshFooterView.setNoMore(false)
            } else {
                refreshFooterView.setNoMore(true)
            }
            it.finishLoadMore(500)
        }
    }

    override fun getvisiterListSuccess(rankList: visiterList) {

    }

    override fun getGuardListSuccess(guardRecordList: GuardRecordList) {
    }

    override fun myLoveListPageSuccess(loveList: MyLoveList) {
        // The reply's total decides the branch below: 1 replaces the whole list, and any other
        // value appends to it. items must be non-null, or !! throws.
        nextPage = loveList.pageSize
        currentPage = loveList.total
        if (currentPage == 1) { // 下拉刷新
            mList.clear()
            mList.addAll(loveList.items!!)
        } else {           // 上拉加载
            mList.addAll(loveList.items!!)
        }
        // Hides the panel when rows exist; otherwise shows the empty-companion tip.
        showErrorView(1)
        mAdapter.notifyDataSetChanged()
    }

    override fun getCallRecordListSuccess(callRecordList: CallRecordList) {

    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        SettingUtil.dealWithError(code, code, ZyBaseAgent.getActivity(), msg)
    }

    /**跳转到聊天页面*/
    private fun jumpToChatPage(position: Int) {
        // position must lie within mList, since it comes straight from the adapter click.
        val bean = mList[position]
        IMNAgent.startChatActivity(
            ZyBaseAgent.getActivity(),
            bean.loveId.toString(),
            bean.avatar,
            bean.nickname,
            "我的情侣"
        )
    }

    fun requestData() {
        // Uses currentPage as it is at call time, so callers set the page first.
        mPresenter.myLoveListPage(GuardRequest(CacheData.mUserId, currentPage))
    }

    /**
     * errorType 1 means a reply has arrived and any other value means offline. Both branches show
     * the panel only while mList is empty.
     */
    private fun showErrorView(errorType: Int) {
        if (errorType == 1) {
            if (mList.size <= 0) {
                nullTip?.text = AppUtils.getString(R.string.companion_null)
                nullIcon?.setImageResource(R.mipmap.threexdjy_common_empty_friend_ic)
                nullLl.visible()
                nullBtn.visible()
                nullBtn?.text = AppUtils.getString(R.string.companion_btn_null)
                // Setting the listener again replaces the previous one, so repeated calls do not
                // stack clicks. The button sends the CHAT tab event and closes the host activity.
                nullBtn?.setOnClickListener {
                    AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
                    activity?.finish()
                }
            } else {
                nullLl.gone()
            }
        } else {
            if (mList.size <= 0) {
                nullLl.visible()
                nullTip?.text = getString(R.string.error_null)
                nullIcon?.setImageResource(R.mipmap.threexdjy_common_empty_friend_ic)
                nullBtn?.text = getString(R.string.error_btn)
                nullBtn?.setOnClickListener {
                    // The retry button checks the connection again before requesting, and shows a
                    // toast instead when there is still no network.
                    if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getActivity())) {
                        ToastUtil.showToast(getString(R.string.no_network_toast))
                    } else {
                        requestData()
                    }
                }
            } else {
                nullLl.gone()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
