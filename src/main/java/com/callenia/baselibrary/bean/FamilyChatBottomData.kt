package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The meaning of the url field depends on type: an image link when 1, a JSON body for rich text
 * when 2.
 */
data class FamilyChatBottomData(
    @Json(name = "a")
    val a: Int,                    //type	int	-	 1-图片，2-富文本
    @Json(name = "b")
    val b: String,                //title	string	-	 标题
    @Json(name = "c")
    val c: String,             //subtitle	string	-	 副标题
    @Json(name = "d")
    val d: String,                  //url	string	-	 type是1-图片   url,2-富文本，jsonBody
) {
    /**
     * Set locally for the carousel and skipped by Moshi, so it is never sent or read as JSON.
     */
    @Transient
    var bannerInfo: banner? = null  //轮播图使用

    // What a game entry (type 5) hands to the chat, sent under its own name.
    var extra: String = ""
}
