/*
 * Immutable record of a bundle's name, path, URL, MD5 and size, all kept as strings.
 */
package com.callenia.baselibrary.web.game

data class BundleInfo(
    val name: String,
    val path: String,
    val url: String,
    val md5: String,
    val size: String,
)
