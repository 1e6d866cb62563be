package com.callenia.baselibrary.event

/*                  情响                      */
data class DatingClickEvent(private val isRepetition: Boolean)
