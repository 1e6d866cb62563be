/*
 * Shows the signed-in user's call records as a paged list, with pull-to-refresh and load-more, and
 * a placeholder when the list is empty or the network is down. requestData sends
 * HomeFollow(CacheData.mUserId, currentPage) to RankPresenter. The result comes back through
 * getCallRecordListSuccess, which fills mCallRecordsList; the adapter shares that list and is told
 * to redraw. showErrorView picks the empty or network placeholder from the list size. Tapping a
 * row opens chat, and the video button starts a video call. A calltolog event sets a flag, and the
 * next onResume turns it into a one-time dialog.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.CallRecord
import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.HomeFollow
import com.callenia.baselibrary.bean.MyLoveList
import com.callenia.baselibrary.bean.visiterList
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.adapter.CallRecordsListAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.calltolog
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.mvp.contract.RankContract
import zyxd.fish.live.mvp.presenter.RankPresenter
import zyxd.fish.live.ui.view.YuJDialog
import zyxd.fish.live.utils.AppUtil

//通话记录页
class CallRecordsActivity :
    BaseActivity(),
    RankContract.View {

    private val TAG = "通话记录页："
    private var mPosition = 0 // item所在位置
    /**
     * The adapter is built around this same list instance, so it must only be changed in place
     * (clear/addAll); assigning a new list would leave the adapter showing the old one.
     */
    private var mCallRecordsList: MutableList<CallRecord> = ArrayList()
    private var currentPage = 1
    /**
     * Starts at 1, so a load-more before any response finds currentPage 1 not below totalPage 1
     * and shows the "no more" label instead of requesting.
     */
    private var totalPage = 1

    private val mPresenter by lazy { RankPresenter() }
    private val mAdapter by lazy { CallRecordsListAdapter(mCallRecordsList) }

    override fun initData() {
        // Registers this activity as the view that receives the presenter's callbacks, such as
        // getCallRecordListSuccess.
        mPresenter.attachView(this)
        if (!NetWorkUtil.isNetworkConnected(this)) {
            // The list is still empty here, so this shows the network placeholder with its retry
            // button.
            showErrorView(0)
        }
    }

    override fun initView() {
        AppUtil.initBackView(this,"通话记录", 0,true) {finish()}
        initViewListener()
    }

    override fun start() {
        requestData()
    }

    private fun initViewListener() {
        findViewById<TextView>(R.id.call_records_no_more).visibility = View.GONE // 没有更多数据显示
        findViewById<SmartRefreshLayout>(R.id.call_records_refresh).setOnRefreshListener { p0 ->
            if (AppUtils.updateViewTime15(5000)) {
                currentPage = 1
                requestData()
            }
            p0.finishRefresh(1000)
        }

        findViewById<SmartRefreshLayout>(R.id.call_records_refresh).setOnLoadMoreListener { p0 ->
            p0.finishLoadMore(500)

            // Example: with currentPage 2 and totalPage 3, page 3 is requested; at 3 of 3 the "no
            // more" label is shown instead.
            if (currentPage < totalPage) {
                currentPage++
                requestData()
            } else {
                findViewById<TextView>(R.id.call_records_no_more).visibility = View.VISIBLE
            }
        }

        findViewById<RecyclerView>(R.id.call_records_rl).apply {
            isNestedScrollingEnabled = true
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
        }

        // 点击条目跳转到聊天页
        mAdapter.setOnItemClickListener { _, _, position ->
            mPosition = position
            if (AppUtils.updateViewTime(1000)) { // 注意：不是在方法中进行防抖处理，而是为点击事件添加防抖处理
                jumpToChatPage(position)
            }
        }

        //点击视频通话按钮
        mAdapter.setOnItemChildClickListener { _, view, position ->
            mPosition = position

            // Only the video button id is handled; clicks on any other child view do nothing.
            when (view.id) {
                com.zenvivik.jml.R.id.call_records_video -> {
                    if(AppUtils.updateViewTime(1000))
                        jumpToVoiceOrVideoPage(position)
                }
            }
        }
    }

    /**
     * Set by the calltolog event and cleared in onResume, so the refusal dialog waits until the
     * page is back in the foreground.
     */
    private var showRefusedTwiceDialog = false

    override fun onResume() {
        super.onResume()

        if (showRefusedTwiceDialog){
            // Cleared before the dialog is built, so each event shows the dialog only once.
            showRefusedTwiceDialog = false
            val dialog = YuJDialog(this,com.zenvivik.jml.R.layout.threexdjy_dialg_refuse_view)
            dialog.setOnClick(com.zenvivik.jml.R.id.btn_surec) {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Opengift_(event: calltolog) {
        // Only records the flag; the dialog is shown later in onResume.
        showRefusedTwiceDialog = true
    }

    override fun getCallRecordListSuccess(callRecordList: CallRecordList) {
        // pages gives the upper bound that load-more checks currentPage against.
        totalPage = callRecordList.pages!!
        currentPage = callRecordList.total!!

        // On page 1 the list is cleared before the new records are added; any other page appends
        // its records after the ones already loaded.
        if (currentPage == 1) {
            mCallRecordsList.clear()
            mCallRecordsList.addAll(callRecordList.records)
        } else {
            mCallRecordsList.addAll(callRecordList.records)
        }

        // With fresh data, hides the placeholder, or shows the "no records" one if the list is
        // still empty.
        showErrorView(1)

        mAdapter.notifyDataSetChanged()
    }

    /** 跳转到聊天页  */
    private fun jumpToChatPage(position: Int) {
        val item = mCallRecordsList.get(position) ?: return

        AppUtil.startChatActivity(item.userId, item.peerName, item.peerAvatar,"通话记录")
    }

    /** 跳转到视频通话页  */
    private fun jumpToVoiceOrVideoPage(position: Int) {
        val item = mCallRecordsList.get(position)

        // A new CallManager is created for each call. The source label matches the one passed when
        // opening chat.
        CallManager().callVideo(this,item.userId,"通话记录")

        // The tracked event name depends on CacheData.mSex: 0 sends the Female event, and any
        // other value sends the Male event.
        if (CacheData.mSex == 0) {
            AppUtil.trackEvent(this, "click_VedioCall_Female_InCallRecordsPage")
        } else {
            AppUtil.trackEvent(this, "click_VedioCall_Male_InCallRecordsPage")
        }
    }

    override fun getvisiterListSuccess(rankList: visiterList) {

    }

    override fun myLoveListPageSuccess(loveList: MyLoveList) {

    }

    override fun getGuardListSuccess(guardRecordList: GuardRecordList) {

    }

    override fun showError(code: Int, msgCode: Int, msg: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun requestData() {
        // Sends whatever currentPage holds, so callers set the page first (refresh sets it to 1,
        // load-more increments it).
        mPresenter.getCallRecordList(HomeFollow(CacheData.mUserId, currentPage))
    }

    override fun onNetChange(isAvailable: Boolean) {
        super.onNetChange(isAvailable)
        // When the network comes back, the current page is requested again; when it is lost, the
        // placeholder appears only if there is nothing loaded.
        if (isAvailable) {
            requestData()
        } else {
            showErrorView(0)
        }
    }

    /**
     * @param flag 0：失败 1：成功
     */
    private fun showErrorView(flag: Int) {
        //非网络原因
        if (flag == 1) {
            // Empty after a successful load shows the "no records" text, and its button opens
            // HomePage.
            if (mCallRecordsList.size <= 0) {
                findViewById<TextView>(R.id.nullTip).text =
                    getString(com.zenvivik.jml.R.string.call_records_null)
                findViewById<ImageView>(R.id.nullIcon).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic)
                findViewById<LinearLayout>(R.id.nullLl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullBtn).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullBtn).setOnClickListener {
                    AppUtils.startActivity(this, HomePage::class.java, true)
                }
            } else {
                findViewById<LinearLayout>(R.id.nullLl).visibility = View.GONE
            }
        } else {  // 网络原因
            // With no network and nothing loaded, the button becomes a retry. It shows a toast
            // while still offline, or calls requestData once connected.
            if (mCallRecordsList.size <= 0) {
                findViewById<LinearLayout>(R.id.nullLl).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip).text =
                    getString(com.zenvivik.jml.R.string.error_null)
                findViewById<ImageView>(R.id.nullIcon).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic)
                findViewById<TextView>(R.id.nullBtn).text =
                    getString(com.zenvivik.jml.R.string.error_btn)
                findViewById<TextView>(R.id.nullBtn).setOnClickListener {
                    if (!NetWorkUtil.isNetworkConnected(this)) {
                        ToastUtil.showToast(getString(com.zenvivik.jml.R.string.no_network_toast))
                    } else {
                        requestData()
                    }
                }
            } else {
                findViewById<LinearLayout>(R.id.nullLl).visibility = View.GONE
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_call_records2
    }
}
