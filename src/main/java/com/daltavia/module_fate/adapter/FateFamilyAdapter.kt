/*
 * Each call returns a new FateHomeFamilyAdapter, exposed only as a BaseQuickAdapter with wildcard
 * types.
 */
package com.daltavia.module_fate.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

class FateFamilyAdapter {
    /**
     * 缘分首页家族banner动态布局适配器
     */
    fun createAdapter(): BaseQuickAdapter<*, *> {
        return FateHomeFamilyAdapter()
    }
}
