/*
 * Carries no data, so the type itself is the whole message.
 */
package com.callenia.baselibrary.event

class EventAppInitReady
