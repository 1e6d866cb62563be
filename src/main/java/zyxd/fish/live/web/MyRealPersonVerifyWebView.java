/*
 * Hosts a real-name verification page in a WebView built in code under a title bar, loading the
 * URL passed in the launching intent. The WebViewClient sends app-scheme links to outside apps,
 * and the WebChromeClient hands file inputs to a chooser, keeping the callback until
 * onActivityResult answers it. Page scripts call back through a JS bridge named "android". That
 * bridge can open an album picker: the chosen image is compressed on a worker thread, uploaded,
 * and its URL pushed into the page through javascript:acceptUrl. When a deep link with
 * action=userAuthReturn arrives, the verify URL is reloaded with status=1 appended.
 */
package zyxd.fish.live.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.face.api.ZIMFacade;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.GlideCacheEngine;
import com.daltavia.pins_common.utils.GlideEngine;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.R;
import zyxd.fish.live.base.MyBaseActivity;
import zyxd.fish.live.ui.view.LoadingDialog;
import zyxd.fish.live.utils.PageNavigator;
import zyxd.fish.live.utils.ErrorReporter;
import zyxd.fish.live.utils.UploadCallback;
import zyxd.fish.live.utils.UploadManager;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.ImageUrlUtils;

/**
 * 用户实名认证页面
 */
public class MyRealPersonVerifyWebView extends MyBaseActivity {

    /**
     * Created in code rather than inflated, and null until initWebView runs, which is what the
     * null checks in later callbacks guard against.
     */
    private WebView webView;
    private TextView titleView;
    /**
     * Static, so the pixel height is computed once and then shared by every later instance in the
     * same process.
     */
    private static int topBarHeight;
    private final String logTag = "MyRealPersonVerifyWebView_";

    /**
     * Last external-scheme URL handed to the system; reused when the page tries to load a URL
     * ending in ".apk".
     */
    private String schemeUrl;


    /**
     * Allows one fallback load of alipayUrl after launching an external scheme throws; it is
     * cleared on first use and set again in onResume, so each return to the page grants one more
     * retry.
     */
    private boolean shouldRetryLoad = true;
    /**
     * Fallback page loaded on the first failed scheme launch while shouldRetryLoad is still set.
     */
    private final String alipayUrl = "https://render.alipay.com/p/s/i/?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FappId%3D20000067%26url%3Dhttps%253A%252F%252Fcustweb.alipay.com%252Fcertify%252Fopen%252Fpersonal%252Fdispatch%252F%253Falipay_exterface_invoke_assign_target%253Dinvoke_6493942a50c0f9d1297226a9c19cd454%2526alipay_exterface_invoke_assign_sign%253D_xe_aonk_d_rb_zy_q_m_hhr_g_m8_k0tfef_nhp%25252B_apj932h%25252Bd6hxxn_ed%25252B_rug_r_uozw%25253D%25253D%26closeCurrentWindow%3DYES%26startMultApp%3DYES%26appClearTop%3Dfalse";

