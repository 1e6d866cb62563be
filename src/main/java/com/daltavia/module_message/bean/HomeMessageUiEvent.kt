/*
 * A sealed event type with a single object event, so a when over it can be exhaustive.
 */
package com.daltavia.module_message.bean

sealed interface HomeMessageUiEvent {
    object StartVipMemberCenterActivity : HomeMessageUiEvent
}
