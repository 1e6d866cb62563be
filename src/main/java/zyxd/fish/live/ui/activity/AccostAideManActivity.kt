/*
 * Shows recommended users in an auto-playing banner for the quick-accost helper. getRecommendLists
 * requests the list for CacheData.mUserId and refills mRecommendLists, the same list instance the
 * adapter was built on, then notifies the adapter. The custom indicator reports page changes into
 * mPosition. The two child-click targets use mPosition to choose which user's profile to open or
 * whom to video-call. An empty result switches the screen to a no-data tip instead of the banner.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.QuickAccostUserManBean
import com.callenia.baselibrary.bean.QuickAccostUserManResult
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.view.BannerCustomHelloBoy
import com.youth.banner.itemdecoration.MarginDecoration
import zyxd.fish.live.R
import zyxd.fish.live.adapter.AccostAideManAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.view.MyIndicatorView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * @desc 上线提醒界面
 */

class AccostAideManActivity : BaseActivity() {

    private val TAG = "搭讪助手男号："

    /**
     * Owned by this activity and shared by reference with the adapter, so it is mutated in place
     * rather than replaced.
     */
    private val mRecommendLists = mutableListOf<QuickAccostUserManBean>()

    private val mAdapter by lazy { AccostAideManAdapter(mRecommendLists) }

    /**
     * Index of the banner page currently shown. It starts at 0 and is updated only by the
     * indicator's page-change callback.
     */
    private var mPosition = 0

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_accost__aide_man
    }

    override fun start() {
    }

    override fun initData() {
        getRecommendLists()
    }

    override fun initView() {
        AppUtil.initBackView(this, "上线通知", 0, true) { finish() }
        initAideManView()
    }

    private fun getRecommendLists() {
        RequestManager.getAccostAideManList(
            this,
            Test(CacheData.mUserId),
            object : RequestBack() {
                override fun onFail(msg: String, code: Int, flag: Int) {
                    AppUtil.showToast(this@AccostAideManActivity, msg)
                }

                override fun onSuccess(
                    result: Any?,
                    resultMsg: String,
                    code: Int,
                    flag: Int
                ) {
                    val data = result as QuickAccostUserManResult
                    // Empty result: the banner and the has-data tip are hidden and the no-data tip
                    // is shown. The existing list is left untouched.
                    if (data.c.size <= 0) {
                        findViewById<BannerCustomHelloBoy>(R.id.accostAideManBanner).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.accostHaveDataTip).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.accostNoDataTip).visibility =
                            View.VISIBLE
                        return
                    }

                    findViewById<BannerCustomHelloBoy>(R.id.accostAideManBanner).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.accostHaveDataTip).visibility =
                        View.VISIBLE
                    findViewById<TextView>(R.id.accostNoDataTip).visibility =
                        View.GONE
                    // Clear, addAll and notify, in that order, keep the adapter's list identical
                    // to the latest response.
                    mRecommendLists.clear()
                    mRecommendLists.addAll(data.c)
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    private fun initAideManView() {
        // 左右滚动切换页面回调
        val pageChangeCallback = MsgCallback {
            mPosition = it
        }

        // 自定义指示器的样式
        val mIndicatorView = MyIndicatorView(this, pageChangeCallback)
            .apply { setIndicatorColor(0) }
            .apply { setIndicatorSelectorColor(0) }

        val mBanner = findViewById<BannerCustomHelloBoy>(R.id.accostAideManBanner)
        // 设置适配器
        mBanner.setAdapter(mAdapter)
        // 设置轮播时间
        mBanner.setAutoTurningTime(8000)
        // 设置指示器
        mBanner.setIndicator(mIndicatorView)
        // 设置是否自动轮播
        mBanner.setAutoPlay(true)
        // 设置左右边距
        mBanner.setPageMargin(40, 16)
        // 设置DecorationItem
        mBanner.addItemDecoration(MarginDecoration(16))

        // RecyclerView设置点击事件
        mAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                com.zenvivik.jml.R.id.accostAideManItem -> {
                    jumpToPersonPage()
                }

                com.zenvivik.jml.R.id.accostAideManToVideo -> {
                    jumpToVideoPage()
                }
            }
        }
    }

    private fun jumpToPersonPage() {
        MFGT.gotoUserInfoActivity(
            this,
            mRecommendLists[mPosition].userId,
            "搭讪助手"
        )
    }

    private fun jumpToVideoPage() {
        // The analytics event is recorded before the call is placed.
        AppUtil.trackEvent(this, "click_VideoCallBT_OnlineNotification_Male")
        CallManager().callVideo(this, mRecommendLists[mPosition].userId, "搭讪助手")
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }
}