    /**
     * Kept from the launching intent so a deep-link return can reload it with an extra query
     * parameter.
     */
    private String verifyUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZyBaseAgent.cacheRegisterPage(this, "MyRealPersonVerifyWebView");
        setContentView(R.layout.activity_nothing_layout);
        LogUtil.logLogic(logTag + "onCreate");
        // Must run before handleIntentData, because loadVerifyUrl needs webView and verifyUrl,
        // which are both set here.
        initWebView();
        handleIntentData(getIntent(), logTag + "onCreate");
    }

    public void initWebView() {
        try {
            // Constructing a WebView can throw Resources.NotFoundException; the retry uses a
            // context built from an empty Configuration.
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            LogUtil.d(logTag + "realPerson WebView 异常：" + e);
            webView = new WebView(createConfigurationContext(new Configuration()));
        }

        setupLayout(webView);
        // Registered with the shared helper, which is also asked to resume this view before each
        // deep-link reload.
        WebViewHelper.getInstance().attach(webView);

        // Read from the app's own ApplicationInfo, so both debugging switches below turn on only
        // in debuggable builds.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        // 启用 ChromeDevTools
        if (debuggable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 通过反射再次开启调试
        if (debuggable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Looks up the same static method by reflection and calls it with a null receiver;
                // any failure is swallowed, leaving the direct call above as the result.
                Class<?> webViewClass = Class.forName("android.webkit.WebView");
                Method method = webViewClass.getMethod("setWebContentsDebuggingEnabled", Boolean.TYPE);
                if (method != null) {
                    method.setAccessible(true);
                    method.invoke(null, true);
                }
            } catch (Exception ignored) {
            }
        }

        setupWebViewClient(webView);
        setupWebChromeClient(webView);

        // Exposes JsBridge to page scripts as window.android; only its @JavascriptInterface
        // methods can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), "android");

        // Captured here for later reloads as well as for the first load below.
        verifyUrl = getIntent().getStringExtra(WebViewHelper.EXTRA_URL);
        LogUtil.d(logTag + "实名认证加载的url链接:" + verifyUrl);
        webView.loadUrl(verifyUrl);
    }


    private void setupLayout(WebView webView) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated with no parent, so its layout params have to be set explicitly before it is
        // added.
        View topView = View.inflate(this, R.layout.view_top_layout, null);

        if (topBarHeight == 0) {
            // 50 dp converted to pixels, for example 150 px at density 3.
            topBarHeight = AppUtils.dip2px(50.0F);
        }
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topParams.height = topBarHeight;
        topView.setLayoutParams(topParams);
        // If this id is missing, titleView stays null, the fixed title is not set, and
        // onReceivedTitle updates are skipped.
        titleView = topView.findViewById(com.zenvivik.jml.R.id.topViewTitle);
        if (titleView != null) {
            titleView.setText("实名认证");
        }

        linearLayout.addView(topView);

        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the top bar with MATCH_PARENT, so the WebView fills the height left below
        // the bar.
        linearLayout.addView(webView, webViewParams);
        RelativeLayout topViewBack = topView.findViewById(com.zenvivik.jml.R.id.topViewBack);
        topViewBack.setOnClickListener(v -> onBackClicked(v));
        // addContentView layers this tree on top of the layout from setContentView instead of
        // replacing it.
        addContentView(linearLayout, params);
    }

    private void onBackClicked(View v) {
        goBackOrExit();
    }

    /**
     * Only action=userAuthReturn in the intent's data Uri triggers anything. For example, with
     * verifyUrl ending "?id=5" the page reloads ending "?id=5&status=1"; because "&" is appended,
     * verifyUrl is expected to already carry a query string.
     */
    private void handleIntentData(Intent intent, String tn) {
        LogUtil.d(tn, logTag + "实名认证回传值");
        if (intent == null) return;
        String dataString = intent.getDataString();
        LogUtil.d(logTag + "实名认证 WebView-", "getSchemeData: -DataString->" + dataString);
        Uri uri = intent.getData();
        if (uri != null) {
            String queryString = uri.getQuery();
            LogUtil.d(logTag + "实名认证 WebView-", "getSchemeData: -queryString->" + queryString);
            String queryParameter = uri.getQueryParameter("action");
            LogUtil.d(logTag + "实名认证 WebView-", "getSchemeData: -queryParameter->" + queryParameter);

            if (queryParameter != null) {
                if (queryParameter.equals("userAuthReturn")) {
                    String tempUrl = verifyUrl + "&status=1";
                    LogUtil.d(logTag + "实名认证加载的ur链接: onResume加参--" + tempUrl);
                    // Posted to the main handler so the reload runs on the UI thread after intent
                    // handling returns.
                    ZyBaseAgent.HANDLER.post(() -> loadVerifyUrl(tempUrl));
                }
            }
        }
    }

    private void loadVerifyUrl(String tempUrl) {
        // The helper resumes the WebView before the reload is loaded into it.
        if (webView != null) {
            WebViewHelper.getInstance().resume(webView);
            webView.loadUrl(tempUrl);
        }
    }

    /**
     * Steps back through WebView history first; only with no history left does it record register
     * state -1 and close the page.
     */
    private void goBackOrExit() {
        if (webView != null && webView.canGoBack()) {
            LogUtil.logLogic(logTag + " MyRealPersonVerify 1");
            webView.goBack();
        } else {
            LogUtil.logLogic(logTag + " MyRealPersonVerify 2");
            CacheData3.INSTANCE.setRegisterState(-1);
            finish();
        }
    }

    /**
     * Opened from the bridge's saveQRCode through the main handler; whatever int the dialog's
     * callback passes, it just dismisses the dialog.
     */
    private void showVerifyDialog() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        dialog.setCallback(i -> dismissDialog(dialog, i));
    }

    private static void dismissDialog(LoadingDialog dialog, int i) {
        dialog.dismiss();
    }

    private void setupWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(logTag + "实名认证 WebView-支付宝：shouldOverrideUrlLoading：" + url);
                if (url == null) {
                    LogUtil.d(logTag + "实名认证 WebView-url为空：" + url);
                    return false;
                }
                Activity activity = MyRealPersonVerifyWebView.this;
                // Runs before the generic scheme launch, so with no handling app an alipays link
                // never reaches the startActivity inside the try.
                if (url.startsWith("alipays://") && !isAlipayInstalled(MyRealPersonVerifyWebView.this)) {
                    LogUtil.d(logTag + "实名认证 WebView-支付宝检测有支付宝跳转：" + url);
                    Uri uri = Uri.parse("https://d.alipay.com");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                if (url.endsWith(".apk")) {
                    // 改用上次记录的跳转链接
                    url = schemeUrl;
                    LogUtil.d(logTag + "实名认证 WebView-支付宝检测链接带有.apk：" + url);
                }
                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://")) {
                        schemeUrl = url; // 记录本次跳转的链接
                        LogUtil.d(logTag + "实名认证 WebView-支付宝检测有支付宝跳转alipays：" + url);
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // scheme, which the catch below turns into a retry or a prompt.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // The first failure since the last onResume loads alipayUrl; any later failure
                    // shows a dialog whose positive button opens a download page.
                    if (shouldRetryLoad) {
                        shouldRetryLoad = false;  // 标记第一次之后不再重试
                        view.loadUrl(alipayUrl);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                    Uri uri = Uri.parse("https://d.alipay.com");
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    activity.startActivity(intent);
                                })
                                .setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                // Loading the URL by hand and returning true keeps ordinary http navigation inside
                // this WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading view is shown on every page start and closed on finish, on either
                // error callback and at 100% progress, so any of these paths hides it.
                MyLoadViewManager.getInstance().show(MyRealPersonVerifyWebView.this);
                LogUtil.d(logTag + "实名认证 WebView-onPageStarted url" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.getInstance().close();
                LogUtil.d(logTag + "实名认证 WebView-onPageFinished url" + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                int errorCode = 0;
                String msg = null;
                // Error code and description are read only on API 23 and up; older devices log 0
                // and null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error != null) {
                    errorCode = error.getErrorCode();
                    msg = error.getDescription() != null ? error.getDescription().toString() : null;
                }
                LogUtil.d(logTag + "实名认证 WebView-onReceivedError 网络加载异常:" + errorCode + " msg:" + msg);
                MyLoadViewManager.getInstance().close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page with a certificate error is not loaded; the rest only
                // logs and hides the loading view.
                handler.cancel();
                int primaryError = 0;
                String errorMsg = "";
                if (error != null) {
                    primaryError = error.getPrimaryError();
                    errorMsg = error.toString();
                }
                LogUtil.d(logTag + "实名认证 WebView-onReceivedSslError 网络加载异常:" + primaryError + " msg:" + errorMsg);
                MyLoadViewManager.getInstance().close();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }
        });
    }

    private void setupWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtil.logLogic(logTag + "onShowFileChooser:");
                // Stored until onActivityResult calls onReceiveValue and clears it; the page's
                // file input waits until that call is made.
                MyRealPersonVerifyWebView.this.filePathCallback = filePathCallback;
                // Any activity result whose request code is not photoRequestCode is treated as
                // this chooser's answer.
                CommonUtils.openChooser(MyRealPersonVerifyWebView.this);
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page titles are shown only when non-empty, free of "http" and under 15
                // characters; a 20-character title or a raw URL leaves the previous title in
                // place.
                if (!TextUtils.isEmpty(title) && !title.contains("http") && title.length() < 15) {
                    if (titleView != null) {
                        titleView.setText("" + title);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d(logTag + "实名认证 WebView-网页加载进度：" + newProgress + "%");
                // A backup for onPageFinished: reaching 100 also closes the loading view.
                if (newProgress == 100) {
                    MyLoadViewManager.getInstance().close();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the WebView has history, super is skipped and only goBackOrExit runs, which steps
        // back one page.
        if (webView == null || !webView.canGoBack()) {
            super.onBackPressed();
        }
        goBackOrExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, for example back from an outside app, re-arms one
        // fallback retry.
        shouldRetryLoad = true;
    }

    public static boolean isAlipayInstalled(Context context) {
        // The device counts as having the app when some activity resolves this scheme Uri; the Uri
        // is only resolved, never launched.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Check if Alipay is installed on the device
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = intent.resolveActivity(packageManager);
        return componentName != null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getIntent see the new deep link, which is handled
        // without rebuilding the WebView.
        setIntent(intent);
        // app 运行的情况下
        handleIntentData(getIntent(), "onNewIntent");
    }

    /**
     * Pending chooser callback; null when no file request is outstanding.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code passed to the picture selector in openPhotoAlbum2 and matched below to pick the
     * album branch.
     */
    private int photoRequestCode = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logLogic(logTag + "onShowFileChooser: requestCode= " + requestCode + "--resultCode= " + resultCode);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == photoRequestCode) {
                // 选择相册压缩上传结果回调
                LogUtil.d(logTag + "相册数据回调");
                // Album branch: only the first selected path is compressed and uploaded; an empty
                // selection stops here.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) return;
                List<String> paths = ErrorReporter.INSTANCE.toPaths(selectList);
                if (paths.size() < 0) return;
                startCompressImage(paths.get(0), MyRealPersonVerifyWebView.this);
            } else {
                LogUtil.d(logTag + "相册数据", "实名认证映客客服");
                String data1 = "";
                // Chooser branch: the loop stops at the first value containing "content"; if none
                // does, the last entry's value is kept.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia local : selectList) {
                        data1 = local.a();
                        if (!TextUtils.isEmpty(data1) && data1.contains("content")) {
                            break;
                        }
                    }
                }

                LogUtil.logLogic(logTag + "onShowFileChooser: data= " + data1);

                Uri[] results = null;
                if (!TextUtils.isEmpty(data1)) {
                    // Values containing "content" are parsed straight into a Uri; others are
                    // turned into a file Uri, and a null result leaves results null.
                    if (data1.contains("content")) {
                        results = new Uri[]{Uri.parse(data1)};
                    } else {
                        Uri uri = CommonUtils.getFileUri(MyRealPersonVerifyWebView.this, data1);
                        if (uri != null) {
                            results = new Uri[]{uri};
                        }
                    }
                }
                // Null results tell the page nothing usable was chosen; the callback is then
                // cleared so a new chooser can be tracked.
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        } else if (requestCode != photoRequestCode && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* destroy webview */
        if (webView != null) {
            // Destroyed after the activity's own teardown to release the WebView's resources.
            webView.destroy();
        }
    }

    private void openPhotoAlbum2() {
        try {
            // Its negation is passed to one selector builder option below.
            Boolean isHW = ErrorReporter.INSTANCE.isHuawei();
            LogUtil.d(logTag + "打开相册-是否是华为Q：" + isHW);
            // Started with photoRequestCode, so the picked images come back through the album
            // branch of onActivityResult.
            PictureSelector.create(this)
                    .a(PictureMimeType.b())
                    .c(1)
                    .g(!isHW)
                    .b(false)
                    .a(876, 1000)
                    .a(new GlideEngine())
                    .a(new GlideCacheEngine())
                    .n(photoRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showToast(this, "打开相机异常");
        }
    }

    /**
     * 启动线程 压缩图片
     */
    private void startCompressImage(String filePath, Context mContext) {
        LogUtil.d("filePath=  " + filePath);
        // Compression and upload run on a new thread; the resulting URL is posted back to the UI
        // thread in sendImageUrlToJs.
        new Thread(() -> compressImage(filePath, mContext)).start();
    }

    /**
     * 压缩图片
     *
     * @param filePath 原始图片url
     */
    private void compressImage(String filePath, Context mContext) {
        try {
            // When compression finishes, its callback hands the resulting file to uploadImage.
            CommonUtils.compressImage(this, filePath, file -> uploadImage(mContext, file));
        } catch (Exception e) {
            LogUtil.d(logTag + "实名认证上传图片异常", "msg= " + e.getMessage() + "--e= " + e);
            e.printStackTrace();
        }
    }

    /**
     * The upload is named with the current millisecond time plus ".png" under "approve_img/". On
     * success the URL is base + "approve_img/" + userId + "_" + key, so user 42 with key "k.png"
     * yields base + "approve_img/42_k.png".
     */
    private void uploadImage(Context context, File file) {
        LogUtil.d(logTag + "压缩成功it：file.absolutePath= " + file.getAbsolutePath());
        if (file != null) {
            UploadCallback callback = new UploadCallback() {

                @Override
                public void uploadSuccess(String key, int size) {
                    LogUtil.d(logTag + "上传成功fileName= " + key);
                    String headImgUrl = ImageUrlUtils.getBaseUrl(context) + "approve_img/" + CacheData.INSTANCE.getMUserId() + "_" + key;
                    LogUtil.d(logTag + "上传成功imageUrl= " + headImgUrl);
                    sendImageUrlToJs(headImgUrl);
                }


                @Override
                public void uploadFail(String msg) {

                }


                @Override
                public void uploadProgress(long uploadSize, long totalSize) {

                }
            };

            UploadManager.INSTANCE.upload("approve_img/", System.currentTimeMillis() + ".png", file.getAbsolutePath(), 1, callback
                    , this, CacheData.INSTANCE.getMUserId());

        }
    }

    private void sendImageUrlToJs(String imgUrl) {
        LogUtil.d(logTag + "安卓给 JS 传值（无重定向）---11imgUrl= " + imgUrl);
        String methodName = "acceptUrl";
        // For imgUrl "u" this builds "javascript:acceptUrl('u')", which calls the page's acceptUrl
        // with the URL in single quotes.
        String methodParams = "javascript:" + methodName + "('" + imgUrl + "')";
        // WebView calls must run on the UI thread, and this method can be reached from the upload
        // callback off that thread.
        ZyBaseAgent.HANDLER.post(() -> loadJsUrl(methodParams));
    }

    private void loadJsUrl(String methodParams) {
        if (webView != null) {
            LogUtil.d(logTag + "安卓给 JS 传值（无重定向）methodParams---111" + methodParams);
            webView.loadUrl(methodParams);
        }
    }

    private void onAuthTypeSelected(String verifyResult, Object uid, int type) {

    }

    public class JsBridge {

        @JavascriptInterface
        public void title(String title) {
            LogUtil.d("title:" + title);
        }

        @JavascriptInterface
        public void jumpToHomePage() {
            LogUtil.d(logTag + "实名认证 WebView-jumpToHomePage");
            PageNavigator.INSTANCE.toHome(MyRealPersonVerifyWebView.this);
            // Goes to the home page first, then finishes this page one second later from the main
            // handler.
            ZyBaseAgent.HANDLER.postDelayed(this::finishPage, 1000);
        }

        private void finishPage() {
            try {
                LogUtil.d(logTag + "实名认证--页面finsh");
                MyRealPersonVerifyWebView.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumpCustomerPage() {
            LogUtil.d(logTag + "实名认证页跳转映客客服--");
            CommonUtils.openCustomerService();
        }

        @JavascriptInterface
        public void saveQRCode() {
            // Posted because the dialog must be created on the UI thread, not on the bridge's
            // thread.
            ZyBaseAgent.HANDLER.post(this::showVerifyDialog);
        }

        private void showVerifyDialog() {
            MyRealPersonVerifyWebView.this.showVerifyDialog();
        }

        @JavascriptInterface
        public void openPhotoAlbum() {
            LogUtil.d(logTag + "js 调打开相册方法 openPhotoAlbum");
            MyRealPersonVerifyWebView.this.openPhotoAlbum2();
        }

        /**
         * 回到上一个页面（实名认证页）
         */
        @JavascriptInterface
        public void jumpToVerifyPage() {
            LogUtil.d(logTag + "js 调回到上一个页面（实名认证页）方法 jumpToVerifyPage");
            MyRealPersonVerifyWebView.this.finish();
        }

        /**
         * 实名认证逻辑，获取认证所需的参数
         *
         * @param idno   身份信息
         * @param idCard 认证类型
         */
        @JavascriptInterface
        public void openAliYunAuth(Object idno, int idCard) {
            LogUtil.d("阿里云实名认证--开始--身份信息= " + idno + "--类型= " + idCard);
            if (idCard == 2) {
                onAuthTypeSelected("", idno, idCard);
                return;
            }
            String verifyResult = ZIMFacade.getMetaInfos(ZyBaseAgent.getApplication());
            LogUtil.d("阿里云实名认证--拿参数= " + verifyResult);

            if (!TextUtils.isEmpty(verifyResult)) {
                LogUtil.d("阿里云实名认证--请求客户端");
                MyRealPersonVerifyWebView.this.onAuthTypeSelected(verifyResult, idno, idCard);
            }

        }
    }
}
