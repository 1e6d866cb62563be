/*
 * Removes stale one-to-one conversations from the cached conversation list on a background
 * HandlerThread, and reports the outcome through EventBus as a ConversationFilterEvent. init
 * decides whether a cleanup is due, using remote intervals and a stored timestamp, and then sends
 * message 0 to start a scan. The scan marks conversations for deletion and fills the shared ID and
 * key sets. deleteConversation and startDelete then drain the key set in batches, and each
 * successful batch sends message 2 to run the next one. quit tears down the thread and clears the
 * shared state. Event 1 means the cleanup finished, and event 2 means it was skipped or there was
 * nothing to delete.
 */
package com.tencent.imsdk.conversation

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.tencent.imsdk.ConShowChatIconHelper
import com.tencent.imsdk.common.IMCallback
import com.tencent.imsdk.v2.V2TIMCallback
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.event.ConversationFilterEvent
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.HomeInit

object ConFilterUnAvailable {
    /**
     * Set before any gating check, so init runs its logic at most once; quit does not reset it.
     */
    var hasInit = AtomicBoolean(false)
    var cleanMsg = ""
    /**
     * User IDs judged worth keeping, so later checks skip them; created lazily by the scan and
     * nulled by quit.
     */
    internal var unFilterUserIdMap: HashSet<Long>? = null
    /**
     * User IDs already marked for deletion; its size also limits how many more can be marked.
     */
    internal var filterUserIdMap: HashSet<Long>? = null
    /**
     * Conversation keys still waiting to be deleted; each batch removes its keys from this set.
     */
    internal var filterConversationKeyMap: HashSet<ConversationKey>? = null
    private var lastCacheSize = 0
    internal var handler: Handler? = null
    private var threadTask: HandlerThread? = null
    internal var hasNoIntimacy = false
    /**
     * In seconds; a conversation whose last message is younger than this is kept.
     */
    internal var expireTime: Long = 0

    private const val tag = "ConFilterUnAvailable_"

    /**
     * Scanning needs more than 20 cached conversations, and marking stops once only 20 would
     * remain.
     */
    private const val limitMin = 20
    fun init() {
        if (hasInit.get()) {
            return
        }
        hasInit.set(true)
        // Every early exit still posts event 2, so listeners learn that no cleanup will happen.
        if (!HomeInit.cleanMsgState()) {
            ConShowChatIconHelper.init()
            EventBus.getDefault().post(ConversationFilterEvent(2))
            return
        }
        val executeTime = AppInit.getExecuteCleanMsgInterval()
        if (executeTime <= 0) {
            ConShowChatIconHelper.init()
            EventBus.getDefault().post(ConversationFilterEvent(2))
            return
        }
        expireTime = AppInit.getCleanMsgInterval().toLong()
        if (expireTime == 0L) {
            ConShowChatIconHelper.init()
            EventBus.getDefault().post(ConversationFilterEvent(2))
            return
        }
        var lastTime = SpUtils2.getLong(SpKey.KEY_CLEAN_MSG_TIME, 0L)
        //0 清理，其他的需要判断时间
        if (lastTime != 0L) {
            var now = System.currentTimeMillis()
            // The stored value is in milliseconds, so the elapsed time is converted to seconds
            // before it is compared with executeTime. For example, with executeTime 3600 and a run
            // 1800 s ago, the cleanup is skipped.
            lastTime = (now - lastTime) / 1000
            if (lastTime <= executeTime) {
                EventBus.getDefault().post(ConversationFilterEvent(2))
                ConShowChatIconHelper.init()
                return
            }
        }
        // The timestamp is stored before the running check, so the interval restarts even if a
        // scan is already active.
        SpUtils2.putLong(SpKey.KEY_CLEAN_MSG_TIME, System.currentTimeMillis())
        if (threadTask != null || handler != null) {
            EventBus.getDefault().post(ConversationFilterEvent(2))
            return
        }
        initThreadTask()
        // Message 0 starts the scan on the worker thread.
        handler?.sendEmptyMessageDelayed(0, 0)
        ConShowChatIconHelper.init()
    }

