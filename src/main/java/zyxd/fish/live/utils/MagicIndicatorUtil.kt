package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.callenia.baselibrary.utils.AppUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * A tab strip over a ViewPager: one text title a page (colours are resource ids, the selected title
 * is scaled by selectedScale), an optional bar of indicatorWidthDp x indicatorHeightDp under the
 * selected title (none when the height is 0), and a tap hands its index to onTitleClick.
 */
object MagicIndicatorUtil {

    fun initMagicIndicator(
        activity: Activity,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager,
        bgRes: Int,
        selectedScale: Float,
        adjustMode: Boolean,
        titles: MutableList<String>,
        textSize: Float,
        normalColorRes: Int,
        selectedColorRes: Int,
        indicatorColorRes: Int,
        indicatorHeightDp: Int,
        indicatorWidthDp: Int,
        onTitleClick: (Int) -> Unit
    ) {
        magicIndicator.setBackgroundResource(bgRes)
        val navigator = CommonNavigator(activity)
        navigator.isAdjustMode = adjustMode
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val text = TextView(context)
                text.text = titles[index]
                text.textSize = textSize
                text.setTextColor(ContextCompat.getColor(context, normalColorRes))
                titleView.setContentView(text)
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        text.setTextColor(ContextCompat.getColor(context, selectedColorRes))
                        text.scaleX = selectedScale
                        text.scaleY = selectedScale
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        text.setTextColor(ContextCompat.getColor(context, normalColorRes))
                        text.scaleX = 1f
                        text.scaleY = 1f
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                titleView.setOnClickListener { onTitleClick(index) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                if (indicatorHeightDp <= 0) return null
                return BarIndicator(context, navigator, ContextCompat.getColor(context, indicatorColorRes),
                    AppUtils.dip2px(indicatorWidthDp.toFloat()), AppUtils.dip2px(indicatorHeightDp.toFloat()))
            }
        }
        magicIndicator.setNavigator(navigator)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
        })
        magicIndicator.onPageSelected(viewPager.currentItem)
    }

    /** A rounded bar centred under the selected title, at the bottom of the strip. */
    private class BarIndicator(
        context: Context,
        private val navigator: CommonNavigator,
        color: Int,
        private val barWidth: Int,
        private val barHeight: Int
    ) : View(context), IPagerIndicator {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private var selected = 0

        override fun onDraw(canvas: Canvas) {
            val title = navigator.titleContainer.getChildAt(selected) ?: return
            val centre = (title.left + title.right) / 2f
            val rect = RectF(centre - barWidth / 2f, (height - barHeight).toFloat(), centre + barWidth / 2f, height.toFloat())
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
