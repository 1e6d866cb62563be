/*
 * Builds custom tab views from two item layouts and restyles them when selection changes.
 * Restyling reads the tvTabTitle and ivTabIndicator ids, so both layouts must supply them for
 * onTabStatusChange to work. Text sizes and colours are resolved from resources once, on first
 * use, and then cached for the object's lifetime.
 */
package com.daltavia.pins_common.helper

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.R

object CommonTabLayoutHelper {

    /**
     * NONE means no locking: concurrent first reads from two threads could each compute the value,
     * so tab styling is expected on a single thread.
     */
    private val tabSelectedTextSize by lazy(LazyThreadSafetyMode.NONE) {
        ArmsUtils.getDimen(R.dimen.theme_common_tab_selected_text_size)
    }
    private val tabUnSelectedTextSize by lazy(LazyThreadSafetyMode.NONE) {
        ArmsUtils.getDimen(R.dimen.theme_common_tab_normal_text_size)
    }
    private val tabSelectedTextColor by lazy(LazyThreadSafetyMode.NONE) {
        ArmsUtils.getColor(R.color.theme_tab_title_selected_color)
    }
    private val tabUnSelectedTextColor by lazy(LazyThreadSafetyMode.NONE) {
        ArmsUtils.getColor(R.color.theme_tab_title_normal_color)
    }

    fun getTabCustomView(
        title: String,
        showIndicator: Boolean
    ): View {
        val context = ArmsUtils.getContext()
        // Inflated with a null parent, so the root's layout params apply only once the tab
        // container attaches it. Indicator visibility stays as the layout sets it until
        // onTabStatusChange runs.
        val view = LayoutInflater.from(context).inflate(R.layout.threexdjy_common_tablayout_item, null)
        val tvTabTitle = view.findViewById<TextView>(R.id.tvTabTitle)
        tvTabTitle.text = title
        return view
    }

    fun getTabCustomView2(
        title: String,
        showIndicator: Boolean
    ): View {
        val context = ArmsUtils.getContext()
        val view = LayoutInflater.from(context).inflate(R.layout.threexdjy_common_tablayout_item2, null)
        val tvTabTitle = view.findViewById<TextView>(R.id.tvTabTitle)
        tvTabTitle.text = title
        return view
    }

    fun onTabStatusChange(
        it: View?,
        isSelected: Boolean,
        showIndicator: Boolean = true
    ) {
        it?.let {
            val tvTabTitle = it.findViewById<TextView>(R.id.tvTabTitle)
            val ivTabIndicator = it.findViewById<ImageView>(R.id.ivTabIndicator)
            if (isSelected) {
                // The cached dimension is applied as raw pixels; the default setTextSize unit is
                // sp.
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSelectedTextSize)
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTabTitle.setTextColor(tabSelectedTextColor)
            } else {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabUnSelectedTextSize)
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTabTitle.setTextColor(tabUnSelectedTextColor)
            }
            // With showIndicator false, the indicator is hidden even on the selected tab.
            if (showIndicator) {
                ivTabIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
            } else {
                ivTabIndicator.visibility = View.GONE
            }
        }
    }
}
