/*
 * Captures the device's Build fields as one value and renders them as a single space-separated
 * key=value line.
 */
package zyxd.fish.live.utils.device

import android.os.Build

data class DeviceEnvironment(
    val manufacturer: String,
    val brand: String,
    val model: String,
    val androidRelease: String,
    val apiLevel: Int,
    val display: String,
    val incremental: String
) {
    fun formatted(): String {
        return "manufacturer=$manufacturer brand=$brand model=$model android=$androidRelease api=$apiLevel display=$display incremental=$incremental"
    }

    companion object {
        /**
         * Reads the live Build values on each call; orEmpty turns any null field into an empty
         * string, so formatted never prints null.
         */
        fun current(): DeviceEnvironment {
            return DeviceEnvironment(
                manufacturer = Build.MANUFACTURER.orEmpty(),
                brand = Build.BRAND.orEmpty(),
                model = Build.MODEL.orEmpty(),
                androidRelease = Build.VERSION.RELEASE.orEmpty(),
                apiLevel = Build.VERSION.SDK_INT,
                display = Build.DISPLAY.orEmpty(),
                incremental = Build.VERSION.INCREMENTAL.orEmpty()
            )
        }
    }
}
