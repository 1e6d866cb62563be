/*
 * Binds family recruit bonus rows whose backgrounds cycle through three two-colour styles by list
 * position. Each text or image is set only inside an isNoEmpty block, and the sign text falls back
 * to a default string through otherwise.
 */
package zyxd.fish.live.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyRecruitBonusInfo
import com.callenia.baselibrary.extras.otherwise
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.zenvivik.jml.R

class FamilyRecruitBonusAdapter(data: MutableList<FamilyRecruitBonusInfo>) :
    BaseQuickAdapter<FamilyRecruitBonusInfo, BaseViewHolder>(R.layout.threexdjy_item_family_recruit_bonus, data) {
    /**
     * Each style holds two parsed colours, built on first use and then shared by every row.
     */
    private val oneItemBgStyle: IntArray by lazy { intArrayOf(Color.parseColor("#FAE1E1"), Color.parseColor("#FEF6F6")) }
    private val twoItemBgStyle: IntArray by lazy { intArrayOf(Color.parseColor("#FCF5E3"), Color.parseColor("#FEFCF6")) }
    private val threeItemBgStyle: IntArray by lazy { intArrayOf(Color.parseColor("#E2EEFB"), Color.parseColor("#F6FAFE")) }

    override fun convert(holder: BaseViewHolder, item: FamilyRecruitBonusInfo) {
        // The colour depends on the item's index in the list, so moving an item changes its style.
        updateItemBg(holder.getView(R.id.familyRecruitItem),getItemPosition(item))

        // If this block does not run, a recycled view keeps the text of its previous item; the
        // same holds for the fields below.
        item.name.isNoEmpty {
            holder.setText(R.id.familyRecruitNameTv,it)
        }

        item.iconUrl.isNoEmpty {
            GlideUtilNew.loadRound(holder.getView(R.id.familyRecruitImg),it,GlideEnum.ALL,6)
        }

        item.level.isNoEmpty {
            // Example: level 5 shows "Lv.5" and also loads the level image from the url
            // ChatResourceLoader returns for 5.
            holder.setText(R.id.familyRecruitLevelTv,"Lv.$it")
            ChatResourceLoader.getFamilyPlazaLevel(it).isNoEmpty {url->
                GlideUtilNew.loadNoBg(holder.getView(R.id.familyRecruitLevelImg),url)
            }
        }

        item.activeCount.isNoEmpty {
            // Example: activeCount 12 becomes "12人活跃", and a tipText of x below becomes "(x)".
            holder.setText(R.id.familyRecruitActiveTv,"${it}人活跃")
        }

        item.bonus.isNoEmpty {
            holder.setText(R.id.familyRecruitBonusTv,it.toString())
        }

        item.tipText.isNoEmpty {
            holder.setText(R.id.familyRecruitTimeTv,"(${it})")
        }

        item.jumpUrl.isNoEmpty {
            holder.setText(R.id.familyRecruitSignTv,it)
        }.otherwise {
            holder.setText(R.id.familyRecruitSignTv,R.string.family_default_sign2)
        }
    }

    private fun updateItemBg(familyRecruitItem: RoundConstraintLayout, position: Int) {
        // Example: positions 0, 1, 2, 3 take styles one, two, three, one; a negative position
        // keeps its sign under rem and lands in else.
        when (position.rem(3)) {
            0 -> {
                familyRecruitItem.delegate.setBackgroundColors(oneItemBgStyle)
            }
            1 -> {
                familyRecruitItem.delegate.setBackgroundColors(twoItemBgStyle)
            }
            else -> {
                familyRecruitItem.delegate.setBackgroundColors(threeItemBgStyle)
            }
        }
    }
}
