/*
 * Wraps a callback as a function object that runs it when invoked.
 */
package com.daltavia.module_message.fragment

private class ChatListActiveDialogFinish(private val onFinish: () -> Unit) : () -> Unit {
  override fun invoke() = onFinish()
}
