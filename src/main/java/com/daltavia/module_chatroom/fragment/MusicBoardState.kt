/*
 * Combines the show and pause flags into a single immutable view state for the music board.
 */
package com.daltavia.module_chatroom.fragment

internal data class MusicBoardState(
    val visible: Boolean,
    val playing: Boolean,
) {
    companion object {
        fun resolve(isShow: Boolean, isPause: Boolean): MusicBoardState {
            val visible = isShow
            // A hidden board never counts as playing, e.g. isShow=false with isPause=false still
            // gives playing=false.
            val playing = isShow && !isPause

            return MusicBoardState(
                visible = visible,
                playing = playing
            )
        }
    }
}
