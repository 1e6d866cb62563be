/*
 * Plays an SVGA animation from a URL path in a given SVGAImageView. It tries three sources in
 * order: an entity already stored on the view's tags, then a shared in-memory cache, then a
 * network decode through the shared SVGAParser. The view's url tag records which path the view
 * should currently show. Every later step checks that tag before touching the view, so a view that
 * was reused for another path ignores a decode that finishes late.
 */
package com.daltavia.pins_common.utils

import android.content.Context
import android.util.LruCache
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.daltavia.pins_common.R
import java.net.MalformedURLException
import java.net.URL

object SvgaUtils {

    /**
     * sizeOf returns 1, so the capacity of 8 counts entries rather than bytes; a ninth distinct
     * path evicts the least recently used entity.
     */
    private val svgaCache = object : LruCache<String, SVGAVideoEntity>(8) {
        override fun sizeOf(key: String, value: SVGAVideoEntity): Int = 1
    }

    @JvmStatic
    fun playGiftAnimation(context: Context?, svgaImageView: SVGAImageView?, path: String?) {
        if (context == null || svgaImageView == null || path.isNullOrEmpty()) {
            return
        }

        val currentPath = svgaImageView.getTag(R.id.common_tag_svga_url)
        val currentEntity = svgaImageView.getTag(R.id.common_tag_svga_entity)
        // The view already holds the decoded entity for this path, so it only resumes playback
        // with no cache lookup or decode.
        if (path == currentPath && currentEntity is SVGAVideoEntity) {
            svgaImageView.videoItem = currentEntity
            if (!svgaImageView.isAnimating) {
                svgaImageView.startAnimation()
            }
            return
        }

        // The old animation and image are cleared first, so the previous content does not stay
        // visible while the new path loads.
        if (svgaImageView.isAnimating) {
            svgaImageView.stopAnimation()
        }
        svgaImageView.videoItem = null
        svgaImageView.setImageDrawable(null)

        // The url tag is written before any lookup so that the async callbacks can tell whether
        // the view still wants this path; the entity tag is cleared until a decode or cache hit
        // supplies one.
        svgaImageView.setTag(R.id.common_tag_svga_url, path)
        svgaImageView.setTag(R.id.common_tag_svga_entity, null)

        val cachedEntity = svgaCache[path]
        if (cachedEntity != null) {
            if (path == svgaImageView.getTag(R.id.common_tag_svga_url)) {
                svgaImageView.setTag(R.id.common_tag_svga_entity, cachedEntity)
                svgaImageView.videoItem = cachedEntity
                svgaImageView.startAnimation()
            }
            return
        }

        val svgaParser = SVGAParser.shareParser()
        // The parser is initialised with the application context rather than the caller's context.
        svgaParser.init(context.applicationContext)
        try {
            svgaParser.decodeFromURL(URL(path), object : SVGAParser.ParseCompletion {
                override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                    // The result is cached even if the view has moved on, so a later request for
                    // this path skips the network.
                    svgaCache.put(path, svgaVideoEntity)
                    // The view now wants a different path, so this result must not overwrite it.
                    if (path != svgaImageView.getTag(R.id.common_tag_svga_url)) {
                        return
                    }
                    svgaImageView.setTag(R.id.common_tag_svga_entity, svgaVideoEntity)
                    svgaImageView.videoItem = svgaVideoEntity
                    svgaImageView.startAnimation()
                }

                override fun onError() {
                    if (path == svgaImageView.getTag(R.id.common_tag_svga_url)) {
                        // Clearing both tags on failure means the next call with the same path
                        // starts a fresh decode.
                        svgaImageView.setTag(R.id.common_tag_svga_url, null)
                        svgaImageView.setTag(R.id.common_tag_svga_entity, null)
                    }
                }
            }, null)
        } catch (e: MalformedURLException) {
            // The URL constructor rejected the path before any decode started, so the tags are
            // reset the same way as in onError.
            e.printStackTrace()
            if (path == svgaImageView.getTag(R.id.common_tag_svga_url)) {
                svgaImageView.setTag(R.id.common_tag_svga_url, null)
                svgaImageView.setTag(R.id.common_tag_svga_entity, null)
            }
        }
    }
}
