/*
 * Reads a last known device position without requesting updates, and returns it as a list of
 * longitude then latitude. getLocations first checks location permission and enabled providers. It
 * then asks getLocationByLoop for the GPS, network and passive providers in turn, and finally for
 * any enabled provider, stopping at the first that yields two values. Both methods work on the one
 * list held in the field, so its contents carry over between calls.
 */
package com.daltavia.module_fate.manager

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.callenia.baselibrary.utils.KBaseAgent

class LocalLocationHelper {

    /**
     * Once filled, it holds longitude at index 0 and latitude at index 1. The list itself is
     * returned, not a copy.
     */
    private var locationList = mutableListOf<Double>()

    fun getLocations(): List<Double> {

        val app: Application = KBaseAgent.application

        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                app,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                app,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without fine or coarse permission, the list comes back unchanged and possibly empty.
            return locationList
        }
        val providers = locationManager.getProviders(true)
        // getProviders(true) lists only enabled providers, so an empty result means there is
        // nothing to query.
        if (providers.isEmpty()) return locationList
        locationList = getLocationByLoop(app, providers, LocationManager.GPS_PROVIDER, locationManager)
        // Size 2 means a fix was stored, because getLocationByLoop only ever clears the list and
        // then adds two values.
        if (locationList.size == 2) {
            return locationList
        }

        locationList = getLocationByLoop(app, providers, LocationManager.NETWORK_PROVIDER, locationManager)
        if (locationList.size == 2) {
            return locationList
        }

        locationList = getLocationByLoop(app, providers, LocationManager.PASSIVE_PROVIDER, locationManager)
        if (locationList.size == 2) {
            return locationList
        }

        // A null filter matches every provider, so any enabled one, in the order returned, may
        // supply the fix.
        locationList = getLocationByLoop(app, providers, null, locationManager)
        if (locationList.size == 2) {
            return locationList
        }
        return locationList
    }

    /**
     * 获取位置信息
     */
    private fun getLocationByLoop(
        application: Application,
        providers: List<String>, filter: String?,
        locationManager: LocationManager
    ): MutableList<Double> {

        // The check is repeated here because getLastKnownLocation needs the permission.
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return locationList
        }

        for (provider in providers) {
            if (TextUtils.isEmpty(provider)) continue
            // When a filter is given, every provider whose name differs from it is skipped.
            if (!TextUtils.isEmpty(filter) && !TextUtils.equals(filter, provider)) continue

            val location = locationManager.getLastKnownLocation(provider)
            // A fix with latitude or longitude exactly 0.0 is passed over; for example, a point on
            // the equator is skipped.
            if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                // Clearing first keeps the list at exactly two values.
                locationList.clear()
                locationList.add(location.longitude)
                locationList.add(location.latitude)
                return locationList
            }
        }
        return locationList
    }
}
