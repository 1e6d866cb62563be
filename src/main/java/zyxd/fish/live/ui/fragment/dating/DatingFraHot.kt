/*
 * Shows a two-column list of active dating videos, loaded twenty at a time through DatingVideoPre,
 * and autoplays one visible entry chosen at random. initViews and the pull and load-more callbacks
 * all go through requestData. The presenter answers in onSuccess or onFail, which close the
 * pending indicator, replace or append adapter rows and move currentPage on. isRefresh is shared
 * state: it picks the requested page and tells finishLoad which indicator to close. Playback is
 * driven by scroll state, the lifecycle and each clip's end callback, which all lead into
 * playVideo or the adapter's pause and resume calls.
 */
package zyxd.fish.live.ui.fragment.dating

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.bean.VideoPoolList
import com.callenia.baselibrary.bean.VideoPoolReq
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.extras.initRefreshLayout
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.showToast
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.callenia.baselibrary.widget.PlaceholderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R
import kotlinx.android.synthetic.main.threexdjy_fragment_dating_hot.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.adapter.HomeDatingAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.mvp.contract.DatingVideoView
import zyxd.fish.live.mvp.presenter.DatingVideoPre
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ToastUtil
import java.util.Random

/**
 * 约会活跃页
 */
class DatingFraHot : BaseSimpleFragment(), DatingVideoView {

    private var playCount = 0 // 随机到与上次相同条目时的重试次数

