/*
 * Wraps one page of RelationBean entries with the page size, current page and total page count,
 * mapped by Gson.
 */
package com.daltavia.pins_mine.bean

import com.google.gson.annotations.SerializedName

data class RelationListBean(
    @SerializedName("a")
    val data: List<RelationBean>,
    @SerializedName("b")
    val pageSize: Int,
    @SerializedName("c")
    val currPage: Int,
    @SerializedName("d")
    val totalPage: Int
)
