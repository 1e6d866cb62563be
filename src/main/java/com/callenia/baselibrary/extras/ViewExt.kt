package com.callenia.baselibrary.extras

import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * View helpers of the project: show/hide (as receiver or argument, null-safe), the fragment's
 * view lookup and an image load by url.
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

@JvmName("visibleOf")
fun visible(view: View?) = view.visible()

@JvmName("goneOf")
fun gone(view: View?) = view.gone()

@JvmName("invisibleOf")
fun invisible(view: View?) = view.invisible()

/** Visible when [show], else gone. */
fun View?.setVisible(show: Boolean) = if (show) visible() else gone()

@JvmName("setVisibleOf")
fun setVisible(view: View?, show: Boolean) = view.setVisible(show)

/** Gone when [gone], else visible. */
fun View?.setGone(gone: Boolean) = setVisible(!gone)

fun <T : View> Fragment.findView(@IdRes id: Int): T? = view?.findViewById(id)

fun ImageView.load(url: String?) {
    Glide.with(this).load(url).into(this)
}
