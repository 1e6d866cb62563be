package zyxd.fish.live.utils

import android.content.Context
import java.io.File

/** The base library's image cache, for the app's services. */
object ImageCacheUtils {
    @JvmStatic
    @Throws(Exception::class)
    fun getCacheFile(context: Context, url: String): File =
        com.callenia.baselibrary.utils.ImageCacheUtils.getCacheFile(context, url)
}
