/*
 * Lets Glide fetch GlideUrl models as InputStreams through a supplied OkHttp Call.Factory. Each
 * Factory.build call returns a new loader that shares the same client, and each loader pairs the
 * URL with an OkHttpStreamFetcher.
 */
package com.daltavia.image.http

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

class GlideOkHttpUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {

    /**
     * Width, height and options are ignored. The GlideUrl itself is the cache key, so one URL maps
     * to one key at any size.
     */
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData<InputStream>(model, OkHttpStreamFetcher(client, model))
    }

    /**
     * Returning true claims every GlideUrl model.
     */
    override fun handles(url: GlideUrl): Boolean {
        return true
    }

    class Factory constructor(private val client: Call.Factory) : ModelLoaderFactory<GlideUrl, InputStream> {

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return GlideOkHttpUrlLoader(client)
        }

        /**
         * There is nothing to release, because the client belongs to the caller.
         */
        override fun teardown() {

        }

        companion object {
        }

    }
}
