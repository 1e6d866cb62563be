/*
 * A RelativeLayout that shows one of four page states (loading, error, empty or content), each
 * inflated from a layout id given in XML attributes. showViewByStatus fades the chosen view in and
 * the others out, then records the state so a repeated call does nothing. A state view is inflated
 * lazily on first access and attached at index 0 the first time it is shown, so children declared
 * in XML come after it in child order. Without a content layout id, the last child acts as the
 * content.
 */
package com.daltavia.widget.statusview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.daltavia.widget.R

class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * -1 marks a state with no layout; getView then yields null and that state shows nothing.
     */
    private var mLoadingViewResId: Int = -1
    private var mErrorViewResId: Int = -1
    private var mEmptyViewResId: Int = -1
    private var mContentViewResId: Int = -1

    /**
     * INIT is the starting value, so the first call with any other status passes the equality
     * check and runs.
     */
    private var currPageStatus = PageStatusEnum.INIT

    /**
     * Inflated on first read, which can be a hide call, so each configured layout is inflated on
     * the first status change even if it is not shown.
     */
    val loadingView: View? by lazy { getView(mLoadingViewResId) }
    val errorView: View? by lazy { getView(mErrorViewResId) }
    val emptyView: View? by lazy { getView(mEmptyViewResId) }
    val contentView: View? by lazy { getView(mContentViewResId) }


    init {
        initAttrs(attrs, defStyle)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.MultipleStatusView,
            defStyleAttr, 0
        )
        mEmptyViewResId = ta.getResourceId(R.styleable.MultipleStatusView_emptyView, -1)
        mErrorViewResId = ta.getResourceId(R.styleable.MultipleStatusView_errorView, -1)
        mLoadingViewResId = ta.getResourceId(R.styleable.MultipleStatusView_loadingView, -1)
        mContentViewResId = ta.getResourceId(R.styleable.MultipleStatusView_contentView, -1)
        ta.recycle()
    }

    fun showViewByStatus(status: PageStatusEnum) {
        if (status == currPageStatus) {
            return
        }
        when (status) {
            PageStatusEnum.LOADING -> {
                handleLoadingStatus(true)
                handleErrorStatus(false)
                handleContentStatus(false)
                handleEmptyStatus(false)

            }
            PageStatusEnum.ERROR -> {
                handleLoadingStatus(false)
                handleErrorStatus(true)
                handleContentStatus(false)
                handleEmptyStatus(false)
            }
            PageStatusEnum.EMPTY -> {
                handleLoadingStatus(false)
                handleErrorStatus(false)
                handleContentStatus(false)
                handleEmptyStatus(true)
            }
            else -> {
                // SUCCESS and INIT both land here and show the content.
                handleLoadingStatus(false)
                handleErrorStatus(false)
                handleContentStatus(true)
                handleEmptyStatus(false)
            }
        }
        // Saved only after all four handlers return; if handleContentStatus throws, the old status
        // stays.
        currPageStatus = status
    }

    fun handleLoadingStatus(show: Boolean) {
        if (show) {
            // Attached before the fade so the view is in the layout when it becomes visible.
            addStatesView(loadingView)
        }
        loadingView?.let { handleStatusByAnim(it, show) }
    }

    fun handleErrorStatus(show: Boolean) {
        if (show) {
            addStatesView(errorView)
        }
        errorView?.let { handleStatusByAnim(it, show) }
    }

    fun handleEmptyStatus(show: Boolean) {
        if (show) {
            addStatesView(emptyView)
        }
        emptyView?.let { handleStatusByAnim(it, show) }
    }

    internal fun getView(viewResId: Int): View? {
        return if (viewResId != -1) {
            try {
                // A null root drops any layout params on the inflated XML root; addStatesView
                // supplies MATCH_PARENT ones instead.
                LayoutInflater.from(context).inflate(viewResId, null)
            } catch (e: Resources.NotFoundException) {
                // A missing resource makes the state behave as if unset.
                null
            }
        } else {
            null
        }
    }

    private fun addStatesView(statusView: View?) {
        // The parent check reuses an already attached view on repeat shows instead of adding it
        // twice, which addView would reject.
        if (statusView != null && statusView.getParent() == null) {
            addView(statusView, 0, RelativeLayout.LayoutParams(DEFAULT_LAYOUT_PARAMS))
        }
    }

    fun handleContentStatus(show: Boolean) {
        if (contentView == null) {
            // Without a content layout the last child is treated as the content
            val childCount = this.childCount
            // With neither a content layout nor any child there is nothing to show, so it throws.
            if (childCount > 0) {
                // For example, with two XML children, the second one is faded in or out.
                val childView = getChildAt(childCount - 1)
                handleStatusByAnim(childView, show)
            } else throw RuntimeException("MultipleStatusView no contentView")
        } else {
            if (show) {
                addStatesView(contentView)
            }
            contentView?.let { handleStatusByAnim(it, show) }
        }
    }

    fun handleStatusByAnim(tagView: View, show: Boolean) {
        if (show) {
            // Alpha is reset to 0 before the view is made visible, so it fades in over 400 ms
            // instead of first appearing at full opacity.
            tagView.alpha = 0f
            tagView.visibility = View.VISIBLE
            tagView.animate().alpha(1f).setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        tagView.visibility = View.VISIBLE
                    }
                }).start()
        } else {
            // The 300 ms fade only lowers alpha; the view is set GONE when the fade ends, which
            // frees its space in the layout.
            tagView.animate().alpha(0f).setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        tagView.visibility = View.GONE
                    }
                }).start()
        }
    }

    companion object {
        /**
         * Template params; every status view that is added receives its own copy.
         */
        private val DEFAULT_LAYOUT_PARAMS =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }
}
