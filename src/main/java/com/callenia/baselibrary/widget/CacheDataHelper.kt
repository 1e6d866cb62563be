/*
 * Keeps up to the ten most recent gif search terms in memory, newest last, and persists them as a
 * JSON list under key_cache_gif_Search. The stored list is loaded into memory only by
 * getGifSearchDataList, and only while memory is empty. addSearch saves the in-memory list as it
 * stands.
 */
package com.callenia.baselibrary.widget

import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.SpUtils
import com.google.gson.reflect.TypeToken

object CacheDataHelper {

    private val gifSearchDataList = ArrayList<String>()

    fun getGifSearchDataList(): List<String> {
        if (gifSearchDataList.isEmpty()) {
            val cache = SpUtils.getString("key_cache_gif_Search")
            if (cache.isNoEmpty()) {
                gifSearchDataList.addAll(
                    JsonUtils.fromJson(
                        cache,
                        object : TypeToken<List<String>>() {}.type
                    )
                )
            }
        }
        // Returns the backing list itself, so callers see later additions.
        return gifSearchDataList
    }

    fun addSearch(searchTx: String?) {
        if (searchTx!!.isEmpty()) return
        // A repeated term is moved to the end instead of duplicated, and adding an eleventh term
        // drops the oldest at index 0.
        if (gifSearchDataList.contains(searchTx)) {
            gifSearchDataList.remove(searchTx)
        }
        gifSearchDataList.add(searchTx)
        if (gifSearchDataList.size > 10) {
            gifSearchDataList.removeAt(0)
        }
        SpUtils.putString("key_cache_gif_Search", JsonUtils.toJson(gifSearchDataList))
    }
}
