/*
 * Returns call-end page data unchanged, including null.
 */
package zyxd.fish.live.function.video.end_dialog

internal object CallEndDialogLoadPolicy {
    fun readyData(data: CallEndPageInfo?): CallEndPageInfo? = data
}
