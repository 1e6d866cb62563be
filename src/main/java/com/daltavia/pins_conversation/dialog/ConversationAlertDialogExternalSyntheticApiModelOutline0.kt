/*
 * An empty abstract type with no members or behavior.
 */
package com.daltavia.pins_conversation.dialog

abstract class ConversationAlertDialogExternalSyntheticApiModelOutline0
