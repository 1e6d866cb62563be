/*
 * Exposes the call-end page's follow and room-evaluation actions to the UI as LiveData. Each
 * action checks its input, calls CallEndPageRepository in viewModelScope and posts a success or
 * failure event. Follow uses the following flag to drop repeat taps while a request runs.
 * Evaluation leaves duplicate and validation checks to CallEndEvaluationSubmitState and copies
 * that object's status into evaluationStatus.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.launch

class CallEndPageViewModel : BaseViewModel() {

    private val repository by lazy { CallEndPageRepository() }
    /**
     * Holds the selected evaluation and the submit status; evaluationStatus only copies this
     * status, so the state object is always updated first.
     */
    private val evaluationSubmitState = CallEndEvaluationSubmitState()

    val pageInfo = MutableLiveData<CallEndPageInfo>()
    val loadFailed = MutableLiveData<String?>()
    val followSuccess = MutableLiveData<Unit>()
    val followFailed = MutableLiveData<String?>()
    /**
     * True while a follow request is running; follow sets it at once on the caller's thread, and
     * the coroutine clears it after either result.
     */
    val following = MutableLiveData(false)
    val evaluationStatus = MutableLiveData(CallEndEvaluationSubmitStatus.IDLE)
    val evaluationSuccess = MutableLiveData<Unit>()
    val evaluationFailed = MutableLiveData<String?>()

    /**
     * 获取当前选中的评价
     */
    fun getSelectedEvaluation(): String? = evaluationSubmitState.selectedValue

    /**
     * 关注对方用户，请求进行中时忽略重复点击。
     */
    fun follow(targetUserId: Long) {
        if (targetUserId <= 0L) {
            followFailed.value = "用户信息异常，请重试"
            return
        }
        // A second tap while the flag is true returns without a new request or any event.
        if (following.value == true) return
        following.value = true
        viewModelScope.launch {
            //发起关注请求
            when (val result = repository.follow(targetUserId)) {
                is HttpResult.Success -> followSuccess.postValue(Unit)
                is HttpResult.Failure -> followFailed.postValue(result.errorMsg)
            }
            // Reset whatever the result, so a failed follow can be retried.
            following.postValue(false)
        }
    }

    /**
     * 提交房间评价，开始提交后切换为提交中状态，接口失败时标记失败并回传错误信息。
     */
    fun submitEvaluation(roomId: String, evaluation: String): CallEndEvaluationBeginResult {
        // 真正标记“提交中”后才切换界面状态，避免校验失败时误显示 loading。
        val beginResult = evaluationSubmitState.begin(roomId, evaluation)
        // Any result other than STARTED goes back to the caller with no request, and
        // evaluationStatus stays unchanged.
        if (beginResult != CallEndEvaluationBeginResult.STARTED) return beginResult
        evaluationStatus.value = evaluationSubmitState.status
        viewModelScope.launch {
            when (val result = repository.submitEvaluation(roomId, evaluation)) {
                is HttpResult.Success -> {
                    // The state object is marked before its status is posted, because
                    // evaluationStatus copies whatever status holds at that moment.
                    evaluationSubmitState.markSuccess()
                    evaluationStatus.postValue(evaluationSubmitState.status)
                    evaluationSuccess.postValue(Unit)
                }

                is HttpResult.Failure -> {
                    evaluationSubmitState.markFailure()
                    evaluationStatus.postValue(evaluationSubmitState.status)
                    evaluationFailed.postValue(result.errorMsg)
                }
            }
        }
        // The caller only learns that the request started; the outcome arrives later through
        // evaluationSuccess or evaluationFailed.
        return beginResult
    }
}
