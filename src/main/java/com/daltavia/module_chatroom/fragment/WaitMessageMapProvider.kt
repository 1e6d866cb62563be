/*
 * Creates a new, empty, insertion-ordered map on every call.
 */
package com.daltavia.module_chatroom.fragment

internal object WaitMessageMapProvider: Function0<LinkedHashMap<Any?, Any?>> {
  override fun invoke(): LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
