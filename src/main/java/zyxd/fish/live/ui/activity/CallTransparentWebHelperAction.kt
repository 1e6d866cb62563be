/*
 * Callback that calls ensureCallBalanceTop on the captured AnswerActivity each time it runs.
 */
package zyxd.fish.live.ui.activity

class CallTransparentWebHelperAction internal constructor(
    private val activity: AnswerActivity,
) : () -> Unit {
    override fun invoke() {
        activity.ensureCallBalanceTop()
    }
}
