package com.daltavia.pins_conversation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.R
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationItemHeaderOfficialAssistantBinding
import com.daltavia.pins_conversation.utils.applyConversationNameTextSize
import com.daltavia.pins_conversation.utils.applyConversationScaledHeight
import com.daltavia.pins_conversation.utils.applyConversationScaledTextSize

@SuppressLint("SetTextI18n")
class OfficialAssistantHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ThreexdjyConversationItemHeaderOfficialAssistantBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyConversationItemHeaderOfficialAssistantBinding.inflate(LayoutInflater.from(context), this)
    }
    private val appModuleRouter: IAppService? by lazy(LazyThreadSafetyMode.NONE) { TheRouter.get(IAppService::class.java) }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ArmsUtils.dp2px(66f)
        )
        binding.apply {
            // 头像
            ivAvatar.setAvatar(
                R.mipmap.threexdjy_conversation_ic_official_assistant,
                0,
                placeholderAvatar = R.mipmap.threexdjy_conversation_ic_official_assistant
            )
            // 正文
            tvContent.text = String.format("欢迎来到%s", AppUtils.getAppName())
            // 时间
            tvTime.text = try {
                TimeUtils.getSafeDateFormat("MM/dd").format(System.currentTimeMillis())
            } catch (e: Exception) {
                null
            }.orEmpty()
        }
        refreshTextSizes()

        // 点击事件
        binding.root.click { appModuleRouter?.startOfficialAssistantActivity(context, "会话列表") }
    }

    fun refreshTextSizes() {
        applyConversationScaledHeight(66f)
        binding.tvName.applyConversationNameTextSize()
        binding.tvTime.applyConversationScaledTextSize(12f)
        binding.tvContent.applyConversationScaledTextSize(12f)
    }
}
