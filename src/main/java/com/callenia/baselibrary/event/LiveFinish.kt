/*
 * Declares an empty abstract class, so only subclasses or anonymous objects can be instantiated.
 */
package com.callenia.baselibrary.event

abstract class LiveFinish {
}
