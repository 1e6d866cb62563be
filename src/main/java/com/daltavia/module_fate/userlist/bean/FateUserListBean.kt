/*
 * Gson model for one page of fate users: the user list plus page size, current page and total
 * page, read from single-letter JSON keys.
 */
package com.daltavia.module_fate.userlist.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.module_fate.pins.bean.FateUserBean

data class FateUserListBean(@SerializedName("a") val list: List<FateUserBean>,
                            @SerializedName("b") val pageSize: Int,
                            @SerializedName("c") val currPage: Int,
                            @SerializedName("d") val totalPage: Int,
)
