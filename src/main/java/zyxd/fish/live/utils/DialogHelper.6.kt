package zyxd.fish.live.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.zenvivik.jml.R
import zyxd.fish.live.adapter.FamilyInviteAdapter
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.family.FamilyChatPresenter
import zyxd.fish.live.ui.family.FamilyHomePresenter

object DialogHelper {

    /**
     * 判断字符串是否为数字（整数或小数）
     */
    fun isNumeric(str: String): Boolean {
        // Integer parsing is tried first and decimal parsing only on failure; any string that
        // parses as either counts as numeric, e.g. "12" and "1.5" return true, "" and "abc" return
        // false.
        var isNumber = true
        try {
            str.toInt()
        } catch (e: NumberFormatException) {
            try {
                str.toDouble()
            } catch (e1: NumberFormatException) {
                isNumber = false
            }
        }
        return isNumber
    }

    private var dialog: AlertDialog? = null

    /**
     * 显示家族邀请窗口
     */
    fun showFamilyInvite(
        context: Activity,
        data: invitePanelListData,
        pre: FamilyHomePresenter?
    ) {
        // 检查Activity状态
        if (!AppUtil.isActivityRunning(context)) {
            return
        }

        // The dialog is a single field on this object, so any earlier dialog is cleared before a
        // new one is assigned and its listeners are bound.
        resetDialog()

        // 分页参数
        var currentPage = data.b
        var totalPage = data.c
        // Page state lives in local vars captured by the listeners, so each opening of the dialog
        // starts tabs 2 and 3 from page 1 again.
        var invitePanelType2Page = 1
        var type2pagesize = 2
        var invitePanelType3Page = 1
        var type3pagesize = 2
        // 当前选中的标签
        var selectTab = 1

        // 数据列表
        var invitePanelType1DTO = data.a
        // Lists 2 and 3 start empty and are filled only by load-more; the adapters hold these same
        // list instances, so addAll plus notifyDataSetChanged is enough to refresh.
        var invitePanelType2DTO = mutableListOf<invitePanelListBean>()
        var invitePanelType3DTO = mutableListOf<invitePanelListBean>()

        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_family_invite)
            .location()
            .fromBottom(true)
            .fullWidth()
            .setCancelable(true)
            .setHeight(418)
            .show()

        // Registering the dialog with the page lets it be tracked against this Activity's
        // lifecycle.
        BusinessHelper.addPageDialog(dialog, context)

        // 根据列表是否有数据显示/隐藏空布局
        if (invitePanelType1DTO!!.size > 0) {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.GONE
        } else {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.VISIBLE
        }
        var goodgirl_nullbg : RelativeLayout? = dialog?.findViewById<RelativeLayout>(R.id.family_invite_null)
        var icon_nullTip : TextView ? = dialog?.findViewById<TextView>(R.id.nullTip)
        // 空数据判断
        if (invitePanelType1DTO!!.size > 0) {
            goodgirl_nullbg?.visibility= View.GONE
        } else {
            goodgirl_nullbg?.visibility= View.VISIBLE
            icon_nullTip?.text=  "\u6700\u8fd1\u6ca1\u6709\u6536\u5230\u642d\u8baa\u62db\u547c\n\u4f60\u7684\u7f18\u5206\u6b63\u5728\u8def\u4e0a\u54e6~"
        }

        // 设置邀请图片
        val imageView = dialog?.findViewById<ImageView>(R.id.family_invite_img)
        // A null or empty image URL hides the image view instead of asking Glide to load nothing.
        if (data.d == null || data.d == "") {
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
            GlideUtilNew.loadRound(
                imageView,
                data.d,
                GlideEnum.TOP,
                9
            )
        }

