/*
 * Moshi maps JSON keys that match each property name, including the snake_case ones. name and
 * domain are fixed, while the other five properties are var and can be changed after parsing.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class ChangeNetItem(
    @Json(name = "name")
    val name: String,
    @Json(name = "domain")
    val domain: String,
    @Json(name = "isUseful")
    var isUseful: Boolean,
    @Json(name = "isCheck")
    var isCheck: Boolean,
    @Json(name = "legal_ip")
    var legal_ip: List<String>,
    @Json(name = "https_protocol_header")
    var https_protocol_header: String,
    @Json(name = "formalDomain")
    var formalDomain: String
)
