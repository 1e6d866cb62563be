/*
 * Builds and shows the bottom dialogs used around a live room: a single-action prompt, three
 * auto-closing call-sound notices, a paged gift panel, and a user profile card with follow and
 * mute actions. Every method except the profile card stores its dialog in the shared dialog field
 * and closes the previous one first, so one instance of this class holds at most one such dialog.
 * The three call-sound dialogs share one countdown timer, which relabels and closes whichever
 * dialog is current. The gift panel registers this class as the page listener of its grid layout
 * manager, so page changes come back through onPageSelect and onPageSizeChanged and update the
 * indicator views of the current dialog. The profile card calls the ApiService endpoints and
 * writes each successful result back into the passed data object and into its own views.
 */
package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.CancelFollow
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.muteLiveRoomUserReq
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.widget.PageIndicatorView
import com.gcssloop.widget.PagerGridLayoutManager
import com.gcssloop.widget.PagerGridSnapHelper
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

import java.text.DecimalFormat

import zyxd.fish.live.adapter.GiftAdapter
import zyxd.fish.live.adapter.GiftNumAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData

/**
 * Implements the page listener so the gift grid built in showGiftDialog can report page changes;
 * both callbacks read the dialog field, so they act only on whichever dialog was opened last.
 */
class DialogHelper2 : PagerGridLayoutManager.PageListener {

    /**
     * Holds the dialog last opened by any method here except showLiveUserCard; outside code can
     * read it, but only this class replaces it.
     */
    var dialog: AlertDialog? = null
        private set

