/*
 * Shows a two-column grid of discounted video pool items, loaded 20 at a time through
 * DatingVideoPre, and plays the video of one fully visible item at a time. Loading starts in
 * initViews and in the refresh callbacks. The presenter answers through the DatingVideoView
 * callbacks; onSuccess, onFail and showNetError each call finishLoad to close the spinner and
 * restore currentPage. Scroll-idle events and the adapter's own callback call playVideo, which
 * picks a random visible item. Tapping an item copies the list into the shared cacheList before
 * opening VideoDiscountActivity, and the @Subscribe handlers reload from page 1.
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
import com.callenia.baselibrary.event.DatingClickEvent
import com.callenia.baselibrary.event.UpdateDiscountSuccess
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

import java.util.Random

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.adapter.HomeDatingAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.mvp.contract.DatingVideoView
import zyxd.fish.live.mvp.presenter.DatingVideoPre
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ToastUtil

class DatingFraDiscount : BaseSimpleFragment(), DatingVideoView {

    private val TAG = "约会特惠页"
    /**
     * Page number the next request asks for. A value of 1 means a refresh, and finishLoad uses it
     * to choose between finishRefresh and finishLoadMore.
     */
    private var currentPage = 1

    // Next page after the last successful load, restored when a request ends without data.
    private var loadedNextPage = 1

    internal val mAdapter: HomeDatingAdapter by lazy { HomeDatingAdapter(1) }
    private val datingVideoPre: DatingVideoPre by lazy { DatingVideoPre(this) }


    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_fragment_dating_hot
    }

    /**
     * Counts consecutive re-picks in playVideo when the random pick lands on the item already
     * playing. It is reset to 0 once a different position is accepted.
     */
    private var playCount = 0


    /**
     * Chooses the placeholder state only when the adapter holds no items; any loaded data always
     * shows content instead. isCheckNet=true shows the error view with a retry listener, and false
     * shows the empty view.
     */
    private fun checkData(isCheckNet: Boolean) {
        if (mAdapter.data.isEmpty()) {
            when (isCheckNet) {
                true -> {
                    view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)
                        ?.showError(AppUtils.getString(com.zenvivik.jml.R.string.error_null))
                    view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)
                        ?.setOnPlaceholderListener {
                            // Retry reloads from page 1 only when online; otherwise it toasts and
                            // leaves the error view in place.
                            if (NetWorkUtil.isNetworkConnected()) {
                                currentPage = 1
                                requestData()
                            } else {
                                ToastUtil.showToast(
                                    AppUtils.getString(com.zenvivik.jml.R.string.no_network_toast)
                                )
                                view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)
                                    ?.showError(AppUtils.getString(com.zenvivik.jml.R.string.error_null))
                            }
                        }
                }
                false -> view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)
                    ?.showEmpty(0, AppUtils.getString(com.zenvivik.jml.R.string.home_null), 0)
            }
        } else {
            view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)?.showContent()
        }
    }

    override fun getRefreshLayout() = view?.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)

    /**
     * Offline at start shows the error placeholder without any request. The grid and the refresh
     * callbacks are still set up, so a later pull can load.
     */
    override fun initViews(view: View) {
        if (!NetWorkUtil.isNetworkConnected()) {
            netErrorView()
        } else {
            currentPage = 1
            requestData()
        }
        initRl()
        // 下拉刷新、上拉加载
        initRefreshLayout({
            // Pull-to-refresh restarts at page 1, while load-more keeps the page that onSuccess
            // advanced.
            currentPage = 1
            requestData()
        }, {
            requestData()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        netErrorView()
    }

    private fun initData(data: MutableList<VideoPoolItem>?) {
        // First-page results replace the whole list after the same release call that onDestroyView
        // uses.
        mAdapter.release()
        mAdapter.setList(data)
        postDelay(150) {

        }
    }

    fun requestData() {
        // Offline requests still call finishLoad so the spinner stops and currentPage falls back
        // to the last good next page.
        if (!NetWorkUtil.isNetworkConnected()) {
            finishLoad()
            return
        }
        val videoPoolReq = VideoPoolReq(
            CacheData.mUserId, 1, currentPage, 20
        )
        datingVideoPre.getVideoPoolList(videoPoolReq, "特惠视频")
    }

    private fun initRl() {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView?.also { rv ->
            rv.isNestedScrollingEnabled = true
            rv.adapter = mAdapter
            rv.layoutManager = LayoutManagerUtil.getGridLayoutManager(rv.context, 2)
            rv.setHasFixedSize(true)
            val spa: Int = dp2px(16)
            rv.addItemDecoration(
                GridItemSpaceDecoration(
                    2, dp2px(8), spa, spa
                )
            )
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = rv.layoutManager as LinearLayoutManager
                        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val last = layoutManager.findLastCompletelyVisibleItemPosition()
                        val index = mAdapter.playIndex
                        // The flag is true when the playing index lies outside the fully visible
                        // range. For example, first=4, last=7 and playIndex=2 give true, so a new
                        // video is picked; playIndex=5 resumes the current one.
                        val isVideoInVisibility = first > index || index > last
                        if (isVideoInVisibility) {
                          playVideo()
                        } else {
                            mAdapter.resumePlay()
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mAdapter.stopPlay()
                    }
                }
            })
        }
        mAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // The throttle drops repeat taps within 1000 ms; the call uses the item's a and e
            // fields.
            if (AppUtils.updateViewTime7(1000)) {
                val activity = ZyBaseAgent.getActivity() as? AppCompatActivity
                if (activity != null) {
                    CallManager().callVideoDiscount(
                        activity,
                        item.a,
                        item.e,
                        "约会：特惠"
                    )
                }
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            if (NetWorkUtil.isNetworkAvailable(context)) {
                if (AppUtils.updateViewTime(1000)) {
                    // The static cacheList is overwritten with the current adapter data on every
                    // open. key_page passes currentPage - 1, the last page loaded, because
                    // onSuccess leaves currentPage one ahead.
                    cacheList.clear()
                    cacheList.addAll(mAdapter.data)
                    val bundle = Bundle()
                    bundle.putInt("key_page", currentPage - 1)
                    bundle.putInt("key_position", position)
                    bundle.putInt("key_type", 1)

                    activity?.startActivity(
                        Intent(
                            activity, VideoDiscountActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            } else {
                showToast("网络异常，请检查网络配置")
            }
        }
    }

    /**
     * Restoring loadedNextPage undoes a reset to 1 when a load fails. For example, after page 2
     * loads (loadedNextPage=3), a refresh sets currentPage=1; if it fails, currentPage returns to
     * 3.
     */
    private fun finishLoad() {
        if (currentPage == 1) {
            getRefreshLayout()?.finishRefresh()
        } else {
            getRefreshLayout()?.finishLoadMore()
        }
        currentPage = loadedNextPage
    }

    companion object {
        /**
         * Lives in the companion, so it outlives any single fragment instance and holds whatever
         * list was last opened.
         */
        val cacheList = ArrayList<VideoPoolItem>()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatingClickEvent(event: DatingClickEvent) {
        view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.scrollToPosition(0)
        getRefreshLayout()?.autoRefresh()
        HomeDatingFra.getInstance(1).datingDiscount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDiscountSuccess(event: UpdateDiscountSuccess) {
        view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.scrollToPosition(0)
        getRefreshLayout()?.autoRefresh()
        HomeDatingFra.getInstance(1).datingDiscount()
    }

    private fun netErrorView() {
        checkData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.release()
        datingVideoPre.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mAdapter.onPausePlay()
    }

    override fun onResume() {
        super.onResume()
        mAdapter.onResumePlay()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 播放视频
     */
    internal fun playVideo() {
            try {
            val recyclerView = view?.findViewById<RecyclerView>(R.id.mRecyclerView)
            recyclerView?.also { rv ->
            val layoutManager = rv.layoutManager as LinearLayoutManager
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            // Picks uniformly in [first, last]. For example, first=2 and last=5 give nextInt(4)+2,
            // so 2..5. With no fully visible item both are -1, the position is -1, and
            // findViewByPosition returns null, so nothing plays.
            val position = Random().nextInt(last - first + 1) + first
            // Repeating the current item is allowed only after three re-picks or when the list has
            // one item.
            if (mAdapter.playIndex == position && mAdapter.data.size > 1 && playCount < 3) {
                // 随机到正在播放的位置时最多重选三次
                playCount++
                playVideo()
                return
            } else {
                playCount = 0
            }
            // The position may be off-screen or unbound, and then playback is skipped.
            val view = layoutManager.findViewByPosition(position) ?: return

            mAdapter.playVideo(view.findViewById<FrameLayout>(com.zenvivik.jml.R.id.videoLayout),
                null,
                position,
                false,
                true,
                false
            ) {
                // The trailing lambda re-enters playVideo, so whenever the adapter invokes it
                // another random visible item is chosen.
                playVideo()
            }
        }
            }catch (e : Exception){
                e.printStackTrace()
            }

    }

    override fun onSuccess(data: VideoPoolList) {
        // finishLoad runs first, while currentPage still tells refresh from load-more, and then
        // the server's page b takes over. For example, b=3 appends the items, and currentPage and
        // loadedNextPage both become 4.
        finishLoad()
        currentPage = data.b
        if (currentPage == 1) {
            initData(data.a as MutableList<VideoPoolItem>)
        } else {
            mAdapter.addData(data.a)
        }
        checkData(false)
        currentPage += 1
        loadedNextPage = currentPage
    }


    /**
     * Price results are part of DatingVideoView, but this page does nothing with them.
     */
    override fun getVideoPoolPrice(data: CheckDiscountsVideoPoolRes) {
    }


    override fun onFail(code: Int, errTips: String?) {
        finishLoad()
        // The error code and tips go to SettingUtil.errorCode along with the hosting activity.
        SettingUtil.errorCode(code, activity, errTips)
    }

    override fun showNetError() {
        finishLoad()
    }

    override fun getDiscountsVideoPoolStatus(data: GetDiscountsVideoPoolStatusRes) {
    }

    override fun updateDiscountsVideoPool(type: Int) {
    }

}