    private fun initThreadTask() {
        threadTask = HandlerThread("ConFilterUnAvailableTask")
        threadTask!!.start()
        handler = object : Handler(threadTask!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Message 2 comes from a successful batch and deletes the next batch without
                // scanning again.
                if (msg.what == 2) {
                    deleteConversation()
                    return
                }
                hasNoIntimacy = false
                // Iterates over a snapshot, so later changes to the cache do not alter this scan.
                val copyDataList = CopyOnWriteArrayList<IMConversation>()
                val dataList = ConversationDataHelper.getCacheData()
                if (dataList.size == 0) {
                    quit()
                    return
                }
                copyDataList.addAll(dataList)
                val size = copyDataList.size
                dataList@ for (imConversation in copyDataList) {
                    if (size > limitMin) {
                        val target = imConversation.conversation ?: continue
                        if (target.isPinned)//置顶的不处理
                            continue
                        val userId = AppUtils.toLong(target.userID)
                        if (userId == 0L) continue
                        if (filterUserIdMap == null) filterUserIdMap = HashSet()
                        if (unFilterUserIdMap == null) unFilterUserIdMap = HashSet()
                        if (unFilterUserIdMap!!.contains(userId)) continue
                        if (filterUserIdMap!!.contains(userId)) continue
                        // A positive intimacy keeps the conversation regardless of age.
                        if (imConversation.intimacyNum > 0) {
                            unFilterUserIdMap!!.add(userId)
                            continue
                        }
                        // Counts how many would remain after the marked ones are deleted. For
                        // example, with size 30 and 10 marked, copySize is 20, so the loop stops.
                        val copySize = size - filterUserIdMap!!.size
                        if (copySize <= limitMin) break
                        val lastMessage = target.lastMessage
                        if (lastMessage != null) {
                            val timestamp = lastMessage.timestamp
                            // The age is measured in seconds against the message timestamp. With
                            // expireTime 86400, a message from an hour ago keeps the conversation.
                            if (System.currentTimeMillis() / 1000 - timestamp < expireTime) {
                                unFilterUserIdMap!!.add(userId)
                                continue@dataList
                            }
                        }
                        val info = ConversationInitHelper.getConversationInfo(userId)
                        // Without conversation info the user is neither kept nor marked, and is
                        // only flagged in hasNoIntimacy.
                        if (info == null) {
                            hasNoIntimacy = true
                            continue
                        }
                        if (info.medalLevel == 0) {//符合条件，标记删除
                            filterUserIdMap!!.add(userId)
                            if (filterConversationKeyMap == null) filterConversationKeyMap = HashSet()
                            imConversation.conversation?.let {
                                val conversationID = it.conversationID
                                if (!TextUtils.isEmpty(conversationID)) {
                                    val key = getConversationKey(conversationID)
                                    filterConversationKeyMap!!.add(key)
                                }
                            }
                        }
                    }
                }
                // Runs even when nothing was marked; deleteConversation then posts event 2 and
                // quits.
                deleteConversation()
            }
        }
    }

    /**
     * quitSafely lets already-due messages finish. The sets are cleared before they are nulled, so
     * any other reference to them also sees them emptied.
     */
    fun quit() {
        threadTask?.quitSafely()
        threadTask = null
        handler = null
        lastCacheSize = 0
        if (filterUserIdMap != null) filterUserIdMap!!.clear()
        if (unFilterUserIdMap != null) unFilterUserIdMap!!.clear()
        if (filterConversationKeyMap != null) filterConversationKeyMap!!.clear()
        filterUserIdMap = null
        unFilterUserIdMap = null
        filterConversationKeyMap = null
    }

    internal fun deleteConversation() {
        if (filterConversationKeyMap == null) {
            EventBus.getDefault().post(ConversationFilterEvent(2))
            quit()
            return
        }
        if (filterConversationKeyMap!!.size == 0) {
            EventBus.getDefault().post(ConversationFilterEvent(2))
            quit()
            return
        }
        val list = ArrayList<ConversationKey>()
        // Copies the set so that keys can be removed from the original while iterating.
        val copyData = ArrayList(filterConversationKeyMap!!)

        for (value in copyData) {
            list.add(value)
            filterConversationKeyMap?.remove(value)
            // The size check follows the add, so each batch holds at most 51 keys.
            if(list.size > 50){
                break
            }
        }
        startDelete(list)
    }

    private fun startDelete(dataList: MutableList<ConversationKey>) {
        ConversationManager.getInstance()
            .deleteConversationList(dataList, true, object : IMCallback<V2TIMCallback?>(
                object : V2TIMCallback {
                    override fun onSuccess() {
                        // An empty set means every batch was deleted. Otherwise the next batch is
                        // queued on the worker thread through message 2.
                        if(filterConversationKeyMap!!.isEmpty()){
                            cleanMsg = "已帮您清理无效消息"
                            quit()
                            EventBus.getDefault()
                                .post(ConversationFilterEvent(1))
                        }else{
                            handler?.sendEmptyMessage(2)
                        }
                    }

                    // A failed batch stops the whole cleanup, and no event is posted.
                    override fun onError(code: Int, desc: String) {
                        quit()
                    }
                })
            {})
    }

    internal
    /**
     * Splits the ID into type and bare ID. For example, "c2c_123" gives type 1 with "123", and
     * "group_abc" gives type 2 with "abc". Any unknown form gives type 0 with an empty ID.
     */
    fun getConversationKey(conversationID: String): ConversationKey {
        val key = ConversationKey()
        if (TextUtils.isEmpty(conversationID)) return key
        if (conversationID.indexOf("c2c_") == 0) {
            val userID = conversationID.substring(4)
            key.conversationType = 1
            key.conversationID = userID
        } else if (conversationID.indexOf("group_") == 0) {
            val groupID = conversationID.substring(6)
            key.conversationType = 2
            key.conversationID = groupID
        } else if (conversationID == "c2c") {
            key.conversationType = 1
            key.conversationID = ""
        } else if (conversationID == "group") {
            key.conversationType = 2
            key.conversationID = ""
        } else if (conversationID.isEmpty()) {
            key.conversationType = 3
            key.conversationID = ""
        } else {
            key.conversationType = 0
            key.conversationID = ""
        }
        return key
    }

}
