/*
 * Reads the app's own version name from PackageManager and checks whether the app's process is
 * reported as foreground by ActivityManager; the two methods are independent and keep no state.
 */
package zyxd.fish.live.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

class AppInfo {
    fun getLocalVersionName(ctx: Context): String {
        // Stays empty when the package lookup throws NameNotFoundException, so callers get an
        // empty string instead of an exception.
        var localVersion = ""
        try {
            val packageInfo = ctx.applicationContext.packageManager
                .getPackageInfo(ctx.packageName, 0)
            localVersion = packageInfo.versionName
            Log.d("TAG", "本软件的版本号。。$localVersion")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return localVersion
    }

    /**
     * 检查App是否在前台
     */
    fun isAppForeground(context: Context):Boolean{
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val infoList = am.runningAppProcesses
        if (infoList == null) {
            Log.d("HomeActivity", "runningAppProcessInfoList is null!")
            return false
        }
        for (info in infoList) {
            // Only the process named exactly like the package counts, and only
            // IMPORTANCE_FOREGROUND is accepted, so a visible or service importance returns false.
            if (info.processName == context.packageName) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
        }
        return false
    }
}