        // 类型1的RecyclerView
        val adapter1 = FamilyInviteAdapter(invitePanelType1DTO!!)
        dialog?.findViewById<RecyclerView?>(R.id.family_invite_list1)?.apply {
            this.adapter = adapter1
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // 点击事件处理
        adapter1.setOnItemClickListener { adapter, view, position ->
            // 点击上报
            pre?.familyInviteOfAppList(invitePanelType1DTO!![position], null)

            // This check runs after the report call, but nothing here removes the item, so the
            // empty view only changes if the presenter mutates the shared list it was handed.
            if (invitePanelType1DTO!!.size > 0) {
                goodgirl_nullbg?.visibility= View.GONE
            } else {
                goodgirl_nullbg?.visibility= View.VISIBLE
                icon_nullTip?.text=  "\u6700\u8fd1\u6ca1\u6709\u6536\u5230\u642d\u8baa\u62db\u547c\n\u4f60\u7684\u7f18\u5206\u6b63\u5728\u8def\u4e0a\u54e6~"
            }
        }

        // 类型2的RecyclerView
        val adapter2 = FamilyInviteAdapter(invitePanelType2DTO)
        dialog?.findViewById<RecyclerView?>(R.id.family_invite_list2)?.apply {
            this.adapter = adapter2
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter2.setOnItemClickListener { adapter, view, position ->
            // 点击上报
            pre?.familyInviteOfAppList(invitePanelType2DTO!![position], null)
        }

        // 类型3的RecyclerView
        val adapter3 = FamilyInviteAdapter(invitePanelType3DTO)
        dialog?.findViewById<RecyclerView?>(R.id.family_invite_list3)?.apply {
            this.adapter = adapter3
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter3.setOnItemClickListener { adapter, view, position ->
            // 点击上报
            pre?.familyInviteOfAppList(invitePanelType3DTO!![position], null)
        }

        // 获取刷新布局
        var smartLayout_1 =
            dialog?.getView<SmartRefreshLayout?>(R.id.family_invite_refresh1)
        var smartLayout_2 =
            dialog?.getView<SmartRefreshLayout?>(R.id.family_invite_refresh2)
        var smartLayout_3 =
            dialog?.getView<SmartRefreshLayout?>(R.id.family_invite_refresh3)

        // 设置加载更多监听
        smartLayout_1?.setOnLoadMoreListener { refreshLayout ->
            if (currentPage < totalPage) {
                currentPage += 1
                val emotionalStyle1 =
                    invitePanelListReq(CacheData.mUserId, 1, currentPage)

                // Tab 1 trusts the server's page counters: currentPage and totalPage are
                // overwritten from each reply, not just incremented, so a reply that resets b
                // below c lets loading continue past the original total.
                pre?.invitePanelList(emotionalStyle1, object : CallBackAny {
                    override fun onBack(t: Int, mag: String?, data: Any?) {
                        if (t == 0) {
                            // The unchecked cast throws ClassCastException if a success code
                            // arrives with data of another type or null; tabs 2 and 3 guard null
                            // first, this tab does not.
                            val addSubData = data as invitePanelListData

                            currentPage = addSubData.b
                            totalPage = addSubData.c

                            // An empty or null page still updates the counters above but leaves
                            // the list and adapter untouched.
                            addSubData.a?.takeIf { it.isNotEmpty() }?.let {
                                invitePanelType1DTO?.addAll(it)
                                adapter1.notifyDataSetChanged()
                            }
                        }
                        // finishLoadMore runs for every reply, success or failure, so the footer
                        // never stays spinning; without it the next pull would not fire.
                        smartLayout_1?.finishLoadMore()
                    }

                })
            } else {
                smartLayout_1?.finishLoadMore()
            }
        }

        // 类型2加载更多
        smartLayout_2?.setOnLoadMoreListener { refreshLayout ->
            if (invitePanelType2Page < type2pagesize) {
                invitePanelType2Page += 1

                val emotionalStyle1 =
                    invitePanelListReq(CacheData.mUserId, 2, invitePanelType2Page)

                pre?.invitePanelList(emotionalStyle1, object : CallBackAny {
                    override fun onBack(t: Int, mag: String?, data: Any?) {
                        if (t == 0) {
                            data?.let {
                                val addSubData = data as invitePanelListData
                                // After the first reply, page number and total come from the
                                // server, e.g. a reply with b=2, c=5 allows three more pulls for
                                // pages 3, 4 and 5.
                                invitePanelType2Page = addSubData.b
                                type2pagesize = addSubData.c

                                addSubData.a?.takeIf { it.isNotEmpty() }?.let {
                                    invitePanelType2DTO?.let { list ->
                                        list.addAll(it)
                                        adapter2.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        smartLayout_2?.finishLoadMore()
                    }

                })
            } else {
                smartLayout_2?.finishLoadMore()
            }
        }

        // 类型3加载更多
        smartLayout_3?.setOnLoadMoreListener { refreshLayout ->
            if (invitePanelType3Page < type3pagesize) {
                invitePanelType3Page += 1

                val emotionalStyle1 =
                    invitePanelListReq(CacheData.mUserId, 3, invitePanelType3Page)

                pre?.invitePanelList(emotionalStyle1, object : CallBackAny {
                    override fun onBack(t: Int, mag: String?, data: Any?) {
                        if (t == 0) {
                            data?.let {
                                val addSubData = data as invitePanelListData
                                invitePanelType3Page = addSubData.b
                                type3pagesize = addSubData.c

                                addSubData.a?.takeIf { it.isNotEmpty() }?.let {
                                    invitePanelType3DTO?.let { list ->
                                        list.addAll(it)
                                        adapter3.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        smartLayout_3?.finishLoadMore()
                    }

                })
            } else {
                smartLayout_3?.finishLoadMore()
            }
        }

        // TabLayout相关变量
        var tabLayout_txt1: TextView? = dialog?.getView<TextView?>(R.id.family_invite_text1)
        var tabLayout_txt2: TextView? = dialog?.getView<TextView?>(R.id.family_invite_text2)
        var tabLayout_txt3: TextView? = dialog?.getView<TextView?>(R.id.family_invite_text3)
        var tabLayout_line1: TextView? = dialog?.getView<TextView?>(R.id.family_invite_line1)
        var tabLayout_line2: TextView? = dialog?.getView<TextView?>(R.id.family_invite_line2)
        var tabLayout_line3: TextView? = dialog?.getView<TextView?>(R.id.family_invite_line3)

        // TabLayout1点击
        dialog?.setOnClickListener(R.id.family_invite_re1) { view ->
            selectTab = 1

            // 根据列表是否有数据显示/隐藏空布局
            if (invitePanelType1DTO!!.size > 0) {
                goodgirl_nullbg?.visibility = View.GONE
            } else {
                goodgirl_nullbg?.visibility = View.VISIBLE
            }

            smartLayout_1?.visibility = View.VISIBLE
            smartLayout_2?.visibility = View.GONE
            smartLayout_3?.visibility = View.GONE

            tabLayout_txt1?.setTextColor(Color.parseColor("#E93B5C"))
            tabLayout_txt2?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt3?.setTextColor(Color.parseColor("#333333"))

            tabLayout_line1?.visibility = View.VISIBLE
            tabLayout_line2?.visibility = View.GONE
            tabLayout_line3?.visibility = View.GONE

            adapter1.notifyDataSetChanged()
        }

        // TabLayout2点击
        dialog?.setOnClickListener(R.id.family_invite_re2) { view ->
            selectTab = 2

            // 根据列表是否有数据显示/隐藏空布局
            if (invitePanelType2DTO!!.size > 0) {
                goodgirl_nullbg?.visibility = View.GONE
            } else {
                goodgirl_nullbg?.visibility = View.VISIBLE
            }

            smartLayout_1?.visibility = View.GONE

            smartLayout_2?.visibility = View.VISIBLE
            smartLayout_3?.visibility = View.GONE

            tabLayout_txt1?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt2?.setTextColor(Color.parseColor("#E93B5C"))
            tabLayout_txt3?.setTextColor(Color.parseColor("#333333"))

            tabLayout_line1?.visibility = View.GONE
            tabLayout_line2?.visibility = View.VISIBLE
            tabLayout_line3?.visibility = View.GONE

            adapter2.notifyDataSetChanged()
        }

        // TabLayout3点击
        dialog?.setOnClickListener(R.id.family_invite_re3) { view ->
            selectTab = 3

            // 根据列表是否有数据显示/隐藏空布局
            if (invitePanelType3DTO!!.size > 0) {
                goodgirl_nullbg?.visibility = View.GONE
            } else {
                goodgirl_nullbg?.visibility = View.VISIBLE
            }

            smartLayout_1?.visibility = View.GONE
            smartLayout_2?.visibility = View.GONE
            smartLayout_3?.visibility = View.VISIBLE

            tabLayout_txt1?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt2?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt3?.setTextColor(Color.parseColor("#E93B5C"))

            tabLayout_line1?.visibility = View.GONE
            tabLayout_line2?.visibility = View.GONE
            tabLayout_line3?.visibility = View.VISIBLE

            adapter3.notifyDataSetChanged()
        }
    }

    /**
     * 家族红包弹窗的点击事件
     */
    private fun showFamilyRed2(
        context: Activity,
        logid: String,
        presenter: FamilyChatPresenter?,
        v2Msg: V2TIMMessage,
        obj: CallbackInt,
        madapter: MessageRecyclerView
    ) {
        // 绑定事件
        dialog?.setOnClickListener(R.id.red_go_info_tv) { view ->
            MFGT.gotoFamilyRedPackInfoActivity(
                context,
                logid,
                "2"
            )
        }

        // updateViewTime(1500) throttles the grab button so taps within 1500 ms of the last
        // accepted one do not send duplicate grab requests.
        dialog?.setOnClickListener(R.id.red_price_get_iv) { view ->
            if (AppUtils.updateViewTime(1500)) {
                val familyImPageInfoReq = FamilyImPageInfoReq(
                    CacheData.mUserId,
                    logid
                )

                // The callback re-binds this dialog's click handlers after a successful grab,
                // passing a null presenter so a second grab tap from the rebound dialog sends no
                // request.
                presenter?.grabFamilyRedPackage(
                    familyImPageInfoReq,
                    FamilyRedPackCallback(this, v2Msg, obj, madapter, context, logid)
                )
            }
        }

        // Closing goes through DialogManger so the shared dialog reference is dismissed the same
        // way everywhere in this helper.
        dialog?.setOnClickListener(R.id.red_price_close_iv) { view ->
            DialogManger.dismiss(dialog)
        }
    }

    /**
     * Callback for the grab request; only result code 0 with a non-null bean reacts, and every
     * other code or empty body is ignored silently.
     */
    class FamilyRedPackCallback constructor(private val helper: DialogHelper,private val v2Msg: V2TIMMessage,private val obj: CallbackInt,private  val madapter: MessageRecyclerView,private val context: Activity,private val logid: String): CallBackAny {
        override fun onBack(t: Int, mag: String?, bean: Any?) {

            when (t) {
                0 -> {
                    if (bean == null){
                        return
                    }

                    // Re-binds handlers on the shared dialog field, so it acts on whatever dialog
                    // is current when the reply arrives.
                    helper.showFamilyRed2(
                        context, logid, null,
                        v2Msg = v2Msg,
                        obj = obj,
                        madapter = madapter
                    )
                }
            }

        }

    }

}
