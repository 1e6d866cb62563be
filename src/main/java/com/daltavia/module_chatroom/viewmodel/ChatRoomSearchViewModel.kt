/*
 * Backs a chat room search screen by keeping a local search history in MMKV as Gson JSON, fetching
 * browse history and room matches from the repository, and publishing results through three
 * MutableResult fields. The local history is a list of ChatRoomSearchInfo stored under one key.
 * initSearchRecord loads it, resetSearchRecord empties it, and requestSearchResult updates it
 * through updateSearchRecord. updateSearchRecord removes a duplicate id, caps the list, puts the
 * newest entry first, writes it back and posts it. The cache work in initSearchRecord and
 * resetSearchRecord runs on Dispatchers.IO. The network methods launch on viewModelScope's default
 * dispatcher, so the MMKV access in updateSearchRecord runs there as well.
 */
package com.daltavia.module_chatroom.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.bean.ChatRoomSearchCacheInfo
import com.callenia.baselibrary.bean.ChatRoomSearchInfo
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.google.gson.Gson
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_chatroom.bean.ChatRoomSearchBean
import com.daltavia.module_chatroom.bean.ChatRoomSearchDataBean
import com.daltavia.module_chatroom.bean.ChatRoomSearchHistoryBean
import com.daltavia.module_chatroom.bean.ChatRoomSearchHistoryDataBean
import com.daltavia.module_chatroom.repository.ChatRoomSearchRepository
import com.daltavia.module_chatroom.repository.request.ChatRoomSearchHistoryReq
import com.daltavia.module_chatroom.repository.request.ChatRoomSearchReq
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatRoomSearchViewModel : BaseViewModel() {

    /**
     * 接口请求仓库
     */
    private val repository: ChatRoomSearchRepository by lazy { ChatRoomSearchRepository() }

    /**
     * Exposes the cap that updateSearchRecord applies to the stored history; nothing shown
     * reassigns it, so it stays 8.
     */
    fun getTagMaxCount() = tagMaxCount

    /**
     * 搜索记录标签 - 数量限制
     */
    private var tagMaxCount = 8

    /**
     * 浏览记录列表
     */
    val mLiveData4SearchBrowHistoryResult = MutableResult<List<ChatRoomSearchHistoryBean>>()

    /**
     * 房间信息结果
     */
    val mLiveData4SearchRoomInfoResult = MutableResult<ChatRoomSearchBean?>()

    /**
     * 搜索记录列表
     */
    val mLiveData4SearchRoomInfoList = MutableResult<List<ChatRoomSearchInfo>>()

    /**
     * 初始化-搜索记录
     */
    fun initSearchRecord() {
        // Runs on Dispatchers.IO, which is why every result here is delivered with postValue and
        // not set directly.
        viewModelScope.launch(Dispatchers.IO) {
            //初始化数据列表
            val searchRecordList = ArrayList<ChatRoomSearchInfo>()
            //获取缓存中搜索记录数据
            val cacheData =
                MMKVCommonUtils.getString(MMKVCommonKey.CHAT_ROOM_SEARCH_RECORD, "")
            //校验搜索记录数据合法性
            when (TextUtils.isEmpty(cacheData)) {
                // The cache is empty when the key was never written, because getString falls back
                // to "", and after resetSearchRecord stores "". In both cases an empty list is
                // posted so observers still get a value.
                true -> {
                    //搜索记录缓存为空时，赋予空数据
                    mLiveData4SearchRoomInfoList.postValue(searchRecordList)
                }
                else -> {
                    //转换搜索记录数据bean
                    val historyDataBean =
                        Gson().fromJson(cacheData, ChatRoomSearchCacheInfo::class.java)
                    //校验搜索记录缓存列表合法
                    if (!historyDataBean.dataList.isNullOrEmpty()) {
                        //添加缓存数据至列表
                        searchRecordList.addAll(historyDataBean.dataList!!)
                    }
                    //赋值搜索框搜索记录
                    mLiveData4SearchRoomInfoList.postValue(searchRecordList)
                }
            }
        }
    }

    /**
     * 重置 - 搜索记录
     */
    fun resetSearchRecord() {
        // Stores "" instead of removing the key, because initSearchRecord and updateSearchRecord
        // both treat an empty string as having no history.
        viewModelScope.launch(Dispatchers.IO) {
            //置空缓存
            MMKVCommonUtils.putString(
                MMKVCommonKey.CHAT_ROOM_SEARCH_RECORD,
                ""
            )
            //初始化数据列表
            val searchRecordList = ArrayList<ChatRoomSearchInfo>()
            //赋值搜索框搜索记录
            mLiveData4SearchRoomInfoList.postValue(searchRecordList)
        }
    }

    /**
     * 搜索 - 浏览记录列表
     */
    fun requestSearchHistory() {
        // Every outcome ends by posting to mLiveData4SearchBrowHistoryResult. A Success with a
        // null or empty browseList, or a Failure, posts an empty list, so the page refreshes
        // instead of keeping the earlier data.
        viewModelScope.launch {
            //请求的bean
            val request = ChatRoomSearchHistoryReq(userId = AppAccountHelper.getUserId())
            //接口请求
            val result = repository.requestSearchHistory(request)
            //成功
            if (result is HttpResult.Success) {
                //响应数据
                val dataBean: ChatRoomSearchHistoryDataBean? = result.data
                //请求成功后，赋予数据
                if (!dataBean?.browseList.isNullOrEmpty())
                    // browseList was just checked to be non-empty, so a non-null list is posted
                    // even though the expression is nullable.
                    mLiveData4SearchBrowHistoryResult.postValue(dataBean?.browseList)
                else {
                    val browHistoryList = ArrayList<ChatRoomSearchHistoryBean>()
                    //初始化结果集合，刷新页面
                    mLiveData4SearchBrowHistoryResult.postValue(browHistoryList)
                }
            } else if (result is HttpResult.Failure) {
                // The server message is shown before the empty list is posted.
                ToastUtil.showToast(result.errorMsg)
                val browHistoryList = ArrayList<ChatRoomSearchHistoryBean>()
                //初始化结果集合，刷新页面
                mLiveData4SearchBrowHistoryResult.postValue(browHistoryList)
            }
        }
    }

    /**
     * 搜索 - 房间匹配信息
     * @param inputData Long 搜索框输入的内容
     */
    fun requestSearchResult(inputData: Long) {
        // inputData is used directly as the room id. Both Success and Failure record it in the
        // history, so every searched id appears there whatever the server answered. A Success
        // whose data is null posts nothing to mLiveData4SearchRoomInfoResult.
        viewModelScope.launch {
            //请求的bean
            val request = ChatRoomSearchReq(
                userId = AppAccountHelper.getUserId(),
                searchRoomId = inputData
            )
            //接口请求
            val result = repository.requestSearchResult(request)
            //成功
            if (result is HttpResult.Success) {
                //添加一条搜索记录缓存
                val searchData = ChatRoomSearchInfo(
                    roomId = inputData, time = System.currentTimeMillis()
                )
                //更新搜索记录
                updateSearchRecord(searchData)
                //响应数据
                val dataBean: ChatRoomSearchDataBean? = result.data
                //请求成功后，赋予数据
                dataBean?.run {
                    // voiceRoomInfo is posted as it is, so a successful response may deliver null
                    // to observers.
                    mLiveData4SearchRoomInfoResult.postValue(this.voiceRoomInfo)
                }
            } else if (result is HttpResult.Failure) {
                //添加一条搜索记录缓存
                val searchData = ChatRoomSearchInfo(
                    roomId = inputData, time = System.currentTimeMillis()
                )
                //更新搜索记录
                updateSearchRecord(searchData)
                //初始化结果集合，刷新页面
                val searchDataBean = ChatRoomSearchBean(
                    roomId = 0, roomCover = "", roomName = "", roomStatus = 0
                )
                // On Failure observers receive a non-null placeholder whose roomId is 0 and whose
                // text fields are empty, whereas a Success can post null.
                mLiveData4SearchRoomInfoResult.postValue(searchDataBean)
            }
        }
    }

    /**
     * 房间搜索 - 更新搜索记录
     * @param addData ChatRoomSearchInfo 需要添加的搜索记录
     */
    private fun updateSearchRecord(addData: ChatRoomSearchInfo) {
        //搜索记录数据列表
        val searchRecordList = ArrayList<ChatRoomSearchInfo>()
        //获取缓存中搜索记录数据
        val mmkvKey = MMKVCommonKey.CHAT_ROOM_SEARCH_RECORD
        // An absent key reads as "", which selects the first branch below.
        val cacheData = MMKVCommonUtils.getString(mmkvKey, "")
        //校验搜索记录数据合法性
        when (TextUtils.isEmpty(cacheData)) {
            // With no cache, the history becomes a single entry. A new ChatRoomSearchCacheInfo
            // wrapper is built for it, because there is no parsed object to reuse.
            true -> {
                //缓存为空时，添加当前搜索数据显示
                searchRecordList.add(0, addData)
                val cacheInfo = ChatRoomSearchCacheInfo(dataList = searchRecordList)
                MMKVCommonUtils.putString(
                    mmkvKey,
                    Gson().toJson(cacheInfo)
                )
                //赋值搜索框搜索记录
                mLiveData4SearchRoomInfoList.postValue(searchRecordList)
            }
            else -> {
                //转换搜索记录数据bean
                val historyDataBean =
                    Gson().fromJson(cacheData, ChatRoomSearchCacheInfo::class.java)
                //校验搜索记录缓存列表合法
                if (!historyDataBean.dataList.isNullOrEmpty()) {
                    //搜索框输入数据重复判断：重复时，移除相同的数据，现将新的数据放置头部，更新UI
                    for (index in 0 until historyDataBean.dataList!!.size) {
                        // Old entries are copied only while fewer than tagMaxCount - 1 are kept,
                        // so the list written back holds at most tagMaxCount items. For example,
                        // 8 cached ids plus a new id keeps 7 old ones and then prepends the new
                        // one, giving 8.
                        if (searchRecordList.size < tagMaxCount - 1)
                            // Entries with the same roomId as the new search are skipped, so the
                            // id appears only once, at the head. For example, cached [5, 3, 9]
                            // plus a search for 3 becomes [3, 5, 9].
                            if (historyDataBean.dataList!![index].roomId != addData.roomId)
                                searchRecordList.add(historyDataBean.dataList!![index])
                    }
                }
                //当前搜索数据放置首部
                searchRecordList.add(0, addData)
                //将更新后数据集合封装
                historyDataBean.dataList = searchRecordList
                // The parsed cache object is written back with only dataList replaced, so any
                // other fields Gson read from the stored JSON are kept.
                MMKVCommonUtils.putString(
                    mmkvKey,
                    Gson().toJson(historyDataBean)
                )
                //赋值搜索框搜索记录
                mLiveData4SearchRoomInfoList.postValue(searchRecordList)
            }
        }

    }
}
