/*
 * Holds one gift animation job and validates it at construction, so no task with a blank url or a
 * playCount outside 1..100 can exist. Equality compares all seven constructor values field by
 * field. Two separately built tasks with identical values are therefore equal and share a hash
 * code, which lets them act as matching keys in collections.
 */
package com.callenia.baselibrary.animation.gift

/**
 * 礼物动画队列任务。
 *
 * @property url 动画文件地址，不能为空。
 * @property type 动画类型，默认 AUTO。
 * @property giftId 礼物 id。
 * @property playCount 播放次数，范围 1..100。
 * @property pageName 所属页面名。
 * @property flag 标记位，11/12 时为回礼（见 [isReciprocalGift]）。
 *
 * @throws IllegalArgumentException 当 [url] 为空或 [playCount] 越界时抛出。
 */
class GiftAnimationTask(
    val url: String,
    val type: GiftAnimationType = GiftAnimationType.AUTO,
    val giftId: String = "",
    val playCount: Int = 1,
    val pageName: String = "",
    val fromJs: Boolean = false,
    val flag: Int = 0
) {
    init {
        require(url.isNotBlank()) { "url must not be blank" }
        // Both bounds are inclusive, so 1 and 100 pass while 0 and 101 throw.
        require(playCount in 1..100) { "playCount must be between 1 and 100" }
    }

    /**
     * With the default flag of 0 this is false.
     */
    val isReciprocalGift: Boolean
        get() = flag == 11 || flag == 12

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftAnimationTask) return false

        if (url != other.url) return false
        if (type != other.type) return false
        if (giftId != other.giftId) return false
        if (playCount != other.playCount) return false
        if (pageName != other.pageName) return false
        if (fromJs != other.fromJs) return false
        if (flag != other.flag) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, in the same order, multiplying by 31 at each step so
     * that field order changes the result; fromJs contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + giftId.hashCode()
        result = 31 * result + playCount
        result = 31 * result + pageName.hashCode()
        result = 31 * result + (if (fromJs) 1 else 0)
        result = 31 * result + flag
        return result
    }

    override fun toString(): String {
        return "GiftAnimationTask(" +
            "url=$url, " +
            "type=$type, " +
            "giftId=$giftId, " +
            "playCount=$playCount, " +
            "pageName=$pageName, " +
            "fromJs=$fromJs, " +
            "flag=$flag" +
            ")"
    }

    private companion object
}
