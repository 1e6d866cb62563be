/*
 * Three rating kinds; map hands unused ones to unmatched items in this order.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.annotation.Keep

@Keep
enum class CallEndEvaluationType {
    GREAT,
    OK,
    DISSATISFIED,
}
