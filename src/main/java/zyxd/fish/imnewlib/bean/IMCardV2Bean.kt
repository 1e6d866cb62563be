/*
 * Holds a card's title and content, their colour strings and a background URL.
 */
package zyxd.fish.imnewlib.bean

data class IMCardV2Bean(
    val title: String = "",
    val titleColor: String = "",
    val content: String = "",
    val contentColor: String = "",
    val bgUrl: String = ""
)
