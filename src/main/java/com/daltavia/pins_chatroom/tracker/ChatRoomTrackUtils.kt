/*
 * Builds failure-tracking payloads for chat room actions: creating, closing, entering or leaving a
 * room, going up or down the mic, and sending a message or a gift. Each of the eight methods takes
 * a reason string and puts it into a fresh JSONObject, and no state is shared between calls.
 */
package com.daltavia.pins_chatroom.tracker

import org.json.JSONObject

object ChatRoomTrackUtils {

    fun trackCreateRoomFailedEvent(reason: String) {
        JSONObject().apply {
            // Every method uses this same key, so the payloads differ only by which method built
            // them.
            put("_fail_reason", reason)

        }
    }

    fun trackCloseRoomFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

    fun trackEnterRoomFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

    fun trackExitRoomFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

    fun trackUpMicFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

    fun trackDownMicFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

    fun trackSendMsgFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

    fun trackSendGiftFailedEvent(reason: String) {
        JSONObject().apply {
            put("_fail_reason", reason)

        }
    }

}
