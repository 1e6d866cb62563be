/*
 * Binds live-room list rows in one of two layouts. When an item carries a non-empty banner list,
 * layout_item2 shows an auto-looping banner of those entries. Otherwise layout_item1 shows the
 * room's images, name, location, hot count and level. Both layouts share layout_item as the click
 * target sent to the adapter's child click listener. A new banner adapter is built on each bind of
 * a banner row.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.getLiveRoomListBean
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.MyDrawableIndicator
import com.zenvivik.jml.R
import com.youth.banner.Banner
import com.callenia.baselibrary.bean.banner

/**
 * 首页-直播
 */
class HomeLiveAdapter(data: MutableList<getLiveRoomListBean>) : BaseQuickAdapter<getLiveRoomListBean, BaseViewHolder>(R.layout.threexdjy_home_live_item, data) {

    /**
     * Overwritten on every banner bind, so with several banner rows it refers only to the last one
     * bound.
     */
    private var homeBannerAdapter: HomeBannerAdapter? = null
    override fun convert(holder: BaseViewHolder, item: getLiveRoomListBean) {
        val imgHomeLiveImg: ImageView = holder.getView(R.id.homelive_img)
        val tvHomeLiveName: TextView = holder.getView(R.id.homelive_name)
        val imgHomeLiveIcon: ImageView = holder.getView(R.id.homelive_tag_img)
        val homeliveLevelImg: ImageView = holder.getView(R.id.homelive_level_img)
        val tvHomeLiveLevel: TextView = holder.getView(R.id.homelive_level_num)
        val tvHomeLiveLoaction: TextView = holder.getView(R.id.homelive_loaction)
        val tvHomeLiveHotNum: TextView = holder.getView(R.id.homelive_hot_num)
        val homeliveLevel: View = holder.getView(R.id.homelive_level_re)

        if (item.banner != null && item.banner.size > 0) {
            val homeliveBanner: Banner<banner, HomeBannerAdapter> = holder.getView(R.id.homelive_banner)
            // Both layouts' visibility is set in each branch because a recycled holder may come in
            // with the other layout showing.
            holder.getView<RelativeLayout>(R.id.layout_item1).visibility = View.GONE
            holder.getView<RelativeLayout>(R.id.layout_item2).visibility = View.VISIBLE

            homeBannerAdapter = HomeBannerAdapter(item.banner, 4)
            // The indicator uses the normal and selected drawables, so the banner's current page
            // is highlighted.
            homeliveBanner.setIndicator(
                MyDrawableIndicator(
                    ZyBaseAgent.getApplication(),
                    R.mipmap.threexdjy_banner_normal,
                    R.mipmap.threexdjy_banner_selected
                )
            )
            homeliveBanner.isAutoLoop(true) //设置是否自动轮播
            homeliveBanner.setBannerRound(AppUtils.dip2px(5f).toFloat())
            homeliveBanner.setIndicatorGravity(2) //设置指示器位置

            // The adapter is attached before start() so the loop runs over this item's banner
            // list.
            homeliveBanner.setAdapter(homeBannerAdapter)
            homeliveBanner.start()

        } else {
            holder.getView<RelativeLayout>(R.id.layout_item1).visibility = View.VISIBLE
            holder.getView<RelativeLayout>(R.id.layout_item2).visibility = View.GONE
            GlideUtilNew.load(imgHomeLiveImg, item.b)
            GlideUtilNew.load(homeliveLevelImg, item.c)
            // The tag icon shows only for a non-null, non-empty e; otherwise it is hidden so a
            // recycled row does not keep an old tag.
            if (item.e != null && item.e != "") {
                imgHomeLiveIcon.visibility = View.VISIBLE
                GlideUtilNew.load(imgHomeLiveIcon, item.e)
            } else {
                imgHomeLiveIcon.visibility = View.GONE
            }
            // The level block is hidden when d is 0 or below, but the number text is still written
            // on the next lines.
            if (item.d > 0) {
                homeliveLevel.visibility = View.VISIBLE
            } else {
                homeliveLevel.visibility = View.GONE
            }
            tvHomeLiveLevel.text = item.d.toString() + ""
            tvHomeLiveName.text = item.g
            tvHomeLiveLoaction.text = item.i
            tvHomeLiveHotNum.text = item.f.toString() + ""
        }
        addChildClickViewIds(R.id.layout_item)
        bindViewClickListener(holder, R.id.layout_item)
    }
}
