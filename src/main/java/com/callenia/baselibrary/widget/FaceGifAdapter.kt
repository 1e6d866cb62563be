/*
 * Binds emoteHotImgData items into the face_img ImageView of a row layout chosen by the caller.
 * Items with status 1 load previewUrl through GlideUtilNew. Any other status goes through
 * GifUtil.show2, using the current top activity.
 */
package com.callenia.baselibrary.widget

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.emoteHotImgData
import com.callenia.baselibrary.utils.GifUtil
import com.callenia.baselibrary.utils.GlideUtilNew
import com.daltavia.frame.utils.ActivityUtils

class FaceGifAdapter(id: Int) :
    BaseQuickAdapter<emoteHotImgData, BaseViewHolder>(id) {
    override fun convert(
        holder: BaseViewHolder,
        item: emoteHotImgData,
    ) {
        // Only the exact value 1 takes the Glide path; every other status uses GifUtil.
        if (item.status == 1) {
            GlideUtilNew.load(
                holder.getView<ImageView>(R.id.face_img),
                item.previewUrl
            )
        } else {
            GifUtil.show2(
                ActivityUtils.getTopActivity(), holder.getView<ImageView>(R.id.face_img), item.previewUrl
            )
        }
    }
}
