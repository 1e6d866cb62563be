package com.callenia.baselibrary.extras

/**
 * Result of [yes]: [Success] holds what the block gave, [OtherWise] means the block did not run.
 */
sealed class BooleanExt<out T>

object OtherWise : BooleanExt<Nothing>()

class Success<out T>(val data: T) : BooleanExt<T>()
