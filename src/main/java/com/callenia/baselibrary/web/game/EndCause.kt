/*
 * The outcome passed to taskEnd: finished, failed or cancelled.
 */
package com.callenia.baselibrary.web.game

enum class EndCause {
    COMPLETED,
    ERROR,
    CANCELED
}
