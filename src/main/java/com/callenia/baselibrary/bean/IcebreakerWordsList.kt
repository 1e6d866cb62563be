/*
 * Wraps a nullable list of IcebreakerWordsBean items under the JSON key a.
 */
package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

data class IcebreakerWordsList(
    @Json(name = "a") val a: List<IcebreakerWordsBean>?
)
