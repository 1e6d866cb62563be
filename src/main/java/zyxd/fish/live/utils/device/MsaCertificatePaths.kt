/*
 * Validates certificate file names and URLs, and picks which certificate file to use. A name must
 * be the package name followed by an optional eight-digit version and ".cert.pem". A URL must pass
 * MsaCertificateRedirectPolicy before its last path segment is accepted as a name. Bundled files
 * are named under the "msa_cert" asset folder, and downloads go under "msa_cert" in the files
 * directory.
 */
package zyxd.fish.live.utils.device

import java.io.File
import java.net.URL
import java.util.regex.Pattern

internal object MsaCertificatePaths {
    private val safeFileName = Regex("""^[A-Za-z0-9._-]+\.cert\.pem$""")

    fun isAllowedFileName(packageName: String, fileName: String): Boolean {
        // The character whitelist rejects path separators and other characters before the
        // package-specific pattern runs.
        if (!safeFileName.matches(fileName)) return false
        // Pattern.quote keeps dots in the package name literal. For package "a.b", "a.b.cert.pem"
        // and "a.b.12345678.cert.pem" match, but "a.b.123.cert.pem" does not.
        val packageRegex = Regex("""^${Pattern.quote(packageName)}(?:\.\d{8})?\.cert\.pem$""")
        return packageRegex.matches(fileName)
    }

    fun normalizedCertificateUrl(configuredUrl: String?): String? {
        return configuredUrl
            ?.trim()
            ?.replace("\\/", "/")
            ?.takeIf { it.isNotEmpty() }
    }

    fun requestedFileNameFromUrl(packageName: String, configuredUrl: String): String? {
        val normalizedUrl = normalizedCertificateUrl(configuredUrl) ?: return null
        if (!MsaCertificateRedirectPolicy.isAllowed(normalizedUrl)) return null
        val fileName = runCatching {
            // URL.path excludes the query, so ".../x/a.b.cert.pem?v=1" yields "a.b.cert.pem"; a
            // malformed URL gives null.
            URL(normalizedUrl).path.substringAfterLast('/')
        }.getOrNull()
        return fileName?.takeIf { isAllowedFileName(packageName, it) }
    }

    fun assetName(fileName: String): String = "msa_cert/$fileName"

    fun downloadFile(filesDir: File, fileName: String): File {
        return File(File(filesDir, "msa_cert"), fileName)
    }

    fun latestBundledFileName(
        packageName: String,
        assetNames: Collection<String>
    ): String? {
        return latestCompatibleFileName(packageName, assetNames, targetFileName = null)
    }

    fun latestCompatibleFileName(
        packageName: String,
        fileNames: Collection<String>,
        targetFileName: String?
    ): String? {
        val versionedRegex = Regex("""^${Pattern.quote(packageName)}(?:\.(\d{8}))?\.cert\.pem$""")
        val targetVersion = targetFileName
            ?.let { versionedRegex.matchEntire(it)?.groupValues?.get(1) }
            ?.takeIf { it.isNotEmpty() }

        // Versions are eight-digit strings, so string comparison orders them numerically.
        // Unversioned names always pass and sort lowest, and a null or unversioned target turns
        // the filter off. For example, files p.cert.pem, p.11111111.cert.pem and
        // p.33333333.cert.pem with target p.22222222.cert.pem give p.11111111.cert.pem.
        return fileNames.mapNotNull { fileName ->
            val match = versionedRegex.matchEntire(fileName) ?: return@mapNotNull null
            fileName to match.groupValues[1]
        }.filter { (_, version) ->
            targetVersion == null || version.isEmpty() || version <= targetVersion
        }.maxByOrNull { (_, version) -> version }?.first
    }
}
