/*
 * Single-method callback that receives an integer type and an integer size.
 */
package com.callenia.baselibrary.view

interface RedPointView {
    fun updateRedPointView(type: Int, size: Int)
}
