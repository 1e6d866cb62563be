/*
 * Shows a web page in a transparent overlay container above a call screen and keeps that overlay
 * drawn above any video SurfaceView in the window. show() sizes and clears the container, moves
 * the previous WebView to a pending list, and builds a new WebView with a close button. It waits
 * until both the container and the WebView have a non-zero size before loading the URL. Every
 * show, hide and release increments loadToken, and most posted or delayed callbacks compare a
 * captured token (and the current webView) so that stale work is dropped. When the page finishes,
 * CSS clears its background, layering is refreshed, and old WebViews are destroyed three seconds
 * later if no newer round began.
 */
package zyxd.fish.live.web

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ScreenUtils
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.callback.CallbackWebAction
import com.callenia.baselibrary.web.ComWebView
import com.callenia.baselibrary.base.IJsFace
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils

/**
 * 【通讯屏】通话页透明 H5 Helper。
 *
 * 管理一个顶层 overlay 容器，把 H5 以透明层铺在通话页之上。
 */
internal class CallTransparentWebHelper(
    private val activity: Activity,
    private val container: FrameLayout,
    private val onLayerChanged: (() -> Unit)?,
) : CallbackWebAction {

    /**
     * The WebView of the latest show(). It is null before the first show, after
     * keepCurrentWebViewForLaterDestroy and after destroyWebView. Callbacks compare against it to
     * tell whether they still belong to the current page.
     */
    private var webView: ComWebView? = null
    /**
     * Recreated by every show() and cleared whenever the container is emptied, so layering calls
     * skip a detached button.
     */
    private var closeView: ImageView? = null
    /**
     * Holds WebViews replaced by a newer show(). They are already detached from the container but
     * not yet destroyed. The list is emptied by the delayed destroy or by destroyWebView.
     */
    private val pendingDestroyWebViews = mutableListOf<ComWebView>()

    /**
     * 展示后多次把 overlay 重新排到视频 SurfaceView 之上的延迟时间（毫秒）。
     */
    private val overlayRefreshDelays = longArrayOf(0L, 16L, 80L, 180L, 360L, 720L)

    /**
     * 加载令牌。
     *
     * 每次打开或关闭透明 H5 时自增。
     * 异步页面加载完成后只处理最新一轮加载的结果，避免旧页面完成回调影响新页面，也避免关闭后回调恢复容器显示。
     */
    private var loadToken = 0

    /**
     * Set once by release() and never reset. After that, show() and the isReleased-guarded
     * callbacks do nothing.
     */
    private var isReleased = false

    /**
     * The URL is not loading yet when this returns; loading waits for layout in
     * loadWebUrlAfterLayout.
     */
    fun show(url: String) {
        log(
            "准备展示透明 H5，url=$url" +
                "，Activity是否正在结束=${activity.isFinishing}"
        )
        // A rejected call leaves loadToken unchanged, so a page that is already shown keeps
        // running.
        if (TextUtils.isEmpty(url) || isReleased || activity.isFinishing || activity.isDestroyed) {
            log(
                "跳过展示透明 H5，url是否为空=${TextUtils.isEmpty(url)}，" +
                    "已释放=$isReleased，Activity是否正在结束=${activity.isFinishing || activity.isDestroyed}"
            )
            return
        }
        // 新一轮打开前自增 token，后续异步回调会用它判断是不是最新页面。
        loadToken++
        val token = loadToken

        // Sizing comes first so that the layout pass awaited later measures the container at its
        // new height.
        applyContainerLayout(url)
        applyContainerBackground()

        // The old WebView is only detached here. It is destroyed after the new page finishes, or
        // on release.
        keepCurrentWebViewForLaterDestroy()
        container.removeAllViews()
        closeView = null

        val webView = createWebView()
        this.webView = webView
        // The callback captures this round's token. A page that finishes after another show(),
        // hidePage or release is only logged.
        webView.onPageFinishedCallback = { view, loadedUrl ->
            val isCurrentToken = token == loadToken
            val isCurrentWebView = view == this.webView
            if (isCurrentToken && isCurrentWebView) {
                log("透明 H5 页面加载完成，url=$loadedUrl")
                injectTransparentPageBackground(view)
                // 先刷新容器层级，再延迟销毁上一轮保留的 WebView。
                refreshContainerAfterPageFinished()
                destroyPendingWebViewsAfterRender()
                log("Web宽= ${view.width}_Web高= ${view.height}")
            } else {
                log(
                    "忽略旧透明 H5 页面完成回调，url=$loadedUrl，" +
                        "token=${token}，当前token=${loadToken}"
                )
            }
        }

        // Made visible again even if an earlier hidePage set it to GONE.
        container.visibility = View.VISIBLE
        container.addView(
            webView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Added after the WebView so the button is later in drawing order;
        // prepareOverlayAboveVideoSurface also gives it the highest elevation.
        closeView = createCloseView()
        container.addView(closeView)
        prepareOverlayAboveVideoSurface()
        // Repeats the reorder at 0, 16, 80, 180, 360 and 720 ms; each run is skipped once the
        // token changes or the container is hidden.
        scheduleOverlayAboveVideoSurface(token)
        initWebViewProxy(webView)

        log("开始加载透明 H5，url=$url，容器是否可见=${container.visibility == View.VISIBLE}")
        loadWebUrlAfterLayout(webView, url, token)
        // onLayerChanged is also invoked by hidePage, the page-finished refresh and every
        // scheduled reorder.
        onLayerChanged?.invoke()
    }

    /** 创建右上角的关闭按钮，点击后隐藏透明 H5。 */
    private fun createCloseView(): ImageView {
        // A 40dp square button, placed 24dp from the top and 16dp from the right edge.
        val buttonSize = ArmsUtils.dp2px(40f)
        val topMargin = ArmsUtils.dp2px(24f)
        val endMargin = ArmsUtils.dp2px(16f)
        return ImageView(activity).apply {
            setImageResource(R.mipmap.threexdjy_close_icon_new_friend)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            layoutParams = FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.TOP or Gravity.RIGHT).apply {
                setMargins(0, topMargin, endMargin, 0)
            }
            setOnClickListener {
                log("点击透明 H5 关闭按钮")
                // Goes through closePage, the same path as a JS close request, so it only hides
                // the container.
                closePage()
            }
        }
    }

    /**
     * 释放 Helper。
     *
     * 停止加载、清除注入代理、移除容器内容并销毁 WebView。
     */
    fun release() {
        // A second call returns at once.
        if (isReleased) return
        isReleased = true
        log("释放透明 H5 容器")
        // Incrementing the token invalidates waiting loads, refreshes, reorders and delayed
        // destroys.
        loadToken++
        MyLoadViewManager.close()
        // Cleared before teardown so the shared JS interface stops calling into this helper.
        clearWebUiActionProxy()
        container.visibility = View.GONE
        // The current and pending WebViews are quieted and detached before the container is
        // emptied.
        webView?.let { prepareForWindowDetach(it) }
        pendingDestroyWebViews.forEach { prepareForWindowDetach(it) }
        container.removeAllViews()
        // The actual destroy calls run later in a task posted to the container.
        destroyWebView()
    }

    /**
     * Before a WebView leaves the window, it drops the finish callback and consumes long presses.
     * It also ends any text-selection action mode, clears focus, pauses and stops loading, then
     * removes the view from its parent if it has one.
     */
    private fun prepareForWindowDetach(webView: ComWebView) {
        webView.onPageFinishedCallback = null
        webView.setOnLongClickListener { true }
        webView.finishTextSelectionActionMode()
        webView.clearFocus()
        webView.onPause()
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    /**
     * 创建本轮透明 H5 使用的 WebView。
     *
     * 背景透明，使用硬件层渲染。
     */
    private fun createWebView(): ComWebView {
        return ComWebView(activity).apply {
            // This call sets layer type NONE. The next line replaces that with a hardware layer,
            // so only the transparent background remains from this call.
            applyTransparentBackground(this, useSoftwareLayer = false)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * 等 overlay 容器和 WebView 都完成布局后再加载 URL。
     *
     * 透明 H5 是异步出现的；如果容器宽高为 0 或 WebView 初始宽高为 0，页面即使加载成功也可能不可见。
     */
    private fun loadWebUrlAfterLayout(webView: ComWebView, url: String, token: Int) {
        // Shared by the first check, the layout listener and both timeouts, so the URL is loaded
        // at most once per call.
        var loaded = false
        // The first check runs on a later main-thread turn, after the views just added have had a
        // chance to be laid out.
        container.post {
            // True means the page was loaded or this round is stale, so no listener is needed.
            if (startLoadIfReady(webView, url, token, { loaded }) {
                    loaded = it
                }
            ) {
                return@post
            }

            // Re-checks on every global layout and removes itself once startLoadIfReady returns
            // true.
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (startLoadIfReady(webView, url, token, { loaded }) {
                            loaded = it
                        }
                    ) {
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            }
            container.viewTreeObserver.addOnGlobalLayoutListener(listener)
            container.requestLayout()
            webView.requestLayout()
            // Fallback 300 ms after the post if no layout pass gave usable sizes: the listener is
            // removed, layout is forced, and the URL loads if the WebView now has a size.
            container.postDelayed({
                if (!loaded) {
                    container.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    if (token == loadToken && webView == this.webView) {
                        forceWebViewLayout(webView)
                        if (webView.width > 0 && webView.height > 0) {
                            loaded = true
                            log(
                                "透明 H5 WebView 布局等待超时，container=${container.width}x${container.height}，" +
                                    "web=${webView.width}x${webView.height}"
                            )
                            webView.loadWebUrl(url)
                        } else {
                            log(
                                "透明 H5 WebView 主动布局后仍为0，延迟重试，container=${container.width}x${container.height}，" +
                                    "web=${webView.width}x${webView.height}"
                            )
                            // This is the last retry, 200 ms later. It loads even if the size is
                            // still zero; for example, with a 0x0 container forceWebViewLayout
                            // returns early and the URL loads anyway, about 500 ms after the post.
                            container.postDelayed({
                                if (!loaded && token == loadToken && webView == this.webView) {
                                    forceWebViewLayout(webView)
                                    loaded = true
                                    log(
                                        "透明 H5 WebView 延迟重试后加载，container=${container.width}x${container.height}，" +
                                            "web=${webView.width}x${webView.height}"
                                    )
                                    webView.loadWebUrl(url)
                                }
                            }, 200L)
                        }
                    }
                }
            }, 300L)
        }
    }

    /** 布局就绪时开始加载；返回 true 表示无需再等待布局（已加载或本轮已失效）。 */
    private fun startLoadIfReady(
        webView: ComWebView,
        url: String,
        token: Int,
        hasStartedLoad: () -> Boolean,
        loadedCallback: (Boolean) -> Unit
    ): Boolean {
        // Released, already-started or stale rounds count as done, so callers stop waiting without
        // loading.
        if (isReleased || hasStartedLoad() || token != loadToken || webView != this.webView) return true
        // A zero-size WebView is laid out by hand to the container's size, which works only once
        // the container itself is sized.
        if (webView.width <= 0 || webView.height <= 0) {
            forceWebViewLayout(webView)
        }
        // Both views need a size. For example, a 1080x1800 container with a 0x0 WebView is fixed
        // by the forced layout above and passes this check.
        if (container.width > 0 && container.height > 0 && webView.width > 0 && webView.height > 0) {
            loadedCallback(true)
            log(
                "透明 H5 WebView 已布局，container=${container.width}x${container.height}，" +
                    "web=${webView.width}x${webView.height}"
            )
            webView.loadWebUrl(url)
            return true
        }
        return false
    }

    /**
     * Lays out the WebView at exactly the container's size at (0,0), outside the normal layout
     * pass. It does nothing while the container has no size.
     */
    private fun forceWebViewLayout(webView: ComWebView) {
        val width = container.width
        val height = container.height
        if (width <= 0 || height <= 0) return
        (webView.layoutParams as? FrameLayout.LayoutParams)
            ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also { webView.layoutParams = it }
        // EXACTLY specs give the WebView the container's width and height regardless of its layout
        // params.
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        webView.layout(0, 0, width, height)
        log("透明 H5 WebView 主动布局，container=${width}x${height}，web=${webView.width}x${webView.height}")
    }

    /**
     * 把当前 WebView 放到 pending 列表，等新页面渲染完成后再销毁。
     *
     * 切换页面时不立即 destroy 旧 WebView。
     */
    private fun keepCurrentWebViewForLaterDestroy() {
        // With no current WebView (the first show, or after destroy) there is nothing to keep.
        val oldWebView = webView ?: return
        // Without this, a late finish on the old page could run the refresh and destroy logic.
        oldWebView.onPageFinishedCallback = null
        oldWebView.stopLoading()
        (oldWebView.parent as? ViewGroup)?.removeView(oldWebView)
        pendingDestroyWebViews.add(oldWebView)
        // Callbacks that compare against this.webView now treat the old view as stale.
        webView = null
    }

    /**
     * 【通讯屏】关闭当前通话透明 H5，并保留 Helper 以便下次复用。
     *
     * 关闭时只隐藏容器，不销毁 WebView；WebView 在 release 时销毁。
     */
    private fun hidePage() {
        log("隐藏透明 H5 页面")
        // Incrementing the token also cancels a load still waiting for layout and any pending
        // page-finished refresh, so a hidden page is not made visible again.
        loadToken++
        MyLoadViewManager.close()
        container.visibility = View.GONE
        onLayerChanged?.invoke()
    }

    /**
     * 【通讯屏】销毁透明 H5 WebView。
     *
     * post 到 container 上执行，移除 View 并销毁当前及 pending 列表中的 WebView。
     */
    private fun destroyWebView() {
        // The fields are cleared at once, while removal and destroy happen in the posted task.
        val currentWebView = webView
        webView = null
        closeView = null
        currentWebView?.onPageFinishedCallback = null
        currentWebView?.stopLoading()

        container.post {
            // If an exception is thrown, it is logged and ends the rest of this task.
            try {
                container.removeAllViews()
                currentWebView?.destroy()
                pendingDestroyWebViews.forEach { oldWebView ->
                    oldWebView.onPageFinishedCallback = null
                    oldWebView.stopLoading()
                    oldWebView.destroy()
                }
                pendingDestroyWebViews.clear()
            } catch (e: Exception) {
                log("销毁透明 H5 WebView 异常：${e.message}")
                e.printStackTrace()
            }
        }
    }

    /** 页面首次加载完成后刷新容器，避免容器内容没有及时布局或重绘。 */
    private fun refreshContainerAfterPageFinished() {
        // The token is read at call time, so a show, hide or release before the post runs cancels
        // the refresh.
        val token = loadToken
        container.post {
            if (isReleased || activity.isFinishing || activity.isDestroyed || token != loadToken) return@post
            container.visibility = View.VISIBLE
            container.bringToFront()
            prepareOverlayAboveVideoSurface()
            // Starts another round of reorders on top of the ones scheduled by show().
            scheduleOverlayAboveVideoSurface(loadToken)
            container.requestLayout()
            container.invalidate()
            // Keeps the close button above the WebView inside the container.
            closeView?.bringToFront()
            onLayerChanged?.invoke()
            log(
                "透明 H5 页面完成后刷新容器，visible=${container.visibility == View.VISIBLE}，" +
                    "childCount=${container.childCount}，width=${container.width}，height=${container.height}"
            )
        }
    }

    /**
     * 延迟销毁旧 token 的 WebView。
     *
     * 3 秒后若仍是同一轮加载，统一销毁 pending 列表中的 WebView。
     */
    private fun destroyPendingWebViewsAfterRender() {
        // With nothing pending, as on the first show, no task is posted.
        if (pendingDestroyWebViews.isEmpty()) return
        // A show, hide or release within 3000 ms cancels this destroy. The views stay pending
        // until a later page finishes or until release.
        val destroyToken = loadToken
        container.postDelayed({
            if (isReleased || destroyToken != loadToken || pendingDestroyWebViews.isEmpty()) return@postDelayed
            // The list is copied and cleared before destroying, so it ends up empty even if a
            // destroy throws; each failure is caught separately.
            val oldWebViews = pendingDestroyWebViews.toList()
            pendingDestroyWebViews.clear()
            oldWebViews.forEach { oldWebView ->
                try {
                    oldWebView.onPageFinishedCallback = null
                    oldWebView.stopLoading()
                    oldWebView.destroy()
                } catch (e: Exception) {
                    log("延迟销毁透明 H5 WebView 异常：${e.message}")
                    e.printStackTrace()
                }
            }
            log("延迟销毁透明 H5 WebView，数量=${oldWebViews.size}")
        }, 3000L)
    }

    /** 给透明容器设置透明背景并关闭硬件层，让 H5 透明背景能透出通话页。 */
    private fun applyContainerBackground() {
        container.background = null
        container.setBackgroundColor(Color.TRANSPARENT)
        // The container is drawn with no offscreen layer.
        container.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /** 给 View 设置透明背景，并按入参选择软件层或不使用层。 */
    private fun applyTransparentBackground(view: View, useSoftwareLayer: Boolean) {
        view.background = null
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setLayerType(
            if (useSoftwareLayer) View.LAYER_TYPE_SOFTWARE else View.LAYER_TYPE_NONE,
            null
        )
    }

    /**
     * 确保透明 H5 overlay 画在通话视频 SurfaceView 之上。
     *
     * 把 SurfaceView 降回普通层级，用 bringChildToFront 把 container 移到父容器最后，
     * 再设置 elevation/TranslationZ 兜底。
     */
    private fun prepareOverlayAboveVideoSurface() {
        // Starting at the decor view reaches every SurfaceView in the window, not only the
        // container's siblings.
        val decorView = activity.window.decorView
        keepSurfaceViewsBehind(decorView)
        (container.parent as? ViewGroup)?.bringChildToFront(container)
        container.bringToFront()
        closeView?.bringToFront()
        // Elevation and translationZ are 3000 for the container, 3001 for the WebView and 3002 for
        // the close button.
        container.elevation = OVERLAY_Z
        container.translationZ = OVERLAY_Z
        webView?.elevation = OVERLAY_Z + 1f
        webView?.translationZ = OVERLAY_Z + 1f
        closeView?.elevation = OVERLAY_Z + 2f
        closeView?.translationZ = OVERLAY_Z + 2f
    }

    /** 在短延迟窗口内多次重排层级，兜住首次切换、surface 稳定和 WebView 首帧绘制。 */
    private fun scheduleOverlayAboveVideoSurface(token: Int) {
        // Posts one task per delay entry, six in all.
        overlayRefreshDelays.forEach { delay ->
            container.postDelayed({
                if (isReleased || activity.isFinishing || activity.isDestroyed || token != loadToken) return@postDelayed
                if (container.visibility != View.VISIBLE) return@postDelayed
                prepareOverlayAboveVideoSurface()
                onLayerChanged?.invoke()
            }, delay)
        }
    }

    /** 把视频底层 SurfaceView 从媒体覆盖层降回普通层级，避免透明 H5 被盖住。 */
    private fun keepSurfaceViewsBehind(view: View) {
        // Both z-order flags are turned off on every SurfaceView found.
        if (view is SurfaceView) {
            @Suppress("DEPRECATION")
            view.setZOrderOnTop(false)
            view.setZOrderMediaOverlay(false)
        }
        // Recurses depth-first into every child.
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                keepSurfaceViewsBehind(view.getChildAt(index))
            }
        }
    }

    /**
     * 给 H5 注入透明背景样式。
     *
     * 通过注入 CSS 把 html/body 及常见根容器的背景强制设为透明。
     */
    private fun injectTransparentPageBackground(view: WebView) {
        // The style element has a fixed id, so injecting on each page finish reuses one element
        // and replaces its rules.
        val script = """
            (function() {
                var style = document.getElementById('__android_transparent_webview_style__');
                if (!style) {
                    style = document.createElement('style');
                    style.id = '__android_transparent_webview_style__';
                    (document.head || document.documentElement).appendChild(style);
                }
                style.innerHTML = [
                    'html, body',
                    'body > #app',
                    'body > #root',
                    'body > .app',
                    'body > .page',
                    'body > .container',
                    'body > main'
                ].join(',') + ' { background: transparent !important; background-color: transparent !important; }';
            })();
        """.trimIndent()
        view.evaluateJavascript(script, null)
    }

    /**
     * 设置容器布局。
     *
     * screenType=1 时高度为屏幕高度的 75%（半屏），容器贴底对齐。
     */
    private fun applyContainerLayout(url: String) {
        // Only RelativeLayout params are changed; for any other parent the container keeps its
        // size and the call only logs.
        val layoutParams = container.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            // screenType comes from the URL's query. For example, with "1" and a screen height of
            // 2400 px, the height becomes 1800 px.
            val isHalfScreen = AppUtils.getUrlParams(url, "screenType") == "1"
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = if (isHalfScreen) {
                (ScreenUtils.getScreenHeight() * 0.75f).toInt()
            } else {
                RelativeLayout.LayoutParams.MATCH_PARENT
            }
            // Bottom alignment applies in both half-screen and full-screen mode.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            container.layoutParams = layoutParams
            log("设置透明 H5 容器布局，是否半屏=$isHalfScreen，宽=${layoutParams.width}，高=${layoutParams.height}")
        } else {
            log("跳过设置透明 H5 容器布局，布局参数类型=${layoutParams?.javaClass?.simpleName}")
        }
    }

    /**
     * 给 IJsFace 绑定当前 Helper 作为 UI 代理，并设置 WebView 的 JS 代理。
     */
    private fun initWebViewProxy(view: ComWebView) {
        // The proxy is set only when the shared JS object implements IJsFace, but setWebProxy
        // receives that object either way.
        val jsFace = ZyBaseAgent.appCommonJSFace
        if (jsFace is IJsFace) {
            jsFace.setWebUiActionProxy(this)
        }
        // This helper is passed as the callback, so JS requests reach the overrides below.
        view.setWebProxy(jsFace, this)
    }

    /** 清除 JS 接口里的 UI 代理引用。 */
    private fun clearWebUiActionProxy() {
        // The counterpart of initWebViewProxy; it is called only from release.
        val jsFace = ZyBaseAgent.appCommonJSFace
        if (jsFace is IJsFace) {
            jsFace.setWebUiActionProxy(null)
        }
    }

    override fun showLoading() {
        log("透明 H5 显示加载中")
        // The indicator is closed here, in hidePage and in release.
        MyLoadViewManager.show(activity)
    }

    override fun hideLoading() {
        log("透明 H5 隐藏加载中")
        MyLoadViewManager.close()
    }

    /**
     * 【通讯屏】JS 请求关闭透明 H5。
     *
     * 只隐藏容器，Helper 和 WebView 都继续保留。
     */
    override fun closePage() {
        hidePage()
    }

    override fun invokeJsFun(script: String) {
        // With no current WebView the script is dropped.
        val currentWebView = webView ?: return
        log("透明 H5 执行 JS 方法，script=$script")
        // A "javascript:" prefix in any case is stripped and the rest is evaluated; for example,
        // "JavaScript:foo()" evaluates "foo()". Any other string is loaded as a URL.
        if (script.startsWith("javascript:", ignoreCase = true)) {
            currentWebView.evaluateJavascript(script.substring("javascript:".length), null)
        } else {
            currentWebView.loadWebUrl(script)
        }
    }

    /**
     * Only logs; the back action is not handled here.
     */
    override fun handleBackAction() {
        log("透明 H5 处理返回事件")
    }

    override fun evaluateJsFun(script: String, resultCallback: ValueCallback<String>?) {
        // With no WebView, resultCallback is never invoked.
        webView?.evaluateJavascript(script, resultCallback)
    }

    override fun refreshPage() {
        // Does nothing when there is no current WebView.
        webView?.reload()
    }

    override fun updateTitle(title: String) {
        // 透明 H5 没有标题栏，保留空实现以兼容 CallbackWebAction。
    }

    private fun log(content: String) {
        // Every log line of this helper gets the class-name prefix here.
        LogUtil.reportRedPacketRain("CallTransparentWebHelper: $content")
    }

    companion object {
        /** overlay 容器的层级高度，WebView 和关闭按钮依次在其上。 */
        private const val OVERLAY_Z = 3000f
    }
}
