package zyxd.fish.live.utils

import android.app.Activity
import com.callenia.baselibrary.utils.ConfigValue
import com.luck.picture.lib.entity.LocalMedia

/** Error codes shown as SettingUtil shows them, and the helpers the verify web page uses. */
object ErrorReporter {
    @JvmField
    val instance = this

    fun report(code: Int, subCode: Int, activity: Activity?, msg: String?) = SettingUtil.errorCode(code, activity, msg)

    fun toPaths(selectList: List<LocalMedia>?): List<String> = AppUtil.getPhotoLocalPath(selectList)

    fun isHuawei(): Boolean = ConfigValue.isHuaweiOrHonor()
}
