/*
 * Forwards every ViewPager2 page event to a MagicIndicator so the indicator follows swipes and
 * selection; each bind call registers another callback, so binding the same pair twice forwards
 * every event twice.
 */
package zyxd.fish.live.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class ViewPagerUtil {
     companion object{
         fun bind(
            magicIndicator: MagicIndicator,
            viewPager: ViewPager2
        ) {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Raw offsets pass through unchanged, letting the indicator move smoothly
                    // between tabs while the page drags.
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                override fun onPageSelected(position: Int) {
                    magicIndicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.onPageScrollStateChanged(state)
                }
            })
        }
    }
}
