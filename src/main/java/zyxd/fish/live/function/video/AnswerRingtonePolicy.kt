package zyxd.fish.live.function.video

// 接听铃声播放规则的纯函数封装：调用方把现场状态映射成三个值传入即可
object AnswerRingtonePolicy {

    /**
     * 是否应当播放接听通话铃声
     *
     * 规则：当前是等待接听状态（state == 0）、未被静音、且铃声未被占用时才响铃。
     */
    fun shouldPlay(state: Int, isSilent: Boolean, isBusy: Boolean): Boolean {
        // 非等待接听状态 -> 不播
        if (state != 0) return false
        // 被静音 -> 不播
        if (isSilent) return false
        // 铃声被占用 -> 不播
        if (isBusy) return false
        // All three checks must pass; order does not matter since each is a plain early return,
        // and the only playing state is 0.
        return true
    }
}
