/*
 * Shows a web page from a cached HTML-info JSON in a full-height bottom dialog, and keeps one
 * WebView alive across dialog openings so a preloaded page can appear at once. Both preload and
 * show lead to startLoad, which resolves the URL, builds a fresh WebView tied to a generation
 * number from LoveHouseLoadSession, and starts a timeout. WebViewClient callbacks and the timeout
 * report back with that generation, so only the newest load can move the session to READY or
 * FAILED. renderState maps the session state onto the loading, error, close and web views.
 * Dismissing only detaches the WebView, while release ends everything and turns every public entry
 * into a no-op.
 */
package zyxd.fish.imnewlib.lovehouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.HtmlInfo;
import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.dialog.AlertDialogHelper;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.google.gson.Gson;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.IMSendChatEvent;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class LoveHouseEnterDialog {
    private static final String TAG = "LoveHouse";
    private static final long PRELOAD_DELAY_MILLIS = 700L;
    /**
     * Upper bound for a load that has neither finished nor failed: after 15 s the timeout task
     * stops the WebView and marks the load failed.
     */
    private static final long LOAD_TIMEOUT_MILLIS = 15_000L;

    /**
     * Delayed tasks and bridge calls are posted here, so session state and views are changed on
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LoveHouseLoadSession loadSession = new LoveHouseLoadSession();
    /**
     * One bridge instance shared by every WebView this object creates, exposed to page scripts
     * under the name android.
     */
    private final JsFace jsFace = new JsFace();
    /**
     * The dialog and its views exist only while the dialog is shown; dismissDialog nulls them,
     * which is why every view access checks for null.
     */
    private AlertDialogHelper dialogHelper;
    private FrameLayout webContainer;
    /**
     * Outlives the dialog: it is detached on dismiss and destroyed only by a new load, a
     * render-process exit or release, which lets a reopened dialog reuse a loaded page.
     */
    private WebView webView;
    private View loadingView;
    private View errorView;
    private View closeView;
    /**
     * URL of the latest started load; startLoad compares against it to skip duplicate loads, and
     * the SSL handler uses it to ignore errors for other URLs.
     */
    private String currentUrl = "";
    private Runnable preloadTask;
    private Runnable timeoutTask;
    /**
     * Once release sets this, every public entry and posted task returns early; it is never
     * cleared, so the object cannot be reused.
     */
    private boolean released;

    /**
     * Schedules a load without showing anything. Repeated calls cancel the pending task first, so
     * at most one preload is queued, and the task clears its own field before loading so the field
     * never points at a task that already ran.
     */
    public void preload() {
        if (released) return;
        cancelPreloadTask();
        preloadTask = () -> {
            preloadTask = null;
            startLoad(false);
        };
        mainHandler.postDelayed(preloadTask, PRELOAD_DELAY_MILLIS);
    }

    public void show() {
        if (released) return;
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;
        // A pending preload is dropped because this call either starts the load itself or reuses
        // one already under way; any earlier dialog is closed so only one is shown.
        cancelPreloadTask();
        dismissDialog();
        dialogHelper = new AlertDialogHelper();
        dialogHelper.setFullHeight(true);
        dialogHelper.setCancelable(false);
        dialogHelper.setFromBottom(true);
        dialogHelper.show(R.layout.threexdjy_love_house_enter_view, "", "", "", "");

        webContainer = (FrameLayout) dialogHelper.getView(R.id.loveHouseWebContainer);
        loadingView = dialogHelper.getView(R.id.loveHouseLoading);
        errorView = dialogHelper.getView(R.id.loveHouseErrorContainer);
        closeView = dialogHelper.getView(R.id.loveHouseClose);
        View errorCloseView = dialogHelper.getView(R.id.loveHouseErrorClose);
        View retryView = dialogHelper.getView(R.id.loveHouseRetry);
        if (closeView != null) closeView.setOnClickListener(v -> dismissDialog());
        if (errorCloseView != null) errorCloseView.setOnClickListener(v -> dismissDialog());
        // Retry forces a reload, which skips the reuse checks in startLoad and sets the new
        // WebView's cache mode to LOAD_NO_CACHE.
        if (retryView != null) retryView.setOnClickListener(v -> startLoad(true));

        // Reattaches a WebView kept from a preload or an earlier opening before deciding whether
        // to load; with no WebView yet this does nothing.
        attachWebView();
        // IDLE means nothing has been loaded yet; any other state, including LOADING from a
        // preload still in flight, is only rendered.
        if (loadSession.getState() == LoveHouseLoadSession.State.IDLE) {
            startLoad(false);
        } else {
            renderState();
        }
    }

    public void release() {
        if (released) return;
        released = true;
        // Clearing every message cancels the preload and timeout tasks as well as any bridge calls
        // already posted.
        mainHandler.removeCallbacksAndMessages(null);
        preloadTask = null;
        timeoutTask = null;
        dismissDialog();
        // Resetting bumps the generation, so callbacks still queued for the destroyed WebView can
        // no longer change the state.
        loadSession.reset();
        currentUrl = "";
        destroyWebView();
    }

    /**
     * Starts a load unless an equal one is ready or already running. Example: a preload has
     * reached READY for URL U; show() calls this with false, isReusable(U) is true, and the page
     * is only rendered. With forceReload true and a valid URL, the old WebView is always replaced.
     */
    private void startLoad(boolean forceReload) {
        if (released) return;
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if (AppUtils.isPageFinish(activity)) return;

        String validUrl = resolveLoadUrl();
        // An empty result means there is no usable URL; the error view is shown while the session
        // state is left as it was.
        if (TextUtils.isEmpty(validUrl)) {
            Log.e(TAG, "爱情小屋地址为空或格式不合法");
            showError();
            return;
        }
        // && binds tighter than ||, so the load is skipped when this URL is READY, or when this
        // same URL is still LOADING.
        if (!forceReload && (loadSession.isReusable(validUrl)
                || TextUtils.equals(currentUrl, validUrl)
                && loadSession.getState() == LoveHouseLoadSession.State.LOADING)) {
            renderState();
            return;
        }

        // Each load gets a new WebView, so the old one and its callbacks are torn down first;
        // begin returns the generation that the new client and the timeout carry.
        destroyWebView();
        currentUrl = validUrl;
        long loadGeneration = loadSession.begin(validUrl);
        webView = createWebView(activity, loadGeneration, forceReload);
        attachWebView();
        showLoading();
        Log.d(TAG, "开始加载爱情小屋：" + validUrl);
        webView.loadUrl(validUrl);
        scheduleTimeout(loadGeneration);
    }

    private String resolveLoadUrl() {
        String htmlJson = CacheData3.INSTANCE.getHtmlInfoData();
        if (TextUtils.isEmpty(htmlJson)) return "";
        String loveShackUrl;
        try {
            HtmlInfo info = new Gson().fromJson(htmlJson, HtmlInfo.class);
            loveShackUrl = info == null ? "" : info.getLoveShackIndex();
        } catch (RuntimeException e) {
            Log.e(TAG, "解析爱情小屋地址失败", e);
            return "";
        }
        if (TextUtils.isEmpty(loveShackUrl)) return "";
        Uri uri;
        try {
            uri = Uri.parse(loveShackUrl.trim());
        } catch (RuntimeException ignored) {
            return "";
        }
        String scheme = uri.getScheme();
        boolean absolutePage = "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
        if (!absolutePage || TextUtils.isEmpty(uri.getHost())) return "";
        Uri targetUri = uri.buildUpon()
                .appendQueryParameter("userId", String.valueOf(AppUtils.getUserId()))
                .appendQueryParameter("otherId", Constants.chatPageUserId)
                .build();
        return targetUri.toString();
    }

    /**
     * Builds a transparent WebView with JavaScript, DOM storage and databases enabled and the
     * shared bridge attached. Every client callback reports through loadGeneration, so the session
     * ignores anything coming from an older WebView.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private WebView createWebView(Activity activity, long loadGeneration, boolean forceReload) {
        WebView targetWebView = new WebView(activity);
        targetWebView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = targetWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(forceReload ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        targetWebView.addJavascriptInterface(jsFace, "android");
        targetWebView.setWebChromeClient(new WebChromeClient());
        targetWebView.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "爱情小屋开始加载：" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can also fire after a failure; complete then has no effect
                // because the state is already FAILED, and the READY check stops a stale finish
                // from cancelling the timeout or redrawing.
                loadSession.complete(loadGeneration);
                if (loadSession.getState() == LoveHouseLoadSession.State.READY) {
                    cancelTimeout();
                    Log.d(TAG, "爱情小屋加载完成：" + url);
                    renderState();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                String errorText = error != null ? String.valueOf(error.getDescription()) : "unknown";
                Log.e(TAG, "爱情小屋资源加载失败 url=" + request.getUrl()
                        + " mainFrame=" + request.isForMainFrame()
                        + " error=" + errorText);
                // Subresource failures are only logged; only a main-frame failure fails the load.
                if (request.isForMainFrame()) failLoad(loadGeneration);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "爱情小屋主页面加载失败 code=" + errorCode
                        + " url=" + failingUrl
                        + " error=" + description);
                failLoad(loadGeneration);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.e(TAG, "爱情小屋HTTP错误 code=" + errorResponse.getStatusCode()
                        + " url=" + request.getUrl()
                        + " mainFrame=" + request.isForMainFrame());
                if (request.isForMainFrame()) failLoad(loadGeneration);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL error is always cancelled, never proceeded, but it fails the load only
                // when its URL equals currentUrl; errors for other URLs leave the state unchanged.
                handler.cancel();
                Log.e(TAG, "爱情小屋SSL错误：" + error);
                boolean currentUrlMismatch = error == null
                        || !TextUtils.equals(currentUrl, error.getUrl());
                if (currentUrlMismatch) return;
                failLoad(loadGeneration);
            }

            @Override
            protected void onRenderProcessTerminated(WebView view, boolean didCrash) {
                Log.e(TAG, "爱情小屋WebView渲染进程退出，didCrash=" + didCrash);
                failLoad(loadGeneration);
                removeFromParent(view);
                view.removeJavascriptInterface("android");
                view.setWebChromeClient(null);
                view.setWebViewClient(null);
                view.destroy();
                if (view == webView) webView = null;
            }
        });
        return targetWebView;
    }

    /**
     * Only one timeout is pending at a time; the task acts only while LOADING, and failLoad
     * ignores it if loadGeneration is no longer current.
     */
    private void scheduleTimeout(long loadGeneration) {
        cancelTimeout();
        timeoutTask = () -> {
            timeoutTask = null;
            if (loadSession.getState() != LoveHouseLoadSession.State.LOADING) return;
            Log.e(TAG, "爱情小屋加载超时：" + currentUrl);
            if (webView != null) webView.stopLoading();
            failLoad(loadGeneration);
        };
        mainHandler.postDelayed(timeoutTask, LOAD_TIMEOUT_MILLIS);
    }

    /**
     * The timeout is cancelled and the error view shown only when fail actually moved this
     * generation to FAILED; stale or repeated failures change nothing.
     */
    private void failLoad(long loadGeneration) {
        loadSession.fail(loadGeneration);
        if (loadSession.getState() != LoveHouseLoadSession.State.FAILED) return;
        cancelTimeout();
        showError();
    }

    /**
     * The WebView may still sit in a container from an earlier dialog, so it is taken from that
     * parent before being added full size to the current one.
     */
    private void attachWebView() {
        if (webContainer == null || webView == null) return;
        removeFromParent(webView);
        webContainer.removeAllViews();
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * READY hides the close button too, leaving closing to the page's closePage call; FAILED shows
     * the error view, and IDLE or LOADING show the loading view.
     */
    private void renderState() {
        if (loadSession.getState() == LoveHouseLoadSession.State.READY) {
            if (loadingView != null) loadingView.setVisibility(View.GONE);
            if (errorView != null) errorView.setVisibility(View.GONE);
            if (closeView != null) closeView.setVisibility(View.GONE);
            if (webView != null) webView.setVisibility(View.VISIBLE);
        } else if (loadSession.getState() == LoveHouseLoadSession.State.FAILED) {
            showError();
        } else {
            showLoading();
        }
    }

    private void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        if (errorView != null) errorView.setVisibility(View.GONE);
        if (closeView != null) closeView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the WebView laid out while it is hidden.
        if (webView != null) webView.setVisibility(View.INVISIBLE);
    }

    private void showError() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
        if (errorView != null) errorView.setVisibility(View.VISIBLE);
        if (closeView != null) closeView.setVisibility(View.VISIBLE);
        if (webView != null) webView.setVisibility(View.INVISIBLE);
    }

    private void cancelPreloadTask() {
        if (preloadTask == null) return;
        mainHandler.removeCallbacks(preloadTask);
        preloadTask = null;
    }

    private void cancelTimeout() {
        if (timeoutTask == null) return;
        mainHandler.removeCallbacks(timeoutTask);
        timeoutTask = null;
    }

    /**
     * Detaches but does not destroy the WebView, and leaves the session and timeout alone, so a
     * running load continues and a later show() can display it. The view fields are nulled so
     * callbacks arriving while closed touch no views.
     */
    private void dismissDialog() {
        if (webView != null) removeFromParent(webView);
        webContainer = null;
        loadingView = null;
        errorView = null;
        closeView = null;
        if (dialogHelper != null) {
            dialogHelper.dismiss();
            dialogHelper = null;
        }
    }

    /**
     * The bridge and both clients are unhooked before destroy, so no further callbacks reach this
     * object.
     */
    private void destroyWebView() {
        if (webView == null) return;
        removeFromParent(webView);
        webView.stopLoading();
        webView.removeJavascriptInterface("android");
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Bridge methods run off the main thread; each call is posted to the main handler and dropped
     * if release happened before it runs.
     */
    private void postIfActive(Runnable runnable) {
        mainHandler.post(() -> {
            if (released) return;
            runnable.run();
        });
    }

    /**
     * Methods that page scripts call through the android object; each one hands its work to the
     * main thread through postIfActive.
     */
    public class JsFace extends MyJsFaceBase {
        @JavascriptInterface
        public void closePage() {
            postIfActive(LoveHouseEnterDialog.this::dismissDialog);
        }

        @JavascriptInterface
        public void openPage(String url) {
            postIfActive(() -> {
                FragmentActivity activity = ZyBaseAgent.getActivity();
                if (AppUtils.isPageFinish(activity)) return;
                Intent intent = new Intent(activity, LoveHouseMainPage.class);
                intent.putExtra("url", url);
                AppUtils.startActivity(activity, intent, false);
                dismissDialog();
            });
        }

        @JavascriptInterface
        public void rechargePay() {
            // Does nothing when no chat helper is available; otherwise passes 10 and the page
            // label to sendTrack.
            postIfActive(() -> {
                IMSendChatEvent imSendChatEvent = IMNAppUtil.getChatHelper();
                if (imSendChatEvent != null) {
                    imSendChatEvent.sendTrack(10, "爱情小屋");
                }
            });
        }

        @JavascriptInterface
        public void pageReady() {
            // Only redraws from the current session state and does not mark the load ready, so
            // before onPageFinished the loading view stays.
            postIfActive(LoveHouseEnterDialog.this::renderState);
        }

        @JavascriptInterface
        public void dotEventUmLove(int flag) {
            postIfActive(() -> {
                switch (flag) {
                    case 0:
                        AppUtils.trackEvent(CacheData.INSTANCE.getMSex() == 0
                                ? "click_BiaoBai_InLovePage_FeMale"
                                : "click_BiaoBai_InLovePage_Male");
                        break;
                    case 1:
                        AppUtils.trackEvent(CacheData.INSTANCE.getMSex() == 0
                                ? "click_True_InbiaobaiPage_FeMale"
                                : "click_True_InbiaobaiPage_Male");
                        break;
                    case 2:
                        AppUtils.trackEvent(CacheData.INSTANCE.getMSex() == 0
                                ? "click_False_InbiaobaiPage_FeMale"
                                : "click_False_InbiaobaiPage_Male");
                        break;
                    default:
                        break;
                }
            });
        }
    }
}
