/*
 * Shows the quiz tip dialog at most once per Mine-page click and never twice at a time.
 * onMinePageClicked arms the gate, showIfNeeded consumes it through shouldShow, and a dismissal or
 * any aborted show clears the showing flag.
 */
package com.daltavia.module_goddess.dialog

import android.app.Activity
import androidx.fragment.app.Fragment

class MineGoddessQuizDialogGate {
    private var waitForMineUserInfo = false
    private var dialogShowing = false

    fun onMinePageClicked() {
        waitForMineUserInfo = true
    }

    fun shouldShow(content: String?): Boolean {
        if (!waitForMineUserInfo) return false
        // The click is used up before content is checked, so a blank or duplicate result still
        // needs a fresh click.
        waitForMineUserInfo = false
        // Marks the dialog as showing when content is present and no dialog is showing yet
        return !content.isNullOrBlank() && !dialogShowing
            .also { if (!it) dialogShowing = true }
    }

    fun showIfNeeded(fragment: Fragment, content: String?) {
        if (!shouldShow(content)) return

        // shouldShow has already set dialogShowing, so every abort below must clear it or later
        // shows stay blocked.
        if (!fragment.canShowDialog()) {
            onDialogDismissed()
            return
        }

        val fragmentManager = fragment.parentFragmentManager
        // Committing the show after state is saved would throw.
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            onDialogDismissed()
            return
        }

        if (fragmentManager.findFragmentByTag(TAG) != null) {
            onDialogDismissed()
            return
        }

        GoddessQuizTipDialog.newInstance(content.orEmpty()).setOnDialogListener(
            onDismiss = { onDialogDismissed() },
        ).apply {
            show(fragmentManager, TAG)
        }
    }

    fun onDialogDismissed() {
        dialogShowing = false
    }

    private fun Fragment.canShowDialog(): Boolean {
        if (!isAdded) return false
        val activity: Activity = activity ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    companion object {
        private const val TAG = "GoddessQuizTipDialog"
    }
}
