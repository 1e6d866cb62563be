package com.tencent.imsdk.conversation

import com.callenia.baselibrary.bean.SystemSecretaryRes
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.CopyOnWriteArrayList
import zyxd.fish.live.page.SecretaryPageData

/**
 * The chat secretary's messages of the signed-in user, read from the cache where they are kept
 * (CacheData3.secretaryInfo: user id to the messages' JSON).
 */
object SecretaryDataHelper {
    private val dataList = CopyOnWriteArrayList<SystemSecretaryRes>()

    fun getDataList(): List<SystemSecretaryRes> {
        if (dataList.isEmpty()) {
            try {
                val type = object : TypeToken<HashMap<Long, List<String>>>() {}.type
                val data: HashMap<Long, List<String>>? = Gson().fromJson(CacheData3.secretaryInfo, type)
                data?.get(AppUtils.getUserId())?.mapNotNullTo(dataList) {
                    Gson().fromJson(it, SystemSecretaryRes::class.java)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }
        return dataList
    }

    /** Marks every message read, in the cache and in the list held here. */
    fun allRead() {
        SecretaryPageData.setAllRead()
        dataList.forEach { it.isRead = true }
    }

    fun recycle() {
        dataList.clear()
    }
}
