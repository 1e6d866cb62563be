/*
 * Keeps the latest intimacy level-up notice for each conversation, taken from a system
 * conversation, and shows it as a dialog when the current page belongs to that conversation.
 * init() posts a task to one background HandlerThread. That task fetches up to 200 history
 * messages, keeps one per pair key in dataMap and deletes the duplicates remotely. Until that
 * fetch succeeds, add() and show(userId) do nothing. New notices and show requests are posted to
 * the same handler, so map updates, remote deletes and page checks run one at a time in order.
 * quit() posts a task that stops the thread and resets the state so init() can run again.
 */
package zyxd.fish.imnewlib.manager

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils

import com.callenia.baselibrary.bean.IntimacyItem
import com.callenia.baselibrary.bean.NotifyInfoBase
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import zyxd.fish.imnewlib.dialog.IntimacyRaiseDialog

object IntimacyRaiseHelper {
    /**
     * Guards init() against running twice; quitTask() and a failed history fetch clear it so
     * init() can be called again.
     */
    var hasInit = AtomicBoolean(false)
    /**
     * Created lazily by initThreadTask(); quitTask() sets it back to null.
     */
    private var threadTask: HandlerThread? = null

    /**
     * Message.what codes 1 to 5, read by the handler built in initThreadTask().
     */
    private const val TASK_INIT = 1
    private const val TASK_ADD = TASK_INIT + 1
    private const val TASK_SHOW = TASK_INIT + 2
    private const val TASK_DELETE = TASK_INIT + 3
    private const val TASK_QUIt = TASK_INIT + 4


    /**
     * Bound to threadTask's looper; while it is null, every handler?. post is skipped.
     */
    private var handler: Handler? = null

    //历史聊天IM消息拉取监听回调
    private var localHistoryMsgCallback: V2TIMValueCallback<List<V2TIMMessage?>?>? = null

    // 初始化时拉取的升级任务提示消息数量上限
    private const val maxCount = 200
    /**
     * Gate for add() and show(userId); init() and quitTask() reset it to false.
     */
    var initSuccess = AtomicBoolean(false)
    /**
     * Latest notice per conversation, keyed by leftId + rightId of the parsed IntimacyItem. For
     * the current user and a peer this equals AppUtils.getUserId() + peer id: user 100 and peer
     * 250 both give key 350.
     */
    private val dataMap = ConcurrentHashMap<Long, V2TIMMessage>()
    /**
     * Simple class names of the pages where a dialog may appear, matched against the current
     * activity's javaClass.simpleName.
     */
    private val showActivityList: MutableList<String> = ArrayList()
    private val tag = "IntimacyRaiseHelper_"

    init {
        showActivityList.add("CallActivity")
        showActivityList.add("AnswerActivity")
        showActivityList.add("IMNChatActivity")
    }

    /**
     * hasInit is marked before posting, so a second call during the fetch returns at once.
     */
    fun init() {
        if (hasInit.get()) {
            return
        }
        hasInit.set(true)
        initSuccess.set(false)
        initThreadTask()
        handler?.sendEmptyMessage(TASK_INIT)
    }

    /**
     * Creates the thread if needed only so the quit task has a handler to run on; the reset
     * happens there, after any tasks posted earlier.
     */
    fun quit() {
        initThreadTask()
        handler?.sendEmptyMessage(TASK_QUIt)
    }

    /**
     * Null messages, and messages that arrive before the fetch succeeds, are dropped, not queued.
     * The message reaches the worker thread as a Serializable under raiseData.
     */
    fun add(message: V2TIMMessage?) {
        if (message == null) {
            return
        }
        if (!initSuccess.get()) {
            return
        }
        initThreadTask()
        val msg = Message()
        val bundle = Bundle()
        bundle.putSerializable("raiseData", message)
        msg.data = bundle
        msg.what = TASK_ADD
        handler?.sendMessage(msg)
    }

    /**
     * Builds the dataMap key from the caller's thread (own id plus peer id) and, if a notice is
     * stored, queues it for TASK_SHOW.
     */
    fun show(userId: Long) {
        if (!initSuccess.get()) {
            //初始化task未完成
            return
        }
        val userKey = AppUtils.getUserId() + userId
        if (dataMap.containsKey(userKey)) {
            val message = dataMap[userKey]
            if (message != null) {
                show(message)
            }
        }
    }

    /**
     * The message is read back as raiseData and checked against the current page in showMessage().
     */
    private fun show(message: V2TIMMessage?) {
        initThreadTask()
        val msg = Message()
        val bundle = Bundle()
        bundle.putSerializable("raiseData", message)
        msg.data = bundle
        msg.what = TASK_SHOW
        handler?.sendMessage(msg)
    }

