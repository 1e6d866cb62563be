/*
 * Banner page adapter over image URL strings: each page uses threexdjy_banner_item and shows its
 * URL as a circular image in banner_img through GlideUtilNew.loadCircle.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class banner_adapter : BaseBannerAdapter<String>() {

    override fun bindData(
        holder: BaseViewHolder<String>?, data: String, position: Int, pageSize: Int
    ) {
        GlideUtilNew.loadCircle(holder?.findViewById<ImageView>(R.id.banner_img), data)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.threexdjy_banner_item
    }
}
