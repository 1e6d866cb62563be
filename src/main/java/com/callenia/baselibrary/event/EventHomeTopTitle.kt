/*
 * Event holding a private Int type. As a plain class, two instances are equal only if they are the
 * same object.
 */
package com.callenia.baselibrary.event

class EventHomeTopTitle(private val type:Int)
