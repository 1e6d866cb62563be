/*
 * Fetches the reward for one reward id and publishes the response on a nullable state flow that
 * starts as null. On success the flow holds result.data; on failure a short centered toast shows
 * the error message and the previous value stays. Each call launches its own coroutine, so
 * overlapping calls may finish in any order and the last success wins.
 */
package zyxd.fish.live.dialog

import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.GetPlayUserGiftPackageRewardResp
import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReturnGiftPackViewModel : BaseViewModel() {

    private val giftPackRepository = ReturnGiftPackRepository()
    /**
     * Null means no reward has been loaded yet, so collectors should ignore it.
     */
    private val _giftRewardFlow = MutableStateFlow<GetPlayUserGiftPackageRewardResp?>(null)
    val giftRewardFlow  = _giftRewardFlow.asStateFlow()
    fun getUserGiftPackageReward(rewardId: String?) {
        // Null, empty or whitespace-only ids, such as " ", return early and send no request.
        if (rewardId.isNullOrBlank()){
            return
        }
        viewModelScope.launch {
            when (val result = giftPackRepository.getUserGiftPackageReward(rewardId)) {
                is HttpResult.Success -> {
                        val data = result.data
                        _giftRewardFlow.value = data
                }
                is HttpResult.Failure -> {
                    TUIToastUtil.toastShortCenterMessage(result.errorMsg)
                }
            }
        }
    }


}
