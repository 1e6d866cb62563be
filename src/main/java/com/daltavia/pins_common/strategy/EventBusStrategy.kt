/*
 * Forwards event bus calls to greenrobot's default EventBus instance, with register and unregister
 * guarded by an isRegistered check.
 */
package com.daltavia.pins_common.strategy

import com.daltavia.frame.ability.IEventBus
import org.greenrobot.eventbus.EventBus

/**
 * The event bus that EventBusUtils hands its calls to: greenrobot's default EventBus.
 */
class EventBusStrategy : IEventBus {
    override fun register(subscriber: Any) {
        val bus = EventBus.getDefault()
        // EventBus throws when a subscriber is registered twice, so a repeated register call
        // becomes a no-op.
        if (!bus.isRegistered(subscriber)) bus.register(subscriber)
    }

    override fun unregister(subscriber: Any) {
        val bus = EventBus.getDefault()
        // Unregistering a subscriber that is not registered is skipped.
        if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
    }

    override fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }

    override fun postStickyEvent(event: Any) {
        // A sticky event is kept as the latest of its class and is also delivered to subscribers
        // that register later.
        EventBus.getDefault().postSticky(event)
    }
}
