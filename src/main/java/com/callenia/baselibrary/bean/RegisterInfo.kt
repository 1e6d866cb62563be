/*
 * Holds a user's registration details as a data class whose Moshi JSON keys all match the property
 * names; gender falls back to -1 when a constructor call omits it.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class RegisterInfo(
    @Json(name = "userId") var userId: Long,
    @Json(name = "localIconPath") var localIconPath: String,
    @Json(name = "nickName") var nickName: String,
    @Json(name = "gender") var gender: Int = -1,//默认是未知性别
    @Json(name = "birthday") var birthday: String, //2000-01-01
    @Json(name = "inviteCode") var inviteCode: String,
    @Json(name = "isRegisterIng") var isRegisterIng: Boolean,
    @Json(name = "isChoiceGender") var isChoiceGender: Boolean,
)
