/*
 * Holds the app config and base URL for the whole process. appConfig must be assigned before
 * anything reads it, or the lateinit field throws UninitializedPropertyAccessException.
 */
package com.daltavia.pins_common.manager

import com.daltavia.pins_common.config.GlobalAppConfigBean

object GlobalAppConfigManager {
    private lateinit var appConfigBean: GlobalAppConfigBean

    var appConfig: GlobalAppConfigBean
        get() = appConfigBean
        set(appConfig) {
            this.appConfigBean = appConfig
        }

    private var baseUrl: String = ""


    fun getBaseHttpUrl(): String {
        return baseUrl
    }

    fun updateBaseHttpUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }
}
