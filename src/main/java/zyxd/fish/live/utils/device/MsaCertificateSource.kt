/*
 * Records which resolver loader supplied the accepted certificate content.
 */
package zyxd.fish.live.utils.device

internal enum class MsaCertificateSource {
    ASSET_VERSIONED,
    DOWNLOADED_CACHE,
    NETWORK,
    ASSET_FALLBACK,
    DOWNLOADED_FALLBACK,
}
