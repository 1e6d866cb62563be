/*
 * Receive-bonus result: a success flag plus optional dialog details, made parcelable by the
 * Parcelize plugin.
 */
package com.callenia.baselibrary.bean

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class FamilyRecruitBonusReceiveRepo(
    @Json(name = "a") val success: Boolean,
    @Json(name = "b") val dialogInfo: FamilyRecruitBonusDialogInfo?
):Parcelable
