/*
 * Accepts certificate text only if it has PEM markers, parses as X.509 and meets the subject CN
 * rule. Any exception counts as invalid.
 */
package zyxd.fish.live.utils.device

import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal object MsaCertificateValidator {
    fun isValid(content: String, packageName: String): Boolean {
        return runCatching {
            val text = content.trim()
            if (!MsaCertificateResolver.isValidCertificate(text)) return false
            val bytes = text.toByteArray(Charsets.UTF_8)
            val input = ByteArrayInputStream(bytes)
            val certificate = CertificateFactory.getInstance("X.509")
                .generateCertificate(input) as X509Certificate
            // Only a single non-CA certificate whose subject CN equals the package name is accepted.
            return input.available() == 0 &&
                certificate.basicConstraints < 0 &&
                Regex("(?:^|,)CN=([^,]+)")
                    .find(certificate.subjectX500Principal.name)
                    ?.groupValues
                    ?.get(1) == packageName
        }.getOrDefault(false)
    }
}
