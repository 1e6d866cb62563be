/*
 * Shows one modal dialog that lists recommended users' avatars above a grid of greetings, and
 * sends the chosen greeting to every listed user in one request. The companion show() builds the
 * dialog on the top activity from a warm-up message body and keeps it in a static field, which
 * dismiss() clears again. initData must fill both adapters before show(), because the show
 * listener reads the user count and sets the send button's background from the checked greeting. A
 * tap on a greeting checks only that item, and a successful send closes the dialog.
 */
package zyxd.fish.live.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.HelloCfgDTO
import com.callenia.baselibrary.bean.IntimacyWarmUpMessage
import com.callenia.baselibrary.bean.IntimacyWarmUpMessageBody
import com.callenia.baselibrary.bean.UserDTO
import com.callenia.baselibrary.bean.sendchatupHttpResultV2
import com.callenia.baselibrary.dialog.BaseDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.getString
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.DoubleUtils
import zyxd.fish.live.utils.ToastUtil

class IntimacyUpDialog(activity: Activity) : BaseDialog(activity) {

    companion object {

        private var intimacyUpDialog: BaseDialog? = null

        /**
         * A dialog that is still showing makes the new message be dropped, not queued; a held
         * dialog that is no longer showing is simply replaced.
         */
        fun show(message: IntimacyWarmUpMessage) {
            intimacyUpDialog?.let {
                if (it.isShowing) {
                    // 超过1个直接拦截不予弹出
                    return
                }
            }
            // With no top activity nothing is shown and the old reference is left untouched.
            val activity = ActivityUtils.getTopActivity() ?: return
            intimacyUpDialog = IntimacyUpDialog(activity).initData(message.body)
            intimacyUpDialog?.show()
        }

    }

    // 用户
    private val userAdapter = IntimacyUpUserAdapter()

    // 招呼语
    private val helloAdapter = IntimacyHelloAdapter()

    override val layoutRes: Int get() {
        return R.layout.threexdjy_dialog_intimacy_up
    }

    /**
     * Clearing the static reference after dismissal lets the next show() go through, and stops the
     * companion holding this dialog and its activity.
     */
    override fun dismiss() {
        super.dismiss()
        intimacyUpDialog = null
    }