    /**
     * Created on first access, so building this helper does not touch Retrofit until the profile
     * card sends a follow or mute request.
     */
    private val apiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }
    /**
     * Unlike resetDialog, passes the dialog to DialogManger without checking isShowing, then
     * clears the field; a null field makes this a no-op.
     */
    fun dismiss() {
        dialog?.let {
            DialogManger.dismiss(it)
            dialog = null
        }
    }

    /**
     * Closes the current dialog only when it is showing, and always clears the field so the next
     * builder starts from an empty slot; it has no exception guard, unlike showDialog.
     */
    private fun resetDialog() {
        if (dialog != null) {
            val isShow = dialog!!.isShowing
            if (isShow) {
                DialogManger.dismiss(dialog)
            }
            dialog = null
        }
    }

    /**
     * Shows a bottom dialog with a title and one action button whose label comes from lifebtn; the
     * close button only closes it.
     */
    fun showgiftgoldDialog(
        context: Activity,
        title: String,
        lifebtn: String,
        liveRoomListener: LiveRoomListener
    ) {
        // The activity check runs before resetDialog, so when the activity is not running the
        // previous dialog is left as it is.
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live3)
            .setOnClickListener(R.id.btn_close_dialog) {
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.tv_title, title)
            .setOnClickListener(R.id.btn_cancel) {
                // The listener is notified first and the dialog is closed afterwards.
                liveRoomListener.openLiveRed()
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.btn_cancel, lifebtn)
            .fromBottom(true)
            .show()

        // Registers the dialog with the given activity's page; every dialog here except the
        // profile card passes the activity.
        BusinessHelper.addPageDialog(dialog,context)
    }

    /**
     * One 8-second countdown ticking every second, shared by the three showCallSound dialogs; it
     * reads the dialog field on each tick, so it acts on whatever dialog is current at that
     * moment.
     */
    val timer = object : CountDownTimer(8000, 1000) {
        override fun onFinish() {
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates: a tick at 7999 ms gives 7, so the cancel button reads
            // "关闭 (7)".
            val second = millisUntilFinished / 1000
            (dialog?.getView(R.id.cancel) as TextView?)?.text = "关闭 ($second)"
            // The dialog is closed on the tick where one second or less remains, for example at
            // 1400 ms second is 1, so the dialog is already gone before onFinish runs.
            if (second <= 1) {
                // Any exception from the dismiss is swallowed inside the timer callback.
                try {
                    if (dialog != null) {
                        if (dialog?.isShowing!!) {
                            DialogManger.dismiss(dialog)
                        }
                    }
                } catch (e: Exception) {
                }
            }

        }
    }

    /**
     * Opens the first call-sound notice and starts the shared countdown that closes it
     * automatically.
     */
    fun showCallSound(context: Activity) {
        // showDialog closes any previous dialog and reports whether the activity can still show
        // one.
        if (!showDialog(context)) return
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_call_sound)
            .setOnClickListener(R.id.btn_close_dialog) {
                // Cancelling the timer when the user closes the dialog stops later ticks from
                // relabelling or dismissing through the field.
                timer.cancel()
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.cancel) {
                timer.cancel()
                DialogManger.dismiss(dialog)
            }
            .show()

        BusinessHelper.addPageDialog(dialog,context)

        // Started after show, so the first tick finds the new dialog in the field.
        timer.start()
    }

    /**
     * Same flow as showCallSound, with its own layout.
     */
    fun showCallSound2(context: Activity) {
        if (!showDialog(context)) return
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_call_sound2)
            .setOnClickListener(R.id.btn_close_dialog) {
                timer.cancel()
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.cancel) {
                DialogManger.dismiss(dialog)
                timer.cancel()
            }
            .show()

        BusinessHelper.addPageDialog(dialog,context)
        timer.start()
    }

    /**
     * Returns false only when the activity is not running; the previous dialog is closed and the
     * field cleared before that check, so even a false result leaves the field empty.
     */
    private fun showDialog(context: Activity): Boolean {
        // Exceptions from the isShowing check or the dismiss are printed and ignored, so the
        // activity check still runs.
        try {
            if (dialog != null) {
                val isShow = dialog!!.isShowing
                if (isShow) {
                    DialogManger.dismiss(dialog)
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!AppUtil.isActivityRunning(context)) return false
        return true
    }

    /**
     * Same flow as showCallSound, with the third layout.
     */
    fun showCallSound3(context: Activity) {
        if (!showDialog(context)) return
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_call_sound3)
            .setOnClickListener(R.id.btn_close_dialog) {
                timer.cancel()
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.cancel) {
                timer.cancel()
                DialogManger.dismiss(dialog)
            }
            .show()

        BusinessHelper.addPageDialog(dialog,context)

        timer.start()
    }

    /**
     * Builds the gift panel: a 2 by 4 paged grid of gifts, a count picker, six page dots, and a
     * send button that checks the balance shown in the dialog before notifying the listener.
     * giftList.gifts must not be empty, because the first gift is read to fill the count list and
     * again on send.
     */
    fun showGiftDialog(
        context: Activity,
        giftList: GiftList,
        listener: GiftClickCallBack,
        msex: Int,
        source: String
    ): AlertDialog? {

        // Returns null without building anything when the activity is not running; any previous
        // dialog has already been closed by then.
        if (!showDialog(context)) return null
        resetDialog()

        // gifts backs the grid adapter and is filled from giftList further down; giftNums backs
        // the count picker and is refilled each time the picker opens.
        val gifts = ArrayList<GiftItem>()
        val giftNums = ArrayList<Int>()
        val rclNumAdapter = GiftNumAdapter(giftNums)

        // Captured by the click lambdas below; updated when a gift is tapped and read when the
        // count picker opens.
        var currentSelectGiftPosition = 0

        // This local shadows the field, so the lambdas below capture the local while the page
        // callbacks use the field assigned just after. The starting balance label is
        // giftList.expireTime, which the send handler later parses back as a Long.
        val dialog: AlertDialog? = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_gift)
            .setText(R.id.tv_user_gold_num, giftList.expireTime.toString())
            .setCancelable(true)
            .fullWidth()
            .location()
            .fromBottom(true)
            .show()

        BusinessHelper.addPageDialog(dialog,context)
        // Stored in the field so onPageSelect, onPageSizeChanged, dismiss and the next reset reach
        // this panel.
        this.dialog = dialog

        val rlGiftBG = dialog?.getView(R.id.gift_bg_rl) as RelativeLayout?
        val background = rlGiftBG?.background
        // An alpha of 230 out of 255 leaves the panel background slightly see-through; a missing
        // view or background skips this.
        background?.alpha=230


        //显示数量选择
        dialog?.setOnClickListener(R.id.layout_num) {
            (dialog?.getView(R.id.layout_rcl_num) as RelativeLayout?)?.visibility = View.VISIBLE
            // Cleared and refilled from the tagIds of the selected gift each time the picker
            // opens, so the list follows the last gift tapped.
            giftNums.clear()
            giftNums.addAll(giftList.gifts[currentSelectGiftPosition].tagIds)
            // Reversed in place, so tagIds [1, 10, 99] are listed as 99, 10, 1.
            if(giftNums.size>0) {
                giftNums.reverse()  // 最后倒转数据
            }
            // The adapter works on giftNums itself, so a full refresh is needed after changing the
            // list.
            rclNumAdapter.notifyDataSetChanged()
        }

        // Six page dots. The chain below lights one dot per started page of eight gifts, since the
        // grid is 2 rows by 4 columns: 20 gifts fall in the <= 24 branch and light dots 1 to 3.
        // With more than 48 gifts no branch runs and the dots keep their layout state.
        val dialogGiftTagBG1 = dialog?.getView(R.id.dialog_gift_tagbg1) as ImageView?
        val dialogGiftTagBG2 = dialog?.getView(R.id.dialog_gift_tagbg2) as ImageView?
        val dialogGift3 = dialog?.getView(R.id.dialog_gift_tagbg3) as ImageView?
        val dialogGift4 = dialog?.getView(R.id.dialog_gift_tagbg4) as ImageView?
        val dialogGift5 = dialog?.getView(R.id.dialog_gift_tagbg5) as ImageView?
        val dialogGift6 = dialog?.getView(R.id.dialog_gift_tagbg6) as ImageView?

        if (giftList.gifts.size <= 8) {
            // setGiftTagStatus receives 1 for each dot that has a page and 0 for the rest.
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG1)
            AppUtil.setGiftTagStatus(0,dialogGiftTagBG2)
            AppUtil.setGiftTagStatus(0,dialogGift3)
            AppUtil.setGiftTagStatus(0,dialogGift4)
            AppUtil.setGiftTagStatus(0,dialogGift5)
            AppUtil.setGiftTagStatus(0,dialogGift6)
        } else if (giftList.gifts.size <= 16) {
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG1)
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG2)
            AppUtil.setGiftTagStatus(0,dialogGift3)
            AppUtil.setGiftTagStatus(0,dialogGift4)
            AppUtil.setGiftTagStatus(0,dialogGift5)
            AppUtil.setGiftTagStatus(0,dialogGift6)
        } else if (giftList.gifts.size <= 24) {
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG1)
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG2)
            AppUtil.setGiftTagStatus(1,dialogGift3)
            AppUtil.setGiftTagStatus(0,dialogGift4)
            AppUtil.setGiftTagStatus(0,dialogGift5)
            AppUtil.setGiftTagStatus(0,dialogGift6)
        } else if (giftList.gifts.size <= 32) {
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG1)
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG2)
            AppUtil.setGiftTagStatus(1,dialogGift3)
            AppUtil.setGiftTagStatus(1,dialogGift4)
            AppUtil.setGiftTagStatus(0,dialogGift5)
            AppUtil.setGiftTagStatus(0,dialogGift6)
        } else if (giftList.gifts.size <= 40) {
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG1)
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG2)
            AppUtil.setGiftTagStatus(1,dialogGift3)
            AppUtil.setGiftTagStatus(1,dialogGift4)
            AppUtil.setGiftTagStatus(1,dialogGift5)
            AppUtil.setGiftTagStatus(0,dialogGift6)
        } else if (giftList.gifts.size <= 48) {
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG1)
            AppUtil.setGiftTagStatus(1,dialogGiftTagBG2)
            AppUtil.setGiftTagStatus(1,dialogGift3)
            AppUtil.setGiftTagStatus(1,dialogGift4)
            AppUtil.setGiftTagStatus(1,dialogGift5)
            AppUtil.setGiftTagStatus(1,dialogGift6)
        }

        //点击去购买
        dialog?.setOnClickListener(R.id.tv_go_etc) {
            //跳转充值页面
            AppUtil.trackEvent(context,"tocharge_gift_inRoom")
            AppUtil.trackEvent(context," click_RechargeBT_inGiftPanel")
            // Both tracking events are sent before the recharge dialog for this source opens.
            DialogUtil.showRechargeDialog(source)
        }


        //隐藏数据选择
        dialog?.setOnClickListener(R.id.layout_rcl_num) {
            // The overlay hides itself when tapped, so tapping outside the count list closes the
            // picker without changing the chosen count.
            it.visibility = View.GONE
        }
        dialog?.setOnClickListener(R.id.btn_send_gift) {
            // After any tap every gift carries the same isSelect value (see the item click
            // listener), so the first item gives the selected index; an empty gift list throws
            // here.
            val select = gifts[0].isSelect
            // A count of 1 is used while the count row is not visible.
            var num = 1

            val layoutNum = dialog?.getView(R.id.layout_num) as LinearLayout?
            val numVisibility = layoutNum?.visibility
            if (numVisibility == null || numVisibility != View.VISIBLE) {
                //1
            } else {
                // The count is parsed from the label that the count picker writes; text that is
                // not an integer throws NumberFormatException.
                num = (dialog?.getView(R.id.tv_send_num) as TextView?)?.text.toString().toInt()
            }

            // The unit price is read from imageUrl: "30" gives 30, and "10:30" gives the second
            // part, 30; an empty or non-numeric part throws NumberFormatException.
            val numRange = gifts[select].imageUrl.split(":")
            var costForUnit = 0
            if (numRange.size == 1) {
                costForUnit = numRange[0].toInt()
            }
            if (numRange.size >= 2) {
                costForUnit = numRange[1].toInt()
            }
            // For example, a unit price of 30 with a count of 3 costs 90.
            val cost = costForUnit * num
            val tvGoldNum = (dialog?.getView(R.id.tv_user_gold_num) as TextView?)
            // Stays 0 when the balance view is missing, so any positive cost then opens the
            // recharge dialog.
            var userCurrentGoldNum = 0L
            if (tvGoldNum != null) {
                // The balance is whatever the label shows now: it starts as giftList.expireTime
                // and is lowered after each send.
                userCurrentGoldNum = tvGoldNum.text.toString().toLong()
            } else {
                if (dialog == null){
                    Log.i("userCurrentGoldNum","tvGoldNum is null,dialog=null : "+(dialog == null).toString())
                }else{
                    Log.i("userCurrentGoldNum","tvGoldNum is null,dialog=null : "+(dialog == null).toString())
                }
            }
            Log.i("userCurrentGoldNum","userCurrentGoldNum="+userCurrentGoldNum)
            //如果余额够这次支出的金额，就可以送出这个礼物，否则弹充值框
            if (cost <= userCurrentGoldNum) {
                (dialog?.getView(R.id.tv_user_gold_num) as TextView?)?.text =
                    (userCurrentGoldNum - cost).toString()
                // With a balance of 100 and a cost of 90 the label becomes 10 before the listener
                // receives the selected index, the gift and the count; the next send is checked
                // against this lowered label.
                listener.clickGift(select, gifts[select], num)
            } else {
                // When the cost exceeds the shown balance, nothing is deducted and the listener is
                // not called.
                DialogUtil.showRechargeDialog(source)
            }
            // Sent on every send tap, whether or not the gift went out.
            AppUtil.trackEvent(KBaseAgent.context, "click_sentgift_Live")
        }


        // Copies each gift into a new GiftItem, with its list index as the first argument; the
        // grid adapter shows these copies, not giftList.gifts.
        for (i in 0 until giftList.gifts.size) {
            val gift = giftList.gifts[i]
            gifts.add(
                GiftItem(
                    i,
                    0,
                    gift.type,
                    gift.imageUrl,
                    gift.name,
                    gift.price,
                    gift.description,
                    gift.thumbnail,
                    gift.animation,
                    gift.notice
                )
            )
        }

        // 设置页数改变监听器
        mLayoutManager = PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL)
        // The field keeps the manager so the dismiss listener can clear it, and registering this
        // helper routes page changes to onPageSelect and onPageSizeChanged.
        mLayoutManager?.setPageListener(this)
        // 滚动过程中也切换选中页
        mLayoutManager?.setChangeSelectInScrolling(true)


        val rclGift = dialog?.getView(R.id.rcl_gift) as RecyclerView?
        val rclCount = dialog?.getView(R.id.rcl_count) as RecyclerView?

        val snap=PagerGridSnapHelper()

        if (rclGift != null) {
            // The snap helper makes flings come to rest on whole pages of the grid.
            snap.attachToRecyclerView(rclGift)
        }

        val giftAdapter = GiftAdapter(gifts)
        rclGift?.isNestedScrollingEnabled = true
        rclGift?.layoutManager = mLayoutManager
        rclGift?.adapter = giftAdapter
        rclGift?.setHasFixedSize(true)

        // Fills the count list from the first gift without reversing it; opening the picker
        // reloads and reverses the list.
        giftNums.clear()
        giftNums.addAll(giftList.gifts[currentSelectGiftPosition].tagIds)
        rclCount?.isNestedScrollingEnabled = true
        rclCount?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rclCount?.adapter = rclNumAdapter
        rclCount?.setHasFixedSize(true)

        // Tapping a gift writes its position into every item's isSelect, which lets the send
        // handler read the choice from gifts[0], and stores the position for the count picker.
        giftAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentSelectGiftPosition = position
            for (item in gifts) {
                item.isSelect = position
            }
            // A full refresh is needed because every item's isSelect changed.
            giftAdapter.notifyDataSetChanged()
        }

        // Picking a count writes it to tv_send_num, where the send handler reads it, and closes
        // the picker.
        rclNumAdapter.setOnItemChildClickListener { adapter, view, position ->
            (dialog?.getView(R.id.tv_send_num) as TextView?)?.text = giftNums[position].toString()
            (dialog?.getView(R.id.layout_rcl_num) as RelativeLayout?)?.visibility = View.GONE
        }

        // Drops the layout manager when the panel closes; the dialog field is not cleared here.
        dialog?.setOnDismissListener {
            mLayoutManager = null
        }
        // The same object stays in the field until another dialog replaces it or dismiss is
        // called.
        return dialog
    }

    //分页监听
    override fun onPageSelect(pageIndex: Int) {
        Log.i("66666666", "pageSelect = " + pageIndex + dialog)
        (dialog?.getView(R.id.indicator_rcl) as PageIndicatorView?)?.setSelectedPage(pageIndex)
        // The page index chooses which dot gets the selected icon, and the other five get the
        // normal icon. Indices outside 0 to 5 leave the dots unchanged, although the indicator
        // view above is still updated.
        when (pageIndex) {
            0 -> {
                selectTagChangeTagColor(
                    R.id.dialog_gift_tagbg1,
                    R.id.dialog_gift_tagbg2,
                    R.id.dialog_gift_tagbg3,
                    R.id.dialog_gift_tagbg4,
                    R.id.dialog_gift_tagbg5,
                    R.id.dialog_gift_tagbg6,
                )
            }
            1 -> {
                selectTagChangeTagColor(
                    R.id.dialog_gift_tagbg2,
                    R.id.dialog_gift_tagbg1,
                    R.id.dialog_gift_tagbg3,
                    R.id.dialog_gift_tagbg4,
                    R.id.dialog_gift_tagbg5,
                    R.id.dialog_gift_tagbg6,
                )
            }
            2 -> {
                selectTagChangeTagColor(
                    R.id.dialog_gift_tagbg3,
                    R.id.dialog_gift_tagbg1,
                    R.id.dialog_gift_tagbg2,
                    R.id.dialog_gift_tagbg4,
                    R.id.dialog_gift_tagbg5,
                    R.id.dialog_gift_tagbg6,
                )
            }
            3 -> {
                selectTagChangeTagColor(
                    R.id.dialog_gift_tagbg4,
                    R.id.dialog_gift_tagbg1,
                    R.id.dialog_gift_tagbg2,
                    R.id.dialog_gift_tagbg3,
                    R.id.dialog_gift_tagbg5,
                    R.id.dialog_gift_tagbg6,
                )
            }
            4 -> {
                selectTagChangeTagColor(
                    R.id.dialog_gift_tagbg5,
                    R.id.dialog_gift_tagbg1,
                    R.id.dialog_gift_tagbg2,
                    R.id.dialog_gift_tagbg3,
                    R.id.dialog_gift_tagbg4,
                    R.id.dialog_gift_tagbg6,
                )
            }
            5 -> {
                selectTagChangeTagColor(
                    R.id.dialog_gift_tagbg6,
                    R.id.dialog_gift_tagbg1,
                    R.id.dialog_gift_tagbg2,
                    R.id.dialog_gift_tagbg3,
                    R.id.dialog_gift_tagbg4,
                    R.id.dialog_gift_tagbg5,
                )
            }
        }
    }

    //改变礼物选页中的indicateView的icon
    private fun selectTagChangeTagColor(
        selectId: Int,
        noSelectId: Int,
        noSelectId2: Int,
        noSelectId3: Int,
        noSelectId4: Int,
        noSelectId5: Int,
    ) {
        (dialog?.getView(selectId) as ImageView?)?.setImageResource(R.mipmap.threexdjy_gift_icon_piont)
        (dialog?.getView(noSelectId) as ImageView?)?.setImageResource(R.mipmap.threexdjy_gift_icon_piont_normal)
        (dialog?.getView(noSelectId2) as ImageView?)?.setImageResource(R.mipmap.threexdjy_gift_icon_piont_normal)
        (dialog?.getView(noSelectId3) as ImageView?)?.setImageResource(R.mipmap.threexdjy_gift_icon_piont_normal)
        (dialog?.getView(noSelectId4) as ImageView?)?.setImageResource(R.mipmap.threexdjy_gift_icon_piont_normal)
        (dialog?.getView(noSelectId5) as ImageView?)?.setImageResource(R.mipmap.threexdjy_gift_icon_piont_normal)
    }

    /**
     * Set by showGiftDialog and cleared when the gift panel is dismissed.
     */
    var mLayoutManager: PagerGridLayoutManager? = null
    /**
     * Called by the grid manager with the number of pages; rebuilds the indicator of the current
     * dialog for that many pages.
     */
    override fun onPageSizeChanged(pageSize: Int) {
        if (dialog != null) {
            (dialog?.getView(R.id.indicator_rcl) as PageIndicatorView?)?.run { initIndicator(pageSize) }
        }
    }

    //直播间用户资料卡弹层
    @SuppressLint("SetTextI18n")
    fun showLiveUserCard(
        otherid: Long,
        anchorid: Long,//主播
        data: getLiveRoomUserInfoData,
        context: Context,
        callback: MsgCallback
    ) {
        // Only the shared field is cleared. The card lives in a local variable, so dismiss() and
        // resetDialog() never close it.
        resetDialog()

        // Declared before it is assigned, so the click lambdas inside the builder can refer to the
        // card once show has returned.
        var dialog: AlertDialog? = null
        // The fan and followed counts are read from expireTime and lastActiveTime as they stand.
        val fansnum = data.expireTime
        val idolnum = data.lastActiveTime

        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_live_userinfo_card)
            .setText(R.id.usercard_name, data.nickName)//用户名
            .setText(R.id.usercard_country, data.signature)//地区
            .setText(R.id.usercard_sign, "" + data.signature)//个性签名
            .setText(R.id.usercard_id, "UID: " + data.userId)//用户ID
            .setOnClickListener(R.id.usercard_report) {//举报
                // The report page address comes from data.roomTitle; when it is empty a toast is
                // shown and the card stays open.
                if (!TextUtils.isEmpty(data.roomTitle)) {
                    // The card is dismissed first, then the page opens from the topmost activity.
                    DialogManger.dismiss(dialog)
                    AppUtil.jumpToMyWebPage(
                        ActivityUtils.getTopActivity(),
                        data.roomTitle!!,
                        "举报",
                        false
                    )
                } else {
                    ToastUtil.showToast("举报页面未下发")
                }
            }
            .setOnClickListener(R.id.live_manage_btm_lin2) {//禁言、关注
                // This button has two roles: a mute toggle when data.role is 2 and the viewed user
                // is not the anchor, and a follow toggle otherwise.
                if (data.role == 2 && data.userId != anchorid) {
                    (dialog?.getView(R.id.live_manage_btm_img2) as ImageView?)?.setImageResource(
                        R.mipmap.threexdjy_live_no_speak_icon
                    )
                    (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.setTextColor(Color.BLACK)

                    // data.muted chooses the request value: muted sends 0 and not muted sends -1.
                    // Only a result code of 0 flips data.muted and relabels the button, so the
                    // next tap sends the other value.
                    if (data.muted) {
                        // retryWhen resubscribes on errors as RetryWithDelay decides; an error
                        // that still gets through only shows a toast.
                        apiService.muteLiveRoomUser(
                            muteLiveRoomUserReq(
                                CacheData.mUserId,
                                anchorid,
                                otherid,
                                0
                            )
                        )
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("muteLiveRoomUser", result.toString())
                                // Any other code leaves data.muted unchanged and shows the server
                                // message.
                                if (result.code == 0) {
                                    ToastUtil.showToast(result.msg)
                                    (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.text =
                                        "禁止发言"
                                    data.muted = false
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    } else {
                        apiService.muteLiveRoomUser(
                            muteLiveRoomUserReq(
                                CacheData.mUserId,
                                anchorid,
                                otherid,
                                -1
                            )
                        )
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("muteLiveRoomUser", result.toString())
                                if (result.code == 0) {
                                    ToastUtil.showToast(result.msg)
                                    (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.text =
                                        "撤销禁言"
                                    data.muted = true
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    }
                } else {
                    // data.follow chooses between cancelFollow and follow, and changes only on a
                    // result code of 0.
                    if (data.follow) {
                        apiService.cancelFollow(
                            CancelFollow(CacheData.mUserId, data.userId)
                        )
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("follow", result.toString())
                                if (result.code == 0) {
                                    ToastUtil.showToast("已取消关注TA")
                                    (dialog?.getView(R.id.live_manage_btm_img2) as ImageView?)?.setImageResource(
                                        R.mipmap.threexdjy_live_like_icon1
                                    )
                                    (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.setTextColor(
                                        Color.BLACK
                                    )
                                    data.follow = false
                                    //刷新当前主播的关注数量
                                    if (data.userId == otherid) {
                                        // The callback is told only when data.userId equals
                                        // otherid: 2 after unfollowing and 1 after following.
                                        callback.onUpdate(2)
                                    }
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })

                    } else {
                        // follow takes a list of user ids; here the list holds only the viewed
                        // user.
                        apiService.follow(
                            Follow(
                                CacheData.mUserId,
                                mutableListOf(data.userId)
                            )
                        )//follow
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("follow", result.toString())
                                if (result.code == 0) {
                                    ToastUtil.showToast("已成功关注TA")
                                    (dialog?.getView(R.id.live_manage_btm_img2) as ImageView?)?.setImageResource(
                                        R.mipmap.threexdjy_live_like_icon2
                                    )
                                    (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.setTextColor(
                                        KBaseAgent.context.getColor(R.color.main_color)
                                    )
                                    data.follow = true
                                    //刷新当前主播的关注数量
                                    if (data.userId == otherid) {
                                        callback.onUpdate(1)
                                    }
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    }
                }
            }
            .setOnClickListener(R.id.live_manage_btm_lin1) {//禁麦、管理
                // Opens the management dialog from DialogHelper and keeps this card's data in step
                // through the callback, so later taps on this card read the updated muted value.
                DialogHelper().showLiveManageDialog2(otherid, anchorid, data, context, object :
                    MsgCallback {
                    //主动刷新状态
                    override fun onUpdate(number: Int) {
                        // Numbers other than 1 to 4 are ignored.
                        when (number) {
                            1 -> {//禁麦
                                data.micStatus = 2
                            }
                            2 -> {//麦上
                                data.micStatus = 0
                            }
                            3 -> {//解除禁言
                                data.muted = false
                            }
                            4 -> {//禁言
                                data.muted = true
                            }
                        }
                    }
                })
            }
            .setOnClickListener(R.id.usercard_close) {//关闭
                DialogManger.dismiss(dialog)
            }
            .fullWidth()
            .setCancelable(true)
            .location()
            .fromBottom(true)
            .show()

        // Registered without the activity argument, unlike the other dialogs here.
        BusinessHelper.addPageDialog(dialog)


        // The region row is filled from data.signature, so the row and its icon are shown only
        // when that is non-empty.
        if (data.signature != null && data.signature != "") {
            (dialog?.getView(R.id.usercard_country_icon) as ImageView?)?.visibility = View.VISIBLE
            (dialog?.getView(R.id.usercard_country) as TextView?)?.visibility = View.VISIBLE
        } else {
            (dialog?.getView(R.id.usercard_country_icon) as ImageView?)?.visibility = View.GONE
            (dialog?.getView(R.id.usercard_country) as TextView?)?.visibility = View.GONE
        }

        //粉丝数量
        if (fansnum >= 100000L) {
            // From 100000 up, counts are shown in units of 10000 with one decimal: exactly 100000
            // shows "10w", 123456 becomes 12.3456 and shows "12.3w", and 150000 shows "15.0w".
            // Below 100000 the raw number is shown.
            if (fansnum == 100000L) {
                (dialog?.getView(R.id.usercard_fans_num) as TextView?)?.text = "10w"
            } else {
                val s = (fansnum.toDouble() / 10000)
                val df = DecimalFormat("0.0")
                (dialog?.getView(R.id.usercard_fans_num) as TextView?)?.text = df.format(s) + "w"
            }
        } else {
            (dialog?.getView(R.id.usercard_fans_num) as TextView?)?.text = "" + fansnum
        }

        //关注数量
        if (idolnum >= 100000L) {
            // Same formatting as the fan count, applied to idolnum.
            if (idolnum == 100000L) {
                (dialog?.getView(R.id.usercard_followed_num) as TextView?)?.text = "10w"
            } else {
                val s = (idolnum.toDouble() / 10000)
                val df = DecimalFormat("0.0")
                (dialog?.getView(R.id.usercard_followed_num) as TextView?)?.text = df.format(s) + "w"
            }
        } else {
            (dialog?.getView(R.id.usercard_followed_num) as TextView?)?.text = "" + idolnum
        }

        // avatarUrl is asserted non-null, so a null avatar throws before the rest of the card is
        // filled.
        GlideUtilNew.loadCircle(
            dialog?.getView(R.id.usercard_img) as ImageView?,
            data.avatarUrl!!
        )
        // The starting icon and colour match those set by the follow toggle's success handlers, so
        // the button looks the same whether its state came from data or from a tap.
        if (data.follow) {
            (dialog?.getView(R.id.live_manage_btm_img2) as ImageView?)?.setImageResource(R.mipmap.threexdjy_live_like_icon2)
            (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.setTextColor(KBaseAgent.context.getColor(R.color.main_color))
        } else {
            (dialog?.getView(R.id.live_manage_btm_img2) as ImageView?)?.setImageResource(R.mipmap.threexdjy_live_like_icon1)
            (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.setTextColor(Color.BLACK)
        }

        // Action bar visibility depends on who is viewing whom: the anchor sees both buttons on
        // other users' cards, a viewer looking at the anchor sees only the second button, and a
        // viewer looking at someone else sees it only when data.role is 2.
        if (CacheData.mUserId == anchorid) {//本人是主播
            if (CacheData.mUserId == otherid) {//点了自己
                (dialog?.getView(R.id.live_manage_lin) as LinearLayout?)?.visibility = View.GONE //隐藏操作栏
            } else {//点了别人
                (dialog?.getView(R.id.live_manage_lin) as LinearLayout?)?.visibility = View.VISIBLE //显示操作栏
                (dialog?.getView(R.id.live_manage_btm_lin1) as LinearLayout?)?.visibility = View.VISIBLE //显示管理
                (dialog?.getView(R.id.live_manage_btm_lin2) as LinearLayout?)?.visibility = View.VISIBLE //显示禁言
                (dialog?.getView(R.id.live_manage_btm_line) as TextView?)?.visibility =
                    View.VISIBLE //显示分割线
            }
        } else {//不是主播
            if (otherid == anchorid) {//点的主播
                (dialog?.getView(R.id.live_manage_lin) as LinearLayout?)?.visibility = View.VISIBLE //显示操作栏
                (dialog?.getView(R.id.live_manage_btm_lin2) as LinearLayout?)?.visibility = View.VISIBLE //显示关注
                (dialog?.getView(R.id.live_manage_btm_lin1) as LinearLayout?)?.visibility = View.GONE // 隐藏管理
                (dialog?.getView(R.id.live_manage_btm_line) as TextView?)?.visibility =
                    View.GONE //隐藏分割线
            } else {//都不是
                // For role 2 the second button gets the mute icon, and its label follows
                // data.muted with the same texts the mute requests write.
                if (data.role == 2) {//是管理
                    (dialog?.getView(R.id.live_manage_lin) as LinearLayout?)?.visibility = View.VISIBLE //显示操作栏
                    (dialog?.getView(R.id.live_manage_btm_lin2) as LinearLayout?)?.visibility = View.VISIBLE //显示禁言
                    (dialog?.getView(R.id.live_manage_btm_lin1) as LinearLayout?)?.visibility = View.GONE //隐藏管理操作
                    (dialog?.getView(R.id.live_manage_btm_line) as TextView?)?.visibility =
                        View.GONE //隐藏分割线
                    (dialog?.getView(R.id.live_manage_btm_img2) as ImageView?)?.setImageResource(R.mipmap.threexdjy_live_no_speak_icon)
                    if (data.muted) {//禁言
                        (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.text =
                            "撤销禁言"
                    } else {//可以发言
                        (dialog?.getView(R.id.live_manage_btm_text2) as TextView?)?.text =
                            "禁止发言"
                    }
                } else {//都不是
                    (dialog?.getView(R.id.live_manage_lin) as LinearLayout?)?.visibility =
                        View.GONE //隐藏操作栏
                }
            }
        }

        //是否是主播
        if (data.userId == otherid) {
            (dialog?.getView(R.id.usercard_anchor_level_lin) as RelativeLayout?)?.visibility =
                View.VISIBLE
        } else {
            (dialog?.getView(R.id.usercard_anchor_level_lin) as RelativeLayout?)?.visibility =
                View.GONE
        }
        // Runs after the checks above and overrides them: on one's own card the report button and
        // action bar are hidden, whatever was set earlier.
        if (CacheData.mUserId == data.userId) {//显示自己
            (dialog?.getView(R.id.usercard_report) as TextView?)?.visibility = View.GONE
            (dialog?.getView(R.id.live_manage_lin) as LinearLayout?)?.visibility = View.GONE //隐藏操作栏
        } else {
            (dialog?.getView(R.id.usercard_report) as TextView?)?.visibility = View.VISIBLE
        }
        (dialog?.getView(R.id.usercard_sex) as TextView?)?.text = data.rank.toString()
        // Sex 1 gets one background; every other value, 0 included, gets the other.
        if (data.sex == 1) {
            (dialog?.getView(R.id.usercard_sex) as TextView?)?.setBackgroundResource(R.mipmap.threexdjy_sex_icon_1)
        } else {
            (dialog?.getView(R.id.usercard_sex) as TextView?)?.setBackgroundResource(R.mipmap.threexdjy_sex_icon_0)
        }
        // Runs after the check that compares data.userId with otherid and overrides it, so the
        // anchor level row shows exactly when anchorLevel is above 0.
        if (data.anchorLevel > 0) {
            (dialog?.getView(R.id.usercard_anchor_level_lin) as RelativeLayout?)?.visibility =
                View.VISIBLE
            GlideUtilNew.load(
                dialog?.getView(R.id.usercard_anchor_level_icon) as ImageView?,
                data.anchorLevelIcon
            )
            (dialog?.getView(R.id.usercard_anchor_level) as TextView?)?.text =
                data.anchorLevel.toString()
        } else {
            (dialog?.getView(R.id.usercard_anchor_level_lin) as RelativeLayout?)?.visibility =
                View.GONE
        }
        // The rich and charm rows reuse one child layout, so each is searched inside its own
        // container with the same child ids.
        val userCardRichFl = dialog?.getView<View>(R.id.userCardRichFl)
        val userCardCharmFl = dialog?.getView<View>(R.id.userCardCharmFl)
        // fansCount feeds the rich row and coins feeds the charm row, both as the number shown and
        // as the key for the level background.
        userCardRichFl?.findViewById<TextView>(R.id.tvLevelNum)?.text = data.fansCount.toString()
        userCardCharmFl?.findViewById<TextView>(R.id.tvLevelNum)?.text = data.coins.toString()
        if (userCardRichFl != null) {
            // The background is loaded only for values of zero or more; for a negative value the
            // number is still shown and the icon is left untouched.
            if (data.fansCount >= 0) {
                ImageLoaderUtils.loadRoundIcon(
                    userCardRichFl.findViewById<ImageView>(R.id.ivLevelIcon),
                    ChatResourceLoader.getChatRoomWealthLevelBg(data.fansCount),
                    0f,
                    R.mipmap.threexdjy_mine_grade_default_bg
                )
            }
        }
        if (userCardCharmFl != null) {
            if (data.coins >= 0) {
                ImageLoaderUtils.loadRoundIcon(
                    userCardCharmFl.findViewById<ImageView>(R.id.ivLevelIcon),
                    ChatResourceLoader.getChatRoomCharmLevelBg(data.coins),
                    0f,
                    R.mipmap.threexdjy_mine_grade_default_bg
                )
            }
        }
        // The VIP badge is shown only when data.vip is true.
        if (data.vip) {
            (dialog?.getView(R.id.usercard_vip) as ImageView?)?.visibility = View.VISIBLE
        } else {
            (dialog?.getView(R.id.usercard_vip) as ImageView?)?.visibility = View.GONE
        }
    }

}
