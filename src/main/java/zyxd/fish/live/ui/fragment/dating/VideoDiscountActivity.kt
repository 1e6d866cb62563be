/*
 * A full-screen vertical video pager that shows one pool item per page and plays the item that is
 * fully visible once scrolling stops. It is first filled from a list cached by one of three
 * fragments, chosen by the "key_type" extra, and opens at the page and position passed in the
 * intent. Refresh and load-more go through requestData, which asks DatingVideoPre for pages of 20.
 * Results come back through onSuccess, onFail or showError, and each of these calls finishLoad to
 * stop the refresh layout's indicator. The fields page, defaultPage and isCheckTime are shared
 * state that decides whether a request replaces the list or appends to it. The adapter's playback
 * is stopped on pause, on call events and on destroy.
 */
package zyxd.fish.live.ui.fragment.dating

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.base.BaseSimpleActivity
import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.bean.VideoPoolList
import com.callenia.baselibrary.bean.VideoPoolReq
import com.callenia.baselibrary.event.CallVideoEvent
import com.callenia.baselibrary.extras.initRefreshLayout
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.showToast
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.SpUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R
import com.daltavia.frame.utils.StatusBarUtils
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.adapter.VideoDiscountAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.mvp.contract.DatingVideoView
import zyxd.fish.live.mvp.presenter.DatingVideoPre
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.MFGT

/**
 * Acts as the presenter's view callback and as the listener for ScrollStateChangedHelper, which
 * forwards the RecyclerView's scroll-state changes to this class.
 */
class VideoDiscountActivity : BaseSimpleActivity(), DatingVideoView, ScrollStateChangedHelper.ScrollStateChangedListener {

    private val datingVideoPre by lazy { DatingVideoPre(this) }
    private val scrollStateChangedHelper = ScrollStateChangedHelper(this)
    /**
     * Adapter index scrolled to after each initData; a refresh resets it to 0.
     */
    private var defaultPosition = 0
    /**
     * Picks the seed cache (1, 2 or 3), is sent in every VideoPoolReq and is given to the adapter;
     * only type 1 passes an item's price to the call.
     */
    private var requestType = 0
    private var loadDataTime = 0L           // 上次从网络刷新的时间，3分钟内刷新只打乱当前数据
    /**
     * page equal to defaultPage means the request is a refresh that replaces the list; any other
     * value means a load-more that appends.
     */
    private var page = 1
    private var defaultPage = 1
    /**
     * Set only when a first-page request goes to the network, so that finishLoad ends the
     * load-more indicator instead of the refresh one.
     */
    private var isCheckTime = false

    override fun getDiscountsVideoPoolStatus(data: GetDiscountsVideoPoolStatusRes) {
    }

    override fun getVideoPoolPrice(checkDiscountsVideoPoolRes: CheckDiscountsVideoPoolRes) {
    }

    override fun updateDiscountsVideoPool(type: Int) {
    }

    override fun onScrollStateChangedScrolling(recyclerView: RecyclerView, newState: Int) {
    }

    /**
     * Starts playback only after the snap has settled, so the fully visible row is the one that
     * plays.
     */
    override fun onScrollStateChangedStopScroll(recyclerView: RecyclerView, newState: Int) {
        playVideo()
    }

    override fun onScrollStateChangedStartScroll(recyclerView: RecyclerView, newState: Int) {
    }

