/*
 * Binds one chat-room user row for a list whose kind is fixed when the adapter is built: visit
 * records, muted users, managers or online users. convertItem always runs the same steps in order.
 * It fills the avatar, nickname, level badge and tag icons, then the role icon. It then runs the
 * setup for the list kind, which hides or relabels the time, contribution and action views. Last,
 * it wires the two buttons to the public click callbacks. The callbacks receive the row's bean and
 * the position read at bind time.
 */
package com.daltavia.module_chatroom.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomUserInfoBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomUserInforListBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils

/**
 * 用户列表数据展示适配器
 *
 * @property userInfoDialogType Int 用户列表类型：1、访问记录；2、禁言名单；3、管理员名单；4，在线用户
 * @property isRoomOwner Boolean 是否为房主用户
 */
class ChatRoomUserInforListAdapter(
    private val userInfoDialogType: Int,
    private val isRoomOwner: Boolean
) : BaseViewBindingAdapter<ChatRoomUserInfoBean, ThreexdjyChatroomItemChatRoomUserInforListBinding>(
    ThreexdjyChatroomItemChatRoomUserInforListBinding::inflate
) {
    /**
     * 列表用户操作的点击事件，取消黑名单，禁言，管理员等
     */
    var onItemOperateUserClickLister: ((userInfoBean: ChatRoomUserInfoBean, position: Int) -> Unit)? =
        null

    /**
     * 修改马甲信息点击的点击事件
     */
    var onModifyVestClickLister: ((userInfoBean: ChatRoomUserInfoBean, position: Int) -> Unit)? =
        null

    /**
     * 数据来源
     */
    private var mSource: String = ""

    /**
     * userInfoDialogType is a constructor val, so every row of one adapter takes the same branch.
     * Views that a branch hides therefore stay hidden when a row view is recycled for another
     * item. A value outside 1–4 skips the kind-specific setup, but the basic data and button
     * listeners are still applied.
     */
    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomUserInfoBean
    ) {
        //设置基本用户数据显示
        bindBasicData(viewBinding, itemData)
        //设置用户身份角色标签显示
        handleRoleIndicators(viewBinding, itemData)

        //根据 userInfoDialogType 设置不同的用户列表展示
        when (userInfoDialogType) {
            1 ->             //设置访问日志
                setupAccessLogView(viewBinding, itemData)

            2 ->             //设置禁言名单
                setupBanLogView(viewBinding)

            3 ->             //设置管理名单
                setupManagerLogView(viewBinding, itemData)

            4 ->             //在线用户
                setupOnlineLogView(viewBinding, itemData)
        }

        //设置操作按钮
        setupOperateButtons(viewBinding, itemData, holder.absoluteAdapterPosition)
    }

    /**
     * 设置用户头像，用户呢称，用户等级等信息
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     * @param bean ChatRoomUserInfoBean
     */
    private fun bindBasicData(
        binding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        bean: ChatRoomUserInfoBean
    ) {
        // Alias for the binding; each helper below repeats this pattern.
        val view = binding

        //设置用户呢称
        view.tvName.text = bean.userName
        //设置用户持有的呢称牌
        NameUtils.applyNickNameStyle(view.tvName, bean.getColorNameList(), ArmsUtils.getColor(R.color.white))

        //设置用户头像
        ImageLoaderUtils.loadAvatarCircle(view.ivAvatar, bean.userHeadImg, bean.sex)

        //设置用户财富等级，魅力等级
        val walertLeve = bean.wealthLevel
        val charmLevel = bean.charmLevel

        // Only one badge is shown, for the larger of the two levels, and a tie goes to wealth. For
        // example, wealth 5 and charm 8 shows the charm background with "8". Wealth 3 and charm 3
        // shows the wealth background with "3".
        if (walertLeve >= charmLevel) {
            val ivLevelIcon = view.cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon)
            ImageLoaderUtils.loadRoundIcon(
                ivLevelIcon,
                ChatResourceLoader.getChatRoomWealthLevelBg(walertLeve),
                placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
            )
            val tvLevelNum = view.cosUserGrade.findViewById<TextView>(R.id.tvLevelNum)
            tvLevelNum.text = walertLeve.toString()
            // The badge is hidden when the chosen level is 0 or below. For example, with both
            // levels 0 the wealth branch runs and the badge is set to GONE, even though its icon
            // and text were still filled.
            view.cosUserGrade.setVisibility(if (walertLeve > 0) View.VISIBLE else View.GONE)
        } else {
            // Same lookups as the wealth branch; only the background source and the number differ.
            val ivLevelIcon = view.cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon)
            ImageLoaderUtils.loadRoundIcon(
                ivLevelIcon,
                ChatResourceLoader.getChatRoomCharmLevelBg(charmLevel),
                placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
            )
            val tvLevelNum = view.cosUserGrade.findViewById<TextView>(R.id.tvLevelNum)
            tvLevelNum.text = charmLevel.toString()
            view.cosUserGrade.setVisibility(if (charmLevel > 0) View.VISIBLE else View.GONE)
        }

        // Visibility is set on every bind, not only when a tag exists, so a recycled row does not
        // keep a previous user's newbie tag.
        view.ivUserNewbie.setVisibility(if (bean.newTagURL.isNoEmpty()) View.VISIBLE else View.GONE)
        if (bean.newTagURL.isNoEmpty()) {
            // The !! relies on the isNoEmpty check on the line above.
            ImageLoaderUtils.loadRoundIcon(view.ivUserNewbie, bean.newTagURL!!)
        }

        //加载亲友团图标
        view.ivPrivilege.setVisibility(
            if (!TextUtils.isEmpty(bean.familyPrivilegeIcon)) View.VISIBLE else View.GONE
        )
        // TextUtils.isEmpty treats both null and "" as empty. Reading the visibility back means
        // the icon loads only when a non-empty URL made it VISIBLE. The null fallback inside is
        // therefore never reached when this branch runs.
        if (view.ivPrivilege.getVisibility() == View.VISIBLE) {
            ImageLoaderUtils.loadIconNoBg(
                view.ivPrivilege,
                if (bean.familyPrivilegeIcon == null) "" else bean.familyPrivilegeIcon!!
            )
        }
    }

    /**
     * 设置是否是马甲，房主，管理员等标识
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     * @param bean ChatRoomUserInfoBean
     */
    private fun handleRoleIndicators(
        binding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        bean: ChatRoomUserInfoBean
    ) {
        val view = binding
        // A non-empty altLabel takes precedence over roomRole. Its image is shown in ivRoomRole,
        // and the owner and manager icons are hidden, even for a user whose role is 10 or 20.
        if (bean.altLabel.isNoEmpty()) {
            view.ivRoomRole.setVisibility(View.VISIBLE)
            view.ivIsMannager.setVisibility(View.GONE)
            view.ivIsRoomOwner.setVisibility(View.GONE)
            ImageLoaderUtils.loadIconNoBg(view.ivRoomRole, bean.altLabel!!)
        } else {
            view.ivRoomRole.setVisibility(View.GONE)
            // Each branch sets both icons explicitly, so a recycled row cannot show a stale owner
            // or manager icon.
            when (bean.roomRole) {
                10 -> {
                    //普管
                    view.ivIsRoomOwner.setVisibility(View.GONE)
                    view.ivIsMannager.setVisibility(View.VISIBLE)
                }

                20 -> {
                    //房主
                    view.ivIsRoomOwner.setVisibility(View.VISIBLE)
                    view.ivIsMannager.setVisibility(View.GONE)
                }

                else -> {
                    view.ivIsRoomOwner.setVisibility(View.GONE)
                    view.ivIsMannager.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 设置访问列表数据显示
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     * @param bean ChatRoomUserInfoBean
     */
    private fun setupAccessLogView(
        binding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        bean: ChatRoomUserInfoBean
    ) {
        val view = binding
        // Visit records are read-only: no action button and no contribution views, only the
        // last-visit description.
        view.btnOperate.setVisibility(View.GONE)
        view.tvContributeNumber.setVisibility(View.GONE)
        view.tvContribute.setVisibility(View.GONE)
        view.tvVisitTime.text = bean.lastVisitDesc
    }

    /**
     * 设置管理名单
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     * @param bean ChatRoomUserInfoBean
     */
    private fun setupManagerLogView(
        binding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        bean: ChatRoomUserInfoBean
    ) {
        val view = binding
        view.tvVisitTime.setVisibility(View.GONE)
        view.tvContribute.setVisibility(View.GONE)

        // The same btnOperate serves every list kind; its label here tells the callback's owner
        // that a click means removing manager status.
        view.btnOperate.setText("取消管理")

        // The revoke and edit buttons appear only when the viewing user is the room owner, and
        // only on rows whose own role is not 20. An owner's own row therefore gets no buttons.
        if (isRoomOwner && bean.roomRole != 20) {
            view.btnOperate.setVisibility(View.VISIBLE)
            view.btnModifyVest.setVisibility(View.VISIBLE)
        } else {
            view.btnOperate.setVisibility(View.GONE)
            view.btnModifyVest.setVisibility(View.GONE)
        }
    }

    /**
     * 设置禁言名单数据显示
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     */
    private fun setupBanLogView(binding: ThreexdjyChatroomItemChatRoomUserInforListBinding) {
        val view = binding
        view.tvContribute.setVisibility(View.GONE)
        view.tvVisitTime.setVisibility(View.GONE)
        // Only the label is changed here, so btnOperate keeps whatever visibility the layout or a
        // previous bind gave it.
        view.btnOperate.setText("取消禁言")
    }

    /**
     * 设置在线列表用户数据显示
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     * @param bean ChatRoomUserInfoBean
     */
    private fun setupOnlineLogView(
        binding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        bean: ChatRoomUserInfoBean
    ) {
        val view = binding
        view.tvVisitTime.setVisibility(View.GONE)
        view.btnOperate.setVisibility(View.GONE)
        // contribute is shown as its plain toString form, with no formatting or unit.
        view.tvContributeNumber.text = bean.contribute.toString()
    }

    /**
     * 设置操作按钮，设置黑名单，设置管理员等
     * @param binding ThreexdjyChatroomItemChatRoomUserInforListBinding
     * @param bean ChatRoomUserInfoBean
     * @param position Int
     */
    private fun setupOperateButtons(
        binding: ThreexdjyChatroomItemChatRoomUserInforListBinding,
        bean: ChatRoomUserInfoBean,
        position: Int
    ) {
        val view = binding

        //操作事件
        view.btnOperate.setOnClickListener {
            onItemOperateUserClickLister?.invoke(
                bean,
                position
            )
        }

        //修改马甲信息点击事件
        view.btnModifyVest.setOnClickListener {
            // Same late lookup for the edit callback. The button is shown only by
            // setupManagerLogView.
            onModifyVestClickLister?.invoke(
                bean,
                position
            )
        }
    }
}
