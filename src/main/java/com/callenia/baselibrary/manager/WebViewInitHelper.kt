/*
 * Configures a WebView's cache mode and settings for each URL, keyed by the URL's base path and
 * its refreshCacheVersion parameter. initSettingCache compares the URL's version with the one
 * stored under that base path. loadSuccess writes the URL's version there after a load, so a later
 * call with the same version can prefer the disk cache. enableGameOfflineSupport separately opens
 * file and content access and turns caching off.
 */
package com.callenia.baselibrary.manager

import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.SpUtils

class WebViewInitHelper {

    private val TAG = "WebViewInitHelper_"

    /**
     *
     *  初始化webView的缓存方式
     */
    fun initSettingCache(mWebView: WebView?, url: String?, resultMust: Boolean) {

        if (mWebView == null || TextUtils.isEmpty(url) || url == null) {
            return
        }
        // A URL without the text "1=0" sets hasCache, which on its own clears the lock below.
        val hasCache = !url.contains("1=0")
        val settings = mWebView.settings

        val basePath = AppUtils.getUrlBasePath(url)
        val paramVersion = AppUtils.getUrlParams(url, "refreshCacheVersion")
        // This is the version last saved by loadSuccess under this base path.
        val cacheVersion = SpUtils.getString(basePath)
        var cacheLock = true

        //版本号有更新或url不带 1=0 的缓存参数时不锁定缓存
        if ((!TextUtils.isEmpty(paramVersion) && !TextUtils.equals(paramVersion, cacheVersion)) || hasCache) {
            cacheLock = false
        }

        // Example: with url "...?1=0&refreshCacheVersion=3" and stored "3", the lock stays on and,
        // unless resultMust is set, the cache is read first. With stored "2", the lock clears and
        // LOAD_DEFAULT is used.
        if (cacheLock && !resultMust) {
            //url带 1=0 且版本号未变 则优先从磁盘读取
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        } else {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }


        // When offline, this overrides the choice above so cached content can still be shown.
        if (!NetWorkUtil.isNetworkConnected()) {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }

        val baseCacheDir = KBaseAgent.application
            .getApplicationContext().getFilesDir().getAbsolutePath() + "/webCache/";
        if (!SpUtils.getBoolean("hasInitWebPath", false)) {
            SpUtils.putBoolean("hasInitWebPath", true)
        }

        //设置路径 webview才会有缓存即让下载文件有目录
        settings.setDatabasePath(baseCacheDir)
        settings.setDatabaseEnabled(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setDomStorageEnabled(true)
        settings.setJavaScriptEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setMediaPlaybackRequiresUserGesture(false)

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    /**
     * 次方法尽量先initCache 后效果更好
     * 当加载完成时主要缓存新版本号js文件新版本号更新
     */
    fun loadSuccess(url: String?) {
        //当且仅当游戏成功加载时 更新缓存版本号
        if (TextUtils.isEmpty(url)) return
        // TextUtils.isEmpty is true for null, so url is non-null here and the !! cannot throw.
        val basePath = AppUtils.getUrlBasePath(url!!)
        val paramVersion = AppUtils.getUrlParams(url, "refreshCacheVersion")
        // Both values must be non-empty, so a URL without a version never overwrites a stored one.
        if (!TextUtils.isEmpty(paramVersion) && !TextUtils.isEmpty(basePath)) {
            SpUtils.putString(basePath, paramVersion)
        }
    }

    /**
     * 游戏 H5：开启文件与内容访问，不使用缓存
     */
    fun enableGameOfflineSupport(webView: WebView?) {
        if (webView == null) {
            return
        }
        val settings = webView.settings
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }
}
