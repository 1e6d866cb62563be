/*
 * Switches the IM tab through RequestManager inside viewModelScope, so the launched coroutine is
 * cancelled when this ViewModel is cleared.
 */
package zyxd.fish.live.mvp.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager

class ConversationModel : ViewModel() {

    fun switchImTab(re: RequestBack) {
        viewModelScope.launch {
            // The success result is passed on to re with all four values unchanged.
            RequestManager.switchImTab(object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, count: Int) {
                    re.onSuccess(data, msg, code, count)
                }
            })
        }
    }
}
