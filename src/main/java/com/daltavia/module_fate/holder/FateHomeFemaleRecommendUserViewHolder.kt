/*
 * Binds one female recommended-user row from a FateUserBean: the styled name, age, voice length,
 * address, a tag icon, greeting state, live indicator, online badge and avatar. The tab id given
 * at construction decides which address field is shown. The white name color is read once per
 * holder and reused for every row. Some visibilities are read back later in the same call, so the
 * order of steps matters.
 */
package com.daltavia.module_fate.holder

import android.os.Build
import android.view.View
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateUserCommonFemaleBinding
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.pins.utils.AppInitInfo
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils

class FateHomeFemaleRecommendUserViewHolder(private val tabId: Int) {

    /**
     * Resolved once in init from the white color resource and passed as the default color to every
     * applyNickNameStyle call.
     */
    private val nameDefaultColor: Int

    init {
        nameDefaultColor = ArmsUtils.getColor(R.color.white)
    }

    fun convertItem(binding: ThreexdjyFateItemFateUserCommonFemaleBinding, holder: BaseViewBindingHolder, itemData: FateUserBean) {
        // setFallbackLineSpacing exists only from API 28 (P), so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.tvUserName.setFallbackLineSpacing(false)
        }
        binding.tvUserName.text = itemData.userName
        // VIP or SVIP users get a limit of 10 passed to the style helper; everyone else passes
        // null.
        NameUtils.applyNickNameStyle(
            binding.tvUserName,
            itemData.isSVip, itemData.isVip,
            nameDefaultColor,
            if (itemData.isSVip || itemData.isVip) 10 else null
        )
        // Age and voice length show only when above zero; for example, age 0 hides the view,
        // though its text is still set.
        binding.tvUserAge.visibility = if (itemData.userAge > 0) View.VISIBLE else View.GONE
        binding.tvUserAge.text = "${itemData.userAge}岁"
        binding.tvVoiceLength.text = "${itemData.voiceDuration}s"
        binding.tvVoiceLength.visibility = if (itemData.voiceDuration > 0) View.VISIBLE else View.GONE
        // Tab 2 shows locationDesc and every other tab shows province; either one is hidden when
        // null or empty.
        if (tabId == 2) {
            binding.tvAddress.text = itemData.locationDesc
            binding.tvAddress.visibility = if (itemData.locationDesc.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        } else {
            binding.tvAddress.text = itemData.province
            binding.tvAddress.visibility = if (itemData.province.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
        // This must follow the age and address steps, because the label row is hidden only when
        // both of those views are GONE.
        binding.labelLayout.visibility =
            if (binding.tvAddress.visibility == View.VISIBLE ||
                binding.tvUserAge.visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE

        // The high-quality tag wins over the newcomer tag, and resource 0 clears the image when
        // neither applies.
        when {
            itemData.isHighQuality -> binding.ivTag.setImageResource(R.mipmap.threexdjy_fate_ic_high_quality)
            itemData.isNewComer -> binding.ivTag.setImageResource(R.mipmap.threexdjy_fate_ic_new_user)
            else -> binding.ivTag.setImageResource(0)
        }
        binding.socialActionView.setAccost(itemData.accost, AppAccountHelper.getUserSex())

        binding.llLiveContainer.visibility = if (itemData.isLive && AppInitInfo.isOpenLive()) View.VISIBLE else View.GONE
        if (itemData.isLive) {
            binding.svgaLive.startAnimation()
        } else {
            binding.svgaLive.stopAnimation()
        }
        binding.tvOnline.visibility = if (binding.llLiveContainer.visibility == View.GONE && itemData.onlineStr.contains("在线")) View.VISIBLE else View.GONE
        ImageLoaderUtils.loadAvatarRound(binding.ivAvatar, itemData.getPhotoAlbumCoverOrAvatar(), itemData.userSex)
    }
}
