/*
 * Supplies the license cache key, suffixed with the app's package name each time it is read.
 */
package com.daltavia.pins_appconfig.mmkv

import com.blankj.utilcode.util.AppUtils

object AppConfigMMKVConstant {
    val KEY_VOLIC_LICENSE_CACHE: String get() {
        return "key_license_cache_${AppUtils.getAppPackageName()}"
    }
}
