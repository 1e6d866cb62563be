// Written from its callers (the class is not in the tree): the rich-text share to a WeChat friend
// that GlobalShareMsgBean.richText carries (ShareUtils reads content).
package com.daltavia.pins_mine.bean

data class GlobalShareWxFriendBean(
    val content: String?
)