    fun delete(message: V2TIMMessage) {

    }

    /**
     * Creates the thread and handler once; later calls return while threadTask is non-null. All
     * tasks share this one looper, so they run one at a time in the order they were posted.
     */
    private fun initThreadTask() {
        if (threadTask != null) {
            return
        }
        threadTask = HandlerThread("IntimacyRaiseHelperTask")
        threadTask!!.start()
        val looper = threadTask!!.looper
        handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val bundle = msg.data
                val data = bundle?.getSerializable("raiseData")

                // Only TASK_ADD and TASK_SHOW carry a payload. For the other tasks message stays
                // null, and a payload of another type becomes null through as? instead of
                // throwing.
                val message = data as? V2TIMMessage
                when (msg.what) {
                    TASK_INIT -> {
                        initData()
                    }

                    TASK_ADD -> {
                        message?.let { addMessage(it) }//有新的升级任务弹窗数据
                    }

                    TASK_SHOW -> {
                        message?.let { showMessage(it) }
                    }

                    TASK_QUIt -> {
                        quitTask()
                    }
                }
            }
        }
    }

    /**
     * Runs on the worker thread; clearing the fields lets initThreadTask() and init() start
     * afresh, and dropping the callback makes the next initData() build a new one.
     */
    private fun quitTask() {
        threadTask?.quit()
        threadTask = null
        handler = null
        hasInit.set(false)
        initSuccess.set(false)
        dataMap.clear()
        localHistoryMsgCallback = null
    }


    /**
     * Requests up to maxCount messages from the intimacy_service conversation, with no lastMsg
     * anchor.
     */
    private fun initData() {
        val option = V2TIMMessageListGetOption()
        option.getType = 1
        option.count = maxCount
        option.userID = "intimacy_service" //拉取系统会话
        option.lastMsg = null
        if (localHistoryMsgCallback == null) {
            // Created once and reused by later fetches until quitTask() clears it.
            localHistoryMsgCallback = object : V2TIMValueCallback<List<V2TIMMessage?>?> {
                override fun onSuccess(messageList: List<V2TIMMessage?>?) {
                    // Rebuilds dataMap from scratch. The first message seen for a key is kept and
                    // later ones with that key go to list for remote deletion: of three notices
                    // for key 350, the first stays and two are deleted.
                    dataMap.clear()
                    if (messageList != null && messageList.isNotEmpty()) {
                        val list: MutableList<V2TIMMessage?> = ArrayList()
                        for (msg in messageList) {
                            //去重逻辑
                            val data = parseData(msg)
                            data?.let {
                                val key = it.leftId + it.rightId
                                if (dataMap.containsKey(key)) {
                                    list.add(msg)
                                } else {
                                    // parseData returns non-null only for a non-null message, so
                                    // msg!! cannot throw here.
                                    dataMap[key] = msg!!
                                }

                            }
                        }
                        if (list.size > 0) {
                            deleteMsgRemote(list)
                        }
                    }
                    // Set only in onSuccess. If the fetch fails, add() and show(userId) keep
                    // returning early until init() runs again.
                    initSuccess.set(true)
                }

                // Clearing hasInit lets a later init() retry; initSuccess stays false, so add()
                // and show(userId) keep ignoring calls.
                override fun onError(code: Int, desc: String) {
                    LogUtil.d("${tag}", "init history fetch error: ${code}_${desc}")
                    hasInit.set(false)
                }

            }
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, localHistoryMsgCallback)
    }

    /**
     * Merges a new notice into dataMap and, when the current page concerns that conversation,
     * queues it for display.
     */
    private fun addMessage(message: V2TIMMessage) {
        val data = parseData(message)
        if (data == null) {
            return
        }
        val key = data.leftId + data.rightId
        if (ConfigValue.isOpenLog) {
            LogUtil.d("${tag}", "升级的新的任务弹窗，添加：${key}_${parseData(message)}")
        }
        if (dataMap.containsKey(key)) {
            val item = dataMap[key]
            if (item != null) {
                val itemData = parseData(item)
                itemData?.let {
                    // With level 5 stored at t=200, an incoming level 3 at t=100 is deleted
                    // remotely and ignored. Level 3 at t=300, or level 6 at any time, replaces it.
                    if (data.intimacyLevel < it.intimacyLevel && message.timestamp < item.timestamp) {
                        //等级更低且更早的消息不覆盖
                        val dropList = ArrayList<V2TIMMessage?>()
                        dropList.add(message)
                        deleteMsgRemote(dropList)
                        return
                    }
                    // When the level changes and the new message replaces it, the stored message
                    // is deleted remotely.
                    if (it.intimacyLevel != data.intimacyLevel) {
                        //等级变化了，删除旧的提示消息
                        val list = ArrayList<V2TIMMessage?>()
                        list.add(item)
                        deleteMsgRemote(list)
                    }
                }
            }

        }
        // Stored before the page checks, so a notice for a conversation not on screen waits here
        // for show(userId).
        dataMap[key] = message
        val activity = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(activity)) {
            //如果所有的页面不合乎要求，就不弹窗
            return
        }
        val page = activity.javaClass.simpleName
        if (!showActivityList.contains(page)) {
            //只在某些页面上弹窗
            return
        }
        // Both page peers come from Constants strings through AppUtils.toLong and are turned into
        // keys the same way as in show(userId).
        val chatPageId  = AppUtils.toLong(Constants.chatPageUserId)
        val answerPageId  = AppUtils.toLong(Constants.answerUserId)// 避免多个弹窗出现从多个页面，存在串话逻辑
        val chatKey = AppUtils.getUserId() + chatPageId
        val answerKey = AppUtils.getUserId() + answerPageId

        // Queues a show only for the open chat or answer peer; the chat peer is checked first.
        if (key == chatKey || key == answerKey) {
            if (chatPageId == data.leftId || chatPageId == data.rightId) {
                show(chatPageId)
            }else if (data.leftId == answerPageId || data.rightId == answerPageId) {
                //显示接听页面的升级弹窗
                show(answerPageId)
            }
        } else {
            dataMap[key] = message
        }
    }

    /**
     * Checks the page again on the worker thread, because the activity may have changed since the
     * show was queued.
     */
    private fun showMessage(message: V2TIMMessage?) {

        val activity = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(activity)) {
            //如果所有的页面不合乎要求，就不弹窗
            return
        }
        val page = activity.javaClass.simpleName
        if (!showActivityList.contains(page)) {
            //只在某些页面上弹窗
            return
        }
        val chatPageId  = AppUtils.toLong(Constants.chatPageUserId)
        val answerPageId  = AppUtils.toLong(Constants.answerUserId)// 避免多个弹窗出现从多个页面，存在串话逻辑

        // Neither a chat peer nor an answer peer is set, so no matching conversation is on screen.
        if (chatPageId == 0L && answerPageId  == 0L) {
            return
        }

        val chatKey = AppUtils.getUserId() + chatPageId
        val answerKey = AppUtils.getUserId() + answerPageId  //接听页面
        val data = parseData(message)
        data?.let {
            val key = it.leftId + it.rightId
            // A notice for another conversation stays in dataMap for a later show.
            if (key != chatKey && key != answerKey) {
                dataMap[key] = message!!
                return
            }
            // When a page id is set, the notice must involve that peer; with both ids set, it must
            // involve both.
            if (chatPageId != 0L && !(it.leftId == chatPageId || it.rightId == chatPageId)){
                return
            }
            if (answerPageId != 0L && !(it.leftId == answerPageId || it.rightId == answerPageId)){
                return
            }
            // Once shown, the notice is removed locally and remotely, so show(userId) no longer
            // finds it.
            dataMap.remove(key)
            val list = ArrayList<V2TIMMessage?>()
            list.add(message)
            deleteMsgRemote(list)
            if (ConfigValue.isOpenLog) {
                LogUtil.d(
                    "${tag}",
                    "升级的新的任务弹窗，展示：${key}_${parseData(message)}"
                )
            }
            // The dialog is built through ZyBaseAgent.HANDLER, not on the worker thread, with the
            // activity and item captured when they were checked.
            ZyBaseAgent.HANDLER.post({
                val dialog = IntimacyRaiseDialog()
                dialog.check(activity, it)
            })
        }
    }

    /**
     * Decodes the content as NotifyInfoBase JSON, then serializes its body again and decodes that
     * as IntimacyItem. It returns null for a null message, empty content or any exception.
     */
    private fun parseData(message: V2TIMMessage?): IntimacyItem? {
        if (message == null) {
            return null
        }
        val data = AppUtils.getContent(message)
        if (TextUtils.isEmpty(data)) {
            return null
        }
        if (gson == null) {
            gson = Gson()
        }
        return try {
            val baseObjectData = gson!!.fromJson(data, NotifyInfoBase::class.java)
            val body = baseObjectData.body
            val json: String? = gson?.toJson(body)
            return gson!!.fromJson(json, IntimacyItem::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Passes the list to the IM SDK's deleteMessages; callers go on without waiting for the
     * result.
     */
    private fun deleteMsgRemote(message: MutableList<V2TIMMessage?>) {
        V2TIMManager.getMessageManager().deleteMessages(message, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String) {

            }

        })

    }

    /**
     * Shared by every parseData call and created on first use.
     */
    private var gson: Gson? = null
}
