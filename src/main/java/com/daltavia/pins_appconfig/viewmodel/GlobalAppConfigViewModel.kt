/*
 * Fetches app-wide configuration from AppConfigPinsRepository and hands each result to a matching
 * global helper. initAppConfig starts four separate coroutines in viewModelScope, so the HTML,
 * banner, switch and license requests run concurrently and finish in no fixed order. All of them
 * are cancelled when the ViewModel is cleared. HTML, banner and license requests drop non-success
 * responses, while the switch request passes null to its helper. The license config is stored only
 * once its file has downloaded.
 */
package com.daltavia.pins_appconfig.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.SystemUtil
import com.google.gson.Gson
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_appconfig.helper.GlobalVolcLicenseHelper
import com.daltavia.pins_appconfig.repository.AppConfigPinsRepository
import com.daltavia.pins_appconfig.repository.request.AppConfigReq
import com.daltavia.pins_appconfig.repository.request.SwitchConfigReq
import com.daltavia.pins_appconfig.repository.request.VolcEngineLicenseConfigReq
import com.daltavia.pins_common.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.launch

class GlobalAppConfigViewModel : BaseViewModel() {
    /**
     * Created on first use, so the repository is built only when the first request runs.
     */
    private val mRepository by lazy {
        AppConfigPinsRepository()
    }

    fun initAppConfig(userID: Long) {
        requestUserHtmlConfig(userID)
        requestUserBannerConfig(userID)
        requestSwitchConfig(userID)

        requestVolcEngineLicenseConfig(userID)
    }

    fun requestSwitchConfig(userID: Long) {
        viewModelScope.launch {
            requestSwitchConfigSuspend(userID)
        }
    }

    /**
     * The suspending form lets callers wait for the switch update, while requestSwitchConfig only
     * launches it.
     */
    suspend fun requestSwitchConfigSuspend(userID: Long) {
        val req = SwitchConfigReq(
            userID,
            SystemUtil.getAppVer(),
            ConfigValue.developCode,
            ConfigValue.CHANNEL
        )
        mRepository.switchConfig(req).run {
            // A non-Success result becomes null and is still passed on, so the switch helper is
            // updated on every call.
            val bean = (this as? HttpResult.Success)?.data
            GlobalSwitchHelper.updateSwitchConfig(bean)
        }
    }

    fun requestUserBannerConfig(userID: Long) {
        viewModelScope.launch {
            AppConfigReq(
                userID, ConfigValue.PKG_NAME
            ).run {
                val request = mRepository.requestBannerList(this)
                // Banners are updated only on Success, and on failure the helper is not called.
                if (request is HttpResult.Success) {
                    val data = request.data
                    GlobalBannerHelper.updateBannerInfo(data)
                }
            }
        }
    }

    fun requestUserHtmlConfig(userID: Long) {
        viewModelScope.launch {
            // Unlike the banner request, this request sends an empty package name.
            val req = AppConfigReq(userID, "")
            mRepository.requestHtmlConfig(req).run {
                if (this is HttpResult.Success) {
                    data?.let { data ->
                        GlobalHtmlHelper.updateHtmlInfo(data)
                        // The HTML config is also written as JSON under SpKey.KEY_HTML, alongside
                        // the in-memory update.
                        SpUtils2.putString(
                            SpKey.KEY_HTML,
                            Gson().toJson(data)
                        )
                    }
                }
            }
        }
    }

    fun requestVolcEngineLicenseConfig(userID: Long) {
        viewModelScope.launch {
            val request = VolcEngineLicenseConfigReq(
                userID,
                AppUtils.getAppPackageName()
            )
            mRepository.getVolcEngineLicenseConfig(request).run {
                if (this is HttpResult.Success) {
                    data?.let { data ->
                        data.license?.let {
                            // An empty license string skips the download and leaves the stored
                            // license config untouched.
                            if (it.isNotEmpty()) {
                                val licenseConfig = GlobalVolcLicenseHelper.getLicenseConfig()
                                val videoDownloadHelper = VideoDownloadHelper("effect_license")
                                // The license value is both the cache lookup key here and the task
                                // passed to addTask below.
                                val cacheFile: File? = videoDownloadHelper.getCacheFile(it)
                                // Skip the download when a config is stored and the license file is cached
                                if (licenseConfig != null && cacheFile?.exists() == true) {
                                    // This exits only the let block, so no download starts and the
                                    // coroutine then ends.
                                    return@let
                                }
                                videoDownloadHelper.setOnDownloadListener(object : IDownloadListener {
                                    override fun onDownloadSuccess(file: File) {
                                        // The config is saved only after a successful download, so
                                        // a failed download stores nothing and a later call tries
                                        // again.
                                        GlobalVolcLicenseHelper.setLicenseConfig(data)
                                    }
                                })
                                videoDownloadHelper.addTask(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
