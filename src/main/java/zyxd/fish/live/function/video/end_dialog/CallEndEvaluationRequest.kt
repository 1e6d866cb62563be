/*
 * Pairs a room id with one chosen evaluation string.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.annotation.Keep

@Keep
internal data class CallEndEvaluationRequest(
    val roomId: String,
    val evaluation: String,
)
