/*
 * Holds the text, image URLs, preset reply and a mutable status for an online call message.
 */
package zyxd.fish.imnewlib.bean

data class CallOnlineMsg(
    val title: String = "",
    val content: String = "",
    var status: Int = 0,
    val iconImgURL: String = "",
    val backgroundImgURL: String = "",
    val successImgURL: String = "",
    val failImgURL: String = "",
    val preReplyText: String = ""
)
