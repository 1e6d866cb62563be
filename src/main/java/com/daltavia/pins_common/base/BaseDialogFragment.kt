/*
 * Serves as a base dialog page: subclasses supply a layout id or a ready View, and onStart applies
 * the stored ConfigStyle and the sizes from getDialogWidth/getDialogHeight to the dialog window.
 * showAwait and showNowAwait show the dialog and suspend the caller until it goes away. The
 * pending continuation lives in dismissContinuation, and finishAwaitDismiss resumes it from
 * dismiss, onDismiss, onDestroyView or onDestroy, whichever runs first. Cancelling the waiting
 * coroutine dismisses the dialog on the main thread. The show, showNow and dismiss overrides skip
 * the call when the FragmentManager is destroyed or has saved state, or swallow the exception.
 */
package com.daltavia.pins_common.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.therouter.TheRouter
import com.daltavia.frame.ability.page.IFragment
import com.daltavia.pins_common.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 弹窗页面基类
 */
abstract class BaseDialogFragment : AppCompatDialogFragment(), IFragment {
    protected open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Read only in onStart, so a config set after the dialog has started takes effect the next
     * time onStart runs.
     */
    private var mDialogConfig = ConfigStyle()

    private var onDialogShow: ((DialogFragment) -> Unit)? = null
    private var onDialogDismiss: ((DialogFragment) -> Unit)? = null
    /**
     * Non-null only while an awaiting show is suspended, and it also blocks a second awaiting show
     * on the same instance.
     */
    private var dismissContinuation: CancellableContinuation<Unit>? = null

    /**
     * Must return either a View, used as is, or an Int layout resource; anything else, null
     * included, fails the cast in onCreateView.
     */
    abstract fun onCreateContentView(): Any?

    override fun initRouter() {
        TheRouter.inject(this)
    }

    fun setConfig(config: ConfigStyle) {
        mDialogConfig = config
    }

    /** The same style as setConfig, for callers that assign it as a property. */
    var config: ConfigStyle
        get() = mDialogConfig
        @JvmName("assignConfig") set(value) = setConfig(value)

    override fun onStart() {
        super.onStart()
        isCancelable = mDialogConfig.cancelable
        dialog?.setCanceledOnTouchOutside(mDialogConfig.canceledOnTouchOutside)
        dialog?.window?.apply {
            setLayout(getDialogWidth(), getDialogHeight())
            // With a transparent window background, only the content view's own background is
            // drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(mDialogConfig.dialogGravity)
            setDimAmount(mDialogConfig.dimAmount)
            setWindowAnimations(mDialogConfig.dialogAnimation)
            // Only a full-height dialog is laid out behind the status bar and the display cutout.
            if (getDialogHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
                fitsSystemWindows()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NO_FRAME, R.style.ThemeBaseCommonDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            if (onDialogShow != null) {
                dialog.setOnShowListener { onDialogShow?.invoke(this) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = onCreateContentView()
        return if (layoutId is View) layoutId else inflater.inflate(layoutId as Int, container, false)
    }

    protected fun fitsSystemWindows() {
        dialog?.window?.apply {
            fitsSystemWindowsOnNotchScreen(this)
            transitionStatusBar(this)
        }
    }

    private fun transitionStatusBar(mWindow: Window) {
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Lays the content out under the status bar and asks for dark status bar icons.
        mWindow.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        mWindow.statusBarColor = Color.TRANSPARENT
    }

    /**
     *  刘海屏上允许窗口内容延伸进刘海区域
     */
    private fun fitsSystemWindowsOnNotchScreen(mWindow: Window) {
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            val lp = mWindow.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            mWindow.attributes = lp
        }
    }

    /**
     * 设置弹窗监听回调
     */
    fun setOnDialogListener(
        onShow: ((DialogFragment) -> Unit)? = null,
        onDismiss: ((DialogFragment) -> Unit)? = null
    ): BaseDialogFragment {
        // Both callbacks are cleared in onDestroyView, so a reused instance needs them set again
        // before each show.
        onDialogShow = onShow
        onDialogDismiss = onDismiss
        return this
    }

    /**
     * 只在未显示时才调用 show() 显示,否则不做处理; 当弹窗消失后 suspend 方法被恢复
     */
    suspend fun showAwait(manager: FragmentManager, tag: String? = null) {
        showAndAwaitDismiss(manager, tag, immediately = false)
    }

    /**
     * 只在未显示时才调用 showNow() 显示,否则不做处理; 当弹窗消失后 suspend 方法被恢复
     */
    suspend fun showNowAwait(manager: FragmentManager, tag: String? = null) {
        showAndAwaitDismiss(manager, tag, immediately = true)
    }

    private suspend fun showAndAwaitDismiss(manager: FragmentManager, tag: String?, immediately: Boolean) {
        // The conditions, the fragment transaction and dismissContinuation are all handled on the
        // main thread.
        withContext(Dispatchers.Main.immediate) {
            // If any check fails, for example another fragment already holds the tag, the call
            // returns at once without showing or suspending.
            if (dismissContinuation == null &&
                !isAdded &&
                !manager.isDestroyed &&
                !manager.isStateSaved &&
                (tag == null || manager.findFragmentByTag(tag) == null)
            ) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    dismissContinuation = continuation
                    // The cancellation handler can run on any thread, so the dismissal is posted
                    // to the main looper when needed.
                    continuation.invokeOnCancellation {
                        if (Thread.currentThread() == Looper.getMainLooper().thread) {
                            dismissOnCancellation(continuation)
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                dismissOnCancellation(continuation)
                            }
                        }
                    }

                    try {
                        if (immediately) {
                            // Calls the superclass directly, bypassing this class's overrides, so
                            // a failure reaches the catch below instead of being swallowed.
                            super.showNow(manager, tag)
                        } else {
                            super.show(manager, tag)
                        }
                    } catch (e: Exception) {
                        // Resumes the waiter first; the finishAwaitDismiss inside dismiss then
                        // finds the field already null.
                        finishAwaitDismiss()
                        dismiss()
                    }
                }
            }
        }
    }

    @MainThread
    internal fun dismissOnCancellation(continuation: CancellableContinuation<Unit>) {
        // The identity check ignores a cancellation from an earlier awaiting show whose
        // continuation has already been replaced or cleared.
        if (dismissContinuation === continuation) {
            dismissContinuation = null
            dismiss()
        }
    }

    private fun finishAwaitDismiss() {
        val continuation = dismissContinuation
        // Clearing before resuming means the several lifecycle paths that call this resume the
        // waiter at most once.
        dismissContinuation = null
        if (continuation != null && continuation.isActive) {
            continuation.resume(Unit)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // When the manager is destroyed or its state is saved, the show is silently skipped.
            if (!manager.isDestroyed && !manager.isStateSaved) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("CommitTransaction")
    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            if (!manager.isDestroyed && !manager.isStateSaved) {
                super.showNow(manager, tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // Allowing state loss lets dismiss run after onSaveInstanceState without throwing.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finishAwaitDismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // The finally block resumes the waiter even if the listener throws.
            onDialogDismiss?.invoke(this)
        } finally {
            finishAwaitDismiss()
        }
    }

    override fun onDestroyView() {
        onDialogShow = null
        onDialogDismiss = null
        super.onDestroyView()
        // Resumes the waiter when the view is destroyed without onDismiss having run.
        finishAwaitDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Last place to resume a waiter that is still pending.
        finishAwaitDismiss()
    }

    override fun useEventBus(): Boolean = false

}