    private val TAG = "约会活跃页"
    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_fragment_dating_hot
    }

    companion object {
        /**
         * Shared by every instance; the item click fills it with the current adapter rows just
         * before opening VideoDiscountActivity.
         */
        val cacheList = ArrayList<VideoPoolItem>()
    }

    /**
     * The 3 given here matches the type sent in every request and in the key_type extra.
     */
    private val mAdapter: HomeDatingAdapter by lazy { HomeDatingAdapter(3) }

    private val datingVideoPre: DatingVideoPre by lazy {
        DatingVideoPre(this)
    }

    /**
     * Offline, it goes straight to the placeholder check instead of requesting; the list and
     * refresh callbacks are wired either way, so a later pull can still load.
     */
    override fun initViews(view: View) {
        if (!NetWorkUtil.isNetworkConnected()) {
            netErrorView()
        } else {
            currentPage = 1
            requestData()
        }
        initRl()
        initRefreshLayout({
            // Pull to refresh always asks for page 1, because requestData ignores currentPage
            // while isRefresh is set.
            isRefresh = true
            requestData()
        }, {
            // Load more asks for currentPage, which onSuccess leaves one past the last page
            // received.
            isRefresh = false
            requestData()
        })
    }

    private var currentPage = 1
    private var isRefresh = true
    override fun getRefreshLayout(): SmartRefreshLayout? {
        return mSmartRefresh
    }

    private fun netErrorView() {
        checkData(true)
    }

    /**
     * Any network change event, whatever it carries, only re-runs the placeholder check, so the
     * error view appears only while no rows are loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        netErrorView()
    }

    private fun initData(data: MutableList<VideoPoolItem>?) {
        // Releases the adapter's player before swapping rows, then waits 150 ms so the new rows
        // can be laid out before playVideo reads the visible positions.
        mAdapter.release()
        mAdapter.setList(data)
        postDelay(150) {
            playVideo()
        }
    }

    fun requestData() {
        // Offline, it only closes the pending indicator and leaves the list as it is.
        if (!NetWorkUtil.isNetworkConnected()) {
            finishLoad()
            return
        }
        // Example: after page 1 arrives, currentPage is 2, so load more sends page 2 while a
        // refresh sends 1; the size is always 20.
        datingVideoPre.getVideoPoolList(VideoPoolReq(CacheData.mUserId, 3, if (isRefresh) 1 else currentPage, 20), "活跃视频")
    }

    private fun initRl() {
        mRecyclerView?.apply {
            isNestedScrollingEnabled = true
            adapter = mAdapter
            layoutManager = LayoutManagerUtil.getGridLayoutManager(context, 2)
            setHasFixedSize(true)
            val space = 16.dp2px()
            this.addItemDecoration(GridItemSpaceDecoration(2, 8.dp2px(), space, space))
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Dragging stops the current clip; once the list is idle, that clip resumes only
                // if its row is still completely visible, otherwise a new random visible row is
                // picked.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            mAdapter.stopPlay()
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val mLayoutManager: LinearLayoutManager =
                                this@apply.layoutManager as LinearLayoutManager
                            val firstVisiblePosition =
                                mLayoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastVisiblePosition =
                                mLayoutManager.findLastCompletelyVisibleItemPosition()
                            //有播放 并且 第一个可见的位置 小于等于 正在播放的位置 小于等于 最后一个可见位置 直接恢复播放
                            if (mAdapter.playIndex in firstVisiblePosition..lastVisiblePosition) {
                                mAdapter.resumePlay()
                            } else {//当前界面不用上次的结束播放界面  播放当前界面随机视频
                                playVideo()
                            }
                        }
                    }
                }
            })
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            val time = 1000
            // The call starts only when AppUtils.updateViewTime13(1000) returns true and
            // ZyBaseAgent's activity is an AppCompatActivity; the item's a field is passed on.
            if (AppUtils.updateViewTime13(time)) {
                (ZyBaseAgent.getActivity() as? AppCompatActivity)?.let { activity ->
                    CallManager().callVideoDiscount(activity, bean.a, -1, "约会：活跃")
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!NetWorkUtil.isNetworkAvailable(context)) {
                showToast("网络异常，请检查网络配置")
                return@setOnItemClickListener
            }
            val time = 1000
            if (AppUtils.updateViewTime(time)) {
                // The whole loaded list is copied for the opened activity. key_page is currentPage
                // - 1 because onSuccess moves currentPage past the last page received, so after
                // pages 1 and 2 it sends 2.
                cacheList.clear()
                cacheList.addAll(mAdapter.data)
                val b = Bundle()
                b.putInt("key_page", currentPage - 1)
                b.putInt("key_position", position)
                b.putInt("key_type", 3)
                getActivity()?.let {
                    it.startActivity(Intent(it, VideoDiscountActivity::class.java).putExtras(b))
                }
            }
        }
    }

    private fun finishLoad() {
        // The refresh flag tells a pending pull to refresh from a load more, so only the matching
        // indicator is closed.
        if (isRefresh) getRefreshLayout()?.finishRefresh() else getRefreshLayout()?.finishLoadMore()
    }

    override fun showNetError() {
        finishLoad()
    }

    /**
     * With no rows, isInitError picks the error view, whose retry restarts from page 1 or, still
     * offline, shows a toast and the error again; otherwise it picks the empty view. Any loaded
     * rows show the content.
     */
    private fun checkData(isInitError: Boolean) {
        if (mAdapter.data.isNullOrEmpty()) {
            if (isInitError) {
                mPlaceholderView?.showError(AppUtils.getString(R.string.error_null))
                mPlaceholderView?.setOnPlaceholderListener {
                    if (NetWorkUtil.isNetworkConnected()) {
                        currentPage = 1
                        isRefresh = true
                        requestData()
                    } else {
                        ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast))
                        mPlaceholderView?.showError(AppUtils.getString(R.string.error_null))
                    }
                }
            } else {
                mPlaceholderView?.showEmpty(0, AppUtils.getString(R.string.home_null), 0)
            }
        } else {
            mPlaceholderView?.showContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the adapter's player and detaches the presenter together with the view.
        mAdapter.release()
        datingVideoPre.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the fragment's visibility: paused here and resumed in onResume.
        mAdapter.onPausePlay()
    }

    override fun onResume() {
        super.onResume()
        mAdapter.onResumePlay()
    }

    /**
     * 播放视频
     */
    fun playVideo() {
        try {
            mRecyclerView?.also {
                val mLayoutManager: LinearLayoutManager = it.layoutManager as LinearLayoutManager
                val firstVisiblePosition =
                    mLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisiblePosition =
                    mLayoutManager.findLastCompletelyVisibleItemPosition()
                // Uniform pick among completely visible rows; with first 2 and last 5, nextInt(4)
                // gives 0 to 3, so play is 2 to 5.
                val play =
                    Random().nextInt(lastVisiblePosition - firstVisiblePosition + 1) + firstVisiblePosition
                //不是上次播放过的条目
                if (mAdapter.playIndex != play || mAdapter.data.size <= 1 || playCount >= 3) {
                    playCount = 0
                    val childAt = mLayoutManager.findViewByPosition(play)
                    // If the chosen row has no view attached, nothing plays, and the chain waits
                    // for the next idle scroll or data load.
                    if (null != childAt) {
                        mAdapter.playVideo(
                            childAt.findViewById<FrameLayout>(R.id.videoLayout),
                            null, play, false,
                            true, false
                        ) {
                            playVideo() //回调后继续随机播放
                        }
                    }
                } else {
                    //进来代表 这次随机播放的是 与 上次播放的条目一样, 并且条目数量大于1  表示当前可见区域在上一个播放条目之上了
                    //先计数再重新随机一次, 最多三次
                    playCount++
                    playVideo()
                }
            }
        } catch (e: Exception) {
            // Any failure, such as the layout manager cast, is printed and playback is left as it
            // was.
            e.printStackTrace()
        }
    }

    override fun onSuccess(result: VideoPoolList) {
        finishLoad()
        // The page number b in the reply decides replace or append: page 1 resets the list through
        // initData, later pages are appended, and the increment below points currentPage at the
        // next page.
        currentPage = result.b
        if (currentPage == 1) {
            initData(result.a.toMutableList())
        } else {
            mAdapter.addData(result.a)
        }
        // An empty reply leads to the empty view here, not the error view.
        checkData(false)
        currentPage++
    }

    override fun onFail(code: Int, msg: String?) {
        //关闭刷新
        finishLoad()
        // The error code goes to SettingUtil with the host activity; the rows already loaded are
        // kept.
        SettingUtil.errorCode(code, activity, msg)
    }

    override fun getVideoPoolPrice(checkDiscountsVideoPoolRes: CheckDiscountsVideoPoolRes) {
    }

    override fun updateDiscountsVideoPool(type: Int) {
    }

    override fun getDiscountsVideoPoolStatus(data: GetDiscountsVideoPoolStatusRes) {
    }
}
