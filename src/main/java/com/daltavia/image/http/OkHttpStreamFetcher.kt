package com.daltavia.image.http

/** Glide's fetcher of a GlideUrl's stream through an OkHttp call, from its okhttp3 integration. */
typealias OkHttpStreamFetcher = com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
