/*
 * Handles HTTP and API error codes separately; tags may be null.
 */
package com.daltavia.frame.ability

interface IHttpStatusErrorListener {
    fun handleHttpError(errorCode: Int, tag: String?)
    fun handleApiError(errorCode: Int, tag: String?)
}
