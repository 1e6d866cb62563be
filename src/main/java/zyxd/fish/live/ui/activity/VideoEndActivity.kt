/*
 * Shows the end-of-call screen: a blurred, masked copy of the cached avatar, a half-circle
 * progress view with level hints, several text fields and an optional charm panel. On every resume
 * it requests call details for the room id in the current intent and stores the response as JSON
 * in the base library's CacheData.weekBean. getWeekCallData then parses that cache and fills the
 * views, so a failed request still draws whatever JSON was cached before. A second request,
 * started once from onCreate, stores a page URL in the app's CacheData. onDestroy disposes both
 * requests through requestDisposables before releasing the blurred bitmap.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.bean.HtmlInfo
import com.callenia.baselibrary.bean.WeekCallDetailBean
import com.callenia.baselibrary.bean.WeekCallRequest
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.view.HalfCircleView
import com.callenia.baselibrary.widget.round.RoundLinearLayout
import com.google.gson.Gson

import kotlin.math.roundToInt

import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.LifecycleDisposableStore
import zyxd.fish.live.utils.MFGT

class VideoEndActivity : BasePage() {
    private val TAG: String = "视频通话结束页："
    private val requestDisposables = LifecycleDisposableStore()

    fun initData() {
        requestHtmlInfo()
    }

    /**
     * The layout must be set first because initView and initData both look up views with
     * findViewById. The call-detail request is not made here; onResume makes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_video_end)
        initView()
        initData()
    }

    fun initView() {
        initEndView()
        findViewById<TextView>(R.id.end_back_btn).setOnClickListener { v -> finish() }
        findViewById<RoundLinearLayout>(R.id.end_set_price_btn).setOnClickListener { v ->
            AppUtil.trackEvent(this@VideoEndActivity, "click_InPriceSettingBT_InVideoCallEnd_Female")
            AppUtil.jumpToGoddessWebView(this@VideoEndActivity)
        }
        findViewById<ImageView>(R.id.endCharmJump).setOnClickListener {
            MFGT.gotoGoddessSubsidyCenter(this)
        }
    }

    /**
     * Replaces the stored intent so that the following onResume reads the room ids of the newest
     * launch rather than the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Runs on every resume, so the details are requested again each time the page comes back to
     * the front. Nothing is requested when room_id is missing, and a null room_id_new is passed on
     * as it is.
     */
    override fun onResume() {
        super.onResume()
        getIntent()?.let {
            val roomId = getIntent().getStringExtra("room_id")
            val roomIdNew = getIntent().getStringExtra("room_id_new")
            roomId?.let { getWeekCallDetail(it, roomIdNew) }
        }
    }

    /**
     * Only runs when an avatar URL is cached; otherwise end_head_bg keeps its look from the
     * layout. The mask colour is set and shown before the blurred bitmap is loaded.
     */
    private fun initEndView() {
        val headUrl = CacheData.mAvatar
        if (!TextUtils.isEmpty(headUrl)) {
            findViewById<GaoSiImageView>(R.id.end_head_bg).setMaskColor(
                Color.parseColor(
                    "#4D000000"
                )
            )
            findViewById<GaoSiImageView>(R.id.end_head_bg).showMask()
            findViewById<GaoSiImageView>(R.id.end_head_bg).loadBlurredBitmap(
                headUrl,
                0,
                20f,
            )
        }
    }

    private fun getWeekCallDetail(roomId: String, roomIdNew: String?) {
        requestDisposables.add(
            RequestManager.weekCallDetail(this,
                WeekCallRequest(CacheData.mUserId, roomId, roomIdNew),
                object : RequestBack() {
                    // On failure the screen falls back to JSON cached by an earlier successful
                    // call, if there is any.
                    override fun onFail(errMsg: String?, code: Int, flag: Int) {
                        getWeekCallData()
                    }

                    // A null body returns without drawing anything. Otherwise the body is
                    // serialised with Gson so that getWeekCallData can read it back from the cache
                    // as WeekCallDetailBean.
                    override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                        if (obj == null) return
                        com.callenia.baselibrary.utils.CacheData.weekBean = Gson().toJson(obj)
                        getWeekCallData()
                    }
                }))
    }

    /**
     * Reads the base library's CacheData, not the zyxd.fish.live.data.CacheData imported above. An
     * empty string leaves every view unchanged.
     */
    private fun getWeekCallData() {
        val json = com.callenia.baselibrary.utils.CacheData.weekBean
        if (json == "") return
        val info = Gson().fromJson(json, WeekCallDetailBean::class.java)
        updateEndView(info)
        initProgress(info)

        // The charm panel is only touched when charmInfo is present, and its visibility follows
        // active. Title and subtitle are only overwritten by non-empty values, so empty fields
        // keep the earlier text.
        info.charmInfo?.let {
            if (it.active) {
                visible(findViewById<FrameLayout>(R.id.endCharmLayout))
            } else {
                gone(findViewById<FrameLayout>(R.id.endCharmLayout))
            }
            val titleView = findViewById<TextView>(R.id.endCharmTitle)
            val subtitleView = findViewById<TextView>(R.id.endCharmSubTitle)

            if (!it.weekDay.isEmpty()) {
                titleView?.text = it.weekDay
            }
            if (!it.value.isEmpty()) {
                subtitleView?.text = it.value
            }
        }
    }

    private fun updateEndView(info: WeekCallDetailBean?) {
        if (info == null) return
        findViewById<TextView>(R.id.end_video_time).setText(info.userId)
        findViewById<TextView>(R.id.end_video_all_time).setText(info.nickName)
        // When city equals "S0", end_level shows a fixed placeholder instead of the value.
        findViewById<TextView>(R.id.end_level).setText(if (TextUtils.equals("S0", info.city)) "无" else info.city)
        findViewById<TextView>(R.id.end_video_price).setText("${info.age}金币/分钟")
        findViewById<TextView>(R.id.video_end_tip).setText(info.avatarUrl)
        // The format string is filled with callTime and then parsed as HTML, so markup in the
        // resource is shown as styled text.
        val setPriceText = String.format(AppUtils.getString(com.zenvivik.jml.R.string.video_end_set_price), info.callTime)
        findViewById<TextView>(R.id.end_set_price).setText(Html.fromHtml(setPriceText))
    }

    /**
     * When connected is true, the arc is filled to 100 with no unit and city is used in the hints.
     * Otherwise the unit shows the remaining minutes and the fill is worked out from callDuration
     * and gender.
     */
    private fun initProgress(info: WeekCallDetailBean?) {
        if (info == null) return
        if (info.connected) {
            findViewById<HalfCircleView>(R.id.half_circle_progress).setShowUnit(false)
            findViewById<HalfCircleView>(R.id.half_circle_progress).setValue(100f)
            val tips = getResources().getString(com.zenvivik.jml.R.string.video_end_progress_hint1, info.city)
            findViewById<HalfCircleView>(R.id.half_circle_progress).setHint("你已经是")
            findViewById<TextView>(R.id.video_end_start_level).setText(info.city)
            findViewById<HalfCircleView>(R.id.half_circle_progress).setHint1(tips)
            findViewById<TextView>(R.id.video_end_level).setVisibility(View.GONE)
        } else {
            findViewById<HalfCircleView>(R.id.half_circle_progress).setShowUnit(true)
            val tips = getResources().getString(com.zenvivik.jml.R.string.video_end_progress_hint, info.signature)
            findViewById<HalfCircleView>(R.id.half_circle_progress).setHint(tips)
            findViewById<HalfCircleView>(R.id.half_circle_progress).setHint1("还需通话")
            // Negative values are clamped, so a charmValue of -5 is shown as "0" followed by the
            // minute suffix.
            var time = info.charmValue
            if (time < 0) time = 0
            findViewById<HalfCircleView>(R.id.half_circle_progress).setUnit(time.toString() + "分钟")
            findViewById<TextView>(R.id.video_end_start_level).setText(info.city)
            findViewById<TextView>(R.id.video_end_level).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.video_end_level).setText(info.signature)
            // Requiring gender above zero keeps the division defined. When the check fails,
            // setValue is skipped and the arc keeps its earlier value.
            if (info.callDuration >= 0 && info.gender > 0) {
                // Percentage, rounded to one decimal place
                val progress = (info.callDuration.toFloat() / info.gender * 1000).roundToInt() / 1000f * 100f
                findViewById<HalfCircleView>(R.id.half_circle_progress).setValue(progress)
            }
        }
    }

    private fun requestHtmlInfo() {
        requestDisposables.add(RequestManager.getHtmlUrl(CacheData.mUserId, object : RequestBack() {
            override fun onSuccess(obj: Any, msg: String, code: Int, flag: Int) {
                super.onSuccess(obj, msg, code, flag)
                // The cast assumes that this request's success object is an HtmlInfo.
                val info = obj as HtmlInfo
                CacheData.qualityGoddessUrl = info.superUserV2
            }
        }))
    }

    /**
     * Requests are disposed before the bitmap and mask are released. super.onDestroy runs last.
     */
    override fun onDestroy() {
        requestDisposables.dispose()
        findViewById<GaoSiImageView>(R.id.end_head_bg).releaseBlurredBitmap()
        findViewById<GaoSiImageView>(R.id.end_head_bg).dismissMask()
        super.onDestroy()
    }
}
