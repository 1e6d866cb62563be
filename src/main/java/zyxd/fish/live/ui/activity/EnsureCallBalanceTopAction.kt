/*
 * Defers a call to the activity's ensureCallBalanceTop until this is invoked.
 */
package zyxd.fish.live.ui.activity

internal class EnsureCallBalanceTopAction(private val activity: CallActivity) : () -> Unit {
    override fun invoke() = activity.ensureCallBalanceTop()
}
