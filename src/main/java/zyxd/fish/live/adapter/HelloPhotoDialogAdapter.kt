/*
 * Lists greeting photos and videos in a dialog as rounded thumbnails with a choose icon. Rows with
 * g equal to 4 are treated as videos: they load the cover image and show a video badge. Every
 * other row loads field c as the image. The choose icon reflects the item's d flag at bind time.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class HelloPhotoDialogAdapter(data: MutableList<UserHelloContentVoV3>) : BaseQuickAdapter<UserHelloContentVoV3, BaseViewHolder>(R.layout.threexdjy_hello_dialog_photo_item, data) {

    override fun convert(holder: BaseViewHolder, item: UserHelloContentVoV3) {
        val yuanPhotoImg = holder.getView<ImageView>(R.id.yuanPhotoImg)
        val imgUrl: String?
        if (item.g == 4) {
            // 视频
            imgUrl = item.coverUrl
        } else {
            // 图片
            imgUrl = item.c
        }
        // The radius is 6, and the default image is passed for loading.
        GlideUtilNew.loadRound(yuanPhotoImg, imgUrl, GlideEnum.ALL, 6, R.mipmap.threexdjy_iv_bg_round_default)
        val yuanPhotoChose = holder.getView<ImageView>(R.id.yuanPhotoChose)
        // Callers must toggle item.d and notify the adapter to refresh the check icon.
        if (item.d) {
            yuanPhotoChose.setImageResource(R.mipmap.threexdjy_fate_item_chose_icon)
        } else {
            yuanPhotoChose.setImageResource(R.mipmap.threexdjy_fate_item_chose_normal_icon)
        }
        holder.setGone(R.id.yuanPhotoVideo, item.g != 4)
    }
}
