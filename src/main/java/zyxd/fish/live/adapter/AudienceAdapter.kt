/*
 * One cell per viewer message in the room, drawn only as a round avatar from the message's
 * headImg.
 */
package zyxd.fish.live.adapter

import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.utils.GlideUtilNew
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvivik.jml.R

/**
 * 直播间-观众适配器: the round heads of the viewers who entered the room.
 */
class AudienceAdapter(data: MutableList<LiveRoomTextMsg>) :
    BaseQuickAdapter<LiveRoomTextMsg, BaseViewHolder>(R.layout.threexdjy_item_live_audience, data) {

    /**
     * Only the image is bound; nothing else from the LiveRoomTextMsg appears in the cell.
     */
    override fun convert(holder: BaseViewHolder, item: LiveRoomTextMsg) {
        GlideUtilNew.loadCircle(holder.getView(R.id.live_audience_img), item.headImg)
    }
}
