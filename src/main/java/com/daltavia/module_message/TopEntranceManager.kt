package com.daltavia.module_message

import android.content.Context
import android.view.View

/**
 * 消息页顶部入口管理接口
 */
interface TopEntranceManager {
    
    /**
     * 创建顶部入口布局
     * @param context 上下文
     * @return 顶部入口布局View，如果创建失败返回null
     */
    fun createTopEntranceLayout(context: Context): View?
    
    /**
     * 更新待查看人数
     * @param count 待查看人数
     */
    fun updateSeenMeUnreadCount(count: Int)
    
    /**
     * 更新呼史小标签数字
     * @param count 未读数量
     */
    fun updateCallHistoryTag(count: Int) {
        // 默认空实现
    }
    
    /**
     * 更新未回复状态
     * @param hasUnreplied 是否有未回复消息
     * @param count 未回复数量
     */
    fun updateUnreplied(hasUnreplied: Boolean, count: Int) {
        // 默认空实现
    }
    
    /**
     * 设置客服点击回调
     * @param listener 点击回调
     * @return true表示设置成功，false表示不支持
     */
    fun setOnOnlineServiceClick(listener: () -> Unit): Boolean
    
    /**
     * 设置待查看点击回调
     * @param listener 点击回调
     * @return true表示设置成功，false表示不支持
     */
    fun setOnSeenMeClick(listener: () -> Unit): Boolean
    
    /**
     * 设置未回复点击回调
     * @param onClick 点击回调
     * @return true表示设置成功，false表示不支持
     */
    fun setOnUnrepliedClick(onClick: () -> Unit): Boolean {
        // 默认返回false，表示该实现不支持未回复入口，调用方可据此判断是否需要其他处理。
        return false
    }
    
    /**
     * 设置Accost点击回调
     * @param onClick 点击回调
     * @return true表示设置成功，false表示不支持
     */
    fun setOnAccostClick(onClick: () -> Unit): Boolean {
        // 默认不支持Accost入口，未重写时传入的回调不会被保存。
        return false
    }
    
    /**
     * 设置呼史点击回调
     * @param onClick 点击回调
     * @return true表示设置成功，false表示不支持
     */
    fun setOnCallHistoryClick(onClick: () -> Unit): Boolean {
        // 默认不支持呼史入口；与updateCallHistoryTag一样，只有重写的实现才会生效。
        return false
    }
}
