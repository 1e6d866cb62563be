/*
 * Persists the license config as JSON in MMKV under a single key and reads it back, with an empty
 * stored string meaning no config.
 */
package com.daltavia.pins_appconfig.helper

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.pins_appconfig.bean.VolcEngineLicenseConfigBean
import com.daltavia.pins_appconfig.mmkv.AppConfigMMKVConstant

/** 视频引擎的 license helper */
object GlobalVolcLicenseHelper {
    fun getLicenseConfig(): VolcEngineLicenseConfigBean? {
        val cacheJson = MMKVUtils.getString(AppConfigMMKVConstant.KEY_VOLIC_LICENSE_CACHE, "")
        // An empty cache or JSON that fails to parse yields null rather than an exception.
        return try {
            if (cacheJson.isEmpty()) {
                null
            } else
                GsonFactory.getSingletonGson().fromJson(
                    cacheJson, object : TypeToken<VolcEngineLicenseConfigBean>() {}.type
                )
        } catch (e: Exception) {
            null
        }
    }

    fun setLicenseConfig(bean: VolcEngineLicenseConfigBean?) {
        val cacheJson = if (bean != null) {
            GsonFactory.getSingletonGson().toJson(bean)
        } else null

        // Clearing with null stores an empty string, which getLicenseConfig treats as absent.
        MMKVUtils.putString(AppConfigMMKVConstant.KEY_VOLIC_LICENSE_CACHE, cacheJson ?: "")
    }
}
