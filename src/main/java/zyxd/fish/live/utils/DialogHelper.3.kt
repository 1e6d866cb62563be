package zyxd.fish.live.utils

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.TopicListdata
import com.callenia.baselibrary.bean.getLiveRoomAdminListBean
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import com.callenia.baselibrary.bean.muteLiveRoomUserReq
import com.callenia.baselibrary.bean.setLiveRoomAdminReq
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import kotlin.jvm.internal.Ref
import zyxd.fish.live.adapter.LiveManageAdapter
import zyxd.fish.live.adapter.send_topicAdapter
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.callback.MsgCallback2
import zyxd.fish.live.data.CacheData

class DialogHelper {


    internal var dialog: AlertDialog? = null

    private var dialog2: AlertDialog? = null



    fun showSendTopicDialog(
        context: Activity, data: MutableList<TopicListdata>, callback: MsgCallback2
    ) {
        // The list is seeded with the topics already marked selected, so confirming without any
        // taps hands back the previous selection unchanged.
        val selectList = arrayListOf<Long>()
        for (d in data) {
            if (d.d) {
                selectList.add(d.a)
            }
        }
        if (!AppUtil.isActivityRunning(context)) return
        // Any dialog this helper already holds is reset before `dialog` is replaced, since each
        // click lambda reads the `dialog` field rather than a local.
        resetDialog()
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_send_topic)
            .setOnClickListener(R.id.topic_cancel) {
                DialogManger.dismiss(dialog)
            }.setOnClickListener(R.id.topic_sure) {
                // The callback receives the live selectList, which reflects every tap accepted
                // since the dialog opened.
                callback.onUpdate(selectList)
                DialogManger.dismiss(dialog)

            }.setCancelable(true).location().fullWidth().show()
        // The dialog is registered with the page through BusinessHelper.addPageDialog right after
        // it is shown.
        BusinessHelper.addPageDialog(dialog, context)

        val madapter = send_topicAdapter((data as MutableList<TopicListdata>?)!!)

        val recyclerView = dialog?.getView<RecyclerView>(R.id.send_topic_list)

        recyclerView?.adapter = madapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager



