/*
 * Binds a multi-type list in which view type 0 is a family card and type 2 is a banner card.
 * createViewBindingHolder inflates the binding that matches the type. convertItem casts each
 * entity to FateFamilyBean and hands it to one of two lazily created helpers, which fill in the
 * views. Any other view type throws IllegalStateException.
 */
package com.daltavia.module_fate.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFamilyHotBinding
import com.daltavia.module_fate.holder.FateHomeFamilyInfoViewHolder
import com.daltavia.module_fate.pins.bean.FateFamilyBean
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateItemFateUserBannerBinding
import com.daltavia.module_fate.pins.holder.FateHomeBannerInfoViewHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter

class FateHomeFamilyAdapter :BaseViewBindingMultiAdapter<MultiItemEntity>() {
    /**
     * 家族卡片信息VH
     */
    private val familyInfoViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeFamilyInfoViewHolder()
    }
    /**
     * banner卡片信息VH
     */
    private val bannerInfoViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeBannerInfoViewHolder()
    }

    init {
        // The type numbers registered here must match the branches in createViewBindingHolder and
        // convertItem.
        addItemType(0, R.layout.threexdjy_fate_item_family_hot)
        addItemType(2, R.layout.threexdjy_fate_item_fate_user_banner)
        // Taps on familyHotJoin reach the adapter's child-click listener instead of the item
        // click.
        addChildClickViewIds(R.id.familyHotJoin)
    }
    override fun convertItem(viewType: Int, holder: BaseViewBindingHolder, entity: MultiItemEntity) {
        // A cast error is thrown here if an entity is not a FateFamilyBean.
        convertItem(viewType,holder,entity as FateFamilyBean)
    }

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        return when (viewType) {
            0 ->  inflaterViewBinding(ThreexdjyFateItemFamilyHotBinding::inflate, parent)
            2 ->  inflaterViewBinding(ThreexdjyFateItemFateUserBannerBinding::inflate, parent)
            else -> {
                throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
            }
        }
    }

    /**
     * Item绑定相关
     */
    fun convertItem(viewType: Int, viewBindingHolder: BaseViewBindingHolder, itemData: FateFamilyBean) {
         when (viewType) {
            0 -> familyInfoViewHolder.convertItem(viewBindingHolder.viewBinding as ThreexdjyFateItemFamilyHotBinding,viewBindingHolder,itemData)
            // A type-2 item whose banner is null throws NullPointerException here.
            2 -> bannerInfoViewHolder.convertItem(viewBindingHolder.viewBinding as ThreexdjyFateItemFateUserBannerBinding, viewBindingHolder, itemData.banner!!)
            else -> {
                throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
            }
        }
    }
}
