package com.callenia.baselibrary.bean

/**
 * The one-key login SDK's result: the carrier token.
 */
data class QuickLoginToken(val token: String?)
