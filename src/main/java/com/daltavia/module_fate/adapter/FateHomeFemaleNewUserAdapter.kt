/*
 * Feeds a list of FateUserBean rows of two kinds, type 0 and type 2, into view-binding holders.
 * The base adapter calls createViewBindingHolder to inflate the generated binding for a row's
 * type. It then calls convertItem, which casts that binding back and hands it, with the holder and
 * the data, to a lazily built helper for that type. Type 2 rows pass only the bean's banner field,
 * not the whole bean.
 */
package com.daltavia.module_fate.adapter

import android.view.ViewGroup
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateFemaleNewUserBinding
import com.daltavia.module_fate.holder.FateHomeFemaleNewUserViewHolder
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateItemFateUserBannerBinding
import com.daltavia.module_fate.pins.holder.FateHomeBannerInfoViewHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter
import kotlin.LazyThreadSafetyMode

class FateHomeFemaleNewUserAdapter :
    BaseViewBindingMultiAdapter<FateUserBean>() {

    // 0: 用户条目, 2: banner 条目
    init {
        addItemType(0, R.layout.threexdjy_fate_item_fate_female_new_user)
        addItemType(2, R.layout.threexdjy_fate_item_fate_user_banner)
        // Registers socialActionView in each row for the adapter's child-click handling.
        addChildClickViewIds(R.id.socialActionView)
    }

    /**
     * One helper serves every type 0 row, and each call passes in that row's binding and holder.
     * It is built on first bind without locking, since RecyclerView binds on the main thread.
     */
    private val userViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeFemaleNewUserViewHolder()
    }

    private val bannerViewHolder by lazy(LazyThreadSafetyMode.NONE) {
        FateHomeBannerInfoViewHolder()
    }

    /**
     * 创建 viewBinding holder
     * @param parent ViewGroup
     * @param viewType Int
     * @return BaseViewBindingHolder
     */
    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        return when (viewType) {
            0 -> {
                inflaterViewBinding(ThreexdjyFateItemFateFemaleNewUserBinding::inflate, parent)
            }
            2 -> {
                inflaterViewBinding(ThreexdjyFateItemFateUserBannerBinding::inflate, parent)
            }
            else -> {
                // Any type besides 0 and 2 fails fast at inflation, so a row whose type was not
                // registered crashes instead of showing blank.
                throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
            }
        }
    }

    /**
     * 绑定数据
     * @param viewType Int
     * @param viewBindingHolder BaseViewBindingHolder
     * @param item FateUserBean
     */
    override fun convertItem(viewType: Int, viewBindingHolder: BaseViewBindingHolder, item: FateUserBean) {
        when (viewType) {
            0 -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyFateItemFateFemaleNewUserBinding
                userViewHolder.convertItem(viewBinding, viewBindingHolder, item)
            }
            2 -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyFateItemFateUserBannerBinding
                bannerViewHolder.convertItem(viewBinding, viewBindingHolder, item.banner)
            }
            else -> {
                throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
            }
        }
    }
}
