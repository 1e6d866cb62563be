/*
 * Finds the device's position and uploads its longitude and latitude for the current user.
 * uploadLocation picks the source from a config flag: either a system location helper, or an AMap
 * client that getLocation wraps as a suspend call. That suspend call is resumed by the first
 * location callback. A single AMapLocationClient is kept in locationClient, built on demand by
 * provideLocationClient. It is released after a successful upload or when the ViewModel is
 * cleared.
 */
package com.daltavia.module_fate.viewmodel

import android.annotation.SuppressLint
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_fate.manager.LocalLocationHelper
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.module_fate.repository.request.UploadLocationReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.router.service.IAppInitService
import kotlinx.coroutines.suspendCancellableCoroutine

class AMapLocationViewModel : BaseViewModel() {
    private val repository by lazy { FateRepository() }
    private val appInitService by lazy {
        TheRouter.get(IAppInitService::class.java)
    }

    private val locationOption by lazy {
        AMapLocationClientOption()
    }
    private var locationClient: AMapLocationClient? = null

    /**
     * Suspends until the listener delivers a fix; returns null at once, without building a client,
     * when no location key is configured.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLocation(): AMapLocation? {
        return suspendCancellableCoroutine { cont ->
            val locationKey = appInitService?.getLocationKey()
            if (locationKey.isNullOrEmpty()) {
                cont.resume(null) {}
                return@suspendCancellableCoroutine
            }

            // 初始化高德地图
            AMapLocationClient.setApiKey(locationKey)
            val context = ArmsUtils.getContext()
            // Privacy consent flags are set before provideLocationClient builds the client below.
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)

            // 设置定位监听事件
            provideLocationClient().setLocationListener { location ->
                stopLocation()
                // Any delivered location is passed on, even one carrying an error, so the caller
                // must check errorCode.
                cont.resume(location) {}
            }

            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport)
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // One-shot mode requests a single fix rather than periodic updates.
            locationOption.setOnceLocation(true)
            // 1000 * 60 * 5 = 300,000 ms, which is five minutes.
            locationOption.interval = 1000 * 60 * 5L
            locationOption.isOnceLocationLatest = true

            // Options set on locationOption are applied to the client before it starts.
            provideLocationClient().setLocationOption(locationOption)
            // Runs after the listener and options are set on the same client, so the callback is
            // in place before the request begins.
            startLocation()
        }
    }

    /**
     * 上传用户地理位置
     */
    suspend fun uploadLocation() {
        // A true flag routes to the system locator instead of AMap.
        if (ConfigValue.isShieldGaoDeMap()) {
            uploadLocationBySystem()
        } else {
            uploadLocationByGaoDe()
        }
    }

    /**
     * 通过高德定位上传位置
     */
    private suspend fun uploadLocationByGaoDe() {
        val aMapLocation = getLocation()
        // Only errorCode 0 is accepted; a null location or any other code goes to the error
        // report.
        if (null != aMapLocation && aMapLocation.errorCode == 0) {
            val lng = aMapLocation.longitude
            val lat = aMapLocation.latitude
            LogUtil.d(TAG, "uploadLocationByGaoDe 经度：$lng, 纬度：$lat")
            // Coordinates are sent as decimal strings together with the current user id.
            when (repository.uploadLocation(
                UploadLocationReq(AppAccountHelper.getUserId(), lng.toString(), lat.toString())
            )) {
                is HttpResult.Success -> {
                    // The client is released only on success; after a failed upload it stays alive
                    // for the next call.
                    destroyLocation()
                }
                is HttpResult.Failure -> {

                }
            }
        } else {
            // Logs null as the code when getLocation returned no location.
            LogUtil.reportLog(TAG, "获取定位失败，错误码：${aMapLocation?.errorCode}")
        }
    }

    /**
     * 通过系统定位上传位置
     */
    private suspend fun uploadLocationBySystem() {
        val locations = LocalLocationHelper().getLocations()
        // Only a two-element result, read as longitude then latitude, is uploaded; anything else
        // is dropped without a log.
        if (null != locations && locations.size == 2) {
            val lng = locations[0]
            val lat = locations[1]
            LogUtil.d(TAG, "uploadLocationBySystem 经度：$lng, 纬度：$lat")
            when (repository.uploadLocation(
                UploadLocationReq(AppAccountHelper.getUserId(), lng.toString(), lat.toString())
            )) {
                is HttpResult.Success -> {
                    destroyLocation()
                }
                is HttpResult.Failure -> {

                }
            }
        }
    }

    /**
     * 获取 AMapLocationClient
     */
    private fun provideLocationClient(): AMapLocationClient {
        // Lazily creates one client and reuses it until it is destroyed.
        return locationClient ?: AMapLocationClient(ArmsUtils.getContext()).also {
            locationClient = it
        }
    }

    private fun startLocation() {
        // Stops any running request first, so this start begins a fresh one.
        stopLocation()
        locationClient?.startLocation()
    }

    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    private fun destroyLocation() {
        locationClient?.onDestroy()
        // Clearing the field makes the next provideLocationClient call build a new client.
        locationClient = null
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the client if the ViewModel goes away before an upload has succeeded.
        destroyLocation()
    }
}
