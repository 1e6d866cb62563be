/*
 * Treats an OutOfMemoryError as a thread-creation failure when its message mentions
 * pthread_create, ignoring case.
 */
package com.callenia.baselibrary.manager

internal object YiDunResourceFailurePolicy {

    fun isThreadCreationFailure(error: OutOfMemoryError): Boolean {
        return error.message?.contains("pthread_create", ignoreCase = true) == true
    }
}
