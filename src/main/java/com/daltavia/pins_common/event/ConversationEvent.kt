package com.daltavia.pins_common.event

import com.daltavia.pins_common.valueclass.OfficialSwitchValue

/**
 * EventBus events of the conversation list.
 */
sealed class ConversationEvent {
    /** The message tab was tapped: again while selected, and/or from the home bottom bar. */
    class ConversationTabClick(val isRepetition: Boolean, val isHomeClick: Boolean) : ConversationEvent()

    /** Show or hide the view about unreplied messages. */
    class UnReplyView(val isShowView: Boolean) : ConversationEvent()

    /** The official assistant entry is shown or hidden. */
    class OfficialAssistant(val isShow: Boolean) : ConversationEvent()

    /** The system secretary switch changed. */
    class OfficialSwitch(val value: OfficialSwitchValue) : ConversationEvent()

    /** The message font size level changed. */
    class MessageFontSizeChanged(val level: Int) : ConversationEvent()
}
