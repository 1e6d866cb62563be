/*
 * Turns a null token into an empty string and returns any other token unchanged.
 */
package com.callenia.baselibrary.manager

object YiDunCallbackTokenPolicy {

    fun normalize(token: String?): String {
        return token ?: ""
    }
}
