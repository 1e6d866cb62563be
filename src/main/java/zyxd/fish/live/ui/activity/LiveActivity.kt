/*
 * Hosts a pager of live rooms that opens on the room whose id and type come from the intent. For
 * type 2 it asks the server for the rooms that follow and puts the opening id first. It drops
 * non-positive and repeated ids and gives the list to the pager adapter. A page-change callback
 * then records the room just left and the room now shown, and posts LiveItemStart. EventBus
 * handlers react to LiveItemEnd by scheduling a move to the next page two seconds later, to
 * LiveFinish by closing the task, and to LiveTouch by switching swipe input on or off. userid,
 * mPosition and nextPageRunnable are shared by the callback and these handlers, and onDestroy
 * cancels and clears them.
 */
package zyxd.fish.live.ui.activity

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.getNextLiveListData
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.event.LiveFinish
import com.callenia.baselibrary.event.LiveItemEnd
import com.callenia.baselibrary.event.LiveItemStart
import com.callenia.baselibrary.event.LiveTouch
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.LiveRoomPagerAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.showToast

class LiveActivity : BaseActivity() {

    /**
     * Null before initData builds it and after onDestroy; the event handlers return early while it
     * is null.
     */
    private var mAdapter: LiveRoomPagerAdapter? = null
    /**
     * Id of the room on screen; starts as otherid and is replaced on each real page change.
     */
    var userid = 0L
    /**
     * Room that was just left, sent as the first LiveItemStart argument.
     */
    var old_userid = 0L
    /**
     * Opening room id from the "userId" extra; always kept as the first entry of livelist.
     */
    var otherid = 0L
    /**
     * Only 1 or 2 get past the check in initData; 1 shows a single room with no close button, 2
     * loads the following rooms.
     */
    var userType = 0
    /**
     * Compared with each newly selected position to skip repeated reports, and used by
     * LiveItemEndEve to pick the next page.
     */
    var mPosition = 0  //当前位置
    /**
     * Room ids in pager order; its size decides whether LiveItemEndEve can move forward.
     */
    private val livelist = ArrayList<Long>()
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * At most one pending automatic move; it is replaced by a new LiveItemEnd, and it is cancelled
     * on a manual page change and in onDestroy.
     */
    private var nextPageRunnable: Runnable? = null
    var firstjoin = true//是否第一次进入
    private val apiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }


    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_live
    }

    override fun initView() {

    }

    override fun initData() {
        findViewById<RelativeLayout>(R.id.layout_item).systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //内容延伸到状态栏下
        CacheData.fragmentnum = 0
        userType = intent.getIntExtra("userType", 0)
        otherid = intent.getLongExtra("userId", 0L)
        // For example, userId 0 or userType 3 closes the page with a toast before any adapter or
        // callback exists.
        if ((otherid <= 0) || (userType < 1) || (userType >= 3)) {
            ToastUtil.showToast("直播间参数异常")
            finish()
            return
        }
        userid = otherid
        livelist.clear()
        livelist.add(otherid)

        Log.e("live_userid", "" + otherid)
        mAdapter = LiveRoomPagerAdapter(this, userType)
        val pager = findViewById<ViewPager2>(R.id.live_viewPager)
        pager.adapter = mAdapter
        // The adapter starts with only the opening room, so that room shows even if the request
        // below fails.
        mAdapter?.replaceUserIds(livelist)
        if (userType == 1) {
            findViewById<ImageView>(R.id.live_close).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.live_close).visibility = View.VISIBLE
            /**
             * 根据当前直播间id 获取后续直播间id
             */
            addDisposable(
                apiService.getNextLiveList(UserReq(CacheData.mUserId, otherid))
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe(
                        {
                            // The reply can arrive after the page has begun closing; views are not
                            // touched then.
                            if (isFinishing || isDestroyed) return@subscribe
                            Log.e("getNextLiveList", it.toString())
                            if (it.code == 0) {
                                findViewById<ImageView>(R.id.live_close).visibility = View.GONE
                                val lists = mutableListOf<Long>()
                                lists.add(otherid)
                                // Example: opening id 5 and server ids [7, 5, 0, 9] give [5, 7, 5,
                                // 0, 9], then [5, 7, 9] after the filter and distinct below.
                                lists.addAll((it.data as getNextLiveListData?)?.liveIds ?: emptyList())
                                livelist.clear()
                                livelist.addAll(lists.filter { it > 0 }.distinct())
                                Log.e("livelog22", "总个数 ${livelist.size}")
                                mAdapter?.replaceUserIds(livelist)
                            } else {
                                ToastUtil.showToast(it.msg)
                            }
                        },
                        {
                            if (isFinishing || isDestroyed) return@subscribe
                            ToastUtil.showToast(it.message)
                        }
                    )
            )
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (isFinishing || isDestroyed) return
                    // Positions with no id, or an adapter already released, are ignored entirely.
                    val id = mAdapter?.getUserId(position) ?: return
                    // ViewPager2 also reports the opening page, and can report the selected page
                    // again; neither posts, so LiveItemStart is posted once per real page change.
                    // Every report, the opening one included, ends the first join, so the first
                    // swipe releases the opening room like any room left later.
                    if (position != mPosition) {
                        nextPageRunnable?.let {
                            ZyBaseAgent.HANDLER.removeCallbacks(it)
                        }
                        nextPageRunnable = null
                        // Takes the shown room if it is set (positive), otherwise falls back to
                        // the opening room.
                        old_userid = (if (userid > 0L) userid else null) ?: otherid
                        userid = id
                        mPosition = position
                        EventBus.getDefault()
                            .post(LiveItemStart(old_userid, position, firstjoin))
                        Log.e("livelog22", "item $position  olduserid=$old_userid  userid=$userid")

                    }
                    firstjoin = false
                }
            }
            // Registered only for type 2, so a type 1 page never posts LiveItemStart.
            pager.registerOnPageChangeCallback(pageChangeCallback!!)
        }
        // Closes the whole task, the same as the back key.
        findViewById<ImageView>(R.id.live_close).setOnClickListener {
            finishAndRemoveTask()
        }

        // ViewPager2 holds its pages in an inner RecyclerView as its first child, so prefetch is
        // switched off there.
        val child = pager.getChildAt(0)
        if (child is RecyclerView) {
            // 禁用 RecyclerView 的预加载机制
            child.layoutManager?.isItemPrefetchEnabled = false
        }
    }

    override fun start() {

    }

    override fun onNetChange(isAvailable: Boolean) {
        super.onNetChange(isAvailable)
        Log.e("onnetlive", "" + isAvailable);
    }

    /**
     * Back removes the task rather than only finishing this activity.
     */
    override fun onBackPressed() {
        finishAndRemoveTask()
    }

    override fun onResume() {
        super.onResume()
        // Registered while resumed and removed again in onPause, so the two always come in pairs.
        FloatScreenFullPlayHelper.registerActivityFloatScreenHandler(
            this,
            FloatScreenTypeEnum.LIVE
        )
    }

    override fun onPause() {
        super.onPause()
        FloatScreenFullPlayHelper.unRegisterActivityFloatScreenHandler(
            this
        )
    }

    override fun onDestroy() {
        pageChangeCallback?.let {
            findViewById<ViewPager2>(R.id.live_viewPager).unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        // A pending move would otherwise run after the pager is gone.
        nextPageRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
        nextPageRunnable = null
        // The adapter is detached from the pager before it is cleared and dropped.
        findViewById<ViewPager2>(R.id.live_viewPager).adapter = null
        mAdapter?.clear()
        mAdapter = null
        livelist.clear()
        CacheData.fragmentnum = 0
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveFinishEve(event: LiveFinish) {
        // Ends the task whenever any LiveFinish is received.
        finishAndRemoveTask()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveItemEndEve(event: LiveItemEnd) {
        if (isFinishing || isDestroyed) return
        mAdapter ?: return
        Log.e("livelog22", "滑到下一个 ${mPosition + 1}")
        // Example: with 3 rooms, position 1 gives 2 >= 2 and schedules a move to page 2, but
        // position 2 gives 2 >= 3, so the page finishes with a toast.
        if ((livelist.size - 1) >= mPosition + 1) {
            nextPageRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }
            val oldPosition = mPosition
            nextPageRunnable = Runnable {
                val newPosition = oldPosition + 1
                // Moves only if the user has not swiped since the event; oldPosition is captured
                // so that a later change to mPosition cancels the move.
                if (!isFinishing && !isDestroyed && mPosition == oldPosition) {
                    mAdapter?.getUserId(newPosition)?.let {
                        findViewById<ViewPager2>(R.id.live_viewPager).setCurrentItem(newPosition)
                    }
                }
                nextPageRunnable = null
            }
            ZyBaseAgent.HANDLER.postDelayed(nextPageRunnable!!, 2000)
        } else {
            // Plain finish here, unlike the other exits, which remove the task.
            finish()
            showToast(this, this, "没有下一个了")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveTouchEve(event: LiveTouch) {
        if (isFinishing || isDestroyed) return
        mAdapter ?: return
        // While CacheData.isliveSlide is false, swiping stays off whatever the event says;
        // otherwise event.boolean decides.
        if (CacheData.isliveSlide) {
            findViewById<ViewPager2>(R.id.live_viewPager).isUserInputEnabled = (event.boolean)
        } else {
            findViewById<ViewPager2>(R.id.live_viewPager).isUserInputEnabled = false
        }
    }
}
