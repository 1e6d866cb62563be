/*
 * Typed read and write calls for MMKVCommonKey entries, each forwarded to MMKVUtils after
 * createKey scopes the key to the current user, so the same entry holds a separate value per user
 * id.
 */
package com.callenia.baselibrary.utils

import com.daltavia.frame.utils.MMKVUtils

object MMKVCommonUtils {

    fun putBoolean(key: MMKVCommonKey, value:Boolean) {
        MMKVUtils.putBoolean(createKey(key), value)
    }

    fun getBoolean(key: MMKVCommonKey, defaultValue:Boolean):Boolean {
        return MMKVUtils.getBoolean(createKey(key), defaultValue)
    }

    fun putInt(key: MMKVCommonKey, value:Int) {
        MMKVUtils.putInt(createKey(key), value)
    }

    fun getInt(key: MMKVCommonKey, defaultValue:Int):Int {
        return MMKVUtils.getInt(createKey(key), defaultValue)
    }

    fun putString(key: MMKVCommonKey, value:String) {
        MMKVUtils.putString(createKey(key), value)
    }

    fun getString(key: MMKVCommonKey, defaultValue:String):String {
        return MMKVUtils.getString(createKey(key), defaultValue)
    }

    fun putLong(key: MMKVCommonKey, value:Long) {
        MMKVUtils.putLong(createKey(key), value)
    }

    fun getLong(key: MMKVCommonKey, defaultValue:Long):Long {
        return MMKVUtils.getLong(createKey(key), defaultValue)
    }

    private fun createKey(key: MMKVCommonKey):String {
        // The user id is followed directly by the enum name, so user id 42 with LRC_SWITCH gives
        // "42LRC_SWITCH". The id is read on every call, so after a user change earlier values stay
        // under the old prefix.
        return "${AppUtils.getUserId()}$key"
    }
}
