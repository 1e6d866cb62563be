/*
 * Banner adapter that shows each image URL as a rounded picture. Under the UI14 layout type it
 * outlines only the page at currentPosition. The owner must call setCurrentPosition as the
 * selected page changes. That call rebinds all pages, so each one reevaluates its outline.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView

import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class DyLoveImgAdapter @JvmOverloads constructor(
    private val radioInt: Int = 8,
    private val showStrokeForCenter: Boolean = false
) : BaseBannerAdapter<String>() {

    private var currentPosition = 0

    /**
     * Ignores a repeated position, so a full rebind happens only on a real change.
     */
    fun setCurrentPosition(pos: Int) {
        if (currentPosition != pos) {
            currentPosition = pos
            notifyDataSetChanged()
        }
    }

    override fun bindData(
        holder: BaseViewHolder<String>?,
        data: String?,
        position: Int,
        pageSize: Int
    ) {
        val ivBgHome = holder?.findViewById<ImageView>(R.id.banner_img)
        // radioInt sets the corner radius, which is 8 unless the constructor is given another
        // value.
        GlideUtilNew.loadRound(
            ivBgHome,
            data,
            GlideEnum.ALL,
            radioInt,
            R.mipmap.threexdjy_common_default_dynamic_ic
        )

        run {

            if (ConfigValue.UI_TYPE == AppUiType.UI14) {
                // 只让中间视图显示描边
                val strokeView = holder?.findViewById<View>(R.id.bannerStroke)
                strokeView?.setVisibility(if (position == currentPosition) View.VISIBLE else View.GONE)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.threexdjy_dy_love_img
    }

}
