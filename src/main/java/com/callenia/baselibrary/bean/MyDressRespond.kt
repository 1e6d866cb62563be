/*
 * Decodes a paged listing response from JSON keys a to l: title text, a total, a page number and
 * several item lists.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * Only bgList and bgListOld may be null. items and recommendItems both use MyDressRespondItem, and
 * both background lists use MyDressRespondMsgBgItem.
 */
data class MyDressRespond(
    @Json(name = "a") var title: String,
    @Json(name = "b") var subtitle: String,
    @Json(name = "c") var type: Int,
    @Json(name = "d") var total: Int,
    @Json(name = "e") var page: Int,
    @Json(name = "f") var items: List<MyDressRespondItem>,
    @Json(name = "g") var recommendItems: List<MyDressRespondItem>,
    @Json(name = "h") var banner: String,
    @Json(name = "i") var zuoJiaList: List<MyDressRespondZuoJiaItem>,
    @Json(name = "j") var notice: String,
    @Json(name = "k") var bgList: List<MyDressRespondMsgBgItem>?,
    @Json(name = "l") var bgListOld: List<MyDressRespondMsgBgItem>?

)
