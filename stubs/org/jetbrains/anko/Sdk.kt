/*
 * Stand-in for Anko's view properties and runOnUiThread; Java calls the setters as
 * Sdk27PropertiesKt.setImageResource / setTextColor.
 */
@file:JvmName("Sdk27PropertiesKt")

package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException("'imageResource' has no getter")
    @JvmName("setImageResourceProperty") set(value) = setImageResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    @JvmName("setTextColorProperty") set(value) = setTextColor(value)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("'backgroundResource' has no getter")
    set(value) = setBackgroundResource(value)

/** The setter of imageResource under its own name; a call on an ImageView reaches the member. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun ImageView.setImageResource(resId: Int) = setImageResource(resId)

/** The setter of textColor under its own name; a call on a TextView reaches the member. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun TextView.setTextColor(color: Int) = setTextColor(color)

/** Runs f on the main thread: at once when already there, else posted. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
