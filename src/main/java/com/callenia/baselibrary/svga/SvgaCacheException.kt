/*
 * Carries an SvgaError and uses its name as the exception message.
 */
package com.callenia.baselibrary.svga

internal class SvgaCacheException(
    val error: SvgaError,
) : Exception(error.name)
