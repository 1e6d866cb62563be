/*
 * Asks MdidSdkHelper for an OAID and reports back on two paths. InitSdk's return code, mapped
 * through LowMsaResultMapper, becomes the returned MsaSdkResult. The supplier's values reach the
 * caller through the callback instead. Certificate setup here ignores its arguments and always
 * reports true.
 */
package com.callenia.msa.impl

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import com.callenia.msa.api.MsaFailure
import com.callenia.msa.api.MsaSdkResult
import com.callenia.msa.api.MsaSdkVersion
import com.callenia.msa.api.MsaSupplierResult

object SelectedMsaSdkAdapter {
    val sdkVersion = MsaSdkVersion.LOW
    val requiresCertificate = false

    fun initializeCertificate(context: Context, certificate: String): Boolean {
        return true
    }

    fun requestOaid(context: Context, callback: (MsaSupplierResult) -> Unit): MsaSdkResult {
        return try {
            // Supported is true only for a non-null supplier that says so, and limited is always
            // false.
            val code = MdidSdkHelper.InitSdk(context, false) { _, supplier: IdSupplier? ->
                callback(
                    MsaSupplierResult(
                        supported = supplier?.isSupported == true,
                        limited = false,
                        oaid = supplier?.oaid,
                    ),
                )
            }
            LowMsaResultMapper.map(code)
        } catch (_: Throwable) {
            // Any throwable from the SDK call becomes EXCEPTION with no code.
            MsaSdkResult.Failed(MsaFailure.EXCEPTION, null)
        }
    }
}
