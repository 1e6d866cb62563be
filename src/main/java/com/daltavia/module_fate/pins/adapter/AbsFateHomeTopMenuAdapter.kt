/*
 * Base adapter for a home top menu that binds each HomeTopInfo to a menu cell. Each cell shows
 * either a looping SVGA animation or a static icon, plus a background image and a click callback.
 * Subclasses supply the view binding and call handleItemMenuData with their views. Three
 * collections track SVGA views: the URL each should play, the attach listener added to each, and
 * the views now playing. Attach listeners replay the stored URL when a view returns to the window
 * and release it on detach, and onDetachedFromRecyclerView releases and clears all three.
 */
package com.daltavia.module_fate.pins.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.callenia.baselibrary.bean.HomeTopInfo
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.GlideUtilNew
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import java.util.WeakHashMap

abstract class AbsFateHomeTopMenuAdapter(
    private val inflaterBinding: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> ViewBinding
) : BaseViewBindingAdapter<List<HomeTopInfo>, ViewBinding>(inflaterBinding) {

    /**
     * Invoked with the bound item when a shown cell is tapped.
     */
    var onItemMenuClickLister: ((itemData: HomeTopInfo) -> Unit)? = null

    /**
     * A set, so a view is never held twice while playing.
     */
    private val playingViews = linkedSetOf<SVGAImageView>()
    /**
     * Weak keys let discarded views drop out without explicit removal.
     */
    private val animationUrls = WeakHashMap<SVGAImageView, String>()
    private val attachListeners =
        WeakHashMap<SVGAImageView, View.OnAttachStateChangeListener>()

    /**
     * 处理菜单条目数据的方法，用于更新UI元素或执行特定操作。
     *
     * @param itemData 菜单条目数据对象，包含标题、子标题、图标URL、背景图URL等信息。
     * @param colMenu 容器布局，用于展示菜单内容的主视图。
     * @param ivMenuBg 背景图视图，用于显示菜单条目的背景图片。
     * @param tvTitle 标题文本视图，用于显示菜单条目的标题。
     * @param tvSubTitle 子标题文本视图，用于显示菜单条目的子标题。
     * @param imgIcon 图标视图，用于显示菜单条目的图标。
     * @param svgaPlayerView SVGA动画展示视图，用于播放特定格式的动画。
     */
    protected fun handleItemMenuData(
        itemData: HomeTopInfo?,
        colMenu: View,
        ivMenuBg: ImageView,
        tvTitle: TextView?,
        tvSubTitle: TextView?,
        imgIcon: ImageView?,
        svgaPlayerView: SVGAImageView?
    ) {
        // A null item hides the cell and releases its animation in the run branch below.
        itemData?.let {
            // Fields are used crosswise: text fills the title, iconUrl fills the subtitle, and
            // title supplies the image URL.
            tvTitle?.text = it.text
            tvSubTitle?.text = it.iconUrl
            val imageUrl = it.title.orEmpty()
            // Any URL containing "svga", such as one ending in .svga, takes the animation path;
            // any other URL loads as a static icon.
            val isSvga = imageUrl.contains("svga")
            svgaPlayerView?.visibility = if (isSvga) View.VISIBLE else View.GONE
            // The icon becomes INVISIBLE rather than GONE, so it still takes up its space beside
            // the animation.
            imgIcon?.visibility = if (!isSvga) View.VISIBLE else View.INVISIBLE

            if (isSvga) {
                svgaPlayerView?.let { svgaView ->
                    animationUrls[svgaView] = imageUrl
                    // The listener is registered once per view, so a reattached view can replay
                    // the stored URL.
                    ensureAttachListener(svgaView)
                    playingViews.add(svgaView)
                    SvgaManager.playUrl(
                        context = context,
                        view = svgaView,
                        url = imageUrl,
                        options = SvgaPlayOptions.loop()
                    )
                }
            } else {
                // A recycled cell that used to animate must drop its URL and stop playing, or its
                // attach listener would start the old animation again.
                svgaPlayerView?.let {
                    animationUrls.remove(it)
                    SvgaManager.release(it)
                    playingViews.remove(it)
                }
                imgIcon?.let { icon ->
                    GlideUtilNew.loadNoBg(icon, imageUrl)
                }
            }
            // The background loads on both the animation and the icon path.
            GlideUtilNew.loadNoBg(ivMenuBg, it.bgUrl)
            colMenu.visibility = View.VISIBLE
            // The listener captures this item, so each rebind replaces it with the new one.
            colMenu.setOnClickListener { _ ->
                onItemMenuClickLister?.invoke(it)
            }
        } ?: run {
            // 找到 SVGAImageView 并释放播放资源
            svgaPlayerView?.let {
                animationUrls.remove(it)
                SvgaManager.release(it)
                playingViews.remove(it)
            }
            imgIcon?.visibility = View.INVISIBLE
            colMenu.visibility = View.GONE
        }
    }

    private fun ensureAttachListener(view: SVGAImageView) {
        // This keeps a view from collecting duplicate listeners across rebinds.
        if (attachListeners.containsKey(view)) {
            return
        }
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val svgaView = v as? SVGAImageView ?: return
                // No stored URL means the view was last bound to a static or null item, so nothing
                // plays.
                val url = animationUrls[svgaView] ?: return
                playingViews.add(svgaView)
                SvgaManager.playUrl(
                    context = context,
                    view = svgaView,
                    url = url,
                    options = SvgaPlayOptions.loop()
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
                val svgaView = v as? SVGAImageView ?: return
                // Releasing on detach stops playback for off-screen cells, while the URL stays
                // stored so reattaching can resume it.
                SvgaManager.release(svgaView)
                playingViews.remove(svgaView)
            }
        }
        attachListeners[view] = listener
        view.addOnAttachStateChangeListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Every playing view is released before the set is cleared, so no animation keeps running
        // after the adapter leaves the list.
        playingViews.forEach { SvgaManager.release(it) }
        playingViews.clear()
        // Listeners are removed from the views themselves, because clearing the map alone would
        // leave them attached.
        attachListeners.forEach { (view, listener) ->
            view.removeOnAttachStateChangeListener(listener)
        }
        attachListeners.clear()
        animationUrls.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
