/*
 * Holds one evaluation option: display title, submitted value and type.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.annotation.Keep

@Keep
data class MappedCallEndEvaluation(
    val title: String,
    val value: String,
    val type: CallEndEvaluationType,
)
