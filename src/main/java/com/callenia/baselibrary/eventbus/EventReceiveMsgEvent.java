/*
 * Empty abstract class; it cannot be instantiated itself and can only be extended.
 */
package com.callenia.baselibrary.eventbus;

public abstract class EventReceiveMsgEvent {
}
