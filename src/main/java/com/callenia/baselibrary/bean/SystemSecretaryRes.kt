/*
 * Carries one system message decoded by Moshi: text, highlighted strings with their maps, an image
 * and its jump link, plus id, time and read state.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Each property keeps its JSON key except targetUsername, which is read from "msg".
 */
data class SystemSecretaryRes(
    @Json(name="msgTitle") var msgTitle:String?,
    @Json(name="msgContent") var msgContent:String?,
    @Json(name="msgReceiveUserId") var msgReceiveUserId:Long,
    @Json(name="highlightText") var highlightText:List<String>?,
    @Json(name="highlightTextMap") var highlightTextMap:Map<String,String>?,
    @Json(name="imgJumpUrl") var imgJumpUrl:String?,
    @Json(name="imgUrl") var imgUrl:String?,
    @Json(name="msg") var targetUsername:String?,
    @Json(name="msgId") var msgId:Long,
    @Json(name="timeStamp") var timeStamp:Long,
    @Json(name="isRead") var isRead:Boolean,
    @Json(name="msgUserName") var msgUserName:String?,
    @Json(name="title") var title:String?,
    @Json(name="content") var content:String?,
    @Json(name="highlightJumpMap") var highlightJumpMap:HashMap<String,JumpInfo>?,
)
