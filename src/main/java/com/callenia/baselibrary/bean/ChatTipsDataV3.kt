/*
 * Moshi maps the one-letter JSON keys a through j onto these properties in declaration order;
 * every property is var, so a parsed instance can be edited in place.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only title, content, targetUrl and iconUrl are non-null; both JumpInfo2 lists are nullable
 * MutableLists.
 */
data class ChatTipsDataV3(@Json(name = "a") var title: String,//标题
                          @Json(name = "b") var subtitle: String?,//标题下方小标题
                          @Json(name = "c") var content: String,//引导内容
                          @Json(name = "d") var jumpList: MutableList<JumpInfo2>?,// 跳转到聊天室用到的大头像链接
                          @Json(name = "e") var confirmText: String?,//确定按钮文案
                          @Json(name = "f") var targetUrl: String,//跳转地址
                          @Json(name = "g") var extraText: String?,//跳转地址右侧文案
                          @Json(name = "h") var iconUrl: String,//icon链接
                          @Json(name = "i") var secondaryJumpList: MutableList<JumpInfo2>?,//跳转到聊天室用到的小头像链接
                          @Json(name = "j") var footer: String?) //底部横线文案
