/*
 * Downloads a splash-advertisement image on the IntentService worker thread and records which
 * image is current. The caller passes two extras, "advUrl" and "advExceptionTime", and nothing
 * happens unless both are non-blank. The URL is turned into a cached file by ImageCacheUtils, and
 * saveFile copies that file into a fixed external-storage path. Only then are the expiration time
 * and URL written to CacheData. Any exception is caught and printed, so a failed copy leaves the
 * earlier CacheData values in place.
 */
package zyxd.fish.live.service

import android.app.IntentService
import android.content.Intent
import android.os.Environment
import com.callenia.baselibrary.utils.ImageCacheUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import java.io.File
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil

class AdvertiseService : IntentService("advertiseservice") {
    private val TAG = "闪屏广告图下载："
    override fun onHandleIntent(intent: Intent?) {
        val advExceptionTime = intent?.getStringExtra("advExceptionTime")
        val url = intent?.getStringExtra("advUrl")
        try {
            // Both extras are required; if either is missing or blank, this call does nothing.
            if (!url.isNullOrBlank() && !advExceptionTime.isNullOrBlank()) {
                val imageCacheFile =
                    ImageCacheUtils.getCacheFileTo4x(ZyBaseAgent.getApplication(), url)
                saveFile(imageCacheFile)
                // This runs after saveFile, so CacheData never points at an image whose copy
                // threw.
                CacheData.advertiseExpirationTime = advExceptionTime
                CacheData.advertisePictureUrl = url
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the "daltavia_splash" directory under external storage when it is absent, then
     * copies the cached image there as "advertise.jpg".
     */
    fun saveFile(imageCacheFile: File) {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val daltaviaSplashFile = File(externalStorageDirectory, "daltavia_splash")
        if (!daltaviaSplashFile.exists()) {
            daltaviaSplashFile.mkdirs()
        }

        AppUtil.copyFileToTargetFile(imageCacheFile, File(daltaviaSplashFile, "advertise.jpg"))
    }
}