        madapter!!.setOnItemClickListener { _, _, position ->
            if (AppUtils.updateViewTime(500)){
                // selectList is rebuilt from the flags after every toggle, so it always mirrors
                // data rather than tracking individual adds and removes.
                selectList.clear()

                if(data[position].d){
                    data[position].d=false

                }else{
                    data[position].d=true
                }


                for (d in data) {
                    if (d.d) {
                        selectList.add(d.a)
                    }
                }
                // At most two topics may be selected. A third tap is undone by clearing its flag
                // and removing its id, which brings the list back to the two earlier picks.
                // Because the flag ends up unchanged, no redraw is needed.
                if (selectList.size<=2){
                    madapter!!.notifyDataSetChanged()
                }else{
                    data[position].d=false
                    selectList.remove(data[position].a)
                    showToast(context,context,"最多只能选择两个话题哦~")
                }

            }



        }
    }

    // 关闭直播间的提示框
    fun showCloseDialog2(context: Activity, title: String, cancel: String, sure: String, msgBack: MsgCallback?) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live).setText(R.id.tv_title, title)
            .setOnClickListener(R.id.btn_cancel) {
                DialogManger.dismiss(dialog)
                // Cancel reports 1 and confirm reports 0. The dialog is dismissed before the
                // callback runs in both cases.
                msgBack?.onUpdate(1)
            }.setText(R.id.btn_cancel, cancel).setOnClickListener(R.id.btn_sure) {
                DialogManger.dismiss(dialog)
                msgBack?.onUpdate(0)
            }.setText(R.id.btn_sure,sure).show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    fun showLiveManageDialog(context: Activity, data: getLiveRoomAdminListData, type: Int, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // 1: admin list shown, 2: muted user list shown
        val flag = Ref.IntRef()
        val listData: java.util.ArrayList<getLiveRoomAdminListBean> = arrayListOf()

        val madapter = LiveManageAdapter(listData)

        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_live_manage)
            .setOnClickListener(R.id.item_lin1) {
                // The tab switches react only when type is 1. With type 2, item_lin1 is hidden, so
                // only the muted list is reachable.
                if (type == 1) {
                    CacheData.setLiveMangerTitle("撤销房管")
                    flag.element = 1
                    dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
                    listData.clear()
                    listData.addAll(data.a)
                    madapter.notifyDataSetChanged()
                    dialog?.getView<TextView>(R.id.item_text1)?.setTextColor(Color.parseColor("#000000"))
                    dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#AEAEB2"))
                    dialog?.getView<TextView>(R.id.item_line1)?.visibility = View.VISIBLE
                    dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.GONE
                    dialog?.getView<TextView>(R.id.item_text1)?.text = "房管 (${data.c}/${data.d})"
                }

            }.setOnClickListener(R.id.item_lin2) {
                if (type == 1) {
                    CacheData.setLiveMangerTitle("取消禁言")
                    flag.element = 2
                    dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
                    listData.clear()
                    listData.addAll(data.b)
                    madapter.notifyDataSetChanged()
                    dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#000000"))
                    dialog?.getView<TextView>(R.id.item_text1)?.setTextColor(Color.parseColor("#AEAEB2"))
                    dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.VISIBLE
                    dialog?.getView<TextView>(R.id.item_line1)?.visibility = View.GONE
                }
            }.setCancelable(true).location().fullWidth().show()
        BusinessHelper.addPageDialog(dialog, context)

        val recyclerView = dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)

        recyclerView?.adapter = madapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        madapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (flag.element == 1) {
                // Position i is used to index data.a directly, which only works while listData
                // holds exactly the elements of data.a in the same order.
                getApiService().setLiveRoomAdmin(setLiveRoomAdminReq(CacheData.mUserId, data.a[i].a, 2))
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult ->
                        Log.e("setLiveRoomAdmin" , result.toString())
                        if (result.code == 0) {
                            // Removing from both listData and data.a keeps them aligned. For
                            // example, with admins [x, y, z], revoking y at i=1 leaves [x, z] in
                            // both lists, so a later click at i=1 still maps to z.
                            listData.removeAt(i)
                            data.a.removeAt(i)
                            madapter.notifyDataSetChanged()
                            ToastUtil.showToast(result.msg)
                            // After a removal, the count shows data.a.size instead of data.c, so
                            // the first number drops by one while the limit data.d stays the same.
                            dialog?.getView<TextView>(R.id.item_text1)?.text = "房管 (${data.a.size}/${data.d})"
                        } else {
                            ToastUtil.showToast(result.msg)
                        }
                    }) { e: Throwable ->

                    }
            } else {
                // The last argument, 0, is passed through as given to muteLiveRoomUserReq. Rows
                // are removed whenever the request succeeds, without checking result.code.
                getApiService().muteLiveRoomUser(muteLiveRoomUserReq(
                    CacheData.mUserId, CacheData.anchorId, data.b[i].a, 0
                )).compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult ->

                        listData.removeAt(i)

                        data.b.removeAt(i)

                        madapter.notifyDataSetChanged()


                    }) { e: Throwable -> }
                // This toast is shown as soon as the request is subscribed, before any response
                // arrives.
                ToastUtil.showToast("取消禁言")

            }
        }

        // This sets the initial tab after the adapter is attached. Type 1 opens on the admin list
        // with the admin tab highlighted, and any other type opens on the muted list.
        if (type == 1) {
            CacheData.setLiveMangerTitle("撤销房管")
            flag.element = 1
            listData.addAll(data.a)
            dialog?.getView<TextView>(R.id.item_text1)?.text = "房管 (${data.c}/${data.d})"
            dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
            dialog?.getView<LinearLayout>(R.id.item_lin1)?.visibility = View.VISIBLE
            dialog?.getView<LinearLayout>(R.id.item_lin2)?.visibility = View.VISIBLE
            dialog?.getView<TextView>(R.id.item_text1)?.setTextColor(Color.parseColor("#000000"))
            dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#AEAEB2"))
            dialog?.getView<TextView>(R.id.item_line1)?.visibility = View.VISIBLE
            dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.GONE
        } else {
            CacheData.setLiveMangerTitle("取消禁言")
            flag.element = 2
            listData.addAll(data.b)
            dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
            // For types other than 1, only the mute tab stays visible.
            dialog?.getView<LinearLayout>(R.id.item_lin1)?.visibility = View.GONE
            dialog?.getView<LinearLayout>(R.id.item_lin2)?.visibility = View.VISIBLE
            dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#000000"))
            dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.GONE
        }
    }
}
