package com.opensource.svgaplayer

import android.content.Context
import java.security.MessageDigest

/** Stand-in for SVGAPlayer's SVGACache: the cache key of a source (MD5 of its URL); the stand-in parser caches nothing. */
object SVGACache {

    enum class Type { FILE }

    /** Sets up the parse cache: the stand-in parser keeps no decoded files, so there is nothing to set up. */
    fun onCreate(context: Context, type: Type) = Unit

    fun buildCacheKey(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray()).joinToString("") { "%02x".format(it) }
}
