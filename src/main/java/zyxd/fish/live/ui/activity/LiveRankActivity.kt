/*
 * Shows the donation ranking for the room in CacheData.anchorId as three pages under a tab
 * indicator labelled day, week and month. cycleMenus binds the indicator to the pager, and taps on
 * a tab set childType and select the matching page. initData requests the ranking, keeps the reply
 * data when the code is 0, and builds the three DayRankFragment pages (indexes 0 to 2) on any
 * server reply. The help overlay is opened by the help icon and closed by tapping the overlay or
 * its close icon.
 */
package zyxd.fish.live.ui.activity

import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.getLiveRoomDonationRankData
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MyPagerAdapter2
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.fragment.DayRankFragment
import zyxd.fish.live.ui.view.MyViewpager
import zyxd.fish.live.utils.MagicIndicatorUtil
import zyxd.fish.live.utils.ToastUtil

class LiveRankActivity : BaseActivity() {
    /**
     * Cleared before every fill so that pages never pile up across calls.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Set to the tab index plus one on each tab click; nothing in this class reads it.
     */
    var childType = 1
    private val apiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }
    /**
     * Null until a reply with code 0 arrives; a reply with an error code leaves it unchanged.
     */
    var data: getLiveRoomDonationRankData? = null
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_live_rank
    }

    override fun initView() {

        cycleMenus()
        // Lets help text longer than its view scroll inside the TextView.
        findViewById<TextView>(R.id.live_rank_help_text).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<ImageView>(R.id.live_rank_back).setOnClickListener {
            finish()
            // Drops the exit animation.
            overridePendingTransition(0, 0)
        }
        findViewById<ImageView>(R.id.live_rank_help).setOnClickListener {
            findViewById<RelativeLayout>(R.id.live_rank_help_re).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.live_rank_help_re).setOnClickListener {
            findViewById<RelativeLayout>(R.id.live_rank_help_re).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.live_rank_help_close).setOnClickListener {
            findViewById<RelativeLayout>(R.id.live_rank_help_re).visibility = View.GONE
        }
    }

    override fun initData() {
        findViewById<RelativeLayout>(R.id.layout_item).systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) //内容延伸到状态栏下
        val cacheData = CacheData
        // The request is added to the page's disposables, which BaseActivity disposes in
        // onDestroy, so the callback does not run after the activity is gone.
        addDisposable(apiService.getLiveRoomDonationRank(UserReq(cacheData.mUserId, cacheData.anchorId))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe(
                {
                    Log.e("getLiveRoomDonationRank", it.toString())
                    if (it.code == 0) {
                        data = it.data
                        initVpView()
                    } else {
                        // An error code still builds the pages; it only adds the server message as
                        // a toast.
                        initVpView()
                        ToastUtil.showToast(it.msg)
                    }
                },
                {
                    // Failed requests are only logged, so the pager keeps no adapter and the user
                    // sees no message.
                    Log.e("refreshLiveRoomData", "" + it.message)
                }
            ))
    }

    override fun start() {

    }

    private fun initVpView() {
        mFragments.clear()
        mFragments.add(DayRankFragment.getInstance(0))
        mFragments.add(DayRankFragment.getInstance(1))
        mFragments.add(DayRankFragment.getInstance(2))
        findViewById<MyViewpager>(R.id.live_rank_vp).adapter =
            MyPagerAdapter2(supportFragmentManager, mFragments, arrayListOf<String>())
        findViewById<MyViewpager>(R.id.live_rank_vp).currentItem = 0
        // With only three pages, a limit of 3 keeps every page alive once it has been created.
        findViewById<MyViewpager>(R.id.live_rank_vp).offscreenPageLimit = 3
    }

    private fun cycleMenus() {
        MagicIndicatorUtil.initMagicIndicator(
            this,
            findViewById(R.id.live_magic_view),
            findViewById(R.id.live_rank_vp),
            com.zenvivik.jml.R.drawable.threexdjy_bg_rect_tran,
            1.0f,
            false,
            mutableListOf("贡献日榜", "贡献周榜", "贡献月榜"),
            14.0f,
            com.zenvivik.jml.R.color.color_F2F2F7,
            com.zenvivik.jml.R.color.main_color,
            com.zenvivik.jml.R.color.white,
            0,
            30
        ) { position ->
            when (position) {
                // Tab 0, 1 or 2 maps to childType 1, 2 or 3 and selects the same pager index; any
                // other position is ignored.
                0 -> {
                    childType = 1
                    findViewById<MyViewpager>(R.id.live_rank_vp).currentItem = position
                }
                1 -> {
                    childType = 2
                    findViewById<MyViewpager>(R.id.live_rank_vp).currentItem = position
                }
                2 -> {
                    childType = 3
                    findViewById<MyViewpager>(R.id.live_rank_vp).currentItem = position
                }
            }
        }
    }
}
