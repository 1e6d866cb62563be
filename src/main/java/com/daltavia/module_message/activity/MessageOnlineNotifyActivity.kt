/*
 * Lists online notifications and opens a chat with the tapped user through the app router service.
 * initData clears the unread state and asks the view model to load. The collector started in
 * initView pushes each emitted list into the adapter, scrolls to the newest entry and shows the
 * empty layout when nothing arrives. initView uses binding, which onCreateContentView must have
 * assigned first.
 */
package com.daltavia.module_message.activity

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.therouter.TheRouter
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.adapter.MessageOnlineNotifyAdapter
import com.daltavia.module_message.databinding.ThreexdjyMessageActivityOnlineNotifyBinding
import com.daltavia.module_message.viewmodel.MessageOnlineNotifyViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.router.service.IAppService

import kotlinx.coroutines.launch

class MessageOnlineNotifyActivity : BaseActivity() {

    private val viewModel by viewModels<MessageOnlineNotifyViewModel>()
    /**
     * The lookup may yield null; the safe call at the tap site then makes taps do nothing.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) { TheRouter.get(IAppService::class.java) }

    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        MessageOnlineNotifyAdapter {
            // Null name or avatar is passed as an empty string, and fromLocation tags the chat as
            // opened from this screen.
            appModuleRouter?.startChatActivity(
                context = this@MessageOnlineNotifyActivity,
                targetId = it.userId.toString(),
                name = it.name ?: "",
                avatarUrl = it.avatar ?: "",
                fromLocation = "上线通知"
            )
        }
    }

    lateinit var binding: ThreexdjyMessageActivityOnlineNotifyBinding

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyMessageActivityOnlineNotifyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        binding.titleBar.click {
            finish()
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@MessageOnlineNotifyActivity.adapter
        }
        lifecycleScope.launch {
            // Runs in lifecycleScope, so collection stops when the activity is destroyed.
            viewModel.messageListFlow.collect {
                adapter.setList(it)
                // Guards against scrolling to index -1 on an empty list; with 5 items it scrolls
                // to index 4.
                if (adapter.itemCount > 0) {
                    binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
                }
                binding.emptyLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initData() {
        // Unread state is cleared before the list is requested.
        viewModel.clearUnread()
        viewModel.loadMessageList()
    }

}
