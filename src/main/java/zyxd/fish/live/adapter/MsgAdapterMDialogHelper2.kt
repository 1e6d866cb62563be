/*
 * A factory that creates a new DialogHelper2 on every call.
 */
package zyxd.fish.live.adapter

internal val msgAdapterMDialogHelper2: () -> zyxd.fish.live.utils.DialogHelper2 = {
    zyxd.fish.live.utils.DialogHelper2()
}
