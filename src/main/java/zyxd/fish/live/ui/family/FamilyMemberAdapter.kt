/*
 * Binds a sectioned family member list to a RecyclerView. Header rows show a group title, and
 * member rows show a member's name, stats, level badge, avatar, badges and selection controls. The
 * constructor's memberType decides which selection controls bindSelection shows. convert does a
 * full bind, while the payload overload redraws only the selection state when it gets the
 * "family_member_selection" payload. updateSections swaps in a whole new list and redraws every
 * row.
 */
package zyxd.fish.live.ui.family

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.bean.FamilyMemberSection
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

/**
 * Header rows use the first layout and member rows the second, and the base adapter picks between
 * them by each section's isHeader.
 */
class FamilyMemberAdapter(
    sections: MutableList<FamilyMemberSection>,
    memberType: Int
) : BaseSectionQuickAdapter<FamilyMemberSection, BaseViewHolder>(
    R.layout.threexdjy_item_family_member_header,
    R.layout.threexdjy_item_family_member_list,
    sections
) {

    private val memberType = memberType

    // Type 1 opens the list for choosing gift recipients
    val isChoseGift = memberType == 1

    /**
     * Full bind for a member row; header sections are skipped here and bound by convertHeader.
     * Each field is set, shown or hidden on every call, so nothing carries over from the row the
     * holder showed before.
     */
    override fun convert(holder: BaseViewHolder, item: FamilyMemberSection) {
        if (!item.isHeader) {
            // Positions 1 and 3 get 6dp top padding, and the last row gets 6dp bottom padding
            // instead. Padding is reset on every bind, so a recycled holder keeps none from before.
            holder.itemView.setPadding(0, 0, 0, 0)
            if (holder.position == 1 || holder.position == 3) {
                holder.itemView.setPadding(0, AppUtils.dip2px(6f), 0, 0)
            }
            // Checked after the top-padding case, so it wins: in a two-row list, position 1 is
            // also the last row and ends with only 6dp of bottom padding.
            if (holder.position == data.size - 1) {
                holder.itemView.setPadding(0, 0, 0, AppUtils.dip2px(6f))
            }
            item.member?.let {
                // Each optional stat gets its fixed prefix only when its value is present. An
                // empty value gives empty text, and the matching setGone below hides the view.
                holder.setText(R.id.familyMemberNameTv, it.nickname)
                    .setText(
                        R.id.familyMemberActiveTv,
                        if (isEmpty(it.activeText)) "" else AppUtils.getString(R.string.family_active) + it.activeText
                    )
                    .setText(
                        R.id.familyMemberContributionTv,
                        if (isEmpty(it.email)) "" else AppUtils.getString(R.string.family_prestige) + it.email
                    )
                    .setText(
                        R.id.familyMemberDayTv,
                        if (isEmpty(it.joinDays)) "" else "加入家族·${it.joinDays}天"
                    )
                    .setText(
                        R.id.familyMemberActiveDayTv,
                        if (isEmpty(it.activeDays)) "" else "活跃·${it.activeDays}天"
                    )
                    .setText(
                        R.id.familyMemberOnlineTv, it.onlineText + " | "
                    )

                val tvMan = holder.getView<RoundTextView>(R.id.familyMemberManTv)
                val sexIcon = AppUtils.getLocalDrawable(
                    if (it.age == 0) {
                        R.mipmap.threexdjy_family_member_woman_icon
                    } else {
                        R.mipmap.threexdjy_family_member_male_icon
                    }
                )
                tvMan.setCompoundDrawablesWithIntrinsicBounds(sexIcon, null, null, null)
                tvMan.text = it.signature

                // The day divider shows only when both the join-day and active-day values are
                // present.
                holder.setGone(R.id.familyMemberActiveTv, isEmpty(it.activeText))
                    .setGone(R.id.familyMemberContributionTv, isEmpty(it.email))
                    .setGone(R.id.familyMemberDayTv, isEmpty(it.joinDays))
                    .setGone(
                        R.id.familyMemberDayLine,
                        isEmpty(it.joinDays) || isEmpty(it.activeDays)
                    )
                    .setGone(R.id.familyMemberActiveDayTv, isEmpty(it.activeDays))
                    .setGone(R.id.familyMemberLvFl, it.gender == -1)

                // The level frame shows the gender value as its number, so 12 shows "12"; a value
                // of -1 hides the frame above, though its text is still written.
                holder.getView<View>(R.id.familyMemberLvFl)
                    .findViewById<TextView>(R.id.tvLevelNum).text = it.gender.toString()
                val icon = holder.getView<View>(R.id.familyMemberLvFl)
                    .findViewById<ImageView>(R.id.ivLevelIcon)

                if (it.age == 0) {
                    val bg = ChatResourceLoader.getChatRoomCharmLevelBg(it.gender)
                    ImageLoaderUtils.loadRoundIcon(
                        icon,
                        bg,
                        placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                    )
                } else {
                    val bg = ChatResourceLoader.getChatRoomWealthLevelBg(it.gender)
                    ImageLoaderUtils.loadRoundIcon(
                        icon,
                        bg,
                        placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                    )
                }


                val familyPrivilegeIcon = holder.getView<ImageView>(R.id.ivPrivilege)
                val iconUrl = it.familyPrivilegeIcon
                familyPrivilegeIcon.visibility = if (iconUrl.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // A load is started only when the view is visible, so an absent URL never starts
                // one; the ?: "" only meets the non-null parameter.
                if (familyPrivilegeIcon.visibility == View.VISIBLE) {
                    ImageLoaderUtils.loadIconNoBg(familyPrivilegeIcon, iconUrl?:"")
                }

                // The mute label shows only when rank is exactly 1; a null rank hides it.
                holder.setGone(R.id.familyMemberMuteTv, it.rank==null||it.rank != 1)
                    .setGone(R.id.familyMemberNewTv, !it.isNew)
                    .setGone(R.id.familyMemberOnlineTv, isEmpty(it.onlineText))
                holder.getView<AvatarDressView>(R.id.ivAvatar).apply {
                    // A blank region means no cover is drawn; otherwise the cover is looked up
                    // from region and age.
                    val avatarCover = if (it.region.isNullOrBlank()) {
                        ""
                    } else {
                        ChatResourceLoader.getIconCoverCircleSvga(it.region, it.age)
                    }
                    setAvatar(safeAvatarUrl(it.avatarUrl), it.age, avatarCover)
                    updateOnlineState(it.online)
                }

                // The medal is hidden first when remark is empty. When remark is present, its
                // visibility is decided again by whether a medal resource resolves for it.
                holder.setGone(R.id.familyMemberMedalIv, isEmpty(it.remark))
                if (isNoEmpty(it.remark)) {
                    val familyMedal = ChatResourceLoader.getFamilyMedal(it.remark)
                    holder.setGone(R.id.familyMemberMedalIv, isEmpty(familyMedal))
                    if (isNoEmpty(familyMedal)) {
                        GlideUtilNew.loadNoBg(
                            holder.getView<ImageView>(R.id.familyMemberMedalIv),
                            familyMedal
                        )
                    }
                }
                // The payload overload uses the same helper, so a selection-only refresh and a
                // full bind draw the same controls.
                bindSelection(holder, it)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: FamilyMemberSection) {
        if (item.isHeader) {
            val header = item.header
            // An empty header leaves the title view's current text in place.
            if (header.isNotEmpty()) {
                helper.setText(R.id.familyMemberTypeTv, header)
            }
        }
    }

    /**
     * Replaces the backing list with the given one and redraws all rows, so positions and padding
     * are worked out again on the rebind.
     */
    fun updateSections(newSections: MutableList<FamilyMemberSection>) {
        setNewData(newSections)
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseViewHolder,
        item: FamilyMemberSection,
        payloads: List<Any>
    ) {
        // A change sent with the "family_member_selection" payload redraws only a member row's
        // selection icons. Any other payload, or a header row, falls through to a full bind.
        if (payloads.contains("family_member_selection") && !item.isHeader) {
            item.member?.let { bindSelection(holder, it) }
            return
        }
        convert(holder, item)
    }

    private fun bindSelection(helper: BaseViewHolder, item: FamilyMemberItem) {
        // Types 2 and 3 hide both the more icon and the checkbox icon.
        if (memberType == 2 ||
            memberType == 3
        ) {
            helper.setGone(R.id.familyMoreIv, true)
                .setGone(R.id.familyMemberChose, true)
        } else {
            // For other types, the more icon is hidden in gift mode and on the current user's own
            // row. The checkbox shows only in gift mode, where its image follows isChose.
            helper.setGone(R.id.familyMoreIv, isChoseGift || item.memberId == CacheData.mUserId)
                .setGone(R.id.familyMemberChose, !isChoseGift)
            if (isChoseGift) {
                helper.setImageResource(
                    R.id.familyMemberChose, if (item.isChose) {
                        R.mipmap.threexdjy_family_member_chose_icon
                    } else {
                        R.mipmap.threexdjy_family_member_unchose_icon
                    }
                )
            }
        }
    }

    companion object
}
