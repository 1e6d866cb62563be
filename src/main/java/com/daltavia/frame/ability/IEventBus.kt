/*
 * Contract for registering subscribers and posting ordinary or sticky events.
 */
package com.daltavia.frame.ability

interface IEventBus {
    // 注册订阅者
    fun register(subscriber: Any)

    // 注销订阅者
    fun unregister(subscriber: Any)

    // 发送事件
    fun postEvent(event: Any)

    // 发送粘性事件
    fun postStickyEvent(event: Any)
}
