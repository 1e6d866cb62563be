/*
 * Sends partial user-setting updates through UpdateUserSettingModel's callback API, filling one
 * setting field per request and leaving the others null. reportLocation and reportPush read device
 * state from the given Activity, turn it into 1 or 0, and pass it to updateUserSetting, which
 * notifies the optional view on success. onDestroy forwards to the model's onDestroy.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import com.callenia.baselibrary.bean.UserSettingReq
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.RequestDataBack
import zyxd.fish.live.mvp.contract.UpdateUserSettingView
import zyxd.fish.live.mvp.model.UpdateUserSettingModel

class UpdateUserSettingPre(private var view: UpdateUserSettingView? = null) {


    private val model: UpdateUserSettingModel by lazy {
        UpdateUserSettingModel()
    }

    fun updateUserSetting(request: UserSettingReq) {
        model.updateUserSetting(object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                msgCode: String?,
                code: Int,
                count: Int?,
                extra: Any?,
                flag: Int
            ) {
                // The view learns only that the update finished. The returned data, message and
                // codes are not inspected.
                view?.updateUserSettingBack()
            }

            override fun onFail(msg: String?, code: Int, data: Any?, flag: Int) {

            }

        }, request)
    }

    fun onDestroy() {
        model.onDestroy()
    }


    fun reportLocation(activity: Activity?) {
        activity ?: return
        // Location is only reported when mSex is 0
        if (CacheData.mSex != 0) {
            return
        }
        val locationIsOpen = PermissionAgent.locationIsOpen(activity)
        // The fourth field carries the location flag: locationIsOpen true sends 1, false sends 0.
        // A null activity has already returned.
        updateUserSetting(UserSettingReq(CacheData.mUserId, null, null, if (locationIsOpen) 1 else 0))
    }

    fun reportPush(activity: Activity?) {
        activity ?: return
        val isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        // The third field carries the notification state. For example, notifications turned off
        // for the app send 0.
        updateUserSetting(UserSettingReq(CacheData.mUserId, null, if (isEnabled) 1 else 0, null))
    }


}
