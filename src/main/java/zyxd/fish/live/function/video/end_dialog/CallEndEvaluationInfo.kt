/*
 * One rating option; map in CallEndEvaluationState reads only title and value.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CallEndEvaluationInfo(
    val title: String = "",
    val icon: String? = "",
    val value: String = "",
) : Serializable
