/*
 * Bundles the gift sender's id, name and avatar with the gift's type, id, count and icon into one
 * mutable data object.
 */
package com.callenia.baselibrary.event

data class FamilyGiftEvent (
    var source: Int,
    var userId: Long,                      // 用户ID
    var name: String,                      // 用户名
    var avatar: String,                    // 用户头像
    var giftType: Int,                     // 礼物类型
    var giftId: Int,                       // 礼物ID
    var giftNum: Int,                      // 礼物个数
    var giftIcon: String
){
    /**
     * Prints all eight properties in constructor order, which is the same form a data class
     * generates by default.
     */
    override fun toString(): String {
        return "FamilyGiftEvent(source=$source, userId=$userId, name=$name, avatar=$avatar, giftType=$giftType, giftId=$giftId, giftNum=$giftNum, giftIcon=$giftIcon)"
    }
}
