/*
 * Guards a single evaluation submission: begin claims SUBMITTING, and markSuccess or markFailure
 * settles it. Both act only while SUBMITTING, so a stray callback changes nothing.
 */
package zyxd.fish.live.function.video.end_dialog

internal class CallEndEvaluationSubmitState {
    var status: CallEndEvaluationSubmitStatus = CallEndEvaluationSubmitStatus.IDLE
        private set

    var selectedValue: String? = null
        private set

    fun begin(roomId: String, evaluation: String): CallEndEvaluationBeginResult {
        // Status is checked before input, so a finished or running submission is reported even
        // when the input is blank.
        if (status == CallEndEvaluationSubmitStatus.SUBMITTED) {
            return CallEndEvaluationBeginResult.ALREADY_SUBMITTED
        }
        if (status == CallEndEvaluationSubmitStatus.SUBMITTING) {
            return CallEndEvaluationBeginResult.IN_PROGRESS
        }
        if (roomId.isBlank() || evaluation.isBlank()) {
            return CallEndEvaluationBeginResult.INVALID
        }

        selectedValue = evaluation
        status = CallEndEvaluationSubmitStatus.SUBMITTING
        return CallEndEvaluationBeginResult.STARTED
    }

    fun markSuccess() {
        if (status == CallEndEvaluationSubmitStatus.SUBMITTING) {
            status = CallEndEvaluationSubmitStatus.SUBMITTED
        }
    }

    fun markFailure() {
        if (status == CallEndEvaluationSubmitStatus.SUBMITTING) {
            // Failure lets begin run again for a retry, and selectedValue keeps the value last
            // attempted.
            status = CallEndEvaluationSubmitStatus.IDLE
        }
    }
}
