/*
 * Merges conversation lists by c2cUserID. deWeightData returns only the entries of list whose user
 * is not already in oldList and appends those entries to oldList, so the caller's list grows in
 * place. With no old data it keeps one entry per user from list.
 */
package com.tencent.imsdk.conversation

import android.app.Activity
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMConversation

object ConversationUpdateHelper {

    @JvmStatic
    fun deWeightData(oldList: ArrayList<IMConversation>?, list: List<IMConversation>): List<IMConversation> {
        try {
            // 没有旧数据时，只在新数据内部按用户去重
            if (oldList == null || oldList.isEmpty()) {
                val weightRemoveResult = ArrayList<IMConversation>()
                val map = HashMap<String, IMConversation>()
                list.forEach {
                    // A later entry for the same user overwrites an earlier one, and the result
                    // follows HashMap order, not input order.
                    map[it.c2cUserID] = it
                }
                map.entries.forEachIndexed { _, entry -> weightRemoveResult.add(entry.value) }
                LogUtil.e("deWeightData", "map>>>>>>移除${list.size - map.size}条重复数据")
                return weightRemoveResult
            }

            // Duplicates inside list itself are kept in this branch.
            val newList = ArrayList(list)
            val list2test = ArrayList<IMConversation>()
            oldList.forEach { old ->
                newList.forEach {
                    if (old.c2cUserID == it.c2cUserID) {
                        list2test.add(it)
                    }
                }
            }
            LogUtil.e("deWeightData", "list>>>>>>移除${list2test.size}条重复数据")
            newList.removeAll(list2test.toSet())
            oldList.addAll(newList)
            return newList
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the new list is returned unfiltered.
            return list
        }
    }

    fun update(activity: Activity, newDataList: List<V2TIMConversation>) {


    }
}
