/*
 * Binds each live-room admin entry to a list row: avatar, nickname, a wealth-level badge, the
 * status value labelled as a contribution, and a button captioned from CacheData. Tapping the row
 * asks the server for that user's live-room card, using the current user id and anchor id held in
 * CacheData. On success it opens the card dialog; otherwise it toasts the server message or the
 * error text. Taps on the button itself go through the adapter's item-child click mechanism
 * instead of the row handler.
 */
package zyxd.fish.live.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomAdminListBean
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.ToastUtil

/**
 * BaseQuickAdapter inflates the single item layout for every row and calls convert once per bind
 * with the matching element of data.
 */
class LiveManageAdapter(data: MutableList<getLiveRoomAdminListBean>) :
    BaseQuickAdapter<getLiveRoomAdminListBean, BaseViewHolder>(R.layout.threexdjy_live_manage_item, data) {


    private val mDialogHelper by lazy {
        DialogHelper()
    }
    /**
     * Built on the first row click, then reused by every row's request for the lifetime of the
     * adapter.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }

    /**
     * Runs on every bind, including when a recycled holder is rebound, so each view is overwritten
     * and setOnClickListener replaces the previous row listener instead of adding another.
     */
    override fun convert(helper: BaseViewHolder, item: getLiveRoomAdminListBean) {
        val item_lin = helper.getView<LinearLayout>(R.id.item_lin)
        val live_manage_img = helper.getView<ImageView>(R.id.live_manage_img)
        val live_manage_name = helper.getView<TextView>(R.id.live_manage_name)
        val liveManageRichFl = helper.getView<View>(R.id.liveManageRichFl)
        val live_manage_num = helper.getView<TextView>(R.id.live_manage_num)

        val live_manage_btn = helper.getView<TextView>(R.id.live_manage_btn)

        //用户头像
        GlideUtilNew.loadCircle(live_manage_img, item.avatar);

        //昵称
        live_manage_name.setText(item.nickname);


        //财富等级
        val tvLevelNum = liveManageRichFl.findViewById<TextView>(R.id.tvLevelNum)
        // Concatenating with an empty string turns the number into text, so level 7 shows as "7".
        tvLevelNum.text = "" + item.level
        // A negative level skips the icon load and resets the icon to the default background.
        if (item.level >= 0) {
            val ivLevelIcon = liveManageRichFl.findViewById<ImageView>(R.id.ivLevelIcon)
            val chatRoomWealthLevelBg: String = ChatResourceLoader.getChatRoomWealthLevelBg(item.level)
            ImageLoaderUtils.loadRoundIcon(
                ivLevelIcon,
                chatRoomWealthLevelBg,
                placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
            )
        } else {
            liveManageRichFl.findViewById<ImageView>(R.id.ivLevelIcon)
                .setImageResource(R.mipmap.threexdjy_mine_grade_default_bg)
        }


        //贡献值
        live_manage_num.setText("贡献值：" + item.status)


        //按钮显示文字
        live_manage_btn.setText(CacheData.LiveMangerTitle)


        //注册点击事件
        item_lin.setOnClickListener { v: View? ->
            val mData = getLiveRoomUserInfoReq(
                CacheData.mUserId,
                CacheData.anchorId,
                item.userId
            )
            // The request runs off the main thread and delivers on the main thread. retryWhen
            // passes failures to RetryWithDelay, which decides whether to resubscribe before any
            // error reaches the second lambda.
            apiService.getLiveRoomUserInfo(mData)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*> ->
                    Log.e("getLiveRoomUserInfo", result.toString())
                    // Only code 0 counts as success. data is then cast to getLiveRoomUserInfoData,
                    // and its userId plus the cached anchor id open the card, whose onUpdate
                    // callback does nothing.
                    if (result.code == 0) {
                        DialogHelper2().showLiveUserCard(
                            (result.data as getLiveRoomUserInfoData).userId,
                            CacheData.anchorId,
                            result.data as getLiveRoomUserInfoData,
                            context,
                            object : MsgCallback {
                                override fun onUpdate(c: Int) {
                                }
                            }
                        )
                    } else {
                        ToastUtil.showToast(result.msg)
                    }
                }, { throwable ->
                    ToastUtil.showToast(throwable.message)
                })
        }

        // Registers the button id for child clicks and attaches the listener on this holder, so a
        // tap on the button reaches the adapter's item-child click listener.
        addChildClickViewIds(R.id.live_manage_btn)
        bindViewClickListener(helper, R.id.live_manage_btn)


    }
}
