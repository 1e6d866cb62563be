/*
 * Models a gift as Moshi decodes it from JSON with short one- or two-letter keys, then exposes
 * read-only aliases under the names the gift panel reads. Most fields are plain decoded values.
 * startTime is the one derived field: it is computed once from the clock and remainTime when the
 * object is built, so it stays fixed after parsing. The aliases keep no state of their own and
 * read straight through to the stored fields.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * When startTime is not supplied, remainTime is treated as seconds: a remainTime of 90 gives a
 * startTime of the current time plus 90000 ms.
 */
data class Gift(
    @Json(name = "a")
    val type: Int,
    @Json(name = "b")
    val name: String,
    @Json(name = "c")
    val imageUrl: String,
    @Json(name = "d")
    val tagIds: List<Int>,
    @Json(name = "e")
    val price: Int,
    @Json(name = "f")
    val description: String,
    @Json(name = "g")
    val thumbnail: String,
    @Json(name = "h")
    val animation: String,
    @Json(name = "i")
    val sound: String,
    @Json(name = "j")
    val expireTime: Long,
    @Json(name = "k")
    val color: String,
    @Json(name = "l")
    val count: Int,
    @Json(name = "m")
    val createTime: Long,
    @Json(name = "n")
    var remainTime: Long, //倒计时
    @Json(name = "startTime")
    var startTime: Long = (System.currentTimeMillis() + remainTime * 1000), //开始时间，根据当前时间和倒计时计算出来

    @Json(name = "a1")
    var subtitle: String,
    @Json(name = "b1")
    var badge: String,
    @Json(name = "d1")
    var bannerUrl: String,
    @Json(name = "e1")
    var labelText: String,
    @Json(name = "f1")
    var rarity: String,
    @Json(name = "g1")
    var vip: Boolean,
    @Json(name = "h1")
    var coverUrl: String,
    @Json(name = "i1")
    var unit: String,
    @Json(name = "j1")
    var enabled: Boolean,
    @Json(name = "k1")
    var remark: String,
    @Json(name = "l1")
    var notice: String?,

    ) {
    // The names the IM gift panel reads (IMGiftAdapter, IMGiftDataManager), on the fields that
    // IMGiftAgent sends for the same gift: a is the gift id, c its name, f its icon base.
    val id: Int get() = type
    /**
     * title returns imageUrl, the value decoded from key "c".
     */
    val title: String get() = imageUrl
    val iconPrefix: String get() = description
    val iconQuery: String get() = thumbnail
    /**
     * subtitle, labelText, coverUrl, badge and remark are var properties, so their aliases here
     * reflect any later reassignment.
     */
    val iconUrl: String get() = subtitle
    val priceText: String get() = labelText
    val noBgUrl: String get() = coverUrl
    val tagSuffix: String get() = badge
    /**
     * Holds the same number as id, widened to Long.
     */
    val timerId: Long get() = type.toLong()
    val timeText: String get() = remark
}
