/*
 * Names cache files with the lowercase hex MD5 of the URL, followed by the URL's extension when it
 * is usable.
 */
package com.callenia.baselibrary.svga

import java.security.MessageDigest

internal object SvgaCacheFileNames {
    fun legacyGiftFileName(url: String): String {
        val extension = extension(url)
        return md5(url) + if (extension.isEmpty()) "" else ".$extension"
    }

    private fun extension(url: String): String {
        val dot = url.lastIndexOf('.')
        val slash = url.lastIndexOf('/')
        // There is no extension when the last dot comes before the last slash or ends the URL. A
        // suffix longer than 10 chars, or one with chars other than letters or digits, also gives
        // none, so b.SVGA yields svga but b.svga?v=2 yields nothing.
        if (dot <= slash || dot >= url.length - 1) {
            return ""
        }
        val ext = url.substring(dot + 1)
        return ext.takeIf { it.length <= 10 && it.all(Char::isLetterOrDigit) }?.lowercase().orEmpty()
    }

    private fun md5(value: String): String {
        return MessageDigest.getInstance("MD5")
            .digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
