/*
 * Shows the stored history of one kind of system message, with the kind taken from the intent
 * extra. onCreate passes that kind to the view model, clears its unread count and starts
 * collecting the view model's data flow. It then sets the title and back handler and triggers the
 * load. Each emitted list either rebuilds the RecyclerView adapter or shows the empty placeholder.
 * The activity sets the global IMAgent.isChatIng flag to true while a list is on screen and resets
 * it on every exit path.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.SystemMsg
import com.callenia.baselibrary.utils.AppUtils
import com.tencent.imsdk.conversation.IMAgent
import kotlinx.coroutines.launch
import zyxd.fish.live.R
import zyxd.fish.live.adapter.SystemMessageAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.utils.AppUtil

/**
 *  系统消息历史记录
 */
class SystemInfoActivity : BasePage() {

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes while the
     * activity lives.
     */
    private val viewModel: SystemInfoViewModel by viewModels()

    companion object {
        // Accepted values are "system_notice" and "system_activity"; the repository also answers
        // "nights_service".
        const val EXTRA_KEY_SYSTEM_MSG_TYPE = "systemMsgType" // system_notice 和 system_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_system_info_layout)
        val msgType = intent.getStringExtra(EXTRA_KEY_SYSTEM_MSG_TYPE)
        viewModel.initSystemType(msgType)
        viewModel.clearUnread()
        // Collection is set up before initData starts the load, so the loaded list reaches
        // loadData.
        observerFlow()
        initView()
        initData()
    }

    private fun observerFlow() {
        lifecycleScope.launch {
            viewModel.initDataFlow.collect {
                loadData(it)
            }
        }
    }

    private fun initView() {
        val msgType = intent.getStringExtra(EXTRA_KEY_SYSTEM_MSG_TYPE)
        // Only "system_activity" gets the activity title; any other value, including a missing
        // extra, falls back to the system-message title.
        val mTitle = if (TextUtils.equals(msgType, "system_activity")) {
            "活动助手"
        } else {
            "系统消息"
        }
        // The back button clears the cached message list and the chat flag before finishing,
        // matching onBackPressed.
        AppUtil.initBackView(this@SystemInfoActivity, mTitle, 0, false) {
            AppUtils.setSystemMsgList(null)
            IMAgent.isChatIng = false
            finish()
        }
    }

    private fun initData() {
        viewModel.initData()
    }

    private fun loadData(dataList: List<SystemMsg>?) {
        // A null or empty list only shows the placeholder and returns, so isChatIng stays
        // unchanged.
        if (dataList.isNullOrEmpty()) {
            showNullView()
            return
        }
        findViewById<LinearLayout>(R.id.nullLl).visibility = View.GONE
        // Set only once there are messages to display.
        IMAgent.isChatIng = true
        findViewById<RecyclerView>(R.id.system_list).apply {
            layoutManager = LinearLayoutManager(this@SystemInfoActivity, LinearLayoutManager.VERTICAL, false)
            val msgType = intent.getStringExtra(EXTRA_KEY_SYSTEM_MSG_TYPE)
            // Each emission builds a new adapter over a mutable copy, so the adapter never changes
            // the emitted list.
            adapter = SystemMessageAdapter(this@SystemInfoActivity, dataList.toMutableList(), msgType)
        }
        if (dataList.size > 0) {
            // Jumps to the last item, which is the newest message when the list is oldest-first,
            // as the repository returns it.
            findViewById<RecyclerView>(R.id.system_list).scrollToPosition(dataList.size - 1)
        }
    }

    /**
     * System back resets the same shared state as the toolbar back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        IMAgent.isChatIng = false
        AppUtils.setSystemMsgList(null)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers exits that skip both back handlers.
        IMAgent.isChatIng = false
    }

    private fun showNullView() {
        findViewById<LinearLayout>(R.id.nullLl).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.nullIcon).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_chat_ic)
        // Picks the text by the same type rule as the title; only the activity kind gets the
        // hard-coded string.
        val msgType = intent.getStringExtra(EXTRA_KEY_SYSTEM_MSG_TYPE)
        val nullText = if (TextUtils.equals(msgType, "system_activity")) {
            "还没有收到活动消息哦"
        } else {
            getString(com.zenvivik.jml.R.string.system_null)
        }
        findViewById<TextView>(R.id.nullTip).text = nullText
        findViewById<TextView>(R.id.nullBtn).visibility = View.GONE
    }
}
