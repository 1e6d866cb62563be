// Stand-in for the visitors header's avatar carousel: the header's image views show the latest visitors' avatars.
package com.daltavia.pins_conversation.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Fills this header's avatar image views in order with [users] (avatar URLs); the views left over are hidden. */
fun View.updateVisitorsAvatarCarousel(users: List<*>) {
    val views = ArrayList<ImageView>()
    fun collect(v: View) {
        if (v is ImageView) views.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(this)
    val urls = users.mapNotNull { it as? String }
    views.forEachIndexed { i, iv ->
        val url = urls.getOrNull(i)
        iv.isVisible = url != null
        if (url != null) Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform()).into(iv)
    }
}
