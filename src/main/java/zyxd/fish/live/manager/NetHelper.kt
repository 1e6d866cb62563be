/*
 * Switches the app to a new request domain. It stores the domain, clears the cached server info,
 * resets both Retrofit helpers and the iOS check cache, then passes the URL to the global config.
 */
package zyxd.fish.live.manager

import android.text.TextUtils
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.RetrofitHelperCheckIos
import com.daltavia.pins_common.manager.GlobalAppConfigManager

object NetHelper {
    fun reset(cache: String?, flag: Int) {
        // A null or empty cache leaves every setting unchanged. flag is only written to the log.
        if (!TextUtils.isEmpty(cache)) {
            cache?.let {
                LogUtil.d("NetHelper", "网络请求 cache:$it")
                CacheData3.requestDomain = it
                Constants.SERVER_INFO = ""
                RetrofitHelper.reset()
                RetrofitHelperCheckIos.reset()
                AppUtils.cacheCheckIos(-1)
                LogUtil.d("NetHelper", "网络请求， reset,flag:$flag path:${cache}")
                //更新全局请求Url
                GlobalAppConfigManager.updateBaseHttpUrl(it)
            }
        }
    }
}
