package zyxd.fish.live.ui.activity

/**
 * CallActivity's route and the intent keys it reads: the call type (1 video, 2 voice), the callee's
 * user id and the red-packet-rain H5 url.
 */
object Router {
    object Main {
        const val AppCallActivity = "/app/CallActivity"
    }

    object Key {
        const val videoType = "videoType"
        const val userId = "userId"
        const val tag = "tag"
    }
}
