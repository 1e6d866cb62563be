/*
 * Builds the call-end dialog's fee label, fee text and follow-button flag: gender 0 gets priceDesc
 * under the price title, any other gender gets feeDesc, and follow shows only when info.follow is
 * false.
 */
package zyxd.fish.live.function.video.end_dialog

internal data class CallEndDialogDisplayState(
    val feeTitle: String?,
    val feeValue: String?,
    val showFollow: Boolean,
) {
    companion object {
        fun create(gender: Int, info: CallEndPageInfo): CallEndDialogDisplayState {
            val isFemale = gender == 0
            return CallEndDialogDisplayState(
                feeTitle = if (isFemale) "本次通话单价" else "本次花费金币",
                feeValue = if (isFemale) info.priceDesc else info.feeDesc,
                showFollow = !info.follow,
            )
        }
    }
}
