/*
 * Holds the search state for a user list. forEachResult filters the values in userDataMap, kept in
 * insertion order, by id or nickname and posts the matches to dataListResult. search and
 * resetSearchInput only post signals for observers and do no filtering.
 */
package com.daltavia.pins_mine.viewmodel

import android.text.TextUtils
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.pins_common.base.BaseViewModel
import java.util.LinkedHashMap

class ShareOperationViewModel : BaseViewModel() {
    public val mSearchResult by lazy {
        MutableResult<String>()
    }
    /**
     * Every value must be an invitePanelListBean, or the cast in forEachResult throws. The keys
     * play no part in the search.
     */
    val userDataMap: MutableMap<Any, Any> = LinkedHashMap<Any, Any>()
    val dataListResult by lazy {
        MutableResult<MutableList<Any>>()
    }
    val searchInputResult by lazy {
        MutableResult<Boolean>()
    }

    fun resetSearchInput() {
        searchInputResult.postValue(true)
    }

    fun search(value: String?) {
        mSearchResult.postValue(value)
    }

    // Collects the users whose id or name contains the input; an empty input yields an empty list
    fun forEachResult(value: String?) {
        val resultList = mutableListOf<Any>()
        // Null or empty input skips filtering, so an empty list is posted.
        if (!TextUtils.isEmpty(value)) {
            value?.let { vl ->
                if (userDataMap.isNotEmpty()) {
                    userDataMap.entries.forEach {
                        val bean = it.value as invitePanelListBean
                        val username = bean.nickname
                        val userId = AppUtils.longToStr(bean.userId)
                        // Case-sensitive substring match on either field. For example, input "12"
                        // matches user id 3124.
                        if (userId.contains(vl) || username.contains(vl)) {
                            resultList.add(it.value)
                        }
                    }
                }
            }

        }
        // Posts even when nothing matched, so an earlier result list gets cleared.
        dataListResult.postValue(resultList)
    }
}
