/*
 * Picks PEM certificate content from up to five caller-supplied loaders and tags the winner with
 * its MsaCertificateSource and the given fileName. A loader runs only if every earlier one yielded
 * nothing usable, so a network download happens only when the sources before it fail. A loader
 * that throws, or returns content that fails validateContent, counts as nothing, and null is
 * returned when all five fail.
 */
package zyxd.fish.live.utils.device

internal object MsaCertificateResolver {
    fun resolve(
        fileName: String = "certificate.cert.pem",
        preferDownloaded: Boolean,
        loadVersionedAsset: () -> String?,
        loadDownloaded: () -> String?,
        download: () -> String?,
        loadFallbackAsset: () -> String?,
        loadFallbackDownloaded: () -> String?,
        validateContent: (String) -> Boolean = MsaCertificateResolver::isValidCertificate,
    ): MsaCertificateMaterial? {
        fun versionedAsset() = validContent(loadVersionedAsset, validateContent)
            ?.let { MsaCertificateMaterial(it, MsaCertificateSource.ASSET_VERSIONED, fileName) }

        fun cachedDownloaded() = validContent(loadDownloaded, validateContent)
            ?.let { MsaCertificateMaterial(it, MsaCertificateSource.DOWNLOADED_CACHE, fileName) }

        fun freshDownloaded() = validContent(download, validateContent)
            ?.let { MsaCertificateMaterial(it, MsaCertificateSource.NETWORK, fileName) }

        // Example: with preferDownloaded false, an invalid asset, an empty cache and a valid
        // download, the result is tagged NETWORK.
        val primary = if (preferDownloaded) {
            cachedDownloaded() ?: freshDownloaded() ?: versionedAsset()
        } else {
            versionedAsset() ?: cachedDownloaded() ?: freshDownloaded()
        }
        return primary
            ?: validContent(loadFallbackAsset, validateContent)
                ?.let { MsaCertificateMaterial(it, MsaCertificateSource.ASSET_FALLBACK, fileName) }
            ?: validContent(loadFallbackDownloaded, validateContent)
                ?.let { MsaCertificateMaterial(it, MsaCertificateSource.DOWNLOADED_FALLBACK, fileName) }
    }

    private fun validContent(
        loader: () -> String?,
        validateContent: (String) -> Boolean,
    ): String? = runCatching { loader() }.getOrNull()?.takeIf(validateContent)

    internal fun isValidCertificate(content: String): Boolean {
        // Only the trimmed text is checked for the markers, and the content is returned unchanged.
        val text = content.trim()
        return text.startsWith("-----BEGIN CERTIFICATE-----") &&
            text.endsWith("-----END CERTIFICATE-----")
    }
}
