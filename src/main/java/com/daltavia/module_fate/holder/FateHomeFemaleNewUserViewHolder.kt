/*
 * Fills one user card from a FateUserBean. It sets the name with an optional certification badge
 * and VIP styling, age and tags, signature, accost button, avatar, live and online markers, voice
 * length and a grid of up to three media thumbnails. The router service is resolved lazily on the
 * first bind. On every bind it is passed, with the precomputed 9 dp value, to a new ImageAdapter.
 */
package com.daltavia.module_fate.holder

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.callenia.baselibrary.bean.DynamicInfo
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateFemaleNewUserBinding
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.pins.utils.AppInitInfo
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils
import kotlin.LazyThreadSafetyMode

class FateHomeFemaleNewUserViewHolder {
    /**
     * NONE skips synchronization when the service is first resolved.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    private val imageMaxCount = 3
    private val dp9 = ArmsUtils.dp2px(9f).toFloat()

    fun convertItem(binding: ThreexdjyFateItemFateFemaleNewUserBinding, holder: BaseViewBindingHolder, item: FateUserBean) {
        binding.tvUserName.text = item.userName
        // certification badge, null when the resource is missing
        val certificationIcon: Drawable? = if (item.isCertification == 1) {
            val iconRes = R.mipmap.threexdjy_my_icon_true
            if (iconRes != 0) {
                try {
                    // A missing resource is caught and treated as no badge instead of failing the
                    // bind.
                    ContextCompat.getDrawable(ArmsUtils.getContext(), iconRes)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        binding.tvUserName.setDrawableEnd(certificationIcon)
        // VIP and SVIP names are passed a limit of 10, and other names pass null.
        NameUtils.applyNickNameStyle(binding.tvUserName, item.isSVip, item.isVip, limit = if (item.isSVip || item.isVip) 10 else null)

        binding.tvUserAge.visibility = if (AppAccountHelper.getUserSex() == 0) View.VISIBLE else View.GONE
        // This reads the visibility set on the line above, so the text is built only when the
        // current user's sex value is 0. For example, userAge 24 with a constellation gives 24岁, a
        // slash, then the constellation.
        if (binding.tvUserAge.visibility == View.VISIBLE) {
            val constellation = item.constellation
            binding.tvUserAge.text = when {
                constellation?.isNotEmpty() == true -> "${item.userAge}岁/${item.constellation}"
                else -> "${item.userAge}岁"
            }
        }

        binding.tvLabs.visibility = if (item.labs?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.tvLabs.text = item.labs
        // The tag row stays visible while either the age view or the labels view is visible.
        binding.tagLayout.visibility = if (binding.tvUserAge.visibility == View.VISIBLE || binding.tvLabs.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        binding.tvSignature.text = item.signature
        binding.socialActionView.setAccost(item.accost, AppAccountHelper.getUserSex())
        ImageLoaderUtils.loadAvatarCircle(binding.ivAvatar, item.userAvatar, item.userSex)

        // live info
        binding.llLiveContainer.visibility = if (item.isLive && AppInitInfo.isOpenLive()) View.VISIBLE else View.GONE
        if (item.isLive) binding.svgaLive.startAnimation() else binding.svgaLive.stopAnimation()

        // online
        binding.vOnline.visibility = if (item.onlineStr.contains("在线")) View.VISIBLE else View.GONE

        // voice info
        binding.tvVoiceLength.text = item.voiceDuration.toString() + " ″"
        // The text is always set, but the view shows only for a positive voiceDuration.
        binding.tvVoiceLength.visibility = if (item.voiceDuration > 0) View.VISIBLE else View.GONE

        // dynamic image list
        val imageList = mutableListOf<DynamicInfo>()
        var count = 0
        // A video cover takes the first slot as type 3 and counts toward the cap of three.
        if (item.videoCoverThumb.isNotEmpty()) {
            count++
            imageList.add(DynamicInfo(type = 3, content = item.videoCoverThumb))
        }
        // count rises only when an item is added. For example, a video cover, five dynamics and
        // two photos give the cover plus the first two dynamics, and no photos.
        item.dynamicList.forEach { dynamicInfo -> if (count < imageMaxCount) imageList.add(dynamicInfo).run { count++ } }
        item.photoList.forEach { photo -> if (count < imageMaxCount) imageList.add(DynamicInfo(type = 2, content = photo)).run { count++ } }
        // A span count of imageMaxCount puts the at most three items in one row.
        binding.rvImage.layoutManager = GridLayoutManager(holder.itemView.context, imageMaxCount)
        binding.rvImage.adapter = ImageAdapter(appModuleRouter, dp9, imageList)
    }
}
