/*
 * A function object that makes the given MessageFragment show its operation dialog when invoked.
 */
package com.daltavia.module_message.fragment

private class GuideDialogOperationAction(private val fragment: MessageFragment) : () -> Unit {
  override fun invoke() = fragment.showOperationDialog()
}
