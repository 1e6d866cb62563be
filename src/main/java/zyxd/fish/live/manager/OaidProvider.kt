/*
 * Supplies the OAID given at construction whenever the SDK calls get.
 */
package zyxd.fish.live.manager

import com.bytedance.ads.convert.depend.CustomOaidCallback

internal class OaidProvider(private val oaid: String) : CustomOaidCallback {
    override fun get(): String = oaid
}
