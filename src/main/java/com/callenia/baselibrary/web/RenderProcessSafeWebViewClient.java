/*
 * A WebViewClient that handles a lost renderer process by logging it, calling a hook that
 * subclasses can override, and then tearing down the WebView. The teardown lives in a static
 * method, so other code can also use it to dispose of a WebView.
 */
package com.callenia.baselibrary.web;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RenderProcessSafeWebViewClient extends WebViewClient {

  private static final String TAG = "WebViewRenderProcess";

  /**
   * The renderer-gone callback exists only from API 26. It is final so that subclasses hook in
   * through onRenderProcessTerminated instead.
   */
  @TargetApi(Build.VERSION_CODES.O)
  @Override
  public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    // A null detail is treated as "did not crash".
    boolean didCrash = detail != null && detail.didCrash();
    Log.e(TAG, "WebView renderer gone, didCrash=" + didCrash);

    // A subclass exception is caught here so that destroyWebView below still runs.
    try {
      onRenderProcessTerminated(view, didCrash);
    } catch (RuntimeException e) {
      Log.e(TAG, "WebView renderer callback failed", e);
    }

    destroyWebView(view);
    // Returning true tells the system the app has handled the loss, so the app process is not
    // killed.
    return true;
  }

  /** Override to handle renderer crashes. It will not be called before API 26. */
  protected void onRenderProcessTerminated(WebView view, boolean didCrash) {
  }

  /**
   * A null WebView does nothing. Runtime failures during cleanup are logged and not rethrown.
   */
  public static void destroyWebView(WebView webView) {
    if (webView == null) {
      return;
    }
    try {
      final ViewParent parent = webView.getParent();
      // The view is detached from its parent before destroy(), so the hierarchy never holds a
      // destroyed WebView.
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(webView);
      }
      webView.stopLoading();
      webView.setWebChromeClient(null);
      webView.removeAllViews();
      webView.destroy();
    } catch (RuntimeException e) {
      Log.e(TAG, "Failed to clean up WebView", e);
    }
  }
}
