/*
 * Empty marker event; it carries no data, so its class alone identifies the event.
 */
package com.callenia.baselibrary.event;

public class FishLoginPageEvent {
}
