/*
 * Shows a list of stored greeting records and sends greetings to a set of users, either as a quick
 * text hello or as a recorded voice message. initData rebuilds the list from the cached string in
 * CacheData.accost_msg and holds it in mRelationUsers, which the adapter displays. A send starts
 * when an accostEve event arrives or when chat_voice_check is tapped, and both paths need the
 * userlist and uid that the event sets. After a successful send, matching records get z set to
 * true and the list is written back to the cache in reversed order, which initData reverses again
 * on the next load. Voice clips from HelloVoiceRecordManager arrive in onCallback and go to
 * reportUpdateChatV2, which reports to the server and then sends one IM sound message per user id.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.HelloContentAdviceList
import com.callenia.baselibrary.bean.HelloData
import com.callenia.baselibrary.bean.QuickAccostUserResult
import com.callenia.baselibrary.bean.QuickAccostUserResultlist
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.QuickHelloHelper
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_imbase.bean.IMSendMsgOfflineInfoBean
import com.daltavia.pins_imbase.helper.IMSendMsgOfflineInfoManager

import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.threexdjy_activity_accost__aide.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.adapter.Accost_AideAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.CallbackIntString
import zyxd.fish.live.event.accostEve
import zyxd.fish.live.manager.HelloVoiceRecordManager
import zyxd.fish.live.manager.VipCenterManager
import zyxd.fish.live.mvp.contract.HelloContract
import zyxd.fish.live.mvp.presenter.HelloPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.showToast

/**
 * 邀约页
 */
class Accost_AideActivity : BaseActivity(), HelloContract.View, CallbackIntString {
    private val mAudioCancel = false
    private var mAudioCancel2 = false
    private var mStartRecordY = 0f
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Ids of the users to greet. Only checkHomeHeart sets them, and both send paths either
     * dereference them with !! or stop when they are null.
     */
    var userlist: MutableList<Long>? = null
    /**
     * Page index for the refresh footer. Pull-to-refresh resets it to 1, and load-more raises it
     * only while it is below totalPage.
     */
    private var currentPage = 1
    private var totalPage = 1

    /**
     * Records shown by mAdapter, kept in display order, while the cache holds them reversed.
     */
    private val mRelationUsers: MutableList<QuickAccostUserResult> = ArrayList()

    /**
     * Id of the user the current greeting targets. It is compared as text against each record's e
     * field to set that record's z flag.
     */
    var uid = ""

    /**
     * Created on first use; initData attaches this activity as its view.
     */
    private val mHelloPresenter: HelloPresenter by lazy { HelloPresenter() }

