/*
 * A Glide target that shows the loaded Drawable in an ImageView and keeps the request URL. When
 * loading fails or a resource is ready, it looks up that URL's progress listener in
 * GlideProgressManager and then lets the parent class update the view.
 */
package com.daltavia.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.daltavia.image.progress.GlideProgressManager

class GlideImageViewTarget(view: ImageView, private var url: String) : DrawableImageViewTarget(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        GlideProgressManager.getProgressListener(url)
        super.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        GlideProgressManager.getProgressListener(url)
        super.onResourceReady(resource, transition)
    }
}
