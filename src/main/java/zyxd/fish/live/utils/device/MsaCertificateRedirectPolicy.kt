/*
 * Accepts a certificate URL only if it parses, uses HTTPS and its host equals CERTIFICATE_HOST,
 * ignoring case; any parse error yields false.
 */
package zyxd.fish.live.utils.device

import java.net.URL

internal object MsaCertificateRedirectPolicy {
    private const val CERTIFICATE_HOST = "oss.certs.example"

    fun isAllowed(url: String): Boolean {
        return runCatching {
            val parsed = URL(url)
            parsed.protocol.equals("https", ignoreCase = true) &&
                parsed.host.equals(CERTIFICATE_HOST, ignoreCase = true)
        }.getOrDefault(false)
    }
}
