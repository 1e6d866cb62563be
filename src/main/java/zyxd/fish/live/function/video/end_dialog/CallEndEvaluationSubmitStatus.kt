/*
 * A submission goes from IDLE to SUBMITTING, then to SUBMITTED or back to IDLE.
 */
package zyxd.fish.live.function.video.end_dialog

enum class CallEndEvaluationSubmitStatus {
    IDLE,
    SUBMITTING,
    SUBMITTED,
}
