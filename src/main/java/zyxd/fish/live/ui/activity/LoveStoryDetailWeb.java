/*
 * Shows a love-story web page from the webUrl extra under two stacked title bars that cross-fade
 * as the page scrolls: a bar with white text at the top, replaced by a bar with dark text after a
 * few pixels. Back navigation walks the web history before closing. Pull-to-refresh and a one-shot
 * flag from LoveStoryUploadPageData both call the page's loadingList script. A loading view opens
 * when a page starts and closes on finish, error, SSL failure or full progress, and JsFace lets
 * the page open the story list or customer service.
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
import android.widget.TextView;

import com.callenia.baselibrary.bean.MyJsFaceBase;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.view.ScrollHeaderView;
import com.callenia.baselibrary.web.RenderProcessSafeWebViewClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import me.jessyan.autosize.utils.LogUtils;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.web.CommonWeb;

public class LoveStoryDetailWeb extends BasePage {

    /**
     * Last clamped scroll value, kept so onResume can restore the title bars' fade.
     */
    private int currentAlpha;
    private WebView webView;
    private TextView title1;
    private TextView title2;
    private View topViewTop1;
    private View topViewTop2;
    private ImageView backIcon1;
    private ImageView backIcon2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_layout_share_love_web);
        webView = findViewById(R.id.shareLoveStoryPageWeb);
        initLoveStory(webView);

        String title = getIntent().getStringExtra("title");
        View backView = findViewById(R.id.topViewBack);
        View backView2 = findViewById(R.id.topViewBack2);
        backView.setOnClickListener(v -> backOut());
        backView2.setOnClickListener(v -> backOut());
        refresh();

        title1 = findViewById(R.id.topViewTitle);
        topViewTop1 = findViewById(R.id.loveStoryTopView);
        backIcon1 = findViewById(R.id.topViewBackImg);
        // The first bar's background starts transparent; the updateTopViewAlpha(0) call in
        // onResume then sets it fully opaque.
        topViewTop1.getBackground().setAlpha(0);
        title1.setText(title);

        title2 = findViewById(R.id.topViewTitle2);
        title2.setText(title);
        topViewTop2 = findViewById(R.id.loveStoryTopView2);
        backIcon2 = findViewById(R.id.topViewBackImg2);

        // 监听 Y 轴滚动（垂直滚动）
        webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scroll is clamped to 0..255 so it can serve directly as an alpha, and negative
            // values are ignored. Example: scrollY 400 becomes 255, fully fading out the first
            // bar; scrollY -20 changes nothing.
            if (scrollY > 255) scrollY = 255;
            if (scrollY >= 0) {
                currentAlpha = scrollY;
                updateTopViewAlpha(scrollY);
            }

        });
    }

    //根据滑动值改变标题透明度
    private void updateTopViewAlpha(int alpha) {
        // Above 6 the dark bar takes over. Example: alpha 100 hides bar 1, shows bar 2 and gives
        // bar 1 alpha 155 and bar 2 alpha 100; alpha 3 keeps bar 1 visible with alpha 252.
        if (alpha > 6) {
            topViewTop1.setVisibility(View.GONE);
            topViewTop2.setVisibility(View.VISIBLE);
        } else {
            topViewTop1.setVisibility(View.VISIBLE);
            topViewTop2.setVisibility(View.GONE);
        }
        // The two bars fade in opposite directions, so their alphas always add up to 255.
        int a = 255 - alpha;
        backIcon1.setImageAlpha(a);
        topViewTop1.getBackground().setAlpha(a);
        title1.setTextColor(Color.argb(a, 255, 255, 255));
        backIcon2.setImageAlpha(alpha);
        topViewTop2.getBackground().setAlpha(alpha);
        title2.setTextColor(Color.argb(alpha, 33, 33, 33));
    }

    private void refresh() {
        SmartRefreshLayout mRefreshLayout = findViewById(R.id.loveStoryHomeRefresh);
        ScrollHeaderView scrollHeaderView = new ScrollHeaderView(this);
        mRefreshLayout.setRefreshHeader(scrollHeaderView, -1, 150);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh header hides 1000 ms later no matter when the reload ends; the list
            // reload itself runs in the page's script through refreshData.
            refreshLayout.finishRefresh(1000);//延迟隐藏Refresh
            refreshData();
        });
        // Load-more gets no listener.
        mRefreshLayout.setOnLoadMoreListener(null);
    }

    //物理返回值
    @Override
    public void onBackPressed() {
        // The hardware back key takes the same path as the two back buttons.
        backOut();
    }

    //返回
    private void backOut() {
        // Steps back through web history first and closes the page only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    public void initLoveStory(WebView view) {
        CommonWeb.initSetting(view); // 基本设置
        // Exposes JsFace to page scripts under the name android; onDestroy removes it again.
        view.addJavascriptInterface(new JsFace(), "android");
        setWebChromeClient(view);// 网页显示
        setWebViewClient(view); // 网页跳转
        String url = getIntent().getStringExtra("webUrl");
        // A missing or empty URL leaves the WebView blank, though the bridge and both clients are
        // still installed.
        if (null == url || TextUtils.isEmpty(url)) return;
        view.loadUrl(url); // 加载 URL
    }

    private void setWebViewClient(WebView view) {
        // WebViewClient 主要处理运行中的一些通知事件，比如 URL 加载
        view.setWebViewClient(new RenderProcessSafeWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start opens the loading view; finish, error, SSL failure and full
                // progress below each close it.
                MyLoadViewManager.show(LoveStoryDetailWeb.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (null != error) {
                    int code = error.getErrorCode();
                    if (error.getDescription() != null) {
                        String msg = error.getDescription().toString();
                    }

                }
                MyLoadViewManager.close();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load and closes the loading view.
                handler.cancel();// 证书有误，拒绝加载
                int error_code = 0;
                if (error != null) {
                    error_code = error.getPrimaryError();
                    error.toString();
                }

                MyLoadViewManager.close();
            }
        });
    }

    private void setWebChromeClient(WebView view) {
        // WebChromeClient 主要处理解析，渲染网页等浏览器做的事情
        view.setWebChromeClient(new WebChromeClient() {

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
                // 打印加载进度
                LogUtils.d("网页加载进度：" + newProgress + "%");
                // Full progress also closes the loading view, separately from onPageFinished.
                if (newProgress == 100) {
                    MyLoadViewManager.close();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTopViewAlpha(currentAlpha);
        // One-shot flag: it is cleared before refreshing, so each time it is set it causes one
        // reload.
        if (LoveStoryUploadPageData.isRefreshOnResume()) {
            LoveStoryUploadPageData.setRefreshOnResume(false);
            refreshData();
        }
    }


    @Override
    protected void onDestroy() {
        // The bridge is removed and the view destroyed before super.onDestroy; nulling the field
        // makes a later refreshData skip the WebView.
        if (webView != null) {
            webView.stopLoading();
            webView.removeJavascriptInterface("android");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public void refreshData() {
        // Clears LoveStoryEnterData's back-from-share flag before asking the page to reload its
        // list through the loadingList script.
        LoveStoryEnterData.setBackFromShareWeb(false);
        if (webView != null) {
            webView.loadUrl("javascript:loadingList()");
        }
    }

    public class JsFace extends MyJsFaceBase {
        @JavascriptInterface
        public void toStoryList(String url, String title) {
            // Opens LoveStoryShareWeb, passing the given URL and title as its webUrl and title
            // extras.
            Intent intent = new Intent(LoveStoryDetailWeb.this, LoveStoryShareWeb.class);
            intent.putExtra("webUrl", url);
            intent.putExtra("title", title);
            startActivity(intent);
        }

        @JavascriptInterface
        public void jumpCustomerPage() {
            AppUtil.startCustomerWeb();
        }
    }

}
