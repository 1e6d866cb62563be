/*
 * Moshi reads this pairing of one main label with a non-null list of sub-labels, and it implements
 * Serializable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json
import java.io.Serializable

data class ChatRoomCreateLabelInfo(
    @Json(name = "labelMain") val labelMain: ChatRoomLabelMain,
    @Json(name = "labelSub") val labelSub: List<ChatRoomLabelSub>
) : Serializable