    /**
     * Since the key listener consumes every key, this code closes the dialog only through closeIv
     * or after a successful send.
     */
    override fun initView() {
        // 拦截所有按键，不允许返回键关闭
        setOnKeyListener { _, _, _ ->
            true
        }
        findViewById<View>(R.id.closeIv).setOnClickListener {
            if (isShowing) {
                dismiss()
            }
        }
        yuanFenGirlHello = findViewById(R.id.yuanFenGirlHello)
        yuanFenGirlHello?.setOnClickListener {
            // Taps within 1000 ms of the previous one are ignored, so a quick double tap sends one
            // request.
            if (!DoubleUtils.isFastDoubleClick(1000)) {
                sayHello()
            }
        }
        val userAvatarList = findViewById<RecyclerView?>(R.id.userAvatarList)
        userAvatarList?.let {
            it.layoutManager = LayoutManagerUtil.getHorizontalLinearLayoutManager(it.context)
            it.adapter = userAdapter
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // Top offsets form an arch of avatars. With 5 items (gap 2, step h) the tops
                    // are 0, h, 2h, h, 0.
                    val position = parent.getChildAdapterPosition(view)
                    val count = parent.adapter?.itemCount ?: 0
                    val gap = count / 2
                    val height = AutoSizeUtils.dp2px(view.context, 4F)
                    // With an even count the two middle items share the peak. With 4 items (gap 2)
                    // positions 1 and 2 get h, giving 0, h, h, 0; with 6 items they are 0, h, 2h,
                    // 2h, h, 0.
                    if (count % 2 == 0) {
                        if (position == gap || position + 1 == gap) {
                            outRect.top = height * (gap - 1)
                        } else if (position <= gap) {
                            outRect.top = position * height
                        } else {
                            outRect.top = (count - position - 1) * height
                        }
                    } else {
                        outRect.top = if (position <= gap) {
                            position * height
                        } else {
                            (count - position - 1) * height
                        }
                    }
                    // Negative side offsets on every inner edge make neighbouring avatars overlap
                    // by two steps (8dp).
                    if (position != 0) {
                        outRect.left = -height
                    }
                    if (position != count - 1) {
                        outRect.right = -height
                    }
                }
            })
        }
        // 招呼语
        findViewById<RecyclerView>(R.id.callList).also {
            it.layoutManager = LayoutManagerUtil.getGridLayoutManager(it.context, 2)
            it.adapter = helloAdapter
            // Grid cells are 9dp apart, with 18dp below.
            val space = AutoSizeUtils.dp2px(it.context, 9f)
            it.addItemDecoration(
                GridItemSpaceDecoration(
                    2, space, bottomSpace = space * 2
                )
            )
        }
        // Checking a greeting redraws the list and at once recolours the send button.
        helloAdapter.setOnItemClickListener { _, _, position ->
            helloAdapter.setCheck(position)
            updateButtonState()
        }

        setOnShowListener {
            // The user count is read when the dialog appears, so it reflects whatever initData
            // set.
            val text = "推荐与你熟悉的${userAdapter.data.size}位用户"
            findViewById<TextView>(R.id.upInfoTv)?.text = text
            updateButtonState()
        }
    }

    /**
     * Returns the dialog itself so that show() can build, fill and show it in one chain.
     */
    fun initData(body: IntimacyWarmUpMessageBody?): BaseDialog {
        userAdapter.setList(body?.userList)
        helloAdapter.setList(body?.helloCfgList)
        return this
    }

    /**
     * Only the background changes: with no checked greeting the button looks disabled but stays
     * clickable, and sayHello shows the toast. The checked look depends on the app's UI type.
     */
    private fun updateButtonState() {
        when (getCheckTextId().isNullOrEmpty()) {
            true -> yuanFenGirlHello?.setBackgroundResource(R.drawable.threexdjy_btn_yuanfen_unchose)
            false -> when (InitConfig.UI_TYPE) {
                AppUiType.UI12, AppUiType.UI23, AppUiType.UI25, AppUiType.UI26 -> {
                    yuanFenGirlHello?.setBackgroundResource(
                        AppUtils.getDrawableId("threexdjy_bg_dynamic_other")
                    )
                }

                else -> {
                    yuanFenGirlHello?.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
                }
            }
        }
    }

    private var yuanFenGirlHello: TextView? = null

    /**
     * No users ends the call silently, while a missing greeting shows a toast. Otherwise one
     * request carries all user ids and the chosen greeting id.
     */
    private fun sayHello() {
        val users = getUserIds()
        if (users.isEmpty()) {
            return
        }
        val contentId = getCheckTextId().getString()
        if (contentId.isEmpty()) {
            ToastUtil.showToast("请选择招呼语哦~")
            return
        }
        val bean = sendchatupHttpResultV2(
            AppUtils.getUserId(), users, "", contentId, 1, false, ""
        )
        RequestManager.sendAutoSayHello(bean, null, 0, object : RequestBack() {
            override fun onSuccess(obj: Any, msg: String, code: Int, extra: Int) {
                // 重复回调拦截
                if (isShowing) {
                    dismiss()
                }
            }

            // On failure the dialog stays open with its selection kept, so the user can tap again.
            override fun onFail(error: String?, code: Int, extra: Int) {
                super.onFail(error, code, extra)
                ToastUtil.showToast(error)
            }
        })
    }

    private fun getUserIds(): List<Long> {
        // The ids keep the adapter's order.
        return userAdapter.data.mapTo(ArrayList()) { it.userId }
    }

    private fun getCheckTextId(): String? {
        // setCheck keeps at most one item checked, so the first match is the selection.
        val item = helloAdapter.data.find { it.isChecked }
        return item?.id
    }

    // 热络用户适配器
    inner class IntimacyUpUserAdapter : BaseQuickAdapter<UserDTO, BaseViewHolder>(
        R.layout.threexdjy_holder_item_intimacy_up_user
    ) {

        override fun convert(helper: BaseViewHolder, item: UserDTO) {
            val avatarIv = helper.getView<ImageView>(R.id.avatarIv)
            GlideUtilNew.loadCircleIcon(avatarIv, item.headImg)
        }

    }

    // 打招呼语适配器
    inner class IntimacyHelloAdapter : BaseQuickAdapter<HelloCfgDTO, BaseViewHolder>(
        R.layout.threexdjy_holder_item_intimacy_up_hello
    ) {

        /**
         * Only unchecked items get a background resource; checked items are marked by the
         * main-colour stroke and text.
         */
        override fun convert(helper: BaseViewHolder, item: HelloCfgDTO) {
            val rootLayout = helper.getView<RoundFrameLayout>(R.id.rootLayout)
            when (item.isChecked) {
                true -> {
                    rootLayout.delegate.strokeColor = ContextCompat.getColor(context, R.color.main_color)
                    helper.setTextColor(R.id.helloTv, ContextCompat.getColor(context, R.color.main_color))
                }

                else -> {
                    rootLayout.delegate.strokeColor = Color.TRANSPARENT
                    helper.setTextColor(R.id.helloTv, ContextCompat.getColor(context, R.color.main_color_black))
                    rootLayout.setBackgroundResource(R.drawable.threexdjy_imsond_btn1)
                }
            }
            helper.setText(R.id.helloTv, item.content)
        }

        /**
         * Marks the item at position and clears all the others, so a position outside the list
         * clears every item. The whole list is then redrawn.
         */
        fun setCheck(position: Int) {
            data.forEachIndexed { index, item ->
                item.isChecked = position == index
            }
            notifyDataSetChanged()
        }

    }

}
