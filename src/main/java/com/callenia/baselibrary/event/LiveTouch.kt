/*
 * Plain non-data class wrapping one Boolean property named boolean, so instances compare by
 * reference.
 */
package com.callenia.baselibrary.event

class LiveTouch(val boolean: Boolean) {
}