    override fun showLoading() {}
    override fun hideLoading() {}
    override fun start() {}
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_accost__aide
    }

    override fun initView() {
        AppUtil.initBackView(this, "上线通知", 0, true, null)
        rcl_anchor.isNestedScrollingEnabled = true
        // mAdapter is lazy, so reading it here builds it over mRelationUsers before initData fills
        // the list.
        rcl_anchor.adapter = mAdapter
        rcl_anchor.layoutManager = LinearLayoutManager(rcl_anchor.getContext(), RecyclerView.VERTICAL, false)
        rcl_anchor.setHasFixedSize(true)

        // Tapping the dimmed background closes the chat_lin2 panel along with it.
        accost_bg.setOnClickListener {
            accost_bg.visibility = View.GONE
            chat_lin2.visibility = View.GONE
        }

        //刷新
        smart_refresh.setOnRefreshListener {//刷新
            currentPage = 1
            it.finishRefresh(500)
        }
        //加载更多
        smart_refresh.setOnLoadMoreListener {
            // Example: with totalPage 1, currentPage stays 1, and the footer animation still ends
            // after 500 ms.
            if (currentPage < totalPage) {
                currentPage++
            }
            it.finishLoadMore(500)
        }

        chat_voice_check.setOnClickListener {
            accost_bg.visibility = View.GONE
            chat_lin2.visibility = View.GONE
            // The button label picks the path: "选择招呼" sends the quick hello right away, and any
            // other label opens the hello editor instead.
            if (chat_voice_check.text == "选择招呼") {
                val quickHelloHelper = QuickHelloHelper()
                userlist?.size
                // userlist must already have been set by an accostEve event, or the !! throws
                // here.
                quickHelloHelper.setUserIdList(userlist!!)
                quickHelloHelper.init(uid, 1, object : RequestDataBack {
                    override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {
                        // Only code 0 counts as sent. A non-empty msg is toasted whatever the
                        // code, and failures reach onFail, which does nothing.
                        if (code == 0) {
                            getquickAccostToUserSuccess()

                            // A non-empty a in the HelloData result is handed to the VIP dialog on
                            // the current activity.
                            if (resultData != null && resultData is HelloData) {
                                var data = resultData
                                if (!TextUtils.isEmpty(data.a)) {
                                    VipCenterManager().showCancelHideDialog(ZyBaseAgent.getActivity(), data.a)
                                }
                            }
                        }

                        if (msg != null && msg != "") {
                            showToast(this@Accost_AideActivity, this@Accost_AideActivity, msg)
                        }
                    }

                    override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {

                    }

                })

            } else {
                MFGT.gotoEditHelloAt(this@Accost_AideActivity)
            }
        }

    }

    override fun initData() {
        mHelloPresenter.attachView(this)
        recordVoiceMedia.setCallbackIntString(this)
        recordVoiceMedia.longClickRecordVoice(this)
        // Cache reading and JSON parsing run on the IO dispatcher, and list changes and view
        // updates switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // Opening the page clears the pending accost counter.
            CacheData.accost_num = 0
            val accosMsg = CacheData.accost_msg
            if (accosMsg.isNotEmpty() && accosMsg.length > 0) {
                // The cache holds comma-separated objects with a trailing comma, so dropping the
                // last character and wrapping the rest gives valid JSON; for example "{..},{..},"
                // becomes {"a":[{..},{..}]}.
                val substring = accosMsg.substring(0, accosMsg.length - 1)
                val json = "{\"a\":[$substring]}"
                val quickAccostUserResultlist = if (json.isNotEmpty()) {
                    // Malformed cache text yields null, which falls through to an empty list and
                    // so to the empty view.
                    try {
                        val type = object : TypeToken<QuickAccostUserResultlist?>() {}.type
                        GsonFactory.getSingletonGson().fromJson<QuickAccostUserResultlist>(json, type)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                val lst = quickAccostUserResultlist?.a ?: emptyList()
                // Undoes the reversal applied when the list was saved, restoring display order.
                Collections.reverse(lst)

                val loaded = ArrayList<QuickAccostUserResult>()
                for (quickAccostuserResult in lst) {
                    // Records whose c list is empty are dropped.
                    if (quickAccostuserResult.c.size > 0) {
                        loaded.add(quickAccostuserResult)
                    }
                }
                withContext(Dispatchers.Main) {
                    mRelationUsers.addAll(loaded)
                    showErrorView(1)
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                // With no cache at all, showErrorView still runs so the empty placeholder appears.
                withContext(Dispatchers.Main) {
                    showErrorView(1)
                }
            }
        }


    }


    /**
     * Handles accostEve on the main thread. The body runs as the callback passed to
     * PermissionXUtil.check with RECORD_AUDIO, and it gives userlist and uid their values before
     * making the same quick-hello request as the button path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkHomeHeart(accosteve: accostEve) {
        PermissionXUtil.check(this@Accost_AideActivity,  {
        userlist = accosteve.userlist
        uid = accosteve.uid
        val quickHelloHelper = QuickHelloHelper()
        userlist?.size
        quickHelloHelper.setUserIdList(accosteve.userlist)
        quickHelloHelper.init(uid, 1, object : RequestDataBack {
            override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {
                if (code == 0) {
                    getquickAccostToUserSuccess()

                    if (resultData != null && resultData is HelloData) {
                        var data = resultData
                        if (!TextUtils.isEmpty(data.a)) {
                            VipCenterManager().showCancelHideDialog(ZyBaseAgent.getActivity(), data.a)
                        }
                    }
                }

                if (msg != null && msg != "") {
                    showToast(this@Accost_AideActivity, this@Accost_AideActivity, msg)
                }
            }

            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {

            }

        })

        },Manifest.permission.RECORD_AUDIO)

    }


    /**
     * Shared success step for both quick-hello paths.
     */
    fun getquickAccostToUserSuccess() {
        showToast(this@Accost_AideActivity, this@Accost_AideActivity, "招呼已发出，请静候佳音")
        Constants.isAutoHello = true
        for (quickAccostuserResult in mRelationUsers) {
            // Every record for uid is flagged, so several records for one user are all marked.
            if (quickAccostuserResult.e.toString() == uid) {
                quickAccostuserResult.z = true
            }
        }

        // json is used only for its length. That length equals the length of the reversed list's
        // JSON because the same elements are serialized, so substring(1, length - 1) strips the
        // brackets, and the appended comma restores the format initData expects.
        val json = Gson().toJson(mRelationUsers)   //要保存的数据
        // The list is reversed, serialized and reversed back, so the cache is stored in reverse
        // display order while mRelationUsers keeps its order.
        Collections.reverse(mRelationUsers)
        CacheData.accost_msg = Gson().toJson(mRelationUsers).substring(1, json.length - 1) + ","//存入本地
        Collections.reverse(mRelationUsers)
        mAdapter.notifyDataSetChanged()
    }

    override fun showError2(code: Int, msg: String) {
        showToast(this@Accost_AideActivity, this@Accost_AideActivity, msg)
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
    }

    override fun sureExitRoom(source: String, fromType: Int) {
    }

    override fun getuploadVoiceSignSuccess(userInfo: refreshHello2) {

    }

    override fun getHelloContentAdviceListSuccess(userInfo: HelloContentAdviceList) {
    }

    fun followOther(userId: Long) {
    }

    /**
     * Receives finished recordings from recordVoiceMedia. An empty path means no file was
     * produced, and nothing is sent.
     */
    override fun onCallback(duration: Int, voicePath: String?) {
        mAudioCancel2 = true
        if (TextUtils.isEmpty(voicePath)) {//未获取录音文件
            return
        }
        if (!mAudioCancel) {
            // Only durations above 1 are sent; for example, a duration of 1 toasts "录音太短" and
            // clears mAudioCancel2 again.
            if (duration > 1) {
                reportUpdateChatV2(duration, voicePath)
            } else {
                mAudioCancel2 = false
                showToast(this@Accost_AideActivity, this@Accost_AideActivity, "录音太短")
            }
        }
    }

    private val mAdapter: Accost_AideAdapter by lazy { Accost_AideAdapter(mRelationUsers) }
    private val recordVoiceMedia: HelloVoiceRecordManager by lazy { HelloVoiceRecordManager() }

    /**
     * 更新招呼
     */
    private fun reportUpdateChatV2(duration: Int, voicePath: String?) {
        // Guards the !! uses below, so without an accostEve event no report is made.
        if (userlist == null) {
            ToastUtil.showToast("打招呼的用户列表为空")
            return
        }
        // Reports the current user id with the target list first. IM sending happens only after
        // the server answers with code 0.
        RequestManager.updateChatV2(
            Follow(
                    zyxd.fish.live.data.CacheData.mUserId,
                    userlist!!)

                , object : RequestBack() {
            override fun onSuccess(resultData: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(resultData, msg, code, flag)
                if (code != 0) {
                    return
                }
                accost_bg.visibility = View.GONE
                chat_lin2.visibility = View.GONE
                for (quickAccostuserResult in mRelationUsers) {
                    if (quickAccostuserResult.e.toString() == uid) {
                        quickAccostuserResult.z = true
                    }
                }
                mAdapter.notifyDataSetChanged()
                // One sound message object is created and sent to every id in userlist.
                val message = V2TIMManager.getMessageManager().createSoundMessage(voicePath, duration)
                for (id in userlist!!) {
                    val idStr = AppUtil.toString(id)
                    val offLiveLineIdsBean = IMSendMsgOfflineInfoBean(
                            AppAccountHelper.getUserId().toString(), null, idStr)
                    val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()
                    val pushInfo = IMSendMsgOfflineInfoManager.createV2TIMOfflinePushInfo(v2TIMOfflinePushInfo, offLiveLineIdsBean)
                    // Each send is a one-to-one message with an empty group id and offline push
                    // info built for that recipient. Results are only logged, so a failed
                    // recipient does not stop the loop or the success toast.
                    V2TIMManager.getMessageManager().sendMessage(message, idStr, "", 0, false, pushInfo, object : V2TIMSendCallback<V2TIMMessage?> {
                        override fun onSuccess(p0: V2TIMMessage?) {
                            Log.e("aidesss", "消息发送成功")
                        }

                        override fun onError(code: Int, desc: String?) {
                            Log.e("aidesss", "消息发送失败")
                        }

                        override fun onProgress(porgress: Int) {
                        }
                    })
                }

                // Same reversed cache write as in getquickAccostToUserSuccess.
                val json = Gson().toJson(mRelationUsers)   //要保存的数据
                Collections.reverse(mRelationUsers)
                CacheData.accost_msg = Gson().toJson(mRelationUsers).substring(1, json.length - 1) + ","//存入本地
                Collections.reverse(mRelationUsers)
                Constants.isAutoHello = true
                ToastUtil.showToast("招呼已发出，请静候佳音")
                accost_bg.visibility = View.GONE
                chat_lin2.visibility = View.GONE
            }
        })

    }

    /**
     * 设置错误页面
     * @param errorType 1上线了没有邀约记录
     */

    private fun showErrorView(errorType: Int) {
        // Only type 1 is handled. An empty list shows the placeholder with its button hidden, and
        // otherwise the placeholder is hidden.
        if (errorType == 1) {
            if (mRelationUsers.size <= 0) {
                // The lookups use safe calls, so if a view is not found in the layout its update
                // is skipped.
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip)?.text = AppUtils.getString(com.zenvivik.jml.R.string.accost_null)
                findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_chat_ic)
                findViewById<TextView>(R.id.nullBtn)?.visibility = View.GONE//隐藏按钮
            } else {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the recorder when the page is destroyed.
        if (recordVoiceMedia != null) {
            recordVoiceMedia.reset()
        }
    }
}
