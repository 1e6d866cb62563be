/*
 * Holds a name, a verified flag and an avatar URL decoded by Moshi, all non-null, and is
 * Java-serializable.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

import java.io.Serializable

data class IndexTabNewPeoPleRepo(
    @Json(name = "a")
    val name: String,
    @Json(name = "b")
    val verified: Boolean,
    @Json(name = "c")
    val avatarUrl: String,
) : Serializable
