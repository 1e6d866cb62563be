// Stand-in for the device (see AppHost): what the start does before the launcher activity opens.
package com.zenvivik.jml.host

import android.app.Application
import backend.AppBackend

object HostStart {
    lateinit var backend: AppBackend

    /** Starts the backend stand-in and stores its address where the app reads its domain. */
    fun beforeLaunch(app: Application) {
        backend = AppBackend().begin()
        backend.pointAppHere()
        println("-- backend stand-in at ${backend.url} for ${app.packageName}")
    }
}
