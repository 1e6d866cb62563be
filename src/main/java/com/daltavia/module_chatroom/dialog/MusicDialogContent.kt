/*
 * An enum of dialog contents whose resolve maps type 0 to PLAY, a non-empty query to SEARCH, and
 * anything else to ORDER.
 */
package com.daltavia.module_chatroom.dialog

enum class MusicDialogContent {
    PLAY,
    ORDER,
    SEARCH;

    companion object {
        fun resolve(type: Int, query: String): MusicDialogContent {
            // The branches are checked in order, so type 0 wins even with a query; for example,
            // resolve(0, "x") gives PLAY.
            return when {
                type == 0 -> PLAY
                query.isNotEmpty() -> SEARCH
                else -> ORDER
            }
        }
    }
}
