/*
 * Fills one family row of a list from a FateFamilyBean. convertItem first tints the row by its
 * adapter position through updateItemBg. It then writes the cover, name, hot icon, level, member
 * count, prestige, three tag labels and declaration into the bound views. The three colour pairs
 * are lazy fields of the holder object: each is built the first time a row needs it and is reused
 * for every later row.
 */
package com.daltavia.module_fate.holder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFamilyHotBinding
import com.daltavia.module_fate.pins.bean.FateFamilyBean
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.utils.ImageLoaderUtils

class FateHomeFamilyInfoViewHolder {

    fun convertItem(
        viewBinding: ThreexdjyFateItemFamilyHotBinding,
        holder: BaseViewBindingHolder,
        itemData: FateFamilyBean
    ) {

        //背景颜色
        viewBinding.familyPlazaItem.let { layout ->
            updateItemBg(layout, holder.adapterPosition)
        }

        //群封面
        if (itemData.cover.isNoEmpty()) {
            // The cover is loaded with rounded corners and GlideEnum.ALL; an empty cover starts no
            // load.
            GlideUtilNew.loadRound(
                viewBinding.familyPlazaImg,
                itemData.cover,
                GlideEnum.ALL,
                6
            )
        }

        //群名称
        if (itemData.familyName.isNoEmpty()) {
            // Cleared when the name is empty, so a recycled row does not show another family's
            // name.
            viewBinding.familyPlazaNameTv.text = itemData.familyName
        } else {
            viewBinding.familyPlazaNameTv.text = ""
        }

        //群标签
        if (itemData.hotIcon.isNoEmpty()) {
            viewBinding.familyPlazaIvHot.visibility = View.VISIBLE
            // The not-null assertion relies on the isNoEmpty check on hotIcon having just passed.
            ImageLoaderUtils.loadIconNoBg(viewBinding.familyPlazaIvHot, itemData.hotIcon!!)
        } else {
            viewBinding.familyPlazaIvHot.visibility = View.GONE
        }

        //群等级文字、图片

        if (itemData.level.isNoEmpty()) {
            viewBinding.familyPlazaLevelTv.text = "Lv.${itemData.level}"
        }

        if (itemData.levelKey.isNoEmpty()) {
            // ChatResourceLoader maps levelKey to a badge image source, and the badge is loaded
            // only when that lookup returns something non-empty.
            val familyPlazaLevel = ChatResourceLoader.getFamilyPlazaLevel(itemData.levelKey)
            if (familyPlazaLevel.isNoEmpty()) {
                GlideUtilNew.loadNoBg(viewBinding.familyPlazaLevelImg, familyPlazaLevel)
            }
        }

        //群活跃度
        if (itemData.number.isNoEmpty()) {
            viewBinding.familyPlazaActiveTv.text = "${itemData.number}人"
        }

        //群声望值
        if (itemData.honorPoints.isNoEmpty()) {
            viewBinding.familyPlazaPrestigeTv.visibility = View.VISIBLE
            // The prestige text is the localized family_prestige label with honorPoints appended
            // directly, and the view is hidden when there are no points.
            viewBinding.familyPlazaPrestigeTv.text =
                "${AppUtils.getString(R.string.family_prestige)}${itemData.honorPoints}"
        } else {
            viewBinding.familyPlazaPrestigeTv.visibility = View.GONE
        }

        //标签：性别比例、年龄分布、活跃程度

        val labsValue = itemData.valuesList ?: emptyList()
        // valuesList is read by index. Index 0 goes to the man proportion view, 1 to the age ratio
        // view and 2 to the view below, and any index a null or short list lacks hides its view.
        viewBinding.familyPlazaManProportion.handleLabs(labsValue.getOrNull(0))
        viewBinding.familyPlazaAgeRatio.handleLabs(labsValue.getOrNull(1))
        viewBinding.familyPlazaActiveTv.handleLabs(labsValue.getOrNull(2))


        //群简介
        if (itemData.declaration.isNoEmpty()) {
            viewBinding.familyPlazaSignTv.text = itemData.declaration
        } else {
            // Without a declaration, the row shows the family_default_sign2 string resource
            // instead of blank text.
            viewBinding.familyPlazaSignTv.setText(R.string.family_default_sign2)
        }

    }

    /**
     * Each tag slot collapses when the data has no value for it, and reappears with the text when
     * it does.
     */
    private fun TextView.handleLabs(str: String?) {
        if (str.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            text = str
            visibility = View.VISIBLE
        }
    }

    /**
     * Each style is a pair of colours handed to the round layout's background delegate.
     */
    private val oneItemBgStyle by lazy {
        intArrayOf(
            Color.parseColor("#FAE1E1"),
            Color.parseColor("#FEF6F6")
        )
    }
    private val twoItemBgStyle by lazy {
        intArrayOf(
            Color.parseColor("#FCF5E3"),
            Color.parseColor("#FEFCF6")
        )
    }
    private val threeItemBgStyle by lazy {
        intArrayOf(
            Color.parseColor("#E2EEFB"),
            Color.parseColor("#F6FAFE")
        )
    }

    private fun updateItemBg(layout: RoundConstraintLayout, adapterPosition: Int) {
        // Rows cycle through the three pairs every three positions. For example, position 4 gives
        // 4 % 3 = 1 and the second pair. A negative position such as -1 gives -1 in Kotlin and
        // takes the else pair.
        val updateBg = adapterPosition % 3
        val updateBgColors = when (updateBg) {
            0 -> {
                oneItemBgStyle
            }
            1 -> {
                twoItemBgStyle
            }
            else -> {
                threeItemBgStyle
            }
        }

        // When this flag is true, every row gets a plain white pair and the position-based pair
        // goes unused.
        val ui5TljyVivo = ConfigValue.isUi5TljyVivo()
        if (ui5TljyVivo) {
            layout.delegate.setBackgroundColors(intArrayOf(Color.WHITE, Color.WHITE))
        } else {
            if (!ui5TljyVivo) {
                layout.delegate.setBackgroundColors(updateBgColors)
            }
        }
    }


}
