/*
 * Binds the family chat bottom bar: each row shows an image from item.d and the text item.b, and a
 * tap becomes an EventBus post for whoever subscribes. A row with bannerInfo posts a banner jump.
 * Otherwise item.a picks a FamilyChatBottomEvent code from 1 to 5, and codes 3, 4 and 5 also send
 * uv and pv click reports through ServerReportUtil. Code 5 also hands item.b to the per-title
 * reporter and, when the current activity is FamilyChatActivity, to its setTrackEvent.
 */
package zyxd.fish.live.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyChatBottomData
import com.callenia.baselibrary.event.EventBannerJumpPage
import com.callenia.baselibrary.event.FamilyChatBottomEvent
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.ui.family.FamilyChatActivity

/**
 * 家族聊天底部功能栏
 */
class FamilyChatBottomAdapter(data: MutableList<FamilyChatBottomData>) :
    BaseQuickAdapter<FamilyChatBottomData, BaseViewHolder>(R.layout.threexdjy_family_chat_bottom_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: FamilyChatBottomData) {
        // The listener is replaced on every bind and captures this item, so a recycled row always
        // acts for the data it currently shows.
        holder.getView<LinearLayout>(R.id.item_lin).setOnClickListener {
            // The elvis branch runs only when bannerInfo is null, because the let block returns
            // the Unit from post, never null.
            item.bannerInfo?.let {
                EventBus.getDefault().post(EventBannerJumpPage(it))
            } ?: kotlin.run {
                // Values of item.a other than 1 to 5 match no branch, so the tap does nothing.
                when (item.a) {
                    1 -> {
                        EventBus.getDefault().post(FamilyChatBottomEvent(1, ""))
                    }

                    2 -> {
                        EventBus.getDefault().post(FamilyChatBottomEvent(2, ""))
                    }

                    3 -> {
                        EventBus.getDefault().post(FamilyChatBottomEvent(3, ""))

                        // Both the uv and pv event ids are reported on every tap; code 4 and
                        // trackGameItemClickEvent follow the same pattern.
                        ServerReportUtil.getInstance()
                            .setReportEvent(EventReportEm.click_dice_inFamilyChat_uv.eventID)
                        ServerReportUtil.getInstance()
                            .setReportEvent(EventReportEm.click_dice_inFamilyChat_pv.eventID)
                    }

                    4 -> {
                        EventBus.getDefault().post(FamilyChatBottomEvent(4, ""))

                        ServerReportUtil.getInstance()
                            .setReportEvent(EventReportEm.click_Rock_paper_scissors_inFamilyChat_uv.eventID)
                        ServerReportUtil.getInstance()
                            .setReportEvent(EventReportEm.click_Rock_paper_scissors_inFamilyChat_pv.eventID)
                    }

                    5 -> {
                        // Only code 5 forwards item.extra; the other codes send an empty string.
                        EventBus.getDefault().post(FamilyChatBottomEvent(5, item.extra))
                        trackGameItemClickEvent(item.b)
                        // 给大类的埋点
                        item.b?.run {
                            val activity = ZyBaseAgent.getActivity()
                            // The activity check skips the call when another activity is on top.
                            if (activity is FamilyChatActivity) {
                                activity.setTrackEvent(this)
                            }
                        }
                    }
                }
            }
        }
        GlideUtilNew.load(holder.getView(R.id.item_img), item.d)
        holder.getView<TextView>(R.id.item_text).text = item.b
    }

    /**
     * Reports uv and pv only when name equals one of the three titles exactly; any other name
     * reports nothing.
     */
    private fun trackGameItemClickEvent(name: String) {
        when (name) {
            "五子棋" -> {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_Gobang_inFamilyChat_uv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_Gobang_inFamilyChat_pv.eventID)
            }

            "多人五子棋" -> {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_Gobangs_inFamilyChat_uv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_Gobangs_inFamilyChat_pv.eventID)
            }

            "经典斗地主" -> {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_doudizhu_inFamilyChat_uv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_doudizhu_inFamilyChat_pv.eventID)
            }
        }
    }
}
