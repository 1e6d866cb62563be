/*
 * Renders hobby options as rounded chips. Each row gets a fresh GradientDrawable filled with the
 * option's colour, plus an outline when its tabId matches selectedTabId, and its title and icon.
 * Rows are 146dp wide unless the list holds exactly two items and a compact width has been set.
 * Both setters rebind every row through notifyDataSetChanged; setCompactItemWidthPx skips that
 * rebind when the width is unchanged.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.MyHobbyoption
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils

class RegisterMyHobbyAdapter(list: MutableList<MyHobbyoption?>?) :
    BaseQuickAdapter<MyHobbyoption?, BaseViewHolder>(R.layout.threexdjy_item_register_my_hobby, list) {

    companion object

    private var compactItemTargetWidthPx: Int = 0
    /**
     * Starts at 0, so an option whose tabId is 0 counts as selected until setSelectedTabId is
     * called.
     */
    private var selectedTabId: Int = 0

    fun setSelectedTabId(tabId: Int) {
        selectedTabId = tabId
        notifyDataSetChanged()
    }

    fun setCompactItemWidthPx(widthPx: Int) {
        // The early return means calling this repeatedly with the same width does not rebind the
        // whole list.
        if (compactItemTargetWidthPx == widthPx) return
        compactItemTargetWidthPx = widthPx
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, hobbyoption: MyHobbyoption?) {
        val itemParent = holder.getView<View>(R.id.registerMyHobbyItemParent)
        val itemIcon = holder.getView<ImageView>(R.id.registerMyHobbyItemIcon)
        val itemTitle = holder.getView<TextView>(R.id.registerMyHobbyItemTitle)
        // A null option is never selected, and it binds with an empty title and no icon.
        val isSelected = hobbyoption != null && hobbyoption.tabId == selectedTabId

        val rootView = holder.itemView
        updateItemWidth(rootView)

        itemParent.background = createMyHobbyBg(hobbyoption, isSelected)
        itemTitle.text = hobbyoption?.title ?: ""

        // The icon is cleared when empty, so a reused holder does not keep the previous option's
        // image.
        if (hobbyoption?.icon.isNullOrEmpty()) {
            itemIcon.setImageDrawable(null)
        } else {
            GlideUtilNew.loadNoBg(itemIcon, hobbyoption?.icon)
        }
    }

    private fun createMyHobbyBg(hobbyoption: MyHobbyoption?, isSelected: Boolean): GradientDrawable {
        val bg = GradientDrawable()
        bg.cornerRadius = ArmsUtils.dp2px(17f).toFloat()
        // A null background falls back to #FFF8ED; badly formed strings are handled inside
        // parseMyHobbyColor.
        bg.setColor(parseMyHobbyColor(hobbyoption?.background ?: "#FFF8ED", "#FFF8ED"))

        if (isSelected) {
            bg.setStroke(ArmsUtils.dp2px(1f), Color.parseColor("#FFB84D"))
        }

        return bg
    }

    private fun updateItemWidth(itemView: View) {
        // For example, with two items and a compact width of 300 the row is 300 px wide. With
        // three items, or with the compact width still 0, it is 146dp converted to pixels.
        val targetWidth = if (data.size == 2 && compactItemTargetWidthPx > 0) {
            compactItemTargetWidthPx
        } else {
            ArmsUtils.dp2px(146f)
        }
        // A view without layout params gets new ones with wrap-content height.
        val layoutParams = itemView.layoutParams ?: ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Skipping an unchanged width avoids assigning layoutParams again, which would request a
        // new layout.
        if (layoutParams.width == targetWidth) return
        layoutParams.width = targetWidth
        itemView.layoutParams = layoutParams
    }

    private fun parseMyHobbyColor(color: String?, defaultColor: String): Int {
        return try {
            // Only strings starting with '#' are parsed. "FFB84D" falls back to the default, and
            // "#XYZ" makes parseColor throw IllegalArgumentException, which is caught so the
            // default is used.
            if (!color.isNullOrEmpty() && color.startsWith("#")) {
                Color.parseColor(color)
            } else {
                Color.parseColor(defaultColor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Color.parseColor(defaultColor)
        }
    }
}
