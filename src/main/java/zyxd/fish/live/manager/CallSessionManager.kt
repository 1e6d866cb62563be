package zyxd.fish.live.manager

/** Which side of the call this user is: the dialing page (CallActivity) or the answering page (AnswerActivity). */
enum class CallSessionRole { CALLER, ANSWERER }

/**
 * What a call page needs to be rebuilt after the system recycled it: the values its intent carried,
 * the room ids, the running seconds and whether the call was connected.
 */
data class CallSessionSnapshot(
    val userId: Long,
    val role: CallSessionRole,
    val videoType: Int = 0,
    val extraType: Int = 0,
    val avatar: String = "",
    val nick: String = "",
    val soundNum: Long = 0,
    val chatSex: Int = 0,
    val orderId: String = "",
    val orderMatchId: String = "",
    val source: String = "",
    val price: String = "",
    val discountType: Int = 0,
    val roomId: String = "",
    val roomIdNew: String = "",
    val callInviteId: String = "",
    val accepted: Boolean = false,
    val elapsedSeconds: Int = 0
)

/**
 * The one live call session of the process: cached by the call page when the call starts, updated as
 * it connects and runs, cleared when the page ends the call. On a resume the global lifecycle
 * callback asks it whether a connected call lost its page.
 */
object CallSessionManager {

    @Volatile
    private var current: CallSessionSnapshot? = null

    fun snapshot(): CallSessionSnapshot? = current

    fun cacheDialing(snapshot: CallSessionSnapshot) {
        current = snapshot
    }

    fun markAccepted() {
        current = current?.copy(accepted = true)
    }

    fun updateRoom(roomId: String, roomIdNew: String) {
        current = current?.copy(roomId = roomId, roomIdNew = roomIdNew)
    }

    fun updateCallInviteId(callInviteId: String) {
        current = current?.copy(callInviteId = callInviteId)
    }

    fun updateElapsedSeconds(seconds: Int) {
        current = current?.copy(elapsedSeconds = seconds)
    }

    fun clear() {
        current = null
    }

    /** A connected call whose page is gone and which is not shown in the floating window is reopened. */
    fun shouldRestore(hasCallPage: Boolean, isShowFloatVideo: Boolean): Boolean =
        current?.accepted == true && !hasCallPage && !isShowFloatVideo
}
