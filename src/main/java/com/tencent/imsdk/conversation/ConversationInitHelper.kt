/*
 * Loads base info for cached conversations in the background. init() starts a worker HandlerThread
 * and posts a check. The check waits until the conversation cache stops growing, splits the user
 * ids into batches of up to 30, and requests them one batch at a time. Each batch reply stores
 * info per user and posts the next request. When the queue is empty, initialization is marked
 * successful and update() may refresh single users. quitConversation() stops the thread and resets
 * the state, so init() can run again.
 */
package com.tencent.imsdk.conversation

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.callenia.baselibrary.bean.EventUpdateConversation
import com.callenia.baselibrary.bean.IntimacyLevelInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.google.gson.Gson
import zyxd.fish.live.data.HomePageData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object ConversationInitHelper {

    private val tag = "ConversationInitHelper_"
    /**
     * Keeps init() from starting twice; it is reset by quitConversation() and when no presenter is
     * available, so a later init() can begin a new pass.
     */
    var hasInit: AtomicBoolean = AtomicBoolean(false)
    internal val gson = Gson()
    internal var handler: Handler? = null
    private var threadTask: HandlerThread? = null
    /**
     * Set only once the batch queue is empty; update() ignores every call until then.
     */
    private var isInitSuccess: AtomicBoolean = AtomicBoolean(false)
    /**
     * Cache size seen by the previous check, used to tell whether conversations are still
     * arriving.
     */
    private var lastCacheSize = 0
    /**
     * Queue of id batches, each holding at most 30 ids, consumed from the front by
     * requestConversation().
     */
    private val userList = ArrayList<List<String>>()
    /**
     * One event object reused for every update notice; UpdateConversationCallback sets its field
     * before posting it.
     */
    internal val eventConversation = EventUpdateConversation("")

    fun init() {
        if (hasInit.get()) {
            return
        }
        userList.clear()
        hasInit.set(true)
        isInitSuccess.set(false)
        initThreadTask()
        handler?.sendEmptyMessage(MSG_CHECK)
    }

    fun update(userId: List<String>) {
        if (!isInitSuccess.get()) {
            return
        }
        initThreadTask()
        val message = Message()
        message.what = MSG_UPDATE
        message.obj = userId
        // A zero delay still queues the update behind any message already pending on the worker.
        handler?.sendMessageDelayed(message, 0)
    }

    fun quit() {
        initThreadTask()
        handler?.sendEmptyMessage(MSG_QUIT)
    }

    /**
     * Lazily creates the worker thread and a handler bound to its looper, so every message runs on
     * that thread in the order it was posted.
     */
    private fun initThreadTask() {
        if (threadTask != null) {
            return
        }
        threadTask = HandlerThread("ConversationInitTask")
        threadTask!!.start()
        handler = ConversationInitHandler(threadTask!!.looper)
    }

    internal const val MSG_CHECK = 1
    internal const val MSG_REQUEST = 2
    internal const val MSG_UPDATE = 3
    internal const val MSG_QUIT = 4

    internal fun checkConversation() {
        val cacheData = ConversationDataHelper.getCacheData()
        // An empty cache ends the pass at once and tears down the thread without marking
        // initialization successful.
        if (cacheData.size == 0) {
            quit()
            return
        }
        val dataCacheList = CopyOnWriteArrayList<IMConversation?>()
        dataCacheList.addAll(cacheData)
        val dataCacheListSize = dataCacheList.size

        //有新会话进来
        if (dataCacheListSize > lastCacheSize) {
            // While the cache keeps growing, recheck after a second, so batching starts only once
            // two checks see the same size; sizes 10, 25, 25 batch on the third check.
            lastCacheSize = dataCacheListSize
            handler?.sendEmptyMessageDelayed(MSG_CHECK, 1000)
            return
        }

        lastCacheSize = dataCacheListSize

        var listItem = ArrayList<String>()
        dataCacheList.forEach {
            val item = it ?: return@forEach
            val userID = item.c2cUserID
            // Ids for which AppUtils.toLong gives 0 are skipped.
            if (AppUtils.toLong(userID) == 0L) {
                return@forEach
            }
            listItem.add(userID)
            // Each full batch is queued and a new one started; 65 usable ids give batches of 30,
            // 30 and 5.
            if (listItem.size >= 30) {
                userList.addAll(listOf(listItem))
                listItem = ArrayList()
            }
        }
        if (listItem.size > 0) {
            userList.addAll(listOf(listItem))
        }

        handler?.sendEmptyMessage(MSG_REQUEST)

    }

    //拉取会话
    internal fun requestConversation() {
        // An empty queue means every batch is done, so success is set and ConFilterUnAvailable
        // takes over.
        if (userList.size == 0) {
            isInitSuccess.set(true)
            ConFilterUnAvailable.init()
            return
        }
        val idsList = userList[0]
        // Without a presenter the batch stays queued and init is reopened so a later init() call
        // can start again.
        val presenter = HomePageData.getPresenter()
        if (presenter == null) {
            hasInit.set(false)
            return
        }
        // The batch is dequeued only once a presenter exists; the callback then posts the next
        // MSG_REQUEST, so batches go out one at a time.
        userList.removeAt(0)
        presenter.requestConversationBaseInfo(idsList, RequestConversationCallback())
    }

    //更新会话的信息
    internal fun updateConversation(userId: List<String>) {
        val presenter = HomePageData.getPresenter()
            ?: return
        val listId = ArrayList<String>()
        userId.forEach {
            // Ids may carry a c2c_ prefix, which is stripped before the request.
            if (it.contains("c2c_")) {
                listId.add(it.replace("c2c_", ""))
            } else {
                listId.add(it)
            }
        }
        presenter.requestConversationBaseInfo(
            listId,
            UpdateConversationCallback()
        )
    }

    /**
     * Reads the stored base info of one user, as saved by either callback; returns null when
     * nothing is stored or the JSON fails to parse.
     */
    fun getConversationInfo(userId: Long): IntimacyLevelInfo? {
        try {
            val conversationInfoJson = SpUtils2.getString(SpKey.KEY_CONVERSATION_BASE_INFO, userId, "")
            if (!TextUtils.isEmpty(conversationInfoJson)) {
                return gson.fromJson(conversationInfoJson, IntimacyLevelInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return null
    }

    internal fun quitConversation() {
        hasInit.set(false)
        isInitSuccess.set(false)
        // quitSafely lets messages already due finish; with handler cleared, later posts from
        // callbacks are skipped until init() creates a new thread.
        threadTask?.quitSafely()
        threadTask = null
        handler = null
        lastCacheSize = 0
        userList.clear()
    }
}
