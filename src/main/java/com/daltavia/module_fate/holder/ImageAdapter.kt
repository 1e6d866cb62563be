/*
 * Shows a list of DynamicInfo items as rounded images through BaseViewBindingAdapter, using the
 * given list and item layout. The corner radius and the optional app service come from the
 * constructor and are shared by every item.
 */
package com.daltavia.module_fate.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.DynamicInfo
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateFemaleNewUserImageBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

internal class ImageAdapter(private val appModuleRouter: IAppService?, private val radius: Float, list: MutableList<DynamicInfo>) :
    BaseViewBindingAdapter<DynamicInfo, ThreexdjyFateItemFateFemaleNewUserImageBinding>(
        ThreexdjyFateItemFateFemaleNewUserImageBinding::inflate, list
    ) {

    override fun convertItem(viewBinding: ThreexdjyFateItemFateFemaleNewUserImageBinding, holder: RecyclerView.ViewHolder, item: DynamicInfo) {
        // The image address comes from the service's getSourceDomain for the item content. An
        // empty string is loaded when the service is null or the call returns null.
        ImageLoaderUtils.loadRoundIcon(
            viewBinding.ivImage,
            appModuleRouter?.getSourceDomain(context, item.content) ?: "",
            radius
        )
        // Type 3 items show the video cover overlay and all other types hide it.
        viewBinding.ivVideoCover.visibility = if (item.type == 3) View.VISIBLE else View.GONE
    }
}
