/*
 * Certificate content paired with its source and file name, which the initializer logs.
 */
package zyxd.fish.live.utils.device

internal data class MsaCertificateMaterial(
    val content: String,
    val source: MsaCertificateSource,
    val fileName: String
)
