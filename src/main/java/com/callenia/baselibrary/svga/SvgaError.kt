/*
 * Failure kinds carried by SvgaCacheException and passed to SvgaListener.onError.
 */
package com.callenia.baselibrary.svga

enum class SvgaError {
    INVALID_SOURCE,
    FILE_TOO_LARGE,
    DOWNLOAD_FAILED,
    DECODE_FAILED,
    REQUEST_CANCELLED,
}
