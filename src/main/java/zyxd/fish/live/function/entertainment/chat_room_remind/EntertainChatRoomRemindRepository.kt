/*
 * Sends the home tab switch report over HTTP. A lazily created Retrofit service posts the bean,
 * and executeHttp wraps the call into the result that the view model checks for success or
 * failure.
 */
package zyxd.fish.live.function.entertainment.chat_room_remind

import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.daltavia.pins_common.base.BaseRepository
import com.daltavia.pins_common.http.RetrofitManager
import zyxd.fish.live.function.http.FunctionApiService

class EntertainChatRoomRemindRepository : BaseRepository() {

    private val apiService by lazy {
        RetrofitManager.getApiService(FunctionApiService::class.java)
    }

    suspend fun switchHomeTabTag(homeTabSwitchBean: HomeTabSwitchBean) =
        executeHttp {
            apiService.switchHomeTabTag(homeTabSwitchBean)
        }

}
