// The chat page's operation banner adapter: each banner's image in operationIcon; a tap on the row asks for the banner's page.
package com.callenia.baselibrary.adapter

import android.widget.ImageView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.event.EventBannerJumpPage
import com.callenia.baselibrary.utils.GlideUtilNew
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/** [flag] tells the two chat page slots apart (1: left top, 2: left bottom). */
class OperationAdapter(layoutResId: Int, data: MutableList<banner>?, private val flag: Int) :
    BaseQuickAdapter<banner, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: banner) {
        GlideUtilNew.loadNoBg(holder.getView<ImageView>(R.id.operationIcon), item.img)
        holder.getView<android.view.View>(R.id.operationItemParent).setOnClickListener {
            EventBus.getDefault().post(EventBannerJumpPage(item))
        }
    }
}
