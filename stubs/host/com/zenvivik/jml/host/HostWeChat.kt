// Stand-in for WeChat on the device (see AppHost) and for its open platform's server: the WeChat app, package
// com.tencent.mm in Android's package manager as the WeChat SDK finds it (signed with the certificate that the SDK
// checks, its SDK level and pay entry in its metadata, its entry page com.tencent.mm.plugin.base.stub.WXEntryActivity),
// signed in as one WeChat user of this device, made at the install. Its entry page answers an app's login request
// with a code for that user, which the app's server exchanges once for the user's openid ([openId]).
package com.zenvivik.jml.host

import android.app.Application
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.plugin.base.stub.WXEntryActivity
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object HostWeChat {
    const val PACKAGE = "com.tencent.mm"

    /** The WeChat user signed in on the device, as apps' servers know them (an openid); made at the install. */
    var user = ""
        private set

    /** The login codes given and the user each stands for. */
    private val codes = ConcurrentHashMap<String, String>()

    /** Installs WeChat on the device, signed in as a new user. */
    fun install(app: Application) {
        user = "o" + UUID.randomUUID().toString().replace("-", "").take(27)
        // WeChat's signing certificate: the one that the SDK compares the installed package's signature with.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            signatures = arrayOf(Signature(certificate))
            applicationInfo = ApplicationInfo().apply {
                packageName = PACKAGE
                metaData = Bundle().apply {
                    putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT)
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", WXEntryActivity::class.java.name)
                }
            }
            activities = arrayOf(ActivityInfo().apply { packageName = PACKAGE; name = WXEntryActivity::class.java.name; exported = true })
        })
        println("-- WeChat installed, signed in as $user")
    }

    /** A new login code for the signed-in user. */
    fun code(): String = UUID.randomUUID().toString().replace("-", "").also { codes[it] = user }

    /** The open platform's answer to an app's server: the openid of the user of a code, once; else null. */
    fun openId(code: String): String? = codes.remove(code)
}
