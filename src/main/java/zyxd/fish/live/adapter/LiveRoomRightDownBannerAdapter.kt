/*
 * Shows banner entries in the lower-right corner of the live room, one code-built ImageView per
 * page. Each bound page loads the entry's img, and a click hands the entry to
 * GuideDialogPre.bannerJumpPage with null as the second argument. All pages share a single
 * GuideDialogPre instance.
 */
package zyxd.fish.live.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.utils.GlideUtilNew
import com.daltavia.frame.utils.ktx.click
import com.youth.banner.adapter.BannerAdapter
import zyxd.fish.live.mvp.presenter.GuideDialogPre

class LiveRoomRightDownBannerAdapter(data: MutableList<banner>) : BannerAdapter<banner, LiveRoomRightDownBannerAdapter.BannerViewHolder>(data) {

    private val guideDialogPre = GuideDialogPre()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The image fills the whole banner page and is scaled to fit inside it without cropping.
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: banner, position: Int, size: Int) {
        GlideUtilNew.loadNoBg(holder.imageView, data.img)
        // The click listener is set again on every bind because holders are recycled across
        // positions, so a click always acts on the entry currently bound.
        holder.imageView.click {
            guideDialogPre.bannerJumpPage(data, null)
        }
    }

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
