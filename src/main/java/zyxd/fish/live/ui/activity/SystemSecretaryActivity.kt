/*
 * Shows two fixed conversation rows: the system message row and the secretary row. They are taken
 * as the first and second children of systemSecretaryParent. onCreate registers for the event bus,
 * sets up the back bar and fills both rows. An EventUpdateSystem event refills them the same way.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.tencent.imsdk.conversation.ConversationFraAdapter
import com.tencent.imsdk.conversation.ConversationLoader
import com.tencent.imsdk.conversation.SecretaryDataHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.event.EventUpdateSystem
import zyxd.fish.live.utils.AppUtil

class SystemSecretaryActivity : BasePage() {
    private val loader by lazy { ConversationLoader() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_system_secretary_layout)
        useEventBus()
        AppUtil.initBackView(this, "官方号", 0, false) { finish() }
        loadSystem()
        loadSecretary()
    }

    private fun loadSystem() {
        // A new holder wraps child 0 on every call, so the layout must keep the system row first.
        val holder = ConversationFraAdapter.VH(findViewById<LinearLayout>(R.id.systemSecretaryParent).getChildAt(0))
        loader.loadSystemMassage(holder, null)
    }

    private fun loadSecretary() {
        val secretaryView =
            findViewById<LinearLayout>(R.id.systemSecretaryParent).getChildAt(1)
        val holder = ConversationFraAdapter.VH(secretaryView)
        val secretary = SecretaryDataHelper.getConversation()
        // With no secretary conversation, the row is hidden and the stored secretary count is
        // reset to 0. Otherwise the row is shown and filled by the loader.
        if (secretary == null) {
            secretaryView.gone()
            SpUtils2.putInt(SpKey.KEY_SECRETARY_COUNT, 0)
        } else {
            secretaryView.visible()
        }
        secretary?.let {
            loader.loadSecretaryMsg(holder, it)
        }
    }

    /**
     * Delivered on the main thread because both reloads change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: EventUpdateSystem) {
        loadSystem()
        loadSecretary()
    }
}
