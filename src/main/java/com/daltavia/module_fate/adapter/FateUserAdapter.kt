/*
 * Picks an adapter for the fate user list when createAdapter is called, based on the account's sex
 * and the tab id. The male-list adapter registers a user layout and a banner layout and inflates
 * the binding that matches each row's view type. It then passes the binding, holder and item to
 * one of two shared holder objects, which fill in the row. Because the choice is made at call
 * time, calling createAdapter after the account's sex changes gives a different adapter.
 */
package com.daltavia.module_fate.adapter

import android.app.Activity
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateItemFateUserCommonMaleBinding
import com.daltavia.module_fate.holder.FateHomeMaleUserInfoViewHolder
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.pins.databinding.ThreexdjyFateItemFateUserBannerBinding
import com.daltavia.module_fate.pins.holder.FateHomeBannerInfoViewHolder
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter

class FateUserAdapter(private val activity: Activity?, private val tabId: Int) {
    /**
     * 缘分用户列表适配器：性别 0 看男用户列表，其余看女用户（tab 3 为新人列表，其余为推荐网格）
     */
    fun createAdapter(): BaseQuickAdapter<FateUserBean, *> = when {
        // The sex check runs first, so for sex 0 the tab id only reaches the user holder; tab 3
        // picks a different adapter only for the other case.
        AppAccountHelper.getUserSex() == 0 -> MaleUserAdapter(tabId)
        tabId == 3 -> FateHomeFemaleNewUserAdapter()
        else -> FateHomeFemaleRecommendUserAdapter(tabId)
    }

    private class MaleUserAdapter(tabId: Int) : BaseViewBindingMultiAdapter<FateUserBean>() {
        /**
         * Built once per adapter with the tab id and reused for every user row, so it must not
         * keep per-row state.
         */
        private val userViewHolder = FateHomeMaleUserInfoViewHolder(tabId)
        private val bannerViewHolder = FateHomeBannerInfoViewHolder()

        init {
            addItemType(FateUserBean.USER_LAYOUT, R.layout.threexdjy_fate_item_fate_user_common_male)
            addItemType(FateUserBean.BANNER_LAYOUT, R.layout.threexdjy_fate_item_fate_user_banner)
            // Taps on socialActionView inside a row go to the adapter's child-click listener, not
            // to its item-click listener.
            addChildClickViewIds(R.id.socialActionView)
        }

        /**
         * Every view type other than BANNER_LAYOUT gets the user binding, so the two branches here
         * must stay in step with the two in convertItem.
         */
        override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder =
            if (viewType == FateUserBean.BANNER_LAYOUT) inflaterViewBinding(ThreexdjyFateItemFateUserBannerBinding::inflate, parent)
            else inflaterViewBinding(ThreexdjyFateItemFateUserCommonMaleBinding::inflate, parent)

        override fun convertItem(viewType: Int, holder: BaseViewBindingHolder, item: FateUserBean) {
            if (viewType == FateUserBean.BANNER_LAYOUT) {
                // The cast holds because createViewBindingHolder inflated the banner binding for
                // this same view type. A banner row is bound from item.banner, not from the whole
                // bean.
                bannerViewHolder.convertItem(holder.viewBinding as ThreexdjyFateItemFateUserBannerBinding, holder, item.banner)
            } else {
                userViewHolder.convertItem(holder.viewBinding as ThreexdjyFateItemFateUserCommonMaleBinding, holder, item)
            }
        }
    }
}
