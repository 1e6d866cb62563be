/*
 * Shows a paged list of visitors to the current user's profile, loaded through RankPresenter.
 * initView attaches the presenter, wires pull-to-refresh, load-more and the list, sets
 * CacheData.whoLookMeNum to 0 and posts RequestPkgInfoSuccess. start and network changes call
 * requestData, which asks for page currentPage. getvisiterListSuccess stores the returned page and
 * total, replaces or extends mRelationUsers, which the adapter shares, and updates the empty-state
 * view.
 */
package zyxd.fish.live.ui.activity

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.HomeFollow
import com.callenia.baselibrary.bean.MyLoveList
import com.callenia.baselibrary.bean.visiter
import com.callenia.baselibrary.bean.visiterList
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.SoundPoolUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.adapter.RelationListAdapter2
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.event.RequestPkgInfoSuccess
import zyxd.fish.live.mvp.contract.RankContract
import zyxd.fish.live.mvp.presenter.RankPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

class visiterActivity : BaseActivity(), RankContract.View {

    /**
     * The adapter holds this same list, so every change must be followed by notifyDataSetChanged.
     */
    private val mRelationUsers = mutableListOf<visiter>()
    private val mPresenter: RankPresenter by lazy { RankPresenter() }
    private var relation = 1
    private var currentPage = 1 // 当前请求的页码
    /**
     * Starts at 1, so load-more requests nothing until a response sets the real total.
     */
    private var totalPage = 1 // 总页数

    private val mAdapter: RelationListAdapter2 by lazy { RelationListAdapter2(mRelationUsers) }

    override fun initData() {
        // Shows the error state early; start still calls requestData afterwards.
        if (!NetWorkUtil.isNetworkConnected(this)) {
            showErrorView(0)
        }
    }

    override fun initView() {
        AppUtil.initBackView(this, "谁看过我", 0, false, null)
        mPresenter.attachView(this)
        initViewListener()

        // The counter is set to 0 before the event is posted, so handlers of RequestPkgInfoSuccess
        // see the cleared count.
        CacheData.whoLookMeNum = 0;
        EventBus.getDefault().post(RequestPkgInfoSuccess());
    }

    override fun start() {
        requestData()
    }

    override fun onNetChange(isAvailable: Boolean) {
        // A regained connection reloads the current page, and a lost one shows the error state
        // only while the list is empty.
        if (isAvailable) {
            requestData()
        } else {
            showErrorView(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        // Routes the EventBus network event through the same path as onNetChange.
        onNetChange(event.isConnected)
    }

    /**
     * 显示错误视图
     */
    private fun showErrorView(errorType: Int) {
        // errorType 1 is used after a successful load: an empty list shows the no-visitors state,
        // whose button opens the nearby tab. Any other type shows the error state, whose button
        // retries only when the network is connected.
        if (errorType == 1) {
            if (mRelationUsers.size <= 0) {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip)?.text = getString(com.zenvivik.jml.R.string.who_see_me_null)
                findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic)
                findViewById<TextView>(R.id.nullBtn)?.text = getString(com.zenvivik.jml.R.string.flirt_btn)
                findViewById<TextView>(R.id.nullBtn)?.setOnClickListener {
                    MFGT.gotoNearbyTabFra(this)
                }
            } else {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
            return
        }
        if (mRelationUsers.size <= 0) {
            findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.nullTip)?.text = getString(com.zenvivik.jml.R.string.error_null)
            findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic)
            findViewById<TextView>(R.id.nullBtn)?.text = getString(com.zenvivik.jml.R.string.error_btn)
            findViewById<TextView>(R.id.nullBtn)?.setOnClickListener {
                if (!NetWorkUtil.isNetworkConnected(this)) {
                    ToastUtil.showToast(AppUtils.getString(com.zenvivik.jml.R.string.no_network_toast))
                } else {
                    requestData()
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
        }
    }

    /**
     * 设置数据列表
     */
    private fun initViewListener() {

        findViewById<SmartRefreshLayout>(R.id.visitersmart_refresh).setOnRefreshListener { refreshLayout: RefreshLayout ->
            Log.i("999999999", "刷新中")
            // The page is reset and reloaded only when updateViewTime8(5000) returns true.
            // Otherwise the spinner still stops after 1000 ms without a request.
            if (AppUtils.updateViewTime8(5000)) {
                currentPage = 1
                requestData()
            }
            refreshLayout.finishRefresh(1000)
        }

        findViewById<SmartRefreshLayout>(R.id.visitersmart_refresh).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishLoadMore(500)
            if (currentPage < totalPage) {
                currentPage++
                requestData()
            }
        }


        findViewById<RecyclerView>(R.id.visiter_user).apply {
            isNestedScrollingEnabled = true
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }
        // position indexes mRelationUsers, the list the adapter displays.
        mAdapter.setOnItemClickListener { _, _, position ->
            MFGT.gotoUserInfoActivity(
                this,
                mRelationUsers[position].id,
                "最近访客"
            )
        }

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(code: Int, msgCode: Int, msg: String) {

    }

    override fun getvisiterListSuccess(rankList: visiterList) {
        // The server's page and total overwrite the local counters. A page-1 reply replaces the
        // list, for example after a refresh, while page 2 and later are appended.
        totalPage = rankList.total
        currentPage = rankList.page
        if (currentPage == 1) {
            mRelationUsers.clear()
            mRelationUsers.addAll(rankList.visiters)
        } else {
            mRelationUsers.addAll(rankList.visiters)
        }
        // Runs after the list is updated, so the empty state reflects the new data.
        showErrorView(1)
        mAdapter.notifyDataSetChanged()
    }

    override fun myLoveListPageSuccess(loveList: MyLoveList) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the SoundPoolUtils instance fetched with (false, false) when the screen is
        // destroyed.
        SoundPoolUtils.getInstance(false, false).release()
    }

    /**
     * 请求数据
     */
    fun requestData() {


        // Reads currentPage at call time; refresh sets it to 1 and load-more increments it before
        // calling.
        mPresenter.getvisiterList(HomeFollow(CacheData.mUserId, currentPage))
    }

    override fun getCallRecordListSuccess(callLogList: CallRecordList) {
    }

    override fun getGuardListSuccess(guardRecordList: GuardRecordList) {
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_visiter
    }


}
