/*
 * Lists greeting photos and videos with a rounded thumbnail. It shows a blurred thumbnail when the
 * item's b field is 0 and the blur switch is on. Field g marks videos: a value of 4 takes the
 * cover image and shows a video badge, and any other value takes field c as the image. Field b
 * also chooses between a delete button and a review label, and taps on delete go through the
 * child-click mechanism.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

class HelloPhotoAdapter(
    data: MutableList<UserHelloContentVoV3>
) : BaseQuickAdapter<UserHelloContentVoV3, BaseViewHolder>(
    R.layout.threexdjy_hello_photo_item, data
) {

    /**
     * A null item is never blurred. Both conditions must hold, so an item whose b is 1 always
     * shows sharp.
     */
    fun isOpenGaoSi(it: UserHelloContentVoV3?): Boolean { // 是否开启高斯模糊
        return (it != null
                && it.b == 0
                && SwitchHelper.showSafeBlurIcon()
                )
    }

    override fun convert(holder: BaseViewHolder, item: UserHelloContentVoV3) {
        val helloPhotoImg = holder.getView<ImageView>(R.id.helloPhotoImg)
        val imgUrl: String
        if (item.g == 4) {
            // 视频
            imgUrl = item.coverUrl
        } else {
            // 图片
            imgUrl = item.c
        }

        // Both branches use the same default image and a radius of 9 dp, so blurred and sharp
        // tiles line up.
        if (isOpenGaoSi(item)) {
            ImageLoaderUtils.loadBlurIcon(
                helloPhotoImg,
                imgUrl,
                placeholderResId = R.mipmap.threexdjy_iv_bg_round_default,
                roundRadius = ArmsUtils.dp2px(9f).toFloat()
            )
        } else {
            GlideUtilNew.loadRound(
                helloPhotoImg,
                imgUrl,
                GlideEnum.ALL,
                9,
                R.mipmap.threexdjy_iv_bg_round_default
            )
        }

        // b equal to 1 shows the delete button. Any other value shows the review label, which
        // matches the case where the thumbnail may be blurred.
        if (item.b == 1) {
            holder.getView<TextView>(R.id.helloPhotoReview).visibility = View.GONE
            holder.getView<ImageView>(R.id.helloPhotoDel).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.helloPhotoReview).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.helloPhotoDel).visibility = View.GONE
        }
        // The video badge appears only when g is 4.
        holder.setGone(R.id.helloPhotoVideo, item.g != 4)
        addChildClickViewIds(R.id.helloPhotoDel)
        bindViewClickListener(holder, R.id.helloPhotoDel)
    }
}
