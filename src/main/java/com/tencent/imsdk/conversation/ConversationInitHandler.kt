/*
 * Runs on the worker looper created by ConversationInitHelper and turns each message code into a
 * call on that helper, so checking, requesting, updating and quitting run one after another on a
 * single thread.
 */
package com.tencent.imsdk.conversation

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class ConversationInitHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            ConversationInitHelper.MSG_CHECK -> {
                ConversationInitHelper.checkConversation()
            }
            ConversationInitHelper.MSG_REQUEST -> {
                ConversationInitHelper.requestConversation()
            }
            ConversationInitHelper.MSG_UPDATE -> {
                // An update message with no id list is dropped.
                msg.obj?.let {
                    ConversationInitHelper.updateConversation(it as List<String>)
                }
            }
            ConversationInitHelper.MSG_QUIT -> {
                ConversationInitHelper.quitConversation()
            }
            else -> {
            }
        }
    }
}
