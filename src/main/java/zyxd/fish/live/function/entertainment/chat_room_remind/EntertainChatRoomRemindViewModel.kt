/*
 * Reports a home tab switch through the repository inside viewModelScope. The outcome is only
 * logged, and a failure's log includes its error code and message.
 */
package zyxd.fish.live.function.entertainment.chat_room_remind

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class EntertainChatRoomRemindViewModel : BaseViewModel() {

    private val repository by lazy { EntertainChatRoomRemindRepository() }

    fun switchTab(tabIndex: Int) {

        viewModelScope.launch {
            // tabIndex arrives one-based from EntertainmentHelper; for example, the first tab is
            // sent as tabType 1.
            val result = repository.switchHomeTabTag(HomeTabSwitchBean(tabType = tabIndex))
            // A result that is neither Success nor Failure is ignored.
            if (result is HttpResult.Success) {
                LogUtil.printLuYuJian(TAG, "首页切换上报成功")
            } else if (result is HttpResult.Failure) {
                LogUtil.printLuYuJian(
                    TAG,
                    "首页切换上报失败:${result.errorCode}_${result.errorMsg}_$result"
                )
            }
        }
    }
}
