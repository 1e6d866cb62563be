/*
 * Outcomes of CallEndEvaluationSubmitState.begin; only STARTED changes that state.
 */
package zyxd.fish.live.function.video.end_dialog

enum class CallEndEvaluationBeginResult {
    STARTED,
    IN_PROGRESS,
    ALREADY_SUBMITTED,
    INVALID,
}
