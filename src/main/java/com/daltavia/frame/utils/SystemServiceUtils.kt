/*
 * Reports whether the device location setting is on, using the platform API where available and
 * the secure settings value otherwise.
 */
package com.daltavia.frame.utils

import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * 系统服务工具类
 */
object SystemServiceUtils {

    /**
     * 判断位置信息服务是否开启
     */
    fun isEnabledLocationService(): Boolean {
        // From API 28, LocationManager.isLocationEnabled answers directly, and a null manager
        // counts as disabled; older versions read LOCATION_MODE, which defaults to OFF when unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = ContextCompat.getSystemService(ArmsUtils.getContext(), LocationManager::class.java)
            if (locationManager != null && locationManager.isLocationEnabled) {
                return true
            }
        } else {
            //获取GPS开启状态
            val gpsStatus = Settings.Secure.getInt(ArmsUtils.getContext().contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            // Any mode other than OFF, such as sensors-only or battery-saving, counts as enabled.
            if (gpsStatus != Settings.Secure.LOCATION_MODE_OFF) {
                return true
            }
        }
        return false
    }

}
