/*
 * Listens for failed gift animation tasks. For ride effect tasks, it tells the activity's playback
 * gate which gift id failed; it ignores all other failures.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.animation.gift.GiftAnimationError
import com.callenia.baselibrary.animation.gift.GiftAnimationQueueListener
import com.callenia.baselibrary.animation.gift.GiftAnimationTask

class GiftAnimationQueueListenerImpl(private val activity: FamilyChatActivity) : GiftAnimationQueueListener {
    override fun onTaskError(task: GiftAnimationTask, error: GiftAnimationError) {
        // flag 13 marks a ride effect task
        if (task.flag == 13) {
            activity.animationPlaybackGate.onRideEffectFailed(task.giftId)
        }
    }
}
