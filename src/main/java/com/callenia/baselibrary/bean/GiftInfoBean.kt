package com.callenia.baselibrary.bean

/**
 * A gift message's content as the IM and call pages parse it (JSON keys as the field names).
 */
class GiftInfoBean {
    var type = 0
    var aimsName: String? = null
    var giftId = 0
    var giftName: String? = null
    var giftNum = 0
    var giftPrice = 0
    var giftUrl: String? = null
    var groupId = 0
    var giftType = 0
    var key: String? = null
    var senderId: String = ""
    var senderLog: String? = null
    var senderName: String? = null
    var sendtype = 0
    var userAvatarLv = 0
    var userId: String? = null
    var userInLiveType = 0
    var userLv = 0
}
