/*
 * Moshi model for a recharge-success dialog: item list plus background image string.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RechargeSuccessDialogInfo(
    @Json(name = "items") val items: List<RechargeSuccessDialogItem>,
    @Json(name = "backgroundImage") val backgroundImage: String
)
