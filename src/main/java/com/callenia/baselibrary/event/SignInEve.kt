package com.callenia.baselibrary.event

/**
 * EventBus event: open the daily sign-in.
 */
class SignInEve
