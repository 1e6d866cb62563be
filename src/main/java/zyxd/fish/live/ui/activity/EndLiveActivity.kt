/*
 * Shows the summary screen after a live room ends, choosing between two layouts by the "type"
 * extra: type 1 fills the anchor statistics panel from endLiveData, and otherwise the audience
 * panel is filled from audienceEndLivePageData, including a follow button and a two-column grid of
 * other rooms. initView must read the intent extras before touching views, because the view
 * filling, the blurred background and the follow request all depend on type, userid and the two
 * data fields. A tips dialog appears only when a non-empty "content" extra arrives. The blurred
 * background set in initView is released in onDestroy.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.audienceEndLivePageData
import com.callenia.baselibrary.bean.endLiveData
import com.callenia.baselibrary.bean.getLiveRoomListBean
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

import kotlinx.android.synthetic.main.threexdjy_activity_end_live.*

import zyxd.fish.live.adapter.HomeLiveAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.LiveRoomListener

class EndLiveActivity : BaseActivity() {

    var type = 0 //跳转的直播间类型  1.主播自己  2.陌生人
    var userid: Long = 0 //主播id
    var end_livedata: endLiveData? = null
    var end_livedata2: audienceEndLivePageData? = null
    private val liveData = mutableListOf<getLiveRoomListBean>()//直播间列表数据

    private val mAdapter by lazy {
        HomeLiveAdapter(liveData)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Marks the shared CacheData home-live refresh flag as soon as this screen opens.
        CacheData.ishomeLiveRefresh = true

        // Missing extras fall back to 0 for both type and userid.
        type = intent.getIntExtra("type", 0)
        userid = intent.getLongExtra("userid", 0)
        // The caller must pass "end_live_data" of the type matching "type", because the non-null
        // cast throws on a missing extra or another class.
        if (type == 1) {
            end_livedata = intent.getSerializableExtra("end_live_data") as endLiveData
        }
        if (type == 2) {
            end_livedata2 = intent.getSerializableExtra("end_live_data") as audienceEndLivePageData
        }
        // title and content keep their empty defaults unless the intent supplies them, since their
        // initializers run at construction, before initView.
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title")!!
        }
        if (intent.getStringExtra("content") != null) {
            content = intent.getStringExtra("content")!!
        }
        // Both listener callbacks are empty, so the dialog only displays the tip and changes
        // nothing on this screen.
        if (!TextUtils.isEmpty(content)) {
            DialogHelper().showTipsDialog2(this, title, content, object : LiveRoomListener {
                override fun exitLiveRoom() {
                }

                override fun openLiveRed() {
                }
            })
        }

        if (type == 1) {//主播退出房间
            live_end_Finsh2.visibility = View.VISIBLE
            live_end_name.text = end_livedata?.b
            GlideUtilNew.loadCircle(live_end_img, end_livedata?.c)
            // Concatenating with "" turns a null value into the text "null", e.g. "" + null gives
            // "null".
            live_end_anchor_level.text = "" + end_livedata?.e
            liveEndMeiLiBg.findViewById<TextView>(R.id.tvLevelNum).text = "" + end_livedata?.d
            // The charm icon is loaded only when this value is present; setCharmIcon further
            // ignores negative levels.
            end_livedata?.d?.let { setCharmIcon(it, liveEndMeiLiBg) }
            live_end_userid.text = "ID:" + end_livedata?.a
            GlideUtilNew.load(live_end_anchor_level_icon, end_livedata?.s)
            live_end_anchor_lin.visibility = View.VISIBLE
            live_end_user_lin.visibility = View.GONE
            live_end_text1.text = "" + end_livedata?.f
            live_end_text2.text = "" + end_livedata?.g
            live_end_text3.text = "" + end_livedata?.h
            live_end_text4.text = "" + end_livedata?.i
            live_end_text5.text = "" + end_livedata?.j
            live_end_text6.text = "" + end_livedata?.k
            live_end_text7.text = "" + end_livedata?.l
            live_end_text8.text = "" + end_livedata?.n
            live_end_text9.text = "" + end_livedata?.m
            live_end_text10.text = "" + end_livedata?.o
            live_end_text11.text = "" + end_livedata?.p
            live_end_text12.text = "" + end_livedata?.r
            live_end_text13.text = "" + end_livedata?.q
        } else {//观众退出房间
            live_end_Finsh2.visibility = View.GONE
            live_end_name.text = end_livedata2?.a
            GlideUtilNew.loadCircle(live_end_img, end_livedata2?.b)
            live_end_anchor_level.text = "" + end_livedata2?.d
            liveEndMeiLiBg.findViewById<TextView>(R.id.tvLevelNum).text = "" + end_livedata2?.c
            end_livedata2?.c?.let { setCharmIcon(it, liveEndMeiLiBg) }
            // The audience layout shows the userid extra as the ID, not a field of the page data.
            live_end_userid.text = "ID:" + userid
            GlideUtilNew.load(live_end_anchor_level_icon, end_livedata2?.e)
            live_end_anchor_lin.visibility = View.GONE
            live_end_user_lin.visibility = View.VISIBLE
            // The follow button is hidden when f is true and shown otherwise.
            end_livedata2?.let {
                if (it.f) {
                    live_end_followFinsh.visibility = View.GONE
                } else {
                    live_end_followFinsh.visibility = View.VISIBLE
                }
            }

            // Rooms are added to liveData before the adapter is attached, because mAdapter reads
            // this same list.
            liveData.addAll(end_livedata2!!.g)
            val manager = GridLayoutManager(this, 2)
            live_end_rv.run {
                adapter = mAdapter
                layoutManager = manager
            }

            // getOrNull ignores a click whose position is no longer in the list; a valid click
            // opens LiveActivity as userType 2 for that room's a value and closes this screen.
            mAdapter.setOnItemChildClickListener { _, _, position ->
                liveData.getOrNull(position)?.let { item ->
                    startActivity(Intent(this, LiveActivity::class.java).also {
                        it.putExtra("userType", 2)
                        it.putExtra("userId", item.a)
                    })
                    finish()
                }
            }
        }
        // For type 1 the anchor's c is used; when that is null, as in the audience case, the elvis
        // falls back to the audience data's b.
        live_end_bg.loadBlurredBitmap(end_livedata?.c ?: end_livedata2?.b, 0, 25f)
        live_end_Finsh.setOnClickListener {
            finish()
        }
        live_end_followFinsh.setOnClickListener {
            // The request follows only userid for the current user; RetryWithDelay retries failed
            // calls before the error toast appears, and only a response with code 0 closes the
            // screen.
            apiService.follow(Follow(CacheData.mUserId, mutableListOf(userid)))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    Log.e("follow", it.toString())
                    if (it.code == 0) {
                        ToastUtil.showToast(it.msg)
                        finish()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast(it.message)
                })
        }
        live_end_Finsh2.setOnClickListener {
            finish()
        }
    }

    /**
     * Filled from the intent in initView and passed to the tips dialog.
     */
    var title: String = ""
    var content: String = ""

    /**
     * Created on first use, which is the first follow tap.
     */
    private val apiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    override fun initData() {
        // Lays the root view out as if the status bar were hidden, so the content can extend
        // behind it.
        layout_item.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onDestroy() {
        // Frees the blurred background before the base class tears down the activity.
        live_end_bg.releaseBlurredBitmap()
        super.onDestroy()
    }

    override fun start() {
    }

    /**
     * A level below zero leaves the icon view unchanged; e.g. lev 3 loads the chat room charm
     * background for level 3, showing the default grade image while it loads.
     */
    private fun setCharmIcon(lev: Int, view: View) {
        if (lev >= 0) {
            view.findViewById<ImageView>(R.id.ivLevelIcon).run {
                val icon = ChatResourceLoader.getChatRoomCharmLevelBg(lev)
                ImageLoaderUtils.loadRoundIcon(
                    this,
                    icon,
                    placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                )
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_end_live
    }
}
