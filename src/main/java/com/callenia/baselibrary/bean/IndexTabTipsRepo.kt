package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 首页tab消息
 */
data class IndexTabTipsRepo(
        @Json(name = "a") val completeInfo: IndexTabCompleteInfoRepo?,//完善信息
        @Json(name = "b") val oneYuan: IndexTabOneYuanRepo?,
        @Json(name = "c") val newPeopleData: IndexTabNewPeoPleRepoData?
) : Serializable
