/*
 * Shows an HTML page inside the app, picked by the "web_type" intent extra, under a title bar
 * whose back button steps back through the page history before it closes the activity. onCreate
 * calls initView, which works out the title and URL first, then fills the title bar, then creates
 * and attaches the WebView. If the WebView cannot be built, the URL goes to an exported activity
 * of another app; if no such activity exists, a toast is shown instead, and either way the
 * activity finishes. The WebView client shows and closes the loading overlay as pages start and
 * finish, and cancels pages with SSL errors. The chrome client may replace the bar title with the
 * page's own, and onDestroy detaches and destroys the WebView.
 */
package zyxd.fish.live.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.manager.HtmlManager;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.zenvivik.jml.R;
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.AppUtil;

/**
 * 展示h5的页面
 */
public class MyWebPageTwo extends BasePage {

    /**
     * Built at runtime in initWebView rather than inflated from the layout. It stays null when
     * creation fails, which is why back() and onDestroy test it.
     */
    private WebView webView;

    /**
     * Preset by initInfo and passed through AppUtil.getWebUrl before it is loaded or handed to
     * another app.
     */
    private String webUrl;
    private TextView titleTv;
    /**
     * Stays null for web types 0, 11 and any unlisted value, so the title bar keeps its layout
     * text until the page reports a title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView, because initView and initWebView look up views
        // in it.
        setContentView(R.layout.threexdjy_activity_nothing_layout2);
        initView();
        findViewById(R.id.statusBarEmpty).setVisibility(View.VISIBLE);
    }

    private void initView() {
        // The overlay is shown before the WebView exists. It is closed either by onPageFinished or
        // by handleWebViewUnavailable, so it does not stay up when creation fails.
        MyLoadViewManager.show(this);
        // initInfo must run before initBaseView, because the title it sets is written into the bar
        // there.
        initInfo();
        initBaseView();
        // Without a WebView, client setup and loading are skipped entirely.
        if (!initWebView()) {
            handleWebViewUnavailable();
            return;
        }
        CommonWeb.initView(webView);
        setWebViewClient(webView);
        setWebChromeClient(webView);
        webUrl = AppUtil.getWebUrl(webUrl);
        LogUtil.logLogic("MyWebPageTwo", "加载的url链接:" + webUrl);
        webView.loadUrl(webUrl);
    }

    /**
     * Returns true only when a WebView was created and added to containerNothing. A
     * Resources.NotFoundException gets one retry with a context built from an empty Configuration.
     * Any other RuntimeException, or a failed retry, is logged and returns false with the field
     * left null.
     */
    private boolean initWebView() {
        try {
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            try {
                webView = new WebView(createConfigurationContext(new Configuration()));
            } catch (RuntimeException ex) {
                LogUtil.logLogic("MyWebPageTwo", "WebView fallback creation failed: " + ex);
                return false;
            }
        } catch (RuntimeException e) {
            LogUtil.logLogic("MyWebPageTwo", "WebView creation failed: " + e);
            return false;
        }
        LinearLayout containerNothing = findViewById(R.id.containerNothing);
        // The WebView fills the whole container.
        containerNothing.addView(webView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Fallback used when no WebView could be created; every path through it ends in finish(). With
     * a non-empty URL it tries to open another app's viewer. If there is none, or the launch
     * throws, it shows the toast.
     */
    private void handleWebViewUnavailable() {
        MyLoadViewManager.close();
        webUrl = AppUtil.getWebUrl(webUrl);
        if (!TextUtils.isEmpty(webUrl)) {
            try {
                Intent intent = createExternalBrowserIntent(webUrl);
                // A null intent means no exported activity outside this app can view the URL.
                if (intent != null) {
                    startActivity(intent);
                    finish();
                    return;
                }
            } catch (ActivityNotFoundException | SecurityException e) {
                LogUtil.logLogic("MyWebPageTwo", "No browser can open url: " + e);
            }
        }
        Toast.makeText(this, "系统网页组件异常，请更新 Android System WebView 后重试", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Asks the package manager for activities that handle ACTION_VIEW on the URL. It returns an
     * explicit intent for the first one that is exported and not in this app's package, so the
     * intent cannot land back in this app. For example, with [this app's activity, a browser] the
     * first entry is skipped and the browser's component is set. It returns null when no entry
     * qualifies.
     */
    private Intent createExternalBrowserIntent(String url) {
        Intent baseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> resolveInfos =
                getPackageManager().queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo == null || !resolveInfo.activityInfo.exported) {
                continue;
            }
            if (getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                continue;
            }
            Intent intent = new Intent(baseIntent);
            intent.setComponent(new ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
            ));
            return intent;
        }
        return null;
    }

    /**
     * Maps the web_type extra to a title and URL. webUrl is preset to the user service agreement,
     * so types 0, 10 and any unlisted value load that page with a null title.
     */
    private void initInfo() {
        Intent intent = getIntent();
        int webType = intent.getIntExtra("web_type", 0);
        webUrl = HtmlManager.getUserServiceAgreement();
        switch (webType) {
            case 1:
                title = getString(R.string.privacy_policy);
                webUrl = HtmlManager.getPrivateAgreement();
                break;
            case 2:
                title = getString(R.string.user_service_policy);
                webUrl = HtmlManager.getUserAgreement();
                break;
            case 3:
                title = getString(R.string.management_norms_of_anchors);
                webUrl = "http://agreement.host.example/broadcaster-agreement.html";
                break;
            case 4:
                title = getString(R.string.community_users_violate_management_rules);
                webUrl = HtmlManager.getUserBreakRuleManager();
                break;
            case 5:
                title = "如何赚钱";
                webUrl = "https://h5.host.example/liveProfit/qun.html";
                break;
            case 6:
                title = "邀请拿奖励";
                // Type 6 keeps the preset agreement URL when the inviteUrl extra is missing or
                // empty.
                String inviteUrl = intent.getStringExtra("inviteUrl");
                if (!TextUtils.isEmpty(inviteUrl)) {
                    webUrl = inviteUrl;
                }
                break;
            case 7:
                title = "用户充值协议";
                webUrl = HtmlManager.getRechargeAgreement();
                break;
            case 8:
                title = "会员服务协议";
                webUrl = HtmlManager.getVipAgreement();
                break;

            case 9:
                title = "交换联系方式服务协议";
                webUrl = HtmlManager.getContactAgreement();
                break;

            case 11:
                // Type 11 takes myWebUrl as it is, possibly null, and leaves the title null so the
                // page supplies it.
                webUrl = intent.getStringExtra("myWebUrl");
                break;
            case 12:
                title = "APP备案信息";
                webUrl = GlobalHtmlHelper.INSTANCE.getIcpLicensUrl();
                break;
            case 13: {
                // A non-null empty title blanks the bar text until onReceivedTitle sets one.
                title = "";
                webUrl = AppInit.getNetProtocol();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns early when the layout has no topTitleView, which leaves titleTv null;
     * onReceivedTitle checks for that.
     */
    private void initBaseView() {
        View topTitleView = findViewById(R.id.topTitleView);
        if (topTitleView == null) {
            return;
        }
        topTitleView.setVisibility(View.VISIBLE);
        titleTv = topTitleView.findViewById(R.id.topViewTitle);
        if (title != null) {
            titleTv.setText("" + title);
        }
        RelativeLayout topViewBack = topTitleView.findViewById(R.id.topViewBack);
        topViewBack.setOnClickListener(v -> back());
    }

    /**
     * Shared by the bar's back button and the system back key. It moves back in the WebView
     * history while there is any, and otherwise, or with no WebView, finishes the activity.
     */
    private void back() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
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

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every navigation, including redirects and link clicks, and each call is
                // paired with the close in onPageFinished.
                MyLoadViewManager.show(MyWebPageTwo.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.close();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error == null) return;
                int errorCode = error.getErrorCode();
                String description = "";
                if (error.getDescription() != null) {
                    description = error.getDescription().toString();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
                if (error == null) return;
                error.getPrimaryError();
                error.toString();
            }
        });
    }

    private void setWebChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only non-empty titles that do not contain "http" and are under 15 characters
                // replace the bar text. This keeps a URL reported as the title off the bar. For
                // example, a 20-character title leaves the text set from initInfo in place.
                if (!TextUtils.isEmpty(title)) {
                    if (!title.contains("http") && title.length() < 15) {
                        if (titleTv != null) {
                            titleTv.setText(title);
                        }
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d("网页加载进度：" + newProgress + "%");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same history-first rule as the bar button.
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The load is stopped and both clients are detached before destroy, so no callbacks reach
        // this finished activity. The view is removed from containerNothing, its LinearLayout
        // parent, before it is destroyed. Any RuntimeException is only logged, and the finally
        // block always clears the field.
        if (webView != null) {
            try {
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.removeAllViews();
                if (webView.getParent() instanceof LinearLayout) {
                    ((LinearLayout) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            } catch (RuntimeException e) {
                LogUtil.logLogic("MyWebPageTwo", "WebView destroy failed: " + e);
            } finally {
                webView = null;
            }
        }
    }

}
