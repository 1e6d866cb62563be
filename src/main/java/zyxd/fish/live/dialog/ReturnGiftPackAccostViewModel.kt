/*
 * Sends a list of user ids to the repository's hello-recommend call on viewModelScope and reports
 * the outcome through a boolean state flow. On success the flow becomes true; on failure a short
 * centered toast shows the error message and the flow keeps its value.
 */
package zyxd.fish.live.dialog

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReturnGiftPackAccostViewModel : BaseViewModel() {

    private val repository = ReturnGiftPackAccostRepository()
    /**
     * Starts false and is only ever set to true, so a second success does not re-emit: a StateFlow
     * skips a value equal to the current one.
     */
    private val _uiStateFlow = MutableStateFlow(false)
    val uiStateFlow  = _uiStateFlow.asStateFlow()
    fun globalUserHelloRecommend(userIds:List<String>?) {
        // A null or empty list returns before any request is launched, so the flow stays false.
        if (userIds.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            when (val result = repository.globalUserHelloRecommend(userIds)) {
                is HttpResult.Success -> {
                        _uiStateFlow.value = true
                }
                is HttpResult.Failure -> {
                    TUIToastUtil.toastShortCenterMessage(result.errorMsg)
                }
            }
        }
    }


}
