/*
 * Receives incoming Tencent IM SDK messages through one advanced message listener and hands each
 * one to a shared, process-wide list of IMResponseListener objects. initImClient must run first:
 * it adds the print helper to that list and attaches the SDK listener, which sends each new
 * message through onReceiveNewMessage. Custom-element messages are parsed into CommonCustomMsgBase
 * using one of two JSON shapes, chosen by whether a non-empty "body" key is present; all other
 * element types become CommonNormalMsgBase. Listeners are added directly, tied to a ViewModel's
 * clearing, or removed by RegisterObserver on lifecycle destroy, and parseCustomMessage gives the
 * same parsing without any dispatch.
 */
package com.daltavia.pins_imbase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.CommonOldCustomImMsgBean
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.pins_imbase.bean.CommonCustomMsgBase
import com.daltavia.pins_imbase.bean.CommonNormalMsgBase
import com.daltavia.pins_imbase.helper.GlobalIMMessagePrintHelper
import com.daltavia.pins_imbase.listener.IMResponseListener
import java.lang.reflect.Type

object QimClient {

    /**
     * 消息监听系统
     */
    private val mImListenerList = arrayListOf<IMResponseListener>()

    /**
     * 全局 IM 监听
     */
    private val globalImListener by lazy {
        // Lazy creation means the same listener object is passed to addAdvancedMsgListener each
        // time initImClient runs.
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                super.onRecvNewMessage(msg)
                // SDK deliveries use the defaults, so listeners see profileType -1 and historyMsg
                // false.
                onReceiveNewMessage(msg)
            }
        }
    }

    /**
     * 全局 IM 监听打印工具
     */
    private val globalImMessagePrintHelper:GlobalIMMessagePrintHelper by lazy {
        // The helper is itself an IMResponseListener and is registered like any other listener in
        // initImClient.
        GlobalIMMessagePrintHelper()
    }

    /**
     * 初始化 IM 信息
     */
    fun initImClient() {
        // Registering before the SDK listener is attached lets the helper see the first message.
        // Because register skips duplicates, calling initImClient again does not add the helper
        // twice.
        register("全局 IM 消息打印",globalImMessagePrintHelper)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(globalImListener)
    }

    /**
     * im 消息监听注册
     */
    fun register(event: String, listener: IMResponseListener) {
        // contains compares with equals, so an already present listener is ignored and receives
        // each message only once.
        if (!mImListenerList.contains(listener)) {
            mImListenerList.add(listener)
        }
    }

    /**
     * im 消息监听注销
     */
    fun unregister(event: String, listener: IMResponseListener) {
        // Removes the first matching entry; removing a listener that is not in the list does
        // nothing.
        mImListenerList.remove(listener)
    }

    /**
     * im 消息注册
     * 开启在指定的viewModel中，带清除功能
     */
    fun register(event: String, viewModel: ViewModel, listener: IMResponseListener) {
        // If the listener is already registered, for example through the two-argument register, no
        // closeable is attached, so clearing this ViewModel will not remove it.
        if (mImListenerList.contains(listener)) {
            return
        }
        mImListenerList.add(listener)
        // The closeable runs when the ViewModel is cleared, which takes the listener out of the
        // shared list.
        viewModel.addCloseable {
            mImListenerList.remove(listener)
        }
    }

    /**
     * 用于观察生命周期
     */
    class RegisterObserver : DefaultLifecycleObserver {
        /**
         * Must be assigned before onDestroy runs; reading an unassigned lateinit property throws
         * UninitializedPropertyAccessException.
         */
        lateinit var listener: IMResponseListener

        override fun onDestroy(owner: LifecycleOwner) {
            mImListenerList.remove(listener)
            // The observer detaches itself after removing the listener, so it does not stay on the
            // destroyed lifecycle.
            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * @param message 新消息
     * @param profileType 对方类型
     * @param historyMsg 是否是历史消息
     */
    private fun onReceiveNewMessage(message: V2TIMMessage?, profileType: Int = -1, historyMsg: Boolean = false) {
        // A null message is dropped silently.
        message ?: return
        // With no listeners registered, parsing is skipped entirely.
        if (mImListenerList.isNotEmpty()) {
            when (message.elemType) {
                // Only custom elements take the JSON path; text, image and every other element
                // type go to dispenseNormalMsg.
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> dispenseCustomMsg(message, profileType, historyMsg)
                else -> {
                    dispenseNormalMsg(message, profileType, historyMsg)
                }
            }
        }
    }

    /**
     * 分发自定义消息
     */
    private fun dispenseCustomMsg(message: V2TIMMessage, profileType: Int, historyMsg: Boolean) {
        // The outer try catches failures from AppUtils or Gson parsing; such a message is only
        // logged, and no listener receives it.
        try {
            val content = AppUtils.getContent(message)
            val body = AppUtils.getJsonValue(content, "body")
            val customMsgBase: CommonCustomMsgBase
            // Example: content {"type":"x","body":{"a":1}} takes the new-style branch, while
            // content with no "body" key, or one whose value is empty, takes the old-style branch.
            if (body.isNullOrEmpty()) {
            //解析老版本消息
                val oldImMsgBean: CommonOldCustomImMsgBean<Any> = GsonFactory.getSingletonGson().fromJson(content, OLD_STYLE_TYPE)
                // A missing data field becomes "", so msgContent is "", and msgType is "" whenever
                // getJsonValue yields null.
                val data = oldImMsgBean.data ?: ""
                customMsgBase = CommonCustomMsgBase()
                customMsgBase.senderUid = message.sender ?: ""
                customMsgBase.senderName = message.nickName ?: ""
                customMsgBase.senderAvatar = message.faceUrl ?: ""
                customMsgBase.msgElemType = message.elemType
                customMsgBase.msgGroupID = message.groupID ?: ""
                customMsgBase.msgTimestamp = message.timestamp
                customMsgBase.msgCustomContent = message.cloudCustomData ?: ""
                customMsgBase.msgType = AppUtils.getJsonValue(data.toString(), "businessID")
                        ?: ""
                customMsgBase.msgContent = data.toString()
                customMsgBase.isHistoryMsg = historyMsg
                customMsgBase.msgId = message.msgID
                customMsgBase.message = message
            } else {
                //解析新版本消息
                val imMsgBean: CommonNewCustomImMsgBean<Any> = GsonFactory.getSingletonGson().fromJson(content, NEW_STYLE_TYPE)
                //将 body 转为 json
                val businessId = imMsgBean.type
                // body is turned back into JSON text so listeners always get msgContent as a
                // string; a null body gives "".
                val bodyJson = if (imMsgBean.body != null) {
                    GsonFactory.getSingletonGson().toJson(imMsgBean.body)
                } else {
                    null
                }
                customMsgBase = CommonCustomMsgBase()
                customMsgBase.senderUid = message.sender ?: ""
                customMsgBase.senderName = message.nickName ?: ""
                customMsgBase.senderAvatar = message.faceUrl ?: ""
                customMsgBase.msgElemType = message.elemType
                customMsgBase.msgGroupID = message.groupID ?: ""
                customMsgBase.msgTimestamp = message.timestamp
                customMsgBase.msgCustomContent = message.cloudCustomData ?: ""
                customMsgBase.msgType = businessId ?: ""
                customMsgBase.msgContent = bodyJson ?: ""
                customMsgBase.isHistoryMsg = historyMsg
                customMsgBase.msgId = message.msgID
                customMsgBase.message = message
            }
            // toList iterates a snapshot, so a listener that unregisters during its callback
            // cannot break iteration of the ArrayList. The inner try keeps one failing listener
            // from stopping delivery to the rest.
            mImListenerList.toList().forEach {
                try {
                    it.onReceiveNewCustomMsg(customMsgBase, profileType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.d("QimClient", "分发自定义消息出错：${e.message}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("QimClient", "解析自定义消息出错：${e.message}")
        }
    }

    /**
     * 分发收到新的常用消息
     */
    private fun dispenseNormalMsg(message: V2TIMMessage, profileType: Int, historyMsg: Boolean){
        val customMsgBase = CommonNormalMsgBase()
        customMsgBase.senderUid = message.sender ?: ""
        customMsgBase.senderName = message.nickName ?: ""
        customMsgBase.senderAvatar = message.faceUrl ?: ""
        customMsgBase.msgElemType = message.elemType
        customMsgBase.msgGroupID = message.groupID ?: ""
        customMsgBase.msgTimestamp = message.timestamp
        customMsgBase.msgCustomContent = message.cloudCustomData ?: ""
        // The text comes from the same AppUtils.getContent helper that supplies the custom JSON
        // payload.
        customMsgBase.textContent = AppUtils.getContent(message)
        customMsgBase.isHistoryMsg = historyMsg
        customMsgBase.msgId = message.msgID
        customMsgBase.message = message
        mImListenerList.forEach {
            it.onReceiveNewNormalMsg(customMsgBase, profileType)
        }
    }

    /**
     * 解析自定义消息
     */
    fun parseCustomMessage(newMsg: V2TIMMessage, historyMsg: Boolean = false): CommonCustomMsgBase {
        // Applies the same "body" rule as dispenseCustomMsg but notifies no listener, and parse
        // exceptions reach the caller instead of being caught.
        val content = AppUtils.getContent(newMsg)
        val body = AppUtils.getJsonValue(content, "body")
        return if (body.isNullOrEmpty()) {
            parseOldStyleMessage(newMsg, content, historyMsg)
        } else{
            parseNewStyleMessage(newMsg, content, historyMsg)
        }
    }

    /**
     * 解析新版本消息
     */
    private fun parseNewStyleMessage(
            newMsg: V2TIMMessage,
            content: String,
            historyMsg: Boolean
    ): CommonCustomMsgBase {
        // 解析新版本消息
        val imMsgBean: CommonNewCustomImMsgBean<Any> = GsonFactory.getSingletonGson().fromJson(content, NEW_STYLE_TYPE)
        //将 body 转为 json
        val businessId = imMsgBean.type
        val bodyJson = if (imMsgBean.body != null) {
            GsonFactory.getSingletonGson().toJson(imMsgBean.body)
        } else {
            null
        }
        val customMsgBase = CommonCustomMsgBase()
        customMsgBase.senderUid = newMsg.sender ?: ""
        customMsgBase.senderName = newMsg.nickName ?: ""
        customMsgBase.senderAvatar = newMsg.faceUrl ?: ""
        customMsgBase.msgElemType = newMsg.elemType
        customMsgBase.msgGroupID = newMsg.groupID ?: ""
        customMsgBase.msgTimestamp = newMsg.timestamp
        customMsgBase.msgCustomContent = newMsg.cloudCustomData ?: ""
        customMsgBase.msgType = businessId ?: ""
        customMsgBase.msgContent = bodyJson ?: ""
        // Unlike the other builders, a null msgID is stored here as "".
        customMsgBase.msgId = newMsg.msgID ?: ""
        customMsgBase.message = newMsg
        customMsgBase.isHistoryMsg = historyMsg
        return customMsgBase
    }

    /**
     * 解析老版本消息
     */
    private fun parseOldStyleMessage(
            newMsg: V2TIMMessage,
            content: String,
            historyMsg: Boolean
    ): CommonCustomMsgBase {
        //解析老版本消息
        val oldImMsgBean: CommonOldCustomImMsgBean<Any> = GsonFactory.getSingletonGson().fromJson(content, OLD_STYLE_TYPE)
        val data = oldImMsgBean.data ?: ""
        val customMsgBase = CommonCustomMsgBase()
        customMsgBase.senderUid = newMsg.sender ?: ""
        customMsgBase.senderName = newMsg.nickName ?: ""
        customMsgBase.senderAvatar = newMsg.faceUrl ?: ""
        customMsgBase.msgElemType = newMsg.elemType
        customMsgBase.msgGroupID = newMsg.groupID ?: ""
        customMsgBase.msgTimestamp = newMsg.timestamp
        customMsgBase.msgCustomContent = newMsg.cloudCustomData ?: ""
        // The business ID is read from the "businessID" key inside the string form of data, not
        // from the top level of the content.
        customMsgBase.msgType = AppUtils.getJsonValue(data.toString(), "businessID") ?: ""
        customMsgBase.msgContent = data.toString()
        customMsgBase.isHistoryMsg = historyMsg
        customMsgBase.msgId = newMsg.msgID
        customMsgBase.message = newMsg
        return customMsgBase
    }

    /**
     * 新、旧两种自定义消息的解析类型
     */
    private val NEW_STYLE_TYPE: Type = object : TypeToken<CommonNewCustomImMsgBean<Any>>() {}.type
    private val OLD_STYLE_TYPE: Type = object : TypeToken<CommonOldCustomImMsgBean<Any>>() {}.type

    /**
     * 使用默认的 IM 消息接受接口，手动传递消息
     */
    @Deprecated(
            message = "不建议开放，开发人员本身需要直接调用 sdk 的消息系统"
    )
    /**
     * Sends a manually supplied message down the same path the SDK listener uses, with a
     * caller-chosen profileType and history flag.
     */
    fun onReceiveLocalNewMessage(message: V2TIMMessage?, profileType: Int = -1, historyMsg: Boolean = false) {
        onReceiveNewMessage(message, profileType, historyMsg)
    }
}
