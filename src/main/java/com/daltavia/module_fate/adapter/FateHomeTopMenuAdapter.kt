/*
 * Binds one page of the fate home top menu: a page is a list of HomeTopInfo items, and each of the
 * first four goes through handleItemMenuData to its numbered slot's container, background, title,
 * description, icon and SVGA views.
 */
package com.daltavia.module_fate.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.callenia.baselibrary.bean.HomeTopInfo
import com.daltavia.module_fate.databinding.ThreexdjyFateItemHomeTopMenuBinding
import com.daltavia.module_fate.pins.adapter.AbsFateHomeTopMenuAdapter

/**
 * 缘分首页顶部菜单：每页 4 个菜单
 */
class FateHomeTopMenuAdapter : AbsFateHomeTopMenuAdapter(ThreexdjyFateItemHomeTopMenuBinding::inflate) {

    /**
     * getOrNull passes null for positions the list lacks, e.g. a two-item list gives null to slots
     * 3 and 4; items past the fourth are ignored.
     */
    override fun convertItem(viewBinding: ViewBinding, holder: RecyclerView.ViewHolder, item: List<HomeTopInfo>) {
        val b = viewBinding as ThreexdjyFateItemHomeTopMenuBinding
        handleItemMenuData(item.getOrNull(0), b.colMenu1, b.ivMenu1Bg, b.tvMenu1Title, b.tvMenu1Desc, b.ivMenu1Icon, b.svgaMenu1Icon)
        handleItemMenuData(item.getOrNull(1), b.colMenu2, b.ivMenu2Bg, b.tvMenu2Title, b.tvMenu2Desc, b.ivMenu2Icon, b.svgaMenu2Icon)
        handleItemMenuData(item.getOrNull(2), b.colMenu3, b.ivMenu3Bg, b.tvMenu3Title, b.tvMenu3Desc, b.ivMenu3Icon, b.svgaMenu3Icon)
        handleItemMenuData(item.getOrNull(3), b.colMenu4, b.ivMenu4Bg, b.tvMenu4Title, b.tvMenu4Desc, b.ivMenu4Icon, b.svgaMenu4Icon)
    }
}
