/*
 * Moshi wrapper holding the persona list under key a, which may be null.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class DynamicCacheInfo (
    @Json(name = "a") val personas: List<PersonaDynamicRespond>?
)
