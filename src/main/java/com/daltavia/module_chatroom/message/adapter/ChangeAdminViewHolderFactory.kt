/*
 * A singleton function object that builds a new ChatMsgChangeAdminViewHolder with no arguments on
 * every invocation.
 */
package com.daltavia.module_chatroom.message.adapter

import com.daltavia.module_chatroom.message.holder.ChatMsgChangeAdminViewHolder

/**
 * @description  改变用户管理员身份消息
 */
internal object ChangeAdminViewHolderFactory : () -> ChatMsgChangeAdminViewHolder {
    override fun invoke(): ChatMsgChangeAdminViewHolder {
        return ChatMsgChangeAdminViewHolder()
    }
}
