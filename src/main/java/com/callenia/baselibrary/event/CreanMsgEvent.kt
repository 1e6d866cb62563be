/*
 * Wraps a private string id; it is a plain class, so it has no value equality.
 */
package com.callenia.baselibrary.event

class CreanMsgEvent(private val id:String)
