/*
 * Static helpers that prepare an Android WebView. reset blanks the current page and wipes history
 * and cache. initView calls reset first, then applies a no-cache, JavaScript-enabled profile.
 * initSetting applies a lighter profile that prefers cached content. The three WEB_ keys name
 * Intent extras; CustomerWeb reads WEB_URL and WEB_TITLE from them.
 */
package zyxd.fish.live.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.callenia.baselibrary.utils.LogUtil;

public abstract class CommonWeb {
    public static String WEB_URL = "myWebUrl";
    public static String WEB_TITLE = "myWebTitle";
    public static String WEB_TYPE = "myWebType";

    public static void initView(WebView webView) {
        // Reset runs before the settings so the view starts from an empty page with no back
        // history or cached resources.
        reset(webView);

        WebSettings settings = webView.getSettings();

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        // 使用localStorage则必须打开
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setJavaScriptEnabled(true); // 设置允许 JavaScript 执行
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public static void reset(WebView webView) {
        if (webView != null) {
            try {
                // Loading an empty HTML string replaces whatever page is showing before history
                // and cache are cleared.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                // 清除缓存
                webView.clearCache(true);
            } catch (Exception e) {
                // Any failure is printed and logged, then swallowed, so the caller carries on
                // configuring the view.
                e.printStackTrace();
                LogUtil.e("CommonWeb_", " ERROR:" + e.getMessage());
            }
        }
    }

    /**
     * WebView 初始化 settings
     */
    public static void initSetting(WebView webView) {
        WebSettings webSetting = webView.getSettings();

        //支持js
        webSetting.setJavaScriptEnabled(true);

        // Unlike initView, cached resources are used whenever present, even if expired, and the
        // network is used only on a cache miss.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存模式

        //开启DOM storage
        webSetting.setDomStorageEnabled(true);

        //开启 database storage
        webSetting.setDatabaseEnabled(true);

    }
}
