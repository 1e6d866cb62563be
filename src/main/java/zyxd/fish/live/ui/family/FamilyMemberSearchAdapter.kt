/*
 * Binds one family member row per item in a list: the full convert sets every text, icon and image
 * and hides each view whose source value is empty. The payload convert refreshes only the
 * selection views when it finds FAMILY_MEMBER_SELECTION_PAYLOAD, and otherwise falls back to the
 * full bind. memberType picks the selection mode: 1 shows a chosen or unchosen mark, 2 or 3 hide
 * both the more icon and the mark, and any other value shows the more icon except on the current
 * user's row.
 */
package zyxd.fish.live.ui.family

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.widget.AvatarDressView

import zyxd.fish.live.data.CacheData

class FamilyMemberSearchAdapter(data: MutableList<FamilyMemberItem>,memberType: Int) :
    BaseQuickAdapter<FamilyMemberItem, BaseViewHolder>(R.layout.threexdjy_item_family_member_list,data) {
    /**
     * True only for memberType 1; bindSelection then shows the choice mark and always hides the
     * more icon.
     */
    val isChoseGift = memberType == 1
    private val memberType=memberType

    override fun convert(holder: BaseViewHolder, item: FamilyMemberItem) {
        // Each optional text becomes "" when its source is empty, and the matching setGone calls
        // below hide that view, so a recycled row never keeps an earlier member's text.
        holder.setText(R.id.familyMemberNameTv, item.nickname)
            .setText(
                R.id.familyMemberActiveTv,
                if (isEmpty(item.activeText)) "" else AppUtils.getString(R.string.family_active) + item.activeText
            )
            .setText(
                R.id.familyMemberContributionTv,
                if (isEmpty(item.email)) "" else AppUtils.getString(R.string.family_prestige) + item.email
            )
            .setText(
                R.id.familyMemberDayTv,
                if (isEmpty(item.joinDays)) "" else "加入家族·" + item.joinDays + "天"
            )
            .setText(
                R.id.familyMemberActiveDayTv,
                if (isEmpty(item.activeDays)) "" else "活跃·" + item.activeDays + "天"
            )
            .setText(R.id.familyMemberOnlineTv, item.onlineText + " | ")

        val signView = holder.getView<RoundTextView>(R.id.familyMemberManTv)
        // age 0 picks the woman icon and any other value the male one; the same test at the level
        // icon picks the charm or the wealth background.
        val sexIcon = if (item.age == 0) R.mipmap.threexdjy_family_member_woman_icon else R.mipmap.threexdjy_family_member_male_icon
        signView.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getLocalDrawable(sexIcon), null, null, null)
        signView.text = item.signature
        holder.setGone(R.id.familyMemberActiveTv, isEmpty(item.activeText))
        holder.setGone(R.id.familyMemberContributionTv, isEmpty(item.email))
        holder.setGone(R.id.familyMemberDayTv, isEmpty(item.joinDays))
        // The separator only shows when both day texts are present, e.g. joinDays "12" with an
        // empty activeDays hides it.
        holder.setGone(
            R.id.familyMemberDayLine,
            isEmpty(item.joinDays) || isEmpty(item.activeDays)
        )
        holder.setGone(R.id.familyMemberActiveDayTv, isEmpty(item.activeDays))
        // gender -1 hides the level frame; any other value is written into it as the level number.
        holder.setGone(R.id.familyMemberLvFl, item.gender == -1)

        holder.getView<View>(R.id.familyMemberLvFl).findViewById<TextView>(R.id.tvLevelNum).text = item.gender.toString()
        val ivLevelIconIv = holder.getView<View>(R.id.familyMemberLvFl)
            .findViewById<ImageView>(R.id.ivLevelIcon)
        if (item.age == 0) {
            ImageLoaderUtils.loadRoundIcon(
                ivLevelIconIv,
                ChatResourceLoader.getChatRoomCharmLevelBg(item.gender),
                0f,
                R.mipmap.threexdjy_mine_grade_default_bg
            )
        } else {
            ImageLoaderUtils.loadRoundIcon(
                ivLevelIconIv,
                ChatResourceLoader.getChatRoomWealthLevelBg(item.gender),
                0f,
                R.mipmap.threexdjy_mine_grade_default_bg
            )
        }
        // The mute tag shows only when rank is exactly 1, and null also hides it.
        holder.setGone(R.id.familyMemberMuteTv, item.rank == null || item.rank != 1)
        holder.setGone(R.id.familyMemberNewTv, !item.isNew)
        holder.setGone(R.id.familyMemberOnlineTv, isEmpty(item.onlineText))

        val ivAvatar = holder.getView<AvatarDressView>(R.id.ivAvatar)
        // coverUrl stays "" when region is null or blank, and that empty value is passed to
        // setAvatar.
        var coverUrl: String = ""

        if (!item.region.isNullOrBlank()) {
            coverUrl = ChatResourceLoader.getIconCoverCircleSvga(item.region.toString(), item.age)
        }
        ivAvatar.setAvatar(safeAvatarUrl(item.avatarUrl), item.age, coverUrl)
        ivAvatar.updateOnlineState(item.online)

        // With a remark, the medal's visibility is decided again by whether getFamilyMedal returns
        // an icon, so a remark with no matching medal still leaves it hidden.
        holder.setGone(R.id.familyMemberMedalIv, isEmpty(item.remark))
        if (isNoEmpty(item.remark)) {
            val icon = ChatResourceLoader.getFamilyMedal(item.remark)
            holder.setGone(R.id.familyMemberMedalIv, isEmpty(icon))
            if (isNoEmpty(icon)) {
                GlideUtilNew.loadNoBg(holder.getView<ImageView>(R.id.familyMemberMedalIv), icon)
            }
        }
        // Selection is bound last, so a full bind and a payload-only bind leave those views in the
        // same state.
        bindSelection(holder, item)
    }
    fun updateData(newSections: MutableList<FamilyMemberItem>){
        setNewData(newSections)
        notifyDataSetChanged()
    }

    /**
     * When the payloads contain the selection key, only the selection views are rebound and the
     * texts, avatar and images are not reloaded.
     */
    override fun convert(holder: BaseViewHolder, item: FamilyMemberItem, payloads: List<Any>) {
        if (payloads.contains(FAMILY_MEMBER_SELECTION_PAYLOAD)) {
            bindSelection(holder, item)
            return
        }
        convert(holder, item)
    }

    private fun bindSelection(holder: BaseViewHolder, item: FamilyMemberItem) {
        if (memberType == 2 || memberType == 3) {
            holder.setGone(R.id.familyMoreIv, true)
            holder.setGone(R.id.familyMemberChose, true)
            return
        }
        // The more icon is hidden in gift mode and on the row whose memberId equals
        // CacheData.mUserId.
        holder.setGone(R.id.familyMoreIv, isChoseGift || item.memberId == CacheData.mUserId)
        holder.setGone(R.id.familyMemberChose, !isChoseGift)
        // The mark image is only set in gift mode; in other modes the view is hidden just above.
        if (isChoseGift) {
            holder.setImageResource(
                R.id.familyMemberChose,
                if (item.isChose) {
                    R.mipmap.threexdjy_family_member_chose_icon
                } else {
                    R.mipmap.threexdjy_family_member_unchose_icon
                }
            )
        }
    }

    companion object {
        /**
         * The payload key that the payload convert looks for before rebinding only the selection
         * views.
         */
        const val FAMILY_MEMBER_SELECTION_PAYLOAD = "family_member_selection"
    }

}
