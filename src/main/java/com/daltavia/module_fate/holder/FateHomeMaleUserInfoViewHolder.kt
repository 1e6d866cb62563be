/*
 * Binds one male user row from a FateUserBean: avatar, styled nickname, online dot, age, location,
 * signature, certification badge, newcomer label, VIP icon and greeting state. Each of these views
 * is set on every path, so a recycled row keeps none of the previous item's values. The tab id
 * only affects the newcomer label.
 */
package com.daltavia.module_fate.holder

import android.view.View
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateUserCommonMaleBinding
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils

class FateHomeMaleUserInfoViewHolder(private val tabId: Int) {

    fun convertItem(viewBinding: ThreexdjyFateItemFateUserCommonMaleBinding, holder: BaseViewBindingHolder, itemData: FateUserBean) {
        //头像
        ImageLoaderUtils.loadAvatarCircle(viewBinding.ivAvatar, itemData.userAvatar, itemData.userSex)
        //昵称
        viewBinding.tvName.text = itemData.userName
        // No default color is passed here, so the helper uses its own default for that parameter;
        // VIP or SVIP names get a limit of 10.
        NameUtils.applyNickNameStyle(
            viewBinding.tvName, itemData.isSVip,
            itemData.isVip,
            limit = if (itemData.isSVip || itemData.isVip) 10 else null
        )
        //在线
        viewBinding.vOnline.visibility = if (itemData.onlineStr.contains("在线")) View.VISIBLE else View.GONE
        //年龄
        viewBinding.tvAge.text = "${itemData.userAge}岁"
        //地址
        viewBinding.tvLocation.text = " | ${itemData.locationBoy}"
        // The text carries a " | " separator prefix, and the view is hidden when locationBoy is
        // null or empty.
        viewBinding.tvLocation.visibility = if (itemData.locationBoy.isNullOrEmpty()) View.GONE else View.VISIBLE
        //个性签名
        viewBinding.tvSign.text = itemData.signature
        //真实状态
        viewBinding.ivTrueUser.visibility = if (itemData.isCertification == 1) View.VISIBLE else View.GONE
        //新人
        viewBinding.tvNewcomer.visibility = if (itemData.isNewComer && tabId != 3) View.VISIBLE else View.GONE
        //vip
        viewBinding.ivVip.apply {
            // SVIP is checked first, so a user flagged both SVIP and VIP gets the SVIP icon. With
            // neither flag, the view is hidden and its image is cleared with resource 0.
            when {
                itemData.isSVip -> {
                    visibility = View.VISIBLE
                    setImageResource(R.mipmap.threexdjy_svip_small_icon)
                }
                itemData.isVip -> {
                    visibility = View.VISIBLE
                    setImageResource(R.mipmap.threexdjy_vip_small_icon)
                }
                else -> {
                    visibility = View.GONE
                    setImageResource(0)
                }
            }
        }
        //是否招呼过
        viewBinding.socialActionView.setAccost(itemData.accost, AppAccountHelper.getUserSex())

    }
}
