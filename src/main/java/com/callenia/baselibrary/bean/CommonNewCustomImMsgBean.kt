/*
 * Moshi envelope for a custom IM message with a caller-typed body.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

/**
 * Java serialization also needs the runtime value of body to be Serializable.
 */
data class CommonNewCustomImMsgBean<T>(
        @Json(name = "body")
        var body: T?,

        @Json(name = "businessID")
        var businessID: String?,

        @Json(name = "type")
        var type: String?,

        @Json(name = "uid")
        var uid: String?

    ) :
    Serializable
