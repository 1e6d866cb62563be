package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.muteLiveRoomUserReq
import com.callenia.baselibrary.bean.setLiveRoomAdminReq
import com.callenia.baselibrary.bean.superUserRecommendBean
import com.callenia.baselibrary.bean.superUserRecommendReq
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import zyxd.fish.live.adapter.GoodGirlAdapter
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData

class DialogHelper {
    private var dialog: AlertDialog? = null

    // 直播间管理员
    @SuppressLint("DefaultLocale", "CheckResult")
    fun showLiveManageDialog2(
        otherid: Long,
        anchorId: Long,
        data: getLiveRoomUserInfoData,
        context: Context,
        callback: MsgCallback
    ) {
        // Called before a new dialog is assigned, so the field that every listener dismisses
        // always points at the dialog being shown.
        resetDialog()
        // Sent as-is as the third field of setLiveRoomAdminReq: 1 promotes the user, 2 demotes. It
        // also picks which code reaches callback.onUpdate.
        var ispd1 = 1// 1设为房管，2管理员设为普通人
        // true means the user is muted now, so button 2 lifts the mute. It is overwritten from
        // data.p below.
        var ispd2 = false//默认没禁言
        dialog =
            AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_live_manage2)
                .setCancelable(true).location2()
                .setOnClickListener(R.id.item_btn1) {
                    // 设置/操作管理员
                    getApiService().setLiveRoomAdmin(setLiveRoomAdminReq(CacheData.mUserId, otherid, ispd1))
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result ->
                            Log.e("setLiveRoomAdmin", result.toString())
                            // On success the callback gets 1 for promoted or 2 for demoted. The
                            // dialog closes only on success, so a failed request leaves it open
                            // for another try.
                            if (result?.code == 0) {
                                if (ispd1 == 1) {
                                    callback.onUpdate(1)
                                } else {
                                    callback.onUpdate(2)
                                }
                                ToastUtil.showToast(result.msg)
                                dialog?.dismiss()
                            } else {
                                ToastUtil.showToast(result.msg)
                            }
                        }, { e ->
                            ToastUtil.showToast(e.message)
                        })
                }
                .setOnClickListener(R.id.item_btn2) {
                    // Both branches call muteLiveRoomUser and differ only in the last field: 0
                    // lifts the mute and reports 3, -1 mutes and reports 4.
                    if (ispd2) {
                        //解禁
                        getApiService().muteLiveRoomUser(
                            muteLiveRoomUserReq(
                                CacheData.mUserId,
                                anchorId,
                                otherid,
                                0
                            )
                        ).compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("muteLiveRoomUser", result.toString())
                                if (result?.code == 0) {
                                    callback.onUpdate(3)
                                    ToastUtil.showToast(result.msg)
                                    dialog?.dismiss()
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    } else {
                        //禁言
                        getApiService().muteLiveRoomUser(
                            muteLiveRoomUserReq(
                                CacheData.mUserId,
                                anchorId,
                                otherid,
                                -1
                            )
                        ).compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("muteLiveRoomUser", result.toString())
                                if (result?.code == 0) {
                                    callback.onUpdate(4)
                                    ToastUtil.showToast(result.msg)
                                    dialog?.dismiss()
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    }
                }
                .setOnClickListener(R.id.item_btn3) {
                //踢出直播间，展示二次确认弹窗
                val context = ZyBaseAgent.getActivity()
                // The confirmation dialog is built from the activity that ZyBaseAgent returns, not
                // from the context passed in. The kick itself happens inside KickUserCallback.
                showCloseDialog(context, "确定要把ta踢出直播间吗？", "取消", "确定", KickUserCallback(anchorId, otherid))
                }.show()
        // Registered without a context, unlike the other dialogs in this class, which pass the
        // activity.
        BusinessHelper.addPageDialog(dialog)

        // The action flags are set after show() and the listeners above read them on click, so the
        // first tap already sees the values from data. If data.q is neither 0 nor 2, ispd1 stays 1
        // and button 1 still sends the "set as room admin" request.
        if (data.q == 0) {
            //设为房管
            ispd1 = 1
            dialog?.getView<TextView>(R.id.item_text1)?.text = "设为房管"
        } else if (data.q == 2) {
            //设为普通人
            ispd1 = 2
            dialog?.getView<TextView>(R.id.item_text1)?.text = "撤销房管"
        }

        if (data.p) {
            //解禁
            ispd2 = true
            dialog?.getView<TextView>(R.id.item_text2)?.text = "撤销禁言"
        } else {
            //禁言
            ispd2 = false
            dialog?.getView<TextView>(R.id.item_text2)?.text = "禁止发言"
        }
    }

    private fun onShareFamilyMsgClick(callback: CallbackInt,context: Activity,view: View) {
        // Taps that come within 1500 ms of the last accepted one are dropped, so the family
        // message is not sent twice.
        if (AppUtils.updateViewTime(1500)) {
           getApiService().sendStartLiveFamilyMsg(UserId(CacheData.mUserId))
                    .compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay())
                    .subscribe({ result ->
                        Log.e("sendStartLiveFamilyMsg", result.toString())
                        if (result.code == 0) {
                            callback.onCallback(3)
                            ToastUtil.showToast(result.msg)
                        } else {
                            // Error codes go to SettingUtil with the activity, so it can act on
                            // them. The dialog is dismissed below whether the request succeeded or
                            // failed.
                            SettingUtil.dealWithError(result.code, result.msgCode, context, result.msg)
                        }
                        DialogManger.dismiss(dialog)
                    },
                        { err: Throwable ->
                            Log.e("sendStartLiveFamilyMsg", "" + err.message)
                            DialogManger.dismiss(dialog)
                        })
        }
    }

    // 自我介绍挽留弹窗
    fun selfIntroductionRetain(context: Activity, callback: MsgCallback) {
        // Returns early when the activity is not running, so no dialog is shown on a finishing or
        // destroyed window.
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live)
            .setText(R.id.tv_title, AppUtils.getString(R.string.self_retain_title))
            .setOnClickListener(R.id.btn_sure) {
                DialogManger.dismiss(dialog)
                // The dialog is dismissed before the caller is told, so the dialog is already
                // closed when onUpdate(1) runs.
                callback.onUpdate(1)
            }.setOnClickListener(R.id.btn_cancel) {
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    // 显示优质推荐弹窗
    fun showGoodGirl(
        context: Activity,
        title: String,
        data: MutableList<superUserRecommendBean>,
        pre: HelloPaiPaiPre,
        callback: MsgCallback?
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // This is the caller's own list, not a copy. "Next batch" clears and refills it in place,
        // so the caller sees the new entries.
        val mdata = data

        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_good_girl)
            .setText(R.id.goodgirl_text, title).location().fromBottom(true).fullWidth()
            .setCancelable(true).setHeight(418).show()
        BusinessHelper.addPageDialog(dialog, context)
        // The empty-state view is shown only when the list has no entries.
        if (mdata.size > 0) {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.GONE
        } else {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.VISIBLE
        }
        val madapter = GoodGirlAdapter(mdata)
        val rv: RecyclerView? = dialog?.findViewById(R.id.goodgirl_list)
        if (rv != null) {
            rv.adapter = madapter
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        madapter.setOnItemChildClickListener { adapter, view, position ->
            if (mdata[position].j) {//打招呼
                pre.paiPaiBack(mdata[position].a,
                    mdata[position].b,
                    "优质对象推荐弹窗",
                    object : CallBackAny {
                        override fun onBack(code: Int, msg: String?, data: Any?) {
                            // Any non-zero code leaves the row as it was, so the greeting can be
                            // retried.
                            if (code == 0) {
                                mdata[position].j = false
                                madapter.notifyDataSetChanged()
                            } else Unit
                        }
                    })
            } else {//聊天
                AppUtil.startChatActivity(mdata[position].a,
                    mdata[position].b,
                    mdata[position].c,
                    "优质女神推荐弹窗")
            }
        }

        dialog?.setOnClickListener(R.id.goodgirl_next) {
            //换一批
            if (AppUtils.updateViewTime(1000)) {
                // 需要把userid 更新一下，以便下次请求
                val idList = mutableListOf<Long>()
                for (x in mdata) {
                    idList.add(x.a)
                }
                getApiService().superUserRecommend(
                    superUserRecommendReq(
                        CacheData.mUserId,
                        idList,
                        2
                    )
                ).compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay()).subscribe({
                    Log.e("superUserRecommend", it.toString())
                    if (it?.code == 0) {
                        // A null or empty batch keeps the current rows. Only the empty-state view
                        // is refreshed then, shown only when mdata is already empty.
                        if (it.data.b != null) {
                            if (it.data.b.size > 0) {
                                // The list is cleared and refilled in place because the adapter
                                // holds this same list object, and notifyDataSetChanged then
                                // redraws it.
                                mdata.clear()
                                mdata.addAll(it.data.b)
                                madapter.notifyDataSetChanged()
                            } else {
                                if (mdata.size > 0) {
                                    dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility =
                                        View.GONE
                                } else {
                                    dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast(it.message)
                })
            }
        }
    }
}
