/*
 * Request body carrying an album id under key "a" and a photo id under "b".
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DelMyPhotoAlbumReq(
    @Json(name = "a")
    val albumId: Long,
    @Json(name = "b")
    val photoId: Long
)
