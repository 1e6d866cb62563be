/*
 * Supplies a new DialogHelper on every call, so it can serve as a lazy initializer.
 */
package zyxd.fish.live.ui.activity

/**
 * DialogHelper 初始化器
 */
internal object ChatActivityDialogHelperInitializer : () -> zyxd.fish.live.utils.DialogHelper {
    override fun invoke(): zyxd.fish.live.utils.DialogHelper {
        return zyxd.fish.live.utils.DialogHelper()
    }
}
