/*
 * Runs the steps for answering from a live room in a fixed order: stop playback, launch the
 * answer, then exit the room.
 */
package zyxd.fish.live.function.video.incomingbanner

object IncomingCallLiveRoomExitCoordinator {
    fun answerThenExit(
        stopPlayback: () -> Unit,
        exitLiveRoom: () -> Unit,
        launchAnswer: () -> Unit
    ) {
        stopPlayback()
        launchAnswer()
        exitLiveRoom()
    }
}
