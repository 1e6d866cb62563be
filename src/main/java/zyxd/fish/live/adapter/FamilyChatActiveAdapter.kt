/*
 * Binds each FamilyChatActiveData to an operation entry by the family chat input box: title, image
 * and an unread marker driven by item.active. Tapping the entry first records a track event when
 * the current activity is a FamilyChatActivity. It then asks a new GuideDialogPre to jump using
 * the item's count, content and jumpInfo.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyChatActiveData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.round.RoundRelativeLayout
import com.zenvivik.jml.R

import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.ui.family.FamilyChatActivity

/**
 * 家族输入框运营位
 */
class FamilyChatActiveAdapter(dataBeanList: MutableList<FamilyChatActiveData>) :
    BaseQuickAdapter<FamilyChatActiveData, BaseViewHolder>(
        R.layout.threexdjy_family_chat_active_adapter,
        dataBeanList
    ) {


    override fun convert(holder: BaseViewHolder, item: FamilyChatActiveData) {
        holder.getView<TextView>(R.id.item_text).text = item.title

        GlideUtilNew.load(
            holder.getView<ImageView>(R.id.item_img),
            item.image
        )

        // Both branches set visibility, so a recycled row never keeps the previous item's marker.
        if (item.active) {
            holder.getView<TextView>(R.id.item_boxunread).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.item_boxunread).visibility = View.GONE
        }

        // The as? cast skips tracking when the current activity is not a FamilyChatActivity; the
        // jump runs either way.
        holder.getView<RoundRelativeLayout>(R.id.layout_item)
            .setOnClickListener {
                (ZyBaseAgent.getActivity() as? FamilyChatActivity)?.setTrackEvent(item.title)

                GuideDialogPre().jumpPage(
                    item.count,
                    item.content,
                    jumpInfo = item.jumpInfo,
                    screenType = 7,
                    source = "家族输入框运营位"
                )
            }
    }
}