    /**
     * Lazy, so requestType is read on first use; initRecyclerView is the first to touch it, and
     * that runs after the intent extras are read.
     */
    private val mAdapter by lazy { VideoDiscountAdapter(requestType) }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_video_discount_details
    }

    private fun initSwitchSound() {
        // The same preference key is read in playVideo to decide muting, so the icon and the
        // playback state follow one flag.
        val soundStatus = SpUtils.getBoolean("key_discount_video_sound")
        findViewById<ImageButton>(zyxd.fish.live.R.id.soundIv)?.setImageResource(if (soundStatus) R.mipmap.threexdjy_user_video_cover_music_bg else R.mipmap.threexdjy_user_video_cover_music_off_bg)
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarHeight(findViewById(zyxd.fish.live.R.id.stateBar))
        defaultPage = intent.getIntExtra("key_page", 1)
        defaultPosition = intent.getIntExtra("key_position", 0)
        requestType = intent.getIntExtra("key_type", 0)
        page = defaultPage
        // The refresh lambda goes back to the opening page at position 0; the load-more lambda
        // bumps page first, and requestData, onSuccess and onFail roll the bump back on failure.
        initRefreshLayout(this, {
            page = defaultPage
            defaultPosition = 0
            requestData()
        }, {
            page++
            requestData()
        })
        getRefreshLayout()?.setEnableRefresh(false)
        getRefreshLayout()?.setRefreshHeader(ClassicsHeader(this))
        findViewById<ImageView>(zyxd.fish.live.R.id.backIv)?.setOnClickListener { finish() }
        findViewById<ImageButton>(zyxd.fish.live.R.id.soundIv)?.setOnClickListener {
            mAdapter.switchSound()
            initSwitchSound()
        }
        initSwitchSound()
        initRecyclerView()
        // Any other type leaves the list empty until a request fills it.
        when (requestType) {
            1 -> initData(DatingFraDiscount.cacheList)
            2 -> initData(DatingFraHigh.cacheList)
            3 -> initData(DatingFraHot.cacheList)
        }
    }

    private fun initRecyclerView() {
        // Snaps each fling to a single item, so one video fills the screen.
        PagerSnapHelper().attachToRecyclerView(findViewById(zyxd.fish.live.R.id.mRecyclerView))
        findViewById<RecyclerView>(zyxd.fish.live.R.id.mRecyclerView)?.run {
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    scrollStateChangedHelper.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.avatarIv -> toUserInfo(item.a)
                R.id.callLayout -> toCall(item.a, item.e)
                R.id.chatTv -> toChat(item)
                R.id.likeTv -> toLike(item, position)
            }
        }
    }

    /**
     * Returns null when the row at that position is not laid out, for example when it is scrolled
     * off screen.
     */
    fun getAdapterView(position: Int): View? {
        return (findViewById<RecyclerView>(zyxd.fish.live.R.id.mRecyclerView).layoutManager as? LinearLayoutManager)?.findViewByPosition(position)
    }

    private fun toChat(item: VideoPoolItem) {
        // Accounts with mSex 0 get a toast and cannot open chat.
        if (CacheData.mSex == 0) {
            showToast(this, AppUtils.getString(R.string.video_no_chat_tip))
            return
        }
        IMNAgent.startChatActivity(this, item.a.toString(), item.b, item.c, "视频详情：滑动视频")
    }

    private fun toUserInfo(userId: Long) {
        if (CacheData.mSex == 0) {
            return
        }
        MFGT.gotoUserInfoActivity(this, userId, "视频秀抖音模式滑动")
    }

    private fun toCall(userId: Long, price: Int) {
        // Example: a price of 30 is passed on as 30 when requestType is 1, and as -1 for types 2
        // and 3.
        val callPrice = when (requestType == 1) {
            true -> {
                price
            }
            false -> {
                -1
            }
        }
        CallManager().callVideoDiscount(this, userId, callPrice, "滑动视频页")
    }

    private fun toLike(item: VideoPoolItem, position: Int) {
        if (CacheData.mSex == 0) {
            showToast(this, AppUtils.getString(R.string.video_no_like_tip))
            return
        }
        // Proceeds only when AppUtils.updateViewTime10(1000) returns true, which limits how often
        // taps send requests.
        if (AppUtils.updateViewTime10(1000)) {
            requestLike(item, object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, type: Int) {
                    super.onSuccess(data, msg, code, type)
                    // Flips the item's state and redraws only the icon of the visible row, without
                    // notifying the adapter; if the row is off screen, nothing is redrawn until it
                    // is bound again.
                    item.updateStatus()
                    getAdapterView(position)?.findViewById<TextView>(R.id.likeTv)?.setCompoundDrawablesWithIntrinsicBounds(null, AppUtils.getLocalDrawable(if (item.j) R.mipmap.threexdjy_user_video_cover_un_follow_bg else R.mipmap.threexdjy_user_video_cover_follow_bg), null, null)
                }
            })
        }
    }

    private fun requestData() {
        if (page == defaultPage) {
            // loadDataTime starts at 0, so the first refresh always goes to the network; a second
            // refresh 60 s later only shuffles. The timestamp is set before the network check, so
            // an offline attempt still starts a new 180 s window.
            if ((System.currentTimeMillis() - loadDataTime) / 1000 > 180L) {
                loadDataTime = System.currentTimeMillis()
                if (!NetWorkUtil.isNetworkConnected()) {
                    finishLoad()
                    return
                }
                isCheckTime = true
                datingVideoPre.getVideoPoolList(VideoPoolReq(CacheData.mUserId, requestType, page, 20), "视频秀_非当前页3分钟请求_ $requestType")
            } else {
                // Shuffles the list in place, then re-runs initData so playback restarts from
                // defaultPosition, which a refresh has set to 0.
                Collections.shuffle(mAdapter.data)
                finishLoad()
                initData(mAdapter.data)
            }
        } else {
            // Offline load-more undoes the page++ from the load-more lambda, so the next attempt
            // asks for the same page.
            if (!NetWorkUtil.isNetworkConnected()) {
                finishLoad()
                page--
                return
            }
            datingVideoPre.getVideoPoolList(VideoPoolReq(CacheData.mUserId, requestType, page, 20), "视频秀_当前页请求_= $requestType")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter.release()
        datingVideoPre.onDestroy()
    }

    /**
     * A refresh replaces the whole list; a load-more appends, and an empty page undoes the
     * increment so the next load-more asks for that page again.
     */
    override fun onSuccess(result: VideoPoolList) {
        finishLoad()
        if (page == defaultPage) {
            initData(result.a.toMutableList())
        } else {
            mAdapter.addData(result.a)
            if (result.a.isEmpty()) {
                page--
            }
        }
    }

    /**
     * Only load-more pages are rolled back; the opening page never changes.
     */
    override fun onFail(code: Int, msg: String?) {
        finishLoad()
        if (page != defaultPage) {
            page--
        }
    }

    /**
     * Releases the current player before swapping the list so the old video does not keep playing.
     */
    private fun initData(list: MutableList<VideoPoolItem>) {
        mAdapter.release()
        mAdapter.setList(list)
        try {
            // Posted so the scroll runs after the new list has been laid out.
            findViewById<RecyclerView>(zyxd.fish.live.R.id.mRecyclerView)?.post { findViewById<RecyclerView>(zyxd.fish.live.R.id.mRecyclerView)?.scrollToPosition(defaultPosition) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The 150 ms delay gives the scrolled-to row time to lay out before playVideo looks for
        // it.
        postDelay(150) {
            playVideo()
        }
    }

    private fun finishLoad() {
        // For the opening page, isCheckTime decides which indicator is closed and is then cleared;
        // every other page closes the load-more indicator.
        if (page == defaultPage) {
            if (isCheckTime) {
                getRefreshLayout()?.finishLoadMore()
                isCheckTime = false
            } else {
                getRefreshLayout()?.finishRefresh()
            }
        } else {
            getRefreshLayout()?.finishLoadMore()
        }
    }

    private fun playVideo() {
        try {
            findViewById<RecyclerView>(zyxd.fish.live.R.id.mRecyclerView)?.run {
                // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible; then
                // findViewByPosition yields null and nothing plays.
                val currentVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Skips restarting the video that is already playing when scrolling stops on the
                // same item.
                if (mAdapter.playIndex == currentVisibleItemPosition) {
                    return
                }
                layoutManager?.findViewByPosition(currentVisibleItemPosition)?.let {
                    val sound = SpUtils.getBoolean("key_discount_video_sound")
                    // Plays muted when the stored sound flag is false.
                    mAdapter.playVideo(it.findViewById(R.id.videoLayout), it.findViewById(R.id.playIv), currentVisibleItemPosition, mIsMutex = !sound)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callVideoEvent(event: CallVideoEvent) {
        // Stops playback when an event with isCall set arrives, so the video does not play during
        // a call.
        if (event.isCall) {
            mAdapter.stopPlay()
        }
    }

    override fun showError() {
        finishLoad()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the adapter's playback when the screen returns to the foreground, balancing the
        // stop in onPause.
        mAdapter.resumePlay()
    }

    override fun onPause() {
        super.onPause()
        mAdapter.stopPlay()
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return findViewById(zyxd.fish.live.R.id.mSmartRefresh)
    }

    private fun requestLike(item: VideoPoolItem, callBack: RequestBack) {
        // Sends cancelFollow when item.j is set and follow with a one-element id list otherwise,
        // so each tap toggles the state that updateStatus then flips locally.
        if (item.j) {
            RequestManager.cancelFollow(this, CancelFollow(CacheData.mUserId, item.a), null, callBack)
        } else {
            val list = arrayListOf<Long>()
            list.add(item.a)
            RequestManager.follow(this, Follow(CacheData.mUserId, list), null, callBack)
        }
    }
}
