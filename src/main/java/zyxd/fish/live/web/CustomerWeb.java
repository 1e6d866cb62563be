/*
 * Activity that hosts a full-screen WebView for an online customer page. onCreate may trigger a
 * log upload, builds the WebView in code, fills the title bar from Intent extras and loads the URL
 * returned by AppUtil.getWebUrl. Page loads show and close a loading overlay, and short page
 * titles replace the bar title. A file chooser request from the page opens the picture selector,
 * and its result is handed back through the stored mFilePathCallback in onActivityResult.
 * onDestroy tears down the WebView and, after a delay, queries online service info before
 * destroying that presenter.
 */
package zyxd.fish.live.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.PermissionHelper;
import com.callenia.baselibrary.utils.PicturePermissionListener;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.base.MyBaseActivity;
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.log.XLogManager;

public class CustomerWeb extends MyBaseActivity {

    private WebView webView;
    /**
     * Held from onShowFileChooser until onActivityResult answers it, then set back to null so each
     * callback is answered at most once.
     */
    private ValueCallback mFilePathCallback;
    private TextView titleTv;
    /**
     * Used only in onDestroy, where a delayed request runs before the presenter is destroyed.
     */
    private OnlineServiceInfoPre mOnlineServiceInfoPre = new OnlineServiceInfoPre();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_activity_nothing_layout2);

        long nowTime = System.currentTimeMillis();
        long reporTime = MMKVCommonUtils.INSTANCE.getLong(MMKVCommonKey.REPORT_LOG_TIME, 0L);
        // Uploads logs when more than 300 seconds have passed since the stored report time, using
        // integer division of milliseconds. For example, 400000 ms gives 400 and uploads, while
        // 300999 ms gives 300 and skips. A missing key defaults to 0, so the difference is huge
        // and an upload happens.
        if (nowTime == 0 || ((nowTime - reporTime) / 1000) > 60 * 5) {
            // 上传日志文件
            XLogManager.INSTANCE.loadLogFileUpload(3, true, "");
        }
        ZyBaseAgent.cacheActivity(this);
        initView();
        findViewById(R.id.statusBarEmpty).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZyBaseAgent.cacheActivity(this);
    }

    public void initView() {
        // Order matters: the WebView is created first so its settings can be read, then the title
        // bar, settings, cookies and clients, and only then the URL is loaded.
        initWebView();
        initBaseView();
        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); // 允许 window.open 方法
        webSetting.setJavaScriptEnabled(true);//开启JS支持
        webSetting.setSupportZoom(true);// 设置支持缩放
        webSetting.setBuiltInZoomControls(true);// 设置内置的缩放控件
        webSetting.setUseWideViewPort(true); // 扩大比例的缩放
        webSetting.setLoadWithOverviewMode(true); //自适应屏幕
        // LOAD_DEFAULT lets the engine follow normal HTTP cache rules, overriding nothing that
        // CommonWeb sets, since CommonWeb is not called here.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setLoadsImagesAutomatically(true);   //支持自动加载图片
        webSetting.setPluginState(WebSettings.PluginState.ON); // 支持插件
        webSetting.setMediaPlaybackRequiresUserGesture(true); // 设置媒体资源播放时需要用户手势触发
        webSetting.setAllowFileAccess(true); // 设置可以访问文件

        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Cookies and both clients are installed before loadUrl, so the first request and its page
        // events already go through them.
        initCookieManager();
        setWebViewClient(webView);
        setWebChromeClient(webView);

        String url = getIntent().getStringExtra(CommonWeb.WEB_URL);
        // The raw extra passes through AppUtil.getWebUrl before loading; a missing extra reaches
        // it as null.
        url = AppUtil.getWebUrl(url);
        webView.loadUrl(url);
    }

    private void initWebView() {
        try {
            // If creating a WebView with the activity context throws Resources.NotFoundException,
            // the fallback builds it from a context made with an empty Configuration.
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            webView = new WebView(createConfigurationContext(new Configuration()));
        }

        LinearLayout container = findViewById(R.id.containerNothing);
        // The view is added to containerNothing and fills it in both dimensions.
        container.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }

    private void initCookieManager() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, so this needs webView to be created
        // already.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    private void initBaseView() {
        View topTitleView = findViewById(R.id.topTitleView);
        // Layouts without a title bar skip the title and back wiring and leave titleTv null;
        // onReceivedTitle checks for that.
        if (topTitleView == null) {
            return;
        }
        topTitleView.setVisibility(View.VISIBLE);
        titleTv = topTitleView.findViewById(R.id.topViewTitle);

        String title = getIntent().getStringExtra(CommonWeb.WEB_TITLE);
        titleTv.setText(title);

        RelativeLayout backBtn = topTitleView.findViewById(R.id.topViewBack);
        backBtn.setOnClickListener(view -> back());
    }

    private void back() {
        // Back steps through the WebView history first and finishes the activity only when there
        // is no earlier page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void setWebViewClient(WebView webView) {
        webView.setWebViewClient(new RenderProcessSafeWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            /**
             * 页面开始加载时调用，在这里可以做一些初始化的工作
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The overlay shown at each page start is closed in onPageFinished.
                MyLoadViewManager.show(CustomerWeb.this);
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
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时终止加载
                handler.cancel();
                if (error != null) {
                    int primaryError = error.getPrimaryError();
                    String errorString = error.toString();
                }
            }

        });
    }

    private void openAlbum() {
        PermissionHelper permissionHelper = new PermissionHelper();
        // The album opens only from the granted callback, after WRITE_EXTERNAL_STORAGE is
        // requested with the shown explanation.
        permissionHelper.request(this,
                "为了获取您的照片、视频，需要获取您的存储权限",
                granted -> {
                    try {
                        // Picks one item of any media type, with a camera entry. The result
                        // returns through onActivityResult under request code 188; if opening
                        // fails, only a toast is shown.
                        PictureSelectorUtils.openGallery(CustomerWeb.this, SelectMimeType.ofAll(), false)
                                .setSelectionMode(1) //单选
                                .isDisplayCamera(true)
                                .setPermissionsInterceptListener(new PicturePermissionListener())
                                .forResult(188);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtil.showToast(CustomerWeb.this, "打开相册异常");
                    }
                },
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * 设置	WebChromeClient
     */
    private void setWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells WebView the app will answer filePathCallback; it is kept
                // here and answered in onActivityResult.
                mFilePathCallback = filePathCallback;
                openAlbum();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, final JsPromptResult result) {
                boolean onJsPrompt = super.onJsPrompt(webView, url, message, defaultValue, result);
                return onJsPrompt;
            }

            /**
             * 当WebView中页面标题发生改变时回调，应用界面的title应随着页面而改变
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces the bar text only if it is non-empty, does not contain
                // "http" and is under 15 characters. For example, a 20-character title leaves the
                // WEB_TITLE text in place.
                if (!TextUtils.isEmpty(title) && !title.contains("http") && title.length() < 15) {
                    if (titleTv != null) {
                        titleTv.setText(title);
                    }
                }
            }

            /**
             * 获取WebView加载的进度，可以使用ProgressDialog显示进度
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d("网页加载进度：" + newProgress + "%");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stops at the first selected path containing "content"; otherwise path ends as the last
        // item's path. An empty or missing list leaves path empty.
        List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
        String path = "";
        if (list != null && list.size() > 0) {
            for (LocalMedia item : list) {
                path = item.getPath();
                if (!TextUtils.isEmpty(path) && path.contains("content")) {
                    break;
                }
            }
        }

        Uri[] uris = null;

        if (!TextUtils.isEmpty(path)) {
            // Paths containing "content" are parsed directly as URIs. Others are converted through
            // AppUtil, and if that returns null, uris stays null.
            if (path.contains("content")) {
                uris = new Uri[]{Uri.parse(path)};
            } else {
                Uri mediaUri = AppUtil.getMediaUriFromPath(CustomerWeb.this, path);
                if (mediaUri != null) {
                    uris = new Uri[]{mediaUri};
                }
            }
        }

        // Null uris tells the page that nothing was chosen, for example after the picker is
        // cancelled; clearing the field makes sure the callback is answered at most once.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(uris);
            mFilePathCallback = null;
        }


    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy, and the field is cleared so that
            // back() sees null afterwards.
            RenderProcessSafeWebViewClient.destroyWebView(webView);
            webView = null;
        }
        super.onDestroy();
        if (mOnlineServiceInfoPre != null) {
            // 1500 ms later, the presenter requests online service info and destroys itself in the
            // callback, whatever the result.
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                mOnlineServiceInfoPre.getOnlineServiceInfo((aBoolean, s, onlineServiceInfo) -> {
                    mOnlineServiceInfoPre.onDestroy();
                });
            }, 1500);
        }
    }


}
