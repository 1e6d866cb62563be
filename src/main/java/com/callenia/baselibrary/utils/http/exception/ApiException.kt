/*
 * Runtime exception for API failures: wraps a cause with a private code, or carries a message.
 */
package com.callenia.baselibrary.utils.http.exception

class ApiException : RuntimeException {

    private var code: Int? = null

    constructor(throwable: Throwable, code: Int) : super(throwable) {
        this.code = code
    }

    constructor(message: String) : super(message, Throwable(message))

}
