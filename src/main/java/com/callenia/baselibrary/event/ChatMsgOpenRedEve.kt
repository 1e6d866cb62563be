/*
 * Declares an empty abstract class with no members. Only subclasses can be instantiated.
 */
package com.callenia.baselibrary.event

abstract class ChatMsgOpenRedEve{

}
