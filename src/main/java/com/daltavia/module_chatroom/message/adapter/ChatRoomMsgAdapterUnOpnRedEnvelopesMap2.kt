/*
 * Supplies a fresh map per call that keeps insertion order and synchronizes each single operation.
 */
package com.daltavia.module_chatroom.message.adapter

import java.util.Collections
import java.util.LinkedHashMap

object ChatRoomMsgAdapterUnOpnRedEnvelopesMap2 : () -> MutableMap<Any, Any> {
    /**
     * Iterating the synchronized wrapper still needs a manual synchronized block on the map
     * itself.
     */
    override fun invoke(): MutableMap<Any, Any> =
        Collections.synchronizedMap(LinkedHashMap())
}
