/*
 * Extension helpers read, observe or transform an HttpResult without matching its two cases;
 * onSuccess and onFailure return the receiver so calls can chain.
 */
@file:JvmName("HttpResultKt")

package com.daltavia.network.core

fun <T> HttpResult<T>.getOrNull(): T? = (this as? HttpResult.Success<T>)?.data

/**
 * A Success holding null also yields defaultValue, since the elvis operator treats null data like
 * a Failure.
 */
fun <R> HttpResult<R?>.getOrDefault(defaultValue: R): R = (this as? HttpResult.Success<R>)?.data ?: defaultValue

fun <R> HttpResult<R>.getOrDefault(defaultValue: () -> R): R = (this as? HttpResult.Success<R>)?.data ?: defaultValue()

inline fun <T> HttpResult<T>.onSuccess(onSuccess: (data: T, tipMsg: String) -> Unit): HttpResult<T> {
    if (this is HttpResult.Success) {
        onSuccess(data, tipsMsg)
    }
    return this
}

inline fun <T> HttpResult<T>.onFailure(onFailure: (errorCode: Int?, errorMsg: String?) -> Unit): HttpResult<T> {
    if (this is HttpResult.Failure) {
        onFailure(errorCode, errorMsg)
    }
    return this
}

/**
 * Failure passes through unchanged, since HttpResult<Nothing> fits any HttpResult<R>.
 */
inline fun <T, R> HttpResult<T>.map(transform: (T) -> R): HttpResult<R> = when (this) {
    is HttpResult.Success -> HttpResult.Success(transform(data), tipsMsg)
    is HttpResult.Failure -> this
}
