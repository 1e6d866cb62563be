/*
 * Factory function object that returns a new DialogHelper on each invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.utils.DialogHelper

internal object HomeActivityDialogHelperFactory : Function0<DialogHelper?> {
 override fun invoke(): DialogHelper {
        return DialogHelper()
    }
}
