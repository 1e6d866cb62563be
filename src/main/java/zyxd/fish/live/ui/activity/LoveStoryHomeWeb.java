/*
 * Shows the page at the URL cached in CacheData3 in a WebView, under two overlaid top bars that
 * cross-fade as the page scrolls, with pull-to-refresh that asks the page's own script to reload
 * its list. An upload progress strip is redrawn by a CallbackInt that is run once at start and
 * then handed to a LoveStoryUploadPageManager for later updates. It reads the upload state and
 * percent from the static LoveStoryUploadPageData each time. Page script calls the nested JsFace,
 * which opens other screens or loads a rejected story's data into LoveStoryUploadPageData before
 * opening LoveStoryUploadPage. A flag in LoveStoryEnterData, set when LoveStoryShareWeb closes,
 * makes onResume reload the list.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.LoveStoryNotPassInfo;
import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.manager.UploadState;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.view.ProgressCustomView;
import com.callenia.baselibrary.view.ScrollHeaderView;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.web.CommonWeb;

/**
 * 我们约会了 主页
 */
public class LoveStoryHomeWeb extends BasePage {

    private WebView webView;
    private TextView title1, title2;
    private View topViewTop1, topViewTop2;
    private ImageView backIcon1, backIcon2;
    /**
     * Last clamped scroll offset, always 0 to 255 once set, kept so onResume can redraw both bars
     * with the same opacity.
     */
    private int currentAlpha;
    private LoveStoryUploadPageManager pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_layout_share_love_web);
        // The manager must exist before initProgress runs, because initProgress registers its
        // callback only when pageManager is non-null.
        pageManager = new LoveStoryUploadPageManager();
        initProgress();
        webView = findViewById(R.id.shareLoveStoryPageWeb);
        initLoveStory(webView);
        View back1 = findViewById(R.id.topViewBack);
        View back2 = findViewById(R.id.topViewBack2);
        back1.setOnClickListener(v -> backOut());
        back2.setOnClickListener(v -> backOut());
        refresh();

        title1 = findViewById(R.id.topViewTitle);
        topViewTop1 = findViewById(R.id.loveStoryTopView);
        backIcon1 = findViewById(R.id.topViewBackImg);
        topViewTop1.getBackground().setAlpha(0);

        title2 = findViewById(R.id.topViewTitle2);
        topViewTop2 = findViewById(R.id.loveStoryTopView2);
        backIcon2 = findViewById(R.id.topViewBackImg2);
        // Clamps the offset to 255 so it can serve directly as an alpha value; negative offsets
        // are skipped and the last alpha stays. Example: scrollY 400 becomes 255, scrollY -10
        // changes nothing.
        webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 255) {
                scrollY = 255;
            }
            if (scrollY >= 0) {
                currentAlpha = scrollY;
                updateTopViewAlpha(scrollY);
            }
        });
    }

    /**
     * Cross-fades the bars: bar 1 gets alpha 255 - scrollY and white text, bar 2 gets alpha
     * scrollY and dark text, and only one bar is visible, switching at offset 6. Example: scrollY
     * 100 shows bar 2 at alpha 100 and hides bar 1, whose alpha is set to 155. Callers pass values
     * already clamped to 0–255.
     */
    private void updateTopViewAlpha(int scrollY) {
        if (scrollY > 6) {
            topViewTop1.setVisibility(View.GONE);
            topViewTop2.setVisibility(View.VISIBLE);
        } else {
            topViewTop1.setVisibility(View.VISIBLE);
            topViewTop2.setVisibility(View.GONE);
        }
        int i1 = 255 - scrollY;
        backIcon1.setImageAlpha(i1);
        topViewTop1.getBackground().setAlpha(i1);
        title1.setTextColor(Color.argb(i1, 255, 255, 255));

        backIcon2.setImageAlpha(scrollY);
        topViewTop2.getBackground().setAlpha(scrollY);
        title2.setTextColor(Color.argb(scrollY, 33, 33, 33));
    }

    /**
     * Pull-down calls finishRefresh(1000) so the header animation ends after a delay, and runs
     * refreshData at once. The load-more listener is cleared.
     */
    private void refresh() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.loveStoryHomeRefresh);
        refreshLayout.setRefreshHeader(new ScrollHeaderView(this), -1, 150);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshlayout.finishRefresh(1000);
            refreshData();
        });

        refreshLayout.setOnLoadMoreListener(null);
    }

    @Override
    public void onBackPressed() {
        backOut();
    }

    /**
     * 返回处理
     */
    private void backOut() {
        // Steps back through the WebView's history first and closes the screen only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 定义水平进度条
     */
    private void initProgress() {

        // The callback ignores its caller's view of the state and rereads it from
        // LoveStoryUploadPageData on each call. It runs once right away with the stored percent,
        // so an upload already in progress shows when the screen opens, and is then given to the
        // manager for later updates.
        LinearLayout progressView = findViewById(R.id.LoveStoryProgressView);
        ProgressCustomView progressBar = findViewById(R.id.shareLoveUploadProgress);
        TextView uploadPush = progressView.findViewById(R.id.shareLoveUploadPush);
        TextView uploadProgress = progressView.findViewById(R.id.shareLoveUploadProgressPercent);
        ImageView uploadSuccess = progressView.findViewById(R.id.shareLoveUploadSuccess);
        TextView rePush = progressView.findViewById(R.id.shareLoveRePush);

        CallbackInt ci = progress -> {
            // Resets the success icon and retry text on every call, so each state below shows only
            // the views it needs.
            uploadSuccess.setVisibility(View.GONE);
            rePush.setVisibility(View.GONE);
            UploadState uploadState = LoveStoryUploadPageData.getUploadState();
            // A null state is treated as NONE, since switching on a null enum throws a
            // NullPointerException.
            if (uploadState == null) {
                uploadState = UploadState.NONE;
            }
            switch (uploadState) {
                case PUBLISH:
                    progressView.setOnClickListener(null);
                    progressView.setVisibility(View.VISIBLE);
                    uploadPush.setText("发布中");
                    uploadPush.setVisibility(View.VISIBLE);
                    progressBar.setCurrent(progress);
                    uploadProgress.setText(progress + "%");
                    uploadProgress.setVisibility(View.VISIBLE);
                    uploadSuccess.setVisibility(View.GONE);
                    break;
                // The strip shows success, then the state is reset to NONE at once so later
                // callbacks hide the strip. After 2000 ms on the shared handler the strip is
                // hidden and the upload data recycled.
                case SUCCESS:
                    progressView.setOnClickListener(null);
                    progressView.setVisibility(View.VISIBLE);
                    uploadPush.setText("发布成功");
                    uploadPush.setVisibility(View.VISIBLE);
                    progressBar.setCurrent(progress);
                    uploadProgress.setVisibility(View.GONE);
                    progressBar.setCurrent(progress);
                    uploadSuccess.setVisibility(View.VISIBLE);// 展示成功符号
                    LoveStoryUploadPageData.setUploadState(UploadState.NONE); // 标记为无上传
                    ZyBaseAgent.HANDLER.postDelayed(() -> { // 2秒后可以隐藏进度条
                        // Skipped when the screen is closing, so a finished screen neither touches
                        // its views nor clears the stored upload data.
                        if (!isFinishing()) {
                            progressView.setVisibility(View.GONE);
                            LoveStoryUploadPageData.recycle(); // 回收投稿页面的数据
                        }
                    }, 2000);
                    break;
                // On failure the bar shows the percent saved in LoveStoryUploadPageData, not the
                // callback's value, and the whole strip becomes a retry button. The PUBLISH,
                // SUCCESS and NONE states clear that listener again, so retrying is only possible
                // while failed.
                case FAIL:
                    progressView.setVisibility(View.VISIBLE);
                    uploadProgress.setText("失败");
                    uploadProgress.setVisibility(View.VISIBLE);
                    rePush.setVisibility(View.VISIBLE);
                    uploadPush.setVisibility(View.GONE);
                    uploadSuccess.setVisibility(View.GONE);
                    progressBar.setCurrent(LoveStoryUploadPageData.getUploadPercent());// 失败需要加载上次进度
                    rePublic(progressView);
                    break;
                case NONE:
                    progressView.setOnClickListener(null);
                    progressView.setVisibility(View.GONE);
                    break;
            }
        };
        ci.onBack(LoveStoryUploadPageData.getUploadPercent());
        if (pageManager != null) {
            pageManager.setProgressCallback(ci);
        }
    }

    /**
     * 重新发布
     */
    private void rePublic(LinearLayout view) {
        // Each tap calls the manager's publishLoveStory with this screen; the listener stays until
        // another state clears it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageManager != null) {
                    pageManager.publishLoveStory(LoveStoryHomeWeb.this);
                }
            }
        });
    }

    /**
     * The JS bridge is added under the name "android" and both clients are set before loadUrl, so
     * the first loaded page already has them.
     */
    public void initLoveStory(WebView mWebView) {
        CommonWeb.initSetting(mWebView);
        mWebView.addJavascriptInterface(new JsFace(), "android");
        setWebChromeClient(mWebView);
        setWebViewClient(mWebView);
        String url = CacheData3.INSTANCE.getShareLoveHomeUrl();
        mWebView.loadUrl(url);
    }

    private void setWebViewClient(WebView mWebView) {
        /**
         * 处理各种通知请求事件的
         */
        mWebView.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MyLoadViewManager.show(LoveStoryHomeWeb.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error != null) {
                    int errorCode = error.getErrorCode();
                    if (error.getDescription() != null) {
                        String description = error.getDescription().toString();
                    }
                }
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so a page with a certificate problem is never
                // shown.
                handler.cancel();
                if (error != null) {
                    int primaryError = error.getPrimaryError();
                    String url = error.toString();
                }
                MyLoadViewManager.close();
            }
        });
    }

    private void setWebChromeClient(WebView mWebView) {
        mWebView.setWebChromeClient(new WebChromeClient() {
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
                // A second path that closes the overlay once progress reaches 100.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        });
    }

    /**
     * js交互
     */
    public class JsFace extends MyJsFaceBase {

        /**
         * Refused with a toast while an upload is in PUBLISH state. Otherwise opens
         * LoveStoryShareWeb with the webUrl and title extras it reads, then records a tracking
         * event.
         */
        @JavascriptInterface
        public void toStoryList(String url, String title) { // 贡献我的故事
            if (LoveStoryUploadPageData.getUploadState() == UploadState.PUBLISH) {
                ToastUtil.showToast("当前有投稿正在发布，请稍后再试");
                return;
            }
            Intent intent = new Intent(LoveStoryHomeWeb.this, LoveStoryShareWeb.class);
            intent.putExtra("webUrl", url);
            intent.putExtra("title", title);
            startActivity(intent);
            AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_UploadBT_InContributePage");
        }

        @JavascriptInterface
        public void toStoryAdd(String userId, String friendId, int type) {

        }

        /**
         * Opens LoveStoryDetailWeb, passing the page's URL and title through the same extra keys.
         */
        @JavascriptInterface
        public void loveStoryDetail(String webUrl, String title) { // 恋爱故事详情
            Intent intent = new Intent(LoveStoryHomeWeb.this, LoveStoryDetailWeb.class);
            intent.putExtra("webUrl", webUrl);
            intent.putExtra("title", title);
            startActivity(intent);
        }

        @JavascriptInterface
        public void certerVideo() { // 去上传认证视频
            AppUtils.startActivity(LoveStoryHomeWeb.this, VerifyCentrePage.class, false);
        }

        /**
         * Uses the same PUBLISH guard as toStoryList, so a returned story cannot be reloaded while
         * another upload is running.
         */
        @JavascriptInterface
        public void notPassLoveStory(long userId, long loveGoodId) { // 未通过的恋爱视频的退回
            if (LoveStoryUploadPageData.getUploadState() == UploadState.PUBLISH) {
                ToastUtil.showToast("当前有投稿正在发布，请稍后再试");
                return;
            }
            loadNotPassInfo(userId, loveGoodId);
        }

        @JavascriptInterface
        public void jumpCustomerPage() { // 跳转到客服页面
            AppUtil.startCustomerWeb();
        }
    }

    /**
     * Fetches the rejected story by loveGoodId. A failure shows the server's message. Success is
     * acted on only when the result is a LoveStoryNotPassInfo, whose fields are copied into
     * LoveStoryUploadPageData before LoveStoryUploadPage opens.
     */
    private void loadNotPassInfo(long userId, long loveGoodId) {
        RequestManager.getLoveStoryNoPassInfo(loveGoodId, new RequestBack() {

            @Override
            public void onFail(String msg, int code, int fctCode) {
                super.onFail(msg, code, fctCode);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object jsonObject, String msg, int code, int fctCode) {
                super.onSuccess(jsonObject, msg, code, fctCode);
                if (jsonObject == null) {
                    return;
                }
                if (jsonObject instanceof LoveStoryNotPassInfo) {
                    // Clears any earlier draft first, so fields from a previous story don't carry
                    // over into this one.
                    LoveStoryUploadPageData.recycle();
                    LoveStoryNotPassInfo info = (LoveStoryNotPassInfo) jsonObject;
                    // The getJ() value picks the title: 2, 3 and 4 each have their own, and any
                    // other value, e.g. 1 or 7, falls to the default. It is also stored as the
                    // type.
                    int level = info.getJ();
                    String title;
                    switch (level) {
                        case 2:
                            title = "我们约会了";
                            break;
                        case 3:
                            title = "我们订婚了";
                            break;
                        case 4:
                            title = "我们结婚了";
                            break;
                        default:
                            title = "我们恋爱了";
                            break;
                    }
                    LoveStoryUploadPageData.setStoryId(loveGoodId);
                    LoveStoryUploadPageData.setNotPassInfo(info);
                    // The upload-video flag is true only when getD() is non-empty;
                    // TextUtils.isEmpty treats null as empty.
                    if (!TextUtils.isEmpty(info.getD())) {
                        LoveStoryUploadPageData.setUploadVideo(true);
                    } else {
                        LoveStoryUploadPageData.setUploadVideo(false);
                    }
                    LoveStoryUploadPageData.setType(info.getJ());
                    LoveStoryUploadPageData.setTitle(title);
                    LoveStoryUploadPageData.setUserId(info.getA());
                    LoveStoryUploadPageData.setFriendId(info.getB());
                    AppUtils.startActivity(LoveStoryHomeWeb.this, LoveStoryUploadPage.class, false);
                }
            }
        });
    }

    /**
     * Reapplies the saved alpha so both bars match the last scroll position, and reloads the list
     * once if the share page flagged its return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateTopViewAlpha(currentAlpha);
        if (LoveStoryEnterData.isBackFromShareWeb()) {
            refreshData();
        }
    }

    /**
     * The WebView is stopped, unbridged, destroyed and nulled before super.onDestroy; the null
     * check in refreshData then skips later reloads. The manager's progress callback is detached
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.removeJavascriptInterface("android");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        if (pageManager != null) {
            pageManager.setProgressCallback(null);
        }
    }

    /**
     * 有新投稿刷新数据
     */
    public void refreshData() {
        LoveStoryEnterData.setBackFromShareWeb(false);
        if (webView != null) {
            webView.loadUrl("javascript:loadingList()");
        }
    }
}
