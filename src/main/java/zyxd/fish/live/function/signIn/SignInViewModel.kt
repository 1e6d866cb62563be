/*
 * Runs the sign-in request on viewModelScope and publishes the returned list on signSuccessFlow. A
 * failure shows a centred toast with the returned error message instead.
 */
package zyxd.fish.live.function.signIn

import androidx.lifecycle.viewModelScope

import com.callenia.baselibrary.utils.TUIToastUtil
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import zyxd.fish.live.bean.UserSignResp

class SignInViewModel : BaseViewModel() {

    /**
     * Stops a second request from starting while one is still running.
     */
    private var isSigning: Boolean = false
    private val repository = SignInRepository()

    /**
     * No replay, so a collector that subscribes after emit misses the result, and emit waits for
     * active collectors.
     */
    private val _signSuccessFlow = MutableSharedFlow<List<UserSignResp>>()
    val signSuccessFlow: SharedFlow<List<UserSignResp>> = _signSuccessFlow.asSharedFlow()

    fun userSign() {
        if (isSigning) return
        isSigning = true
        viewModelScope.launch {
            when (val result = repository.userSign()) {
                is HttpResult.Success -> {
                    val list = result.data
                    _signSuccessFlow.emit(list)
                }

                is HttpResult.Failure -> {
                    val errorMsg = result.errorMsg
                    TUIToastUtil.toastShortCenterMessage(errorMsg)
                }

                else -> {}
            }
            // The flag is reset after every outcome, including other HttpResult kinds, so a later
            // call can sign in again.
            isSigning = false
        }
    }

}
