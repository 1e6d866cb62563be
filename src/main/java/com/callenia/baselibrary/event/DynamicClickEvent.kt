package com.callenia.baselibrary.event

/*                  动态                      */
data class DynamicClickEvent(private val isRepetition: Boolean)
