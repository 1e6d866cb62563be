/*
 * Moshi model of one success-dialog item; every field is nullable, so JSON null is accepted for
 * each.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RechargeSuccessDialogItem(
    @Json(name = "mainImgURL") val mainImgURL: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "cornerMarkImgURL") val cornerMarkImgURL: String?
)
