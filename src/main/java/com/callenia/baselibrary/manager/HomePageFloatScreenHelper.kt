/*
 * Queues incoming IM messages that carry float-screen info and hands them out one at a time.
 * `receive` checks that a message parses, then posts it to a background `HandlerThread`, which
 * appends it to `dataList` and calls `play`. `play` posts a play message whose handling removes
 * the head, parses it again and posts `EventFloatScreen` on EventBus. `hasPlay` stays true after
 * an event is posted, so `play` does nothing until `hasPlay` is set back to false. When the queue
 * is empty, `quick` stops the thread; `isStop` blocks receiving, playing and message handling.
 */
package com.callenia.baselibrary.manager

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.callenia.baselibrary.bean.FloatScreenInfo
import com.callenia.baselibrary.eventbus.EventFloatScreen
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class HomePageFloatScreenHelper {
    private val TAG = "HomePageFloatScreenHelper_"
        /**
         * 添加漂屏信息 线程对应handler事件
         */
        private val typeAdd = 1

        /**
         * 播放漂屏信息 线程对应handler事件
         */
        private val typePlay = 2

        /**
         * 表示是否正在播放漂屏信息
         */
        val hasPlay = AtomicBoolean(false)

        /**
         * 当前是否停止播放漂屏了信息
         */
        val isStop = AtomicBoolean(false)

        /**
         * 后台线程，用于处理接收到的新漂屏消息和播放任务
         * 有播放的漂屏时，接收到的漂屏加到待播放列表中，等播放结束调用方法检查再取出消息播放
         */
        private var threadTask: HandlerThread? = null

        /**
         * handler 执行线程中的子任务
         */
        private var handler: Handler? = null

        private val tag = "FloatScreenHelper_"

        /**
         * 接收到的漂屏用于排队展示
         */
        private val dataList = CopyOnWriteArrayList<Serializable>()


        /**
         * 接收到新的漂屏消息，交给后台线程加入待播放列表
         */
        fun receive(conversation: V2TIMMessage) {
            // Messages arriving while the current activity is finishing are dropped.
            if (AppUtils.isPageFinish(ZyBaseAgent.getActivity())) {
                return
            }
            // A message that does not parse as float-screen info returns here and is not queued;
            // only messages whose info is not null go on to the handler.
            if (getFlatFloatInfo(conversation) == null) {
                return
            }
            //因为停止而无法放进 handler 的漂屏
            if (isStop.get()) {
                return
            }
            // The thread is created lazily on the first message and again after each release.
            initThreadTask()
            val msg = Message()
            val bundle = Bundle()
            // The message travels in a `Bundle` as `Serializable`; the handler checks its type
            // before queueing.
            bundle.putSerializable("floatScreenConversation", conversation)
            msg.data = bundle
            msg.what = typeAdd
            //这里需要先放进 handler 执行，因为会在子线程下判断当前是否有在播放漂屏
            handler?.sendMessage(msg)
        }

        /**
         * 没有正在播放且列表不为空时，交给后台线程取出一条播放
         * 列表为空时释放线程
         */
        fun play() {
            // `hasPlay` true means an item is in progress, so repeated calls return without
            // posting.
            if (hasPlay.get()) {
                return
            }
            if (isStop.get()) {
                return
            }
            // An empty queue releases the thread. For example, after the last item, the next
            // `play` finds size 0 and calls `quick`.
            if (dataList.size == 0) {
                hasPlay.set(false)
                quick()
                return
            }
            // `hasPlay` is set on the caller's thread before posting, so a second `play` made
            // before the handler runs returns early.
            hasPlay.set(true)
            initThreadTask()
            handler?.sendEmptyMessage(typePlay)
        }

        //开启线程任务
        private fun initThreadTask() {
            // An existing live thread and handler are reused.
            if (handler != null && threadTask != null && threadTask!!.isAlive) {
                return
            }
            releaseThreadTask()
            threadTask = HandlerThread("FloatScreenTask")
            threadTask!!.start()
            val looper = threadTask!!.looper
            // All list additions and removals made by the handler, and the parsing for playback,
            // run on this looper thread.
            handler = object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (isStop.get()) {
                        return
                    }
                    if (msg.what == typeAdd) {
                        //添加漂屏
                        val serializable = msg.data.getSerializable("floatScreenConversation")
                            ?: return
                        if (serializable is V2TIMMessage) {
                            dataList.add(serializable)
                            // `play` runs on the handler thread here; if nothing is playing, it
                            // posts a play message handled after this one.
                            play()
                        }
                    } else if (msg.what == typePlay) {
                        //播放漂屏
                        if (dataList.size <= 0) {
                            hasPlay.set(false)
                            quick()
                            return
                        }
                        // The head is removed before parsing, so an item that fails to parse
                        // clears `hasPlay` and moves on to the next one instead of blocking the
                        // queue.
                        val first = dataList[0] as V2TIMMessage?
                        dataList.removeAt(0)
                        if (first == null) {
                            hasPlay.set(false)
                            play()
                            return
                        }
                        val info = getFlatFloatInfo(first)
                        if (info == null) {
                            hasPlay.set(false)
                            play()
                            return
                        }
                        //获取到以后通过 EventBus 发出做加载播放
                        EventBus.getDefault().post(EventFloatScreen(info))
                    }
                }
            }
        }

        /**
         * 获取单条漂屏的具体信息
         */
        private fun getFlatFloatInfo(message: V2TIMMessage): FloatScreenInfo? {
            // Reads the message content, takes its JSON `body` field and maps it with Gson. An
            // empty content or a JSON or Gson parse error returns null, and a missing `body`
            // yields an empty string, which Gson also maps to null.
            val content = ConversationParseUtil.getContent(message)
            if (TextUtils.isEmpty(content) || content == null) {
                return null
            }
            val info: FloatScreenInfo?
            try {
                val temString = JSONObject(content).optString("body")
                val gson = Gson()
                info = gson.fromJson(temString, FloatScreenInfo::class.java)
                if (ConfigValue.isOpenLog) {
                    LogUtil.print(TAG, "当前接收到的飘屏信息 1:$content")
                    LogUtil.print(TAG, "当前接收到的飘屏信息 2:$temString")
                    LogUtil.print(TAG, "当前接收到的飘屏信息 3:$info")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            } catch (e: JsonParseException) {
                e.printStackTrace()
                return null
            }
            return info
        }

        /**
         * Releases the thread and clears both flags, so `isStop` is reset to false here as well.
         */
        fun quick() {
            releaseThreadTask()
            hasPlay.set(false)
            isStop.set(false)
        }

        /**
         * 释放后台线程和 handler
         */
        private fun releaseThreadTask() {
            // Fields are cleared first and the old thread is kept in a local, so a later
            // `initThreadTask` builds a fresh pair.
            val task = threadTask
            handler?.removeCallbacksAndMessages(null)
            handler = null
            threadTask = null
            if (task != null && task.isAlive) {
                task.quitSafely()
                // Waits up to 1000 ms for the thread to end, except when called on that thread
                // itself (as when `quick` runs from `handleMessage`), because a thread cannot end
                // while waiting on itself.
                if (Thread.currentThread() != task) {
                    try {
                        task.join(1000)
                    } catch (ignored: InterruptedException) {
                        // The interrupt flag is restored for the caller.
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
    }
