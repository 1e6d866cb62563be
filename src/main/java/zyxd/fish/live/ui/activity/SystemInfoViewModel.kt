/*
 * Loads the system message history for one conversation type and clears that type's unread count.
 * The caller sets the type with initSystemType first. initData then fetches the history on
 * viewModelScope and emits it once on initDataFlow. clearUnread uses the same stored type.
 */
package zyxd.fish.live.ui.activity

import androidx.lifecycle.viewModelScope
import com.tencent.imsdk.conversation.SystemMessageHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_conversation.repository.ConversationIMRepository
import com.callenia.baselibrary.bean.SystemMsg
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SystemInfoViewModel : BaseViewModel() {

    private val systemInfoRepository: SystemInfoRepository by lazy { SystemInfoRepository() }
    private val conversationIMRepository: ConversationIMRepository by lazy { ConversationIMRepository() }

    /**
     * Created without replay, so a list emitted before the screen starts collecting is dropped and
     * never delivered later.
     */
    private val _initDataFlow by lazy { MutableSharedFlow<List<SystemMsg>?>() }
    val initDataFlow: SharedFlow<List<SystemMsg>?>
        get() = _initDataFlow

    private val _addDataFlow by lazy { MutableSharedFlow<Any?>() }
    val addDataFlow: SharedFlow<Any?>
        get() = _addDataFlow

    /**
     * Stays null until initSystemType runs; initData and clearUnread pass it on as it is.
     */
    private var type: String? = null

    fun initSystemType(type: String?) {
        this.type = type
    }

    fun initData() {
        viewModelScope.launch {
            val list = systemInfoRepository.getHistoryMessageList(type)
            _initDataFlow.emit(list)
        }
    }

    /**
     * 清除消息未读数
     */
    fun clearUnread() {
        // The literal is on the left, so a null type just fails the match and only the repository
        // clear runs.
        if ("nights_service" == type) {
            //只在夜间客服才用此处清理服务号未读
            SystemMessageHelper.allRead()
        }
        conversationIMRepository.clearUnreadMessage(type = type)
    }
}
