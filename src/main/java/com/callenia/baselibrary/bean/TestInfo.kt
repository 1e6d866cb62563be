/*
 * List row for BaseRecyclerViewAdapter, where itemType selects the layout that draws it.
 */
package com.callenia.baselibrary.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TestInfo(val name: String, val count: Int, override val itemType: Int) : MultiItemEntity
