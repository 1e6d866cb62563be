/*
 * No-op Runnable singleton; run returns at once and has no effect.
 */
package zyxd.fish.live.ui.activity

internal object HomeActivityEmptyRunnable : Runnable {
    override fun run() {}
}
