/*
 * Binds album grid cells. An item whose path is exactly "add" shows the add tile. Any other item
 * shows its image, a delete icon when isDelete is true, a review marker at position 0, and a cover
 * label when type is 7. The image at position 0 is blurred when SwitchHelper.showSafeBlurIcon()
 * allows it; other images load rounded through GlideUtilNew.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.AlbumItemInfo
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

class AlbumAdapter(data: MutableList<AlbumItemInfo>) :
    BaseQuickAdapter<AlbumItemInfo, BaseViewHolder>(R.layout.threexdjy_item_album_my_view, data) {

    override fun convert(holder: BaseViewHolder, item: AlbumItemInfo) {
        val isAddIv = item.path == "add"
        if (isAddIv) {
            // BaseViewHolder.setGone(id, true) hides a view and setGone(id, false) shows it, so
            // this shows the add icon and hides the image.
            holder.setGone(R.id.albumMyAdd, false)
            holder.setGone(R.id.albumMyImg, true)
            holder.getView<View>(R.id.tvCover).visibility =
                if (item.type == 7) View.VISIBLE else View.GONE
        } else {
            holder.setGone(R.id.albumMyAdd, true)
            holder.setGone(R.id.albumMyImg, false)
            // An empty or null path loads nothing into albumMyImg.
            if (item.path.isNoEmpty()) {
                // Both branches use a 9 corner radius; the blur loader gets it converted from dp
                // to pixels.
                if (isOpenGaoSi(item)) {
                    ImageLoaderUtils.loadBlurIcon(
                        holder.getView<ImageView>(R.id.albumMyImg),
                        item.path!!,
                        placeholderResId = R.mipmap.threexdjy_iv_bg_round_default,
                        roundRadius = ArmsUtils.dp2px(9f).toFloat()
                    )
                } else {
                    GlideUtilNew.loadRound(
                        holder.getView<ImageView>(R.id.albumMyImg),
                        item.path,
                        GlideEnum.ALL,
                        9,
                        R.mipmap.threexdjy_iv_bg_round_default
                    )
                }
            }
            holder.setGone(R.id.albumMyDelImg, !item.isDelete)
            // The review marker is shown only for position 0, the same item that can be blurred.
            holder.setGone(R.id.albumMyReview, item.position != 0)

            holder.getView<View>(R.id.tvCover).visibility =
                if (item.type == 7) View.VISIBLE else View.GONE
        }
    }

    /**
     * For example, position 0 with the switch on gives true and a blurred image, while position 1
     * always gives false; a null item also gives false.
     */
    fun isOpenGaoSi(item: AlbumItemInfo?) =
        item != null && item.position == 0 && SwitchHelper.showSafeBlurIcon()
}
