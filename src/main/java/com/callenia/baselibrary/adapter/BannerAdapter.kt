/*
 * Binds banner items into list rows, loading each banner's image through GlideUtilNew and storing
 * the banner as the tag of the row's parent view. One adapter-wide click listener reads that tag
 * back. It posts EventBannerJumpPage on the default EventBus, and for banners whose localExtraData
 * is false it also reports two gift-panel click events. submitListSnapshot passes setList a new
 * mutable copy of the given list.
 */
package com.callenia.baselibrary.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.event.EventBannerJumpPage
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.GlideUtilNew
import org.greenrobot.eventbus.EventBus

class BannerAdapter(
    dataList: MutableList<banner>,
    layoutResId: Int,
    private val iconId: Int,
    private val parentId: Int
) : BaseQuickAdapter<banner, BaseViewHolder>(layoutResId, dataList), View.OnClickListener {

    /**
     * These fields hold only the views of the most recently bound row, since each convert call
     * overwrites them.
     */
    private var parentView: View? = null
    private var iconIv: ImageView? = null

    fun submitListSnapshot(items: List<banner>) {
        setList(items.toMutableList())
    }

    override fun convert(holder: BaseViewHolder, item: banner) {
        iconIv = holder.getView(iconId)
        this.parentView = holder.getView(parentId)
        iconIv?.let { GlideUtilNew.load(it, item.img) }
        this.parentView?.tag = item
        this.parentView?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or a view without a tag is ignored, and a non-banner tag falls through with
        // no effect.
        val tag = v?.tag ?: return
        if (tag is banner) {
            EventBus.getDefault().post(EventBannerJumpPage(tag))
            if (!tag.localExtraData) {
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_package_inGiftPanel_uv.eventID)
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_package_inGiftPanel_pv.eventID)
            }
        }
    }
}
