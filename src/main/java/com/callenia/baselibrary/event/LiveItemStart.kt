/*
 * Plain mutable holder for userid, postion and firstjoin, and instances compare by reference.
 */
package com.callenia.baselibrary.event

class LiveItemStart (var userid: Long,var postion:Int,var firstjoin:Boolean) {
}
