// Stand-in for the device (see AppHost): what the start does before the launcher activity opens.
package com.zenvivik.jml.host

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.AppBackend
import com.daltavia.pins_conversation.api.ConversationApiService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

object HostStart {
    lateinit var backend: AppBackend

    /** Starts the backend stand-in and stores its address where the app reads its domain; the device is online. */
    fun beforeLaunch(app: Application) {
        online(app)
        // core/batchUserInfoV2 is read by the conversation list (ConversationBean) and by the home page's
        // intimacy request with another bean: the list's shape is the one served here.
        backend = AppBackend(listOf(ConversationApiService::class.java)).begin()
        backend.pointAppHere()
        println("-- backend stand-in at ${backend.url} for ${app.packageName}")
    }

    /** The device's network reaches the internet (the pages check for that before they load). */
    fun online(app: Application) {
        val net = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }
}
