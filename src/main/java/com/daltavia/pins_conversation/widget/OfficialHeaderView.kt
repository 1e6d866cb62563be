package com.daltavia.pins_conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.callenia.baselibrary.extras.gone
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.valueclass.OfficialSwitchValue
import com.daltavia.pins_conversation.R
import com.daltavia.pins_conversation.bean.OfficialInfoBean
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationItemHeaderOfficialBinding
import com.daltavia.pins_conversation.utils.applyConversationNameTextSize
import com.daltavia.pins_conversation.utils.applyConversationScaledHeight
import com.daltavia.pins_conversation.utils.applyConversationScaledTextSize
import com.daltavia.pins_conversation.utils.showConversationUnreadText

class OfficialHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ThreexdjyConversationItemHeaderOfficialBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyConversationItemHeaderOfficialBinding.inflate(LayoutInflater.from(context), this)
    }
    private val dp8 = ArmsUtils.dp2px(8f)
    private val dp16 = ArmsUtils.dp2px(16f)
    private val dp5 = ArmsUtils.dp2px(5f)

    init {
        // 头像/名称
        setName("官方号消息")
        setAvatar(R.mipmap.system_icon)
        refreshTextSizes()
    }

    fun setName(name: String) {
        binding.tvName.text = name
        binding.tvName.applyConversationNameTextSize()
    }

    fun refreshTextSizes() {
        applyConversationScaledHeight(66f)
        binding.tvName.applyConversationNameTextSize()
        binding.tvTime.applyConversationScaledTextSize(12f)
        binding.tvContent.applyConversationScaledTextSize(12f)
    }

    fun setAvatar(@DrawableRes resId: Int) {
        binding.ivAvatar.setAvatar(resId, 0, placeholderAvatar = resId)
    }

    fun setDefaultContent(content: String) {
        binding.tvContent.text = content
        binding.tvContent.applyConversationScaledTextSize(12f)
    }

    fun updateInfo(bean: OfficialInfoBean?) {
        visibility = if (bean == null) View.GONE else View.VISIBLE
        startUpdateInfo(bean)
    }

    fun onlyUpdateInfo(bean: OfficialInfoBean?) {
        startUpdateInfo(bean)
    }

    private fun startUpdateInfo(bean: OfficialInfoBean?) {
        // 无数据时隐藏未读数
        if (bean == null) {
            binding.tvUnreadCount.gone()
            return
        }

        // 内容和时间依次取在线通知、系统消息、系统秘书中第一个不为空的
        val content = bean.onlineNotify?.body?.content
            ?: bean.systemMessage?.body?.content
            ?: bean.systemSecretary?.body?.content
        val time = bean.onlineNotify?.body?.time
            ?: bean.systemMessage?.body?.time
            ?: bean.systemSecretary?.body?.time

        // 内容
        binding.tvContent.text = content
        // 时间
        binding.tvTime.text = time
        refreshTextSizes()

        // 未读数
        binding.tvUnreadCount.visibility = if (bean.unreadCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 关闭官方号，则展示不带数字的小圆点
        if (bean.officialSwitch == OfficialSwitchValue.CLOSE) {
            binding.tvUnreadCount.layoutParams = (binding.tvUnreadCount.layoutParams as LayoutParams).apply {
                width = dp16
                height = dp16
                topMargin = dp5
                marginEnd = dp5
            }
            binding.tvUnreadCount.minWidth = dp16
            binding.tvUnreadCount.minHeight = dp16
            binding.tvUnreadCount.setPadding(0, 0, 0, 0)
            binding.tvUnreadCount.text = ""
            binding.tvUnreadCount.setBackgroundResource(R.drawable.threexdjy_conversation_shape_unread_red_dot_center)
        } else {
            binding.tvUnreadCount.layoutParams = (binding.tvUnreadCount.layoutParams as LayoutParams).apply {
                topMargin = dp5
                marginEnd = dp5
            }
            binding.tvUnreadCount.showConversationUnreadText(
                if (bean.unreadCount > 99) "99+" else "${bean.unreadCount}"
            )
            binding.tvUnreadCount.setBackgroundResource(R.drawable.threexdjy_conversation_shape_unread_badge_stroke_white)
        }
    }
}
