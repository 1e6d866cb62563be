/*
 * Holds the server's call-end page data. Every field has a default, so a bare constructor yields
 * empty values, and Serializable lets it travel in a Bundle.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CallEndPageInfo(
    val roomId: String = "",
    val avatar: String = "",
    val nickname: String? = "",
    val callEndReason: String? = "",
    val callEndTime: String = "",
    val callDuration: String = "",
    val feeDesc: String? = "",
    val priceDesc: String = "",
    val tipDesc: String = "",
    val notGoldPay: Boolean = false,
    val follow: Boolean = false,
    val reportH5: String = "",
    val evaluationInfoList: List<CallEndEvaluationInfo> = emptyList(),
) : Serializable
