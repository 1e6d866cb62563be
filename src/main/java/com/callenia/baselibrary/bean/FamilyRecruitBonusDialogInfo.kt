package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyRecruitBonusDialogInfo(
    @Json(name = "a") val title: String?,
    @Json(name = "b") val amount: Long,
    @Json(name = "c") val content: String?,
    @Json(name = "d") val imageUrl: String?,
    @Json(name = "e") val buttonText: String?,
    @Json(name = "f") val jumpUrl: String?,
    @Json(name = "g") val count: Int,
    @Json(name = "h") val remark: String?
):Parcelable {
    // Whether the bonus is still to be opened (0), sent under its own name.
    var state: Int = 0
}
