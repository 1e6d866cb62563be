/*
 * Declares an empty abstract type with no members, so it cannot be instantiated directly.
 */
package com.callenia.baselibrary.event

abstract class LiveItemEnd {

}
