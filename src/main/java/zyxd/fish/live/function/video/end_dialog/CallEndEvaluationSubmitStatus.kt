package zyxd.fish.live.function.video.end_dialog

/**
 * A successful submit is final.
 */
internal enum class CallEndEvaluationSubmitStatus {
    IDLE,
    SUBMITTING,
    SUBMITTED,
}
