/*
 * Reads an install track id and install time from an app-market content provider, choosing the
 * Huawei or the Honor provider by a substring of the channel name. getSubPackageParams picks the
 * market. Each private helper queries its provider with the package name as the one selection
 * argument, reads two columns by fixed index from the first row, and closes the cursor in a
 * finally block. Results come back as Pair(installedTime, trackId), and a missing provider, too
 * few columns or an exception gives empty strings instead of an error.
 */
package zyxd.fish.live.manager

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.utils.ArmsUtils

object HuaweiHonorTrackIdManager {
    /**
     * 获取华为专属、荣耀专属参数
     */
    fun getSubPackageParams(channel: String, pkgName: String): Pair<String?, String?> {
        // "huawei" is tested first, so a channel holding both "huawei" and "honor" goes to the
        // Huawei provider.
        if (channel.contains("huawei")) {//华为
            return getHuaweiTrackId(pkgName)
        } else if (channel.contains("honor")) {//荣耀
            return getHonorTrackId(pkgName)
        }
        // Any other channel gets two empty strings, not nulls, even though the return type allows
        // nulls.
        return Pair("", "")
    }

    private fun getHuaweiTrackId(pkgName: String): Pair<String, String> {
        LogUtil.d("HuaweiHonorTrackIdManager", "getTrackId = pkgName = $pkgName")
        var trackId = ""
        var installedTime = ""
        val HWMARKET_SDK_CONTENT_PROVIDER_URI =
            "content://com.huawei.appmarket.commondata/item/5"
        val HWMARKET_SDK_RESULT_CODE = 4
        val HWMARKET_SDK_INSTALLED_TIME = 2
        val uri = Uri.parse(HWMARKET_SDK_CONTENT_PROVIDER_URI)
        val contentResolver: ContentResolver = ArmsUtils.getContext().contentResolver
        var cursor: Cursor? = null
        try {
            // The selection is null and the package name goes in selectionArgs, so the provider
            // alone decides how to match it.
            cursor = contentResolver.query(
                uri,
                null,
                null,
                Array(1) { pkgName },
                null
            )
            if (cursor == null) {
                LogUtil.e("HuaweiHonorTrackIdManager", "AppGallery not support cursor == null")
                return Pair(installedTime, trackId)
            }
            cursor.moveToFirst()
            LogUtil.d("HuaweiHonorTrackIdManager", "getHuaweiTrackId packageName= $pkgName")
            // Index 4 is the highest column read, so the cursor needs at least 5 columns; with 4
            // columns this returns two empty strings.
            if (cursor.columnCount <= HWMARKET_SDK_RESULT_CODE) {
                LogUtil.e("HuaweiHonorTrackIdManager", "AppGallery not support")
                return Pair(installedTime, trackId)
            }
            // installedTime is read before trackId. If the second read throws, the catch keeps the
            // time already read and returns it with an empty trackId.
            installedTime = cursor.getString(HWMARKET_SDK_INSTALLED_TIME)
            trackId = cursor.getString(HWMARKET_SDK_RESULT_CODE)
            LogUtil.d(
                "HuaweiHonorTrackIdManager",
                "getHuaweiTrackId trackId= $trackId  installedTime= $installedTime "
            )
        } catch (ex: Exception) {
            LogUtil.e("HuaweiHonorTrackIdManager", "AppGallery Exception = $ex")
        } finally {
            cursor?.close()
        }
        return Pair(installedTime, trackId)

    }

    /**
     * Same flow as getHuaweiTrackId, but with the Honor provider and the track id at index 3.
     */
    private fun getHonorTrackId(pkgName: String): Pair<String, String> {
        LogUtil.d("HuaweiHonorTrackIdManager", "getTrackId = pkgName = $pkgName")
        var trackId = ""
        var installedTime = ""
        val HONORMARKET_SDK_CONTENT_PROVIDER_URI =
            "content://com.hihonor.appmarket.commondata/item/wisepackage"
        val HONORMARKET_SDK_RESULT_CODE = 3
        val HONORMARKET_SDK_INSTALLED_TIME = 2
        val uri = Uri.parse(HONORMARKET_SDK_CONTENT_PROVIDER_URI)
        val contentResolver: ContentResolver = ArmsUtils.getContext().contentResolver
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                uri,
                null,
                null,
                Array(1) { pkgName },
                null
            )
            if (cursor == null) {
                LogUtil.e("HuaweiHonorTrackIdManager", "AppGallery not support cursor == null")
                return Pair(installedTime, trackId)
            }

            cursor.moveToFirst()
            LogUtil.d("HuaweiHonorTrackIdManager", "getHonorTrackId packageName= $pkgName")
            // Here at least 4 columns are needed, because index 3 is the highest one read.
            if (cursor.columnCount <= HONORMARKET_SDK_RESULT_CODE) {
                LogUtil.e("HuaweiHonorTrackIdManager", "AppGallery not support")
                return Pair(installedTime, trackId)
            }
            installedTime = cursor.getString(HONORMARKET_SDK_INSTALLED_TIME)
            trackId = cursor.getString(HONORMARKET_SDK_RESULT_CODE)
            LogUtil.d(
                "HuaweiHonorTrackIdManager",
                "getHonorTrackId trackId= $trackId  installedTime= $installedTime "
            )
        } catch (ex: java.lang.Exception) {
            LogUtil.e("HuaweiHonorTrackIdManager", "AppGallery Exception = $ex")
        } finally {
            cursor?.close()
        }
        return Pair(installedTime, trackId)
    }
}
