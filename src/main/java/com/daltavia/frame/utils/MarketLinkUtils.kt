/*
 * Opens an app-store page by sending a VIEW intent for the given URI to one specific package, and
 * reports SUCCESS, NOT_INSTALLED or FAILED. When no activity resolves the intent, it asks
 * PackageManager whether the package exists, to tell an absent app from one that cannot handle the
 * URI.
 */
package com.daltavia.frame.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object MarketLinkUtils {
    enum class OpenResult {
        SUCCESS,
        NOT_INSTALLED,
        FAILED
    }

    /**
     * 尝试直接跳转到指定应用市场
     * @param context 上下文
     * @param marketScheme 市场使用的 scheme 协议
     * @param packageName 目标应用包名
     * @return [OpenResult]
     */
    @JvmStatic
    fun open(context: Context?, marketScheme: String?, packageName: String?): OpenResult {
        if (context == null || marketScheme.isNullOrEmpty() || packageName.isNullOrEmpty()) {
            return OpenResult.FAILED
        }

        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketScheme))
            // Limiting the intent to this package makes startActivity throw
            // ActivityNotFoundException, rather than offering other apps, when the package is
            // absent or cannot handle the URI.
            intent.setPackage(packageName)
            // Needed because the caller may pass a non-Activity context, which cannot start an
            // activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            OpenResult.SUCCESS
        } catch (e: ActivityNotFoundException) {
            // 检查应用是否安装
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                // 应用已安装但无法处理 scheme
                OpenResult.FAILED
            } catch (e: PackageManager.NameNotFoundException) {
                // 应用未安装
                OpenResult.NOT_INSTALLED
            } catch (e: Exception) {
                OpenResult.FAILED
            }
        } catch (e: Exception) {
            OpenResult.FAILED
        }
    }
}
