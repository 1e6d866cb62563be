/*
 * Carries no data; it is a plain class, so instances compare by identity.
 */
package com.callenia.baselibrary.event

class ChatWebEve
