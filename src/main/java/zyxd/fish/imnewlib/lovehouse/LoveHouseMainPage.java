/*
 * Shows a full-screen WebView page whose address comes from the launching intent's "url" extra,
 * and lets that page's JavaScript drive native actions through a bridge object. Page script calls
 * bridge methods, which move to the UI thread through runOnPage and then close the activity, show
 * a toast, or send a request whose success reloads the page's data or closes the page. A shared
 * lifecycle flag is set first in onDestroy, so every queued bridge action and request callback
 * returns early once teardown has begun. Pending requests sit in one CompositeDisposable so they
 * can be cleared together.
 */
package zyxd.fish.imnewlib.lovehouse;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.bean.UserSettingReq;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.youth.banner.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;

import zyxd.fish.imnewlib.IMBaseActivity;
import zyxd.fish.imnewlib.R;

public class LoveHouseMainPage extends IMBaseActivity{
    private WebView webView;
    /**
     * Holds each request started from the bridge so onDestroy can dispose all of them at once with
     * clear.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set once in onDestroy; bridge actions and request callbacks read it to skip work after
     * teardown has started.
     */
    private final LoveHousePageLifecycle lifecycle = new LoveHousePageLifecycle();
    /**
     * The single bridge instance, registered under the name "android" in initWeb and removed by
     * that same name in destroyWebView.
     */
    private final JsFace jsFace = new JsFace();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_love_house_main_layout);
        init();
    }


    private void init() {
        webView = findViewById(R.id.loveHouseWebMain);
        // If the layout has no such view, nothing is configured or loaded.
        if(null == webView){
            return;
        }
        initWeb(webView);
    }

    /**
     * 初始化Web
     *
     */
    public void initWeb(WebView webView) {
        String url = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Uses cached resources whenever they exist, even stale ones, and goes to the network only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Exposes the JsFace @JavascriptInterface methods to page script as window.android, for
        // example android.closePage().
        webView.addJavascriptInterface(jsFace, "android");//添加js监听
        setWebChromeClient(webView);
        setWebViewClient(webView);
        Log.d("LoveHouse", "当前的爱情小屋链接："+url);
        // Zero is a fully transparent colour, so the activity background shows until the page
        // paints.
        webView.setBackgroundColor(0);
        // A missing or empty extra skips loading, leaving an empty WebView.
        if (url != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void setWebViewClient(WebView wvWeb) {
        wvWeb.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Page finish, load error, SSL failure and full progress each close the loading
                // overlay, so it is dismissed however the load ends.
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error != null) {
                    error.getErrorCode();
                    if (error.getDescription() != null) {
                        error.getDescription().toString();
                    }
                }
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the certificate, so a page with an SSL error does not load;
                // the overlay is still closed below.
                handler.cancel();
                if (error != null) {
                    error.getPrimaryError();
                    error.toString();
                }
                MyLoadViewManager.close();
            }

            @Override
            protected void onRenderProcessTerminated(WebView webView, boolean didCrash) {
                Log.e("LoveHouse", "全屏爱情小屋渲染进程退出，didCrash=" + didCrash);
                // A dead renderer leaves the WebView unusable, so it is torn down; the activity
                // finishes only if onDestroy has not already run.
                RenderProcessSafeWebViewClient.destroyWebView(webView);
                if (lifecycle.canHandleCallback()) {
                    finish();
                }
            }
        });
    }

    /**
     * Page script calls these methods on a WebView bridge thread, not the UI thread, so each one
     * hands its work to runOnPage.
     */
    public class JsFace extends MyJsFaceBase {
        /**
         * JS调用关闭页面
         */
        @JavascriptInterface
        public void closePage(){
            runOnPage(() -> finish());
        }

        /**
         * JS调用自动打卡开关
         */
        @JavascriptInterface
        public void autoClockIn(int autoClockIn){
            // Inverts the value from the page: 0 sends 1, and any other value, say 1 or 5, sends
            // 0.
            int autoType = autoClockIn == 0?1:0;
            runOnPage(() -> {
                UserSettingReq req = new UserSettingReq(AppUtils.getUserId(), autoType, null, null);
                // Adding the request to disposables lets onDestroy cancel it; the success callback
                // still checks the lifecycle flag because it may already be queued.
                disposables.add(RequestManagerNew.autoClockInSwitch(req, new RequestBack() {
                    @Override
                    public void onSuccess(Object data, String msg, int code, int currentPage) {
                        super.onSuccess(data, msg, code, currentPage);
                        if (!lifecycle.canHandleCallback()) {
                            return;
                        }
                        WebView web = webView;
                        if(null != web){
                            // Invokes the page's own onRefreshPage() function so the web content
                            // re-reads the changed setting.
                            web.loadUrl("javascript:onRefreshPage()");
                        }
                    }
                }));
            });
        }

        /**
         * JS调用自动打卡成功
         */
        @JavascriptInterface
        public void autoClockInSuccess() {

        }

        /**
         * JS调用解除情侣关系
         */
        @JavascriptInterface
        public void removeLoverRelation(){
            // The partner id is the current chat user's id from Constants.chatPageUserId,
            // converted with AppUtils.toLong; on success the page closes.
            runOnPage(() -> disposables.add(RequestManagerNew.removeLoveRelation(AppUtils.toLong(Constants.chatPageUserId), new RequestBack() {
                @Override
                public void onFail(String msg, int code, int currentPage) {
                    super.onFail(msg, code, currentPage);

                }

                @Override
                public void onSuccess(Object data, String msg, int code, int currentPage) {
                    super.onSuccess(data, msg, code, currentPage);
                    runOnPage(() -> finish());
                }
            })));
        }

        /**
         * JS调用解除关系成功
         */
        @JavascriptInterface
        public void removeLoverRelationSuccess(){
            runOnPage(() -> ToastUtil.showToast("removeLoverRelationSuccess"));
        }

        /**
         * JS调用网页刷新
         */
        @JavascriptInterface
        public void onRefreshPage(){
            runOnPage(() -> ToastUtil.showToast("onRefreshPage"));
        }

        /**
         * JS调用跳任务，关闭当前页面
         */
        @JavascriptInterface
        public void doTask(int type){
            // The type argument is not read; each call just closes the page.
            runOnPage(() -> finish());
        }
    }

    /**
     * Runs action on the UI thread only if, at the moment it runs, the lifecycle flag is clear and
     * the activity is neither finishing nor destroyed; checking inside the posted block catches
     * calls queued before onDestroy that run after it.
     */
    private void runOnPage(Runnable action) {
        runOnUiThread(() -> {
            if (!lifecycle.canHandleCallback() || isFinishing() || isDestroyed()) {
                return;
            }
            action.run();
        });
    }

    private void destroyWebView(WebView web) {
        if (web == null) {
            return;
        }
        // WebView.destroy expects the view to be detached from the window first, so it is removed
        // from its parent beforehand.
        ViewParent parent = web.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(web);
        }
        web.stopLoading();
        // Dropping the bridge and both clients removes each path by which page script or load
        // events could call back into this activity.
        web.removeJavascriptInterface("android");
        web.setWebChromeClient(null);
        web.setWebViewClient(null);
        web.destroy();
        if (webView == web) {
            webView = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Marking the lifecycle destroyed first means any runOnPage block or request callback that
        // runs during or after the rest of teardown returns early.
        lifecycle.destroy();
        disposables.clear();
        destroyWebView(webView);
        MyLoadViewManager.close();
        super.onDestroy();
    }

    private void setWebChromeClient(WebView wvWeb) {
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d("网页加载进度：" + newProgress + "%");
                // Full progress closes the overlay even if onPageFinished arrives later or not at
                // all.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        });
    }
}
