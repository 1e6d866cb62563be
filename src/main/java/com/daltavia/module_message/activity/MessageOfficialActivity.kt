/*
 * Builds a screen of four official-account rows: secretary, official notices, activity helper and
 * online notify. Each row opens its own page through a router when tapped. initView sets names,
 * avatars and click targets, and initData keeps each row's content current. For every row, a
 * coroutine in lifecycleScope combines the shared official switch flow with that row's
 * conversation flow from ConversationSystemRepository and pushes the result into the row view. The
 * online-notify row is shown and fed only when the global c2c online push switch is on.
 */
package com.daltavia.module_message.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.utils.AppUtils
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.R
import com.daltavia.module_message.databinding.ThreexdjyMessageActivityOfficialBinding
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_conversation.repository.ConversationSystemRepository
import com.daltavia.pins_conversation.router.ConversationRouter
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MessageOfficialActivity : BaseActivity() {

    /**
     * Obtained from ArmsUtils.appViewModelProvider instead of this activity's own provider; only
     * its conversationRepository.officialSwitchFlow is used here.
     */
    private val viewModel: ConversationViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
    }
    /**
     * Created lazily on the first query in initData, so all four conversation flows come from this
     * one instance.
     */
    private val systemRepository: ConversationSystemRepository by lazy {
        ConversationSystemRepository()
    }
    /**
     * Reads the current config value on each call, so a config that has not loaded yet (null)
     * counts as off.
     */
    private fun getC2cOnlinePushSwitch(): Boolean {
        return GlobalSwitchHelper.switchConfigFlow.value?.c2cOnlinePushSwitch ?: false
    }
    lateinit var binding: ThreexdjyMessageActivityOfficialBinding

    override fun onCreateContentView(): LinearLayout? {
        // initView and initData both read binding, so this inflation must happen before either of
        // them.
        binding = ThreexdjyMessageActivityOfficialBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        binding.titleBar.click {
            finish()
        }
        // 系统小秘书
        binding.officialSystemSecretary.setName("系统小秘书")
        binding.officialSystemSecretary.setAvatar(R.mipmap.threexdjy_conversation_ic_secretary)
        // Passes the activity itself as the context, plus a fixed source label for the opened
        // page.
        binding.officialSystemSecretary.click {
            TheRouter.get(IAppService::class.java)?.startSecretaryActivity(this, "官方号")
        }
        // 系统消息
        binding.officialSystemMessageNew.setName("官方号")
        binding.officialSystemMessageNew.click {
            TheRouter.get(IAppService::class.java)?.startSystemInfoActivity(this, "system_notice", "官方号")
        }
        // 活动助手
        binding.officialActivityHelper.run {
            setName("活动助手")
            // The avatar is looked up by resource name at runtime rather than through a generated
            // R id.
            setAvatar(AppUtils.getImageId("threexdjy_activity_helper_icon"))
            setDefaultContent("暂无最新消息")
            click {
                TheRouter.get(IAppService::class.java)?.startSystemInfoActivity(this@MessageOfficialActivity, "system_activity", "活动助手")
            }
        }

        // 上线通知
        binding.officialOnlineNotify.run {
            // When the switch is off, the setup below is skipped, so the hidden row gets no name,
            // avatar or click handler.
            visibility = if (getC2cOnlinePushSwitch()) View.VISIBLE else View.GONE
            if (getC2cOnlinePushSwitch()) {
                setName("上线通知")
                setAvatar(R.mipmap.threexdjy_message_ic_online_notify)
                setDefaultContent("暂无最新消息")
                click {
                    ConversationRouter.launchMessageOnlineNotifyActivity()
                }
            }
        }
    }

    override fun initData() {
        // 系统消息
        lifecycleScope.launch {
            // combine waits until both flows have emitted once, then re-emits on every later value
            // from either one. For example, toggling the official switch re-copies the latest
            // conversation with the new flag. A null conversation stays null and is still passed
            // to the row.
            combine(
                viewModel.conversationRepository.officialSwitchFlow,
                systemRepository.querySystemConversationNew()
            ) { switch, conversation ->
                conversation?.copy(officialSwitch = switch)
            }.collect { conversation ->
                binding.officialSystemMessageNew.updateInfo(conversation)
            }
        }
        // 小秘书
        lifecycleScope.launch {
            combine(
                viewModel.conversationRepository.officialSwitchFlow,
                systemRepository.querySystemSecretaryConversation()
            ) { switch, conversation ->
                conversation?.copy(officialSwitch = switch)
            }.collect { conversation ->
                binding.officialSystemSecretary.updateInfo(conversation)
            }
        }
        // 活动助手
        lifecycleScope.launch {
            combine(
                viewModel.conversationRepository.officialSwitchFlow,
                systemRepository.queryActivityHelperConversation()
            ) { switch, conversation ->
                conversation?.copy(officialSwitch = switch)
            }.collect { conversation ->
                binding.officialActivityHelper.onlyUpdateInfo(conversation)
            }
        }
        // 上线通知
        if (getC2cOnlinePushSwitch()) {
            lifecycleScope.launch {
                combine(
                    viewModel.conversationRepository.officialSwitchFlow,
                    systemRepository.queryOnlineNotifyConversation()
                ) { switch, conversation ->
                    conversation?.copy(officialSwitch = switch)
                }.collect { conversation ->
                    binding.officialOnlineNotify.onlyUpdateInfo(conversation)
                }
            }
        }
    }
}
